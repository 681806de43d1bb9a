/*
 * Inflates the activity_fliter layout and keeps its FlowLayout, its RecyclerView and the nested
 * toolbar binding in one holder under a RelativeLayout root. inflate creates the tree and always
 * continues into bind. bind checks the three children in order and throws a NullPointerException
 * naming the first one missing.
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

public final class FilterBinding implements ViewBinding {
    public final FlowLayout filterFlow;
    public final RecyclerView filterList;
    private final RelativeLayout root;
    /**
     * A nested binding made from ll_title, so the toolbar's own views are reached through it.
     */
    public final TopToolbarBinding titleBar;

    private FilterBinding(RelativeLayout relativeLayout, FlowLayout flowLayout, TopToolbarBinding topToolbarBinding, RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.filterFlow = flowLayout;
        this.titleBar = topToolbarBinding;
        this.filterList = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static FilterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes false to LayoutInflater.inflate so that the activity's root layout comes back. It is
     * added to the parent only when z is true.
     */
    public static FilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_fliter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Order of checks: fl_filter, then ll_title, then rcl_filter_list. A layout missing both the
     * flow layout and the list reports only "flFilter".
     */
    public static FilterBinding bind(View view) {
        String str;
        FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.fl_filter);
        if (flowLayout != null) {
            View findViewById = view.findViewById(R.id.ll_title);
            if (findViewById != null) {
                // Built only after ll_title is confirmed present, and before the list lookup. Any
                // exception it raises therefore appears ahead of an rcl_filter_list failure.
                TopToolbarBinding bind = TopToolbarBinding.bind(findViewById);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcl_filter_list);
                if (recyclerView != null) {
                    return new FilterBinding((RelativeLayout) view, flowLayout, bind, recyclerView);
                }
                str = "rclFilterList";
            } else {
                str = "llTitle";
            }
        } else {
            str = "flFilter";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
