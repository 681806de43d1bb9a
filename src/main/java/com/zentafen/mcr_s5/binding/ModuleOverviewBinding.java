/*
 * Binds the module overview layout: a DropDownMenu, three assignment text views, a general-number
 * count and the line layouts around them. bind finds nine children in a fixed order and throws a
 * NullPointerException naming the first missing one; otherwise it builds the binding on the
 * FrameLayout root. The inflate overloads sit after bind here but follow the same path as the
 * other bindings: inflate without attaching, attach by hand if asked, then bind.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class ModuleOverviewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final DropDownMenu dropDownMenu;

    public final LinearLayout assigneLine;

    public final TextView assignmentAllText;

    public final TextView assignmentCloseText;

    public final TextView assignmentReassignText;

    public final LinearLayout funnelLine;

    public final RelativeLayout generalNumberLayout;

    public final LinearLayout moduleGeneralLine;

    public final TextView moduleGeneralNumberText;

    /**
     * Arguments are positional: bind passes line_module_general_funnel as funnelLine,
     * rl_general_number_count as generalNumberLayout and tv_module_general_number as
     * tvModuleGeneralNumber. The three LinearLayouts and four TextViews must stay in this order,
     * since same-typed swaps still compile.
     */
    private ModuleOverviewBinding(FrameLayout rootView, DropDownMenu dropDownMenu,
            LinearLayout assigneLine, LinearLayout moduleGeneralLine, LinearLayout funnelLine,
            RelativeLayout generalNumberLayout, TextView assignmentAllText,
            TextView assignmentCloseText, TextView assignmentReassignText,
            TextView tvModuleGeneralNumber) {
        this.rootView = rootView;
        this.dropDownMenu = dropDownMenu;
        this.assigneLine = assigneLine;
        this.funnelLine = funnelLine;
        this.moduleGeneralLine = moduleGeneralLine;
        this.assignmentCloseText = assignmentCloseText;
        this.generalNumberLayout = generalNumberLayout;
        this.assignmentAllText = assignmentAllText;
        this.assignmentReassignText = assignmentReassignText;
        // The parameter keeps the id-style name, while the field is named moduleGeneralNumberText.
        this.moduleGeneralNumberText = tvModuleGeneralNumber;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ModuleOverviewBinding bind(View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        int id;
        String missingId;
        missingId: {
            // dropDownMenu is checked first, so a layout lacking it reports that name even if
            // other views are also absent.
            id = R.id.dropDownMenu;
            DropDownMenu dropDownMenu = rootView.findViewById(id);
            if (dropDownMenu == null) {
                missingId = "dropDownMenu";
                break missingId;
            }

            id = R.id.line_assigne;
            LinearLayout lineAssigne = rootView.findViewById(id);
            if (lineAssigne == null) {
                missingId = "lineAssigne";
                break missingId;
            }

            id = R.id.line_module_general;
            LinearLayout lineModuleGeneral = rootView.findViewById(id);
            if (lineModuleGeneral == null) {
                missingId = "lineModuleGeneral";
                break missingId;
            }

            id = R.id.line_module_general_funnel;
            LinearLayout lineModuleGeneralFunnel = rootView.findViewById(id);
            if (lineModuleGeneralFunnel == null) {
                missingId = "lineModuleGeneralFunnel";
                break missingId;
            }

            id = R.id.rl_general_number_count;
            RelativeLayout rlGeneralNumberCount = rootView.findViewById(id);
            if (rlGeneralNumberCount == null) {
                missingId = "rlGeneralNumberCount";
                break missingId;
            }

            id = R.id.tv_assignment_all;
            TextView tvAssignmentAll = rootView.findViewById(id);
            if (tvAssignmentAll == null) {
                missingId = "tvAssignmentAll";
                break missingId;
            }

            id = R.id.tv_assignment_close;
            TextView tvAssignmentClose = rootView.findViewById(id);
            if (tvAssignmentClose == null) {
                missingId = "tvAssignmentClose";
                break missingId;
            }

            id = R.id.tv_assignment_reassign;
            TextView tvAssignmentReassign = rootView.findViewById(id);
            if (tvAssignmentReassign == null) {
                missingId = "tvAssignmentReassign";
                break missingId;
            }

            id = R.id.tv_module_general_number;
            TextView tvModuleGeneralNumber = rootView.findViewById(id);
            if (tvModuleGeneralNumber == null) {
                missingId = "tvModuleGeneralNumber";
                break missingId;
            }

            // The cast requires a FrameLayout root, or it throws ClassCastException.
            return new ModuleOverviewBinding((FrameLayout) rootView, dropDownMenu, lineAssigne,
                    lineModuleGeneral, lineModuleGeneralFunnel, rlGeneralNumberCount,
                    tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign,
                    tvModuleGeneralNumber);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ModuleOverviewBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent at inflation time.
        return ModuleOverviewBinding.inflate(inflater, null, false);
    }

    public static ModuleOverviewBinding inflate(android.view.LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than parent;
        // bind needs that root.
        View root = inflater.inflate(R.layout.module_overview, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
