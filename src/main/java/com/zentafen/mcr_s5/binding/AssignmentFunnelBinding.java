/*
 * Gives typed access to the assignment_funnel layout: its funnel row, customer count text,
 * drop-down menu, assignment row, the three assignment tabs and a back view. Callers either go
 * through an inflate overload, which inflates the layout and then calls bind, or hand an already
 * inflated tree straight to bind. bind finds every required child before it builds the object, so
 * an instance never holds a null field. When a view is absent, the lookup chain stops and throws a
 * NullPointerException that names it.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

import androidx.viewbinding.ViewBinding;

public final class AssignmentFunnelBinding implements ViewBinding {
    public final DropDownMenu dropDownMenu;
    public final LinearLayout lineAssigne;
    public final LinearLayout linFunnel;
    /**
     * Comes from the child with ID root, which is not the outer view; getRoot returns the outer
     * FrameLayout, not this one.
     */
    public final LinearLayout rootContent;
    /**
     * Kept private and reached only through getRoot, which returns it typed as FrameLayout rather
     * than View.
     */
    private final FrameLayout rootView;
    public final TextView tvAssignmentAll;
    public final TextView tvAssignmentClose;
    public final TextView tvAssignmentReassign;
    public final TextView tvCustomerCount;
    public final View viewBack;

    /**
     * Private, so bind is the only way to build one, and it calls this only after all nine lookups
     * succeed.
     */
    private AssignmentFunnelBinding(FrameLayout rootView, LinearLayout linFunnel, TextView tvCustomerCount, DropDownMenu dropDownMenu, LinearLayout lineAssigne, LinearLayout rootContent, TextView tvAssignmentAll, TextView tvAssignmentClose, TextView tvAssignmentReassign, View viewBack) {
        this.rootView = rootView;
        this.linFunnel = linFunnel;
        this.tvCustomerCount = tvCustomerCount;
        this.dropDownMenu = dropDownMenu;
        this.lineAssigne = lineAssigne;
        this.rootContent = rootContent;
        this.tvAssignmentAll = tvAssignmentAll;
        this.tvAssignmentClose = tvAssignmentClose;
        this.tvAssignmentReassign = tvAssignmentReassign;
        this.viewBack = viewBack;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root gets no layout params from any
     * container and is not added anywhere; the caller must place getRoot() itself.
     */
    public static AssignmentFunnelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AssignmentFunnelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout's
        // own root rather than the parent. That root is added by hand and passed to bind. parent
        // must be non-null whenever attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.assignment_funnel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the one before it found its view, so the checks follow a fixed
     * order and only the first absent view is reported. For example, if dropDownMenu and viewBack
     * are both missing, the message ends in dropDownMenu.
     */
    public static AssignmentFunnelBinding bind(View rootView) {
        String missingId;
        LinearLayout linFunnel = (LinearLayout) rootView.findViewById(R.id.LinFunnnel);
        if (linFunnel != null) {
            TextView tvCustomerCount = (TextView) rootView.findViewById(R.id.customerCountnumber);
            if (tvCustomerCount != null) {
                DropDownMenu dropDownMenu = (DropDownMenu) rootView.findViewById(R.id.dropDownMenu);
                if (dropDownMenu != null) {
                    LinearLayout lineAssigne = (LinearLayout) rootView.findViewById(R.id.line_assigne);
                    if (lineAssigne != null) {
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
                                            // The FrameLayout cast on rootView runs only here,
                                            // after every child was found. A root of another type
                                            // therefore throws ClassCastException, not the
                                            // missing-view exception.
                                            return new AssignmentFunnelBinding((FrameLayout) rootView, linFunnel, tvCustomerCount, dropDownMenu, lineAssigne, root, tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, viewBack);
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
                    missingId = "dropDownMenu";
                }
            } else {
                // This branch and the outermost one report the layout ID names customerCountnumber
                // and LinFunnnel, while the other branches report field names.
                missingId = "customerCountnumber";
            }
        } else {
            missingId = "LinFunnnel";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
