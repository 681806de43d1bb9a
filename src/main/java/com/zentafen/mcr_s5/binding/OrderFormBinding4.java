/*
 * Binds the order_form4 layout to typed public fields so callers reach its widgets without
 * repeated lookups. inflate builds the view tree and hands its root to bind, which finds each
 * required widget by resource ID, throws at the first one missing, and passes them all to the
 * private constructor. The constructor stores each widget in a final field whose name often
 * differs from its ID, and adds one optional lookup of its own. getRoot returns the FrameLayout
 * root for the caller to display.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Instances come only from inflate or bind because the constructor is private; every field is
 * final, so one binding describes a single view tree for its whole lifetime.
 */
public final class OrderFormBinding4 implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * These text inputs are all read from btn_order_* IDs, and each field is filled from a
     * differently named constructor parameter, e.g. etProxyPayAmount receives orderDfje, which
     * bind reads from R.id.btn_order_dfje; check the constructor before assuming which ID a field
     * holds.
     */
    public final EditText etInvoiceAccount, etProxyPayAmount, etProxyPayer, etEntrustPhone, etInvoiceTitle, etInvoicePhone, etInvoiceAddress, etInvoiceTaxNo, etInvoiceEmail, etInvoiceBank, etEntrustIdCard, etReceiverPhone, etReceiverName, etEntrustAddress, etEntrustName, etInformSingle, etAddress;
    /**
     * All fourteen come from edt_order_* IDs; orderHtj keeps its parameter name, while etGls takes
     * orderOdo and etYb takes orderZipCode.
     */
    public final EditText etInvoicePrice, etColor, etServiceFee, etServiceContent, etContractNo, orderHtj, etGls, etBoutiqueCost, etDownPayment, etPickupPeriod, etOwnerPhone, etBalance, etBalancePeriod, etYb;
    public final Button btnA70600, btnSubmit, btnViewFile, btnGdspr, btnStartTime, btnVin, btnProxyPay, btnEntrust, btnGzd;
    /**
     * Every button on this line and the one above comes from a btn_order_* ID; orderType is the
     * only one that keeps its parameter name.
     */
    public final Button btnProxyPayMethod, btnPurchaseWay, btnOrderKpdw, btnInvoiceType, btnA49600, orderType;
    /**
     * customerAddLayout is read from ll_customer_add and customerAddLine from
     * module_customer_add_line.
     */
    public final LinearLayout customerAddLayout, customerAddLine;
    /**
     * Nested binding built by TopToolbarBinding.bind over the ll_title view, so toolbar widgets
     * are reached through this field.
     */
    public final TopToolbarBinding titleBar;
    public final ScrollView scrollView;
    /**
     * The only widget bind does not check, so it may be null when the layout has no
     * et_cash_discount.
     */
    public final EditText etCashDiscount;

    /**
     * Many adjacent parameters share a type, so bind must pass arguments in exactly this order;
     * swapping two EditTexts still compiles but puts views in the wrong fields.
     */
    private OrderFormBinding4(
            FrameLayout rootView,
            EditText orderAccount, Button orderBrand, Button orderCkwj, Button orderCommit,
            EditText orderDfje, EditText orderDfr, EditText orderDhhm, EditText orderDwkpdw,
            EditText orderDwlxdh, EditText orderDwlxdz, EditText orderDwsh, EditText orderEmil,
            Button orderFdjqh, Button orderFkfs, Button orderGclx, Button orderJfrq, EditText orderKhh,
            Button orderKpdw, Button orderKplx, Button orderMotor, EditText orderSdcard,
            EditText orderSjdh, EditText orderSjr, EditText orderStrlxdz, EditText orderStrxm,
            EditText orderTsqkgz, Button orderType, Button orderVin, EditText orderYjdz,
            Button orderYwdfkzm, Button orderYwsqwts, Button orderYwtsqkgzs,
            EditText orderCkkpj, EditText orderColor, EditText orderFwf, EditText orderFwnr,
            EditText orderHtbh, EditText orderHtj, EditText orderOdo, EditText orderPjk,
            EditText orderSfk, EditText orderXcqx, EditText orderXsdh, EditText orderYk,
            EditText orderYkqx, EditText orderZipCode,
            LinearLayout customerAddLayout, TopToolbarBinding titleBar,
            LinearLayout customerAddLine,
            ScrollView scrollView) {
        this.rootView = rootView;
        this.etInvoiceAccount = orderAccount;    this.btnA70600 = orderBrand;
        this.btnViewFile = orderCkwj;          this.btnSubmit = orderCommit;
        this.etProxyPayAmount = orderDfje;          this.etProxyPayer = orderDfr;
        this.etEntrustPhone = orderDhhm;          this.etInvoiceTitle = orderDwkpdw;
        this.etInvoicePhone = orderDwlxdh;      this.etInvoiceAddress = orderDwlxdz;
        this.etInvoiceTaxNo = orderDwsh;          this.etInvoiceEmail = orderEmil;
        this.btnGdspr = orderFdjqh;        this.btnProxyPayMethod = orderFkfs;
        this.btnPurchaseWay = orderGclx;          this.btnStartTime = orderJfrq;
        this.etInvoiceBank = orderKhh;            this.btnOrderKpdw = orderKpdw;
        this.btnInvoiceType = orderKplx;          this.btnA49600 = orderMotor;
        this.etEntrustIdCard = orderSdcard;      this.etReceiverPhone = orderSjdh;
        this.etReceiverName = orderSjr;            this.etEntrustAddress = orderStrlxdz;
        this.etEntrustName = orderStrxm;        this.etInformSingle = orderTsqkgz;
        this.orderType = orderType;          this.btnVin = orderVin;
        this.etAddress = orderYjdz;          this.btnProxyPay = orderYwdfkzm;
        this.btnEntrust = orderYwsqwts;    this.btnGzd = orderYwtsqkgzs;

        this.etInvoicePrice = orderCkkpj;        this.etColor = orderColor;
        this.etServiceFee = orderFwf;            this.etServiceContent = orderFwnr;
        this.etContractNo = orderHtbh;          this.orderHtj = orderHtj;
        this.etGls = orderOdo;            this.etBoutiqueCost = orderPjk;
        this.etDownPayment = orderSfk;            this.etPickupPeriod = orderXcqx;
        this.etOwnerPhone = orderXsdh;          this.etBalance = orderYk;
        this.etBalancePeriod = orderYkqx;          this.etYb = orderZipCode;

        this.customerAddLayout = customerAddLayout;
        this.titleBar = titleBar;
        this.customerAddLine = customerAddLine;
        this.scrollView = scrollView;
        // Searches the whole tree under rootView at construction; unlike every other widget, a
        // missing et_cash_discount leaves the field null instead of throwing, so callers must
        // null-check etCashDiscount before use.
        this.etCashDiscount = rootView.findViewById(R.id.et_cash_discount);
    }

    /**
     * Convenience overload with no parent, so the inflated root gets no layout params from a
     * container and is not attached anywhere.
     */
    public static OrderFormBinding4 inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
    public static OrderFormBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent; a non-null parent still supplies layout params for that root.
        View v = inflater.inflate(R.layout.order_form4, parent, false);
        // Attaching is done by hand after inflating; parent must be non-null when attachToParent
        // is true, or addView is called on null and throws NullPointerException.
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    /**
     * Returns the same FrameLayout that bind received as its root.
     */
    @NonNull @Override public FrameLayout getRoot() { return rootView; }

    /**
     * Looks up each required widget in order and throws at the first one missing, so a partial
     * binding is never returned; each findViewById result is cast to the declared type on
     * assignment, so a widget of another class throws ClassCastException.
     */
    public static OrderFormBinding4 bind(View root) {
        // The widget type comes from the layout, not from the btn_ prefix of the ID; the name
        // passed to nope is the camel-case form of the ID, e.g. btn_order_account is reported as
        // btnOrderAccount.
        EditText orderAccount = root.findViewById(R.id.btn_order_account);       if (orderAccount==null) throw nope("btnOrderAccount");
        Button orderBrand = root.findViewById(R.id.btn_order_brand);             if (orderBrand==null) throw nope("btnOrderBrand");
        Button orderCkwj = root.findViewById(R.id.btn_order_ckwj);               if (orderCkwj==null) throw nope("btnOrderCkwj");
        Button orderCommit = root.findViewById(R.id.btn_order_commit);           if (orderCommit==null) throw nope("btnOrderCommit");

        EditText orderDfje = root.findViewById(R.id.btn_order_dfje);             if (orderDfje==null) throw nope("btnOrderDfje");
        EditText orderDfr = root.findViewById(R.id.btn_order_dfr);               if (orderDfr==null) throw nope("btnOrderDfr");
        EditText orderDhhm = root.findViewById(R.id.btn_order_dhhm);             if (orderDhhm==null) throw nope("btnOrderDhhm");
        EditText orderDwkpdw = root.findViewById(R.id.btn_order_dwkpdw);         if (orderDwkpdw==null) throw nope("btnOrderDwkpdw");
        EditText orderDwlxdh = root.findViewById(R.id.btn_order_dwlxdh);         if (orderDwlxdh==null) throw nope("btnOrderDwlxdh");
        EditText orderDwlxdz = root.findViewById(R.id.btn_order_dwlxdz);         if (orderDwlxdz==null) throw nope("btnOrderDwlxdz");
        EditText orderDwsh = root.findViewById(R.id.btn_order_dwsh);             if (orderDwsh==null) throw nope("btnOrderDwsh");
        EditText orderEmil = root.findViewById(R.id.btn_order_emil);             if (orderEmil==null) throw nope("btnOrderEmil");

        Button orderFdjqh = root.findViewById(R.id.btn_order_fdjqh);             if (orderFdjqh==null) throw nope("btnOrderFdjqh");
        Button orderFkfs = root.findViewById(R.id.btn_order_fkfs);               if (orderFkfs==null) throw nope("btnOrderFkfs");
        Button orderGclx = root.findViewById(R.id.btn_order_gclx);               if (orderGclx==null) throw nope("btnOrderGclx");
        Button orderJfrq = root.findViewById(R.id.btn_order_jfrq);               if (orderJfrq==null) throw nope("btnOrderJfrq");
        EditText orderKhh = root.findViewById(R.id.btn_order_khh);               if (orderKhh==null) throw nope("btnOrderKhh");
        Button orderKpdw = root.findViewById(R.id.btn_order_kpdw);               if (orderKpdw==null) throw nope("btnOrderKpdw");
        Button orderKplx = root.findViewById(R.id.btn_order_kplx);               if (orderKplx==null) throw nope("btnOrderKplx");
        Button orderMotor = root.findViewById(R.id.btn_order_motor);             if (orderMotor==null) throw nope("btnOrderMotor");
        EditText orderSdcard = root.findViewById(R.id.btn_order_sdcard);         if (orderSdcard==null) throw nope("btnOrderSdcard");
        EditText orderSjdh = root.findViewById(R.id.btn_order_sjdh);             if (orderSjdh==null) throw nope("btnOrderSjdh");
        EditText orderSjr = root.findViewById(R.id.btn_order_sjr);               if (orderSjr==null) throw nope("btnOrderSjr");
        EditText orderStrlxdz = root.findViewById(R.id.btn_order_strlxdz);       if (orderStrlxdz==null) throw nope("btnOrderStrlxdz");
        EditText orderStrxm = root.findViewById(R.id.btn_order_strxm);           if (orderStrxm==null) throw nope("btnOrderStrxm");
        EditText orderTsqkgz = root.findViewById(R.id.btn_order_tsqkgz);         if (orderTsqkgz==null) throw nope("btnOrderTsqkgz");
        Button orderType = root.findViewById(R.id.btn_order_type);               if (orderType==null) throw nope("btnOrderType");
        Button orderVin = root.findViewById(R.id.btn_order_vin);                 if (orderVin==null) throw nope("btnOrderVin");
        EditText orderYjdz = root.findViewById(R.id.btn_order_yjdz);             if (orderYjdz==null) throw nope("btnOrderYjdz");
        Button orderYwdfkzm = root.findViewById(R.id.btn_order_ywdfkzm);         if (orderYwdfkzm==null) throw nope("btnOrderYwdfkzm");
        Button orderYwsqwts = root.findViewById(R.id.btn_order_ywsqwts);         if (orderYwsqwts==null) throw nope("btnOrderYwsqwts");
        Button orderYwtsqkgzs = root.findViewById(R.id.btn_order_ywtsqkgzs);     if (orderYwtsqkgzs==null) throw nope("btnOrderYwtsqkgzs");

        // Remaining text inputs, all under edt_order_* IDs and reported with an edtOrder prefix
        // when missing.
        EditText orderCkkpj = root.findViewById(R.id.edt_order_ckkpj);           if (orderCkkpj==null) throw nope("edtOrderCkkpj");
        EditText orderColor = root.findViewById(R.id.edt_order_color);           if (orderColor==null) throw nope("edtOrderColor");
        EditText orderFwf = root.findViewById(R.id.edt_order_fwf);               if (orderFwf==null) throw nope("edtOrderFwf");
        EditText orderFwnr = root.findViewById(R.id.edt_order_fwnr);             if (orderFwnr==null) throw nope("edtOrderFwnr");
        EditText orderHtbh = root.findViewById(R.id.edt_order_htbh);             if (orderHtbh==null) throw nope("edtOrderHtbh");
        EditText orderHtj = root.findViewById(R.id.edt_order_htj);               if (orderHtj==null) throw nope("edtOrderHtj");
        EditText orderOdo = root.findViewById(R.id.edt_order_odo);               if (orderOdo==null) throw nope("edtOrderOdo");
        EditText orderPjk = root.findViewById(R.id.edt_order_pjk);               if (orderPjk==null) throw nope("edtOrderPjk");
        EditText orderSfk = root.findViewById(R.id.edt_order_sfk);               if (orderSfk==null) throw nope("edtOrderSfk");
        EditText orderXcqx = root.findViewById(R.id.edt_order_xcqx);             if (orderXcqx==null) throw nope("edtOrderXcqx");
        EditText orderXsdh = root.findViewById(R.id.edt_order_xsdh);             if (orderXsdh==null) throw nope("edtOrderXsdh");
        EditText orderYk = root.findViewById(R.id.edt_order_yk);                 if (orderYk==null) throw nope("edtOrderYk");
        EditText orderYkqx = root.findViewById(R.id.edt_order_ykqx);             if (orderYkqx==null) throw nope("edtOrderYkqx");
        EditText orderZipCode = root.findViewById(R.id.edt_order_zipCode);       if (orderZipCode==null) throw nope("edtOrderZipCode");

        LinearLayout customerAddLayout = root.findViewById(R.id.ll_customer_add);if (customerAddLayout==null) throw nope("llCustomerAdd");

        // The title container is fetched as a plain View and null-checked first, so a missing
        // ll_title reports llTitle before TopToolbarBinding.bind ever runs.
        View t = root.findViewById(R.id.ll_title); if (t==null) throw nope("llTitle");
        TopToolbarBinding titleBar = TopToolbarBinding.bind(t);
        LinearLayout customerAddLine = root.findViewById(R.id.module_customer_add_line);if (customerAddLine==null) throw nope("moduleCustomerAddLine");
        // Reported under the raw ID name myscrollview, matching R.id.myscrollview.
        ScrollView scrollView = root.findViewById(R.id.myscrollview);           if (scrollView==null) throw nope("myscrollview");

        // The cast assumes root itself is a FrameLayout; binding a view of another type throws
        // ClassCastException here, after all lookups have already succeeded.
        return new OrderFormBinding4(
                (FrameLayout) root,
                orderAccount, orderBrand, orderCkwj, orderCommit,
                orderDfje, orderDfr, orderDhhm, orderDwkpdw,
                orderDwlxdh, orderDwlxdz, orderDwsh, orderEmil,
                orderFdjqh, orderFkfs, orderGclx, orderJfrq, orderKhh,
                orderKpdw, orderKplx, orderMotor, orderSdcard,
                orderSjdh, orderSjr, orderStrlxdz, orderStrxm,
                orderTsqkgz, orderType, orderVin, orderYjdz,
                orderYwdfkzm, orderYwsqwts, orderYwtsqkgzs,
                orderCkkpj, orderColor, orderFwf, orderFwnr,
                orderHtbh, orderHtj, orderOdo, orderPjk,
                orderSfk, orderXcqx, orderXsdh, orderYk,
                orderYkqx, orderZipCode,
                customerAddLayout, titleBar, customerAddLine, scrollView);
    }

    // Exception reported when a required view is missing from the layout.
    private static NullPointerException nope(String id) {
        // Example: nope("btnOrderVin") yields the message "Missing required view with ID:
        // btnOrderVin"; bind throws the returned exception itself.
        return new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
