/*
 * Binds the source_list layout: a Button, a RecyclerView, and a nested toolbar view that is looked
 * up by id and passed to TopToolbarBinding.bind. The inflate overloads inflate the layout and call
 * bind, which returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SourceListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button commitButton;

    public final RecyclerView sourceList;

    private SourceListBinding(RelativeLayout rootView, Button commitButton,
            TopToolbarBinding toolbar, RecyclerView sourceList) {
        this.rootView = rootView;
        this.commitButton = commitButton;
        this.sourceList = sourceList;
    }

    public static SourceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SourceListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the RelativeLayout root itself reaches bind. Attachment
        // is done by hand below, and it throws if parent is null while attachToParent is true.
        View view = inflater.inflate(R.layout.source_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SourceListBinding bind(View view) {
        // Each lookup records its view name first so that a missing view can be reported.
        String missingId;
        missingId = "btnSourceCommit";
        Button commitButton = view.findViewById(R.id.btnSourceCommit);
        if (commitButton != null) {
            missingId = "lineTitle";
            // Looked up as a plain View, so any widget class passes. It is then handed to
            // TopToolbarBinding.bind before listSource is searched, so anything that call throws
            // surfaces before the list lookup.
            View toolbarView = view.findViewById(R.id.lineTitle);
            if (toolbarView != null) {
                TopToolbarBinding toolbar = TopToolbarBinding.bind(toolbarView);
                missingId = "listSource";
                RecyclerView sourceList = view.findViewById(R.id.listSource);
                if (sourceList != null) {
                    // The root is cast to RelativeLayout, so a layout with another root type
                    // throws ClassCastException here.
                    return new SourceListBinding((RelativeLayout) view, commitButton, toolbar, sourceList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
