/*
 * Binds the order record layout: a frame, a swipe-refresh container and a RecyclerView. inflate
 * creates R.layout.order_record without attaching it, optionally adds it to the parent, and calls
 * bind. bind checks the three children in order and throws a NullPointerException naming the first
 * one missing; otherwise the constructor stores them.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class OrderRecordBinding implements ViewBinding {

  private final FrameLayout root;

  public final FrameLayout recordFrame;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView deliverList;

  private OrderRecordBinding(FrameLayout rootView, FrameLayout recordFrame,
      SwipeRefreshLayout refreshLayout, RecyclerView deliverList) {
    this.root = rootView;
    this.recordFrame = recordFrame;
    this.refreshLayout = refreshLayout;
    this.deliverList = deliverList;
  }

  public static OrderRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public static OrderRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_record, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderRecordBinding bind(View rootView) {
    // Each step records the name reported if its view turns out to be missing.
    String missingId;
    // Reported names are the resource ids; for example, a missing swipe container reports
    // "orderPaidSwipefrefresh", not the field name refreshLayout.
    missingId: {
      missingId = "flRecord";
      FrameLayout recordFrame = rootView.findViewById(R.id.flRecord);
      if (recordFrame == null) {
        break missingId;
      }
      missingId = "orderPaidSwipefrefresh";
      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.orderPaidSwipefrefresh);
      if (refreshLayout == null) {
        break missingId;
      }
      missingId = "ryOrderDetailDeliver";
      RecyclerView deliverList = rootView.findViewById(R.id.ryOrderDetailDeliver);
      if (deliverList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new OrderRecordBinding((FrameLayout) rootView, recordFrame, refreshLayout,
          deliverList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
