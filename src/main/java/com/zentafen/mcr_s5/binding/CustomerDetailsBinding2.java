/*
 * Gives typed, final-field access to the views of the customer_details2 layout. inflate creates
 * the tree from R.layout.customer_details2 and forwards its root to bind. bind resolves
 * thirty-three child views by id, one after another, and stops with a NullPointerException naming
 * the first one that is absent. Only a complete set reaches the private constructor, so callers
 * never see a partly filled binding. The class holds references and adds no behaviour: lists, text
 * and icons are set by whatever code receives the binding.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Built only through bind, since the constructor is private. All fields are final and non-null
 * once an instance exists.
 */
public final class CustomerDetailsBinding2 implements ViewBinding {
  /**
   * Returned by getRoot. It must be a FrameLayout, because bind casts the incoming root to that
   * type.
   */
  private final FrameLayout rootView;

  public final LinearLayout activityPage;

  public final Button sendButton;

  public final Button tallButton;

  /**
   * This RecyclerView is only located here. Its adapter and layout manager are not set by this
   * class and must be supplied by the caller.
   */
  public final RecyclerView detailsList;

  public final EditText keyboardEdit;

  public final ImageView cardIcon;

  public final ImageView editIcon;

  public final ImageView headIcon;

  public final ImageView keyboardIcon;

  public final ImageView moreIcon;

  public final ImageView navigationIcon;

  public final ImageView phoneIcon;

  public final ImageView smsIcon;

  public final ImageView starIcon;

  public final ImageView wxIcon;

  public final LinearLayout clickLayout;

  public final LinearLayout moreLayout;

  public final LinearLayout bottomLine;

  public final LinearLayout detailsClickLayout;

  public final LinearLayout memberTabLayout;

  /**
   * This is a second RecyclerView in the same layout, found at R.id.rvDetailMore. It is distinct
   * from detailsList and is likewise left without an adapter.
   */
  public final RecyclerView moreList;

  public final TextView customerText;

  public final TextView addressText;

  public final TextView createTimeText;

  public final TextView ownSalesText;

  public final TextView phoneText;

  public final TextView remarkText;

  public final TextView timeText;

  public final TextView contentText;

  public final TextView typeText;

  public final TextView levelText;

  public final TextView memberNameText;

  public final ImageView sexIcon;

  /**
   * Assigns each argument to the matching field without checks. The argument order must match the
   * call in bind exactly, because many parameters share a type and a swap would still compile.
   */
  private CustomerDetailsBinding2(FrameLayout rootView, LinearLayout activityPage, Button sendButton,
      Button tallButton, RecyclerView detailsList, EditText keyboardEdit, ImageView cardIcon,
      ImageView editIcon, ImageView headIcon, ImageView keyboardIcon, ImageView moreIcon,
      ImageView navigationIcon, ImageView phoneIcon, ImageView smsIcon, ImageView starIcon,
      ImageView wxIcon, LinearLayout clickLayout, LinearLayout moreLayout,
      LinearLayout bottomLine, LinearLayout detailsClickLayout, LinearLayout memberTabLayout,
      RecyclerView moreList, TextView customerText, TextView addressText, TextView createTimeText,
      TextView ownSalesText, TextView phoneText, TextView remarkText, TextView timeText,
      TextView contentText, TextView typeText, TextView levelText, TextView memberNameText,
      ImageView sexIcon) {
    this.rootView = rootView;
    this.activityPage = activityPage;
    this.sendButton = sendButton;
    this.tallButton = tallButton;
    this.detailsList = detailsList;
    this.keyboardEdit = keyboardEdit;
    this.cardIcon = cardIcon;
    this.editIcon = editIcon;
    this.headIcon = headIcon;
    this.keyboardIcon = keyboardIcon;
    this.moreIcon = moreIcon;
    this.navigationIcon = navigationIcon;
    this.phoneIcon = phoneIcon;
    this.smsIcon = smsIcon;
    this.starIcon = starIcon;
    this.wxIcon = wxIcon;
    this.clickLayout = clickLayout;
    this.moreLayout = moreLayout;
    this.bottomLine = bottomLine;
    this.detailsClickLayout = detailsClickLayout;
    this.memberTabLayout = memberTabLayout;
    this.moreList = moreList;
    this.customerText = customerText;
    this.addressText = addressText;
    this.createTimeText = createTimeText;
    this.ownSalesText = ownSalesText;
    this.phoneText = phoneText;
    this.remarkText = remarkText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.typeText = typeText;
    this.levelText = levelText;
    this.memberNameText = memberNameText;
    this.sexIcon = sexIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the returned root is detached and its layout_ attributes are not
   * applied against any container.
   */
  public static CustomerDetailsBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomerDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching so that bind receives the layout root. Attaching is then
    // done by hand when requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.customer_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided every id below resolves within rootView or
   * on rootView itself.
   */
  public static CustomerDetailsBinding2 bind(View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // The labelled block lets any failed lookup jump past the constructor call to the throw at the
    // end, while the success path returns from inside the block.
    missingId: {
      // id and missingId are always written as a pair before each lookup, so missingId always
      // names the lookup that failed. If activityPage is absent, the message ends with
      // activityPage and no later ids are tried.
      id = R.id.activityPage;
      missingId = "activityPage";
      LinearLayout activityPage = rootView.findViewById(id);
      if (activityPage == null) {
        break missingId;
      }

      id = R.id.btnCustomerDetailsSend;
      missingId = "btnCustomerDetailsSend";
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.btnCustomerDetailsTall;
      missingId = "btnCustomerDetailsTall";
      Button tallButton = rootView.findViewById(id);
      if (tallButton == null) {
        break missingId;
      }

      id = R.id.customerDetailsRcy;
      missingId = "customerDetailsRcy";
      // The generic findViewById result is assigned as RecyclerView. A different view type at this
      // id raises a ClassCastException instead of triggering the null branch.
      RecyclerView detailsList = rootView.findViewById(id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.eitCustomerDetailsKeyboard;
      missingId = "eitCustomerDetailsKeyboard";
      EditText keyboardEdit = rootView.findViewById(id);
      if (keyboardEdit == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsCard;
      missingId = "ivCustomerDetailsCard";
      ImageView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsEdit;
      missingId = "ivCustomerDetailsEdit";
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsHead;
      missingId = "ivCustomerDetailsHead";
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsKeyboard;
      missingId = "ivCustomerDetailsKeyboard";
      ImageView keyboardIcon = rootView.findViewById(id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsMore;
      missingId = "ivCustomerDetailsMore";
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsNavigation;
      missingId = "ivCustomerDetailsNavigation";
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsPhone;
      missingId = "ivCustomerDetailsPhone";
      ImageView phoneIcon = rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsSms;
      missingId = "ivCustomerDetailsSms";
      ImageView smsIcon = rootView.findViewById(id);
      if (smsIcon == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsStar;
      missingId = "ivCustomerDetailsStar";
      ImageView starIcon = rootView.findViewById(id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsWx;
      missingId = "ivCustomerDetailsWx";
      ImageView wxIcon = rootView.findViewById(id);
      if (wxIcon == null) {
        break missingId;
      }

      // This lookup and the one at R.id.llCustomerDetailsClick below are two separate ids, and
      // both are required. Either one being absent ends the bind.
      id = R.id.linCustomerDetailsClick;
      missingId = "linCustomerDetailsClick";
      LinearLayout clickLayout = rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.linCustomerDetailsMore;
      missingId = "linCustomerDetailsMore";
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.lineCustomerDetailsBottom;
      missingId = "lineCustomerDetailsBottom";
      LinearLayout bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.llCustomerDetailsClick;
      missingId = "llCustomerDetailsClick";
      LinearLayout detailsClickLayout = rootView.findViewById(id);
      if (detailsClickLayout == null) {
        break missingId;
      }

      // The field built from this lookup is typed as LinearLayout, so a view of another type at
      // this id fails with a cast error rather than through missingId.
      id = R.id.llMemberTabText;
      missingId = "llMemberTabText";
      LinearLayout memberTabLayout = rootView.findViewById(id);
      if (memberTabLayout == null) {
        break missingId;
      }

      id = R.id.rvDetailMore;
      missingId = "rvDetailMore";
      RecyclerView moreList = rootView.findViewById(id);
      if (moreList == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      missingId = "tvCustomer";
      TextView customerText = rootView.findViewById(id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.tvCustomerDetailsAddress;
      missingId = "tvCustomerDetailsAddress";
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvCustomerDetailsCreateTime;
      missingId = "tvCustomerDetailsCreateTime";
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tvCustomerDetailsOwnSales;
      missingId = "tvCustomerDetailsOwnSales";
      TextView ownSalesText = rootView.findViewById(id);
      if (ownSalesText == null) {
        break missingId;
      }

      id = R.id.tvCustomerDetailsPhone;
      missingId = "tvCustomerDetailsPhone";
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tvCustomerDetailsRemark;
      missingId = "tvCustomerDetailsRemark";
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tvCustomerDetailsTime;
      missingId = "tvCustomerDetailsTime";
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvCustomerDetailsTxt;
      missingId = "tvCustomerDetailsTxt";
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvCustomerDetailsType;
      missingId = "tvCustomerDetailsType";
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      missingId = "tvMemberLevel";
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      missingId = "tvMemberName";
      TextView memberNameText = rootView.findViewById(id);
      if (memberNameText == null) {
        break missingId;
      }

      id = R.id.uv_customer_details_sex;
      // The error text is the camel-case form, so a missing R.id.uv_customer_details_sex is
      // reported as uvCustomerDetailsSex rather than as its resource name.
      missingId = "uvCustomerDetailsSex";
      ImageView sexIcon = rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast then requires the root to
      // be a FrameLayout.
      return new CustomerDetailsBinding2((FrameLayout) rootView, activityPage, sendButton,
          tallButton, detailsList, keyboardEdit, cardIcon, editIcon, headIcon, keyboardIcon,
          moreIcon, navigationIcon, phoneIcon, smsIcon, starIcon, wxIcon, clickLayout, moreLayout,
          bottomLine, detailsClickLayout, memberTabLayout, moreList, customerText, addressText,
          createTimeText, ownSalesText, phoneText, remarkText, timeText, contentText, typeText,
          levelText, memberNameText, sexIcon);
    }
    // Only a break reaches this line. The NullPointerException carries the name of the first
    // missing view in lookup order, so later missing views are not reported in the same message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
