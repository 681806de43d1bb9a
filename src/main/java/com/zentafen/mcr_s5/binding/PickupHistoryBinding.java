/*
 * Binds the pickup_history layout to a Button, a RecyclerView and a TopToolbarBinding for the
 * title bar, with the root exposed as a RelativeLayout. bind checks btnOrderCommit, llTitle and
 * rclPickupHistory in that order and wraps the title view as soon as it is found. It throws a
 * NullPointerException naming the first absent ID, so a returned object has no null fields.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class PickupHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final TopToolbarBinding titleBinding;

  @NonNull
  public final RecyclerView pickupHistoryList;

  private PickupHistoryBinding(@NonNull RelativeLayout rootView, @NonNull Button commitButton,
      @NonNull TopToolbarBinding titleBinding, @NonNull RecyclerView pickupHistoryList) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.titleBinding = titleBinding;
    this.pickupHistoryList = pickupHistoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; when attachToParent is
    // true, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.pickup_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so a failed lookup reports that name.
    String missingId;
    missingId: {
      missingId = "btnOrderCommit";
      Button commitButton = rootView.findViewById(R.id.btnOrderCommit);
      if (commitButton == null) {
        break missingId;
      }

      missingId = "llTitle";
      View titleView = rootView.findViewById(R.id.llTitle);
      if (titleView == null) {
        break missingId;
      }
      // The nested binding is created before rclPickupHistory is looked up, so any exception it
      // raises comes first.
      TopToolbarBinding titleBinding = TopToolbarBinding.bind(titleView);

      missingId = "rclPickupHistory";
      RecyclerView pickupHistoryList = rootView.findViewById(R.id.rclPickupHistory);
      if (pickupHistoryList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups pass.
      return new PickupHistoryBinding((RelativeLayout) rootView, commitButton, titleBinding,
          pickupHistoryList);
    }
    // Example: with the layout lacking btnOrderCommit, the first check breaks at once and the
    // message names btnOrderCommit, whatever else is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
