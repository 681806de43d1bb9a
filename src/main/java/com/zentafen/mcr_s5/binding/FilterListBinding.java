/*
 * Binds the filter_list layout: a FlowLayout, a RecyclerView and a title bar that is itself
 * wrapped in a TopToolbarBinding. bind looks up flFilter, llTitle and rclFilterList in that order.
 * It builds the nested binding from the llTitle view as soon as that view is found, and throws a
 * NullPointerException naming the first absent ID.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.FlowLayout;

public final class FilterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout filterLayout;

  /**
   * Built by TopToolbarBinding.bind from the llTitle view, so the toolbar's inner views are
   * reached through this object, not through fields here.
   */
  @NonNull
  public final TopToolbarBinding titleBinding;

  @NonNull
  public final RecyclerView filterList;

  private FilterListBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout filterLayout,
      @NonNull TopToolbarBinding titleBinding, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.titleBinding = titleBinding;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so a failed lookup reports that name.
    String missingId;
    missingId: {
      missingId = "flFilter";
      FlowLayout filterLayout = rootView.findViewById(R.id.flFilter);
      if (filterLayout == null) {
        break missingId;
      }

      missingId = "llTitle";
      View titleView = rootView.findViewById(R.id.llTitle);
      if (titleView == null) {
        break missingId;
      }
      // Runs before rclFilterList is checked, so an exception from the nested bind surfaces even
      // when the list is also missing.
      TopToolbarBinding titleBinding = TopToolbarBinding.bind(titleView);

      missingId = "rclFilterList";
      RecyclerView filterList = rootView.findViewById(R.id.rclFilterList);
      if (filterList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws; getRoot later returns it with that
      // type.
      return new FilterListBinding((RelativeLayout) rootView, filterLayout, titleBinding,
          filterList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
