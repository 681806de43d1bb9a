/*
 * Holds typed references to the views of the dealer_details layout; two of them are themselves
 * bindings of included sub-layouts. The inflate overloads inflate that layout unattached, add it
 * to the parent only when attachToParent is true, and hand the root to bind. bind looks up each
 * required id in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. Along the way it wraps the ll_dealer_tab and ll_title views in TabBinding2 and
 * TopToolbarBinding, then passes everything to the constructor. The constructor adds one more
 * lookup, for the address text, which bind never checks.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * @Description 经销商详情
 */
public final class DealerDetailsBinding implements ViewBinding {
   /**
    * Comes from the view given to bind and is cast to FrameLayout there; a root of another type
    * throws ClassCastException.
    */
   @NonNull
    private final FrameLayout rootView;

    @NonNull
   public final LinearLayout activityPage;

    @NonNull
   public final Button btnDealerDetailsSend;

    @NonNull
   public final Button btnDealerDetailsTall;

    @NonNull
   public final RecyclerView dealerDetailsContract;

    @NonNull
   public final RecyclerView dealerDetailsRcy;

    @NonNull
   public final EditText eitDealerDetailsKeyboard;

    @NonNull
   public final ImageView ivDealerDetailsCard;

    @NonNull
   public final ImageView ivDealerDetailsEdit;

    @NonNull
   public final ImageView ivDealerDetailsKeyboard;

    @NonNull
   public final ImageView ivDealerDetailsMore;

    @NonNull
   public final ImageView ivDealerDetailsNavigation;

    @NonNull
   public final LinearLayout linDealerDetailsClick;

    @NonNull
   public final LinearLayout linDealerDetailsMore;

    @NonNull
   public final LinearLayout lineDealerDetailsBottom;

    @NonNull
   public final LinearLayout llDealerDetailsClick;

    /**
     * Not a view but the binding built by TabBinding2.bind from the view with id ll_dealer_tab; it
     * arrives through the constructor parameter rootView6.
     */
    @NonNull
   public final TabBinding2 dealerTab;

    @NonNull
   public final LinearLayout llTabText;

    /**
     * Binding built by TopToolbarBinding.bind from the view with id ll_title, passed in as the
     * constructor parameter rootView7.
     */
    @NonNull
   public final TopToolbarBinding title;

    @NonNull
   public final RecyclerView rvDetailMore;

    @NonNull
   public final TextView tvDealerDetailsName;

    @NonNull
   public final TextView tvDealerDetailsOwnSales;

    @NonNull
   public final TextView tvDealerDetailsRemark;

    @NonNull
   public final TextView tvDealerDetailsSource;

    @NonNull
   public final TextView tvDealerDetailsStage;

    @NonNull
   public final TextView tvDealerDetailsTime;

    @NonNull
   public final TextView tvDealerDetailsTxt;

    @NonNull
   public final TextView tvDealerDetailsType;

    /**
     * Typed as Button here, so bind fails with a ClassCastException if the view with id view_back
     * is not a Button.
     */
    @NonNull
   public final Button viewBack;
   public final TextView tvDealerDetailsAddress;

   /**
    * Stores the checked views in order, renaming rootView6 to dealerTab and rootView7 to title. As
    * its last step it searches the whole root for the address text view, with no null check.
    */
   private DealerDetailsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout activityPage, @NonNull Button btnDealerDetailsSend, @NonNull Button btnDealerDetailsTall, @NonNull RecyclerView dealerDetailsContract, @NonNull RecyclerView dealerDetailsRcy, @NonNull EditText eitDealerDetailsKeyboard, @NonNull ImageView ivDealerDetailsCard, @NonNull ImageView ivDealerDetailsEdit, @NonNull ImageView ivDealerDetailsKeyboard, @NonNull ImageView ivDealerDetailsMore, @NonNull ImageView ivDealerDetailsNavigation, @NonNull LinearLayout linDealerDetailsClick, @NonNull LinearLayout linDealerDetailsMore, @NonNull LinearLayout lineDealerDetailsBottom, @NonNull LinearLayout llDealerDetailsClick, @NonNull TabBinding2 rootView6, @NonNull LinearLayout llTabText, @NonNull TopToolbarBinding rootView7, @NonNull RecyclerView rvDetailMore, @NonNull TextView tvDealerDetailsName, @NonNull TextView tvDealerDetailsOwnSales, @NonNull TextView tvDealerDetailsRemark, @NonNull TextView tvDealerDetailsSource, @NonNull TextView tvDealerDetailsStage, @NonNull TextView tvDealerDetailsTime, @NonNull TextView tvDealerDetailsTxt, @NonNull TextView tvDealerDetailsType, @NonNull Button viewBack) {this.rootView = rootView;this.activityPage = activityPage;this.btnDealerDetailsSend = btnDealerDetailsSend;this.btnDealerDetailsTall = btnDealerDetailsTall;this.dealerDetailsContract = dealerDetailsContract;this.dealerDetailsRcy = dealerDetailsRcy;this.eitDealerDetailsKeyboard = eitDealerDetailsKeyboard;this.ivDealerDetailsCard = ivDealerDetailsCard;this.ivDealerDetailsEdit = ivDealerDetailsEdit;this.ivDealerDetailsKeyboard = ivDealerDetailsKeyboard;this.ivDealerDetailsMore = ivDealerDetailsMore;this.ivDealerDetailsNavigation = ivDealerDetailsNavigation;this.linDealerDetailsClick = linDealerDetailsClick;this.linDealerDetailsMore = linDealerDetailsMore;this.lineDealerDetailsBottom = lineDealerDetailsBottom;this.llDealerDetailsClick = llDealerDetailsClick;this.dealerTab = rootView6;this.llTabText = llTabText;this.title = rootView7;this.rvDetailMore = rvDetailMore;this.tvDealerDetailsName = tvDealerDetailsName;this.tvDealerDetailsOwnSales = tvDealerDetailsOwnSales;this.tvDealerDetailsRemark = tvDealerDetailsRemark;this.tvDealerDetailsSource = tvDealerDetailsSource;this.tvDealerDetailsStage = tvDealerDetailsStage;this.tvDealerDetailsTime = tvDealerDetailsTime;this.tvDealerDetailsTxt = tvDealerDetailsTxt;this.tvDealerDetailsType = tvDealerDetailsType;this.viewBack = viewBack;this.tvDealerDetailsAddress = rootView.findViewById(R.id.tv_dealer_details_address);}@Override
   @NonNull
   public FrameLayout getRoot() {return rootView;}@NonNull
   public static DealerDetailsBinding inflate(@NonNull LayoutInflater inflater) {return inflate(inflater, null, false);}@NonNull
   public static DealerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {View root = inflater.inflate(R.layout.dealer_details, parent, false);if (attachToParent) {parent.addView(root);}return bind(root);}@NonNull
   public static DealerDetailsBinding bind(@NonNull View rootView) {
// id is overwritten before each lookup, and missingId is assigned only right before a break, so it
// is always set when the throw after the block runs.
int id;
String missingId;
// Every break leaves this labeled block for the throw at its end; only the return inside skips
// that throw.
missingId: {
    // Lookups run in this order, so the first absent id in it is the one reported even when later
    // ones are also missing.
    id = R.id.activity_page;
    LinearLayout activityPage = rootView.findViewById(id);
    if (activityPage == null) {
        missingId = "activityPage";
        break missingId;
    }

    id = R.id.btn_dealer_details_send;
    Button btnDealerDetailsSend = rootView.findViewById(id);
    if (btnDealerDetailsSend == null) {
        missingId = "btnDealerDetailsSend";
        break missingId;
    }

    id = R.id.btn_dealer_details_tall;
    Button btnDealerDetailsTall = rootView.findViewById(id);
    if (btnDealerDetailsTall == null) {
        missingId = "btnDealerDetailsTall";
        break missingId;
    }

    id = R.id.dealer_details_contract;
    // The two RecyclerViews, dealer_details_contract and dealer_details_rcy, are found separately.
    // A wrong widget type at either id throws ClassCastException rather than reaching the
    // missing-view path.
    RecyclerView dealerDetailsContract = rootView.findViewById(id);
    if (dealerDetailsContract == null) {
        missingId = "dealerDetailsContract";
        break missingId;
    }

    id = R.id.dealer_details_rcy;
    RecyclerView dealerDetailsRcy = rootView.findViewById(id);
    if (dealerDetailsRcy == null) {
        missingId = "dealerDetailsRcy";
        break missingId;
    }

    // The field name keeps the eit prefix of the id eit_dealer_details_keyboard, and that name is
    // what a failure reports.
    id = R.id.eit_dealer_details_keyboard;
    EditText eitDealerDetailsKeyboard = rootView.findViewById(id);
    if (eitDealerDetailsKeyboard == null) {
        missingId = "eitDealerDetailsKeyboard";
        break missingId;
    }

    id = R.id.iv_dealer_details_card;
    ImageView ivDealerDetailsCard = rootView.findViewById(id);
    if (ivDealerDetailsCard == null) {
        missingId = "ivDealerDetailsCard";
        break missingId;
    }

    id = R.id.iv_dealer_details_edit;
    ImageView ivDealerDetailsEdit = rootView.findViewById(id);
    if (ivDealerDetailsEdit == null) {
        missingId = "ivDealerDetailsEdit";
        break missingId;
    }

    id = R.id.iv_dealer_details_keyboard;
    ImageView ivDealerDetailsKeyboard = rootView.findViewById(id);
    if (ivDealerDetailsKeyboard == null) {
        missingId = "ivDealerDetailsKeyboard";
        break missingId;
    }

    id = R.id.iv_dealer_details_more;
    ImageView ivDealerDetailsMore = rootView.findViewById(id);
    if (ivDealerDetailsMore == null) {
        missingId = "ivDealerDetailsMore";
        break missingId;
    }

    id = R.id.iv_dealer_details_navigation;
    ImageView ivDealerDetailsNavigation = rootView.findViewById(id);
    if (ivDealerDetailsNavigation == null) {
        missingId = "ivDealerDetailsNavigation";
        break missingId;
    }

    id = R.id.lin_dealer_details_click;
    LinearLayout linDealerDetailsClick = rootView.findViewById(id);
    if (linDealerDetailsClick == null) {
        missingId = "linDealerDetailsClick";
        break missingId;
    }

    id = R.id.lin_dealer_details_more;
    LinearLayout linDealerDetailsMore = rootView.findViewById(id);
    if (linDealerDetailsMore == null) {
        missingId = "linDealerDetailsMore";
        break missingId;
    }

    id = R.id.line_dealer_details_bottom;
    LinearLayout lineDealerDetailsBottom = rootView.findViewById(id);
    if (lineDealerDetailsBottom == null) {
        missingId = "lineDealerDetailsBottom";
        break missingId;
    }

    id = R.id.ll_dealer_details_click;
    LinearLayout llDealerDetailsClick = rootView.findViewById(id);
    if (llDealerDetailsClick == null) {
        missingId = "llDealerDetailsClick";
        break missingId;
    }

    id = R.id.ll_dealer_tab;
    // The included tab layout is fetched as a plain View because only its presence is checked
    // here; its inner views are resolved by TabBinding2.bind.
    View llDealerTab = rootView.findViewById(id);
    if (llDealerTab == null) {
        // The message names llDealerTab, the local variable, not the field dealerTab that ends up
        // holding the nested binding.
        missingId = "llDealerTab";
        break missingId;
    }
    // The nested bind runs here, in the middle of the sequence, so it happens before ll_tab_text
    // and the later ids are checked.
    TabBinding2 rootView6 = TabBinding2.bind(llDealerTab);

    id = R.id.ll_tab_text;
    LinearLayout llTabText = rootView.findViewById(id);
    if (llTabText == null) {
        missingId = "llTabText";
        break missingId;
    }

    id = R.id.ll_title;
    View llTitle = rootView.findViewById(id);
    if (llTitle == null) {
        // Reported as llTitle, although the resulting field is called title.
        missingId = "llTitle";
        break missingId;
    }
    // Same pattern as the tab: the toolbar view is wrapped in its own binding, which the
    // constructor stores as title.
    TopToolbarBinding rootView7 = TopToolbarBinding.bind(llTitle);

    id = R.id.rv_detail_more;
    // rv_detail_more comes after the toolbar, so it is checked only once both nested bindings are
    // built.
    RecyclerView rvDetailMore = rootView.findViewById(id);
    if (rvDetailMore == null) {
        missingId = "rvDetailMore";
        break missingId;
    }

    id = R.id.tv_dealer_details_name;
    TextView tvDealerDetailsName = rootView.findViewById(id);
    if (tvDealerDetailsName == null) {
        missingId = "tvDealerDetailsName";
        break missingId;
    }

    id = R.id.tv_dealer_details_ownSales;
    TextView tvDealerDetailsOwnSales = rootView.findViewById(id);
    if (tvDealerDetailsOwnSales == null) {
        missingId = "tvDealerDetailsOwnSales";
        break missingId;
    }

    id = R.id.tv_dealer_details_remark;
    TextView tvDealerDetailsRemark = rootView.findViewById(id);
    if (tvDealerDetailsRemark == null) {
        missingId = "tvDealerDetailsRemark";
        break missingId;
    }

    id = R.id.tv_dealer_details_source;
    TextView tvDealerDetailsSource = rootView.findViewById(id);
    if (tvDealerDetailsSource == null) {
        missingId = "tvDealerDetailsSource";
        break missingId;
    }

    id = R.id.tv_dealer_details_stage;
    TextView tvDealerDetailsStage = rootView.findViewById(id);
    if (tvDealerDetailsStage == null) {
        missingId = "tvDealerDetailsStage";
        break missingId;
    }

    id = R.id.tv_dealer_details_time;
    TextView tvDealerDetailsTime = rootView.findViewById(id);
    if (tvDealerDetailsTime == null) {
        missingId = "tvDealerDetailsTime";
        break missingId;
    }

    id = R.id.tv_dealer_details_txt;
    TextView tvDealerDetailsTxt = rootView.findViewById(id);
    if (tvDealerDetailsTxt == null) {
        missingId = "tvDealerDetailsTxt";
        break missingId;
    }

    id = R.id.tv_dealer_details_type;
    TextView tvDealerDetailsType = rootView.findViewById(id);
    if (tvDealerDetailsType == null) {
        missingId = "tvDealerDetailsType";
        break missingId;
    }

    // view_back is the last required id, so a layout missing only this view gets through every
    // earlier lookup and nested bind before failing.
    id = R.id.view_back;
    Button viewBack = rootView.findViewById(id);
    if (viewBack == null) {
        missingId = "viewBack";
        break missingId;
    }

    // The root is cast to FrameLayout only now, after every lookup has succeeded. The 29 arguments
    // must keep the constructor's parameter order, since many share a type and a swap would still
    // compile.
    return new DealerDetailsBinding((FrameLayout) rootView, activityPage, btnDealerDetailsSend,
            btnDealerDetailsTall, dealerDetailsContract, dealerDetailsRcy, eitDealerDetailsKeyboard,
            ivDealerDetailsCard, ivDealerDetailsEdit, ivDealerDetailsKeyboard, ivDealerDetailsMore,
            ivDealerDetailsNavigation, linDealerDetailsClick, linDealerDetailsMore,
            lineDealerDetailsBottom, llDealerDetailsClick, rootView6, llTabText, rootView7,
            rvDetailMore, tvDealerDetailsName, tvDealerDetailsOwnSales, tvDealerDetailsRemark,
            tvDealerDetailsSource, tvDealerDetailsStage, tvDealerDetailsTime, tvDealerDetailsTxt,
            tvDealerDetailsType, viewBack);
}
// Reached only through a break; with no ll_title in the layout, the message reads Missing required
// view with ID: llTitle.
throw new NullPointerException("Missing required view with ID: ".concat(missingId));}}
