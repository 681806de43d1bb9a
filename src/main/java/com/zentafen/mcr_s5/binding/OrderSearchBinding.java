/*
 * Binds the order search layout. inflate loads R.layout.order_search, and bind resolves an
 * EditText, an ImageView, a RecyclerView and a SwipeRefreshLayout under a LinearLayout root. The
 * four views are checked in that order, and the first missing one aborts binding with its id name.
 * Otherwise they are stored in final public fields for the caller.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class OrderSearchBinding implements ViewBinding {
    private final LinearLayout root;

    public final EditText searchInput;

    public final ImageView addActionImage;

    public final RecyclerView orderActionList;

    /**
     * Held as its own field and looked up by its own id. bind does not assume it contains
     * orderActionList; both are searched for anywhere under rootView.
     */
    public final SwipeRefreshLayout orderActionRefresh;

    private OrderSearchBinding(LinearLayout root, EditText searchInput, ImageView addActionImage,
            RecyclerView orderActionList, SwipeRefreshLayout orderActionRefresh) {
        this.root = root;
        this.searchInput = searchInput;
        this.addActionImage = addActionImage;
        this.orderActionList = orderActionList;
        this.orderActionRefresh = orderActionRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static OrderSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root and not the parent. When
        // attachToParent is true the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.order_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView fails with NullPointerException at the first findViewById call, before any
     * id is named.
     */
    public static OrderSearchBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id name.
        int id;
        missingId: {
            id = R.id.etSearch;
            EditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.ivAddAction;
            ImageView addActionImage = rootView.findViewById(id);
            if (addActionImage == null) {
                break missingId;
            }

            id = R.id.rvOrderAction;
            RecyclerView orderActionList = rootView.findViewById(id);
            if (orderActionList == null) {
                break missingId;
            }

            id = R.id.srlOrderAction;
            SwipeRefreshLayout orderActionRefresh = rootView.findViewById(id);
            if (orderActionRefresh == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four views are found. A root of
            // another type throws ClassCastException here.
            return new OrderSearchBinding((LinearLayout) rootView, searchInput, addActionImage,
                    orderActionList, orderActionRefresh);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceEntryName(id)));
    }
}
