/*
 * Binds a ConstraintLayout-rooted item view to six child views and exposes them through fifteen
 * public fields, several of which are aliases of the same view. Only bind is offered, so callers
 * inflate the item themselves and pass the root in. bind looks up the six ids in order and throws
 * a NullPointerException naming the first missing one.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ShoppingItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * buyButton, btnPlaceOrder and btnAddShoppingCar all hold the one Button from
     * btnAutoDetailsBuy, so a listener or text set through any of them applies to all three.
     */
    public final Button buyButton;
    public final Button btnPlaceOrder;
    public final Button btnAddShoppingCar;

    /**
     * ivShoppingCart, carImage and ivShoppingCar all hold the ImageView from ivShoppingSales.
     */
    public final ImageView ivShoppingCart;
    public final ImageView carImage;
    public final ImageView ivShoppingCar;

    /**
     * bottomLeftLayout, rlShoppingCar and rlShoppingCart are the same RelativeLayout, read from
     * llBottomLeft.
     */
    public final RelativeLayout bottomLeftLayout;
    public final RelativeLayout rlShoppingCar;
    public final RelativeLayout rlShoppingCart;

    public final TextView carCountText;
    public final TextView tvShoppingCarCount;

    public final TextView tvShoppingCarPrice;

    /**
     * prePriceText, tvShoppingCarDiscount and tvShoppingCarReduce share the TextView from
     * tvShoppingPrePrice. tvShoppingCarPrice alone holds the view from tvShoppingCarPrice.
     */
    public final TextView prePriceText;
    public final TextView tvShoppingCarDiscount;
    public final TextView tvShoppingCarReduce;

    /**
     * Receives six views and fans them out to fifteen fields, writing each parameter into every
     * field that aliases it.
     */
    private ShoppingItemBinding(ConstraintLayout rootView, Button buyButton, ImageView salesImage,
            RelativeLayout bottomLeftLayout, TextView carCountText, TextView carPriceText,
            TextView prePriceText) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.ivShoppingCart = salesImage;
        this.bottomLeftLayout = bottomLeftLayout;
        this.carCountText = carCountText;
        this.tvShoppingCarPrice = carPriceText;
        this.prePriceText = prePriceText;
        this.rlShoppingCart = bottomLeftLayout;
        this.rlShoppingCar = bottomLeftLayout;
        this.btnAddShoppingCar = buyButton;
        this.btnPlaceOrder = buyButton;
        this.tvShoppingCarCount = carCountText;
        this.tvShoppingCarReduce = prePriceText;
        this.tvShoppingCarDiscount = prePriceText;
        this.ivShoppingCar = salesImage;
        this.carImage = salesImage;
    }

    /**
     * No inflate overload exists, so the view must be inflated by the caller. Its root must be a
     * ConstraintLayout, or the cast at construction throws ClassCastException.
     */
    public static ShoppingItemBinding bind(View view) {
        // Each lookup records its view name first so that a missing view can be reported.
        String missingId;
        missingId = "btnAutoDetailsBuy";
        Button buyButton = view.findViewById(R.id.btnAutoDetailsBuy);
        if (buyButton != null) {
            missingId = "ivShoppingSales";
            ImageView salesImage = view.findViewById(R.id.ivShoppingSales);
            if (salesImage != null) {
                missingId = "llBottomLeft";
                RelativeLayout bottomLeftLayout = view.findViewById(R.id.llBottomLeft);
                if (bottomLeftLayout != null) {
                    missingId = "tvShoppingCarCount";
                    TextView carCountText = view.findViewById(R.id.tvShoppingCarCount);
                    if (carCountText != null) {
                        missingId = "tvShoppingCarPrice";
                        TextView carPriceText = view.findViewById(R.id.tvShoppingCarPrice);
                        if (carPriceText != null) {
                            missingId = "tvShoppingPrePrice";
                            TextView prePriceText = view.findViewById(R.id.tvShoppingPrePrice);
                            if (prePriceText != null) {
                                // Reached only when all six lookups succeed.
                                return new ShoppingItemBinding((ConstraintLayout) view, buyButton, salesImage, bottomLeftLayout, carCountText, carPriceText, prePriceText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
