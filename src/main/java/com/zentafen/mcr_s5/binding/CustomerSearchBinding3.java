/*
 * Gives typed access to the customer_search3 layout: a title row with back and right-hand
 * controls, a search bar, a two-button tab group and a pager beneath it. inflate inflates the
 * layout and passes the root to bind. bind walks thirteen id lookups in sequence and throws a
 * NullPointerException at the first gap. Only when all thirteen are found does it call the
 * constructor. The constructor stores each view and also fills three extra fields that are second
 * names for views already held.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

public final class CustomerSearchBinding3 implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout rightLayout;

    public final LinearLayout customerLineBack;

    public final LinearLayout customerTitle;

    /**
     * searchEdit and searchInput receive the same EditText in the constructor, so either field
     * reaches the one search box.
     */
    public final EditText searchEdit;
    public final EditText searchInput;

    /**
     * searchFrame and searchBar likewise hold the same FrameLayout, the one found by
     * search_frame_2.
     */
    public final FrameLayout searchFrame;
    public final FrameLayout searchBar;

    public final ImageView rightIcon;

    public final ImageView searchIcon;

    /**
     * Found by the linear_layout4 id. Distinct from rootView, the FrameLayout that getRoot
     * returns.
     */
    public final LinearLayout customerRootLayout;

    public final LinearLayout searchLayout;

    public final LinearLayout tabLayout;

    /**
     * The pager found by no_preload_view_pager. It sits below the tab group.
     */
    public final NoPreloadViewPager orderPager;

    /**
     * Only two radio buttons are bound, rbTab0 and rbTab2. Both are looked up before their
     * RadioGroup rgTab.
     */
    public final RadioButton tabRadio0;

    public final RadioButton tabRadio2;

    public final RadioGroup tabGroup;

    /**
     * bottomView and sitView both refer to the vSitg view. It is kept as a plain View, so any view
     * type with that id satisfies bind.
     */
    public final View bottomView;
    public final View sitView;

    /**
     * Takes sixteen arguments in bind's lookup order. searchInput, searchBar and sitView have no
     * parameters of their own and are copied from searchEdit, searchFrame and bottomView.
     */
    private CustomerSearchBinding3(FrameLayout rootView, LinearLayout rightLayout,
                                   LinearLayout customerLineBack, LinearLayout customerTitle, EditText searchEdit, FrameLayout searchFrame, ImageView rightIcon, ImageView searchIcon, LinearLayout customerRootLayout, LinearLayout searchLayout, LinearLayout tabLayout, NoPreloadViewPager orderPager, RadioButton tabRadio0, RadioButton tabRadio2, RadioGroup tabGroup, View bottomView) {
        this.rootView = rootView;
        this.rightLayout = rightLayout;
        this.customerLineBack = customerLineBack;
        this.customerTitle = customerTitle;
        this.searchEdit = searchEdit;
        this.searchFrame = searchFrame;
        this.rightIcon = rightIcon;
        this.searchIcon = searchIcon;
        this.customerRootLayout = customerRootLayout;
        this.searchLayout = searchLayout;
        this.tabLayout = tabLayout;
        this.orderPager = orderPager;
        this.tabRadio0 = tabRadio0;
        this.tabRadio2 = tabRadio2;
        this.tabGroup = tabGroup;
        this.bottomView = bottomView;
        // These three assignments make the second names share the first names' objects. Changing a
        // parameter here changes both fields of a pair.
        this.sitView = bottomView;
        this.searchInput = searchEdit;
        this.searchBar = searchFrame;
    }

    public static CustomerSearchBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomerSearchBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false so the inflater returns the layout root. The optional addView
        // afterwards requires a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.customer_search3, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up right_layout, customerLineBack, customer_title_layout, search_edit, search_frame_2,
     * right_icon_2, search_icon, linear_layout4, search_layout, tab_layout, no_preload_view_pager,
     * rbTab0, rbTab2, rgTab and vSitg, in that order. Each nested branch runs only after the one
     * before it succeeds. The first missing view sets a label and falls through to the single
     * throw. For example, if search_icon is absent, the message ends with "ivSearch" and the seven
     * lookups after it never run.
     */
    public static CustomerSearchBinding3 bind(View rootView) {
        String missingId;
        LinearLayout rightLayout = (LinearLayout)rootView.findViewById(R.id.right_layout);
        if (rightLayout != null) {
            LinearLayout customerLineBack = (LinearLayout)rootView.findViewById(R.id.customerLineBack);
            if (customerLineBack != null) {
                LinearLayout customerTitle = (LinearLayout)rootView.findViewById(R.id.customer_title_layout);
                if (customerTitle != null) {
                    EditText searchEdit = (EditText)rootView.findViewById(R.id.search_edit);
                    if (searchEdit != null) {
                        FrameLayout searchFrame = (FrameLayout)rootView.findViewById(R.id.search_frame_2);
                        if (searchFrame != null) {
                            ImageView rightIcon = (ImageView)rootView.findViewById(R.id.right_icon_2);
                            if (rightIcon != null) {
                                ImageView searchIcon = (ImageView)rootView.findViewById(R.id.search_icon);
                                if (searchIcon != null) {
                                    LinearLayout customerRootLayout = (LinearLayout)rootView.findViewById(R.id.linear_layout4);
                                    if (customerRootLayout != null) {
                                        LinearLayout searchLayout = (LinearLayout)rootView.findViewById(R.id.search_layout);
                                        if (searchLayout != null) {
                                            LinearLayout tabLayout = (LinearLayout)rootView.findViewById(R.id.tab_layout);
                                            if (tabLayout != null) {
                                                // If the pager is missing, the reported label is
                                                // "mvpOrderDetail", not the lookup's resource name.
                                                NoPreloadViewPager orderPager = (NoPreloadViewPager)rootView.findViewById(R.id.no_preload_view_pager);
                                                if (orderPager != null) {
                                                    RadioButton tabRadio0 = (RadioButton)rootView.findViewById(R.id.rbTab0);
                                                    if (tabRadio0 != null) {
                                                        RadioButton tabRadio2 = (RadioButton)rootView.findViewById(R.id.rbTab2);
                                                        if (tabRadio2 != null) {
                                                            RadioGroup tabGroup = (RadioGroup)rootView.findViewById(R.id.rgTab);
                                                            if (tabGroup != null) {
                                                                View bottomView = rootView.findViewById(R.id.vSitg);
                                                                if (bottomView != null)
                                                                    return new CustomerSearchBinding3((FrameLayout)rootView, rightLayout, customerLineBack, customerTitle, searchEdit, searchFrame, rightIcon, searchIcon, customerRootLayout, searchLayout, tabLayout, orderPager, tabRadio0, tabRadio2, tabGroup, bottomView);
                                                                missingId = "vSitg";
                                                            } else {
                                                                missingId = "rgTab";
                                                            }
                                                        } else {
                                                            missingId = "rbTab2";
                                                        }
                                                    } else {
                                                        missingId = "rbTab0";
                                                    }
                                                } else {
                                                    missingId = "mvpOrderDetail";
                                                }
                                            } else {
                                                missingId = "llTab";
                                            }
                                        } else {
                                            missingId = "llSearch";
                                        }
                                    } else {
                                        missingId = "llCustomerRoot";
                                    }
                                } else {
                                    missingId = "ivSearch";
                                }
                            } else {
                                missingId = "ivRightIcon";
                            }
                        } else {
                            missingId = "flSearch";
                        }
                    } else {
                        missingId = "etSearch";
                    }
                } else {
                    missingId = "customerTitle";
                }
            } else {
                missingId = "customerLineBack";
            }
        } else {
            missingId = "LinRight";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
