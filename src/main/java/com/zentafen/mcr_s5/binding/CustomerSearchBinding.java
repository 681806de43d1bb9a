/*
 * Binds the customer_search layout, whose root is a FrameLayout, to eight child views, among them
 * a search field and a NoPreloadViewPager. inflate makes the root and delegates to bind, which
 * finds each child in order and constructs the binding only if none is missing. An absent child
 * ends the search with a NullPointerException that names it. Every field of a returned binding is
 * therefore non-null.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

public final class CustomerSearchBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The field keeps the resource's own capitalised name rather than a lower-camel form.
   */
  public final LinearLayout LinRight;

  public final LinearLayout customerLineBack;

  public final LinearLayout customerTitle;

  public final EditText etSearch;

  /**
   * A FrameLayout nested inside the FrameLayout root. The root is reached through getRoot, not
   * this field.
   */
  public final FrameLayout flSearch;

  public final ImageView ivRightIcon;

  public final LinearLayout llCustomerRoot;

  public final NoPreloadViewPager mvpOrderDetail;

  private CustomerSearchBinding(FrameLayout rootView, LinearLayout LinRight,
      LinearLayout customerLineBack, LinearLayout customerTitle, EditText etSearch,
      FrameLayout flSearch, ImageView ivRightIcon, LinearLayout llCustomerRoot,
      NoPreloadViewPager mvpOrderDetail) {
    this.rootView = rootView;
    this.LinRight = LinRight;
    this.customerLineBack = customerLineBack;
    this.customerTitle = customerTitle;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivRightIcon = ivRightIcon;
    this.llCustomerRoot = llCustomerRoot;
    this.mvpOrderDetail = mvpOrderDetail;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CustomerSearchBinding inflate(LayoutInflater inflater) {
    // Detached inflate: there is no parent, so the caller must add the root and supply layout
    // params.
    return inflate(inflater, null, false);
  }

  public static CustomerSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the root that bind casts. Manual
    // attachment follows and needs a non-null parent.
    View view = inflater.inflate(R.layout.customer_search, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static CustomerSearchBinding bind(View rootView) {
    // Each lookup records its view name so a missing view can be reported below.
    int id;
    String missingId;
    missingId: {
      id = R.id.LinRight;
      missingId = "LinRight";
      LinearLayout LinRight = rootView.findViewById(id);
      if (LinRight == null) {
        break missingId;
      }

      // This resource ID mixes camel case and an underscore, but the name reported on failure is
      // "customerLineBack".
      id = R.id.customerLine_back;
      missingId = "customerLineBack";
      LinearLayout customerLineBack = rootView.findViewById(id);
      if (customerLineBack == null) {
        break missingId;
      }

      id = R.id.customer_title;
      missingId = "customerTitle";
      LinearLayout customerTitle = rootView.findViewById(id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      missingId = "etSearch";
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      missingId = "flSearch";
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      missingId = "ivRightIcon";
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_customer_root;
      missingId = "llCustomerRoot";
      LinearLayout llCustomerRoot = rootView.findViewById(id);
      if (llCustomerRoot == null) {
        break missingId;
      }

      id = R.id.mvp_order_detail;
      missingId = "mvpOrderDetail";
      // findViewById returns the generic type, so a view under this ID that is not a
      // NoPreloadViewPager causes a ClassCastException at this assignment.
      NoPreloadViewPager mvpOrderDetail = rootView.findViewById(id);
      if (mvpOrderDetail == null) {
        break missingId;
      }

      // Argument order must follow the constructor. The four LinearLayouts are interchangeable to
      // the compiler, so a swap goes unnoticed until runtime.
      return new CustomerSearchBinding((FrameLayout) rootView, LinRight, customerLineBack,
          customerTitle, etSearch, flSearch, ivRightIcon, llCustomerRoot, mvpOrderDetail);
    }
    // For example, a layout missing et_search finds LinRight, customerLine_back and
    // customer_title, then throws with "etSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
