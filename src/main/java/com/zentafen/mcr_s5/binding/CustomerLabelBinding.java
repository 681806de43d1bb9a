/*
 * Binds the customer label screen, whose layout holds an included toolbar and a RecyclerView. bind
 * resolves the toolbar through TopToolbarBinding.bind, then the list, and throws a
 * NullPointerException naming the first missing view; the inflate overloads create the layout and
 * pass its root to bind.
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

public final class CustomerLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopToolbarBinding topBar;

  @NonNull
  public final RecyclerView labelRecycler;

  /**
   * Parameter names follow the layout ids while the fields are named topBar and labelRecycler; the
   * failure messages in bind use the id-based names.
   */
  private CustomerLabelBinding(@NonNull LinearLayout rootView, @NonNull TopToolbarBinding llTitle,
      @NonNull RecyclerView rvCustomerLable) {
    this.rootView = rootView;
    this.topBar = llTitle;
    this.labelRecycler = rvCustomerLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLabelBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is not found
    String missingId;
    missingId: {
      id = R.id.ll_title;
      missingId = "llTitle";
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The toolbar is bound before the list is searched, so a layout missing both fails on the
      // toolbar. A toolbar that lacks one of its own views fails inside TopToolbarBinding.bind.
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

      id = R.id.rv_customer_lable;
      missingId = "rvCustomerLable";
      RecyclerView rvCustomerLable = rootView.findViewById(id);
      if (rvCustomerLable == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new CustomerLabelBinding((LinearLayout) rootView, binding_llTitle, rvCustomerLable);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
