/*
 * Holds direct references to the views of the assignment_drop_down layout, so callers can reach a
 * DropDownMenu, three LinearLayout rows, a RelativeLayout and four TextViews without searching the
 * tree themselves. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which finds every view by ID
 * and hands them to the private constructor. If any view is absent, bind throws instead of
 * returning a partly filled object, so every public field is non-null once an instance exists.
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

public final class AssignmentDropDownBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it receives to LinearLayout, so
   * a root of any other type fails with ClassCastException once the lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * Set from the view whose ID is lineAssigne; the field name differs from the ID, and the ID name
   * is what appears in the missing-view message.
   */
  @NonNull
  public final LinearLayout assigneLine;

  @NonNull
  public final LinearLayout moduleGeneralLine;

  @NonNull
  public final LinearLayout moduleGeneralFunnelLine;

  @NonNull
  public final RelativeLayout generalNumberCountLayout;

  @NonNull
  public final TextView assignmentAllText;

  @NonNull
  public final TextView assignmentCloseText;

  @NonNull
  public final TextView assignmentReassignText;

  @NonNull
  public final TextView moduleGeneralNumberText;

  private AssignmentDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull LinearLayout assigneLine,
      @NonNull LinearLayout moduleGeneralLine, @NonNull LinearLayout moduleGeneralFunnelLine,
      @NonNull RelativeLayout generalNumberCountLayout, @NonNull TextView assignmentAllText,
      @NonNull TextView assignmentCloseText, @NonNull TextView assignmentReassignText,
      @NonNull TextView moduleGeneralNumberText) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.assigneLine = assigneLine;
    this.moduleGeneralLine = moduleGeneralLine;
    this.moduleGeneralFunnelLine = moduleGeneralFunnelLine;
    this.generalNumberCountLayout = generalNumberCountLayout;
    this.assignmentAllText = assignmentAllText;
    this.assignmentCloseText = assignmentCloseText;
    this.assignmentReassignText = assignmentReassignText;
    this.moduleGeneralNumberText = moduleGeneralNumberText;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, the type bind cast the root to, so callers
   * need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so the parent, when given, is used
    // only to build layout parameters; attaching is done by addView below, which needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.assignment_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, and its lookups search only the inflated subtree, so attaching
    // does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static AssignmentDropDownBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so a failed lookup reports that name.
    String missingId;
    // The label shares its name with the String above; Java keeps labels and local variables
    // apart, so each break leaves the block with missingId still holding the name just set.
    missingId: {
      missingId = "dropDownMenu";
      // The result type comes from the assignment, so a view with this ID that is not a
      // DropDownMenu raises ClassCastException here rather than the missing-view error.
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "lineAssigne";
      LinearLayout assigneLine = rootView.findViewById(R.id.lineAssigne);
      if (assigneLine == null) {
        break missingId;
      }

      missingId = "lineModuleGeneral";
      LinearLayout moduleGeneralLine = rootView.findViewById(R.id.lineModuleGeneral);
      if (moduleGeneralLine == null) {
        break missingId;
      }

      missingId = "lineModuleGeneralFunnel";
      LinearLayout moduleGeneralFunnelLine = rootView.findViewById(R.id.lineModuleGeneralFunnel);
      if (moduleGeneralFunnelLine == null) {
        break missingId;
      }

      missingId = "rlGeneralNumberCount";
      RelativeLayout generalNumberCountLayout = rootView.findViewById(R.id.rlGeneralNumberCount);
      if (generalNumberCountLayout == null) {
        break missingId;
      }

      missingId = "tvAssignmentAll";
      TextView assignmentAllText = rootView.findViewById(R.id.tvAssignmentAll);
      if (assignmentAllText == null) {
        break missingId;
      }

      missingId = "tvAssignmentClose";
      TextView assignmentCloseText = rootView.findViewById(R.id.tvAssignmentClose);
      if (assignmentCloseText == null) {
        break missingId;
      }

      missingId = "tvAssignmentReassign";
      TextView assignmentReassignText = rootView.findViewById(R.id.tvAssignmentReassign);
      if (assignmentReassignText == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber";
      TextView moduleGeneralNumberText = rootView.findViewById(R.id.tvModuleGeneralNumber);
      if (moduleGeneralNumberText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new AssignmentDropDownBinding((LinearLayout) rootView, dropDownMenu, assigneLine,
          moduleGeneralLine, moduleGeneralFunnelLine, generalNumberCountLayout, assignmentAllText,
          assignmentCloseText, assignmentReassignText, moduleGeneralNumberText);
    }
    // Reached only through a break, since the block otherwise returns. Lookups stop at the first
    // null, so with both lineAssigne and tvAssignmentAll absent the message is "Missing required
    // view with ID: lineAssigne" and tvAssignmentAll is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
