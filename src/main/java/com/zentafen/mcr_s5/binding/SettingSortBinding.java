/*
 * Binds the setting_sort layout, whose one required child is the RecyclerView at
 * rv_setting_customer_sort, under a FrameLayout root that getRoot returns.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SettingSortBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView settingSortList;

    private SettingSortBinding(@NonNull FrameLayout rootView,
                               @NonNull RecyclerView settingSortList) {
        this.rootView = rootView;
        this.settingSortList = settingSortList;
    }

    @NonNull
    public static SettingSortBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull
    public static SettingSortBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated without attaching so the layout root, not parent, is returned; parent must be
        // non-null if attachToParent is true.
        View view = inflater.inflate(R.layout.setting_sort, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static SettingSortBinding bind(@NonNull View root) {
        RecyclerView settingSortList = root.findViewById(R.id.rv_setting_customer_sort);
        // A missing list throws at once with the message ending in rvSettingCustomerSort, so no
        // binding is created.
        if (settingSortList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rvSettingCustomerSort"));
        }
        // root must be a FrameLayout, or this cast throws ClassCastException.
        return new SettingSortBinding((FrameLayout) root, settingSortList);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() { return rootView; }
}
