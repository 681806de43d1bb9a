/*
 * Binds the assignment7 layout, rooted in a FrameLayout, to typed fields. These are layout rows, a
 * count label, a DropDownMenu, three action labels and a nested TopToolbarBinding for the title
 * bar. inflate inflates the layout and hands the root to bind. bind looks up nine IDs in order and
 * either returns an instance with every field non-null or throws NullPointerException naming the
 * first missing ID. The title bar is found as a plain View, passed to TopToolbarBinding.bind, and
 * the result is stored as title.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class AssignmentBinding7 implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout funnelLayout;

  public final TextView customerCount;

  public final DropDownMenu dropDownMenu;

  public final LinearLayout assigneLine;

  /**
   * Nested binding built from the view with ID llTitle, not a reference to that view itself.
   */
  public final TopToolbarBinding title;

  /**
   * Separate from rootView: a successful bind found this under ID root as a LinearLayout while
   * rootView was cast to FrameLayout.
   */
  public final LinearLayout rootLayout;

  public final TextView allText;

  public final TextView closeText;

  public final TextView reassignText;

  private AssignmentBinding7(FrameLayout rootView, LinearLayout funnelLayout, TextView customerCount,
      DropDownMenu dropDownMenu, LinearLayout assigneLine, TopToolbarBinding title,
      LinearLayout rootLayout, TextView allText, TextView closeText, TextView reassignText) {
    this.rootView = rootView;
    this.funnelLayout = funnelLayout;
    this.customerCount = customerCount;
    this.dropDownMenu = dropDownMenu;
    this.assigneLine = assigneLine;
    this.title = title;
    this.rootLayout = rootLayout;
    this.allText = allText;
    this.closeText = closeText;
    this.reassignText = reassignText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AssignmentBinding7 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AssignmentBinding7 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assignment7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssignmentBinding7 bind(View rootView) {
    // Each failed lookup records the missing view's name and leaves the block.
    String missingId;
    // Only the first missing ID in this order is reported. A layout lacking both dropDownMenu and
    // tvAssignmentClose fails with "Missing required view with ID: dropDownMenu".
    missingId: {
      LinearLayout funnelLayout;
      funnelLayout = rootView.findViewById(R.id.LinFunnnel);
      if (funnelLayout == null) {
        missingId = "LinFunnnel";
        break missingId;
      }

      TextView customerCount;
      customerCount = rootView.findViewById(R.id.customerCountnumber);
      if (customerCount == null) {
        missingId = "customerCountnumber";
        break missingId;
      }

      DropDownMenu dropDownMenu;
      dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        missingId = "dropDownMenu";
        break missingId;
      }

      LinearLayout assigneLine;
      assigneLine = rootView.findViewById(R.id.lineAssigne);
      if (assigneLine == null) {
        missingId = "lineAssigne";
        break missingId;
      }

      View title;
      title = rootView.findViewById(R.id.llTitle);
      TopToolbarBinding titleBinding;
      if (title == null) {
        missingId = "llTitle";
        break missingId;
      }

      // Runs only after the null check, so TopToolbarBinding.bind never gets null from this path.
      // It is called before the remaining outer IDs are checked, so a later miss discards its
      // result.
      titleBinding = TopToolbarBinding.bind(title);
      LinearLayout rootLayout;
      rootLayout = rootView.findViewById(R.id.root);
      if (rootLayout == null) {
        missingId = "root";
        break missingId;
      }

      TextView allText;
      allText = rootView.findViewById(R.id.tvAssignmentAll);
      if (allText == null) {
        missingId = "tvAssignmentAll";
        break missingId;
      }

      TextView closeText;
      closeText = rootView.findViewById(R.id.tvAssignmentClose);
      if (closeText == null) {
        missingId = "tvAssignmentClose";
        break missingId;
      }

      TextView reassignText;
      reassignText = rootView.findViewById(R.id.tvAssignmentReassign);
      if (reassignText == null) {
        missingId = "tvAssignmentReassign";
        break missingId;
      }

      return new AssignmentBinding7((FrameLayout) rootView, funnelLayout, customerCount, dropDownMenu,
          assigneLine, titleBinding, rootLayout, allText, closeText, reassignText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
