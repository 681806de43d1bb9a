/*
 * Binds the three views of the order_record2 layout (a FrameLayout, a SwipeRefreshLayout and a
 * RecyclerView) to final fields once, so later code reads them directly. inflate builds the tree,
 * attaches it to the parent only on request, then passes it to bind. bind looks each ID up in a
 * fixed order and throws, naming the first one that is absent.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class OrderRecordBinding2 implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout recordFrame;

  public final SwipeRefreshLayout orderPaidSwipefrefresh;

  public final RecyclerView recordList;

  private OrderRecordBinding2(FrameLayout rootView, FrameLayout recordFrame,
      SwipeRefreshLayout orderPaidSwipeRefresh, RecyclerView recordList) {
    this.rootView = rootView;
    this.recordFrame = recordFrame;
    this.orderPaidSwipefrefresh = orderPaidSwipeRefresh;
    this.recordList = recordList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrderRecordBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderRecordBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached and added by hand, because inflate with attachToRoot true
    // would return the parent, and bind must receive this layout's own root.
    View root = inflater.inflate(R.layout.order_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderRecordBinding2 bind(View rootView) {
    // Each required view is looked up in turn; the name of the first missing one goes into the error.
    String missingId;
    missingId: {
      // The error string is the camel-case form of the ID, so a missing R.id.fl_record yields
      // "Missing required view with ID: flRecord".
      missingId = "flRecord";
      FrameLayout recordFrame = rootView.findViewById(R.id.fl_record);
      if (recordFrame == null) {
        break missingId;
      }

      missingId = "orderPaidSwipefrefresh";
      SwipeRefreshLayout orderPaidSwipeRefresh = rootView.findViewById(R.id.order_paid_swipefrefresh);
      if (orderPaidSwipeRefresh == null) {
        break missingId;
      }

      missingId = "ryOrderDetailRecord";
      RecyclerView recordList = rootView.findViewById(R.id.ry_order_detail_record);
      if (recordList == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root must be a FrameLayout or
      // the cast throws.
      return new OrderRecordBinding2((FrameLayout) rootView, recordFrame, orderPaidSwipeRefresh,
          recordList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
