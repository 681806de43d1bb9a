/*
 * Holds typed references to the four views of the customer_funnel layout so callers don't repeat
 * findViewById lookups. An instance comes from inflate, which builds the layout and then delegates
 * to bind, or from bind on a tree that is already inflated. bind resolves each view by ID and
 * fails on the first one missing. getRoot returns the outer FrameLayout.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class CustomerFunnelBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout linFunnel;

  public final TextView customerCountNumber;

  public final DropDownMenu dropDownMenu;

  public final LinearLayout rootLayout;

  private CustomerFunnelBinding(FrameLayout rootView, LinearLayout linFunnel,
      TextView customerCountNumber, DropDownMenu dropDownMenu, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.linFunnel = linFunnel;
    this.customerCountNumber = customerCountNumber;
    this.dropDownMenu = dropDownMenu;
    this.rootLayout = rootLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CustomerFunnelBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  public static CustomerFunnelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies LayoutParams and attachment happens
    // below; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.customer_funnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomerFunnelBinding bind(View rootView) {
    // Each required view is looked up in turn; the name of the first missing one goes into the error.
    String missingId;
    missingId: {
      missingId = "LinFunnnel";
      LinearLayout linFunnel = rootView.findViewById(R.id.LinFunnnel);
      if (linFunnel == null) {
        break missingId;
      }

      missingId = "customerCountnumber";
      TextView customerCountNumber = rootView.findViewById(R.id.customerCountnumber);
      if (customerCountNumber == null) {
        break missingId;
      }

      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      // The view with ID root is stored as rootLayout, which is separate from rootView, the whole
      // inflated tree passed in.
      missingId = "root";
      LinearLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new CustomerFunnelBinding((FrameLayout) rootView, linFunnel, customerCountNumber,
          dropDownMenu, root);
    }
    // Reached only through a break: when R.id.dropDownMenu is absent, the message ends in
    // "dropDownMenu" and the later root lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
