/*
 * Binds the views of the clue_detail layout to final fields: buttons, two RecyclerViews, a
 * RadioGroup with two RadioButtons, icon ImageViews and ten clue TextViews. inflate builds the
 * tree and passes it to bind. bind looks up thirty views in a fixed order, wraps the included
 * title bar through TopToolbarBinding.bind, and hands the views to the private constructor in
 * field order. If any view is not found, binding stops with a NullPointerException naming the
 * first missing one, so no half-filled binding is ever returned.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Unlike the FrameLayout-rooted bindings, this one is rooted in a RelativeLayout, which getRoot
 * returns and bind casts to.
 */
public final class ClueDetailBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnHaveIntention;

  @NonNull
  public final Button btnUnintentional;

  /**
   * Both RecyclerViews are only located here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView clueCallRecycler;

  @NonNull
  public final RecyclerView clueRecycler;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDetailsContacts;

  @NonNull
  public final ImageView ivDetailsNavigation;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout lineClueFeatures;

  /**
   * Built from the view with id lineTitle, not llTitle as in the assignment bindings; only the
   * include itself is checked in bind.
   */
  @NonNull
  public final TopToolbarBinding titleBar;

  @NonNull
  public final LinearLayout tabTextLayout;

  /**
   * clueTab1, clueTab2 and clueTabGroup are looked up independently, so bind does not check that
   * the two buttons sit inside that group.
   */
  @NonNull
  public final RadioButton clueTab1;

  @NonNull
  public final RadioButton clueTab2;

  @NonNull
  public final RadioGroup clueTabGroup;

  @NonNull
  public final RelativeLayout clueHeaderLayout;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final TextView tvClueAddress;

  @NonNull
  public final TextView tvClueFans;

  @NonNull
  public final TextView tvClueCustomerName;

  @NonNull
  public final TextView tvClueIntention;

  @NonNull
  public final TextView tvCluePhoneNumber;

  @NonNull
  public final TextView tvClueRemark;

  @NonNull
  public final TextView tvClueSales;

  @NonNull
  public final TextView tvClueSource;

  @NonNull
  public final TextView tvClueStatus;

  @NonNull
  public final TextView tvClueTime;

  /**
   * One parameter per field, in declaration order, and bind passes its locals in the same order.
   * Adding or removing a view means changing the field, parameter, assignment and bind call
   * together. Neighbours of the same type, such as the ten TextViews, would swap silently if the
   * order slipped.
   */
  private ClueDetailBinding2(@NonNull RelativeLayout rootView, @NonNull Button btnContact,
      @NonNull Button btnHaveIntention, @NonNull Button btnUnintentional,
      @NonNull RecyclerView clueCallRecycler, @NonNull RecyclerView clueRecycler,
      @NonNull ImageView ivCard, @NonNull ImageView ivDetailsContacts,
      @NonNull ImageView ivDetailsNavigation, @NonNull ImageView ivEdit, @NonNull ImageView ivPhone,
      @NonNull ImageView ivSms, @NonNull ImageView ivWechat,
      @NonNull LinearLayout lineClueFeatures, @NonNull TopToolbarBinding titleBar,
      @NonNull LinearLayout tabTextLayout, @NonNull RadioButton clueTab1,
      @NonNull RadioButton clueTab2, @NonNull RadioGroup clueTabGroup,
      @NonNull RelativeLayout clueHeaderLayout, @NonNull RelativeLayout resultLayout,
      @NonNull TextView tvClueAddress, @NonNull TextView tvClueFans,
      @NonNull TextView tvClueCustomerName, @NonNull TextView tvClueIntention,
      @NonNull TextView tvCluePhoneNumber, @NonNull TextView tvClueRemark,
      @NonNull TextView tvClueSales, @NonNull TextView tvClueSource,
      @NonNull TextView tvClueStatus, @NonNull TextView tvClueTime) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnHaveIntention = btnHaveIntention;
    this.btnUnintentional = btnUnintentional;
    this.clueCallRecycler = clueCallRecycler;
    this.clueRecycler = clueRecycler;
    this.ivCard = ivCard;
    this.ivDetailsContacts = ivDetailsContacts;
    this.ivDetailsNavigation = ivDetailsNavigation;
    this.ivEdit = ivEdit;
    this.ivPhone = ivPhone;
    this.ivSms = ivSms;
    this.ivWechat = ivWechat;
    this.lineClueFeatures = lineClueFeatures;
    this.titleBar = titleBar;
    this.tabTextLayout = tabTextLayout;
    this.clueTab1 = clueTab1;
    this.clueTab2 = clueTab2;
    this.clueTabGroup = clueTabGroup;
    this.clueHeaderLayout = clueHeaderLayout;
    this.resultLayout = resultLayout;
    this.tvClueAddress = tvClueAddress;
    this.tvClueFans = tvClueFans;
    this.tvClueCustomerName = tvClueCustomerName;
    this.tvClueIntention = tvClueIntention;
    this.tvCluePhoneNumber = tvCluePhoneNumber;
    this.tvClueRemark = tvClueRemark;
    this.tvClueSales = tvClueSales;
    this.tvClueSource = tvClueSource;
    this.tvClueStatus = tvClueStatus;
    this.tvClueTime = tvClueTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClueDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClueDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the clue_detail root that bind casts; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.clue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClueDetailBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Storing the name before each lookup lets any break hand that name to the throw; the name is
    // the string written here, so a missing R.id.btn_clue_contact is reported as "btnClueContact".
    missingId: {
      missingId = "btnClueContact";
      Button btnContact = rootView.findViewById(R.id.btn_clue_contact);
      if (btnContact == null) {
        break missingId;
      }

      missingId = "btnClueHaveIntention";
      Button btnHaveIntention = rootView.findViewById(R.id.btn_clue_have_intention);
      if (btnHaveIntention == null) {
        break missingId;
      }

      missingId = "btnClueUnintentional";
      Button btnUnintentional = rootView.findViewById(R.id.btn_clue_unintentional);
      if (btnUnintentional == null) {
        break missingId;
      }

      // Both ids must hold androidx RecyclerViews; a view of another class at either id makes the
      // assignment throw ClassCastException instead of reaching the missing-view report.
      missingId = "clueCallRcy";
      RecyclerView clueCallRecycler = rootView.findViewById(R.id.clue_call_rcy);
      if (clueCallRecycler == null) {
        break missingId;
      }

      missingId = "clueRcy";
      RecyclerView clueRecycler = rootView.findViewById(R.id.clue_rcy);
      if (clueRecycler == null) {
        break missingId;
      }

      missingId = "ivClueCard";
      ImageView ivCard = rootView.findViewById(R.id.ivClueCard);
      if (ivCard == null) {
        break missingId;
      }

      missingId = "ivClueDetailsContacts";
      ImageView ivDetailsContacts = rootView.findViewById(R.id.iv_clue_details_contacts);
      if (ivDetailsContacts == null) {
        break missingId;
      }

      missingId = "ivClueDetailsNavigation";
      ImageView ivDetailsNavigation = rootView.findViewById(R.id.iv_clue_details_navigation);
      if (ivDetailsNavigation == null) {
        break missingId;
      }

      missingId = "ivClueEdit";
      ImageView ivEdit = rootView.findViewById(R.id.iv_clue_edit);
      if (ivEdit == null) {
        break missingId;
      }

      missingId = "ivCluePhone";
      ImageView ivPhone = rootView.findViewById(R.id.iv_clue_phone);
      if (ivPhone == null) {
        break missingId;
      }

      missingId = "ivClueSms";
      ImageView ivSms = rootView.findViewById(R.id.iv_clue_sms);
      if (ivSms == null) {
        break missingId;
      }

      missingId = "ivClueWx";
      ImageView ivWechat = rootView.findViewById(R.id.iv_clue_wx);
      if (ivWechat == null) {
        break missingId;
      }

      missingId = "lineClueFeatures";
      LinearLayout lineClueFeatures = rootView.findViewById(R.id.lineClueFeatures);
      if (lineClueFeatures == null) {
        break missingId;
      }

      // The include is checked as a plain View; its inner views are resolved by
      // TopToolbarBinding.bind on the next line, not by this block.
      missingId = "lineTitle";
      View lineTitle = rootView.findViewById(R.id.lineTitle);
      if (lineTitle == null) {
        break missingId;
      }
      TopToolbarBinding titleBar = TopToolbarBinding.bind(lineTitle);

      missingId = "llTabText";
      LinearLayout tabTextLayout = rootView.findViewById(R.id.llTabText);
      if (tabTextLayout == null) {
        break missingId;
      }

      missingId = "rbClueTab1";
      RadioButton clueTab1 = rootView.findViewById(R.id.rb_clue_tab1);
      if (clueTab1 == null) {
        break missingId;
      }

      missingId = "rbClueTab2";
      RadioButton clueTab2 = rootView.findViewById(R.id.rb_clue_tab2);
      if (clueTab2 == null) {
        break missingId;
      }

      missingId = "rgClueTab";
      RadioGroup clueTabGroup = rootView.findViewById(R.id.rg_clue_tab);
      if (clueTabGroup == null) {
        break missingId;
      }

      missingId = "rlClueHeader";
      RelativeLayout clueHeaderLayout = rootView.findViewById(R.id.rlClueHeader);
      if (clueHeaderLayout == null) {
        break missingId;
      }

      missingId = "rlResult";
      RelativeLayout resultLayout = rootView.findViewById(R.id.rl_result);
      if (resultLayout == null) {
        break missingId;
      }

      missingId = "tvClueAddress";
      TextView tvClueAddress = rootView.findViewById(R.id.tv_clue_address);
      if (tvClueAddress == null) {
        break missingId;
      }

      // The reported name "tvClueClueFans" follows the id tv_clue_clue_fans, while the field is
      // named tvClueFans, so search for the id when this name appears in a crash.
      missingId = "tvClueClueFans";
      TextView tvClueFans = rootView.findViewById(R.id.tv_clue_clue_fans);
      if (tvClueFans == null) {
        break missingId;
      }

      missingId = "tvClueCustomerName";
      TextView tvClueCustomerName = rootView.findViewById(R.id.tv_clue_customer_name);
      if (tvClueCustomerName == null) {
        break missingId;
      }

      missingId = "tvClueIntention";
      TextView tvClueIntention = rootView.findViewById(R.id.tvClueIntention);
      if (tvClueIntention == null) {
        break missingId;
      }

      missingId = "tvCluePhoneNumber";
      TextView tvCluePhoneNumber = rootView.findViewById(R.id.tv_clue_phone_number);
      if (tvCluePhoneNumber == null) {
        break missingId;
      }

      missingId = "tvClueRemark";
      TextView tvClueRemark = rootView.findViewById(R.id.tv_clue_remark);
      if (tvClueRemark == null) {
        break missingId;
      }

      missingId = "tvClueSales";
      TextView tvClueSales = rootView.findViewById(R.id.tv_clue_sales);
      if (tvClueSales == null) {
        break missingId;
      }

      missingId = "tvClueSource";
      TextView tvClueSource = rootView.findViewById(R.id.tv_clue_source);
      if (tvClueSource == null) {
        break missingId;
      }

      missingId = "tvClueStatus";
      TextView tvClueStatus = rootView.findViewById(R.id.tv_clue_status);
      if (tvClueStatus == null) {
        break missingId;
      }

      missingId = "tvClueTime";
      TextView tvClueTime = rootView.findViewById(R.id.tv_clue_time);
      if (tvClueTime == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the cast needs the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ClueDetailBinding2((RelativeLayout) rootView, btnContact, btnHaveIntention,
          btnUnintentional, clueCallRecycler, clueRecycler, ivCard, ivDetailsContacts,
          ivDetailsNavigation, ivEdit, ivPhone, ivSms, ivWechat, lineClueFeatures, titleBar,
          tabTextLayout, clueTab1, clueTab2, clueTabGroup, clueHeaderLayout, resultLayout,
          tvClueAddress, tvClueFans, tvClueCustomerName, tvClueIntention, tvCluePhoneNumber,
          tvClueRemark, tvClueSales, tvClueSource, tvClueStatus, tvClueTime);
    }
    // Only a break reaches this line, so missingId names the view that came back null, and views
    // after it were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
