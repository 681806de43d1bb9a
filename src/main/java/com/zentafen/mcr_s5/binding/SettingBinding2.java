/*
 * Binds the setting2 layout, requiring its RecyclerView rvSetting and also picking up a title
 * TextView from the same tree. bind checks only the RecyclerView and throws if it is absent. The
 * constructor then does its own lookup for the title.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SettingBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSetting;
  /**
   * Not marked NonNull and not checked in bind, so it holds null when the layout has no view with
   * the headtoolbar_title id.
   */
  public final TextView headtoolbarTitle;

  private SettingBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSetting) {
    this.rootView = rootView;
    this.rvSetting = rvSetting;
    // This lookup searches the root's whole subtree each time a binding is built. Since the
    // constructor is private, it runs only through bind.
    this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding2 bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "rvSetting";
      RecyclerView rvSetting = rootView.findViewById(R.id.rvSetting);
      if (rvSetting == null) {
        break missingId;
      }

      // Only rvSetting is verified before the root is cast to LinearLayout.
      return new SettingBinding2((LinearLayout) rootView, rvSetting);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
