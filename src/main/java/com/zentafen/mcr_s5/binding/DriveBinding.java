/*
 * Binds the drive layout. inflate loads R.layout.drive and passes the root to bind. bind looks up
 * thirteen child views by id and hands them, with the LinearLayout root, to the private
 * constructor. Callers read the views through final public fields, which are set once and are
 * never null after bind returns. If any required id is absent, bind throws instead of returning a
 * partial binding. A layout edit that removes or renames one of these ids therefore fails on the
 * first inflate.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class DriveBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
     * must be one.
     */
    private final LinearLayout root;

    public final Button commitButton;

    public final EditText afterOdoInput;

    public final EditText customerInput;

    public final EditText frontOdoInput;

    public final EditText plateInput;

    public final EditText remarkInput;

    public final TextView followupContentView;

    public final TextView dateView;

    public final TextView endTimeView;

    public final TextView nameView;

    public final EditText phoneInput;

    public final TextView salesView;

    public final TextView startTimeView;

    /**
     * Arguments are positional and several share a type. Swapping two EditText arguments in bind
     * would still compile but would bind each field to the other's view, so this order must match
     * the call in bind.
     */
    private DriveBinding(LinearLayout root, Button commitButton, EditText afterOdoInput,
            EditText customerInput, EditText frontOdoInput, EditText plateInput,
            EditText remarkInput, TextView followupContentView, TextView dateView,
            TextView endTimeView, TextView nameView, EditText phoneInput, TextView salesView,
            TextView startTimeView) {
        this.root = root;
        this.commitButton = commitButton;
        this.afterOdoInput = afterOdoInput;
        this.customerInput = customerInput;
        this.frontOdoInput = frontOdoInput;
        this.plateInput = plateInput;
        this.remarkInput = remarkInput;
        this.followupContentView = followupContentView;
        this.dateView = dateView;
        this.endTimeView = endTimeView;
        this.nameView = nameView;
        this.phoneInput = phoneInput;
        this.salesView = salesView;
        this.startTimeView = startTimeView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Has no parent, so the inflated root gets no layout params from one and is attached nowhere.
     */
    public static DriveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing true would make the inflater return parent instead of the layout root, and bind
        // needs that root. With a parent given, the inflater still uses it to build the root's
        // layout params. Attaching is done afterwards by addView, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.drive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriveBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id name.
        int id;
        // id is reassigned before each lookup, so after a break it holds the view that was not
        // found. For example, if edtDriveCustomer is absent, the message ends with
        // edtDriveCustomer and the ten lookups after it never run.
        missingId: {
            id = R.id.btnDriveCommit;
            // The assignment casts findViewById's result to Button. A view with this id but of
            // another type throws ClassCastException instead of reaching the missing-id message.
            Button commitButton = rootView.findViewById(id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.edtDriveAfterOdo;
            EditText afterOdoInput = rootView.findViewById(id);
            if (afterOdoInput == null) {
                break missingId;
            }

            id = R.id.edtDriveCustomer;
            EditText customerInput = rootView.findViewById(id);
            if (customerInput == null) {
                break missingId;
            }

            id = R.id.edtDriveFrontOdo;
            EditText frontOdoInput = rootView.findViewById(id);
            if (frontOdoInput == null) {
                break missingId;
            }

            id = R.id.edtDrivePlate;
            EditText plateInput = rootView.findViewById(id);
            if (plateInput == null) {
                break missingId;
            }

            id = R.id.edtDriveRemark;
            EditText remarkInput = rootView.findViewById(id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.tvCustomerFollowupContent;
            TextView followupContentView = rootView.findViewById(id);
            if (followupContentView == null) {
                break missingId;
            }

            id = R.id.tvDriveDate;
            TextView dateView = rootView.findViewById(id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.tvDriveEndTime;
            TextView endTimeView = rootView.findViewById(id);
            if (endTimeView == null) {
                break missingId;
            }

            id = R.id.tvDriveName;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tvDrivePhone;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.tvDriveSales;
            TextView salesView = rootView.findViewById(id);
            if (salesView == null) {
                break missingId;
            }

            id = R.id.tvDriveStartTime;
            TextView startTimeView = rootView.findViewById(id);
            if (startTimeView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view. The cast to LinearLayout throws
            // ClassCastException if the passed root is another type.
            return new DriveBinding((LinearLayout) rootView, commitButton, afterOdoInput, customerInput, frontOdoInput, plateInput, remarkInput, followupContentView, dateView, endTimeView, nameView, phoneInput, salesView, startTimeView);
        }
        // Reached only through a break. getResourceEntryName turns the numeric id back into its
        // name for the message, so the failure names the view instead of returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceEntryName(id)));
    }
}
