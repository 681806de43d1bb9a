/*
 * Binds the label settings layout: a submit button, a toolbar container wrapped in its own
 * binding, and a RecyclerView. inflate creates R.layout.setting_label unattached, optionally adds
 * it to the parent, and calls bind, which stops at the first missing view with a
 * NullPointerException naming it.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingLabelBinding implements ViewBinding {

  private final LinearLayout root;

  public final Button btnSubmit;

  public final TopToolbarBinding titleBar;

  public final RecyclerView labelList;

  private SettingLabelBinding(LinearLayout rootView, Button btnSubmit,
      TopToolbarBinding titleBar, RecyclerView labelList) {
    this.root = rootView;
    this.btnSubmit = btnSubmit;
    this.titleBar = titleBar;
    this.labelList = labelList;
  }

  public static SettingLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public static SettingLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingLabelBinding bind(View rootView) {
    // Each step records the name reported if its view turns out to be missing.
    String missingId;
    missingId: {
      // The message uses the resource id btnLableSubmit, while the field is btnSubmit.
      missingId = "btnLableSubmit";
      Button btnSubmit = rootView.findViewById(R.id.btnLableSubmit);
      if (btnSubmit == null) {
        break missingId;
      }
      missingId = "llTitle";
      View llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }
      // Wrapped right after its null check and before the list lookup, so it is built even if the
      // list then turns out to be missing.
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);
      missingId = "rvSettingLabel";
      RecyclerView labelList = rootView.findViewById(R.id.rvSettingLabel);
      if (labelList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new SettingLabelBinding((LinearLayout) rootView, btnSubmit, binding_llTitle,
          labelList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
