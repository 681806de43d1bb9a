/*
 * Inflates or wraps the module_general5 layout and holds its ten required child views as final
 * fields. The inflate overloads build the tree, optionally attach it to a parent, and then pass
 * the root to bind. bind resolves each ID in declaration order, breaks out at the first missing
 * one, and throws a NullPointerException that names it. Only a fully resolved set of views reaches
 * the private constructor, whose root must be a FrameLayout.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class ModuleGeneralBinding5 implements ViewBinding {
    /**
     * Set from the view given to bind, which casts it to FrameLayout.
     */
    private final FrameLayout root;

    /**
     * Looked up under the ID dropDownMenu. bind checks only that a view is present there.
     */
    public final DropDownMenu menu;

    public final ImageView ivPerspective;

    public final LinearLayout lineAssigne;

    /**
     * Found under lineModuleGeneral as a RelativeLayout. If that view's type changes in the
     * layout, this declaration must change too, or the assignment from findViewById in bind fails
     * with ClassCastException.
     */
    public final RelativeLayout lineGeneral;

    public final LinearLayout lineGeneralFunnel;

    public final RelativeLayout rlGeneralNumberCount;

    public final TextView tvAssignmentAll;

    public final TextView tvAssignmentClose;

    public final TextView tvAssignmentReassign;

    public final TextView tvGeneralNumber;

    private ModuleGeneralBinding5(FrameLayout rootView, DropDownMenu menu, ImageView ivPerspective,
            LinearLayout lineAssigne, RelativeLayout lineGeneral, LinearLayout lineGeneralFunnel,
            RelativeLayout rlGeneralNumberCount, TextView tvAssignmentAll,
            TextView tvAssignmentClose, TextView tvAssignmentReassign, TextView tvGeneralNumber) {
        this.root = rootView;
        this.menu = menu;
        this.ivPerspective = ivPerspective;
        this.lineAssigne = lineAssigne;
        this.lineGeneral = lineGeneral;
        this.lineGeneralFunnel = lineGeneralFunnel;
        this.rlGeneralNumberCount = rlGeneralNumberCount;
        this.tvAssignmentAll = tvAssignmentAll;
        this.tvAssignmentClose = tvAssignmentClose;
        this.tvAssignmentReassign = tvAssignmentReassign;
        this.tvGeneralNumber = tvGeneralNumber;
    }

    public static ModuleGeneralBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, since addView is called on it
     * without a check.
     */
    public static ModuleGeneralBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater only derives LayoutParams from parent. The actual
        // add happens below, under this method's control.
        View root = inflater.inflate(R.layout.module_general5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional attach, so a bind failure leaves the root already added to
        // parent.
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The order of lookups fixes which ID is reported when more than one is missing. Unlike the
     * screens that include a toolbar, every entry here is a direct view lookup.
     */
    public static ModuleGeneralBinding5 bind(View rootView) {
        String missingId;
        // Normal completion of this block is the return inside it, so leaving it at all means a
        // lookup failed and missingId was set.
        missingId: {
        DropDownMenu menu = rootView.findViewById(com.zentafen.mcr_s5.R.id.dropDownMenu);
        if (menu == null) {
            missingId = "dropDownMenu";
            break missingId;
        }
        ImageView ivPerspective = rootView.findViewById(com.zentafen.mcr_s5.R.id.ivPerspective);
        if (ivPerspective == null) {
            missingId = "ivPerspective";
            break missingId;
        }
        LinearLayout lineAssigne = rootView.findViewById(com.zentafen.mcr_s5.R.id.lineAssigne);
        if (lineAssigne == null) {
            missingId = "lineAssigne";
            break missingId;
        }
        RelativeLayout lineGeneral = rootView.findViewById(com.zentafen.mcr_s5.R.id.lineModuleGeneral);
        if (lineGeneral == null) {
            missingId = "lineModuleGeneral";
            break missingId;
        }
        LinearLayout lineGeneralFunnel = rootView.findViewById(com.zentafen.mcr_s5.R.id.lineModuleGeneralFunnel);
        if (lineGeneralFunnel == null) {
            missingId = "lineModuleGeneralFunnel";
            break missingId;
        }
        RelativeLayout rlGeneralNumberCount = rootView.findViewById(com.zentafen.mcr_s5.R.id.rlGeneralNumberCount);
        if (rlGeneralNumberCount == null) {
            missingId = "rlGeneralNumberCount";
            break missingId;
        }
        TextView tvAssignmentAll = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvAssignmentAll);
        if (tvAssignmentAll == null) {
            missingId = "tvAssignmentAll";
            break missingId;
        }
        TextView tvAssignmentClose = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvAssignmentClose);
        if (tvAssignmentClose == null) {
            missingId = "tvAssignmentClose";
            break missingId;
        }
        TextView tvAssignmentReassign = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvAssignmentReassign);
        if (tvAssignmentReassign == null) {
            missingId = "tvAssignmentReassign";
            break missingId;
        }
        TextView tvGeneralNumber = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvModuleGeneralNumber);
        if (tvGeneralNumber == null) {
            missingId = "tvModuleGeneralNumber";
            break missingId;
        }
        // Reached only when all ten lookups succeeded. The cast needs a FrameLayout root.
        return new ModuleGeneralBinding5((FrameLayout) rootView, menu, ivPerspective, lineAssigne, lineGeneral, lineGeneralFunnel, rlGeneralNumberCount, tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, tvGeneralNumber);
        }
        // For example, a tree without tvAssignmentClose produces "Missing required view with ID:
        // tvAssignmentClose".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
