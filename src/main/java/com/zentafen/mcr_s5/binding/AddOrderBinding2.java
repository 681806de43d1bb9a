/*
 * Holds typed references to the root and fifty-six views of the add_order2 layout, so callers read
 * fields instead of calling findViewById again. Instances come only from bind. The two inflate
 * methods build the tree from R.layout.add_order2 and pass its root to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks up the views in one fixed order and constructs the
 * object only after every lookup succeeds, so each public field of a returned instance is
 * non-null. The first absent id ends the search with a NullPointerException that names it. The
 * object has no other state and never changes after construction.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; the final class and private constructor leave bind as the only way to get an instance.
 */
public final class AddOrderBinding2 implements ViewBinding {

    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it, and every other field was
     * found by searching from it, including the view itself, since findViewById checks the view it
     * is called on as well as its descendants.
     */
    private final FrameLayout rootView;

    /**
     * Found under R.id.btnBdCarsource. It is the first id bind checks, so a layout lacking it
     * fails with this name before any other view is searched.
     */
    public final Button bdCarsourceButton;

    /**
     * Found under R.id.btnBrand, the second lookup in bind.
     */
    public final Button brandButton;

    /**
     * Found under R.id.btnDeposit.
     */
    public final Button depositButton;

    /**
     * Found under R.id.btnModuleOrderAddMark; the field name is shorter than the id, so search the
     * layout by the id when tracing this view.
     */
    public final Button moduleMarkButton;

    /**
     * Found under R.id.btnModuleOrderAddSource.
     */
    public final Button moduleSourceButton;

    /**
     * Found under R.id.btnOrderAddGoodsOrder.
     */
    public final Button goodsOrderButton;

    /**
     * Found under R.id.btnOrderAddHangy.
     */
    public final Button hangyButton;

    /**
     * Found under R.id.btnOrderAddHave.
     */
    public final Button haveButton;

    /**
     * Found under R.id.btnOrderAddIndustry.
     */
    public final Button industryButton;

    /**
     * Found under R.id.btnOrderAddStartTime.
     */
    public final Button startTimeButton;

    /**
     * Found under R.id.btnOrderCreateTime.
     */
    public final Button createTimeButton;

    /**
     * Found under R.id.btnOrderGctype.
     */
    public final Button gctypeButton;

    /**
     * Found under R.id.btnOrderMoneyType.
     */
    public final Button moneyTypeButton;

    /**
     * Found under R.id.btnOrderOverName.
     */
    public final Button overNameButton;

    /**
     * Found under R.id.btnOrderOverTime.
     */
    public final Button overTimeButton;

    /**
     * Found under R.id.btnOrderQuotation; distinct from quotationList, which is the RecyclerView
     * found under rcvQuotationInfo.
     */
    public final Button quotationButton;

    /**
     * Found under R.id.btnOrderType.
     */
    public final Button orderTypeButton;

    /**
     * Found under R.id.btnSkAccount, the last of the eighteen Button lookups that open bind.
     */
    public final Button skAccountButton;

    /**
     * Found under R.id.edtAddOrderCardPrice.
     */
    public final EditText cardPriceEdit;

    /**
     * Found under R.id.edtAddOrderInsurance.
     */
    public final EditText insuranceEdit;

    /**
     * Found under R.id.edtAddOrderKpPrice.
     */
    public final EditText kpPriceEdit;

    /**
     * Found under R.id.edtGzInsurance.
     */
    public final EditText gzInsuranceEdit;

    /**
     * Found under R.id.edtJcInsurance.
     */
    public final EditText jcInsuranceEdit;

    /**
     * Found under R.id.edtJrWarrantyPrice; the field name leaves out the Jr part of the id.
     */
    public final EditText warrantyPriceEdit;

    /**
     * Found under R.id.edtOrderAddCarMoney.
     */
    public final EditText carMoneyEdit;

    /**
     * Found under R.id.edtOrderAddGoodsBilling.
     */
    public final EditText goodsBillingEdit;

    /**
     * Found under R.id.edtOrderAddGoodsRemark.
     */
    public final EditText goodsRemarkEdit;

    /**
     * Typed as Button although it is found under R.id.edtOrderAddOnTheCard. The declared type is
     * what bind checks, so the view at that id must be a Button or a subclass of it, or the lookup
     * throws ClassCastException.
     */
    public final Button onTheCardButton;

    /**
     * Found under R.id.edtOrderAddPhone.
     */
    public final EditText phoneEdit;

    /**
     * Found under R.id.edtOrderAddVinCode.
     */
    public final EditText vinCodeEdit;

    /**
     * Found under R.id.edtOrderDj.
     */
    public final EditText djEdit;

    /**
     * Found under R.id.edtOrderKhhx.
     */
    public final EditText khhxEdit;

    /**
     * Declared as the wider TextView and found under R.id.edtOrderRemark, so any TextView subclass
     * at that id passes bind; EditText methods need a cast.
     */
    public final TextView remarkText;

    /**
     * Found under R.id.edtServerCardPrice.
     */
    public final EditText serverCardPriceEdit;

    /**
     * Found under R.id.edtServerPjk.
     */
    public final EditText serverPjkEdit;

    /**
     * Found under R.id.etOrderAddQbprice, the only id here with the et prefix rather than edt.
     */
    public final EditText qbpriceEdit;

    /**
     * A FrameLayout found under R.id.flOrderAdd inside the tree, separate from rootView.
     */
    public final FrameLayout addFrame;

    /**
     * Found under R.id.hsv.
     */
    public final HorizontalScrollView horizontalScroll;

    /**
     * Found under R.id.ivOrderAddCallPhone.
     */
    public final ImageView callPhoneImage;

    /**
     * Found under R.id.ivOrderAddHead.
     */
    public final ImageView headImage;

    /**
     * Found under R.id.ivOrderAddSex.
     */
    public final ImageView sexImage;

    /**
     * Found under R.id.ivOrderAddSms.
     */
    public final ImageView smsImage;

    /**
     * Found under R.id.ivOrderAddWx.
     */
    public final ImageView wxImage;

    /**
     * A LinearLayout found under R.id.lineActivity.
     */
    public final LinearLayout activityLine;

    /**
     * Found under R.id.llOrderAddContent.
     */
    public final LinearLayout contentLayout;

    /**
     * Found under R.id.rcvQuotationInfo. This class sets no adapter or layout manager on it, so
     * the caller must configure both before it shows anything.
     */
    public final RecyclerView quotationList;

    /**
     * Found under R.id.scrollViewOutside.
     */
    public final ScrollView outsideScroll;

    /**
     * An EditText found under R.id.tvAddOrderAddress; the view at that id must be an EditText or a
     * subclass despite the tv prefix.
     */
    public final EditText addressEdit;

    /**
     * A Button found under R.id.tvAddOrderDelivery.
     */
    public final Button deliveryButton;

    /**
     * An EditText found under R.id.tvAddOrderFdj.
     */
    public final EditText fdjEdit;

    /**
     * Found under R.id.tvAddOrderOther.
     */
    public final TextView otherText;

    /**
     * Found under R.id.tvOrderAddCustomerName.
     */
    public final TextView customerNameText;

    /**
     * Found under R.id.tvOrderAddGoodsNeedMoney.
     */
    public final TextView goodsNeedMoneyText;

    /**
     * Found under R.id.tvOrderAddTxt.
     */
    public final TextView txtText;

    /**
     * Found under R.id.tvOrderCj.
     */
    public final TextView cjText;

    /**
     * Found under R.id.tvOrderImage, the last id bind checks, so its absence is reported only when
     * all fifty-five earlier ids exist.
     */
    public final TextView imageText;

    /**
     * Stores each argument as it is, without null checks of its own, because bind has already
     * checked every view. The positional order must match the argument list at the return in bind
     * exactly. Many neighbouring parameters share a type, so a swap would still compile but would
     * wire the wrong view to a field.
     */
    private AddOrderBinding2(FrameLayout rootView, Button bdCarsourceButton, Button brandButton,
            Button depositButton, Button moduleMarkButton, Button moduleSourceButton,
            Button goodsOrderButton, Button hangyButton, Button haveButton, Button industryButton,
            Button startTimeButton, Button createTimeButton, Button gctypeButton,
            Button moneyTypeButton, Button overNameButton, Button overTimeButton,
            Button quotationButton, Button orderTypeButton, Button skAccountButton,
            EditText cardPriceEdit, EditText insuranceEdit, EditText kpPriceEdit,
            EditText gzInsuranceEdit, EditText jcInsuranceEdit, EditText warrantyPriceEdit,
            EditText carMoneyEdit, EditText goodsBillingEdit, EditText goodsRemarkEdit,
            Button onTheCardButton, EditText phoneEdit, EditText vinCodeEdit, EditText djEdit,
            EditText khhxEdit, TextView remarkText, EditText serverCardPriceEdit,
            EditText serverPjkEdit, EditText qbpriceEdit, FrameLayout addFrame,
            HorizontalScrollView horizontalScroll, ImageView callPhoneImage, ImageView headImage,
            ImageView sexImage, ImageView smsImage, ImageView wxImage, LinearLayout activityLine,
            LinearLayout contentLayout, RecyclerView quotationList, ScrollView outsideScroll,
            EditText addressEdit, Button deliveryButton, EditText fdjEdit, TextView otherText,
            TextView customerNameText, TextView goodsNeedMoneyText, TextView txtText,
            TextView cjText, TextView imageText) {
        // Each assignment mirrors one parameter. Adding a view to this class means adding a field,
        // a parameter, an assignment, a lookup step in bind and a matching break.
        this.rootView = rootView;
        this.bdCarsourceButton = bdCarsourceButton;
        this.brandButton = brandButton;
        this.depositButton = depositButton;
        this.moduleMarkButton = moduleMarkButton;
        this.moduleSourceButton = moduleSourceButton;
        this.goodsOrderButton = goodsOrderButton;
        this.hangyButton = hangyButton;
        this.haveButton = haveButton;
        this.industryButton = industryButton;
        this.startTimeButton = startTimeButton;
        this.createTimeButton = createTimeButton;
        this.gctypeButton = gctypeButton;
        this.moneyTypeButton = moneyTypeButton;
        this.overNameButton = overNameButton;
        this.overTimeButton = overTimeButton;
        this.quotationButton = quotationButton;
        this.orderTypeButton = orderTypeButton;
        this.skAccountButton = skAccountButton;
        this.cardPriceEdit = cardPriceEdit;
        this.insuranceEdit = insuranceEdit;
        this.kpPriceEdit = kpPriceEdit;
        this.gzInsuranceEdit = gzInsuranceEdit;
        this.jcInsuranceEdit = jcInsuranceEdit;
        this.warrantyPriceEdit = warrantyPriceEdit;
        this.carMoneyEdit = carMoneyEdit;
        this.goodsBillingEdit = goodsBillingEdit;
        this.goodsRemarkEdit = goodsRemarkEdit;
        this.onTheCardButton = onTheCardButton;
        this.phoneEdit = phoneEdit;
        this.vinCodeEdit = vinCodeEdit;
        this.djEdit = djEdit;
        this.khhxEdit = khhxEdit;
        this.remarkText = remarkText;
        this.serverCardPriceEdit = serverCardPriceEdit;
        this.serverPjkEdit = serverPjkEdit;
        this.qbpriceEdit = qbpriceEdit;
        this.addFrame = addFrame;
        this.horizontalScroll = horizontalScroll;
        this.callPhoneImage = callPhoneImage;
        this.headImage = headImage;
        this.sexImage = sexImage;
        this.smsImage = smsImage;
        this.wxImage = wxImage;
        this.activityLine = activityLine;
        this.contentLayout = contentLayout;
        this.quotationList = quotationList;
        this.outsideScroll = outsideScroll;
        this.addressEdit = addressEdit;
        this.deliveryButton = deliveryButton;
        this.fdjEdit = fdjEdit;
        this.otherText = otherText;
        this.customerNameText = customerNameText;
        this.goodsNeedMoneyText = goodsNeedMoneyText;
        this.txtText = txtText;
        this.cjText = cjText;
        this.imageText = imageText;
    }

    /**
     * Passes a null parent. The inflater then has no ViewGroup from which to build layout params,
     * so the root's layout_ attributes are not applied; use the three-argument form when the
     * future parent is known.
     */
    public static AddOrderBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, because attaching calls
     * parent.addView directly.
     */
    public static AddOrderBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, so the inflater returns the inflated root rather than parent. A
        // non-null parent still supplies layout params for that root, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.add_order2, parent, false);
        // Attaching happens before bind runs, so if bind then throws for a missing id, the root is
        // already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the FrameLayout that bind received. After inflate with attachToParent true, this is
     * the child that was added to parent, not parent itself.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Checks each required id in a fixed order. Each step first stores the id's name in missingId
     * and then searches. A null result skips the rest of the nested ifs and falls to the throw
     * below, so the message names the first absent id. Example: if btnBrand is missing, the
     * btnBdCarsource lookup succeeds, missingId becomes "btnBrand", that search returns null, and
     * the call fails with "Missing required view with ID: btnBrand", even if later ids are missing
     * too.
     */
    public static AddOrderBinding2 bind(@NonNull View rootView) {
        // Always assigned before its lookup, so it holds a name whenever the throw is reached.
        String missingId;
        // Labeled block. Each break missingId leaves it and lands on the throw, and only the
        // return in the innermost if exits the method normally.
        missingId: {
            missingId = "btnBdCarsource";
            // The assignment casts the generic findViewById result to Button, so a view of another
            // type at this id throws ClassCastException instead of being reported as missing.
            Button bdCarsourceButton = rootView.findViewById(R.id.btnBdCarsource);
            if (bdCarsourceButton != null) {
                missingId = "btnBrand";
                Button brandButton = rootView.findViewById(R.id.btnBrand);
                if (brandButton != null) {
                    missingId = "btnDeposit";
                    Button depositButton = rootView.findViewById(R.id.btnDeposit);
                    if (depositButton != null) {
                        missingId = "btnModuleOrderAddMark";
                        Button moduleMarkButton = rootView.findViewById(R.id.btnModuleOrderAddMark);
                        if (moduleMarkButton != null) {
                            missingId = "btnModuleOrderAddSource";
                            Button moduleSourceButton = rootView.findViewById(R.id.btnModuleOrderAddSource);
                            if (moduleSourceButton != null) {
                                missingId = "btnOrderAddGoodsOrder";
                                Button goodsOrderButton = rootView.findViewById(R.id.btnOrderAddGoodsOrder);
                                if (goodsOrderButton != null) {
                                    missingId = "btnOrderAddHangy";
                                    Button hangyButton = rootView.findViewById(R.id.btnOrderAddHangy);
                                    if (hangyButton != null) {
                                        missingId = "btnOrderAddHave";
                                        Button haveButton = rootView.findViewById(R.id.btnOrderAddHave);
                                        if (haveButton != null) {
                                            missingId = "btnOrderAddIndustry";
                                            Button industryButton = rootView.findViewById(R.id.btnOrderAddIndustry);
                                            if (industryButton != null) {
                                                missingId = "btnOrderAddStartTime";
                                                Button startTimeButton = rootView.findViewById(R.id.btnOrderAddStartTime);
                                                if (startTimeButton != null) {
                                                    missingId = "btnOrderCreateTime";
                                                    Button createTimeButton = rootView.findViewById(R.id.btnOrderCreateTime);
                                                    if (createTimeButton != null) {
                                                        missingId = "btnOrderGctype";
                                                        Button gctypeButton = rootView.findViewById(R.id.btnOrderGctype);
                                                        if (gctypeButton != null) {
                                                            missingId = "btnOrderMoneyType";
                                                            Button moneyTypeButton = rootView.findViewById(R.id.btnOrderMoneyType);
                                                            if (moneyTypeButton != null) {
                                                                missingId = "btnOrderOverName";
                                                                Button overNameButton = rootView.findViewById(R.id.btnOrderOverName);
                                                                if (overNameButton != null) {
                                                                    missingId = "btnOrderOverTime";
                                                                    Button overTimeButton = rootView.findViewById(R.id.btnOrderOverTime);
                                                                    if (overTimeButton != null) {
                                                                        missingId = "btnOrderQuotation";
                                                                        Button quotationButton = rootView.findViewById(R.id.btnOrderQuotation);
                                                                        if (quotationButton != null) {
                                                                            missingId = "btnOrderType";
                                                                            Button orderTypeButton = rootView.findViewById(R.id.btnOrderType);
                                                                            if (orderTypeButton != null) {
                                                                                missingId = "btnSkAccount";
                                                                                Button skAccountButton = rootView.findViewById(R.id.btnSkAccount);
                                                                                if (skAccountButton != null) {
                                                                                    missingId = "edtAddOrderCardPrice";
                                                                                    EditText cardPriceEdit = rootView.findViewById(R.id.edtAddOrderCardPrice);
                                                                                    if (cardPriceEdit != null) {
                                                                                        missingId = "edtAddOrderInsurance";
                                                                                        EditText insuranceEdit = rootView.findViewById(R.id.edtAddOrderInsurance);
                                                                                        if (insuranceEdit != null) {
                                                                                            missingId = "edtAddOrderKpPrice";
                                                                                            EditText kpPriceEdit = rootView.findViewById(R.id.edtAddOrderKpPrice);
                                                                                            if (kpPriceEdit != null) {
                                                                                                missingId = "edtGzInsurance";
                                                                                                EditText gzInsuranceEdit = rootView.findViewById(R.id.edtGzInsurance);
                                                                                                if (gzInsuranceEdit != null) {
                                                                                                    missingId = "edtJcInsurance";
                                                                                                    EditText jcInsuranceEdit = rootView.findViewById(R.id.edtJcInsurance);
                                                                                                    if (jcInsuranceEdit != null) {
                                                                                                        missingId = "edtJrWarrantyPrice";
                                                                                                        EditText warrantyPriceEdit = rootView.findViewById(R.id.edtJrWarrantyPrice);
                                                                                                        if (warrantyPriceEdit != null) {
                                                                                                            missingId = "edtOrderAddCarMoney";
                                                                                                            EditText carMoneyEdit = rootView.findViewById(R.id.edtOrderAddCarMoney);
                                                                                                            if (carMoneyEdit != null) {
                                                                                                                missingId = "edtOrderAddGoodsBilling";
                                                                                                                EditText goodsBillingEdit = rootView.findViewById(R.id.edtOrderAddGoodsBilling);
                                                                                                                if (goodsBillingEdit != null) {
                                                                                                                    missingId = "edtOrderAddGoodsRemark";
                                                                                                                    EditText goodsRemarkEdit = rootView.findViewById(R.id.edtOrderAddGoodsRemark);
                                                                                                                    if (goodsRemarkEdit != null) {
                                                                                                                        missingId = "edtOrderAddOnTheCard";
                                                                                                                        // The element at edtOrderAddOnTheCard must be a
                                                                                                                        // Button (or subclass) here, matching the field
                                                                                                                        // type, or this cast fails before the null check.
                                                                                                                        Button onTheCardButton = rootView.findViewById(R.id.edtOrderAddOnTheCard);
                                                                                                                        if (onTheCardButton != null) {
                                                                                                                            missingId = "edtOrderAddPhone";
                                                                                                                            EditText phoneEdit = rootView.findViewById(R.id.edtOrderAddPhone);
                                                                                                                            if (phoneEdit != null) {
                                                                                                                                missingId = "edtOrderAddVinCode";
                                                                                                                                EditText vinCodeEdit = rootView.findViewById(R.id.edtOrderAddVinCode);
                                                                                                                                if (vinCodeEdit != null) {
                                                                                                                                    missingId = "edtOrderDj";
                                                                                                                                    EditText djEdit = rootView.findViewById(R.id.edtOrderDj);
                                                                                                                                    if (djEdit != null) {
                                                                                                                                        missingId = "edtOrderKhhx";
                                                                                                                                        EditText khhxEdit = rootView.findViewById(R.id.edtOrderKhhx);
                                                                                                                                        if (khhxEdit != null) {
                                                                                                                                            missingId = "edtOrderRemark";
                                                                                                                                            // A TextView check only, so an EditText or any other
                                                                                                                                            // TextView subclass at edtOrderRemark is accepted.
                                                                                                                                            TextView remarkText = rootView.findViewById(R.id.edtOrderRemark);
                                                                                                                                            if (remarkText != null) {
                                                                                                                                                missingId = "edtServerCardPrice";
                                                                                                                                                EditText serverCardPriceEdit = rootView.findViewById(R.id.edtServerCardPrice);
                                                                                                                                                if (serverCardPriceEdit != null) {
                                                                                                                                                    missingId = "edtServerPjk";
                                                                                                                                                    EditText serverPjkEdit = rootView.findViewById(R.id.edtServerPjk);
                                                                                                                                                    if (serverPjkEdit != null) {
                                                                                                                                                        missingId = "etOrderAddQbprice";
                                                                                                                                                        EditText qbpriceEdit = rootView.findViewById(R.id.etOrderAddQbprice);
                                                                                                                                                        if (qbpriceEdit != null) {
                                                                                                                                                            missingId = "flOrderAdd";
                                                                                                                                                            FrameLayout addFrame = rootView.findViewById(R.id.flOrderAdd);
                                                                                                                                                            if (addFrame != null) {
                                                                                                                                                                missingId = "hsv";
                                                                                                                                                                // For this and the other containers, only the
                                                                                                                                                                // container itself is required; its children are not
                                                                                                                                                                // examined here.
                                                                                                                                                                HorizontalScrollView horizontalScroll = rootView.findViewById(R.id.hsv);
                                                                                                                                                                if (horizontalScroll != null) {
                                                                                                                                                                    missingId = "ivOrderAddCallPhone";
                                                                                                                                                                    ImageView callPhoneImage = rootView.findViewById(R.id.ivOrderAddCallPhone);
                                                                                                                                                                    if (callPhoneImage != null) {
                                                                                                                                                                        missingId = "ivOrderAddHead";
                                                                                                                                                                        ImageView headImage = rootView.findViewById(R.id.ivOrderAddHead);
                                                                                                                                                                        if (headImage != null) {
                                                                                                                                                                            missingId = "ivOrderAddSex";
                                                                                                                                                                            ImageView sexImage = rootView.findViewById(R.id.ivOrderAddSex);
                                                                                                                                                                            if (sexImage != null) {
                                                                                                                                                                                missingId = "ivOrderAddSms";
                                                                                                                                                                                ImageView smsImage = rootView.findViewById(R.id.ivOrderAddSms);
                                                                                                                                                                                if (smsImage != null) {
                                                                                                                                                                                    missingId = "ivOrderAddWx";
                                                                                                                                                                                    ImageView wxImage = rootView.findViewById(R.id.ivOrderAddWx);
                                                                                                                                                                                    if (wxImage != null) {
                                                                                                                                                                                        missingId = "lineActivity";
                                                                                                                                                                                        LinearLayout activityLine = rootView.findViewById(R.id.lineActivity);
                                                                                                                                                                                        if (activityLine != null) {
                                                                                                                                                                                            missingId = "llOrderAddContent";
                                                                                                                                                                                            LinearLayout contentLayout = rootView.findViewById(R.id.llOrderAddContent);
                                                                                                                                                                                            if (contentLayout != null) {
                                                                                                                                                                                                missingId = "rcvQuotationInfo";
                                                                                                                                                                                                // The class must be the androidx RecyclerView, the
                                                                                                                                                                                                // type this file imports, or the cast fails.
                                                                                                                                                                                                RecyclerView quotationList = rootView.findViewById(R.id.rcvQuotationInfo);
                                                                                                                                                                                                if (quotationList != null) {
                                                                                                                                                                                                    missingId = "scrollViewOutside";
                                                                                                                                                                                                    ScrollView outsideScroll = rootView.findViewById(R.id.scrollViewOutside);
                                                                                                                                                                                                    if (outsideScroll != null) {
                                                                                                                                                                                                        missingId = "tvAddOrderAddress";
                                                                                                                                                                                                        // Requires an EditText at tvAddOrderAddress; a plain
                                                                                                                                                                                                        // TextView there throws ClassCastException.
                                                                                                                                                                                                        EditText addressEdit = rootView.findViewById(R.id.tvAddOrderAddress);
                                                                                                                                                                                                        if (addressEdit != null) {
                                                                                                                                                                                                            missingId = "tvAddOrderDelivery";
                                                                                                                                                                                                            Button deliveryButton = rootView.findViewById(R.id.tvAddOrderDelivery);
                                                                                                                                                                                                            if (deliveryButton != null) {
                                                                                                                                                                                                                missingId = "tvAddOrderFdj";
                                                                                                                                                                                                                EditText fdjEdit = rootView.findViewById(R.id.tvAddOrderFdj);
                                                                                                                                                                                                                if (fdjEdit != null) {
                                                                                                                                                                                                                    missingId = "tvAddOrderOther";
                                                                                                                                                                                                                    TextView otherText = rootView.findViewById(R.id.tvAddOrderOther);
                                                                                                                                                                                                                    if (otherText != null) {
                                                                                                                                                                                                                        missingId = "tvOrderAddCustomerName";
                                                                                                                                                                                                                        TextView customerNameText = rootView.findViewById(R.id.tvOrderAddCustomerName);
                                                                                                                                                                                                                        if (customerNameText != null) {
                                                                                                                                                                                                                            missingId = "tvOrderAddGoodsNeedMoney";
                                                                                                                                                                                                                            TextView goodsNeedMoneyText = rootView.findViewById(R.id.tvOrderAddGoodsNeedMoney);
                                                                                                                                                                                                                            if (goodsNeedMoneyText != null) {
                                                                                                                                                                                                                                missingId = "tvOrderAddTxt";
                                                                                                                                                                                                                                TextView txtText = rootView.findViewById(R.id.tvOrderAddTxt);
                                                                                                                                                                                                                                if (txtText != null) {
                                                                                                                                                                                                                                    missingId = "tvOrderCj";
                                                                                                                                                                                                                                    TextView cjText = rootView.findViewById(R.id.tvOrderCj);
                                                                                                                                                                                                                                    if (cjText != null) {
                                                                                                                                                                                                                                        missingId = "tvOrderImage";
                                                                                                                                                                                                                                        // Last lookup. When it succeeds, all fifty-six views
                                                                                                                                                                                                                                        // have been found.
                                                                                                                                                                                                                                        TextView imageText = rootView.findViewById(R.id.tvOrderImage);
                                                                                                                                                                                                                                        if (imageText != null) {
                                                                                                                                                                                                                                            // The cast requires rootView to be a FrameLayout.
                                                                                                                                                                                                                                            // Any other root type throws ClassCastException
                                                                                                                                                                                                                                            // here, after every lookup has already succeeded.
                                                                                                                                                                                                                                            // The arguments follow the constructor's parameter
                                                                                                                                                                                                                                            // order one-for-one.
                                                                                                                                                                                                                                            return new AddOrderBinding2((FrameLayout) rootView, bdCarsourceButton,
                                                                                                                                                                                                                                                    brandButton, depositButton, moduleMarkButton, moduleSourceButton, goodsOrderButton, hangyButton, haveButton, industryButton, startTimeButton,
                                                                                                                                                                                                                                                    createTimeButton, gctypeButton, moneyTypeButton, overNameButton, overTimeButton, quotationButton, orderTypeButton, skAccountButton, cardPriceEdit,
                                                                                                                                                                                                                                                    insuranceEdit, kpPriceEdit, gzInsuranceEdit, jcInsuranceEdit, warrantyPriceEdit, carMoneyEdit, goodsBillingEdit, goodsRemarkEdit, onTheCardButton,
                                                                                                                                                                                                                                                    phoneEdit, vinCodeEdit, djEdit, khhxEdit, remarkText, serverCardPriceEdit, serverPjkEdit, qbpriceEdit, addFrame, horizontalScroll, callPhoneImage,
                                                                                                                                                                                                                                                    headImage, sexImage, smsImage, wxImage, activityLine, contentLayout, quotationList, outsideScroll, addressEdit, deliveryButton, fdjEdit, otherText,
                                                                                                                                                                                                                                                    customerNameText, goodsNeedMoneyText, txtText, cjText, imageText);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        // Each break sits right after the if that tested one
                                                                                                                                                                                                                                        // lookup, so reaching it means that lookup returned
                                                                                                                                                                                                                                        // null while missingId still holds its name. This
                                                                                                                                                                                                                                        // innermost one is taken when only tvOrderImage is
                                                                                                                                                                                                                                        // absent.
                                                                                                                                                                                                                                        break missingId;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    // tvOrderCj was absent, so tvOrderImage was never
                                                                                                                                                                                                                                    // searched.
                                                                                                                                                                                                                                    break missingId;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                break missingId;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            break missingId;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        break missingId;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    break missingId;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                break missingId;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            break missingId;
                                                                                                                                                                                                        }
                                                                                                                                                                                                        break missingId;
                                                                                                                                                                                                    }
                                                                                                                                                                                                    break missingId;
                                                                                                                                                                                                }
                                                                                                                                                                                                // Taken when rcvQuotationInfo is absent; none of the
                                                                                                                                                                                                // lookups after it ran.
                                                                                                                                                                                                break missingId;
                                                                                                                                                                                            }
                                                                                                                                                                                            break missingId;
                                                                                                                                                                                        }
                                                                                                                                                                                        break missingId;
                                                                                                                                                                                    }
                                                                                                                                                                                    break missingId;
                                                                                                                                                                                }
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }
                                                                                                                                                                            break missingId;
                                                                                                                                                                        }
                                                                                                                                                                        break missingId;
                                                                                                                                                                    }
                                                                                                                                                                    break missingId;
                                                                                                                                                                }
                                                                                                                                                                // Taken when hsv is absent, giving "Missing required
                                                                                                                                                                // view with ID: hsv".
                                                                                                                                                                break missingId;
                                                                                                                                                            }
                                                                                                                                                            break missingId;
                                                                                                                                                        }
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    break missingId;
                                                                                                                                                }
                                                                                                                                                break missingId;
                                                                                                                                            }
                                                                                                                                            break missingId;
                                                                                                                                        }
                                                                                                                                        break missingId;
                                                                                                                                    }
                                                                                                                                    break missingId;
                                                                                                                                }
                                                                                                                                break missingId;
                                                                                                                            }
                                                                                                                            break missingId;
                                                                                                                        }
                                                                                                                        // Taken when edtOrderAddOnTheCard is absent. A view
                                                                                                                        // of the wrong type at that id never gets this far,
                                                                                                                        // because the cast fails first.
                                                                                                                        break missingId;
                                                                                                                    }
                                                                                                                    break missingId;
                                                                                                                }
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            break missingId;
                                                                                                        }
                                                                                                        break missingId;
                                                                                                    }
                                                                                                    break missingId;
                                                                                                }
                                                                                                break missingId;
                                                                                            }
                                                                                            break missingId;
                                                                                        }
                                                                                        break missingId;
                                                                                    }
                                                                                    break missingId;
                                                                                }
                                                                                // Taken when btnSkAccount, the last Button of the
                                                                                // opening group, is absent.
                                                                                break missingId;
                                                                            }
                                                                            break missingId;
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Outermost break: btnBdCarsource itself was absent, so no other view was searched.
            break missingId;
        }
        // Every failed lookup ends here. concat appends the recorded name to the fixed prefix, and
        // the exception is a NullPointerException even though rootView itself is not null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
