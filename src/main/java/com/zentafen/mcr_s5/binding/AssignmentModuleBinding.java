/*
 * Collects the views of the assignment_module layout into final fields: a DropDownMenu, an
 * ImageView, row layouts, four TextViews and a nested TopToolbarBinding for the title bar. Both
 * inflate overloads funnel into bind, which looks up each view by ID in alphabetical ID order. It
 * either builds the object or throws a NullPointerException naming the first ID it could not find.
 * The title bar is found as a plain View and then wrapped by TopToolbarBinding.bind, so its inner
 * views are reached through titleBinding rather than through fields of this class.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class AssignmentModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final ImageView perspectiveImage;

  @NonNull
  public final LinearLayout assigneLine;

  /**
   * Typed RelativeLayout here, while AssignmentDropDownBinding reads the same lineModuleGeneral ID
   * as a LinearLayout, so code shared between the two bindings cannot assume one type for this
   * row.
   */
  @NonNull
  public final RelativeLayout moduleGeneralLine;

  @NonNull
  public final LinearLayout moduleGeneralFunnelLine;

  /**
   * Wraps the view with ID llTitle; it is built during bind before the lookups that follow it, so
   * if TopToolbarBinding.bind throws, bind stops before rlGeneralNumberCount and later IDs are
   * checked.
   */
  @NonNull
  public final TopToolbarBinding titleBinding;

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

  private AssignmentModuleBinding(@NonNull FrameLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull ImageView perspectiveImage,
      @NonNull LinearLayout assigneLine, @NonNull RelativeLayout moduleGeneralLine,
      @NonNull LinearLayout moduleGeneralFunnelLine, @NonNull TopToolbarBinding titleBinding,
      @NonNull RelativeLayout generalNumberCountLayout, @NonNull TextView assignmentAllText,
      @NonNull TextView assignmentCloseText, @NonNull TextView assignmentReassignText,
      @NonNull TextView moduleGeneralNumberText) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.perspectiveImage = perspectiveImage;
    this.assigneLine = assigneLine;
    this.moduleGeneralLine = moduleGeneralLine;
    this.moduleGeneralFunnelLine = moduleGeneralFunnelLine;
    this.titleBinding = titleBinding;
    this.generalNumberCountLayout = generalNumberCountLayout;
    this.assignmentAllText = assignmentAllText;
    this.assignmentCloseText = assignmentCloseText;
    this.assignmentReassignText = assignmentReassignText;
    this.moduleGeneralNumberText = moduleGeneralNumberText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not turned into layout
   * parameters; use the three-argument overload when the container is known.
   */
  @NonNull
  public static AssignmentModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from it without
    // attaching; attaching, if asked for, happens through addView just after, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.assignment_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so a failed lookup reports that name.
    String missingId;
    // Each failed lookup breaks out of this labelled block to the throw below; the label and the
    // String share a name, which Java allows because labels live in their own namespace.
    missingId: {
      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "ivPerspective";
      ImageView perspectiveImage = rootView.findViewById(R.id.ivPerspective);
      if (perspectiveImage == null) {
        break missingId;
      }

      missingId = "lineAssigne";
      LinearLayout assigneLine = rootView.findViewById(R.id.lineAssigne);
      if (assigneLine == null) {
        break missingId;
      }

      missingId = "lineModuleGeneral";
      RelativeLayout moduleGeneralLine = rootView.findViewById(R.id.lineModuleGeneral);
      if (moduleGeneralLine == null) {
        break missingId;
      }

      missingId = "lineModuleGeneralFunnel";
      LinearLayout moduleGeneralFunnelLine = rootView.findViewById(R.id.lineModuleGeneralFunnel);
      if (moduleGeneralFunnelLine == null) {
        break missingId;
      }

      missingId = "llTitle";
      // Found as a plain View, since only its presence is checked here before
      // TopToolbarBinding.bind takes it.
      View titleView = rootView.findViewById(R.id.llTitle);
      if (titleView == null) {
        break missingId;
      }
      TopToolbarBinding titleBinding = TopToolbarBinding.bind(titleView);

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

      // Casts the root to FrameLayout; a root of another type throws ClassCastException here,
      // after all eleven lookups have succeeded.
      return new AssignmentModuleBinding((FrameLayout) rootView, dropDownMenu, perspectiveImage,
          assigneLine, moduleGeneralLine, moduleGeneralFunnelLine, titleBinding,
          generalNumberCountLayout, assignmentAllText, assignmentCloseText, assignmentReassignText,
          moduleGeneralNumberText);
    }
    // Example: if ivPerspective is absent, missingId still holds "ivPerspective" when the break
    // lands here, and the message reads "Missing required view with ID: ivPerspective".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
