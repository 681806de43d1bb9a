/*
 * Gives typed access to the views of the clue form layout: many text views, an icon, three linear
 * layouts, and a nested toolbar binding built from the title view. Inflate creates the layout and
 * hands the root to bind. Bind looks up 26 views by ID in order, wraps the title view in a
 * TopToolbarBinding, and passes everything to the private constructor. The first lookup that
 * returns null ends the process with an exception naming that view.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Only bind creates instances, so every field is set once, after its view has been found.
 */
public final class ClueFormBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; it is returned from getRoot.
   */
  private final FrameLayout rootView;

  public final TextView businessName;

  public final TextView memberName;

  public final TextView city;

  public final TextView shaky;

  public final TextView goodName;

  public final ImageView addressIcon;

  public final LinearLayout container;

  public final LinearLayout phoneLine;

  public final LinearLayout rootLine;

  /**
   * Unlike the view fields around it, this holds a nested binding built from the llTitle view
   * rather than the view itself, so the toolbar's own views are reached through it.
   */
  public final TopToolbarBinding titleLayout;

  public final TextView name;

  public final TextView wechat;

  public final TextView address;

  public final TextView account;

  public final TextView createTime;

  public final TextView dealMark;

  public final TextView djsjText;

  public final TextView leadName;

  public final TextView leadTime;

  public final TextView clueName;

  public final TextView phone;

  public final TextView sales;

  public final TextView sex;

  public final TextView source;

  public final TextView ysqdText;

  public final TextView remark;

  private ClueFormBinding(FrameLayout rootView, TextView businessName,
      TextView memberName, TextView city, TextView shaky, TextView goodName,
      ImageView addressIcon, LinearLayout container, LinearLayout phoneLine,
      LinearLayout rootLine, TopToolbarBinding titleLayout, TextView name, TextView tWechat,
      TextView tvAddress, TextView account, TextView createTime, TextView dealMark,
      TextView djsjText, TextView leadName, TextView leadTime, TextView clueName,
      TextView phone, TextView sales, TextView sex, TextView source, TextView ysqdText,
      TextView remark) {
    // Some constructor parameters keep the IDs' names while the fields do not: tWechat is stored
    // in wechat and tvAddress in address. Argument order in bind must match this parameter list
    // exactly, since many neighbours share the TextView type and a swap would still compile.
    this.rootView = rootView;
    this.businessName = businessName;
    this.memberName = memberName;
    this.city = city;
    this.shaky = shaky;
    this.goodName = goodName;
    this.addressIcon = addressIcon;
    this.container = container;
    this.phoneLine = phoneLine;
    this.rootLine = rootLine;
    this.titleLayout = titleLayout;
    this.name = name;
    this.wechat = tWechat;
    this.address = tvAddress;
    this.account = account;
    this.createTime = createTime;
    this.dealMark = dealMark;
    this.djsjText = djsjText;
    this.leadName = leadName;
    this.leadTime = leadTime;
    this.clueName = clueName;
    this.phone = phone;
    this.sales = sales;
    this.sex = sex;
    this.source = source;
    this.ysqdText = ysqdText;
    this.remark = remark;
  }

  /**
   * Returns the root with its concrete FrameLayout type to meet the ViewBinding contract.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to the
   * hierarchy.
   */
  public static ClueFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called.
   */
  public static ClueFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout resource of the clue form.
    View root = inflater.inflate(R.layout.clue_form, parent, false);
    // The inflater is told not to attach, so it returns the form's own root for bind. Attaching is
    // done here, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so a missing view throws with the root already inside the
    // parent.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, and its subtree, itself included, must contain all 26 IDs
   * below; otherwise the method throws.
   */
  public static ClueFormBinding bind(View rootView) {
    int id;
    String missingId;
    // Each failed check breaks out of this labeled block to the throw after it, so the return at
    // the block's end is the only successful exit.
    missingId: {
      // Order matters only for reporting: the first absent ID in this sequence is the one named in
      // the exception.
      id = R.id.btnClueBusinessName;
      TextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        missingId = "btnClueBusinessName";
        break missingId;
      }

      id = R.id.btnClueMemberName;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        missingId = "btnClueMemberName";
        break missingId;
      }

      id = R.id.cCity;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        missingId = "cCity";
        break missingId;
      }

      id = R.id.cShaky;
      TextView shaky = rootView.findViewById(id);
      if (shaky == null) {
        missingId = "cShaky";
        break missingId;
      }

      id = R.id.edtClueAddGoodName;
      TextView goodName = rootView.findViewById(id);
      if (goodName == null) {
        missingId = "edtClueAddGoodName";
        break missingId;
      }

      id = R.id.ivClueAddress;
      ImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        missingId = "ivClueAddress";
        break missingId;
      }

      id = R.id.l;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        missingId = "l";
        break missingId;
      }

      id = R.id.linePhone;
      LinearLayout phoneLine = rootView.findViewById(id);
      if (phoneLine == null) {
        missingId = "linePhone";
        break missingId;
      }

      id = R.id.lineRoot;
      LinearLayout rootLine = rootView.findViewById(id);
      if (rootLine == null) {
        missingId = "lineRoot";
        break missingId;
      }

      // Found as a plain View because it is handed to TopToolbarBinding.bind rather than stored
      // directly.
      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        missingId = "llTitle";
        break missingId;
      }
      TopToolbarBinding titleLayout = TopToolbarBinding.bind(llTitle);

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.tWechat;
      TextView tWechat = rootView.findViewById(id);
      if (tWechat == null) {
        missingId = "tWechat";
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        missingId = "tvAddress";
        break missingId;
      }

      id = R.id.tvClueAccount;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        missingId = "tvClueAccount";
        break missingId;
      }

      id = R.id.tvClueCreateTime;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        missingId = "tvClueCreateTime";
        break missingId;
      }

      id = R.id.tvClueDealMark;
      TextView dealMark = rootView.findViewById(id);
      if (dealMark == null) {
        missingId = "tvClueDealMark";
        break missingId;
      }

      id = R.id.tvClueDjsj;
      TextView djsjText = rootView.findViewById(id);
      if (djsjText == null) {
        missingId = "tvClueDjsj";
        break missingId;
      }

      id = R.id.tvClueLeadName;
      TextView leadName = rootView.findViewById(id);
      if (leadName == null) {
        missingId = "tvClueLeadName";
        break missingId;
      }

      id = R.id.tvClueLeadTime;
      TextView leadTime = rootView.findViewById(id);
      if (leadTime == null) {
        missingId = "tvClueLeadTime";
        break missingId;
      }

      id = R.id.tvClueName;
      TextView clueName = rootView.findViewById(id);
      if (clueName == null) {
        missingId = "tvClueName";
        break missingId;
      }

      id = R.id.tvCluePhone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        missingId = "tvCluePhone";
        break missingId;
      }

      id = R.id.tvClueSales;
      TextView sales = rootView.findViewById(id);
      if (sales == null) {
        missingId = "tvClueSales";
        break missingId;
      }

      id = R.id.tvClueSex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        missingId = "tvClueSex";
        break missingId;
      }

      id = R.id.tvClueSource;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        missingId = "tvClueSource";
        break missingId;
      }

      id = R.id.tvClueYsqd;
      TextView ysqdText = rootView.findViewById(id);
      if (ysqdText == null) {
        missingId = "tvClueYsqd";
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        missingId = "tvRemark";
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast needs the root to be a FrameLayout.
      return new ClueFormBinding((FrameLayout) rootView, businessName, memberName, city,
          shaky, goodName, addressIcon, container, phoneLine, rootLine, titleLayout, name, tWechat,
          tvAddress, account, createTime, dealMark, djsjText, leadName, leadTime, clueName, phone,
          sales, sex, source, ysqdText, remark);
    }
    // Runs only after a break. For example, a layout without tvRemark ends here with "Missing
    // required view with ID: tvRemark".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
