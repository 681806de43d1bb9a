/*
 * Binds the module_general layout: a drop-down menu, an assignment row, general and funnel
 * containers, a count area, three assignment tabs, a number text and a back view. All of these sit
 * under a FrameLayout root. The inflate overloads produce the tree and pass it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind returns an instance only when all ten
 * lookups succeed, so every public field of a built object is non-null.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

import androidx.viewbinding.ViewBinding;

public final class ModuleGeneralBinding implements ViewBinding {
    public final DropDownMenu dropDownMenu;
    public final LinearLayout lineAssigne;
    public final LinearLayout lineModuleGeneral;
    public final LinearLayout lineModuleGeneralFunnel;
    /**
     * The only RelativeLayout lookup in this class. If the view with ID rl_general_number_count
     * has an unrelated type, the cast throws ClassCastException.
     */
    public final RelativeLayout rlGeneralNumberCount;
    /**
     * Returned by getRoot. bind casts it from the View it receives.
     */
    private final FrameLayout rootView;
    public final TextView tvAssignmentAll;
    public final TextView tvAssignmentClose;
    public final TextView tvAssignmentReassign;
    public final TextView tvModuleGeneralNumber;
    public final View viewBack;

    /**
     * Private, so a caller cannot build an instance with null views; bind is the only creator.
     */
    private ModuleGeneralBinding(FrameLayout rootView, DropDownMenu dropDownMenu, LinearLayout lineAssigne, LinearLayout lineModuleGeneral, LinearLayout lineModuleGeneralFunnel, RelativeLayout rlGeneralNumberCount, TextView tvAssignmentAll, TextView tvAssignmentClose, TextView tvAssignmentReassign, TextView tvModuleGeneralNumber, View viewBack) {
        this.rootView = rootView;
        this.dropDownMenu = dropDownMenu;
        this.lineAssigne = lineAssigne;
        this.lineModuleGeneral = lineModuleGeneral;
        this.lineModuleGeneralFunnel = lineModuleGeneralFunnel;
        this.rlGeneralNumberCount = rlGeneralNumberCount;
        this.tvAssignmentAll = tvAssignmentAll;
        this.tvAssignmentClose = tvAssignmentClose;
        this.tvAssignmentReassign = tvAssignmentReassign;
        this.tvModuleGeneralNumber = tvModuleGeneralNumber;
        this.viewBack = viewBack;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() before the views are shown.
     */
    public static ModuleGeneralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call, so it returns module_general's own root
     * even when parent is given. That root is then added with addView if requested.
     */
    public static ModuleGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each nested if guards the next lookup, so the order below is also the order in which
     * absences are reported. If lineModuleGeneral and tvModuleGeneralNumber are both missing, only
     * lineModuleGeneral is named.
     */
    public static ModuleGeneralBinding bind(View rootView) {
        String missingId;
        // findViewById covers rootView and every descendant. The drop-down menu can be nested at
        // any depth.
        DropDownMenu dropDownMenu = (DropDownMenu) rootView.findViewById(R.id.dropDownMenu);
        if (dropDownMenu != null) {
            LinearLayout lineAssigne = (LinearLayout) rootView.findViewById(R.id.line_assigne);
            if (lineAssigne != null) {
                LinearLayout lineModuleGeneral = (LinearLayout) rootView.findViewById(R.id.line_module_general);
                if (lineModuleGeneral != null) {
                    LinearLayout lineModuleGeneralFunnel = (LinearLayout) rootView.findViewById(R.id.line_module_general_funnel);
                    if (lineModuleGeneralFunnel != null) {
                        RelativeLayout rlGeneralNumberCount = (RelativeLayout) rootView.findViewById(R.id.rl_general_number_count);
                        if (rlGeneralNumberCount != null) {
                            TextView tvAssignmentAll = (TextView) rootView.findViewById(R.id.tv_assignment_all);
                            if (tvAssignmentAll != null) {
                                TextView tvAssignmentClose = (TextView) rootView.findViewById(R.id.tv_assignment_close);
                                if (tvAssignmentClose != null) {
                                    TextView tvAssignmentReassign = (TextView) rootView.findViewById(R.id.tv_assignment_reassign);
                                    if (tvAssignmentReassign != null) {
                                        TextView tvModuleGeneralNumber = (TextView) rootView.findViewById(R.id.tv_module_general_number);
                                        if (tvModuleGeneralNumber != null) {
                                            View viewBack = rootView.findViewById(R.id.view_back);
                                            if (viewBack != null) {
                                                // Reached only after the tenth check passes. The
                                                // FrameLayout cast on rootView is the last step that
                                                // can fail.
                                                return new ModuleGeneralBinding((FrameLayout) rootView, dropDownMenu, lineAssigne, lineModuleGeneral, lineModuleGeneralFunnel, rlGeneralNumberCount, tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, tvModuleGeneralNumber, viewBack);
                                            }
                                            missingId = "viewBack";
                                        } else {
                                            missingId = "tvModuleGeneralNumber";
                                        }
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
                            missingId = "rlGeneralNumberCount";
                        }
                    } else {
                        missingId = "lineModuleGeneralFunnel";
                    }
                } else {
                    missingId = "lineModuleGeneral";
                }
            } else {
                missingId = "lineAssigne";
            }
        } else {
            missingId = "dropDownMenu";
        }
        // The message joins the fixed prefix with the field name from the failing branch, for
        // example "Missing required view with ID: viewBack".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
