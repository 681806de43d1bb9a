/*
 * Binds the filter2 layout: a FlowLayout, a nested toolbar binding and a RecyclerView under a
 * RelativeLayout root. inflate hands the tree to bind, which checks the three in order and throws
 * a NullPointerException naming the first one missing.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.FlowLayout;

public final class FilterBinding2 implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Its type is the custom FlowLayout, so the view under fl_filter must be that class or a
     * subclass.
     */
    public final FlowLayout filterLayout;
    public final TopToolbarBinding titleBar;
    public final RecyclerView filterList;

    private FilterBinding2(RelativeLayout rootView, FlowLayout flFilter, TopToolbarBinding titleBar2, RecyclerView rclFilterList) {
        this.rootView = rootView;
        this.filterLayout = flFilter;
        this.titleBar = titleBar2;
        this.filterList = rclFilterList;
    }

    public static FilterBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FilterBinding2 bind(View rootView) {
        String missingId;
        FlowLayout flFilter = (FlowLayout) rootView.findViewById(R.id.fl_filter);
        if (flFilter != null) {
            View llTitle = rootView.findViewById(R.id.ll_title);
            if (llTitle != null) {
                // The toolbar is bound before rcl_filter_list is looked up, so its failures
                // surface first.
                TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);
                RecyclerView rclFilterList = (RecyclerView) rootView.findViewById(R.id.rcl_filter_list);
                if (rclFilterList != null) {
                    // The RelativeLayout cast of rootView is tested only after every child was
                    // found.
                    return new FilterBinding2((RelativeLayout) rootView, flFilter, titleBar, rclFilterList);
                }
                missingId = "rclFilterList";
            } else {
                missingId = "llTitle";
            }
        } else {
            // Reported before any other check, since fl_filter is looked up first.
            missingId = "flFilter";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
