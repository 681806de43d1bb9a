/*
 * Binds the stock layout, rooted in a LinearLayout, to a nested TopToolbarBinding for the title
 * bar and a RecyclerView. bind finds llTitle, passes it to TopToolbarBinding.bind, then looks up
 * rclStock. It throws NullPointerException with the first missing ID.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class StockBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding built from the llTitle view rather than that view itself.
   */
  public final TopToolbarBinding title;

  public final RecyclerView stockList;

  private StockBinding(LinearLayout rootView, TopToolbarBinding title,
      RecyclerView stockList) {
    this.rootView = rootView;
    this.title = title;
    this.stockList = stockList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StockBinding bind(View rootView) {
    // Each failed lookup records the missing view's name and leaves the block.
    String missingId;
    missingId: {
      View title;
      title = rootView.findViewById(R.id.llTitle);
      TopToolbarBinding titleBinding;
      if (title == null) {
        missingId = "llTitle";
        break missingId;
      }

      // Runs before rclStock is checked, so a missing list is reported only after the toolbar
      // binding has been built and then discarded.
      titleBinding = TopToolbarBinding.bind(title);
      RecyclerView stockList;
      stockList = rootView.findViewById(R.id.rclStock);
      if (stockList == null) {
        missingId = "rclStock";
        break missingId;
      }

      return new StockBinding((LinearLayout) rootView, titleBinding, stockList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
