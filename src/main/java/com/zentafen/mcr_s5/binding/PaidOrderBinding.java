/*
 * Gives typed access to the paid_order layout: a FrameLayout container, a SwipeRefreshLayout and a
 * RecyclerView for attachments. The inflate overloads create the layout and pass its root to bind.
 * bind looks up the three views in order and either returns a binding or throws, naming the first
 * one missing.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class PaidOrderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout record;

    /**
     * Set from the constructor parameter swipeRefresh. The field name follows the layout ID
     * order_paid_swipefrefresh.
     */
    @NonNull
    public final SwipeRefreshLayout orderPaidSwipefrefresh;

    @NonNull
    public final RecyclerView attachmentList;

    private final FrameLayout rootView;

    private PaidOrderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout record,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView attachmentList) {
        this.rootView = rootView;
        this.record = record;
        this.orderPaidSwipefrefresh = swipeRefresh;
        this.attachmentList = attachmentList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaidOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaidOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, but it uses parent to build layout parameters. addView
        // attaches afterwards only when requested, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.paid_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaidOrderBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so a break reports the first view not found, in the
        // order flRecord, orderPaidSwipefrefresh, ryOrderDetailAttachment.
        missingId: {
            missingId = "flRecord";
            FrameLayout record = rootView.findViewById(R.id.fl_record);
            if (record == null) {
                break missingId;
            }

            missingId = "orderPaidSwipefrefresh";
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.order_paid_swipefrefresh);
            if (swipeRefresh == null) {
                break missingId;
            }

            missingId = "ryOrderDetailAttachment";
            RecyclerView attachmentList = rootView.findViewById(R.id.ry_order_detail_attachment);
            if (attachmentList == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new PaidOrderBinding((FrameLayout) rootView, record, swipeRefresh,
                    attachmentList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
