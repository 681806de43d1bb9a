/*
 * Gives typed access to the setting_home2 layout: an inner container and a settings list. inflate
 * inflates the layout and passes its root to bind. bind looks up the two children in order and
 * builds the instance only when both exist.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingHomeBinding2 implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * The child with id root, separate from the FrameLayout that getRoot returns.
     */
    public final LinearLayout content;

    public final RecyclerView settingList;

    private SettingHomeBinding2(FrameLayout rootView, LinearLayout content, RecyclerView settingList) {
        this.rootView = rootView;
        this.content = content;
        this.settingList = settingList;
    }

    public static SettingHomeBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingHomeBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only on request. attachToParent=true therefore
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.setting_home2, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * root is checked first and rvSettingHome second. If root is missing, the list is never
     * searched and the message ends with "root". The cast on success assumes the root view is a
     * FrameLayout.
     */
    public static SettingHomeBinding2 bind(View rootView) {
        String missingId;
        LinearLayout content = (LinearLayout)rootView.findViewById(R.id.root);
        if (content != null) {
            RecyclerView settingList = (RecyclerView)rootView.findViewById(R.id.rvSettingHome);
            if (settingList != null)
                return new SettingHomeBinding2((FrameLayout)rootView, content, settingList);
            missingId = "rvSettingHome";
        } else {
            missingId = "root";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
