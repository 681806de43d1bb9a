/*
 * Binds the filter4 layout: a RelativeLayout root with a FlowLayout, a title bar bound as a nested
 * TopToolbarBinding, and a RecyclerView. The inflate overloads inflate the layout and route its
 * root through bind. bind checks the ids in the order flFilter, llTitle, rclFilterList and throws
 * a NullPointerException naming the first one absent; otherwise it builds the binding.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.FlowLayout;

public final class FilterBinding4 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's custom FlowLayout, so the view with id flFilter must be that class or a
   * subclass of it.
   */
  @NonNull
  public final FlowLayout filterLayout;

  @NonNull
  public final TopToolbarBinding titleBar;

  @NonNull
  public final RecyclerView filterList;

  private FilterBinding4(@NonNull RelativeLayout rootView, @NonNull FlowLayout filterLayout,
      @NonNull TopToolbarBinding titleBar, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.titleBar = titleBar;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding4 bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception can report which one is missing.
    String missingId;
    missingId: {
      missingId = "flFilter";
      FlowLayout filterLayout = (FlowLayout) rootView.findViewById(R.id.flFilter);
      if (filterLayout == null) {
        break missingId;
      }

      missingId = "llTitle";
      // The title view is found, null-checked, and only then handed to TopToolbarBinding.bind,
      // which never receives null from here.
      View llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }
      TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);

      missingId = "rclFilterList";
      RecyclerView filterList = (RecyclerView) rootView.findViewById(R.id.rclFilterList);
      if (filterList == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the layout root to be a RelativeLayout.
      return new FilterBinding4((RelativeLayout) rootView, filterLayout, titleBar, filterList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
