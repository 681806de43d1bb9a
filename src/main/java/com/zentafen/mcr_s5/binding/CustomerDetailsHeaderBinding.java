/*
 * Binds the customer_details_header layout to typed final fields. inflate builds the tree from
 * R.layout.customer_details_header and gives its root to bind. bind looks up seventeen views by id
 * in a fixed order, nests a TopToolbarBinding built from the ll_title view, and calls the private
 * constructor only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.FlowLayout;

/**
 * Instances come only from bind, since the constructor is private. Fields are final and non-null
 * once constructed.
 */
public final class CustomerDetailsHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout activityPage;

  /**
   * Typed as the project's own FlowLayout, so the view at R.id.flowLayout must be that class or a
   * subclass.
   */
  public final FlowLayout flowLayout;

  public final ImageView headIcon;

  public final ImageView historyIcon;

  /**
   * Declared as TextView, so any TextView or subclass at R.id.iv_customer_details_leave satisfies
   * the lookup.
   */
  public final TextView leaveText;

  public final ImageView starIcon;

  public final LinearLayout labelLayout;

  /**
   * This is a nested binding rather than a view. Its widgets are reached through its own fields,
   * built from the view at R.id.ll_title.
   */
  public final TopToolbarBinding titleBar;

  public final RecyclerView labelList;

  public final TextView nameText;

  public final TextView ownSalesText;

  public final TextView sourceText;

  public final TextView stageText;

  public final TextView timeText;

  public final TextView contentText;

  public final TextView typeText;

  public final ImageView sexIcon;

  private CustomerDetailsHeaderBinding(FrameLayout rootView, LinearLayout activityPage,
      FlowLayout flowLayout, ImageView headIcon, ImageView historyIcon, TextView leaveText,
      ImageView starIcon, LinearLayout labelLayout, TopToolbarBinding titleBar,
      RecyclerView labelList, TextView nameText, TextView ownSalesText, TextView sourceText,
      TextView stageText, TextView timeText, TextView contentText, TextView typeText,
      ImageView sexIcon) {
    this.rootView = rootView;
    this.activityPage = activityPage;
    this.flowLayout = flowLayout;
    this.headIcon = headIcon;
    this.historyIcon = historyIcon;
    this.leaveText = leaveText;
    this.starIcon = starIcon;
    this.labelLayout = labelLayout;
    this.titleBar = titleBar;
    this.labelList = labelList;
    this.nameText = nameText;
    this.ownSalesText = ownSalesText;
    this.sourceText = sourceText;
    this.stageText = stageText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.typeText = typeText;
    this.sexIcon = sexIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CustomerDetailsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomerDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root, and adds it to parent afterwards
    // when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.customer_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree in which these ids resolve from rootView, including one not created by
   * inflate.
   */
  public static CustomerDetailsHeaderBinding bind(View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // A failed lookup breaks out of this block to the throw. A full set of lookups returns from
    // inside it.
    missingId: {
      id = R.id.activityPage;
      missingId = "activityPage";
      LinearLayout activityPage = rootView.findViewById(id);
      if (activityPage == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      missingId = "flowLayout";
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsHead;
      missingId = "ivCustomerDetailsHead";
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_customer_details_history;
      // The reported name is camel-case, so a missing R.id.iv_customer_details_history appears as
      // ivCustomerDetailsHistory in the error.
      missingId = "ivCustomerDetailsHistory";
      ImageView historyIcon = rootView.findViewById(id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.iv_customer_details_leave;
      missingId = "ivCustomerDetailsLeave";
      TextView leaveText = rootView.findViewById(id);
      if (leaveText == null) {
        break missingId;
      }

      id = R.id.ivCustomerDetailsStar;
      missingId = "ivCustomerDetailsStar";
      ImageView starIcon = rootView.findViewById(id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.lin_customer_details_lable;
      missingId = "linCustomerDetailsLable";
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingId = "llTitle";
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a real view. Any
      // exception it throws propagates from this method.
      TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);

      id = R.id.rv_customer_lable;
      missingId = "rvCustomerLable";
      RecyclerView labelList = rootView.findViewById(id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.tv_customer_details_name;
      missingId = "tvCustomerDetailsName";
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvCustomerDetailsOwnSales;
      missingId = "tvCustomerDetailsOwnSales";
      TextView ownSalesText = rootView.findViewById(id);
      if (ownSalesText == null) {
        break missingId;
      }

      id = R.id.tv_customer_details_source;
      missingId = "tvCustomerDetailsSource";
      TextView sourceText = rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_customer_details_stage;
      missingId = "tvCustomerDetailsStage";
      TextView stageText = rootView.findViewById(id);
      if (stageText == null) {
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

      id = R.id.uv_customer_details_sex;
      missingId = "uvCustomerDetailsSex";
      ImageView sexIcon = rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. Otherwise the cast throws after all lookups have
      // succeeded.
      return new CustomerDetailsHeaderBinding((FrameLayout) rootView, activityPage, flowLayout,
          headIcon, historyIcon, leaveText, starIcon, labelLayout, titleBar, labelList, nameText,
          ownSalesText, sourceText, stageText, timeText, contentText, typeText, sexIcon);
    }
    // This is reached only through a break. The message names the first missing view, for example
    // "Missing required view with ID: flowLayout" when activityPage exists but flowLayout does
    // not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
