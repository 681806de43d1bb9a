package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * View binding for the pond settings layout.
 */
public final class SettingPondBinding implements ViewBinding {

  private final FrameLayout root;

  public final LinearLayout contentLayout;

  public final RecyclerView pondList;

  private SettingPondBinding(FrameLayout root, LinearLayout contentLayout,
      RecyclerView pondList) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.pondList = pondList;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @return A new binding for the inflated layout.
   */
  public static SettingPondBinding inflate(LayoutInflater layoutInflater) {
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
  public static SettingPondBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout params are resolved against parent when given, but the view is added only by the
    // explicit addView below.
    View view = layoutInflater.inflate(R.layout.setting_pond, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public FrameLayout getRoot() {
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
  public static SettingPondBinding bind(View view) {
    // Missing IDs
    String missingId;

    // Lookups stop at the first missing ID, so the exception reports one ID even when several are
    // absent.
    checkMissing: {
    // Views
    LinearLayout contentLayout = view.findViewById(R.id.root);
    if (contentLayout == null) {
      missingId = "root";
      break checkMissing;
    }

    RecyclerView pondList = view.findViewById(R.id.rvSettingPond);
    if (pondList == null) {
      missingId = "rvSettingPond";
      break checkMissing;
    }

    // The passed view must itself be a FrameLayout, otherwise this cast throws ClassCastException
    // after all lookups succeeded.
    return new SettingPondBinding((FrameLayout) view, contentLayout, pondList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
