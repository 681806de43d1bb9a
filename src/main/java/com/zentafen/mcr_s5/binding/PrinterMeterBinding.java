/*
 * Builds or wraps a view tree from R.layout.printer_meter whose root is a LinearLayout. It holds
 * an add image, a RecyclerView list, a SwipeRefreshLayout and a nested TopToolbarBinding for the
 * title area. inflate creates the tree, attaches it by hand if asked and delegates to bind. bind
 * checks each ID in turn, wraps the title view in its own binding partway through, and throws
 * naming the first absent ID.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class PrinterMeterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView addPrinterImage;

  /**
   * Holds a nested binding for the llTitle view rather than the view itself, so the title's
   * children are reached through this object.
   */
  public final TopToolbarBinding titleBinding;

  public final RecyclerView printerMeterList;

  public final SwipeRefreshLayout swipePrinterMeter;

  private PrinterMeterBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPrinterImage,
      @NonNull TopToolbarBinding titleBinding, @NonNull RecyclerView printerMeterList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addPrinterImage = addPrinterImage;
    this.titleBinding = titleBinding;
    this.printerMeterList = printerMeterList;
    this.swipePrinterMeter = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.printer_meter, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterMeterBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the error.
    String missingName;
    missingId: {
      missingName = "ivAddPrinter";
      ImageView addPrinterImage = rootView.findViewById(R.id.ivAddPrinter);
      if (addPrinterImage == null) {
        break missingId;
      }

      missingName = "llTitle";
      // llTitle is fetched as a plain View because its children are bound by
      // TopToolbarBinding.bind. This null check guards that call.
      View titleBinding = rootView.findViewById(R.id.llTitle);
      if (titleBinding == null) {
        break missingId;
      }
      // The nested bind runs before lvPrinterMeter and swipePrinterMeter are looked up, so if it
      // throws, those later IDs are never checked.
      TopToolbarBinding binding_titleBinding = TopToolbarBinding.bind(titleBinding);

      missingName = "lvPrinterMeter";
      RecyclerView printerMeterList = rootView.findViewById(R.id.lvPrinterMeter);
      if (printerMeterList == null) {
        break missingId;
      }

      missingName = "swipePrinterMeter";
      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.swipePrinterMeter);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. Any other root class throws ClassCastException here, after
      // every lookup has passed.
      return new PrinterMeterBinding((LinearLayout) rootView, addPrinterImage, binding_titleBinding,
          printerMeterList, refreshLayout);
    }
    // Reached only via break, so missingName names the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
