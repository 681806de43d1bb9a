/*
 * Holds references to a search screen built on a LinearLayout root, with a back area, a title, a
 * search field and icon, two tabs in a radio group, a RecyclerView list and a plain View named
 * vSitg. inflate turns R.layout.customer_search2 into views and passes the root to bind. bind
 * resolves each child by ID in sequence and throws as soon as one is missing. Only a fully
 * resolved set reaches the private constructor, so the public fields are never null on a returned
 * instance.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class CustomerSearchBinding2 implements ViewBinding {
    /**
     * The outer LinearLayout that bind searched. getRoot returns it, and it is the view to place
     * on screen.
     */
    private final LinearLayout rootView;

    /**
     * This field starts with a capital letter, matching its layout ID LinRight, while the
     * constructor parameter that fills it is lower-case.
     */
    public final LinearLayout LinRight;

    public final LinearLayout customerLineBack;

    public final LinearLayout customerTitle;

    public final EditText etSearch;

    public final FrameLayout flSearch;

    public final ImageView ivRightIcon;

    public final ImageView ivSearch;

    public final LinearLayout llSearch;

    public final LinearLayout llTab;

    public final RadioButton rbTab0;

    public final RadioButton rbTab1;

    public final RadioGroup rgTab;

    public final RecyclerView rvChooseSalesList;

    /**
     * Declared as a plain View, so the lookup accepts any view type under ID vSitg. There is no
     * ClassCastException risk here, unlike the typed fields.
     */
    public final View vSitg;

    /**
     * Called only from bind once every lookup has succeeded. Arguments are positional, so the
     * parameter order here and the call in bind must be changed together.
     */
    private CustomerSearchBinding2(final LinearLayout rootView, final LinearLayout linRight, final LinearLayout customerLineBack, final LinearLayout customerTitle, final EditText etSearch, final FrameLayout flSearch, final ImageView ivRightIcon, final ImageView ivSearch, final LinearLayout llSearch, final LinearLayout llTab, final RadioButton rbTab0, final RadioButton rbTab1, final RadioGroup rgTab, final RecyclerView rvChooseSalesList, final View vSitg) {
        this.rootView = rootView;
        this.LinRight = linRight;
        this.customerLineBack = customerLineBack;
        this.customerTitle = customerTitle;
        this.etSearch = etSearch;
        this.flSearch = flSearch;
        this.ivRightIcon = ivRightIcon;
        this.ivSearch = ivSearch;
        this.llSearch = llSearch;
        this.llTab = llTab;
        this.rbTab0 = rbTab0;
        this.rbTab1 = rbTab1;
        this.rgTab = rgTab;
        this.rvChooseSalesList = rvChooseSalesList;
        this.vSitg = vSitg;
    }

    @Override
    public LinearLayout getRoot() {
        return this .rootView;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes therefore get no LayoutParams until
     * the returned view is added to a container.
     */
    public static CustomerSearchBinding2 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachment off, so the inflater returns the layout root rather than the
     * parent. The manual addView then attaches it when requested. A null parent with
     * attachToParent true throws at addView.
     */
    public static CustomerSearchBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.customer_search2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are nested so that each runs only after the previous one succeeded. The first null
     * stores its ID and drops straight to the throw. For example, with both ivSearch and rgTab
     * absent, only ivSearch is named, because it comes earlier in the chain. Each typed lookup
     * also throws ClassCastException if the view with that ID is of a different class.
     */
    public static CustomerSearchBinding2 bind(final View rootView) {
        String missingId;
        final LinearLayout linRight = rootView.findViewById(R.id.LinRight);
        if (linRight == null) {
            missingId = "LinRight";
        }
        else {
            final LinearLayout customerLineBack = rootView.findViewById(R.id.customerLineBack);
            if (customerLineBack == null) {
                missingId = "customerLineBack";
            }
            else {
                final LinearLayout customerTitle = rootView.findViewById(R.id.customerTitle);
                if (customerTitle == null) {
                    missingId = "customerTitle";
                }
                else {
                    final EditText etSearch = rootView.findViewById(R.id.etSearch);
                    if (etSearch == null) {
                        missingId = "etSearch";
                    }
                    else {
                        final FrameLayout flSearch = rootView.findViewById(R.id.flSearch);
                        if (flSearch == null) {
                            missingId = "flSearch";
                        }
                        else {
                            final ImageView ivRightIcon = rootView.findViewById(R.id.ivRightIcon);
                            if (ivRightIcon == null) {
                                missingId = "ivRightIcon";
                            }
                            else {
                                final ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
                                if (ivSearch == null) {
                                    missingId = "ivSearch";
                                }
                                else {
                                    final LinearLayout llSearch = rootView.findViewById(R.id.llSearch);
                                    if (llSearch == null) {
                                        missingId = "llSearch";
                                    }
                                    else {
                                        final LinearLayout llTab = rootView.findViewById(R.id.llTab);
                                        if (llTab == null) {
                                            missingId = "llTab";
                                        }
                                        else {
                                            // The two tabs use IDs rbTab0 and rbTab1. rgTab is
                                            // checked after both buttons, so a layout missing the
                                            // group but holding both buttons fails only at rgTab.
                                            final RadioButton rbTab0 = rootView.findViewById(R.id.rbTab0);
                                            if (rbTab0 == null) {
                                                missingId = "rbTab0";
                                            }
                                            else {
                                                final RadioButton rbTab1 = rootView.findViewById(R.id.rbTab1);
                                                if (rbTab1 == null) {
                                                    missingId = "rbTab1";
                                                }
                                                else {
                                                    final RadioGroup rgTab = rootView.findViewById(R.id.rgTab);
                                                    if (rgTab == null) {
                                                        missingId = "rgTab";
                                                    }
                                                    else {
                                                        final RecyclerView rvChooseSalesList = rootView.findViewById(R.id.rvChooseSalesList);
                                                        if (rvChooseSalesList == null) {
                                                            missingId = "rvChooseSalesList";
                                                        }
                                                        else {
                                                            final View vSitg = rootView.findViewById(R.id.vSitg);
                                                            // This is the final check, and its condition is
                                                            // inverted: on success it returns, and on failure it
                                                            // falls through to set missingId.
                                                            if (vSitg != null) {
                                                                // The root must be a LinearLayout or this cast
                                                                // throws, even when every child was found.
                                                                return new CustomerSearchBinding2((LinearLayout)rootView, linRight, customerLineBack, customerTitle, etSearch, flSearch, ivRightIcon, ivSearch, llSearch, llTab, rbTab0, rbTab1, rgTab, rvChooseSalesList, vSitg);
                                                            }
                                                            missingId = "vSitg";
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
        // The message carries only the first missing ID, for example "Missing required view with
        // ID: llTab".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
