/*
 * Binds the receipt2 layout, a RelativeLayout root that includes a toolbar, a tab bar and a
 * NoPreloadViewPager, exposing the pager as a public field. bind requires all three views,
 * building a TopToolbarBinding and a TabBarBinding from the two included ones before the pager is
 * looked up, and throws a NullPointerException naming the first one missing.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ReceiptBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NoPreloadViewPager viewPagerReceipt;

    private ReceiptBinding2(@NonNull RelativeLayout rootView, @NonNull TopToolbarBinding lineTitle,
            @NonNull TabBarBinding tabReceipt, @NonNull NoPreloadViewPager viewPagerReceipt) {
        this.rootView = rootView;
        this.viewPagerReceipt = viewPagerReceipt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes get no LayoutParams and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root for bind; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.receipt2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptBinding2 bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its field name.
        int id;
        String missingName;
        // A missing view breaks to the throw; e.g. no tab_receipt gives Missing required view with
        // ID: tabReceipt, after the toolbar has already been bound.
        missingId: {
            id = R.id.line_title;
            View lineTitle = rootView.findViewById(id);
            if (lineTitle == null) {
                missingName = "lineTitle";
                break missingId;
            }
            TopToolbarBinding binding_lineTitle = TopToolbarBinding.bind(lineTitle);

            id = R.id.tab_receipt;
            View tabReceipt = rootView.findViewById(id);
            if (tabReceipt == null) {
                missingName = "tabReceipt";
                break missingId;
            }
            TabBarBinding binding_tabReceipt = TabBarBinding.bind(tabReceipt);

            id = R.id.view_pager_receipt;
            NoPreloadViewPager viewPagerReceipt = rootView.findViewById(id);
            if (viewPagerReceipt == null) {
                missingName = "viewPagerReceipt";
                break missingId;
            }

            // The RelativeLayout cast runs after all lookups succeed; another root type throws
            // ClassCastException here.
            return new ReceiptBinding2((RelativeLayout) rootView, binding_lineTitle,
                    binding_tabReceipt, viewPagerReceipt);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
