/*
 * Binds the target_sales layout to two fields: a LinearLayout found under id llTargetSalesRoot and
 * a RecyclerView found under rvSettingTarget. bind checks them in that order and throws a
 * NullPointerException naming the first missing id. Otherwise it casts the root to LinearLayout.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class TargetSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held apart from rootView, but findViewById also matches the view it is called on. If the top
   * element itself carries id llTargetSalesRoot, both fields refer to the same view.
   */
  @NonNull
  public final LinearLayout targetSalesRoot;

  @NonNull
  public final RecyclerView settingTargetList;

  private TargetSalesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout targetSalesRoot,
      @NonNull RecyclerView settingTargetList) {
    this.rootView = rootView;
    this.targetSalesRoot = targetSalesRoot;
    this.settingTargetList = settingTargetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.target_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetSalesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; missingId names the first one that is absent.
    String missingId;
    missingId: {
      missingId = "llTargetSalesRoot";
      LinearLayout targetSalesRoot = rootView.findViewById(R.id.llTargetSalesRoot);
      if (targetSalesRoot == null) {
        break missingId;
      }

      missingId = "rvSettingTarget";
      RecyclerView settingTargetList = rootView.findViewById(R.id.rvSettingTarget);
      if (settingTargetList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast to LinearLayout comes last.
      return new TargetSalesBinding((LinearLayout) rootView, targetSalesRoot, settingTargetList);
    }
    // For example, if only rvSettingTarget is absent, this reads "Missing required view with ID:
    // rvSettingTarget".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
