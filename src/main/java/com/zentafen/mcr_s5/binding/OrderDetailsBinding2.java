/*
 * Binds the views of the order_details2 layout, whose root must be a LinearLayout, to final
 * fields. inflate builds the layout and calls bind, which finds 19 required children by id one
 * after another. bind stops at the first absent child and throws a NullPointerException carrying
 * its name; otherwise it passes the children to the private constructor. The constructor takes its
 * arguments in a different order from the field declarations, so bind's argument list and the
 * parameter list must be kept aligned when views change.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

public final class OrderDetailsBinding2 implements ViewBinding {
    
    /**
     * Bound from R.id.sdvCustomerDetailsHead; although declared first, it is passed as the
     * sixteenth constructor argument, counting rootView.
     */
    @NonNull
    public final ImageView headImage;
    
    @NonNull
    public final ImageView cardIcon;
    
    @NonNull
    public final TextView createTimeText;
    
    @NonNull
    public final TextView expectedTimeText;
    
    @NonNull
    public final ImageView editIcon;
    
    /**
     * A TextView found under R.id.ivOrderDetailsName; the element in the layout must stay a
     * TextView whatever its id suggests, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView nameText;
    
    @NonNull
    public final ImageView navigationIcon;
    
    @NonNull
    public final ImageView phoneIcon;
    
    @NonNull
    public final ImageView sexIcon;
    
    @NonNull
    public final TextView statusText;
    
    @NonNull
    public final ImageView smsIcon;
    
    @NonNull
    public final TextView txtText;
    
    @NonNull
    public final ImageView wxIcon;
    
    @NonNull
    public final LinearLayout bottomMoreLayout;
    
    @NonNull
    public final LinearLayout bottomLayout;
    
    @NonNull
    public final LinearLayout detailLayout;
    
    /**
     * Looked up by R.id.llOrderDetailsRoot, while rootView is the view bind was given; because
     * findViewById also matches the view it is called on, the two refer to the same view only if
     * the root itself carries that id.
     */
    @NonNull
    public final LinearLayout rootLayout;
    
    /**
     * A NoPreloadViewPager from R.id.mvpOrderDetail; the declared type must match the layout
     * element for the lookup in bind to succeed without a ClassCastException.
     */
    @NonNull
    public final NoPreloadViewPager pager;
    
    @NonNull
    public final RecyclerView moreRecyclerView;
    
    /**
     * Private, so only bind creates instances. Each assignment is by name, so reordering the
     * fields changes nothing, but reordering these parameters needs the call in bind changed to
     * match, because many share a type and a swap would compile.
     */
    private OrderDetailsBinding2(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon, @NonNull ImageView editIcon, @NonNull TextView nameText, @NonNull ImageView navigationIcon, @NonNull ImageView phoneIcon, @NonNull ImageView sexIcon, @NonNull ImageView smsIcon, @NonNull ImageView wxIcon, @NonNull LinearLayout bottomMoreLayout, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout detailLayout, @NonNull LinearLayout rootLayout, @NonNull NoPreloadViewPager pager, @NonNull RecyclerView moreRecyclerView, @NonNull ImageView headImage, @NonNull TextView createTimeText, @NonNull TextView expectedTimeText, @NonNull TextView statusText, @NonNull TextView txtText) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.cardIcon = cardIcon;
        this.createTimeText = createTimeText;
        this.expectedTimeText = expectedTimeText;
        this.editIcon = editIcon;
        this.nameText = nameText;
        this.navigationIcon = navigationIcon;
        this.phoneIcon = phoneIcon;
        this.sexIcon = sexIcon;
        this.statusText = statusText;
        this.smsIcon = smsIcon;
        this.txtText = txtText;
        this.wxIcon = wxIcon;
        this.bottomMoreLayout = bottomMoreLayout;
        this.bottomLayout = bottomLayout;
        this.detailLayout = detailLayout;
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.moreRecyclerView = moreRecyclerView;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the view cast to LinearLayout in bind, the top-level view of the inflated
        // layout.
        return rootView;
    }
    
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public static OrderDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static OrderDetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout parameters here; whether the root is
        // actually added depends on attachToParent.
        View root = inflater.inflate(R.layout.order_details2, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static OrderDetailsBinding2 bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so that a missing one can be reported.
        int id;
        String viewName;
        // Any break skips the constructor call and reaches the throw with viewName still set to
        // the view that was not found.
        missingId: {
            id = R.id.ivOrderDetailsCard;
            viewName = "ivOrderDetailsCard";
            ImageView cardIcon = rootView.findViewById(id);
            if (cardIcon == null) {
                break missingId;
            }
            id = R.id.ivOrderDetailsEdit;
            viewName = "ivOrderDetailsEdit";
            ImageView editIcon = rootView.findViewById(id);
            if (editIcon == null) {
                break missingId;
            }
            id = R.id.ivOrderDetailsName;
            viewName = "ivOrderDetailsName";
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.ivOrderDetailsNavigation;
            viewName = "ivOrderDetailsNavigation";
            ImageView navigationIcon = rootView.findViewById(id);
            if (navigationIcon == null) {
                break missingId;
            }
            id = R.id.ivOrderDetailsPhone;
            viewName = "ivOrderDetailsPhone";
            ImageView phoneIcon = rootView.findViewById(id);
            if (phoneIcon == null) {
                break missingId;
            }
            id = R.id.ivOrderDetailsSex;
            viewName = "ivOrderDetailsSex";
            ImageView sexIcon = rootView.findViewById(id);
            if (sexIcon == null) {
                break missingId;
            }
            id = R.id.ivOrderDetailsSms;
            viewName = "ivOrderDetailsSms";
            ImageView smsIcon = rootView.findViewById(id);
            if (smsIcon == null) {
                break missingId;
            }
            id = R.id.ivOrderDetailsWx;
            viewName = "ivOrderDetailsWx";
            ImageView wxIcon = rootView.findViewById(id);
            if (wxIcon == null) {
                break missingId;
            }
            id = R.id.llBottomMore;
            viewName = "llBottomMore";
            LinearLayout bottomMoreLayout = rootView.findViewById(id);
            if (bottomMoreLayout == null) {
                break missingId;
            }
            id = R.id.llOrderBottom;
            viewName = "llOrderBottom";
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.llOrderDetail;
            viewName = "llOrderDetail";
            LinearLayout detailLayout = rootView.findViewById(id);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.llOrderDetailsRoot;
            viewName = "llOrderDetailsRoot";
            LinearLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.mvpOrderDetail;
            viewName = "mvpOrderDetail";
            NoPreloadViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.rvDetailMore;
            viewName = "rvDetailMore";
            RecyclerView moreRecyclerView = rootView.findViewById(id);
            if (moreRecyclerView == null) {
                break missingId;
            }
            // Looked up after the recycler view even though its field is declared first; lookup
            // order only decides which name is reported when several views are absent.
            id = R.id.sdvCustomerDetailsHead;
            viewName = "sdvCustomerDetailsHead";
            ImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }
            id = R.id.tvOrderDetailsCreateTime;
            viewName = "tvOrderDetailsCreateTime";
            TextView createTimeText = rootView.findViewById(id);
            if (createTimeText == null) {
                break missingId;
            }
            id = R.id.tvOrderDetailsExpectedTime;
            viewName = "tvOrderDetailsExpectedTime";
            TextView expectedTimeText = rootView.findViewById(id);
            if (expectedTimeText == null) {
                break missingId;
            }
            id = R.id.tvOrderDetailsStatus;
            viewName = "tvOrderDetailsStatus";
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.tvOrderDetailsTxt;
            viewName = "tvOrderDetailsTxt";
            TextView txtText = rootView.findViewById(id);
            if (txtText == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here after all children were found.
            return new OrderDetailsBinding2((LinearLayout) rootView, cardIcon, editIcon, nameText,
                    navigationIcon, phoneIcon, sexIcon, smsIcon, wxIcon, bottomMoreLayout,
                    bottomLayout, detailLayout, rootLayout, pager, moreRecyclerView, headImage,
                    createTimeText, expectedTimeText, statusText, txtText);
        }
        // For example, if both R.id.llBottomMore and R.id.rvDetailMore are absent, the
        // llBottomMore check runs first and breaks, so only "llBottomMore" appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
