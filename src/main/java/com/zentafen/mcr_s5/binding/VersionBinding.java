/*
 * Binds the version layout's toolbar and its version text to fields. inflate builds the tree, and
 * bind wraps ll_title in a TopToolbarBinding and requires tv_version_desc, throwing a
 * NullPointerException that names whichever is missing first.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class VersionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TopToolbarBinding titleBar;
    public final TextView versionDescText;

    private VersionBinding(LinearLayout rootView, TopToolbarBinding titleBar2, TextView tvVersionDesc) {
        this.rootView = rootView;
        this.titleBar = titleBar2;
        this.versionDescText = tvVersionDesc;
    }

    public static VersionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent.addView runs before bind, so the root stays attached even
     * if bind then throws.
     */
    public static VersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VersionBinding bind(View rootView) {
        String missingId;
        View llTitle = rootView.findViewById(R.id.ll_title);
        if (llTitle != null) {
            // The toolbar is bound before the text lookup, so a failure inside
            // TopToolbarBinding.bind ends this method before tv_version_desc is checked.
            TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);
            TextView tvVersionDesc = (TextView) rootView.findViewById(R.id.tv_version_desc);
            if (tvVersionDesc != null) {
                // rootView must be a LinearLayout; this cast runs only once both views were found.
                return new VersionBinding((LinearLayout) rootView, titleBar, tvVersionDesc);
            }
            missingId = "tvVersionDesc";
        } else {
            missingId = "llTitle";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
