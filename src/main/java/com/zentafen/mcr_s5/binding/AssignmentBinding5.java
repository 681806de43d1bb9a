/*
 * Binds the assignment5 layout, whose root is a FrameLayout, to ten typed child views, one of them
 * a DropDownMenu. inflate creates the tree detached or attached and then calls bind. bind checks
 * each child in declaration order and constructs the binding only after the last one is found. A
 * missing view stops the search and raises a NullPointerException that names the first gap. The
 * result exposes non-null, final references for the life of the binding.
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

public final class AssignmentBinding5 implements ViewBinding {
  private final FrameLayout rootView;

  public final DropDownMenu dropDownMenu;

  public final LinearLayout assigneLine;

  public final LinearLayout moduleGeneralLine;

  public final LinearLayout moduleGeneralFunnelLine;

  public final RelativeLayout generalNumberRoot;

  public final TextView assignAllText;

  public final TextView assignCloseText;

  public final TextView assignReassignText;

  public final TextView moduleGeneralNumberText;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  public final View backView;

  private AssignmentBinding5(FrameLayout rootView, DropDownMenu dropDownMenu,
      LinearLayout assigneLine, LinearLayout moduleGeneralLine, LinearLayout moduleGeneralFunnelLine,
      RelativeLayout generalNumberRoot, TextView assignAllText, TextView assignCloseText,
      TextView assignReassignText, TextView moduleGeneralNumberText, View backView) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.assigneLine = assigneLine;
    this.moduleGeneralLine = moduleGeneralLine;
    this.moduleGeneralFunnelLine = moduleGeneralFunnelLine;
    this.generalNumberRoot = generalNumberRoot;
    this.assignAllText = assignAllText;
    this.assignCloseText = assignCloseText;
    this.assignReassignText = assignReassignText;
    this.moduleGeneralNumberText = moduleGeneralNumberText;
    this.backView = backView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AssignmentBinding5 inflate(LayoutInflater inflater) {
    // Shortcut for a detached inflate: there is no parent, so nothing supplies layout params until
    // the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  public static AssignmentBinding5 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so the call returns the FrameLayout root that bind casts.
    // Attaching is done by hand just below, and it needs a non-null parent.
    View view = inflater.inflate(R.layout.assignment5, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static AssignmentBinding5 bind(View rootView) {
    // Each lookup records its view name so a missing view can be reported below.
    int id;
    String missingId;
    missingId: {
      id = R.id.dropDownMenu;
      missingId = "dropDownMenu";
      // findViewById is generic, so if this ID belongs to a view that is not a DropDownMenu, the
      // assignment throws ClassCastException rather than taking the null branch.
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.lineAssigne;
      // Reported names in this method follow the resource IDs (lineAssigne, tvAssignmentAll),
      // while the fields use other names (assigneLine, assignAllText), so search the layout by the
      // text of the message.
      missingId = "lineAssigne";
      LinearLayout assigneLine = rootView.findViewById(id);
      if (assigneLine == null) {
        break missingId;
      }

      id = R.id.lineModuleGeneral;
      missingId = "lineModuleGeneral";
      LinearLayout moduleGeneralLine = rootView.findViewById(id);
      if (moduleGeneralLine == null) {
        break missingId;
      }

      id = R.id.lineModuleGeneralFunnel;
      missingId = "lineModuleGeneralFunnel";
      LinearLayout moduleGeneralFunnelLine = rootView.findViewById(id);
      if (moduleGeneralFunnelLine == null) {
        break missingId;
      }

      id = R.id.rlGeneralNumberCount;
      missingId = "rlGeneralNumberCount";
      RelativeLayout generalNumberRoot = rootView.findViewById(id);
      if (generalNumberRoot == null) {
        break missingId;
      }

      id = R.id.tvAssignmentAll;
      missingId = "tvAssignmentAll";
      TextView assignAllText = rootView.findViewById(id);
      if (assignAllText == null) {
        break missingId;
      }

      id = R.id.tvAssignmentClose;
      missingId = "tvAssignmentClose";
      TextView assignCloseText = rootView.findViewById(id);
      if (assignCloseText == null) {
        break missingId;
      }

      id = R.id.tvAssignmentReassign;
      missingId = "tvAssignmentReassign";
      TextView assignReassignText = rootView.findViewById(id);
      if (assignReassignText == null) {
        break missingId;
      }

      id = R.id.tvModuleGeneralNumber;
      missingId = "tvModuleGeneralNumber";
      TextView moduleGeneralNumberText = rootView.findViewById(id);
      if (moduleGeneralNumberText == null) {
        break missingId;
      }

      id = R.id.viewBack;
      missingId = "viewBack";
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // The arguments are positional. Among the three LinearLayouts and the four TextViews,
      // swapping two of the same type still compiles and silently binds the wrong view to a field.
      return new AssignmentBinding5((FrameLayout) rootView, dropDownMenu, assigneLine,
          moduleGeneralLine, moduleGeneralFunnelLine, generalNumberRoot, assignAllText,
          assignCloseText, assignReassignText, moduleGeneralNumberText, backView);
    }
    // Only the first missing view is named. After that one is added, a later gap, for example
    // viewBack, surfaces on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
