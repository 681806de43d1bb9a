/*
 * Holds typed references to the views of the assignment6 layout, so callers need no lookups of
 * their own. Either inflate overload inflates that layout without attaching it. It adds the result
 * to the parent only when attachToParent is true, so a non-null parent is then required, and
 * passes the root to bind. bind finds each view under the root by id in a fixed order. It stops at
 * the first absent view and throws a NullPointerException naming it; otherwise it builds an
 * instance whose fields are final and never reassigned.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

/**
 * @Description 线索分配
 */
public final class AssignmentBinding6 implements ViewBinding {
   /**
    * Set from the view passed to bind and cast to FrameLayout there, so a root of any other type
    * fails with a ClassCastException before any instance exists.
    */
   @NonNull
    private final FrameLayout rootView;

    @NonNull
   public final DropDownMenu dropDownMenu;

    @NonNull
   public final LinearLayout lineAssigne;

    @NonNull
   public final LinearLayout lineModuleGeneral;

    @NonNull
   public final LinearLayout lineModuleGeneralFunnel;

    @NonNull
   public final RelativeLayout rlGeneralNumberCount;

    @NonNull
   public final TextView tvAssignmentAll;

    @NonNull
   public final TextView tvAssignmentClose;

    @NonNull
   public final TextView tvAssignmentReassign;

    @NonNull
   public final TextView tvModuleGeneralNumber;

    /**
     * Typed as plain View, so the view_back id matches whatever widget type the layout uses for
     * it.
     */
    @NonNull
   public final View viewBack;

   /**
    * Private, so bind is the only way to build one, and bind passes only views it has already
    * checked against null.
    */
   private AssignmentBinding6(@NonNull FrameLayout rootView, @NonNull DropDownMenu dropDownMenu, @NonNull LinearLayout lineAssigne, @NonNull LinearLayout lineModuleGeneral, @NonNull LinearLayout lineModuleGeneralFunnel, @NonNull RelativeLayout rlGeneralNumberCount, @NonNull TextView tvAssignmentAll, @NonNull TextView tvAssignmentClose, @NonNull TextView tvAssignmentReassign, @NonNull TextView tvModuleGeneralNumber, @NonNull View viewBack) {this.rootView = rootView;this.dropDownMenu = dropDownMenu;this.lineAssigne = lineAssigne;this.lineModuleGeneral = lineModuleGeneral;this.lineModuleGeneralFunnel = lineModuleGeneralFunnel;this.rlGeneralNumberCount = rlGeneralNumberCount;this.tvAssignmentAll = tvAssignmentAll;this.tvAssignmentClose = tvAssignmentClose;this.tvAssignmentReassign = tvAssignmentReassign;this.tvModuleGeneralNumber = tvModuleGeneralNumber;this.viewBack = viewBack;}@Override
   @NonNull
   public FrameLayout getRoot() {return rootView;}@NonNull
   public static AssignmentBinding6 inflate(@NonNull LayoutInflater inflater) {return inflate(inflater, null, false);}@NonNull
   public static AssignmentBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {View root = inflater.inflate(R.layout.assignment6, parent, false);if (attachToParent) {parent.addView(root);}return bind(root);}@NonNull
   public static AssignmentBinding6 bind(@NonNull View rootView) {
int id;
String missingId;
// Each failed lookup records a name and breaks out of this labeled block to the throw below. The
// return inside the block is the only way past it, so the throw runs only when a view is missing.
missingId: {
    // The lookup order decides what is reported: if dropDownMenu and viewBack are both absent, the
    // message names dropDownMenu alone.
    id = R.id.dropDownMenu;
    DropDownMenu dropDownMenu = rootView.findViewById(id);
    if (dropDownMenu == null) {
        missingId = "dropDownMenu";
        break missingId;
    }

    id = R.id.line_assigne;
    LinearLayout lineAssigne = rootView.findViewById(id);
    if (lineAssigne == null) {
        // The reported name is the field name, lineAssigne, not the resource id line_assigne.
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

    id = R.id.view_back;
    View viewBack = rootView.findViewById(id);
    if (viewBack == null) {
        missingId = "viewBack";
        break missingId;
    }

    return new AssignmentBinding6((FrameLayout) rootView, dropDownMenu, lineAssigne, lineModuleGeneral,
            lineModuleGeneralFunnel, rlGeneralNumberCount, tvAssignmentAll, tvAssignmentClose,
            tvAssignmentReassign, tvModuleGeneralNumber, viewBack);
}
// A layout without view_back, for example, ends here with the message Missing required view with
// ID: viewBack.
throw new NullPointerException("Missing required view with ID: ".concat(missingId));}}
