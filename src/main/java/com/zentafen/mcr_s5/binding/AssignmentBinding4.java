/*
 * Binds the assignment4 layout's views to typed fields: a funnel row, a customer count label, a
 * DropDownMenu, several LinearLayouts, three assignment TextViews and a back view. inflate builds
 * the tree from that layout and passes it to bind. bind requires nine children in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. Nothing is reassigned
 * after construction.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class AssignmentBinding4 implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout funnelLayout;
    public final TextView customerCount;
    public final DropDownMenu dropDownMenu;
    public final LinearLayout assigneLine;
    /**
     * Found under the id root inside the tree; it is a LinearLayout held apart from rootView,
     * which getRoot returns as a FrameLayout.
     */
    public final LinearLayout contentLayout;
    public final TextView allAssignments;
    public final TextView closeAssignments;
    public final TextView reassignAssignments;
    /**
     * Kept as a plain View, so bind accepts any view class under view_back and does no cast for
     * it.
     */
    public final View backView;

    private AssignmentBinding4(FrameLayout rootView, LinearLayout LinFunnnel, TextView customerCountnumber, DropDownMenu dropDownMenu2, LinearLayout lineAssigne, LinearLayout root, TextView tvAssignmentAll, TextView tvAssignmentClose, TextView tvAssignmentReassign, View viewBack) {
        this.rootView = rootView;
        this.funnelLayout = LinFunnnel;
        this.customerCount = customerCountnumber;
        this.dropDownMenu = dropDownMenu2;
        this.assigneLine = lineAssigne;
        this.contentLayout = root;
        this.allAssignments = tvAssignmentAll;
        this.closeAssignments = tvAssignmentClose;
        this.reassignAssignments = tvAssignmentReassign;
        this.backView = viewBack;
    }

    public static AssignmentBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout parameters but attaches only through parent.addView when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static AssignmentBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.assignment4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in field order; the first null stops the chain, and no partial binding is ever
     * returned.
     */
    public static AssignmentBinding4 bind(View rootView) {
        String missingId;
        LinearLayout LinFunnnel = (LinearLayout) rootView.findViewById(R.id.lin_funnell);
        if (LinFunnnel != null) {
            TextView customerCountnumber = (TextView) rootView.findViewById(R.id.customer_count_number);
            if (customerCountnumber != null) {
                // The cast to DropDownMenu means the layout must hold that class or a subclass
                // under drop_down_menu; any other view class throws ClassCastException here.
                DropDownMenu dropDownMenu2 = (DropDownMenu) rootView.findViewById(R.id.drop_down_menu);
                if (dropDownMenu2 != null) {
                    LinearLayout lineAssigne = (LinearLayout) rootView.findViewById(R.id.line_assigne);
                    if (lineAssigne != null) {
                        // findViewById also checks rootView itself, so if rootView carried the id
                        // root it would be returned here and the LinearLayout cast would throw.
                        LinearLayout root = (LinearLayout) rootView.findViewById(R.id.root);
                        if (root != null) {
                            TextView tvAssignmentAll = (TextView) rootView.findViewById(R.id.tv_assignment_all);
                            if (tvAssignmentAll != null) {
                                TextView tvAssignmentClose = (TextView) rootView.findViewById(R.id.tv_assignment_close);
                                if (tvAssignmentClose != null) {
                                    TextView tvAssignmentReassign = (TextView) rootView.findViewById(R.id.tv_assignment_reassign);
                                    if (tvAssignmentReassign != null) {
                                        View viewBack = rootView.findViewById(R.id.view_back);
                                        if (viewBack != null) {
                                            return new AssignmentBinding4((FrameLayout) rootView, LinFunnnel, customerCountnumber, dropDownMenu2, lineAssigne, root, tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, viewBack);
                                        }
                                        missingId = "viewBack";
                                    } else {
                                        missingId = "tvAssignmentReassign";
                                    }
                                } else {
                                    missingId = "tvAssignmentClose";
                                }
                            } else {
                                missingId = "tvAssignmentAll";
                            }
                        } else {
                            missingId = "root";
                        }
                    } else {
                        missingId = "lineAssigne";
                    }
                } else {
                    // The message text here is dropDownMenu, not the local name dropDownMenu2, so
                    // reported names do not always match the variables.
                    missingId = "dropDownMenu";
                }
            } else {
                missingId = "customerCountnumber";
            }
        } else {
            // The reported name keeps the spelling LinFunnnel while the id looked up is
            // lin_funnell, so search the layout for the id, not the message text.
            missingId = "LinFunnnel";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
