package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

/**
 * View binding for the funnel and assignment layout.
 */
public final class FunnelBinding2 implements ViewBinding {

  private final RelativeLayout root;

  public final LinearLayout funnelLayout;

  public final TextView customerCountText;

  public final DropDownMenu dropDownMenu;

  public final ImageView perspectiveImage;

  public final LinearLayout assignLayout;

  public final TextView allText;

  public final TextView closeText;

  public final TextView reassignText;

  private FunnelBinding2(RelativeLayout root, LinearLayout funnelLayout,
      TextView customerCountText, DropDownMenu dropDownMenu, ImageView perspectiveImage,
      LinearLayout assignLayout, TextView allText, TextView closeText, TextView reassignText) {
    this.root = root;
    this.funnelLayout = funnelLayout;
    this.customerCountText = customerCountText;
    this.dropDownMenu = dropDownMenu;
    this.perspectiveImage = perspectiveImage;
    this.assignLayout = assignLayout;
    this.allText = allText;
    this.closeText = closeText;
    this.reassignText = reassignText;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @return A new binding for the inflated layout.
   */
  public static FunnelBinding2 inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup) null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param attachToParent True to try and attach the inflated layout to the {@code parent},
   *     false otherwise.
   *
   * @return A new binding for the inflated layout.
   */
  public static FunnelBinding2 inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so addView below attaches it exactly once when requested.
    View view = layoutInflater.inflate(R.layout.funnel2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Looks up all required subviews of the given root view.
   *
   * @param view Root view of the layout.
   *
   * @return A new binding for the given view.
   * @throws NullPointerException if a required view is missing.
   */
  public static FunnelBinding2 bind(View view) {
    // Missing IDs
    String missingId;

    // The first absent ID ends the lookups; later views are not checked, so fixing one missing ID
    // can reveal the next.
    checkMissing: {
    // Views
    LinearLayout funnelLayout = view.findViewById(R.id.LinFunnnel);
    if (funnelLayout == null) {
      missingId = "LinFunnnel";
      break checkMissing;
    }

    TextView customerCountText = view.findViewById(R.id.customerCountnumber);
    if (customerCountText == null) {
      missingId = "customerCountnumber";
      break checkMissing;
    }

    // DropDownMenu is a custom view type; if the layout declares another class under this ID the
    // assignment fails with ClassCastException, not the missing-ID exception.
    DropDownMenu dropDownMenu = view.findViewById(R.id.dropDownMenu);
    if (dropDownMenu == null) {
      missingId = "dropDownMenu";
      break checkMissing;
    }

    ImageView perspectiveImage = view.findViewById(R.id.ivPerspective);
    if (perspectiveImage == null) {
      missingId = "ivPerspective";
      break checkMissing;
    }

    LinearLayout assignLayout = view.findViewById(R.id.lineAssigne);
    if (assignLayout == null) {
      missingId = "lineAssigne";
      break checkMissing;
    }

    TextView allText = view.findViewById(R.id.tvAssignmentAll);
    if (allText == null) {
      missingId = "tvAssignmentAll";
      break checkMissing;
    }

    TextView closeText = view.findViewById(R.id.tvAssignmentClose);
    if (closeText == null) {
      missingId = "tvAssignmentClose";
      break checkMissing;
    }

    TextView reassignText = view.findViewById(R.id.tvAssignmentReassign);
    if (reassignText == null) {
      missingId = "tvAssignmentReassign";
      break checkMissing;
    }

    // Requires the passed view to be a RelativeLayout; any other root type throws
    // ClassCastException here.
    return new FunnelBinding2((RelativeLayout) view, funnelLayout, customerCountText, dropDownMenu, perspectiveImage, assignLayout, allText, closeText, reassignText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
