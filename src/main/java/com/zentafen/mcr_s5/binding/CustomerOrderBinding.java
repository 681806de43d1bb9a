/*
 * Binds the views of the customer order layout, fifteen children plus the FrameLayout root, into
 * one object of typed final fields. inflate builds R.layout.customer_order and hands it to bind.
 * bind looks each child up by resource ID, in the same order as the field declarations, and
 * constructs the binding only when all fifteen are found. Several fields are looked up under a
 * different resource name, for example LinRight under R.id.right_layout and mvpOrderDetail under
 * R.id.no_preload_view_pager. The failure message carries the field-style name, not the resource
 * name.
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

public final class CustomerOrderBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to FrameLayout; flSearch is a separate FrameLayout found
     * inside it.
     */
    private final FrameLayout rootView;
    public final LinearLayout LinRight;
    public final LinearLayout customerLineBack;
    public final LinearLayout customerTitle;
    public final EditText etSearch;
    public final FrameLayout flSearch;
    public final ImageView ivRightIcon;
    public final ImageView ivSearch;
    public final LinearLayout llCustomerRoot;
    public final LinearLayout llSearch;
    public final LinearLayout llTab;
    /**
     * Typed as the custom NoPreloadViewPager, so the view with ID no_preload_view_pager must be of
     * that class or the cast in bind fails.
     */
    public final NoPreloadViewPager mvpOrderDetail;
    public final RadioButton rbTab0;
    public final RadioButton rbTab2;
    public final RadioGroup rgTab;
    /**
     * Kept as a plain View, so any view type with ID vSitg is accepted.
     */
    public final View vSitg;

    /**
     * Arguments arrive in the same order as the fields; every one has already been null-checked by
     * bind.
     */
    private CustomerOrderBinding(FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, EditText editText, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, NoPreloadViewPager noPreloadViewPager, RadioButton radioButton, RadioButton radioButton2, RadioGroup radioGroup, View view) {
        this.rootView = frameLayout;
        this.LinRight = linearLayout;
        this.customerLineBack = linearLayout2;
        this.customerTitle = linearLayout3;
        this.etSearch = editText;
        this.flSearch = frameLayout2;
        this.ivRightIcon = imageView;
        this.ivSearch = imageView2;
        this.llCustomerRoot = linearLayout4;
        this.llSearch = linearLayout5;
        this.llTab = linearLayout6;
        this.mvpOrderDetail = noPreloadViewPager;
        this.rbTab0 = radioButton;
        this.rbTab2 = radioButton2;
        this.rgTab = radioGroup;
        this.vSitg = view;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static CustomerOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated against viewGroup without attaching, so the parent supplies layout
     * parameters. When z is true the view is then added to viewGroup, which must be non-null in
     * that case.
     */
    public static CustomerOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.customer_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup is independent of the others; their order only decides which name is reported
     * when more than one view is missing. A view found under the right ID but of the wrong class
     * fails with ClassCastException at its own cast, before the null check.
     */
    public static CustomerOrderBinding bind(View view) {
        String str;
        // Stored in LinRight even though the resource ID is right_layout.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.right_layout);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.customerLineBack);
            if (linearLayout2 != null) {
                // Stored in customerTitle; the resource ID is customer_title_layout.
                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.customer_title_layout);
                if (linearLayout3 != null) {
                    EditText editText = (EditText) view.findViewById(R.id.search_edit);
                    if (editText != null) {
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.search_frame_2);
                        if (frameLayout != null) {
                            ImageView imageView = (ImageView) view.findViewById(R.id.right_icon_2);
                            if (imageView != null) {
                                ImageView imageView2 = (ImageView) view.findViewById(R.id.search_icon);
                                if (imageView2 != null) {
                                    // The resource ID linear_layout4 fills the field
                                    // llCustomerRoot.
                                    LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.linear_layout4);
                                    if (linearLayout4 != null) {
                                        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.search_layout);
                                        if (linearLayout5 != null) {
                                            LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.tab_layout);
                                            if (linearLayout6 != null) {
                                                // A null here reports mvpOrderDetail, the field
                                                // name, not no_preload_view_pager.
                                                NoPreloadViewPager noPreloadViewPager = (NoPreloadViewPager) view.findViewById(R.id.no_preload_view_pager);
                                                if (noPreloadViewPager != null) {
                                                    RadioButton radioButton = (RadioButton) view.findViewById(R.id.rbTab0);
                                                    if (radioButton != null) {
                                                        RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.rbTab2);
                                                        if (radioButton2 != null) {
                                                            // The RadioGroup is looked up after its two buttons,
                                                            // and each is found directly from the root rather
                                                            // than through the group.
                                                            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rgTab);
                                                            if (radioGroup != null) {
                                                                View findViewById = view.findViewById(R.id.vSitg);
                                                                if (findViewById != null) {
                                                                    // Only here is the root cast to FrameLayout, so a
                                                                    // root of any other type fails after every child has
                                                                    // been found.
                                                                    return new CustomerOrderBinding((FrameLayout) view, linearLayout, linearLayout2, linearLayout3, editText, frameLayout, imageView, imageView2, linearLayout4, linearLayout5, linearLayout6, noPreloadViewPager, radioButton, radioButton2, radioGroup, findViewById);
                                                                }
                                                                str = "vSitg";
                                                            } else {
                                                                str = "rgTab";
                                                            }
                                                        } else {
                                                            str = "rbTab2";
                                                        }
                                                    } else {
                                                        str = "rbTab0";
                                                    }
                                                } else {
                                                    str = "mvpOrderDetail";
                                                }
                                            } else {
                                                str = "llTab";
                                            }
                                        } else {
                                            str = "llSearch";
                                        }
                                    } else {
                                        str = "llCustomerRoot";
                                    }
                                } else {
                                    str = "ivSearch";
                                }
                            } else {
                                str = "ivRightIcon";
                            }
                        } else {
                            str = "flSearch";
                        }
                    } else {
                        str = "etSearch";
                    }
                } else {
                    str = "customerTitle";
                }
            } else {
                str = "customerLineBack";
            }
        } else {
            str = "LinRight";
        }
        // Reached only when a lookup returned null. If right_layout and search_icon are both
        // absent, the chain stops at the first lookup and the message reads "Missing required view
        // with ID: LinRight".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
