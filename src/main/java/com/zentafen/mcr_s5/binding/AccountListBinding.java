/*
 * Turns the account_list layout into one object that holds typed references to fifteen of its
 * child views plus the root, so screens read fields instead of searching the tree. There are two
 * ways to build it: call bind directly on a view that is already inflated, or use the inflate
 * overloads, which inflate the layout and then pass the new view to bind. bind searches the tree
 * once, in a fixed order, and stops at the first id it cannot find. The result is either a fully
 * populated binding or a NullPointerException that names that id. Every field is final, so the
 * references never change after bind returns.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The narrower
 * LinearLayout return type there matches the cast made in bind.
 */
public final class AccountListBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It holds the same object that was passed to bind,
     * cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout rightLayout;

    public final LinearLayout customerLineBackLayout;

    public final LinearLayout customerTitleLayout;

    public final EditText searchEdit;

    public final FrameLayout searchFrame;

    public final ImageView rightIcon;

    public final ImageView searchIcon;

    public final LinearLayout accountLayout;

    public final LinearLayout searchLayout;

    public final LinearLayout tabLayout;

    public final RecyclerView accountList;

    public final SwipeRefreshLayout srlAccount;

    public final TextView accountNumberText;

    public final TextView titleText;

    public final View bottomView;

    /**
     * Private, so bind is the only way to build an instance. The arguments are positional and
     * several share a type, so this parameter order must match the argument order at the
     * constructor call in bind, or the wrong widgets get bound without any compile error.
     */
    private AccountListBinding(LinearLayout rootView, LinearLayout rightLayout,
            LinearLayout customerLineBackLayout, LinearLayout customerTitleLayout, EditText searchEdit,
            FrameLayout searchFrame, ImageView rightIcon, ImageView searchIcon,
            LinearLayout accountLayout, LinearLayout searchLayout, LinearLayout tabLayout,
            RecyclerView accountList, SwipeRefreshLayout accountRefresh, TextView accountNumberText,
            TextView titleText, View bottomView) {
        this.rootView = rootView;
        this.rightLayout = rightLayout;
        this.customerLineBackLayout = customerLineBackLayout;
        this.customerTitleLayout = customerTitleLayout;
        this.searchEdit = searchEdit;
        this.searchFrame = searchFrame;
        this.rightIcon = rightIcon;
        this.searchIcon = searchIcon;
        this.accountLayout = accountLayout;
        this.searchLayout = searchLayout;
        this.tabLayout = tabLayout;
        this.accountList = accountList;
        // The parameter and field names differ here: the view bound from R.id.srlAccount arrives
        // as accountRefresh and is stored as srlAccount.
        this.srlAccount = accountRefresh;
        this.accountNumberText = accountNumberText;
        this.titleText = titleText;
        this.bottomView = bottomView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller decides where the returned root
     * goes.
     */
    public static AccountListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater builds layout parameters for the root from that
     * container, even though the view is not attached during inflation.
     */
    public static AccountListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here. If it were true, inflate would return parent instead of the
        // new root, and bind would then cast and search the wrong view.
        View view = inflater.inflate(R.layout.account_list, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws
            // NullPointerException. The one-argument overload passes false, so it never reaches
            // this line.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any view whose tree contains these ids, including one inflated elsewhere. Each
     * result is cast to its declared local type, so an id placed on a different widget class fails
     * with ClassCastException rather than the NullPointerException below. view itself must be a
     * LinearLayout, or the cast at construction throws after all lookups have succeeded.
     */
    public static AccountListBinding bind(View view) {
        // Each lookup records its view name first so that a missing view can be reported.
        String missingId;
        // The lookups nest, so the first missing id ends the search. For example, if R.id.etSearch
        // is absent, missingId is "etSearch" when control falls to the throw, and flSearch through
        // vSitg are never looked up.
        missingId = "LinRight";
        LinearLayout rightLayout = view.findViewById(R.id.LinRight);
        if (rightLayout != null) {
            // The recorded name is "customerLineBack" while the resource id is customer_line_back,
            // so the error text does not match the layout id character for character.
            missingId = "customerLineBack";
            LinearLayout customerLineBackLayout = view.findViewById(R.id.customer_line_back);
            if (customerLineBackLayout != null) {
                missingId = "customerTitle";
                LinearLayout customerTitleLayout = view.findViewById(R.id.customerTitle);
                if (customerTitleLayout != null) {
                    missingId = "etSearch";
                    EditText searchEdit = view.findViewById(R.id.etSearch);
                    if (searchEdit != null) {
                        missingId = "flSearch";
                        FrameLayout searchFrame = view.findViewById(R.id.flSearch);
                        if (searchFrame != null) {
                            missingId = "ivRightIcon";
                            ImageView rightIcon = view.findViewById(R.id.ivRightIcon);
                            if (rightIcon != null) {
                                missingId = "ivSearch";
                                ImageView searchIcon = view.findViewById(R.id.ivSearch);
                                if (searchIcon != null) {
                                    missingId = "llAccount";
                                    LinearLayout accountLayout = view.findViewById(R.id.llAccount);
                                    if (accountLayout != null) {
                                        missingId = "llSearch";
                                        LinearLayout searchLayout = view.findViewById(R.id.llSearch);
                                        if (searchLayout != null) {
                                            missingId = "llTab";
                                            LinearLayout tabLayout = view.findViewById(R.id.llTab);
                                            if (tabLayout != null) {
                                                missingId = "rvAccount";
                                                RecyclerView accountList = view.findViewById(R.id.rvAccount);
                                                if (accountList != null) {
                                                    missingId = "srlAccount";
                                                    SwipeRefreshLayout accountRefresh = view.findViewById(R.id.srlAccount);
                                                    if (accountRefresh != null) {
                                                        missingId = "tvAccountNumber";
                                                        TextView accountNumberText = view.findViewById(R.id.tvAccountNumber);
                                                        if (accountNumberText != null) {
                                                            missingId = "tvTitle";
                                                            TextView titleText = view.findViewById(R.id.tvTitle);
                                                            if (titleText != null) {
                                                                missingId = "vSitg";
                                                                View bottomView = view.findViewById(R.id.vSitg);
                                                                if (bottomView != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null views.
                                                                    return new AccountListBinding((LinearLayout) view, rightLayout, customerLineBackLayout, customerTitleLayout, searchEdit, searchFrame, rightIcon, searchIcon, accountLayout, searchLayout, tabLayout, accountList, accountRefresh, accountNumberText, titleText, bottomView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every path that does not return ends here. The message carries the name recorded just
        // before the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
