/*
 * Holds references to a bottom purchase bar with a ConstraintLayout root: a buy button, a
 * RelativeLayout container and two price labels. Only bind is provided, so callers pass an already
 * inflated view. It looks up the children in order and throws on the first one missing.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ShoppingBuyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnAutoDetailsBuy;

    public final RelativeLayout llBottomLeft;

    public final TextView tvShoppingCarPrice;

    public final TextView tvShoppingPrePrice;

    private ShoppingBuyBinding(final ConstraintLayout rootView, final Button btnAutoDetailsBuy, final RelativeLayout llBottomLeft, final TextView tvShoppingCarPrice, final TextView tvShoppingPrePrice) {
        this.rootView = rootView;
        this.btnAutoDetailsBuy = btnAutoDetailsBuy;
        this.llBottomLeft = llBottomLeft;
        this.tvShoppingCarPrice = tvShoppingCarPrice;
        this.tvShoppingPrePrice = tvShoppingPrePrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this .rootView;
    }

    /**
     * The order is btnAutoDetailsBuy, llBottomLeft, tvShoppingCarPrice, tvShoppingPrePrice. Only
     * the first missing one is named, and each typed lookup throws ClassCastException if its view
     * is of another class.
     */
    public static ShoppingBuyBinding bind(final View rootView) {
        String missingId;
        final Button btnAutoDetailsBuy = rootView.findViewById(R.id.btnAutoDetailsBuy);
        if (btnAutoDetailsBuy == null) {
            missingId = "btnAutoDetailsBuy";
        }
        else {
            final RelativeLayout llBottomLeft = rootView.findViewById(R.id.llBottomLeft);
            if (llBottomLeft == null) {
                missingId = "llBottomLeft";
            }
            else {
                final TextView tvShoppingCarPrice = rootView.findViewById(R.id.tvShoppingCarPrice);
                if (tvShoppingCarPrice == null) {
                    missingId = "tvShoppingCarPrice";
                }
                else {
                    final TextView tvShoppingPrePrice = rootView.findViewById(R.id.tvShoppingPrePrice);
                    if (tvShoppingPrePrice != null) {
                        // rootView must be a ConstraintLayout or this cast throws, even when all
                        // four children were found.
                        return new ShoppingBuyBinding((ConstraintLayout)rootView, btnAutoDetailsBuy, llBottomLeft, tvShoppingCarPrice, tvShoppingPrePrice);
                    }
                    missingId = "tvShoppingPrePrice";
                }
            }
        }
        // The message ends with the missing ID, for example "Missing required view with ID:
        // llBottomLeft".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
