/*
 * Binds the inventory layout, a LinearLayout root holding a toolbar section and a RecyclerView.
 * bind wraps the ll_title subtree in a TopToolbarBinding, then requires rcl_inventory, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class InventoryBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView rclInventory;
    /**
     * Built from the ll_title subtree rather than from a single view; a missing ll_title reports
     * llTitle.
     */
    public final TopToolbarBinding title;

    /**
     * Takes title before rclInventory, the reverse of the field declaration order; bind passes its
     * arguments in this constructor's order.
     */
    private InventoryBinding(LinearLayout linearLayout, TopToolbarBinding title, RecyclerView rclInventory) {
        this.root = linearLayout;
        this.title = title;
        this.rclInventory = rclInventory;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static InventoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    public static InventoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InventoryBinding bind(View rootView) {
        String missingId;
        View title = rootView.findViewById(R.id.ll_title);
        if (title != null) {
            // The toolbar binding is created before rcl_inventory is checked, so any exception it
            // raises comes first.
            TopToolbarBinding title1 = TopToolbarBinding.bind(title);
            RecyclerView rclInventory = (RecyclerView) rootView.findViewById(R.id.rcl_inventory);
            if (rclInventory != null) {
                return new InventoryBinding((LinearLayout) rootView, title1, rclInventory);
            }
            missingId = "rclInventory";
        } else {
            missingId = "llTitle";
        }
        // Reached only after a null lookup; the message names llTitle or rclInventory.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
