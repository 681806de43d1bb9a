/*
 * Gives typed access to the customer_fill layout, whose only bound child is a RecyclerView;
 * inflate builds the view tree and bind finds the list by ID, throwing if it is absent.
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

public final class CustomerFillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView customerFillList;

  private CustomerFillBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView customerFillList) {
    this.rootView = rootView;
    this.customerFillList = customerFillList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; attachment is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerFillBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so a failed lookup reports that name.
    String missingId;
    missingId: {
      missingId = "rvSettingCustomerFill";
      RecyclerView customerFillList = rootView.findViewById(R.id.rvSettingCustomerFill);
      if (customerFillList == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException; the list lookup runs
      // first, so a missing list is reported before a wrong root type.
      return new CustomerFillBinding((FrameLayout) rootView, customerFillList);
    }
    // Only one ID is checked, so this message can only name rvSettingCustomerFill.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
