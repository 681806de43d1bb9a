/*
 * Holds references to a vertical tab screen whose root is a LinearLayout: two radio buttons inside
 * a radio group and a RecyclerView. inflate creates the layout and passes it to bind. bind checks
 * each child in turn, throws on the first one missing, and otherwise builds the instance.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ApprovalTabBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioButton rbTab1;

    public final RadioButton rbTab2;

    public final RadioGroup rgTab;

    /**
     * This field is filled from the view with ID rlApprovalNumber, not from an ID named
     * rvApproval.
     */
    public final RecyclerView rvApproval;

    private ApprovalTabBinding(final LinearLayout rootView, final RadioButton rbTab1, final RadioButton rbTab2, final RadioGroup rgTab, final RecyclerView rvApproval) {
        this.rootView = rootView;
        this.rbTab1 = rbTab1;
        this.rbTab2 = rbTab2;
        this.rgTab = rgTab;
        this.rvApproval = rvApproval;
    }

    @Override
    public LinearLayout getRoot() {
        return this .rootView;
    }

    public static ApprovalTabBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned root is the layout itself. It then adds the root
     * to parent only when asked, which requires parent to be non-null in that case.
     */
    public static ApprovalTabBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.approval_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in the order rbTab1, rbTab2, rgTab, rlApprovalNumber. Only the first missing
     * ID is reported.
     */
    public static ApprovalTabBinding bind(final View rootView) {
        String missingId;
        final RadioButton rbTab1 = rootView.findViewById(R.id.rbTab1);
        if (rbTab1 == null) {
            missingId = "rbTab1";
        }
        else {
            final RadioButton rbTab2 = rootView.findViewById(R.id.rbTab2);
            if (rbTab2 == null) {
                missingId = "rbTab2";
            }
            else {
                final RadioGroup rgTab = rootView.findViewById(R.id.rgTab);
                if (rgTab == null) {
                    missingId = "rgTab";
                }
                else {
                    final RecyclerView rvApproval = rootView.findViewById(R.id.rlApprovalNumber);
                    if (rvApproval != null) {
                        // The root must be a LinearLayout, otherwise this cast throws
                        // ClassCastException.
                        return new ApprovalTabBinding((LinearLayout)rootView, rbTab1, rbTab2, rgTab, rvApproval);
                    }
                    // Reports the layout ID rlApprovalNumber, not the field name, so the message
                    // matches what the layout file must contain.
                    missingId = "rlApprovalNumber";
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
