/*
 * Turns the approval_list layout into one object with typed references to seven child views and
 * the root LinearLayout. The inflate overloads inflate that layout and pass it to bind, and bind
 * can also be called on a view that is already inflated. bind looks each id up once, in order. It
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Every field is public and final. getRoot returns the root as the LinearLayout that bind cast it
 * to.
 */
public final class ApprovalListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView approvalList;

    public final SwipeRefreshLayout approvalRefresh;

    public final Button agreeButton;

    public final Button rejectButton;

    public final LinearLayout assigneLayout;

    public final TextView alreadyText;

    public final TextView waitText;

    private ApprovalListBinding(LinearLayout rootView, RecyclerView approvalList,
            SwipeRefreshLayout approvalRefresh, Button agreeButton, Button rejectButton,
            LinearLayout assigneLayout, TextView alreadyText, TextView waitText) {
        this.rootView = rootView;
        this.approvalList = approvalList;
        this.approvalRefresh = approvalRefresh;
        this.agreeButton = agreeButton;
        this.rejectButton = rejectButton;
        this.assigneLayout = assigneLayout;
        this.alreadyText = alreadyText;
        this.waitText = waitText;
    }

    public static ApprovalListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApprovalListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than
        // parent. parent still supplies layout parameters, and the view is attached by hand just
        // below.
        View view = inflater.inflate(R.layout.approval_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ApprovalListBinding bind(View view) {
        // Each lookup records its view name first so that a missing view can be reported.
        String missingId;
        // These error names drop the underscores of the real ids. A missing
        // R.id.approval_activatelistview is reported as "approvalActivatelistview", and
        // approval_swiperefresh as "approvalSwiperefresh".
        missingId = "approvalActivatelistview";
        RecyclerView approvalList = view.findViewById(R.id.approval_activatelistview);
        if (approvalList != null) {
            missingId = "approvalSwiperefresh";
            SwipeRefreshLayout approvalRefresh = view.findViewById(R.id.approval_swiperefresh);
            if (approvalRefresh != null) {
                missingId = "btnApprovalAgree";
                Button agreeButton = view.findViewById(R.id.btnApprovalAgree);
                if (agreeButton != null) {
                    missingId = "btnApprovalReject";
                    Button rejectButton = view.findViewById(R.id.btnApprovalReject);
                    if (rejectButton != null) {
                        missingId = "lineAssigne";
                        LinearLayout assigneLayout = view.findViewById(R.id.lineAssigne);
                        if (assigneLayout != null) {
                            missingId = "tvApprovalAlready";
                            TextView alreadyText = view.findViewById(R.id.tvApprovalAlready);
                            if (alreadyText != null) {
                                missingId = "tvApprovalWait";
                                TextView waitText = view.findViewById(R.id.tvApprovalWait);
                                if (waitText != null) {
                                    // view must itself be a LinearLayout. Otherwise this cast
                                    // throws ClassCastException even though all seven lookups
                                    // succeeded.
                                    return new ApprovalListBinding((LinearLayout) view, approvalList, approvalRefresh, agreeButton, rejectButton, assigneLayout, alreadyText, waitText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnApprovalReject is absent, the message ends in "btnApprovalReject", and
        // lineAssigne, tvApprovalAlready and tvApprovalWait are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
