/*
 * Inflates or wraps the order_detail layout and exposes eight child views, including a
 * NoPreloadViewPager, as final fields. Callers go through inflate, which builds the tree and
 * optionally attaches it, or straight to bind for a tree they already hold. bind checks each ID in
 * turn and throws at the first absent one. Otherwise it builds the binding around a root that must
 * be a FrameLayout.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

public final class OrderDetailBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * Found under the capitalised ID LinRight. When absent, it is reported by that exact spelling.
     */
    public final LinearLayout linRight;

    public final LinearLayout customerLineBack;

    public final LinearLayout customerTitle;

    public final EditText etSearch;

    public final FrameLayout flSearch;

    public final ImageView ivRightIcon;

    public final LinearLayout llCustomerRoot;

    /**
     * Found under mvpOrderDetail. bind checks only that the view exists and is assignable to
     * NoPreloadViewPager.
     */
    public final NoPreloadViewPager pager;

    private OrderDetailBinding(FrameLayout rootView, LinearLayout linRight,
            LinearLayout customerLineBack, LinearLayout customerTitle, EditText etSearch,
            FrameLayout flSearch, ImageView ivRightIcon, LinearLayout llCustomerRoot,
            NoPreloadViewPager pager) {
        this.root = rootView;
        this.linRight = linRight;
        this.customerLineBack = customerLineBack;
        this.customerTitle = customerTitle;
        this.etSearch = etSearch;
        this.flSearch = flSearch;
        this.ivRightIcon = ivRightIcon;
        this.llCustomerRoot = llCustomerRoot;
        this.pager = pager;
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, because parent.addView is called
     * directly.
     */
    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind follows the attach, so a missing ID throws after the root is already in parent.
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Searches rootView and its descendants. The first missing ID in this order ends the lookups
     * and is named in the thrown NullPointerException.
     */
    public static OrderDetailBinding bind(View rootView) {
        String missingId;
        missingId: {
        LinearLayout linRight = rootView.findViewById(com.zentafen.mcr_s5.R.id.LinRight);
        if (linRight == null) {
            missingId = "LinRight";
            break missingId;
        }
        LinearLayout customerLineBack = rootView.findViewById(com.zentafen.mcr_s5.R.id.customerLineBack);
        if (customerLineBack == null) {
            missingId = "customerLineBack";
            break missingId;
        }
        LinearLayout customerTitle = rootView.findViewById(com.zentafen.mcr_s5.R.id.customerTitle);
        if (customerTitle == null) {
            missingId = "customerTitle";
            break missingId;
        }
        EditText etSearch = rootView.findViewById(com.zentafen.mcr_s5.R.id.etSearch);
        if (etSearch == null) {
            missingId = "etSearch";
            break missingId;
        }
        FrameLayout flSearch = rootView.findViewById(com.zentafen.mcr_s5.R.id.flSearch);
        if (flSearch == null) {
            missingId = "flSearch";
            break missingId;
        }
        ImageView ivRightIcon = rootView.findViewById(com.zentafen.mcr_s5.R.id.ivRightIcon);
        if (ivRightIcon == null) {
            missingId = "ivRightIcon";
            break missingId;
        }
        LinearLayout llCustomerRoot = rootView.findViewById(com.zentafen.mcr_s5.R.id.llCustomerRoot);
        if (llCustomerRoot == null) {
            missingId = "llCustomerRoot";
            break missingId;
        }
        NoPreloadViewPager pager = rootView.findViewById(com.zentafen.mcr_s5.R.id.mvpOrderDetail);
        if (pager == null) {
            missingId = "mvpOrderDetail";
            break missingId;
        }
        // Reached only when all eight lookups succeeded. The cast fails with ClassCastException if
        // the root is not a FrameLayout.
        return new OrderDetailBinding((FrameLayout) rootView, linRight, customerLineBack, customerTitle, etSearch, flSearch, ivRightIcon, llCustomerRoot, pager);
        }
        // For example, a tree without flSearch yields "Missing required view with ID: flSearch".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
