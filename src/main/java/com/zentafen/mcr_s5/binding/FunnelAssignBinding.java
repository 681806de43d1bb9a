/*
 * Builds a typed holder for the funnel_assign layout: a FrameLayout root plus nine required
 * children, among them a custom DropDownMenu and a plain View with ID viewBack. inflate creates
 * the tree and optionally adds it to a parent, then calls bind. bind looks up each ID in a fixed
 * order and throws on the first one missing, so any instance it returns has every field set.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

/**
 * @desc: 漏斗分配数据绑定
 */
public final class FunnelAssignBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout funnelLayout;

  public final TextView customerCountText;

  public final DropDownMenu dropDownMenu;

  public final LinearLayout assigneLayout;

  /**
   * This is a child with the ID root. It is separate from rootView, the FrameLayout returned by
   * getRoot.
   */
  public final LinearLayout rootLayout;

  public final TextView allText;

  public final TextView closeText;

  public final TextView reassignText;

  /**
   * Typed only as View, so callers get the base view API and nothing specific to a subclass.
   */
  public final View backView;

  private FunnelAssignBinding(FrameLayout rootView, LinearLayout funnelLayout,
      TextView customerCountText, DropDownMenu dropDownMenu,
      LinearLayout assigneLayout, LinearLayout rootLayout, TextView allText,
      TextView closeText, TextView reassignText, View backView) {
    this.rootView = rootView;
    this.funnelLayout = funnelLayout;
    this.customerCountText = customerCountText;
    this.dropDownMenu = dropDownMenu;
    this.assigneLayout = assigneLayout;
    this.rootLayout = rootLayout;
    this.allText = allText;
    this.closeText = closeText;
    this.reassignText = reassignText;
    this.backView = backView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FunnelAssignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FunnelAssignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.funnel_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FunnelAssignBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID name.
    String missingId;
    // Each break jumps past the return to the throw, keeping the ID name set just before the
    // failed lookup. If lineAssigne is absent, for example, the error names "lineAssigne" and the
    // five later IDs are skipped.
    missingId: {
      missingId = "LinFunnnel";
      LinearLayout funnelLayout = rootView.findViewById(R.id.LinFunnnel);
      if (funnelLayout == null) {
        break missingId;
      }

      missingId = "customerCountnumber";
      TextView customerCountText = rootView.findViewById(R.id.customerCountnumber);
      if (customerCountText == null) {
        break missingId;
      }

      missingId = "dropDownMenu";
      // The result is cast to DropDownMenu, so a view of another class under this ID fails with a
      // ClassCastException, not the missing-view error.
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "lineAssigne";
      LinearLayout assigneLayout = rootView.findViewById(R.id.lineAssigne);
      if (assigneLayout == null) {
        break missingId;
      }

      missingId = "root";
      LinearLayout rootLayout = rootView.findViewById(R.id.root);
      if (rootLayout == null) {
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

      missingId = "viewBack";
      View backView = rootView.findViewById(R.id.viewBack);
      if (backView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new FunnelAssignBinding((FrameLayout) rootView, funnelLayout, customerCountText,
          dropDownMenu, assigneLayout, rootLayout, allText, closeText, reassignText, backView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
