/*
 * Gives typed access to a selector layout with a center container, a RadioGroup and five
 * RadioButtons. inflate builds the layout and passes its root to bind, which resolves each view in
 * order and throws a NullPointerException naming the first absent one. The five buttons are stored
 * under numbered names, while their layout ids are descriptive.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * rbScanBottom1 to rbScanBottom5 come from the ids vin_search, card_search, des_search,
   * scan_merge and scan_search, in that order; code that reads these fields relies on this
   * mapping.
   */
  @NonNull
  public final RadioButton rbScanBottom1;

  @NonNull
  public final RadioButton rbScanBottom2;

  @NonNull
  public final RadioButton rbScanBottom3;

  @NonNull
  public final RadioButton rbScanBottom4;

  @NonNull
  public final RadioButton rbScanBottom5;

  /**
   * Holds the rb_selector_app_main_rg group. Check-change callbacks on a RadioGroup report view
   * ids, so a listener sees R.id.card_search, not the name rbScanBottom2.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The five RadioButton parameters are positional, so swapping two in the call from bind compiles
   * but changes which id each numbered field refers to.
   */
  private SelectorBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCenter,
      @NonNull RadioButton rbScanBottom1, @NonNull RadioButton rbScanBottom2,
      @NonNull RadioButton rbScanBottom3, @NonNull RadioButton rbScanBottom4,
      @NonNull RadioButton rbScanBottom5, @NonNull RadioGroup rbSelectorAppMainRg) {
    this.rootView = rootView;
    this.llCenter = llCenter;
    this.rbScanBottom1 = rbScanBottom1;
    this.rbScanBottom2 = rbScanBottom2;
    this.rbScanBottom3 = rbScanBottom3;
    this.rbScanBottom4 = rbScanBottom4;
    this.rbScanBottom5 = rbScanBottom5;
    this.radioGroup = rbSelectorAppMainRg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is not found
    String missingId;
    missingId: {
      id = R.id.ll_center;
      missingId = "llCenter";
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      // A failure here reports rbScanBottom1 rather than the id vin_search; use the mapping above
      // to find the view in the layout.
      id = R.id.vin_search;
      missingId = "rbScanBottom1";
      RadioButton rbScanBottom1 = rootView.findViewById(id);
      if (rbScanBottom1 == null) {
        break missingId;
      }

      id = R.id.card_search;
      missingId = "rbScanBottom2";
      RadioButton rbScanBottom2 = rootView.findViewById(id);
      if (rbScanBottom2 == null) {
        break missingId;
      }

      id = R.id.des_search;
      missingId = "rbScanBottom3";
      RadioButton rbScanBottom3 = rootView.findViewById(id);
      if (rbScanBottom3 == null) {
        break missingId;
      }

      id = R.id.scan_merge;
      missingId = "rbScanBottom4";
      RadioButton rbScanBottom4 = rootView.findViewById(id);
      if (rbScanBottom4 == null) {
        break missingId;
      }

      id = R.id.scan_search;
      missingId = "rbScanBottom5";
      RadioButton rbScanBottom5 = rootView.findViewById(id);
      if (rbScanBottom5 == null) {
        break missingId;
      }

      id = R.id.rb_selector_app_main_rg;
      // Reported as rbSelectorAppMainRg on failure, though callers read it as radioGroup.
      missingId = "rbSelectorAppMainRg";
      RadioGroup rbSelectorAppMainRg = rootView.findViewById(id);
      if (rbSelectorAppMainRg == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new SelectorBinding((RelativeLayout) rootView, llCenter, rbScanBottom1, rbScanBottom2,
          rbScanBottom3, rbScanBottom4, rbScanBottom5, rbSelectorAppMainRg);
    }
    // Reached only by a break, so missingId names the first view not found, e.g. "Missing required
    // view with ID: rbScanBottom4" when scan_merge is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
