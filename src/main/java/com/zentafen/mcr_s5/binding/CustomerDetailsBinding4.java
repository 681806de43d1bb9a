/*
 * Holds typed references to the views of the customer_details4 layout, whose root must be a
 * FrameLayout. The inflate overloads build the layout from a LayoutInflater and pass its root to
 * bind. bind looks up each required child by resource id in a fixed order, wraps the view found
 * under llTitle in a TopBarBinding, and hands everything to the private constructor. If any lookup
 * returns null, bind stops at that view and throws, so an instance exists only when all 27 lookups
 * succeeded; every field is final and set once in the constructor.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.FlowLayout;

/**
 * Implements ViewBinding so callers reach the layout root through getRoot while using the typed
 * child fields for everything else.
 */
public final class CustomerDetailsBinding4 implements ViewBinding {
    
    @NonNull
    public final LinearLayout activityPage;
    
    @NonNull
    public final FlowLayout flowLayout;
    
    /**
     * The icon fields from here to wxIcon map to ids made of ivCustomerDetails plus a capitalised
     * suffix; for example, cardIcon comes from R.id.ivCustomerDetailsCard.
     */
    @NonNull
    public final ImageView cardIcon;
    
    @NonNull
    public final ImageView contactsIcon;
    
    @NonNull
    public final ImageView editIcon;
    
    @NonNull
    public final ImageView headIcon;
    
    @NonNull
    public final ImageView navigationIcon;
    
    @NonNull
    public final ImageView phoneIcon;
    
    @NonNull
    public final ImageView smsIcon;
    
    @NonNull
    public final ImageView starIcon;
    
    @NonNull
    public final ImageView wxIcon;
    
    /**
     * detailsClickLayout comes from R.id.linCustomerDetailsClick and detailsClickContainer from
     * R.id.llCustomerDetailsClick; the two ids differ only in prefix, so keep them apart when
     * editing the layout.
     */
    @NonNull
    public final LinearLayout detailsClickLayout;
    
    @NonNull
    public final LinearLayout customerLabelLayout;
    
    @NonNull
    public final LinearLayout detailsClickContainer;
    
    /**
     * Not a view but the binding that TopBarBinding.bind returns for the view with id llTitle, so
     * the title bar's own children are reached through this object.
     */
    @NonNull
    public final TopBarBinding titleBar;
    
    @NonNull
    public final TextView nameText;
    
    @NonNull
    public final TextView ownSalesText;
    
    @NonNull
    public final TextView remarkText;
    
    @NonNull
    public final TextView sourceText;
    
    @NonNull
    public final TextView stageText;
    
    @NonNull
    public final TextView timeText;
    
    @NonNull
    public final TextView txtText;
    
    @NonNull
    public final TextView typeText;
    
    /**
     * labelText is bound from R.id.tvCustomerLabel and leaveText from R.id.tvDetailsLeave; these
     * ids do not use the tvCustomerDetails prefix of the text fields above.
     */
    @NonNull
    public final TextView labelText;
    
    @NonNull
    public final TextView leaveText;
    
    /**
     * Found under R.id.uvCustomerDetailsSex and typed as ImageView; if the layout element were
     * changed to a type that is not an ImageView, the assignment in bind would throw
     * ClassCastException.
     */
    @NonNull
    public final ImageView sexView;
    
    /**
     * Bound from R.id.viewBack, the last id that bind checks.
     */
    @NonNull
    public final Button backButton;
    
    /**
     * Private, so instances come only from bind, which has already checked every argument. The
     * parameter order must match the argument list at the end of bind exactly, because many
     * parameters share a type and a swap would still compile.
     */
    private CustomerDetailsBinding4(@NonNull FrameLayout rootView, @NonNull LinearLayout activityPage, @NonNull FlowLayout flowLayout, @NonNull ImageView cardIcon, @NonNull ImageView contactsIcon, @NonNull ImageView editIcon, @NonNull ImageView headIcon, @NonNull ImageView navigationIcon, @NonNull ImageView phoneIcon, @NonNull ImageView smsIcon, @NonNull ImageView starIcon, @NonNull ImageView wxIcon, @NonNull LinearLayout detailsClickLayout, @NonNull LinearLayout customerLabelLayout, @NonNull LinearLayout detailsClickContainer, @NonNull TopBarBinding titleBar, @NonNull TextView nameText, @NonNull TextView ownSalesText, @NonNull TextView remarkText, @NonNull TextView sourceText, @NonNull TextView stageText, @NonNull TextView timeText, @NonNull TextView txtText, @NonNull TextView typeText, @NonNull TextView labelText, @NonNull TextView leaveText, @NonNull ImageView sexView, @NonNull Button backButton) {
        this.rootView = rootView;
        this.activityPage = activityPage;
        this.flowLayout = flowLayout;
        this.cardIcon = cardIcon;
        this.contactsIcon = contactsIcon;
        this.editIcon = editIcon;
        this.headIcon = headIcon;
        this.navigationIcon = navigationIcon;
        this.phoneIcon = phoneIcon;
        this.smsIcon = smsIcon;
        this.starIcon = starIcon;
        this.wxIcon = wxIcon;
        this.detailsClickLayout = detailsClickLayout;
        this.customerLabelLayout = customerLabelLayout;
        this.detailsClickContainer = detailsClickContainer;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.ownSalesText = ownSalesText;
        this.remarkText = remarkText;
        this.sourceText = sourceText;
        this.stageText = stageText;
        this.timeText = timeText;
        this.txtText = txtText;
        this.typeText = typeText;
        this.labelText = labelText;
        this.leaveText = leaveText;
        this.sexView = sexView;
        this.backButton = backButton;
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the view bind received and cast to FrameLayout, which is the view a caller adds
        // to a window or parent.
        return rootView;
    }
    
    /**
     * Declared after the constructor but assigned in it like the public fields; it is the
     * top-level view handed to bind, not a child found by id.
     */
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public static CustomerDetailsBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static CustomerDetailsBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // root from parent without adding it; the add happens below only when requested.
        View root = inflater.inflate(R.layout.customer_details4, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after any addView means the returned object refers to the same root that now
        // sits in parent.
        return bind(root);
    }
    
    @NonNull
    public static CustomerDetailsBinding4 bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so that a missing one can be reported.
        int id;
        String viewName;
        // Each break leaves this block with id and viewName still naming the view that was not
        // found, and control falls through to the throw after the block; only the path where every
        // lookup succeeds reaches the return inside.
        missingId: {
            id = R.id.activity_page;
            viewName = "activityPage";
            // findViewById searches rootView and its descendants, and the result is cast to the
            // declared local type on assignment.
            LinearLayout activityPage = rootView.findViewById(id);
            if (activityPage == null) {
                break missingId;
            }
            id = R.id.flowLayout;
            viewName = "flowLayout";
            FlowLayout flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                break missingId;
            }
            id = R.id.ivCustomerDetailsCard;
            viewName = "ivCustomerDetailsCard";
            ImageView cardIcon = rootView.findViewById(id);
            if (cardIcon == null) {
                break missingId;
            }
            id = R.id.ivCustomerDetailsContacts;
            viewName = "ivCustomerDetailsContacts";
            ImageView contactsIcon = rootView.findViewById(id);
            if (contactsIcon == null) {
                break missingId;
            }
            id = R.id.ivCustomerDetailsEdit;
            viewName = "ivCustomerDetailsEdit";
            ImageView editIcon = rootView.findViewById(id);
            if (editIcon == null) {
                break missingId;
            }
            id = R.id.ivCustomerDetailsHead;
            viewName = "ivCustomerDetailsHead";
            ImageView headIcon = rootView.findViewById(id);
            if (headIcon == null) {
                break missingId;
            }
            id = R.id.ivCustomerDetailsNavigation;
            viewName = "ivCustomerDetailsNavigation";
            ImageView navigationIcon = rootView.findViewById(id);
            if (navigationIcon == null) {
                break missingId;
            }
            id = R.id.ivCustomerDetailsPhone;
            viewName = "ivCustomerDetailsPhone";
            ImageView phoneIcon = rootView.findViewById(id);
            if (phoneIcon == null) {
                break missingId;
            }
            id = R.id.ivCustomerDetailsSms;
            viewName = "ivCustomerDetailsSms";
            ImageView smsIcon = rootView.findViewById(id);
            if (smsIcon == null) {
                break missingId;
            }
            id = R.id.ivCustomerDetailsStar;
            viewName = "ivCustomerDetailsStar";
            ImageView starIcon = rootView.findViewById(id);
            if (starIcon == null) {
                break missingId;
            }
            id = R.id.ivCustomerDetailsWx;
            viewName = "ivCustomerDetailsWx";
            ImageView wxIcon = rootView.findViewById(id);
            if (wxIcon == null) {
                break missingId;
            }
            id = R.id.linCustomerDetailsClick;
            viewName = "linCustomerDetailsClick";
            LinearLayout detailsClickLayout = rootView.findViewById(id);
            if (detailsClickLayout == null) {
                break missingId;
            }
            id = R.id.linCustomerLabel;
            viewName = "linCustomerLabel";
            LinearLayout customerLabelLayout = rootView.findViewById(id);
            if (customerLabelLayout == null) {
                break missingId;
            }
            id = R.id.llCustomerDetailsClick;
            viewName = "llCustomerDetailsClick";
            LinearLayout detailsClickContainer = rootView.findViewById(id);
            if (detailsClickContainer == null) {
                break missingId;
            }
            id = R.id.llTitle;
            viewName = "llTitle";
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }
            // Reached only after llTitle was found, so this method never passes null to
            // TopBarBinding.bind.
            TopBarBinding titleBar = TopBarBinding.bind(llTitle);
            id = R.id.tvCustomerDetailsName;
            viewName = "tvCustomerDetailsName";
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tvCustomerDetailsOwnSales;
            viewName = "tvCustomerDetailsOwnSales";
            TextView ownSalesText = rootView.findViewById(id);
            if (ownSalesText == null) {
                break missingId;
            }
            id = R.id.tvCustomerDetailsRemark;
            viewName = "tvCustomerDetailsRemark";
            TextView remarkText = rootView.findViewById(id);
            if (remarkText == null) {
                break missingId;
            }
            id = R.id.tvCustomerDetailsSource;
            viewName = "tvCustomerDetailsSource";
            TextView sourceText = rootView.findViewById(id);
            if (sourceText == null) {
                break missingId;
            }
            id = R.id.tvCustomerDetailsStage;
            viewName = "tvCustomerDetailsStage";
            TextView stageText = rootView.findViewById(id);
            if (stageText == null) {
                break missingId;
            }
            id = R.id.tvCustomerDetailsTime;
            viewName = "tvCustomerDetailsTime";
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.tvCustomerDetailsTxt;
            viewName = "tvCustomerDetailsTxt";
            TextView txtText = rootView.findViewById(id);
            if (txtText == null) {
                break missingId;
            }
            id = R.id.tvCustomerDetailsType;
            viewName = "tvCustomerDetailsType";
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }
            id = R.id.tvCustomerLabel;
            viewName = "tvCustomerLabel";
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.tvDetailsLeave;
            viewName = "tvDetailsLeave";
            TextView leaveText = rootView.findViewById(id);
            if (leaveText == null) {
                break missingId;
            }
            id = R.id.uvCustomerDetailsSex;
            viewName = "uvCustomerDetailsSex";
            ImageView sexView = rootView.findViewById(id);
            if (sexView == null) {
                break missingId;
            }
            id = R.id.viewBack;
            viewName = "viewBack";
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a FrameLayout; any other root type
            // throws ClassCastException here even though every child was found.
            return new CustomerDetailsBinding4((FrameLayout) rootView, activityPage, flowLayout,
                    cardIcon, contactsIcon, editIcon, headIcon, navigationIcon, phoneIcon, smsIcon,
                    starIcon, wxIcon, detailsClickLayout, customerLabelLayout, detailsClickContainer,
                    titleBar, nameText, ownSalesText, remarkText, sourceText, stageText, timeText,
                    txtText, typeText, labelText, leaveText, sexView, backButton);
        }
        // Reached only through a break. For example, if the layout lacks R.id.flowLayout, the
        // second check breaks with viewName set to "flowLayout", so the message ends in
        // flowLayout. Lookups after the first missing view are not attempted, so only one name is
        // ever reported.
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
