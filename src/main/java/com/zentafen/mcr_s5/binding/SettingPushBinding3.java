/*
 * Binds the setting_push3 layout, rooted in a FrameLayout, to a LinearLayout and two
 * RecyclerViews. inflate hands the inflated root to bind. bind checks the three IDs in order and
 * throws NullPointerException naming the first missing one; otherwise all fields are non-null.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingPushBinding3 implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Found under ID root; since bind casts rootView to FrameLayout, a successful bind means this
   * LinearLayout is a different view.
   */
  public final LinearLayout rootLayout;

  public final RecyclerView pushList;

  public final RecyclerView pushTitleList;

  private SettingPushBinding3(FrameLayout rootView, LinearLayout rootLayout,
      RecyclerView pushList, RecyclerView pushTitleList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.pushList = pushList;
    this.pushTitleList = pushTitleList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SettingPushBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingPushBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.setting_push3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingPushBinding3 bind(View rootView) {
    // Each failed lookup records the missing view's name and leaves the block.
    String missingId;
    // A layout lacking only rvSettingPushTitle passes the first two checks and fails with "Missing
    // required view with ID: rvSettingPushTitle".
    missingId: {
      LinearLayout rootLayout;
      rootLayout = rootView.findViewById(R.id.root);
      if (rootLayout == null) {
        missingId = "root";
        break missingId;
      }

      RecyclerView pushList;
      pushList = rootView.findViewById(R.id.rvSettingPush);
      if (pushList == null) {
        missingId = "rvSettingPush";
        break missingId;
      }

      RecyclerView pushTitleList;
      pushTitleList = rootView.findViewById(R.id.rvSettingPushTitle);
      if (pushTitleList == null) {
        missingId = "rvSettingPushTitle";
        break missingId;
      }

      return new SettingPushBinding3((FrameLayout) rootView, rootLayout, pushList, pushTitleList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
