/*
 * Turns the security_setting layout into an object holding its FrameLayout root, a LinearLayout
 * and a RecyclerView. The inflate overloads inflate the layout and pass it to bind, which returns
 * the binding or throws a NullPointerException naming the first missing id.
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

public final class SecuritySettingBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout titleLayout;

    public final RecyclerView securityList;

    private SecuritySettingBinding(FrameLayout rootView, LinearLayout titleLayout,
            RecyclerView securityList) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.securityList = securityList;
    }

    public static SecuritySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecuritySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the layout's own root comes back for bind. Attachment
        // to parent is done by hand below, and it throws if parent is null while attachToParent is
        // true.
        View view = inflater.inflate(R.layout.security_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SecuritySettingBinding bind(View view) {
        // Each lookup records its view name first so that a missing view can be reported.
        String missingId;
        missingId = "root";
        // The id here is R.id.root, yet it names a child LinearLayout stored as titleLayout. The
        // binding's actual root is the FrameLayout passed in as view.
        LinearLayout titleLayout = view.findViewById(R.id.root);
        if (titleLayout != null) {
            // Reported as "rvSettingSecurity" although the resource id is rvSetting_Security.
            missingId = "rvSettingSecurity";
            RecyclerView securityList = view.findViewById(R.id.rvSetting_Security);
            if (securityList != null) {
                return new SecuritySettingBinding((FrameLayout) view, titleLayout, securityList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
