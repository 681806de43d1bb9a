/*
 * Binds the single TextView tvOrderInfo in the order_info layout, under a LinearLayout root.
 * inflate creates the root and passes it to bind, which returns the binding or throws if the text
 * view is absent.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class OrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderInfo;

  private OrderInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderInfo) {
    this.rootView = rootView;
    this.tvOrderInfo = tvOrderInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvOrderInfo";
      TextView tvOrderInfo = rootView.findViewById(R.id.tvOrderInfo);
      if (tvOrderInfo == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new OrderInfoBinding((LinearLayout) rootView, tvOrderInfo);
    }
    // Only one id is checked, so the message can only name tvOrderInfo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
