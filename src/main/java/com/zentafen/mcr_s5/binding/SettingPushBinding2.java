/*
 * Binds the setting_push2 layout: a LinearLayout root holding a title area, wrapped in a nested
 * TopToolbarBinding, and a RecyclerView. inflate creates the tree and then calls bind. bind
 * resolves the two IDs in order and throws on the first one missing.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * @desc: 消息设置数据绑定
 */
public final class SettingPushBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final TopToolbarBinding titleBinding;

  public final RecyclerView settingPushRecycler;

  private SettingPushBinding2(LinearLayout rootView, TopToolbarBinding titleBinding,
      RecyclerView settingPushRecycler) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.settingPushRecycler = settingPushRecycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingPushBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingPushBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout parameters only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_push2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingPushBinding2 bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID name.
    String missingId;
    missingId: {
      missingId = "llTitle";
      View titleView = rootView.findViewById(R.id.llTitle);
      if (titleView == null) {
        break missingId;
      }
      // The nested bind runs before rvSettingPush is checked, so anything it raises comes ahead of
      // a missing list view.
      TopToolbarBinding titleBinding = TopToolbarBinding.bind(titleView);

      missingId = "rvSettingPush";
      RecyclerView settingPushRecycler = rootView.findViewById(R.id.rvSettingPush);
      if (settingPushRecycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the root to be a LinearLayout.
      return new SettingPushBinding2((LinearLayout) rootView, titleBinding, settingPushRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
