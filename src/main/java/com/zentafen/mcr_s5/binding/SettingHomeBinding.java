/*
 * Binds the setting_home layout: a FrameLayout root with a toolbar section, an inner LinearLayout
 * and a RecyclerView. bind checks ll_title, then root, then rv_setting_home, and stops at the
 * first absent one with a NullPointerException naming it. The toolbar part is wrapped in a
 * TopToolbarBinding built from the same tree.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SettingHomeBinding implements ViewBinding {
    private final FrameLayout root;
    public final TopToolbarBinding title;
    /**
     * Comes from a child whose id is root, not from the outer view; getRoot returns the
     * FrameLayout, which is a different object.
     */
    public final LinearLayout contentLayout;
    public final RecyclerView rvSettingHome;

    private SettingHomeBinding(FrameLayout frameLayout, TopToolbarBinding title, LinearLayout contentLayout, RecyclerView rvSettingHome) {
        this.root = frameLayout;
        this.title = title;
        this.contentLayout = contentLayout;
        this.rvSettingHome = rvSettingHome;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static SettingHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly.
     */
    public static SettingHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingHomeBinding bind(View rootView) {
        String missingId;
        View title = rootView.findViewById(R.id.ll_title);
        if (title != null) {
            TopToolbarBinding title1 = TopToolbarBinding.bind(title);
            // If this lookup fails, the message says root, which refers to this inner id and not
            // to the view passed to bind.
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.root);
            if (contentLayout != null) {
                RecyclerView rvSettingHome = (RecyclerView) rootView.findViewById(R.id.rv_setting_home);
                if (rvSettingHome != null) {
                    // The outer view is cast to FrameLayout only after all three lookups succeed.
                    return new SettingHomeBinding((FrameLayout) rootView, title1, contentLayout, rvSettingHome);
                }
                missingId = "rvSettingHome";
            } else {
                missingId = "root";
            }
        } else {
            missingId = "llTitle";
        }
        // missingId is one of llTitle, root or rvSettingHome when this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
