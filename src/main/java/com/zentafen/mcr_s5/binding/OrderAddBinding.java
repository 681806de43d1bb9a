/*
 * Wraps the view tree of the order_add layout so callers reach each child view through a typed
 * public final field instead of their own findViewById calls. Control runs from either inflate
 * overload into bind, or straight into bind for a tree that already exists. bind looks up every
 * required child by ID in a fixed order and hands the results to the private constructor, which
 * only stores them. A lookup that finds nothing ends bind with a NullPointerException naming that
 * ID, so a binding object exists only when every listed view was found. Nothing in the binding
 * changes after construction.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Holds one reference per required view of the order_add tree plus the root; instances come only
 * from bind, because the constructor is private.
 */
public final class OrderAddBinding implements ViewBinding {

   /**
    * Filled from the view with ID btnBdCarsource; field names and IDs differ in several places, so
    * the string recorded in bind is the ID to search the layout for.
    */
   public final Button bdCarsourceButton;

   public final Button btnBrand;

   public final Button btnDeposit;

   public final EditText addOrderCardPriceEdit;

   public final EditText addOrderInsuranceEdit;

   public final EditText addOrderKpPriceEdit;

   public final EditText gzInsuranceEdit;

   public final EditText jcInsuranceEdit;

   public final EditText jrWarrantyPriceEdit;

   public final Button btnModuleOrderAddMark;

   public final Button moduleOrderAddSourceButton;

   public final Button orderAddGoodsOrderButton;

   public final EditText edtOrderAddCarMoney;

   public final EditText edtOrderAddGoodsBilling;

   public final EditText edtOrderAddGoodsRemark;

   public final Button orderAddHangyButton;

   public final Button orderAddHaveButton;

   public final Button btnOrderAddIndustry;

   /**
    * Typed Button even though its name and its ID, edtOrderAddOnTheCard, start with edt, so
    * text-field calls such as getText return a CharSequence rather than an Editable.
    */
   public final Button edtOrderAddOnTheCard;

   public final EditText orderAddPhoneEdit;

   public final Button btnOrderAddStartTime;

   public final EditText edtOrderAddVinCode;

   public final Button orderCreateTimeButton;

   public final EditText edtOrderDj;

   public final Button btnOrderGctype;

   public final EditText orderKhhxEdit;

   public final Button btnOrderMoneyType;

   public final Button btnOrderOverName;

   public final Button orderOverTimeButton;

   /**
    * Typed TextView although its ID is edtOrderRemark, so only TextView methods are available on
    * it without a cast.
    */
   public final TextView orderRemarkView;

   public final Button orderQuotationButton;

   public final Button btnOrderType;

   public final Button btnSkAccount;

   public final EditText serverCardPriceEdit;

   public final EditText serverPjkEdit;

   public final EditText qbpriceEdit;

   /**
    * Private and returned only through getRoot; it is the same object that was passed to bind,
    * cast to FrameLayout.
    */
   private final FrameLayout root;

   public final FrameLayout orderAddFrame;

   public final HorizontalScrollView horizontalScroll;

   public final ImageView orderAddCallPhoneImage;

   public final ImageView orderAddHeadImage;

   public final ImageView orderAddSexImage;

   public final ImageView orderAddSmsImage;

   public final ImageView orderAddWxImage;

   public final LinearLayout activityLine;

   public final LinearLayout orderAddContentLayout;

   /**
    * A nested binding built from the view with ID llTitle, so the toolbar's own children are
    * reached through it rather than through fields here.
    */
   public final TopToolbarBinding titleBinding;

   public final RecyclerView quotationInfoList;

   public final ScrollView outsideScrollView;

   /**
    * Typed EditText despite the tv prefix of its ID tvAddOrderAddress; the same holds for
    * tvAddOrderFdj, while tvAddOrderDelivery is a Button.
    */
   public final EditText tvAddOrderAddress;

   public final Button addOrderDeliveryText;

   public final EditText tvAddOrderFdj;

   public final TextView addOrderOtherText;

   public final TextView orderAddCustomerNameText;

   public final TextView orderAddGoodsNeedMoneyText;

   public final TextView orderAddTxtText;

   public final TextView orderCjText;

   public final TextView orderImageText;
   /**
    * Looked up under the snake_case ID order_shsj_time_button, unlike the camelCase IDs of every
    * other field, so a search for it must use that exact spelling.
    */
   public final Button orderShsjTimeButton;

   /**
    * Arguments arrive in the order bind passes them, which is not the order the fields are
    * declared in; many neighbours share a type, so swapping two of them still compiles and
    * silently binds the wrong view.
    */
   private OrderAddBinding(FrameLayout rootView, Button bdCarsourceButton, Button brandButton,
      Button depositButton, Button moduleOrderAddMarkButton, Button moduleOrderAddSourceButton,
      Button orderAddGoodsOrderButton, Button orderAddHangyButton, Button orderAddHaveButton,
      Button orderAddIndustryButton, Button orderAddStartTimeButton, Button orderCreateTimeButton,
      Button orderGctypeButton, Button orderMoneyTypeButton, Button orderOverNameButton,
      Button orderOverTimeButton, Button orderQuotationButton, Button orderTypeButton,
      Button skAccountButton, EditText addOrderCardPriceEdit, EditText addOrderInsuranceEdit,
      EditText addOrderKpPriceEdit, EditText gzInsuranceEdit, EditText jcInsuranceEdit,
      EditText jrWarrantyPriceEdit, EditText orderAddCarMoneyEdit, EditText orderAddGoodsBillingEdit,
      EditText orderAddGoodsRemarkEdit, Button orderAddOnTheCardButton, EditText orderAddPhoneEdit,
      EditText orderAddVinCodeEdit, EditText orderDjEdit, EditText orderKhhxEdit,
      TextView orderRemarkView, EditText serverCardPriceEdit, EditText serverPjkEdit,
      EditText qbpriceEdit, FrameLayout orderAddFrame, HorizontalScrollView horizontalScroll,
      ImageView orderAddCallPhoneImage, ImageView orderAddHeadImage, ImageView orderAddSexImage,
      ImageView orderAddSmsImage, ImageView orderAddWxImage, LinearLayout activityLine,
      LinearLayout orderAddContentLayout, TopToolbarBinding titleBinding,
      RecyclerView quotationInfoList, ScrollView outsideScrollView, EditText addOrderAddressText,
      Button addOrderDeliveryText, EditText addOrderFdjText, TextView addOrderOtherText,
      TextView orderAddCustomerNameText, TextView orderAddGoodsNeedMoneyText,
      TextView orderAddTxtText, TextView orderCjText, TextView orderImageText,
      Button orderShsjTimeButton) {
    // Stores the root first; the remaining assignments copy each argument into its field with no
    // checks, because bind has already rejected null for all of them.
    this.root = rootView;
    this.bdCarsourceButton = bdCarsourceButton;
    this.btnBrand = brandButton;
    this.btnDeposit = depositButton;
    this.addOrderCardPriceEdit = addOrderCardPriceEdit;
    this.addOrderInsuranceEdit = addOrderInsuranceEdit;
    this.addOrderKpPriceEdit = addOrderKpPriceEdit;
    this.gzInsuranceEdit = gzInsuranceEdit;
    this.jcInsuranceEdit = jcInsuranceEdit;
    this.jrWarrantyPriceEdit = jrWarrantyPriceEdit;
    this.btnModuleOrderAddMark = moduleOrderAddMarkButton;
    this.moduleOrderAddSourceButton = moduleOrderAddSourceButton;
    this.orderAddGoodsOrderButton = orderAddGoodsOrderButton;
    this.edtOrderAddCarMoney = orderAddCarMoneyEdit;
    this.edtOrderAddGoodsBilling = orderAddGoodsBillingEdit;
    this.edtOrderAddGoodsRemark = orderAddGoodsRemarkEdit;
    this.orderAddHangyButton = orderAddHangyButton;
    this.orderAddHaveButton = orderAddHaveButton;
    this.btnOrderAddIndustry = orderAddIndustryButton;
    this.edtOrderAddOnTheCard = orderAddOnTheCardButton;
    this.orderAddPhoneEdit = orderAddPhoneEdit;
    this.btnOrderAddStartTime = orderAddStartTimeButton;
    this.edtOrderAddVinCode = orderAddVinCodeEdit;
    this.orderCreateTimeButton = orderCreateTimeButton;
    this.edtOrderDj = orderDjEdit;
    this.btnOrderGctype = orderGctypeButton;
    this.orderKhhxEdit = orderKhhxEdit;
    this.btnOrderMoneyType = orderMoneyTypeButton;
    this.btnOrderOverName = orderOverNameButton;
    this.orderOverTimeButton = orderOverTimeButton;
    this.orderRemarkView = orderRemarkView;
    this.orderQuotationButton = orderQuotationButton;
    this.btnOrderType = orderTypeButton;
    this.btnSkAccount = skAccountButton;
    this.serverCardPriceEdit = serverCardPriceEdit;
    this.serverPjkEdit = serverPjkEdit;
    this.qbpriceEdit = qbpriceEdit;
    this.orderAddFrame = orderAddFrame;
    this.horizontalScroll = horizontalScroll;
    this.orderAddCallPhoneImage = orderAddCallPhoneImage;
    this.orderAddHeadImage = orderAddHeadImage;
    this.orderAddSexImage = orderAddSexImage;
    this.orderAddSmsImage = orderAddSmsImage;
    this.orderAddWxImage = orderAddWxImage;
    this.activityLine = activityLine;
    this.orderAddContentLayout = orderAddContentLayout;
    this.titleBinding = titleBinding;
    this.quotationInfoList = quotationInfoList;
    this.outsideScrollView = outsideScrollView;
    this.tvAddOrderAddress = addOrderAddressText;
    this.addOrderDeliveryText = addOrderDeliveryText;
    this.tvAddOrderFdj = addOrderFdjText;
    this.addOrderOtherText = addOrderOtherText;
    this.orderAddCustomerNameText = orderAddCustomerNameText;
    this.orderAddGoodsNeedMoneyText = orderAddGoodsNeedMoneyText;
    this.orderAddTxtText = orderAddTxtText;
    this.orderCjText = orderCjText;
    this.orderImageText = orderImageText;
    this.orderShsjTimeButton = orderShsjTimeButton;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers of this class
   * need no cast.
   */
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With no parent the inflated root gets no layout parameters from a container and is attached
   * nowhere; the caller is expected to place getRoot itself, for example through setContentView.
   */
  public static OrderAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly; with false, parent may be null and only affects how the root's layout parameters are
   * built.
   */
  public static OrderAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself and
    // not parent; a non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.order_add, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view in both
    // cases, which bind needs for its FrameLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh tree to bind, so a layout that lacks a required ID fails here, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the order_add root: every required ID has to be found within it, and it must
   * be a FrameLayout, otherwise the cast at the return throws ClassCastException after all lookups
   * succeed.
   */
  public static OrderAddBinding bind(View rootView) {
    // Each lookup records the view's name first, so the first missing one is reported.
    String missingId;
    // Labelled block: each failed lookup breaks out to the throw below, while the success path
    // returns from inside the block, so the throw is reached only after a break. For example, if
    // btnBrand is absent, missingId still holds "btnBrand" at the break and the message reads
    // "Missing required view with ID: btnBrand".
    missingId: {
      // The name is set before its lookup so that, at a break, missingId names exactly the ID that
      // failed and not the one before it.
      missingId = "btnBdCarsource";
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the ID, which is the only failure each check tests for.
      Button bdCarsourceButton = rootView.findViewById(R.id.btnBdCarsource);
      if (bdCarsourceButton == null) {
        break missingId;
      }

      missingId = "btnBrand";
      Button brandButton = rootView.findViewById(R.id.btnBrand);
      if (brandButton == null) {
        break missingId;
      }

      missingId = "btnDeposit";
      Button depositButton = rootView.findViewById(R.id.btnDeposit);
      if (depositButton == null) {
        break missingId;
      }

      missingId = "btnModuleOrderAddMark";
      Button moduleOrderAddMarkButton = rootView.findViewById(R.id.btnModuleOrderAddMark);
      if (moduleOrderAddMarkButton == null) {
        break missingId;
      }

      missingId = "btnModuleOrderAddSource";
      Button moduleOrderAddSourceButton = rootView.findViewById(R.id.btnModuleOrderAddSource);
      if (moduleOrderAddSourceButton == null) {
        break missingId;
      }

      missingId = "btnOrderAddGoodsOrder";
      Button orderAddGoodsOrderButton = rootView.findViewById(R.id.btnOrderAddGoodsOrder);
      if (orderAddGoodsOrderButton == null) {
        break missingId;
      }

      missingId = "btnOrderAddHangy";
      Button orderAddHangyButton = rootView.findViewById(R.id.btnOrderAddHangy);
      if (orderAddHangyButton == null) {
        break missingId;
      }

      missingId = "btnOrderAddHave";
      Button orderAddHaveButton = rootView.findViewById(R.id.btnOrderAddHave);
      if (orderAddHaveButton == null) {
        break missingId;
      }

      missingId = "btnOrderAddIndustry";
      Button orderAddIndustryButton = rootView.findViewById(R.id.btnOrderAddIndustry);
      if (orderAddIndustryButton == null) {
        break missingId;
      }

      missingId = "btnOrderAddStartTime";
      Button orderAddStartTimeButton = rootView.findViewById(R.id.btnOrderAddStartTime);
      if (orderAddStartTimeButton == null) {
        break missingId;
      }

      missingId = "btnOrderCreateTime";
      Button orderCreateTimeButton = rootView.findViewById(R.id.btnOrderCreateTime);
      if (orderCreateTimeButton == null) {
        break missingId;
      }

      missingId = "btnOrderGctype";
      Button orderGctypeButton = rootView.findViewById(R.id.btnOrderGctype);
      if (orderGctypeButton == null) {
        break missingId;
      }

      missingId = "btnOrderMoneyType";
      Button orderMoneyTypeButton = rootView.findViewById(R.id.btnOrderMoneyType);
      if (orderMoneyTypeButton == null) {
        break missingId;
      }

      missingId = "btnOrderOverName";
      Button orderOverNameButton = rootView.findViewById(R.id.btnOrderOverName);
      if (orderOverNameButton == null) {
        break missingId;
      }

      missingId = "btnOrderOverTime";
      Button orderOverTimeButton = rootView.findViewById(R.id.btnOrderOverTime);
      if (orderOverTimeButton == null) {
        break missingId;
      }

      missingId = "btnOrderQuotation";
      Button orderQuotationButton = rootView.findViewById(R.id.btnOrderQuotation);
      if (orderQuotationButton == null) {
        break missingId;
      }

      missingId = "btnOrderType";
      Button orderTypeButton = rootView.findViewById(R.id.btnOrderType);
      if (orderTypeButton == null) {
        break missingId;
      }

      missingId = "btnSkAccount";
      Button skAccountButton = rootView.findViewById(R.id.btnSkAccount);
      if (skAccountButton == null) {
        break missingId;
      }

      missingId = "edtAddOrderCardPrice";
      EditText addOrderCardPriceEdit = rootView.findViewById(R.id.edtAddOrderCardPrice);
      if (addOrderCardPriceEdit == null) {
        break missingId;
      }

      missingId = "edtAddOrderInsurance";
      EditText addOrderInsuranceEdit = rootView.findViewById(R.id.edtAddOrderInsurance);
      if (addOrderInsuranceEdit == null) {
        break missingId;
      }

      missingId = "edtAddOrderKpPrice";
      EditText addOrderKpPriceEdit = rootView.findViewById(R.id.edtAddOrderKpPrice);
      if (addOrderKpPriceEdit == null) {
        break missingId;
      }

      missingId = "edtGzInsurance";
      EditText gzInsuranceEdit = rootView.findViewById(R.id.edtGzInsurance);
      if (gzInsuranceEdit == null) {
        break missingId;
      }

      missingId = "edtJcInsurance";
      EditText jcInsuranceEdit = rootView.findViewById(R.id.edtJcInsurance);
      if (jcInsuranceEdit == null) {
        break missingId;
      }

      missingId = "edtJrWarrantyPrice";
      EditText jrWarrantyPriceEdit = rootView.findViewById(R.id.edtJrWarrantyPrice);
      if (jrWarrantyPriceEdit == null) {
        break missingId;
      }

      missingId = "edtOrderAddCarMoney";
      EditText orderAddCarMoneyEdit = rootView.findViewById(R.id.edtOrderAddCarMoney);
      if (orderAddCarMoneyEdit == null) {
        break missingId;
      }

      missingId = "edtOrderAddGoodsBilling";
      EditText orderAddGoodsBillingEdit = rootView.findViewById(R.id.edtOrderAddGoodsBilling);
      if (orderAddGoodsBillingEdit == null) {
        break missingId;
      }

      missingId = "edtOrderAddGoodsRemark";
      EditText orderAddGoodsRemarkEdit = rootView.findViewById(R.id.edtOrderAddGoodsRemark);
      if (orderAddGoodsRemarkEdit == null) {
        break missingId;
      }

      missingId = "edtOrderAddOnTheCard";
      // Assigned to a Button variable although the ID begins with edt; the constructor parameter
      // and the field keep the Button type.
      Button orderAddOnTheCardButton = rootView.findViewById(R.id.edtOrderAddOnTheCard);
      if (orderAddOnTheCardButton == null) {
        break missingId;
      }

      missingId = "edtOrderAddPhone";
      EditText orderAddPhoneEdit = rootView.findViewById(R.id.edtOrderAddPhone);
      if (orderAddPhoneEdit == null) {
        break missingId;
      }

      missingId = "edtOrderAddVinCode";
      EditText orderAddVinCodeEdit = rootView.findViewById(R.id.edtOrderAddVinCode);
      if (orderAddVinCodeEdit == null) {
        break missingId;
      }

      missingId = "edtOrderDj";
      EditText orderDjEdit = rootView.findViewById(R.id.edtOrderDj);
      if (orderDjEdit == null) {
        break missingId;
      }

      missingId = "edtOrderKhhx";
      EditText orderKhhxEdit = rootView.findViewById(R.id.edtOrderKhhx);
      if (orderKhhxEdit == null) {
        break missingId;
      }

      missingId = "edtOrderRemark";
      // Held as a TextView even though the ID begins with edt, matching the TextView type of the
      // orderRemarkView field.
      TextView orderRemarkView = rootView.findViewById(R.id.edtOrderRemark);
      if (orderRemarkView == null) {
        break missingId;
      }

      missingId = "edtServerCardPrice";
      EditText serverCardPriceEdit = rootView.findViewById(R.id.edtServerCardPrice);
      if (serverCardPriceEdit == null) {
        break missingId;
      }

      missingId = "edtServerPjk";
      EditText serverPjkEdit = rootView.findViewById(R.id.edtServerPjk);
      if (serverPjkEdit == null) {
        break missingId;
      }

      missingId = "etOrderAddQbprice";
      EditText qbpriceEdit = rootView.findViewById(R.id.etOrderAddQbprice);
      if (qbpriceEdit == null) {
        break missingId;
      }

      missingId = "flOrderAdd";
      FrameLayout orderAddFrame = rootView.findViewById(R.id.flOrderAdd);
      if (orderAddFrame == null) {
        break missingId;
      }

      // Only the first missing view is ever reported: once a break happens, lookups later in this
      // list are not attempted, so fixing one ID can reveal the next.
      missingId = "hsv";
      HorizontalScrollView horizontalScroll = rootView.findViewById(R.id.hsv);
      if (horizontalScroll == null) {
        break missingId;
      }

      missingId = "ivOrderAddCallPhone";
      ImageView orderAddCallPhoneImage = rootView.findViewById(R.id.ivOrderAddCallPhone);
      if (orderAddCallPhoneImage == null) {
        break missingId;
      }

      missingId = "ivOrderAddHead";
      ImageView orderAddHeadImage = rootView.findViewById(R.id.ivOrderAddHead);
      if (orderAddHeadImage == null) {
        break missingId;
      }

      missingId = "ivOrderAddSex";
      ImageView orderAddSexImage = rootView.findViewById(R.id.ivOrderAddSex);
      if (orderAddSexImage == null) {
        break missingId;
      }

      missingId = "ivOrderAddSms";
      ImageView orderAddSmsImage = rootView.findViewById(R.id.ivOrderAddSms);
      if (orderAddSmsImage == null) {
        break missingId;
      }

      missingId = "ivOrderAddWx";
      ImageView orderAddWxImage = rootView.findViewById(R.id.ivOrderAddWx);
      if (orderAddWxImage == null) {
        break missingId;
      }

      missingId = "lineActivity";
      LinearLayout activityLine = rootView.findViewById(R.id.lineActivity);
      if (activityLine == null) {
        break missingId;
      }

      missingId = "llOrderAddContent";
      LinearLayout orderAddContentLayout = rootView.findViewById(R.id.llOrderAddContent);
      if (orderAddContentLayout == null) {
        break missingId;
      }

      // The raw view is kept in a local declared before the ID is recorded, because it is passed
      // on to the toolbar binding rather than stored here.
      View titleBindingView;
      missingId = "llTitle";
      titleBindingView = rootView.findViewById(R.id.llTitle);
      // Checked before calling TopToolbarBinding.bind, so a missing llTitle is reported under that
      // ID instead of reaching the nested bind with null.
      if (titleBindingView == null) {
        break missingId;
      }
      // Any exception the nested bind throws, for a child missing inside the toolbar, propagates
      // straight out of this method rather than through the throw below.
      TopToolbarBinding titleBinding = TopToolbarBinding.bind(titleBindingView);

      missingId = "rcvQuotationInfo";
      RecyclerView quotationInfoList = rootView.findViewById(R.id.rcvQuotationInfo);
      if (quotationInfoList == null) {
        break missingId;
      }

      missingId = "scrollViewOutside";
      ScrollView outsideScrollView = rootView.findViewById(R.id.scrollViewOutside);
      if (outsideScrollView == null) {
        break missingId;
      }

      missingId = "tvAddOrderAddress";
      EditText addOrderAddressText = rootView.findViewById(R.id.tvAddOrderAddress);
      if (addOrderAddressText == null) {
        break missingId;
      }

      missingId = "tvAddOrderDelivery";
      Button addOrderDeliveryText = rootView.findViewById(R.id.tvAddOrderDelivery);
      if (addOrderDeliveryText == null) {
        break missingId;
      }

      missingId = "tvAddOrderFdj";
      EditText addOrderFdjText = rootView.findViewById(R.id.tvAddOrderFdj);
      if (addOrderFdjText == null) {
        break missingId;
      }

      missingId = "tvAddOrderOther";
      TextView addOrderOtherText = rootView.findViewById(R.id.tvAddOrderOther);
      if (addOrderOtherText == null) {
        break missingId;
      }

      missingId = "tvOrderAddCustomerName";
      TextView orderAddCustomerNameText = rootView.findViewById(R.id.tvOrderAddCustomerName);
      if (orderAddCustomerNameText == null) {
        break missingId;
      }

      missingId = "tvOrderAddGoodsNeedMoney";
      TextView orderAddGoodsNeedMoneyText = rootView.findViewById(R.id.tvOrderAddGoodsNeedMoney);
      if (orderAddGoodsNeedMoneyText == null) {
        break missingId;
      }

      missingId = "tvOrderAddTxt";
      TextView orderAddTxtText = rootView.findViewById(R.id.tvOrderAddTxt);
      if (orderAddTxtText == null) {
        break missingId;
      }

      missingId = "tvOrderCj";
      TextView orderCjText = rootView.findViewById(R.id.tvOrderCj);
      if (orderCjText == null) {
        break missingId;
      }

      missingId = "tvOrderImage";
      TextView orderImageText = rootView.findViewById(R.id.tvOrderImage);
      if (orderImageText == null) {
        break missingId;
      }

      // The last required lookup; once it succeeds, every local passed to the constructor is known
      // to be non-null.
      missingId = "order_shsj_time_button";
      Button orderShsjTimeButton = rootView.findViewById(R.id.order_shsj_time_button);
      if (orderShsjTimeButton == null) {
        break missingId;
      }

      // Casts the root to FrameLayout only after every child lookup has passed, so a missing ID is
      // reported before a wrong root type; the argument list must follow the constructor's
      // parameter order exactly.
      return new OrderAddBinding((FrameLayout) rootView, bdCarsourceButton, brandButton,
          depositButton, moduleOrderAddMarkButton, moduleOrderAddSourceButton,
          orderAddGoodsOrderButton, orderAddHangyButton, orderAddHaveButton, orderAddIndustryButton,
          orderAddStartTimeButton, orderCreateTimeButton, orderGctypeButton, orderMoneyTypeButton,
          orderOverNameButton, orderOverTimeButton, orderQuotationButton, orderTypeButton,
          skAccountButton, addOrderCardPriceEdit, addOrderInsuranceEdit, addOrderKpPriceEdit,
          gzInsuranceEdit, jcInsuranceEdit, jrWarrantyPriceEdit, orderAddCarMoneyEdit,
          orderAddGoodsBillingEdit, orderAddGoodsRemarkEdit, orderAddOnTheCardButton,
          orderAddPhoneEdit, orderAddVinCodeEdit, orderDjEdit, orderKhhxEdit, orderRemarkView,
          serverCardPriceEdit, serverPjkEdit, qbpriceEdit, orderAddFrame, horizontalScroll,
          orderAddCallPhoneImage, orderAddHeadImage, orderAddSexImage, orderAddSmsImage,
          orderAddWxImage, activityLine, orderAddContentLayout, titleBinding, quotationInfoList,
          outsideScrollView, addOrderAddressText, addOrderDeliveryText, addOrderFdjText,
          addOrderOtherText, orderAddCustomerNameText, orderAddGoodsNeedMoneyText, orderAddTxtText,
          orderCjText, orderImageText, orderShsjTimeButton);
    }
    // Reached only through a break, with missingId holding the name recorded just before the
    // failed lookup; concat appends it to the fixed prefix of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
