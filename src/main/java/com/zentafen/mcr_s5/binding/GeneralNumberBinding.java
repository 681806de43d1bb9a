/*
 * Gives typed access to the general number screen: a DropDownMenu, three assignment TextViews, a
 * number TextView and several containers. The inflate overloads build the layout and pass the root
 * to bind. bind looks the views up in its own order, not field order, and throws a
 * NullPointerException naming the first missing one. Only when all nine are found does it call the
 * constructor, whose positional parameters take them in field order.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class GeneralNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the screen's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assigneLine;

  @NonNull
  public final TextView assignmentAllText;

  @NonNull
  public final TextView assignmentCloseText;

  @NonNull
  public final TextView assignmentReassignText;

  /**
   * bind assigns the lookup to a DropDownMenu variable, so the view with this id must be that type
   * or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout generalFunnelLine;

  @NonNull
  public final RelativeLayout generalNumberLayout;

  @NonNull
  public final LinearLayout moduleGeneralLine;

  @NonNull
  public final TextView tvModuleGeneralNumber;

  /**
   * Three LinearLayout and four TextView parameters share types, so only the argument order in
   * bind keeps each field on the right view; the order there differs from the lookup order, so
   * take care when adding a view.
   */
  private GeneralNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout assigneLine,
      @NonNull TextView assignmentAllText, @NonNull TextView assignmentCloseText,
      @NonNull TextView assignmentReassignText, @NonNull DropDownMenu dropDownMenu,
      @NonNull LinearLayout generalFunnelLine, @NonNull RelativeLayout generalNumberLayout,
      @NonNull LinearLayout moduleGeneralLine, @NonNull TextView tvModuleGeneralNumber) {
    this.rootView = rootView;
    this.assigneLine = assigneLine;
    this.assignmentAllText = assignmentAllText;
    this.assignmentCloseText = assignmentCloseText;
    this.assignmentReassignText = assignmentReassignText;
    this.dropDownMenu = dropDownMenu;
    this.generalFunnelLine = generalFunnelLine;
    this.generalNumberLayout = generalNumberLayout;
    this.moduleGeneralLine = moduleGeneralLine;
    this.tvModuleGeneralNumber = tvModuleGeneralNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching; addView below does
    // the attach, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_general_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralNumberBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is not found
    String missingId;
    missingId: {
      // The drop-down menu is searched first, so a layout without it fails on dropDownMenu before
      // any other view is checked.
      id = R.id.dropDownMenu;
      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      // Failure names from here come from the layout ids (lineAssigne, lineModuleGeneral,
      // lineModuleGeneralFunnel, rlGeneralNumberCount), while the fields are assigneLine,
      // moduleGeneralLine, generalFunnelLine and generalNumberLayout.
      id = R.id.line_assigne;
      missingId = "lineAssigne";
      LinearLayout assigneLine = rootView.findViewById(id);
      if (assigneLine == null) {
        break missingId;
      }

      id = R.id.line_module_general;
      missingId = "lineModuleGeneral";
      LinearLayout moduleGeneralLine = rootView.findViewById(id);
      if (moduleGeneralLine == null) {
        break missingId;
      }

      id = R.id.line_module_general_funnel;
      missingId = "lineModuleGeneralFunnel";
      LinearLayout generalFunnelLine = rootView.findViewById(id);
      if (generalFunnelLine == null) {
        break missingId;
      }

      id = R.id.rl_general_number_count;
      missingId = "rlGeneralNumberCount";
      RelativeLayout generalNumberLayout = rootView.findViewById(id);
      if (generalNumberLayout == null) {
        break missingId;
      }

      // The three assignment TextViews are checked all, close, reassign in turn; the message names
      // them tvAssignmentAll, tvAssignmentClose and tvAssignmentReassign, not the field names
      // ending in Text.
      id = R.id.tv_assignment_all;
      missingId = "tvAssignmentAll";
      TextView assignmentAllText = rootView.findViewById(id);
      if (assignmentAllText == null) {
        break missingId;
      }

      id = R.id.tv_assignment_close;
      missingId = "tvAssignmentClose";
      TextView assignmentCloseText = rootView.findViewById(id);
      if (assignmentCloseText == null) {
        break missingId;
      }

      id = R.id.tv_assignment_reassign;
      missingId = "tvAssignmentReassign";
      TextView assignmentReassignText = rootView.findViewById(id);
      if (assignmentReassignText == null) {
        break missingId;
      }

      id = R.id.tv_module_general_number;
      missingId = "tvModuleGeneralNumber";
      TextView tvModuleGeneralNumber = rootView.findViewById(id);
      if (tvModuleGeneralNumber == null) {
        break missingId;
      }

      // Arguments are rearranged from lookup order into constructor order; the cast throws
      // ClassCastException unless rootView is a LinearLayout.
      return new GeneralNumberBinding((LinearLayout) rootView, assigneLine, assignmentAllText,
          assignmentCloseText, assignmentReassignText, dropDownMenu, generalFunnelLine,
          generalNumberLayout, moduleGeneralLine, tvModuleGeneralNumber);
    }
    // Only a break reaches this line, so missingId names the absent view, e.g. "Missing required
    // view with ID: dropDownMenu".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
