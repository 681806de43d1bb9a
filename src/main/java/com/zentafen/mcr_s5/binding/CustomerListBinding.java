/*
 * Wraps the views of the customer_list layout in typed public fields. inflate produces
 * R.layout.customer_list and passes it to bind, which can also be called on a view already
 * inflated from that layout; bind finds each ID under the root in a fixed order, and the private
 * constructor only stores what it is given. A missing view stops the process with a
 * NullPointerException naming it, so a returned instance has every field set. The root must be a
 * FrameLayout, checked by the cast at the end of bind.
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

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CustomerListBinding implements ViewBinding {
    /**
     * Top of the layout; bind casts its argument to FrameLayout, so another root type fails there.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Field and lookup name keep the capitalised form of the ID LinRight, matching the R.id
     * constant exactly.
     */
    @NonNull
    public final LinearLayout LinRight;

    @NonNull
    public final LinearLayout customerLineBack;

    @NonNull
    public final LinearLayout customerTitle;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FrameLayout flSearch;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llCustomerRoot;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTab;

    /**
     * Typed as the app's NoPreloadViewPager; the lookup's implicit cast throws ClassCastException
     * if the view with this ID is of another type.
     */
    @NonNull
    public final NoPreloadViewPager mvpOrderDetail;

    @NonNull
    public final RadioButton rbTab0;

    @NonNull
    public final RadioButton rbTab1;

    /**
     * Radio group whose ID is rg_tab; rbTab0 and rbTab1 are looked up separately, so the binding
     * does not check that they sit inside it.
     */
    @NonNull
    public final RadioGroup rgTab;

    @NonNull
    public final TextView tvTitle;

    /**
     * Held as a plain View, so the view with ID v_sitg can be any widget type.
     */
    @NonNull
    public final View vSitg;

    /**
     * Private, reached only from bind after all null checks. Parameters are positional and several
     * share LinearLayout or ImageView, so reordering them is still accepted but swaps which view a
     * field holds.
     */
    private CustomerListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout LinRight,
            @NonNull LinearLayout customerLineBack, @NonNull LinearLayout customerTitle,
            @NonNull EditText etSearch, @NonNull FrameLayout flSearch, @NonNull ImageView ivRightIcon,
            @NonNull ImageView ivSearch, @NonNull LinearLayout llCustomerRoot,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llTab,
            @NonNull NoPreloadViewPager mvpOrderDetail, @NonNull RadioButton rbTab0,
            @NonNull RadioButton rbTab1, @NonNull RadioGroup rgTab, @NonNull TextView tvTitle,
            @NonNull View vSitg) {
        this.rootView = rootView;
        this.LinRight = LinRight;
        this.customerLineBack = customerLineBack;
        this.customerTitle = customerTitle;
        this.etSearch = etSearch;
        this.flSearch = flSearch;
        this.ivRightIcon = ivRightIcon;
        this.ivSearch = ivSearch;
        this.llCustomerRoot = llCustomerRoot;
        this.llSearch = llSearch;
        this.llTab = llTab;
        this.mvpOrderDetail = mvpOrderDetail;
        this.rbTab0 = rbTab0;
        this.rbTab1 = rbTab1;
        this.rgTab = rgTab;
        this.tvTitle = tvTitle;
        this.vSitg = vSitg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the view given to bind, as ViewBinding requires.
        return rootView;
    }

    @NonNull
    public static CustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the layout root's layout_ attributes are not turned into LayoutParams and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind, not parent; parent
        // still supplies LayoutParams when given.
        View root = inflater.inflate(R.layout.customer_list, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerListBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its field name.
        int id;
        String missingName;
        // A failed lookup breaks to the throw after this block; reaching the return means every
        // view was found.
        missingId: {
            id = R.id.LinRight;
            LinearLayout LinRight = rootView.findViewById(id);
            if (LinRight == null) {
                missingName = "LinRight";
                break missingId;
            }

            id = R.id.customer_line_back;
            LinearLayout customerLineBack = rootView.findViewById(id);
            if (customerLineBack == null) {
                missingName = "customerLineBack";
                break missingId;
            }

            id = R.id.customer_title;
            LinearLayout customerTitle = rootView.findViewById(id);
            if (customerTitle == null) {
                missingName = "customerTitle";
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                missingName = "etSearch";
                break missingId;
            }

            id = R.id.fl_search;
            // flSearch is a FrameLayout inside the tree; it has no bearing on the root cast, which
            // applies to rootView alone.
            FrameLayout flSearch = rootView.findViewById(id);
            if (flSearch == null) {
                missingName = "flSearch";
                break missingId;
            }

            id = R.id.iv_right_icon;
            ImageView ivRightIcon = rootView.findViewById(id);
            if (ivRightIcon == null) {
                missingName = "ivRightIcon";
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                missingName = "ivSearch";
                break missingId;
            }

            id = R.id.ll_customer_root;
            LinearLayout llCustomerRoot = rootView.findViewById(id);
            if (llCustomerRoot == null) {
                missingName = "llCustomerRoot";
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                missingName = "llSearch";
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = rootView.findViewById(id);
            if (llTab == null) {
                missingName = "llTab";
                break missingId;
            }

            id = R.id.mvp_order_detail;
            NoPreloadViewPager mvpOrderDetail = rootView.findViewById(id);
            if (mvpOrderDetail == null) {
                missingName = "mvpOrderDetail";
                break missingId;
            }

            id = R.id.rb_tab0;
            RadioButton rbTab0 = rootView.findViewById(id);
            if (rbTab0 == null) {
                missingName = "rbTab0";
                break missingId;
            }

            id = R.id.rb_tab1;
            RadioButton rbTab1 = rootView.findViewById(id);
            if (rbTab1 == null) {
                missingName = "rbTab1";
                break missingId;
            }

            id = R.id.rg_tab;
            RadioGroup rgTab = rootView.findViewById(id);
            if (rgTab == null) {
                missingName = "rgTab";
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                missingName = "tvTitle";
                break missingId;
            }

            id = R.id.v_sitg;
            // Last check: if only v_sitg is missing, every earlier lookup has run and the message
            // ends with vSitg.
            View vSitg = rootView.findViewById(id);
            if (vSitg == null) {
                missingName = "vSitg";
                break missingId;
            }

            return new CustomerListBinding((FrameLayout) rootView, LinRight, customerLineBack,
                    customerTitle, etSearch, flSearch, ivRightIcon, ivSearch, llCustomerRoot,
                    llSearch, llTab, mvpOrderDetail, rbTab0, rbTab1, rgTab, tvTitle, vSitg);
        }
        // Runs only after a break, so missingName is set; e.g. a layout lacking et_search yields
        // Missing required view with ID: etSearch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
