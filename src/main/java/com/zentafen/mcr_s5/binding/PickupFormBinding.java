/*
 * Binds the pickup_form layout to typed fields: inflate builds the views and bind finds seven
 * required widgets plus the ll_title toolbar, throwing at the first one missing, before the
 * private constructor stores them. getRoot returns the LinearLayout root.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class PickupFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button pickupBcqzDate;
    public final Button pickupCommit;
    public final Button pickupQsDate;
    public final TopToolbarBinding titleBar;
    public final EditText pickupBcqz;
    public final EditText pickupCcqz;
    public final EditText pickupKhqs;
    public final EditText pickupRcqz;

    /**
     * titleBar comes last here though it is declared fourth among the fields; bind passes
     * arguments in this parameter order, not the field order.
     */
    private PickupFormBinding(
            LinearLayout rootView,
            Button pickupBcqzDate,
            Button pickupCommit,
            Button pickupQsDate,
            EditText pickupBcqz,
            EditText pickupCcqz,
            EditText pickupKhqs,
            EditText pickupRcqz,
            TopToolbarBinding titleBar
    ) {
        this.rootView = rootView;
        this.pickupBcqzDate = pickupBcqzDate;
        this.pickupCommit = pickupCommit;
        this.pickupQsDate = pickupQsDate;
        this.pickupBcqz = pickupBcqz;
        this.pickupCcqz = pickupCcqz;
        this.pickupKhqs = pickupKhqs;
        this.pickupRcqz = pickupRcqz;
        this.titleBar = titleBar;
    }

    public static PickupFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickupFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned; parent, if given, only
        // supplies layout params.
        View v = inflater.inflate(R.layout.pickup_form, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }

    /**
     * Checks run in this order, so only the first missing view is named; e.g. with both
     * btn_pickup_commit and btn_pickup_qsrq absent, the message ends in btnPickupCommit.
     */
    public static PickupFormBinding bind(View root) {
        Button pickupBcqzDate = root.findViewById(R.id.btn_pickup_bcqzrq);
        if (pickupBcqzDate == null) throw nope("btnPickupBcqzrq");

        Button pickupCommit = root.findViewById(R.id.btn_pickup_commit);
        if (pickupCommit == null) throw nope("btnPickupCommit");

        Button pickupQsDate = root.findViewById(R.id.btn_pickup_qsrq);
        if (pickupQsDate == null) throw nope("btnPickupQsrq");

        EditText pickupBcqz = root.findViewById(R.id.edt_pickup_bcqz);
        if (pickupBcqz == null) throw nope("edtPickupBcqz");

        EditText pickupCcqz = root.findViewById(R.id.edt_pickup_ccqz);
        if (pickupCcqz == null) throw nope("edtPickupCcqz");

        EditText pickupKhqs = root.findViewById(R.id.edt_pickup_khqs);
        if (pickupKhqs == null) throw nope("edtPickupKhqs");

        EditText pickupRcqz = root.findViewById(R.id.edt_pickup_rcqz);
        if (pickupRcqz == null) throw nope("edtPickupRcqz");

        View titleView = root.findViewById(R.id.ll_title);
        if (titleView == null) throw nope("llTitle");

        // The nested toolbar binding is built only after its container has been found.
        TopToolbarBinding titleBar = TopToolbarBinding.bind(titleView);

        // root must itself be a LinearLayout, or this cast throws ClassCastException.
        return new PickupFormBinding(
                (LinearLayout) root,
                pickupBcqzDate,
                pickupCommit,
                pickupQsDate,
                pickupBcqz,
                pickupCcqz,
                pickupKhqs,
                pickupRcqz,
                titleBar
        );
    }

    // Exception reported when a required view is missing from the layout.
    private static NullPointerException nope(String id) {
        // Example: nope("llTitle") yields "Missing required view with ID: llTitle".
        return new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
