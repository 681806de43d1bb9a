/*
 * Inflates or wraps the shopping_order layout and exposes its form fields, price and total texts,
 * buttons, list and two included sub-layouts as final fields. The inflate overloads build the
 * tree, optionally attach it, and delegate to bind. bind resolves each ID in order under the root,
 * stopping at the first missing one with a NullPointerException that names it. The included
 * toolbar and bottom bar are checked as plain views and then wrapped by their own binding types.
 * Both nested bindings are kept, so their children are reached through llTitle and
 * llAutoOrderBottom.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout;

public final class ShoppingOrderBinding implements ViewBinding {
    /**
     * Set from the view given to bind, which casts it to RelativeLayout.
     */
    private final RelativeLayout root;

    public final Button btnAdditionalVotes;

    public final Button btnNoTax;

    public final Button btnUniversalTicket;

    public final EditText edtAutoRemark;

    public final EditText edtCustomerName;

    public final EditText edtCustomerPhone;

    /**
     * A nested binding for the layout included under llAutoOrderBottom, not a view. Its own
     * children are looked up by ShoppingBuyBinding.bind.
     */
    public final ShoppingBuyBinding llAutoOrderBottom;

    public final RelativeLayout llCustomer;

    /**
     * A nested binding for the toolbar included under llTitle. The toolbar's children are reached
     * through this object.
     */
    public final TopToolbarBinding llTitle;

    public final RecyclerView rcvOrderShopping;

    /**
     * Found under swlTotal. bind checks only that the view is present and assignable to
     * SwipeMenuLayout.
     */
    public final SwipeMenuLayout swlTotal;

    public final TextView tvCustomerName;

    public final TextView tvCustomerPhone;

    public final TextView tvLimitPrice;

    public final TextView tvOrderCar;

    public final TextView tvOrderDate;

    public final TextView tvOrderSale;

    public final TextView tvOrderSalePhone;

    public final TextView tvOrderValidDate;

    /**
     * Declared as EditText although its name starts with tv. The layout must hold an EditText
     * under tvShoppingDiscount, or the assignment in bind fails with ClassCastException.
     */
    public final EditText tvShoppingDiscount;

    public final TextView tvShoppingKeynote;

    public final TextView tvShoppingPreferential;

    public final TextView tvShoppingPrices;

    public final TextView tvShoppingTotal;

    /**
     * Also an EditText despite the tv prefix, with the same type requirement on the
     * tvShoppingYhPrice view in the layout.
     */
    public final EditText tvShoppingYhPrice;

    /**
     * Only bind calls this, once every direct lookup has returned non-null and both nested
     * bindings have been built.
     */
    private ShoppingOrderBinding(RelativeLayout rootView, Button btnAdditionalVotes,
            Button btnNoTax, Button btnUniversalTicket, EditText edtAutoRemark,
            EditText edtCustomerName, EditText edtCustomerPhone,
            ShoppingBuyBinding llAutoOrderBottom, RelativeLayout llCustomer,
            TopToolbarBinding llTitle, RecyclerView rcvOrderShopping, SwipeMenuLayout swlTotal,
            TextView tvCustomerName, TextView tvCustomerPhone, TextView tvLimitPrice,
            TextView tvOrderCar, TextView tvOrderDate, TextView tvOrderSale,
            TextView tvOrderSalePhone, TextView tvOrderValidDate, EditText tvShoppingDiscount,
            TextView tvShoppingKeynote, TextView tvShoppingPreferential, TextView tvShoppingPrices,
            TextView tvShoppingTotal, EditText tvShoppingYhPrice) {
        this.root = rootView;
        this.btnAdditionalVotes = btnAdditionalVotes;
        this.btnNoTax = btnNoTax;
        this.btnUniversalTicket = btnUniversalTicket;
        this.edtAutoRemark = edtAutoRemark;
        this.edtCustomerName = edtCustomerName;
        this.edtCustomerPhone = edtCustomerPhone;
        this.llAutoOrderBottom = llAutoOrderBottom;
        this.llCustomer = llCustomer;
        this.llTitle = llTitle;
        this.rcvOrderShopping = rcvOrderShopping;
        this.swlTotal = swlTotal;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerPhone = tvCustomerPhone;
        this.tvLimitPrice = tvLimitPrice;
        this.tvOrderCar = tvOrderCar;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderSale = tvOrderSale;
        this.tvOrderSalePhone = tvOrderSalePhone;
        this.tvOrderValidDate = tvOrderValidDate;
        this.tvShoppingDiscount = tvShoppingDiscount;
        this.tvShoppingKeynote = tvShoppingKeynote;
        this.tvShoppingPreferential = tvShoppingPreferential;
        this.tvShoppingPrices = tvShoppingPrices;
        this.tvShoppingTotal = tvShoppingTotal;
        this.tvShoppingYhPrice = tvShoppingYhPrice;
    }

    public static ShoppingOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, since addView is called on it
     * without a check.
     */
    public static ShoppingOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater only derives LayoutParams from parent. Adding to parent
        // is left to the branch below.
        View root = inflater.inflate(R.layout.shopping_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing ID throws with the root already added to
        // parent.
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Searches rootView and its descendants in a fixed order. The order decides which ID is
     * reported when several are absent; for example, with both btnNoTax and tvShoppingTotal
     * missing, btnNoTax is named.
     */
    public static ShoppingOrderBinding bind(View rootView) {
        String missingId;
        // Leaving this block by any path other than its inner return means a lookup failed and
        // missingId was set.
        missingId: {
        Button btnAdditionalVotes = rootView.findViewById(com.zentafen.mcr_s5.R.id.btnAdditionalVotes);
        if (btnAdditionalVotes == null) {
            missingId = "btnAdditionalVotes";
            break missingId;
        }
        Button btnNoTax = rootView.findViewById(com.zentafen.mcr_s5.R.id.btnNoTax);
        if (btnNoTax == null) {
            missingId = "btnNoTax";
            break missingId;
        }
        Button btnUniversalTicket = rootView.findViewById(com.zentafen.mcr_s5.R.id.btnUniversalTicket);
        if (btnUniversalTicket == null) {
            missingId = "btnUniversalTicket";
            break missingId;
        }
        EditText edtAutoRemark = rootView.findViewById(com.zentafen.mcr_s5.R.id.edtAutoRemark);
        if (edtAutoRemark == null) {
            missingId = "edtAutoRemark";
            break missingId;
        }
        EditText edtCustomerName = rootView.findViewById(com.zentafen.mcr_s5.R.id.edtCustomerName);
        if (edtCustomerName == null) {
            missingId = "edtCustomerName";
            break missingId;
        }
        EditText edtCustomerPhone = rootView.findViewById(com.zentafen.mcr_s5.R.id.edtCustomerPhone);
        if (edtCustomerPhone == null) {
            missingId = "edtCustomerPhone";
            break missingId;
        }
        // The bottom bar is an included layout, so only its root is checked here as a plain View.
        // Its children are resolved by ShoppingBuyBinding.bind on the next line.
        View llAutoOrderBottomView = rootView.findViewById(com.zentafen.mcr_s5.R.id.llAutoOrderBottom);
        if (llAutoOrderBottomView == null) {
            missingId = "llAutoOrderBottom";
            break missingId;
        }
        // Runs before llCustomer and later lookups, so any failure it raises surfaces ahead of
        // those IDs.
        ShoppingBuyBinding llAutoOrderBottom = ShoppingBuyBinding.bind(llAutoOrderBottomView);
        RelativeLayout llCustomer = rootView.findViewById(com.zentafen.mcr_s5.R.id.llCustomer);
        if (llCustomer == null) {
            missingId = "llCustomer";
            break missingId;
        }
        // Same pattern as the bottom bar: the included toolbar's root must exist before
        // TopToolbarBinding.bind wraps it.
        View llTitleView = rootView.findViewById(com.zentafen.mcr_s5.R.id.llTitle);
        if (llTitleView == null) {
            missingId = "llTitle";
            break missingId;
        }
        TopToolbarBinding llTitle = TopToolbarBinding.bind(llTitleView);
        RecyclerView rcvOrderShopping = rootView.findViewById(com.zentafen.mcr_s5.R.id.rcvOrderShopping);
        if (rcvOrderShopping == null) {
            missingId = "rcvOrderShopping";
            break missingId;
        }
        SwipeMenuLayout swlTotal = rootView.findViewById(com.zentafen.mcr_s5.R.id.swlTotal);
        if (swlTotal == null) {
            missingId = "swlTotal";
            break missingId;
        }
        TextView tvCustomerName = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvCustomerName);
        if (tvCustomerName == null) {
            missingId = "tvCustomerName";
            break missingId;
        }
        TextView tvCustomerPhone = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvCustomerPhone);
        if (tvCustomerPhone == null) {
            missingId = "tvCustomerPhone";
            break missingId;
        }
        TextView tvLimitPrice = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvLimitPrice);
        if (tvLimitPrice == null) {
            missingId = "tvLimitPrice";
            break missingId;
        }
        TextView tvOrderCar = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvOrderCar);
        if (tvOrderCar == null) {
            missingId = "tvOrderCar";
            break missingId;
        }
        TextView tvOrderDate = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvOrderDate);
        if (tvOrderDate == null) {
            missingId = "tvOrderDate";
            break missingId;
        }
        TextView tvOrderSale = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvOrderSale);
        if (tvOrderSale == null) {
            missingId = "tvOrderSale";
            break missingId;
        }
        TextView tvOrderSalePhone = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvOrderSalePhone);
        if (tvOrderSalePhone == null) {
            missingId = "tvOrderSalePhone";
            break missingId;
        }
        TextView tvOrderValidDate = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvOrderValidDate);
        if (tvOrderValidDate == null) {
            missingId = "tvOrderValidDate";
            break missingId;
        }
        EditText tvShoppingDiscount = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvShoppingDiscount);
        if (tvShoppingDiscount == null) {
            missingId = "tvShoppingDiscount";
            break missingId;
        }
        TextView tvShoppingKeynote = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvShoppingKeynote);
        if (tvShoppingKeynote == null) {
            missingId = "tvShoppingKeynote";
            break missingId;
        }
        TextView tvShoppingPreferential = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvShoppingPreferential);
        if (tvShoppingPreferential == null) {
            missingId = "tvShoppingPreferential";
            break missingId;
        }
        TextView tvShoppingPrices = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvShoppingPrices);
        if (tvShoppingPrices == null) {
            missingId = "tvShoppingPrices";
            break missingId;
        }
        TextView tvShoppingTotal = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvShoppingTotal);
        if (tvShoppingTotal == null) {
            missingId = "tvShoppingTotal";
            break missingId;
        }
        EditText tvShoppingYhPrice = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvShoppingYhPrice);
        if (tvShoppingYhPrice == null) {
            missingId = "tvShoppingYhPrice";
            break missingId;
        }
        // Reached only when every lookup above succeeded. The cast ties this binding to a
        // RelativeLayout root.
        return new ShoppingOrderBinding((RelativeLayout) rootView, btnAdditionalVotes, btnNoTax, btnUniversalTicket, edtAutoRemark, edtCustomerName, edtCustomerPhone, llAutoOrderBottom, llCustomer, llTitle, rcvOrderShopping, swlTotal, tvCustomerName, tvCustomerPhone, tvLimitPrice, tvOrderCar, tvOrderDate, tvOrderSale, tvOrderSalePhone, tvOrderValidDate, tvShoppingDiscount, tvShoppingKeynote, tvShoppingPreferential, tvShoppingPrices, tvShoppingTotal, tvShoppingYhPrice);
        }
        // For example, a tree lacking tvOrderValidDate produces "Missing required view with ID:
        // tvOrderValidDate".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
