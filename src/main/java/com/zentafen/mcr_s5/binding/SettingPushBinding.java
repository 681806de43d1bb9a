/*
 * Binds the setting_push layout: a nested title bar, an inner container and two RecyclerViews, all
 * under a FrameLayout root. The inflate overloads create the tree and pass it to bind. bind first
 * binds the ll_title subtree through TopToolbarBinding and then looks up the remaining IDs. A
 * missing view stops the chain with a NullPointerException naming it.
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

public final class SettingPushBinding implements ViewBinding {
    public final TopToolbarBinding llTitle;
    /**
     * The child with ID root is separate from rootView. getRoot returns rootView, not this field.
     */
    public final LinearLayout root;
    public final RecyclerView rvSettingPush;
    public final RecyclerView rvSettingPushTitle;
    private final FrameLayout rootView;

    private SettingPushBinding(FrameLayout rootView, TopToolbarBinding llTitle, LinearLayout root, RecyclerView rvSettingPush, RecyclerView rvSettingPushTitle) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.root = root;
        this.rvSettingPush = rvSettingPush;
        this.rvSettingPushTitle = rvSettingPushTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SettingPushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingPushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually, so the view handed to bind is the layout's own
        // root, never parent.
        View root = inflater.inflate(R.layout.setting_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ll_title lookup is first, so a missing title is reported before any other missing view.
     */
    public static SettingPushBinding bind(View rootView) {
        String missingId;
        View llTitle = rootView.findViewById(R.id.ll_title);
        if (llTitle != null) {
            // Built before the other lookups run. If a later view is missing, this nested binding
            // is discarded along with the exception.
            TopToolbarBinding lLTitle = TopToolbarBinding.bind(llTitle);
            LinearLayout root = (LinearLayout) rootView.findViewById(R.id.root);
            if (root != null) {
                RecyclerView rvSettingPush = (RecyclerView) rootView.findViewById(R.id.rv_setting_push);
                if (rvSettingPush != null) {
                    RecyclerView rvSettingPushTitle = (RecyclerView) rootView.findViewById(R.id.rv_setting_push_title);
                    if (rvSettingPushTitle != null) {
                        // The cast to FrameLayout applies to the outer root, after all four
                        // lookups passed.
                        return new SettingPushBinding((FrameLayout) rootView, lLTitle, root, rvSettingPush, rvSettingPushTitle);
                    }
                    missingId = "rvSettingPushTitle";
                } else {
                    missingId = "rvSettingPush";
                }
            } else {
                missingId = "root";
            }
        } else {
            missingId = "llTitle";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
