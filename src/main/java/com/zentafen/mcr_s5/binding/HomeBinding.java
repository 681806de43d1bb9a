/*
 * Binds the home layout: four images, two layouts, a RadioGroup with four RadioButton fields, two
 * RecyclerViews, five TextViews, and two nested bindings, HomeMessageBinding for itemTop and
 * ReceiptBinding for llBangdan. Both inflate overloads end in bind, which checks each ID in
 * alphabetical order and wraps the two container views in their own bindings as it meets them. A
 * missing ID makes bind throw a NullPointerException naming the first absent one. Only a fully
 * bound object leaves bind, so callers may use every field without null checks.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeMessageBinding topBinding;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Named after the llBangdan ID it wraps; it is a ReceiptBinding built from that view, so code
   * looking for that ID's children should go through this object.
   */
  @NonNull
  public final ReceiptBinding bangdanBinding;

  /**
   * Found with findViewById, which also tests the view it is called on, so if the root itself
   * carries llHomeRoot this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout homeRootLayout;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * The four tab buttons are found from the root, not through tabGroup, so bind does not check
   * that they are children of the group.
   */
  @NonNull
  public final RadioButton tab1Button;

  @NonNull
  public final RadioButton tab2Button;

  @NonNull
  public final RadioButton tab3Button;

  @NonNull
  public final RadioButton tab4Button;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RecyclerView homeTaskList;

  @NonNull
  public final RecyclerView myAppList;

  @NonNull
  public final TextView homeLnameText;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final TextView homeTaskText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind; parameters follow the alphabetical order of the IDs
   * bind checks, with the two nested bindings in the slots of itemTop and llBangdan.
   */
  private HomeBinding(@NonNull LinearLayout rootView, @NonNull HomeMessageBinding topBinding,
      @NonNull ImageView codeImage, @NonNull ImageView headImage, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull ReceiptBinding bangdanBinding,
      @NonNull LinearLayout homeRootLayout, @NonNull LinearLayout leftLayout,
      @NonNull RadioButton tab1Button, @NonNull RadioButton tab2Button,
      @NonNull RadioButton tab3Button, @NonNull RadioButton tab4Button,
      @NonNull RadioGroup tabGroup, @NonNull RecyclerView homeTaskList,
      @NonNull RecyclerView myAppList, @NonNull TextView homeLnameText,
      @NonNull TextView homeNameText, @NonNull TextView homeTaskText, @NonNull TextView rightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topBinding = topBinding;
    this.codeImage = codeImage;
    this.headImage = headImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bangdanBinding = bangdanBinding;
    this.homeRootLayout = homeRootLayout;
    this.leftLayout = leftLayout;
    this.tab1Button = tab1Button;
    this.tab2Button = tab2Button;
    this.tab3Button = tab3Button;
    this.tab4Button = tab4Button;
    this.tabGroup = tabGroup;
    this.homeTaskList = homeTaskList;
    this.myAppList = myAppList;
    this.homeLnameText = homeLnameText;
    this.homeNameText = homeNameText;
    this.homeTaskText = homeTaskText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout parameters; addView
    // below attaches it and requires a non-null parent when asked to.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so a failed lookup reports that name.
    String missingId;
    // Every failed lookup breaks out of this block to the throw at its end, carrying the ID name
    // last stored in missingId.
    missingId: {
      missingId = "itemTop";
      View topView = rootView.findViewById(R.id.itemTop);
      if (topView == null) {
        break missingId;
      }
      // Built at once, before ivHomeCode is checked, so an exception from HomeMessageBinding.bind
      // comes ahead of any later missing-ID message.
      HomeMessageBinding topBinding = HomeMessageBinding.bind(topView);

      missingId = "ivHomeCode";
      ImageView codeImage = rootView.findViewById(R.id.ivHomeCode);
      if (codeImage == null) {
        break missingId;
      }

      missingId = "ivHomeHead";
      ImageView headImage = rootView.findViewById(R.id.ivHomeHead);
      if (headImage == null) {
        break missingId;
      }

      missingId = "ivLeft";
      ImageView leftImage = rootView.findViewById(R.id.ivLeft);
      if (leftImage == null) {
        break missingId;
      }

      missingId = "ivRight";
      ImageView rightImage = rootView.findViewById(R.id.ivRight);
      if (rightImage == null) {
        break missingId;
      }

      missingId = "llBangdan";
      View bangdanView = rootView.findViewById(R.id.llBangdan);
      if (bangdanView == null) {
        break missingId;
      }
      // Same pattern as itemTop: the llBangdan view only has to exist here, and its contents are
      // left to ReceiptBinding.bind.
      ReceiptBinding bangdanBinding = ReceiptBinding.bind(bangdanView);

      missingId = "llHomeRoot";
      LinearLayout homeRootLayout = rootView.findViewById(R.id.llHomeRoot);
      if (homeRootLayout == null) {
        break missingId;
      }

      missingId = "llLeft";
      LinearLayout leftLayout = rootView.findViewById(R.id.llLeft);
      if (leftLayout == null) {
        break missingId;
      }

      missingId = "rbTab1";
      RadioButton tab1Button = rootView.findViewById(R.id.rbTab1);
      if (tab1Button == null) {
        break missingId;
      }

      missingId = "rbTab2";
      RadioButton tab2Button = rootView.findViewById(R.id.rbTab2);
      if (tab2Button == null) {
        break missingId;
      }

      missingId = "rbTab3";
      RadioButton tab3Button = rootView.findViewById(R.id.rbTab3);
      if (tab3Button == null) {
        break missingId;
      }

      missingId = "rbTab4";
      RadioButton tab4Button = rootView.findViewById(R.id.rbTab4);
      if (tab4Button == null) {
        break missingId;
      }

      missingId = "rgTab";
      // Typed RadioGroup, so a different kind of view under rgTab fails with ClassCastException at
      // this assignment.
      RadioGroup tabGroup = rootView.findViewById(R.id.rgTab);
      if (tabGroup == null) {
        break missingId;
      }

      missingId = "rvHomeTask";
      RecyclerView homeTaskList = rootView.findViewById(R.id.rvHomeTask);
      if (homeTaskList == null) {
        break missingId;
      }

      missingId = "rvMyApp";
      RecyclerView myAppList = rootView.findViewById(R.id.rvMyApp);
      if (myAppList == null) {
        break missingId;
      }

      missingId = "tvHomeLname";
      TextView homeLnameText = rootView.findViewById(R.id.tvHomeLname);
      if (homeLnameText == null) {
        break missingId;
      }

      missingId = "tvHomeName";
      TextView homeNameText = rootView.findViewById(R.id.tvHomeName);
      if (homeNameText == null) {
        break missingId;
      }

      missingId = "tvHomeTask";
      TextView homeTaskText = rootView.findViewById(R.id.tvHomeTask);
      if (homeTaskText == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView rightText = rootView.findViewById(R.id.tvRight);
      if (rightText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      // Twenty constructor arguments besides the root, many sharing a type, so a misordered pair
      // of ImageViews or TextViews would still compile; keep this list aligned with the parameter
      // list.
      return new HomeBinding((LinearLayout) rootView, topBinding, codeImage, headImage, leftImage,
          rightImage, bangdanBinding, homeRootLayout, leftLayout, tab1Button, tab2Button,
          tab3Button, tab4Button, tabGroup, homeTaskList, myAppList, homeLnameText, homeNameText,
          homeTaskText, rightText, titleText);
    }
    // If rvMyApp is missing, every earlier lookup has already run and succeeded, and the message
    // is "Missing required view with ID: rvMyApp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
