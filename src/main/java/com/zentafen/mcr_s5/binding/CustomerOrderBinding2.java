/*
 * Holds the views of the customer order layout: a search bar, a tab strip with a radio group, a
 * NoPreloadViewPager and a title area. bind looks up fifteen required children in a fixed order
 * and throws a NullPointerException naming the first one absent. The constructor then stores them,
 * three of them twice under a second field name, and does one extra lookup for the title text that
 * is allowed to fail. Both inflate overloads end in bind.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

public final class CustomerOrderBinding2 implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout rightLayout;
    /**
     * Refers to the same LinearLayout as rightLayout; the constructor assigns both fields from one
     * argument.
     */
    public final LinearLayout lineRight;

    public final LinearLayout customerRoot;

    public final EditText searchEdit;

    public final FrameLayout searchFrame;

    public final LinearLayout titleLayout;

    public final LinearLayout tabLayout;

    public final LinearLayout searchLayout;

    public final LinearLayout lineBack;

    public final ImageView rightIcon;

    public final NoPreloadViewPager orderDetailPager;
    /**
     * Same object as orderDetailPager, so any change made through either field affects one pager.
     */
    public final NoPreloadViewPager viewPager;

    public final ImageView searchIcon;

    public final RadioButton tab0Button;

    public final RadioButton tab2Button;

    public final RadioGroup tabGroup;

    public final View sitgView;
    /**
     * Same view as sitgView, assigned from the same argument.
     */
    public final View divider;
    /**
     * Unlike every other field, this one may be null: it is looked up in the constructor without a
     * check, so a layout without title_text still binds.
     */
    public final TextView titleText;

    /**
     * Parameter order differs from both the field order and the id names; bind passes LinRight as
     * rightLayout, customer_lineBack as lineBack and customer_title as titleLayout, so a new view
     * must go into the matching slot here and in bind.
     */
    private CustomerOrderBinding2(FrameLayout rootView, LinearLayout rightLayout,
            LinearLayout lineBack, LinearLayout titleLayout, EditText searchEdit,
            FrameLayout searchFrame, ImageView rightIcon, ImageView searchIcon,
            LinearLayout customerRoot, LinearLayout searchLayout, LinearLayout tabLayout,
            NoPreloadViewPager orderDetailPager, RadioButton tab0Button, RadioButton tab2Button,
            RadioGroup tabGroup, View sitgView) {
        this.rootView = rootView;
        this.rightLayout = rightLayout;
        this.customerRoot = customerRoot;
        this.searchEdit = searchEdit;
        this.searchFrame = searchFrame;
        this.titleLayout = titleLayout;
        this.tabLayout = tabLayout;
        this.searchLayout = searchLayout;
        this.lineBack = lineBack;
        this.rightIcon = rightIcon;
        this.orderDetailPager = orderDetailPager;
        this.searchIcon = searchIcon;
        this.tab0Button = tab0Button;
        this.tab2Button = tab2Button;
        this.tabGroup = tabGroup;
        this.sitgView = sitgView;
        this.viewPager = orderDetailPager;
        this.lineRight = rightLayout;
        this.divider = sitgView;
        // findViewById searches the whole tree under the root FrameLayout, so title_text may sit
        // at any depth.
        this.titleText = rootView.findViewById(R.id.title_text);
    }

    public static CustomerOrderBinding2 inflate(LayoutInflater inflater) {
        return CustomerOrderBinding2.inflate(inflater, (ViewGroup) null, false);
    }

    public static CustomerOrderBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind casts;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.customer_order2,
                parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return CustomerOrderBinding2.bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CustomerOrderBinding2 bind(View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        int id;
        String missingId;
        missingId: {
            // The lookups run in this fixed order, and the first null decides the reported name: a
            // layout lacking both LinRight and et_search reports LinRight.
            id = R.id.LinRight;
            LinearLayout linRight = rootView.findViewById(id);
            if (linRight == null) {
                missingId = "LinRight";
                break missingId;
            }

            id = R.id.customer_lineBack;
            LinearLayout customerLineBack = rootView.findViewById(id);
            if (customerLineBack == null) {
                missingId = "customerLineBack";
                break missingId;
            }

            id = R.id.customer_title;
            LinearLayout customerTitle = rootView.findViewById(id);
            if (customerTitle == null) {
                missingId = "customerTitle";
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                missingId = "etSearch";
                break missingId;
            }

            id = R.id.fl_search;
            FrameLayout flSearch = rootView.findViewById(id);
            if (flSearch == null) {
                missingId = "flSearch";
                break missingId;
            }

            id = R.id.iv_right_icon;
            ImageView ivRightIcon = rootView.findViewById(id);
            if (ivRightIcon == null) {
                missingId = "ivRightIcon";
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                missingId = "ivSearch";
                break missingId;
            }

            id = R.id.ll_customer_root;
            LinearLayout llCustomerRoot = rootView.findViewById(id);
            if (llCustomerRoot == null) {
                missingId = "llCustomerRoot";
                break missingId;
            }

            id = R.id.ll_Search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                missingId = "llSearch";
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = rootView.findViewById(id);
            if (llTab == null) {
                missingId = "llTab";
                break missingId;
            }

            id = R.id.mvpOrderDetail;
            NoPreloadViewPager mvpOrderDetail = rootView.findViewById(id);
            if (mvpOrderDetail == null) {
                missingId = "mvpOrderDetail";
                break missingId;
            }

            id = R.id.rb_tab0;
            RadioButton rbTab0 = rootView.findViewById(id);
            if (rbTab0 == null) {
                missingId = "rbTab0";
                break missingId;
            }

            id = R.id.rb_tab2;
            RadioButton rbTab2 = rootView.findViewById(id);
            if (rbTab2 == null) {
                missingId = "rbTab2";
                break missingId;
            }

            id = R.id.rg_tab;
            RadioGroup rgTab = rootView.findViewById(id);
            if (rgTab == null) {
                missingId = "rgTab";
                break missingId;
            }

            id = R.id.v_sitg;
            View vSitg = rootView.findViewById(id);
            if (vSitg == null) {
                missingId = "vSitg";
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException;
            // mvpOrderDetail is passed once, and the constructor fans it out to two fields.
            return new CustomerOrderBinding2((FrameLayout) rootView, linRight, customerLineBack,
                    customerTitle, etSearch, flSearch, ivRightIcon, ivSearch, llCustomerRoot,
                    llSearch, llTab, mvpOrderDetail, rbTab0, rbTab2, rgTab, vSitg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
