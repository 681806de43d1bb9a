/*
 * Binds the module_general3 layout, rooted in a FrameLayout, to nine typed views. inflate inflates
 * without attaching, optionally adds the result to the parent, then calls bind. bind checks the
 * views one by one in field order, throws a NullPointerException naming the first absent id, and
 * otherwise passes them all to the private constructor. Several ids and field names match those in
 * FunnelAssignmentBinding, but each binding looks them up only in its own tree.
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

public final class ModuleGeneralBinding3 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout lineAssignment;

  @NonNull
  public final LinearLayout lineModuleGeneral;

  @NonNull
  public final LinearLayout lineModuleGeneralFunnel;

  /**
   * This is the one RelativeLayout in the binding; bind casts the rlGeneralNumberCount view to
   * that class.
   */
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

  private ModuleGeneralBinding3(@NonNull FrameLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull LinearLayout lineAssignment,
      @NonNull LinearLayout lineModuleGeneral, @NonNull LinearLayout lineModuleGeneralFunnel,
      @NonNull RelativeLayout rlGeneralNumberCount, @NonNull TextView tvAssignmentAll,
      @NonNull TextView tvAssignmentClose, @NonNull TextView tvAssignmentReassign,
      @NonNull TextView tvModuleGeneralNumber) {
    // Assignments only; the private constructor relies on bind having checked each argument for
    // null.
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.lineAssignment = lineAssignment;
    this.lineModuleGeneral = lineModuleGeneral;
    this.lineModuleGeneralFunnel = lineModuleGeneralFunnel;
    this.rlGeneralNumberCount = rlGeneralNumberCount;
    this.tvAssignmentAll = tvAssignmentAll;
    this.tvAssignmentClose = tvAssignmentClose;
    this.tvAssignmentReassign = tvAssignmentReassign;
    this.tvModuleGeneralNumber = tvModuleGeneralNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGeneralBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGeneralBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.module_general3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGeneralBinding3 bind(@NonNull View rootView) {
    // Each lookup records the name of its view, so a missing one can be reported by name.
    String missingId;
    missingId: {
      missingId = "dropDownMenu";
      // A view under this id of a class other than DropDownMenu throws ClassCastException at the
      // cast, before the null check.
      DropDownMenu dropDownMenu = (DropDownMenu) rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      // The message reports the id lineAssigne, which differs from the field name lineAssignment.
      missingId = "lineAssigne";
      LinearLayout lineAssignment = (LinearLayout) rootView.findViewById(R.id.lineAssigne);
      if (lineAssignment == null) {
        break missingId;
      }

      missingId = "lineModuleGeneral";
      LinearLayout lineModuleGeneral = (LinearLayout) rootView.findViewById(R.id.lineModuleGeneral);
      if (lineModuleGeneral == null) {
        break missingId;
      }

      missingId = "lineModuleGeneralFunnel";
      LinearLayout lineModuleGeneralFunnel =
          (LinearLayout) rootView.findViewById(R.id.lineModuleGeneralFunnel);
      if (lineModuleGeneralFunnel == null) {
        break missingId;
      }

      missingId = "rlGeneralNumberCount";
      RelativeLayout rlGeneralNumberCount =
          (RelativeLayout) rootView.findViewById(R.id.rlGeneralNumberCount);
      if (rlGeneralNumberCount == null) {
        break missingId;
      }

      missingId = "tvAssignmentAll";
      TextView tvAssignmentAll = (TextView) rootView.findViewById(R.id.tvAssignmentAll);
      if (tvAssignmentAll == null) {
        break missingId;
      }

      missingId = "tvAssignmentClose";
      TextView tvAssignmentClose = (TextView) rootView.findViewById(R.id.tvAssignmentClose);
      if (tvAssignmentClose == null) {
        break missingId;
      }

      missingId = "tvAssignmentReassign";
      TextView tvAssignmentReassign = (TextView) rootView.findViewById(R.id.tvAssignmentReassign);
      if (tvAssignmentReassign == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber";
      // This is the last lookup; once it passes, every required view is present.
      TextView tvModuleGeneralNumber = (TextView) rootView.findViewById(R.id.tvModuleGeneralNumber);
      if (tvModuleGeneralNumber == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout is the only check on the root itself, and it throws
      // ClassCastException for other types.
      return new ModuleGeneralBinding3((FrameLayout) rootView, dropDownMenu, lineAssignment,
          lineModuleGeneral, lineModuleGeneralFunnel, rlGeneralNumberCount, tvAssignmentAll,
          tvAssignmentClose, tvAssignmentReassign, tvModuleGeneralNumber);
    }
    // This is reached only through a break, so missingId names the failing lookup. If dropDownMenu
    // is present but lineAssigne is not, the message ends in lineAssigne and no later id is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
