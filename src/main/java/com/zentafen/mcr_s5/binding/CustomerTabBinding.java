/*
 * Exposes the thirteen required children of the customer_tab layout as final fields: title bar
 * pieces, a RadioGroup with four RadioButtons and a NoPreloadViewPager. inflate builds the tree
 * without attaching it and optionally adds it to a parent. bind then resolves each id in
 * declaration order and throws a NullPointerException naming the first one not found. Otherwise it
 * casts the root to FrameLayout and builds the instance. Field names here match their resource
 * ids, so the error text names the field directly.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

public final class CustomerTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The capitalised name is the id itself, R.id.LinRight, used unchanged for the field and the
   * error text.
   */
  @NonNull
  public final LinearLayout LinRight;

  @NonNull
  public final LinearLayout customerLineBack;

  @NonNull
  public final LinearLayout customerTitle;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llCustomerRoot;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Typed as NoPreloadViewPager, so the view under id mvpOrderDetail must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoPreloadViewPager mvpOrderDetail;

  /**
   * rbTab0 to rbTab3 and rgTab are each looked up from the whole root. bind does not check that
   * the buttons are children of rgTab.
   */
  @NonNull
  public final RadioButton rbTab0;

  @NonNull
  public final RadioButton rbTab1;

  @NonNull
  public final RadioButton rbTab2;

  @NonNull
  public final RadioButton rbTab3;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with arguments in exactly this order. Swapping two of the same-typed
   * RadioButton or LinearLayout arguments would compile but mislabel the fields.
   */
  private CustomerTabBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout LinRight,
      @NonNull LinearLayout customerLineBack, @NonNull LinearLayout customerTitle,
      @NonNull ImageView ivRightIcon, @NonNull LinearLayout llCustomerRoot,
      @NonNull LinearLayout llTab, @NonNull NoPreloadViewPager mvpOrderDetail,
      @NonNull RadioButton rbTab0, @NonNull RadioButton rbTab1, @NonNull RadioButton rbTab2,
      @NonNull RadioButton rbTab3, @NonNull RadioGroup rgTab, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LinRight = LinRight;
    this.customerLineBack = customerLineBack;
    this.customerTitle = customerTitle;
    this.ivRightIcon = ivRightIcon;
    this.llCustomerRoot = llCustomerRoot;
    this.llTab = llTab;
    this.mvpOrderDetail = mvpOrderDetail;
    this.rbTab0 = rbTab0;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rgTab = rgTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the call returns the layout's own root
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.customer_tab, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; missingId names the first one that is absent.
    String missingId;
    // A failed lookup breaks to the throw after this block; success runs to the constructor call.
    missingId: {
      missingId = "LinRight";
      LinearLayout LinRight = rootView.findViewById(R.id.LinRight);
      if (LinRight == null) {
        break missingId;
      }

      missingId = "customerLineBack";
      LinearLayout customerLineBack = rootView.findViewById(R.id.customerLineBack);
      if (customerLineBack == null) {
        break missingId;
      }

      missingId = "customerTitle";
      LinearLayout customerTitle = rootView.findViewById(R.id.customerTitle);
      if (customerTitle == null) {
        break missingId;
      }

      missingId = "ivRightIcon";
      ImageView ivRightIcon = rootView.findViewById(R.id.ivRightIcon);
      if (ivRightIcon == null) {
        break missingId;
      }

      missingId = "llCustomerRoot";
      LinearLayout llCustomerRoot = rootView.findViewById(R.id.llCustomerRoot);
      if (llCustomerRoot == null) {
        break missingId;
      }

      missingId = "llTab";
      LinearLayout llTab = rootView.findViewById(R.id.llTab);
      if (llTab == null) {
        break missingId;
      }

      missingId = "mvpOrderDetail";
      NoPreloadViewPager mvpOrderDetail = rootView.findViewById(R.id.mvpOrderDetail);
      if (mvpOrderDetail == null) {
        break missingId;
      }

      missingId = "rbTab0";
      RadioButton rbTab0 = rootView.findViewById(R.id.rbTab0);
      if (rbTab0 == null) {
        break missingId;
      }

      missingId = "rbTab1";
      RadioButton rbTab1 = rootView.findViewById(R.id.rbTab1);
      if (rbTab1 == null) {
        break missingId;
      }

      missingId = "rbTab2";
      RadioButton rbTab2 = rootView.findViewById(R.id.rbTab2);
      if (rbTab2 == null) {
        break missingId;
      }

      missingId = "rbTab3";
      RadioButton rbTab3 = rootView.findViewById(R.id.rbTab3);
      if (rbTab3 == null) {
        break missingId;
      }

      missingId = "rgTab";
      RadioGroup rgTab = rootView.findViewById(R.id.rgTab);
      if (rgTab == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after all thirteen children were found.
      return new CustomerTabBinding((FrameLayout) rootView, LinRight, customerLineBack,
          customerTitle, ivRightIcon, llCustomerRoot, llTab, mvpOrderDetail, rbTab0, rbTab1,
          rbTab2, rbTab3, rgTab, tvTitle);
    }
    // The message names the first missing id in lookup order. With only rbTab3 absent it reads
    // "Missing required view with ID: rbTab3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
