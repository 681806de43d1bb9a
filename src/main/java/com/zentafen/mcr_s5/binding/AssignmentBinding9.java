/*
 * Gives typed access to the assignment9 layout: a funnel row, a customer count, a drop-down menu,
 * an assign row, three text actions and a back view. inflate inflates the layout and hands its
 * root to bind. bind resolves the nine children one after another and builds the instance only
 * when all of them are found. Any missing child ends the process with a NullPointerException
 * naming that child, so callers never receive a half-filled binding.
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

public final class AssignmentBinding9 implements ViewBinding {
  private final FrameLayout rootView;

  public final View backView;

  public final LinearLayout funnelLayout;

  public final LinearLayout assignLine;

  public final TextView customerCountText;

  /**
   * The child whose id is root. It is a separate LinearLayout from rootView, the top-level
   * FrameLayout that getRoot returns.
   */
  public final LinearLayout content;

  public final DropDownMenu dropDownMenu;

  public final TextView allText;

  public final TextView closeText;

  public final TextView reassignText;

  /**
   * The parameter order follows bind's lookup order, not the order in which the fields are
   * declared. A caller adding a view must keep both the argument list and the new call in bind in
   * step.
   */
  private AssignmentBinding9(FrameLayout rootView, LinearLayout funnelLayout,
      TextView customerCountText, DropDownMenu dropDownMenu, LinearLayout assignLine,
      LinearLayout content, TextView allText, TextView closeText, TextView reassignText,
      View backView) {
    this.rootView = rootView;
    this.funnelLayout = funnelLayout;
    this.customerCountText = customerCountText;
    this.dropDownMenu = dropDownMenu;
    this.assignLine = assignLine;
    this.content = content;
    this.allText = allText;
    this.closeText = closeText;
    this.reassignText = reassignText;
    this.backView = backView;
  }

  public static AssignmentBinding9 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AssignmentBinding9 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root. The optional addView
    // afterwards relies on parent being non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.assignment9, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }

  /**
   * Resolves ids in this order: LinFunnnel, customerCountnumber, dropDownMenu, lineAssigne, root,
   * tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, viewBack. Each lookup runs only if
   * the previous one succeeded. If tvAssignmentClose is missing, the reassign text and back view
   * are never searched, and the message reads "Missing required view with ID: tvAssignmentClose".
   */
  public static AssignmentBinding9 bind(View rootView) {
    String missingId;
    LinearLayout funnelLayout = rootView.findViewById(R.id.LinFunnnel);
    if (funnelLayout != null) {
      TextView customerCountText = rootView.findViewById(R.id.customerCountnumber);
      if (customerCountText != null) {
        DropDownMenu dropDownMenu = (DropDownMenu)rootView.findViewById(R.id.dropDownMenu);
        if (dropDownMenu != null) {
          LinearLayout assignLine = rootView.findViewById(R.id.lineAssigne);
          if (assignLine != null) {
            LinearLayout content2 = rootView.findViewById(R.id.root);
            if (content2 != null) {
              TextView allText = rootView.findViewById(R.id.tvAssignmentAll);
              if (allText != null) {
                TextView closeText = rootView.findViewById(R.id.tvAssignmentClose);
                if (closeText != null) {
                  TextView reassignText = rootView.findViewById(R.id.tvAssignmentReassign);
                  if (reassignText != null) {
                    View backView = rootView.findViewById(R.id.viewBack);
                    // backView is typed as a plain View, so any view type with the viewBack id
                    // passes this check.
                    if (backView != null)
                      return new AssignmentBinding9((FrameLayout)rootView, funnelLayout, customerCountText, dropDownMenu, assignLine, content2, allText, closeText, reassignText, backView);
                    missingId = "viewBack";
                  } else {
                    missingId = "tvAssignmentReassign";
                  }
                } else {
                  missingId = "tvAssignmentClose";
                } 
              } else {
                missingId = "tvAssignmentAll";
              } 
            } else {
              missingId = "root";
            } 
          } else {
            missingId = "lineAssigne";
          } 
        } else {
          missingId = "dropDownMenu";
        } 
      } else {
        missingId = "customerCountnumber";
      } 
    } else {
      missingId = "LinFunnnel";
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
