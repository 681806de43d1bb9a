/*
 * Binds the setting_application layout, a FrameLayout root holding one RecyclerView, through
 * inflate and then bind.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SettingApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSettingApplication;

  private SettingApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSettingApplication) {
    this.rootView = rootView;
    this.rvSettingApplication = rvSettingApplication;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the layout's own root; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.setting_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingApplicationBinding bind(@NonNull View rootView) {
    // With a single required view, bind throws directly instead of recording the id in a labeled
    // block.
    RecyclerView rvSettingApplication =
        (RecyclerView) rootView.findViewById(R.id.rvSettingApplication);
    if (rvSettingApplication == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("rvSettingApplication"));
    }
    // A root of any class other than FrameLayout throws ClassCastException here, after the lookup
    // has succeeded.
    return new SettingApplicationBinding((FrameLayout) rootView, rvSettingApplication);
  }
}
