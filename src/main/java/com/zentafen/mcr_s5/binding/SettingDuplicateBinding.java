/*
 * Binds the setting_duplicate layout: bind requires a LinearLayout with id root and a RecyclerView
 * inside the inflated FrameLayout, and the holder exposes both while getRoot returns the frame.
 * inflate creates the tree and passes it to bind, and a missing view ends binding with a
 * NullPointerException naming it.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

// 重复数据设置
public final class SettingDuplicateBinding implements ViewBinding {
    /**
     * The inflated top-level FrameLayout; getRoot returns this, not the field named root.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * An inner LinearLayout found by R.id.root; despite its name it is not the view getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvSettingDuplicate;

    private SettingDuplicateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout root,
                                    @NonNull RecyclerView rvSettingDuplicate) {
        this.rootView = rootView;
        this.root = root;
        this.rvSettingDuplicate = rvSettingDuplicate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater set layout params from parent;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.setting_duplicate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDuplicateBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
        {
            // Checked first, so if both views are absent the message names root.
            missingId = "root";
            LinearLayout root = rootView.findViewById(R.id.root);
            if (root == null) {
                break missingId;
            }

            missingId = "rvSettingDuplicate";
            RecyclerView rvSettingDuplicate = rootView.findViewById(R.id.rvSettingDuplicate);
            if (rvSettingDuplicate == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout, or a ClassCastException
            // escapes.
            return new SettingDuplicateBinding((FrameLayout) rootView, root, rvSettingDuplicate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
