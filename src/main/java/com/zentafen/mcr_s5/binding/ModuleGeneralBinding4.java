/*
 * Builds a typed holder for the module_general4 layout: a FrameLayout root with a DropDownMenu,
 * three LinearLayouts, a RelativeLayout and four TextViews. It has the same field names, lookup
 * IDs and lookup order as ModuleGeneralFunnelBinding and differs only in the layout resource it
 * inflates. inflate builds the tree and then calls bind. bind constructs the holder only once all
 * nine lookups succeed and throws on the first ID that is missing.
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

/**
 * @desc: 通用模块数据绑定
 */
public final class ModuleGeneralBinding4 implements ViewBinding {
  /**
   * The top of the inflated tree, handed out by getRoot; every other field is a descendant found
   * under it.
   */
  private final FrameLayout rootView;

  public final DropDownMenu dropDownMenu;

  public final LinearLayout assigneLayout;

  public final LinearLayout moduleGeneralLayout;

  public final LinearLayout moduleGeneralFunnelLayout;

  public final RelativeLayout generalCountLayout;

  public final TextView allText;

  public final TextView closeText;

  public final TextView reassignText;

  public final TextView generalNumberText;

  /**
   * Private, so instances exist only after bind has checked every view; parameter order matches
   * lookup order.
   */
  private ModuleGeneralBinding4(FrameLayout rootView, DropDownMenu dropDownMenu,
      LinearLayout assigneLayout, LinearLayout moduleGeneralLayout,
      LinearLayout moduleGeneralFunnelLayout, RelativeLayout generalCountLayout,
      TextView allText, TextView closeText, TextView reassignText,
      TextView generalNumberText) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.assigneLayout = assigneLayout;
    this.moduleGeneralLayout = moduleGeneralLayout;
    this.moduleGeneralFunnelLayout = moduleGeneralFunnelLayout;
    this.generalCountLayout = generalCountLayout;
    this.allText = allText;
    this.closeText = closeText;
    this.reassignText = reassignText;
    this.generalNumberText = generalNumberText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ModuleGeneralBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleGeneralBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. parent must be
    // non-null if attachToParent is true, because it is added to parent below before binding.
    View root = inflater.inflate(R.layout.module_general4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleGeneralBinding4 bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID name.
    String missingId;
    // A break at any check skips the return and lands on the throw. For example, a tree with every
    // ID except rlGeneralNumberCount yields "Missing required view with ID: rlGeneralNumberCount",
    // and the four TextView IDs after it go unchecked.
    missingId: {
      missingId = "dropDownMenu";
      // findViewById casts to the declared type, so a view of another class under this ID raises a
      // ClassCastException rather than taking the null path.
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "lineAssigne";
      LinearLayout assigneLayout = rootView.findViewById(R.id.lineAssigne);
      if (assigneLayout == null) {
        break missingId;
      }

      missingId = "lineModuleGeneral";
      LinearLayout moduleGeneralLayout = rootView.findViewById(R.id.lineModuleGeneral);
      if (moduleGeneralLayout == null) {
        break missingId;
      }

      missingId = "lineModuleGeneralFunnel";
      LinearLayout moduleGeneralFunnelLayout = rootView.findViewById(R.id.lineModuleGeneralFunnel);
      if (moduleGeneralFunnelLayout == null) {
        break missingId;
      }

      missingId = "rlGeneralNumberCount";
      RelativeLayout generalCountLayout = rootView.findViewById(R.id.rlGeneralNumberCount);
      if (generalCountLayout == null) {
        break missingId;
      }

      missingId = "tvAssignmentAll";
      TextView allText = rootView.findViewById(R.id.tvAssignmentAll);
      if (allText == null) {
        break missingId;
      }

      missingId = "tvAssignmentClose";
      TextView closeText = rootView.findViewById(R.id.tvAssignmentClose);
      if (closeText == null) {
        break missingId;
      }

      missingId = "tvAssignmentReassign";
      TextView reassignText = rootView.findViewById(R.id.tvAssignmentReassign);
      if (reassignText == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber";
      TextView generalNumberText = rootView.findViewById(R.id.tvModuleGeneralNumber);
      if (generalNumberText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class fails here even
      // though every child was found.
      return new ModuleGeneralBinding4((FrameLayout) rootView, dropDownMenu, assigneLayout,
          moduleGeneralLayout, moduleGeneralFunnelLayout, generalCountLayout, allText, closeText,
          reassignText, generalNumberText);
    }
    // Only reached through a break, so missingId always holds the ID of a lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
