/*
 * Wraps the search_phone layout, whose root must be a LinearLayout. It exposes the RecyclerView,
 * the SwipeRefreshLayout and a nested TopToolbarBinding built from the view under llTitle. inflate
 * creates the tree and passes the root to bind. bind finds the three views in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SearchPhoneBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the nested binding returned by TopToolbarBinding.bind, not the llTitle view itself.
     */
    public final TopToolbarBinding titleBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private SearchPhoneBinding(LinearLayout rootView, TopToolbarBinding titleBar,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static SearchPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView is called before
     * bind.
     */
    public static SearchPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchPhoneBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "llTitle";
            // Kept as a plain View because it is only handed on to TopToolbarBinding.bind, not
            // stored.
            View titleBar = rootView.findViewById(R.id.llTitle);
            if (titleBar != null) {
                // Runs before rclSearchPhone is checked. Anything this call throws leaves bind
                // directly, without the missing-id message.
                TopToolbarBinding binding = TopToolbarBinding.bind(titleBar);
                missingId = "rclSearchPhone";
                RecyclerView recyclerView = rootView.findViewById(R.id.rclSearchPhone);
                if (recyclerView != null) {
                    missingId = "srlSearchPhone";
                    SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.srlSearchPhone);
                    if (refreshLayout != null) {
                        // Throws ClassCastException if the root is not a LinearLayout.
                        return new SearchPhoneBinding((LinearLayout) rootView, binding,
                                recyclerView, refreshLayout);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // The message names llTitle, rclSearchPhone or srlSearchPhone, whichever was the first
        // lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
