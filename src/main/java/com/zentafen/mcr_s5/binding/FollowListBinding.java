/*
 * Binds the follow_list layout, whose root is a LinearLayout, to its two required views: a
 * RecyclerView and a SwipeRefreshLayout. inflate loads the layout and adds it to a parent when
 * asked. bind then looks up both views by ID and throws a NullPointerException naming the first
 * one missing, so a returned binding always has both set.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class FollowListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvFollowList;

    @NonNull
    public final SwipeRefreshLayout swrfFollowList;

    private FollowListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvFollowList,
                              @NonNull SwipeRefreshLayout swrfFollowList) {
        this.rootView = rootView;
        this.rcvFollowList = rcvFollowList;
        this.swrfFollowList = swrfFollowList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.follow_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID name first, so a missing view can be reported after the block.
        String missingId;
        missingId: {
            // The recorded names are the snake_case resource names rather than the field names, so
            // an error reads, for example, "Missing required view with ID: rcv_follow_list".
            missingId = "rcv_follow_list";
            RecyclerView rcvFollowList = rootView.findViewById(R.id.rcv_follow_list);
            if (rcvFollowList == null) {
                break missingId;
            }

            missingId = "swrf_follow_list";
            SwipeRefreshLayout swrfFollowList = rootView.findViewById(R.id.swrf_follow_list);
            if (swrfFollowList == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both lookups succeed; a root of any other type
            // throws ClassCastException here.
            return new FollowListBinding((LinearLayout) rootView, rcvFollowList, swrfFollowList);
        }
        // Reached only through a break; if the RecyclerView is missing, the SwipeRefreshLayout is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
