/*
 * Binds the filter3 layout. inflate creates the view tree, and bind looks up flFilter, llTitle and
 * rclFilterList in that order, throws naming the first absent one, and otherwise builds the
 * binding around a RelativeLayout root. The llTitle view is not stored itself;
 * TopToolbarBinding.bind wraps it into the nested binding kept in the llTitle field.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.FlowLayout;

public final class FilterBinding3 implements ViewBinding {
    public final FlowLayout flFilter;
    /**
     * Shares its name with the layout ID but holds a TopToolbarBinding, not a View.
     */
    public final TopToolbarBinding llTitle;
    public final RecyclerView rclFilterList;
    private final RelativeLayout rootView;

    private FilterBinding3(RelativeLayout rootView, FlowLayout flFilter, TopToolbarBinding llTitle, RecyclerView rclFilterList) {
        this.rootView = rootView;
        this.flFilter = flFilter;
        this.llTitle = llTitle;
        this.rclFilterList = rclFilterList;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FilterBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterBinding3 bind(View rootView) {
        String missingId;
        FlowLayout flFilter = (FlowLayout) rootView.findViewById(R.id.flFilter);
        if (flFilter == null) {
            missingId = "flFilter";
        } else {
            View llTitle = rootView.findViewById(R.id.llTitle);
            if (llTitle == null) {
                missingId = "llTitle";
            } else {
                // Built before rclFilterList is checked. Nothing here catches an exception thrown
                // by TopToolbarBinding.bind.
                TopToolbarBinding llTitleBinding = TopToolbarBinding.bind(llTitle);
                RecyclerView rclFilterList = (RecyclerView) rootView.findViewById(R.id.rclFilterList);
                if (rclFilterList == null) {
                    missingId = "rclFilterList";
                } else {
                    // The RelativeLayout cast happens only after all three IDs were found.
                    return new FilterBinding3((RelativeLayout) rootView, flFilter, llTitleBinding, rclFilterList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
