/*
 * Wraps a view inflated from R.layout.constraint_root3 and exposes its root, a ConstraintLayout,
 * through getRoot. Both inflate overloads end in bind, which rejects null and casts the view. No
 * child views are looked up.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    private ConstraintRootBinding3(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintRootBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintRootBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the layout's own root is returned. When attachToParent
        // is true, the parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.constraint_root3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintRootBinding3 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a ConstraintLayout throws ClassCastException here.
        return new ConstraintRootBinding3((ConstraintLayout) rootView);
    }
}
