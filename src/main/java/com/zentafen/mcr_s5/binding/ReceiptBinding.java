/*
 * Binds an existing view tree to five image views under a LinearLayout root. There is no inflate
 * method, so callers pass a tree that was inflated elsewhere. bind checks the five IDs in order
 * and creates the instance only when all are found.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ReceiptBinding implements ViewBinding {
    public final ImageView ivReceiptFollow;
    public final ImageView ivReceiptInvite;
    public final ImageView ivReceiptOverdue;
    public final ImageView ivReceiptPerformance;
    public final ImageView ivReceiptResource;
    /**
     * Typed LinearLayout because bind casts the view it receives. Passing a root of another type
     * throws ClassCastException once all five images are found.
     */
    private final LinearLayout rootView;

    /**
     * Only bind calls this private constructor, so all five image fields are non-null in any
     * instance.
     */
    private ReceiptBinding(LinearLayout rootView, ImageView ivReceiptFollow, ImageView ivReceiptInvite, ImageView ivReceiptOverdue, ImageView ivReceiptPerformance, ImageView ivReceiptResource) {
        this.rootView = rootView;
        this.ivReceiptFollow = ivReceiptFollow;
        this.ivReceiptInvite = ivReceiptInvite;
        this.ivReceiptOverdue = ivReceiptOverdue;
        this.ivReceiptPerformance = ivReceiptPerformance;
        this.ivReceiptResource = ivReceiptResource;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The passed view itself counts as part of the search, because findViewById checks the view
     * and then its descendants.
     */
    public static ReceiptBinding bind(View rootView) {
        String missingId;
        ImageView ivReceiptFollow = (ImageView) rootView.findViewById(R.id.iv_receipt_follow);
        if (ivReceiptFollow != null) {
            ImageView ivReceiptInvite = (ImageView) rootView.findViewById(R.id.iv_receipt_invite);
            if (ivReceiptInvite != null) {
                ImageView ivReceiptOverdue = (ImageView) rootView.findViewById(R.id.iv_receipt_overdue);
                if (ivReceiptOverdue != null) {
                    ImageView ivReceiptPerformance = (ImageView) rootView.findViewById(R.id.iv_receipt_performance);
                    if (ivReceiptPerformance != null) {
                        ImageView ivReceiptResource = (ImageView) rootView.findViewById(R.id.iv_receipt_resource);
                        if (ivReceiptResource != null) {
                            // The cast to LinearLayout happens here, after the last image lookup.
                            return new ReceiptBinding((LinearLayout) rootView, ivReceiptFollow, ivReceiptInvite, ivReceiptOverdue, ivReceiptPerformance, ivReceiptResource);
                        }
                        missingId = "ivReceiptResource";
                    } else {
                        missingId = "ivReceiptPerformance";
                    }
                } else {
                    missingId = "ivReceiptOverdue";
                }
            } else {
                missingId = "ivReceiptInvite";
            }
        } else {
            missingId = "ivReceiptFollow";
        }
        // The exception names the first image field whose ID was not found, for example
        // ivReceiptOverdue.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
