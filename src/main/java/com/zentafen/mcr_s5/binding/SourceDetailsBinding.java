/*
 * Gathers the thirty-three views of the source_details layout into public final fields, so screen
 * code can reach buttons, images, text views, tab radio buttons and two RecyclerViews without
 * searching the tree. Instances come only from the static methods. inflate creates the layout
 * under an optional parent and hands its root to bind. bind looks every required ID up one after
 * another before calling the private constructor, and if any lookup comes back null, no binding is
 * built and a NullPointerException names that view.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SourceDetailsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to FrameLayout.
   */
  private final FrameLayout rootView;

  public final LinearLayout activityPage;

  public final Button sendButton;

  public final Button tallButton;

  public final EditText keyboardEdit;

  public final ImageView modifyImage;

  public final ImageView editImage;

  public final ImageView headImage;

  public final ImageView keyboardImage;

  public final ImageView moreImage;

  public final ImageView navigationImage;

  public final ImageView phoneImage;

  public final ImageView smsImage;

  public final ImageView wxImage;

  public final LinearLayout moreLayout;

  public final LinearLayout bottomLine;

  public final LinearLayout clickLayout;

  /**
   * Each tab RadioButton gets its own field next to tabGroup, so code can address one button
   * directly as well as the group.
   */
  public final RadioButton tabRadio1;

  public final RadioButton tabRadio2;

  public final RadioButton tabRadio3;

  public final RadioGroup tabGroup;

  public final RecyclerView moreRecycler;

  public final RecyclerView detailRecycler;

  public final TextView memberName;

  public final TextView addressText;

  public final TextView carText;

  public final TextView createTimeText;

  public final TextView ownSalesText;

  public final TextView phoneText;

  public final TextView remarkText;

  public final TextView timeText;

  public final TextView contentText;

  public final TextView typeText;

  /**
   * sexImage is declared last, after the text views, matching the order in which bind looks it up
   * and passes it to the constructor.
   */
  public final ImageView sexImage;

  /**
   * Private so that instances exist only through bind, which passes only non-null views; the
   * parameters are positional and many share a type, so swapping two ImageViews or TextViews at
   * the call site would still compile.
   */
  private SourceDetailsBinding(FrameLayout rootView, LinearLayout activityPage, Button sendButton,
      Button tallButton, EditText keyboardEdit, ImageView modifyImage, ImageView editImage,
      ImageView headImage, ImageView keyboardImage, ImageView moreImage, ImageView navigationImage,
      ImageView phoneImage, ImageView smsImage, ImageView wxImage, LinearLayout moreLayout,
      LinearLayout bottomLine, LinearLayout clickLayout, RadioButton tabRadio1,
      RadioButton tabRadio2, RadioButton tabRadio3, RadioGroup tabGroup,
      RecyclerView moreRecycler, RecyclerView detailRecycler, TextView memberName,
      TextView addressText, TextView carText, TextView createTimeText, TextView ownSalesText,
      TextView phoneText, TextView remarkText, TextView timeText, TextView contentText,
      TextView typeText, ImageView sexImage) {
    this.rootView = rootView;
    this.activityPage = activityPage;
    this.sendButton = sendButton;
    this.tallButton = tallButton;
    this.keyboardEdit = keyboardEdit;
    this.modifyImage = modifyImage;
    this.editImage = editImage;
    this.headImage = headImage;
    this.keyboardImage = keyboardImage;
    this.moreImage = moreImage;
    this.navigationImage = navigationImage;
    this.phoneImage = phoneImage;
    this.smsImage = smsImage;
    this.wxImage = wxImage;
    this.moreLayout = moreLayout;
    this.bottomLine = bottomLine;
    this.clickLayout = clickLayout;
    this.tabRadio1 = tabRadio1;
    this.tabRadio2 = tabRadio2;
    this.tabRadio3 = tabRadio3;
    this.tabGroup = tabGroup;
    this.moreRecycler = moreRecycler;
    this.detailRecycler = detailRecycler;
    this.memberName = memberName;
    this.addressText = addressText;
    this.carText = carText;
    this.createTimeText = createTimeText;
    this.ownSalesText = ownSalesText;
    this.phoneText = phoneText;
    this.remarkText = remarkText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.typeText = typeText;
    this.sexImage = sexImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SourceDetailsBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  public static SourceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // rather than this layout's root, and bind would cast the wrong view; with attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.source_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose views carry these IDs; findViewById also searches
   * descendants, so the views may sit at any depth below rootView.
   */
  public static SourceDetailsBinding bind(View rootView) {
    // Each required view is looked up in turn; the name of the first missing one goes into the error.
    String missingId;
    // Each step sets missingId before its search, so at a break it holds the name of the view just
    // checked; the labeled block lets one throw at the end serve all thirty-three checks.
    missingId: {
      missingId = "activityPage";
      LinearLayout activityPage = rootView.findViewById(R.id.activityPage);
      if (activityPage == null) {
        break missingId;
      }

      // The strings are camel-case forms of the resource IDs rather than the field names, so a
      // missing R.id.btn_source_details_send reports btnSourceDetailsSend, not sendButton.
      missingId = "btnSourceDetailsSend";
      Button sendButton = rootView.findViewById(R.id.btn_source_details_send);
      if (sendButton == null) {
        break missingId;
      }

      missingId = "btnSourceDetailsTall";
      Button tallButton = rootView.findViewById(R.id.btn_source_details_tall);
      if (tallButton == null) {
        break missingId;
      }

      missingId = "eitSourceDetailsKeyboard";
      EditText keyboardEdit = rootView.findViewById(R.id.eit_source_details_keyboard);
      if (keyboardEdit == null) {
        break missingId;
      }

      // The order of checks decides which view is reported: if both iv_details_modify and
      // iv_source_details_head were missing, only ivDetailsModify would appear in the message,
      // since the break happens at the first null.
      missingId = "ivDetailsModify";
      ImageView modifyImage = rootView.findViewById(R.id.iv_details_modify);
      if (modifyImage == null) {
        break missingId;
      }

      missingId = "ivSourceDetailsEdit";
      ImageView editImage = rootView.findViewById(R.id.iv_source_details_edit);
      if (editImage == null) {
        break missingId;
      }

      missingId = "ivSourceDetailsHead";
      ImageView headImage = rootView.findViewById(R.id.iv_source_details_head);
      if (headImage == null) {
        break missingId;
      }

      missingId = "ivSourceDetailsKeyboard";
      ImageView keyboardImage = rootView.findViewById(R.id.iv_source_details_keyboard);
      if (keyboardImage == null) {
        break missingId;
      }

      missingId = "ivSourceDetailsMore";
      ImageView moreImage = rootView.findViewById(R.id.iv_source_details_more);
      if (moreImage == null) {
        break missingId;
      }

      missingId = "ivSourceDetailsNavigation";
      ImageView navigationImage = rootView.findViewById(R.id.iv_source_details_navigation);
      if (navigationImage == null) {
        break missingId;
      }

      missingId = "ivSourceDetailsPhone";
      ImageView phoneImage = rootView.findViewById(R.id.iv_source_details_phone);
      if (phoneImage == null) {
        break missingId;
      }

      missingId = "ivSourceDetailsSms";
      ImageView smsImage = rootView.findViewById(R.id.iv_source_details_sms);
      if (smsImage == null) {
        break missingId;
      }

      missingId = "ivSourceDetailsWx";
      ImageView wxImage = rootView.findViewById(R.id.iv_source_details_wx);
      if (wxImage == null) {
        break missingId;
      }

      missingId = "linSourceDetailsMore";
      LinearLayout moreLayout = rootView.findViewById(R.id.lin_source_details_more);
      if (moreLayout == null) {
        break missingId;
      }

      missingId = "lineSourceDetailsBottom";
      LinearLayout bottomLine = rootView.findViewById(R.id.line_source_details_bottom);
      if (bottomLine == null) {
        break missingId;
      }

      missingId = "llSourceDetailsClick";
      LinearLayout clickLayout = rootView.findViewById(R.id.ll_source_details_click);
      if (clickLayout == null) {
        break missingId;
      }

      // The three tab buttons are checked one by one before rg_tab, so a layout lacking only
      // rb_tab_2 fails with rbTab2 even when the group exists.
      missingId = "rbTab1";
      RadioButton tabRadio1 = rootView.findViewById(R.id.rb_tab_1);
      if (tabRadio1 == null) {
        break missingId;
      }

      missingId = "rbTab2";
      RadioButton tabRadio2 = rootView.findViewById(R.id.rb_tab_2);
      if (tabRadio2 == null) {
        break missingId;
      }

      missingId = "rbTab3";
      RadioButton tabRadio3 = rootView.findViewById(R.id.rb_tab_3);
      if (tabRadio3 == null) {
        break missingId;
      }

      missingId = "rgTab";
      RadioGroup tabGroup = rootView.findViewById(R.id.rg_tab);
      if (tabGroup == null) {
        break missingId;
      }

      // Both RecyclerViews are required; bind only checks that they exist and sets no adapter or
      // layout manager.
      missingId = "rvDetailMore";
      RecyclerView moreRecycler = rootView.findViewById(R.id.rv_detail_more);
      if (moreRecycler == null) {
        break missingId;
      }

      missingId = "sourceDetailsRcy";
      RecyclerView detailRecycler = rootView.findViewById(R.id.source_details_rcy);
      if (detailRecycler == null) {
        break missingId;
      }

      missingId = "tvMemberName";
      TextView memberName = rootView.findViewById(R.id.tv_member_name);
      if (memberName == null) {
        break missingId;
      }

      missingId = "tvSourceDetailsAddress";
      TextView addressText = rootView.findViewById(R.id.tv_source_details_address);
      if (addressText == null) {
        break missingId;
      }

      missingId = "tvSourceDetailsCar";
      TextView carText = rootView.findViewById(R.id.tv_source_details_car);
      if (carText == null) {
        break missingId;
      }

      missingId = "tvSourceDetailsCreateTime";
      TextView createTimeText = rootView.findViewById(R.id.tv_source_details_create_time);
      if (createTimeText == null) {
        break missingId;
      }

      missingId = "tvSourceDetailsOwnSales";
      TextView ownSalesText = rootView.findViewById(R.id.tv_source_details_own_sales);
      if (ownSalesText == null) {
        break missingId;
      }

      missingId = "tvSourceDetailsPhone";
      TextView phoneText = rootView.findViewById(R.id.tv_source_details_phone);
      if (phoneText == null) {
        break missingId;
      }

      missingId = "tvSourceDetailsRemark";
      TextView remarkText = rootView.findViewById(R.id.tv_source_details_remark);
      if (remarkText == null) {
        break missingId;
      }

      missingId = "tvSourceDetailsTime";
      TextView timeText = rootView.findViewById(R.id.tv_source_details_time);
      if (timeText == null) {
        break missingId;
      }

      // tvSourceDetailsTxt maps to the field contentText; because the error uses the ID form,
      // search the layout for tv_source_details_txt when this name appears.
      missingId = "tvSourceDetailsTxt";
      TextView contentText = rootView.findViewById(R.id.tv_source_details_txt);
      if (contentText == null) {
        break missingId;
      }

      missingId = "tvSourceDetailsType";
      TextView typeText = rootView.findViewById(R.id.tv_source_details_type);
      if (typeText == null) {
        break missingId;
      }

      // The last check; a null here still discards every view found above, since nothing is stored
      // until the constructor runs.
      missingId = "uvSourceDetailsSex";
      ImageView sexImage = rootView.findViewById(R.id.uv_source_details_sex);
      if (sexImage == null) {
        break missingId;
      }

      // Only reached when all thirty-three lookups succeed; the cast assumes the layout's
      // outermost view is a FrameLayout, and any other root type throws ClassCastException.
      return new SourceDetailsBinding((FrameLayout) rootView, activityPage, sendButton, tallButton,
          keyboardEdit, modifyImage, editImage, headImage, keyboardImage, moreImage, navigationImage,
          phoneImage, smsImage, wxImage, moreLayout, bottomLine, clickLayout, tabRadio1, tabRadio2,
          tabRadio3, tabGroup, moreRecycler, detailRecycler, memberName, addressText, carText,
          createTimeText, ownSalesText, phoneText, remarkText, timeText, contentText, typeText,
          sexImage);
    }
    // Reached only by a break; with rg_tab absent the message reads "Missing required view with
    // ID: rgTab" and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
