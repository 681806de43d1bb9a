/*
 * Gives typed access to the views of the customer_details layout. These are image buttons,
 * containers, text fields and a nested title bar binding. The inflate overloads create the layout
 * and hand its root to bind. bind resolves twenty-five IDs in a fixed order and returns a binding
 * only if all of them are found; otherwise it throws, naming the first absent view. All references
 * are final and set in the private constructor, so a binding cannot be repointed at another view
 * tree. getRoot returns the FrameLayout at the top of that tree.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class CustomerDetailsBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayout page;

    @NonNull
    public final ImageView card;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final ImageView head;

    @NonNull
    public final ImageView navigation;

    @NonNull
    public final ImageView phone;

    @NonNull
    public final ImageView sms;

    @NonNull
    public final ImageView star;

    @NonNull
    public final ImageView wx;

    /**
     * Bound from R.id.lin_customer_details_click, not from an ID containing "line". The next field
     * uses the similar R.id.ll_customer_details_click, so the two must not be swapped when editing
     * the layout.
     */
    @NonNull
    public final LinearLayout customerDetailsLine;

    @NonNull
    public final LinearLayout customerDetailsClick;

    @NonNull
    public final LinearLayout memberTab;

    /**
     * A nested binding rather than a view: it wraps the included layout found under R.id.ll_title,
     * and its own fields reach the title bar's children.
     */
    @NonNull
    public final TopBarBinding titleBar;

    @NonNull
    public final TextView customer;

    @NonNull
    public final TextView customerAddress;

    @NonNull
    public final TextView customerCreateTime;

    @NonNull
    public final TextView customerOwnSales;

    @NonNull
    public final TextView customerPhone;

    @NonNull
    public final TextView customerRemark;

    @NonNull
    public final TextView customerTime;

    @NonNull
    public final TextView customerTxt;

    @NonNull
    public final TextView customerType;

    @NonNull
    public final TextView memberLevel;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final ImageView customerSex;

    /**
     * The FrameLayout that bind received. It is kept private and exposed only through getRoot.
     */
    private final FrameLayout rootView;

    /**
     * The arguments must come in the same order bind collects them. Several have the same type,
     * for example nine ImageViews and eleven TextViews, so a swapped pair would still compile and
     * would quietly bind the wrong view.
     */
    private CustomerDetailsBinding5(@NonNull FrameLayout rootView, @NonNull LinearLayout page,
            @NonNull ImageView card, @NonNull ImageView edit, @NonNull ImageView head,
            @NonNull ImageView navigation, @NonNull ImageView phone, @NonNull ImageView sms,
            @NonNull ImageView star, @NonNull ImageView wx,
            @NonNull LinearLayout customerDetailsLine,
            @NonNull LinearLayout customerDetailsClick, @NonNull LinearLayout memberTab,
            @NonNull TopBarBinding titleBar, @NonNull TextView customer,
            @NonNull TextView customerAddress, @NonNull TextView customerCreateTime,
            @NonNull TextView customerOwnSales, @NonNull TextView customerPhone,
            @NonNull TextView customerRemark, @NonNull TextView customerTime,
            @NonNull TextView customerTxt, @NonNull TextView customerType,
            @NonNull TextView memberLevel, @NonNull TextView memberName,
            @NonNull ImageView customerSex) {
        this.rootView = rootView;
        this.page = page;
        this.card = card;
        this.edit = edit;
        this.head = head;
        this.navigation = navigation;
        this.phone = phone;
        this.sms = sms;
        this.star = star;
        this.wx = wx;
        this.customerDetailsLine = customerDetailsLine;
        this.customerDetailsClick = customerDetailsClick;
        this.memberTab = memberTab;
        this.titleBar = titleBar;
        this.customer = customer;
        this.customerAddress = customerAddress;
        this.customerCreateTime = customerCreateTime;
        this.customerOwnSales = customerOwnSales;
        this.customerPhone = customerPhone;
        this.customerRemark = customerRemark;
        this.customerTime = customerTime;
        this.customerTxt = customerTxt;
        this.customerType = customerType;
        this.memberLevel = memberLevel;
        this.memberName = memberName;
        this.customerSex = customerSex;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerDetailsBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent, so the root's layout parameters are not derived from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerDetailsBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, but passing parent lets it build matching layout
        // parameters. The explicit addView then attaches when asked, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.customer_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerDetailsBinding5 bind(@NonNull View rootView) {
        String missingId;
        // Each of the twenty-five steps writes its name to missingId before calling findViewById.
        // A break therefore reports the first failure in this order. For example, if both
        // ivCustomerDetailsSms and tvMemberName are missing, the message names
        // ivCustomerDetailsSms.
        missingId: {
            missingId = "activityPage";
            LinearLayout page = rootView.findViewById(R.id.activity_page);
            if (page == null) {
                break missingId;
            }

            missingId = "ivCustomerDetailsCard";
            ImageView card = rootView.findViewById(R.id.iv_customer_details_card);
            if (card == null) {
                break missingId;
            }

            missingId = "ivCustomerDetailsEdit";
            ImageView edit = rootView.findViewById(R.id.iv_customer_details_edit);
            if (edit == null) {
                break missingId;
            }

            missingId = "ivCustomerDetailsHead";
            ImageView head = rootView.findViewById(R.id.iv_customer_details_head);
            if (head == null) {
                break missingId;
            }

            missingId = "ivCustomerDetailsNavigation";
            ImageView navigation = rootView.findViewById(R.id.iv_customer_details_navigation);
            if (navigation == null) {
                break missingId;
            }

            missingId = "ivCustomerDetailsPhone";
            ImageView phone = rootView.findViewById(R.id.iv_customer_details_phone);
            if (phone == null) {
                break missingId;
            }

            missingId = "ivCustomerDetailsSms";
            ImageView sms = rootView.findViewById(R.id.iv_customer_details_sms);
            if (sms == null) {
                break missingId;
            }

            missingId = "ivCustomerDetailsStar";
            ImageView star = rootView.findViewById(R.id.iv_customer_details_star);
            if (star == null) {
                break missingId;
            }

            missingId = "ivCustomerDetailsWx";
            ImageView wx = rootView.findViewById(R.id.iv_customer_details_wx);
            if (wx == null) {
                break missingId;
            }

            missingId = "linCustomerDetailsClick";
            // This looks up lin_customer_details_click but stores the result as
            // customerDetailsLine. The missingId text follows the layout ID, not the field name.
            LinearLayout customerDetailsLine = rootView.findViewById(R.id.lin_customer_details_click);
            if (customerDetailsLine == null) {
                break missingId;
            }

            missingId = "llCustomerDetailsClick";
            LinearLayout customerDetailsClick = rootView.findViewById(R.id.ll_customer_details_click);
            if (customerDetailsClick == null) {
                break missingId;
            }

            missingId = "llMemberTabText";
            LinearLayout memberTab = rootView.findViewById(R.id.ll_member_tab_text);
            if (memberTab == null) {
                break missingId;
            }

            missingId = "llTitle";
            // The title bar is an included layout. It is fetched as a plain View and checked for
            // null like the others before being wrapped.
            View titleBar = rootView.findViewById(R.id.ll_title);
            if (titleBar == null) {
                break missingId;
            }
            // Wrapping happens here, in the middle of the sequence, so the title bar's own bind
            // runs before the remaining text views are looked up.
            TopBarBinding binding_titleBar = TopBarBinding.bind(titleBar);

            missingId = "tvCustomer";
            TextView customer = rootView.findViewById(R.id.tv_customer);
            if (customer == null) {
                break missingId;
            }

            missingId = "tvCustomerDetailsAddress";
            TextView customerAddress = rootView.findViewById(R.id.tv_customer_details_address);
            if (customerAddress == null) {
                break missingId;
            }

            missingId = "tvCustomerDetailsCreateTime";
            TextView customerCreateTime = rootView.findViewById(R.id.tv_customer_details_create_time);
            if (customerCreateTime == null) {
                break missingId;
            }

            missingId = "tvCustomerDetailsOwnSales";
            TextView customerOwnSales = rootView.findViewById(R.id.tv_customer_details_own_sales);
            if (customerOwnSales == null) {
                break missingId;
            }

            missingId = "tvCustomerDetailsPhone";
            TextView customerPhone = rootView.findViewById(R.id.tv_customer_details_phone);
            if (customerPhone == null) {
                break missingId;
            }

            missingId = "tvCustomerDetailsRemark";
            TextView customerRemark = rootView.findViewById(R.id.tv_customer_details_remark);
            if (customerRemark == null) {
                break missingId;
            }

            missingId = "tvCustomerDetailsTime";
            TextView customerTime = rootView.findViewById(R.id.tv_customer_details_time);
            if (customerTime == null) {
                break missingId;
            }

            missingId = "tvCustomerDetailsTxt";
            TextView customerTxt = rootView.findViewById(R.id.tv_customer_details_txt);
            if (customerTxt == null) {
                break missingId;
            }

            missingId = "tvCustomerDetailsType";
            TextView customerType = rootView.findViewById(R.id.tv_customer_details_type);
            if (customerType == null) {
                break missingId;
            }

            missingId = "tvMemberLevel";
            TextView memberLevel = rootView.findViewById(R.id.tv_member_level);
            if (memberLevel == null) {
                break missingId;
            }

            missingId = "tvMemberName";
            TextView memberName = rootView.findViewById(R.id.tv_member_name);
            if (memberName == null) {
                break missingId;
            }

            missingId = "uvCustomerDetailsSex";
            ImageView customerSex = rootView.findViewById(R.id.uv_customer_details_sex);
            if (customerSex == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast, and binding_titleBar is passed where
            // the constructor expects its titleBar field.
            return new CustomerDetailsBinding5((FrameLayout) rootView, page, card, edit, head,
                    navigation, phone, sms, star, wx, customerDetailsLine, customerDetailsClick,
                    memberTab, binding_titleBar, customer, customerAddress, customerCreateTime,
                    customerOwnSales, customerPhone, customerRemark, customerTime, customerTxt,
                    customerType, memberLevel, memberName, customerSex);
        }
        // Reached only through a break, so missingId always names the view whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
