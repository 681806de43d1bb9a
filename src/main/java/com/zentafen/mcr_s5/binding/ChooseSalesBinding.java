package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * View binding for the sales selection layout.
 */
public final class ChooseSalesBinding implements ViewBinding {

  private final LinearLayout root;

  public final LinearLayout chooseLayout;

  public final RecyclerView badgeList;

  private ChooseSalesBinding(LinearLayout root, LinearLayout chooseLayout,
      RecyclerView badgeList) {
    this.root = root;
    this.chooseLayout = chooseLayout;
    this.badgeList = badgeList;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @return A new binding for the inflated layout.
   */
  public static ChooseSalesBinding inflate(LayoutInflater layoutInflater) {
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
  public static ChooseSalesBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; addView below performs the attach only when requested.
    View view = layoutInflater.inflate(R.layout.choose_sales, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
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
  public static ChooseSalesBinding bind(View view) {
    // Missing IDs
    String missingId;

    // A single exception path reports the first ID missing in lookup order.
    checkMissing: {
    // Views
    LinearLayout chooseLayout = view.findViewById(R.id.activityChooseSales);
    if (chooseLayout == null) {
      missingId = "activityChooseSales";
      break checkMissing;
    }

    RecyclerView badgeList = view.findViewById(R.id.rvChooseBadgeList);
    if (badgeList == null) {
      missingId = "rvChooseBadgeList";
      break checkMissing;
    }

    // The outer view must be a LinearLayout; chooseLayout is a separate child found by its own ID.
    return new ChooseSalesBinding((LinearLayout) view, chooseLayout, badgeList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
