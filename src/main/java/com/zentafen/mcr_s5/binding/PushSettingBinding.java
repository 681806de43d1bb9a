/*
 * Binds the push_setting layout, whose root is a FrameLayout, to a LinearLayout and two
 * RecyclerViews. inflate makes the tree and bind checks the three children in order before
 * constructing. A missing child raises a NullPointerException that names it.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class PushSettingBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is the child with ID root, not the layout root. getRoot returns the enclosing FrameLayout
   * instead.
   */
  public final LinearLayout root;

  public final RecyclerView rvSettingPush;

  public final RecyclerView rvSettingPushTitle;

  private PushSettingBinding(FrameLayout rootView, LinearLayout root, RecyclerView rvSettingPush,
      RecyclerView rvSettingPushTitle) {
    this.rootView = rootView;
    this.root = root;
    this.rvSettingPush = rvSettingPush;
    this.rvSettingPushTitle = rvSettingPushTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PushSettingBinding inflate(LayoutInflater inflater) {
    // Returns the layout unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static PushSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the FrameLayout that bind casts. Attaching happens
    // afterwards and requires a parent.
    View view = inflater.inflate(R.layout.push_setting, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static PushSettingBinding bind(View rootView) {
    // Each lookup records its view name so a missing view can be reported below.
    int id;
    String missingId;
    missingId: {
      id = R.id.root;
      missingId = "root";
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rvSettingPush;
      missingId = "rvSettingPush";
      RecyclerView rvSettingPush = rootView.findViewById(id);
      if (rvSettingPush == null) {
        break missingId;
      }

      id = R.id.rvSettingPushTitle;
      missingId = "rvSettingPushTitle";
      RecyclerView rvSettingPushTitle = rootView.findViewById(id);
      if (rvSettingPushTitle == null) {
        break missingId;
      }

      // Both lists are RecyclerViews, so swapping these two arguments would compile and exchange
      // the fields.
      return new PushSettingBinding((FrameLayout) rootView, root, rvSettingPush, rvSettingPushTitle);
    }
    // Example: without rvSettingPushTitle, the message ends in "rvSettingPushTitle" once root and
    // rvSettingPush have been found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
