/*
 * Gives typed access to the children of the auto_details2 layout, including a nested
 * ShoppingItemBinding for the bottom bar. inflate builds the tree and hands its root to bind. bind
 * looks up thirty-two required ids in a fixed order and wraps the llBottomContent view in its own
 * binding. It then either throws a NullPointerException naming the first absent id or passes
 * everything to the private constructor. Many fields have names that differ from the ids they come
 * from, so use bind and the constructor to trace a field back to the layout.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class AutoDetailsBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id autoDetailsBanner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout customerLineBack;

  /**
   * Comes from id edtSkuNumberValue but is typed as TextView, so any TextView or subclass under
   * that id passes bind.
   */
  @NonNull
  public final TextView skuNumberValueEdit;

  /**
   * Comes from id headtoolbarTitle, through the constructor parameter headerTitle.
   */
  @NonNull
  public final TextView tvDetailsTitle;

  /**
   * addImage comes from id ivAutoDetailsAdd and cutImage, below, from ivAutoDetailsCut.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView cutImage;

  @NonNull
  public final ImageView ivWebBack;

  /**
   * Comes from id ivWebShare.
   */
  @NonNull
  public final ImageView ivShare;

  /**
   * This is a nested binding, not a View. Its root is the view with id llBottomContent, reached
   * through llBottomContent.getRoot().
   */
  @NonNull
  public final ShoppingItemBinding llBottomContent;

  /**
   * A NestedScrollView found under id llDetails.
   */
  @NonNull
  public final NestedScrollView flDetailsContent;

  /**
   * llCountAdd comes from id llSkuNumberAdd, and llCountMinus, below, from llSkuNumberCut.
   */
  @NonNull
  public final LinearLayout llCountAdd;

  @NonNull
  public final LinearLayout llCountMinus;

  /**
   * Comes from id llSpecsContainer.
   */
  @NonNull
  public final LinearLayout llSpecContainer;

  /**
   * Comes from id llTitle.
   */
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * A RelativeLayout found under id llVr.
   */
  @NonNull
  public final RelativeLayout rlWebContent;

  /**
   * Comes from id playerListVideo.
   */
  @NonNull
  public final JCVideoPlayerStandard videoPlayer;

  /**
   * tabButton0, radio1 and radio2 come from ids rbTab0, rbTab1 and rbTab2, and rgDetailsTab comes
   * from rgTab. bind only requires each to exist somewhere under the root, not that the buttons
   * sit inside that group.
   */
  @NonNull
  public final RadioButton tabButton0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup rgDetailsTab;

  /**
   * Holds whatever view carries id rlDetailsAll. It is kept separately from rootView, the layout's
   * top element.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Comes from id tvAutoDetailsCount. detailsCountsText comes from tvAutoDetailsCounts, an id that
   * differs only by the trailing s.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView detailsCountsText;

  @NonNull
  public final TextView tvAutoDetailsName;

  @NonNull
  public final TextView detailsQgjText;

  @NonNull
  public final TextView detailsSpecsText;

  @NonNull
  public final TextView tvAutoDetailsYhj;

  /**
   * Comes from id tvAutoDetailsYj, through the constructor parameter detailsYjText.
   */
  @NonNull
  public final TextView tvAutoDetailsPrice;

  @NonNull
  public final TextView tvDetailsHtml;

  /**
   * viewAnimStart comes from id vPoint and sitgView, below, from vSitg.
   */
  @NonNull
  public final View viewAnimStart;

  @NonNull
  public final View sitgView;

  /**
   * This WebView is the class imported from com.tencent.smtt.sdk, not android.webkit.WebView,
   * found under id webGeneral.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the layout's ids, not the fields, and the assignments below do the renaming;
   * for example, detailsYjText becomes tvAutoDetailsPrice. The argument order in bind must match
   * this list exactly, since many arguments share a type.
   */
  private AutoDetailsBinding2(@NonNull RelativeLayout rootView,
      @NonNull Banner autoDetailsBanner, @NonNull LinearLayout customerLineBack,
      @NonNull TextView skuNumberValueEdit, @NonNull TextView headerTitle,
      @NonNull ImageView addImage, @NonNull ImageView cutImage, @NonNull ImageView webBackImage,
      @NonNull ImageView webShareImage, @NonNull ShoppingItemBinding bottomBar,
      @NonNull NestedScrollView detailsScroll, @NonNull LinearLayout skuNumberAddLayout,
      @NonNull LinearLayout skuNumberCutLayout, @NonNull LinearLayout specsContainer,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout vrLayout,
      @NonNull JCVideoPlayerStandard videoPlayer, @NonNull RadioButton tabButton0,
      @NonNull RadioButton tabButton1, @NonNull RadioButton tabButton2, @NonNull RadioGroup tabGroup,
      @NonNull RelativeLayout detailsAllLayout, @NonNull TextView detailsCountText,
      @NonNull TextView detailsCountsText, @NonNull TextView detailsNameText,
      @NonNull TextView detailsQgjText, @NonNull TextView detailsSpecsText,
      @NonNull TextView detailsYhjText, @NonNull TextView detailsYjText,
      @NonNull TextView detailsHtmlText, @NonNull View pointView, @NonNull View sitgView,
      @NonNull WebView generalWebView) {
    this.rootView = rootView;
    this.banner = autoDetailsBanner;
    this.customerLineBack = customerLineBack;
    this.skuNumberValueEdit = skuNumberValueEdit;
    this.tvDetailsTitle = headerTitle;
    this.addImage = addImage;
    this.cutImage = cutImage;
    this.ivWebBack = webBackImage;
    this.ivShare = webShareImage;
    this.llBottomContent = bottomBar;
    this.flDetailsContent = detailsScroll;
    this.llCountAdd = skuNumberAddLayout;
    this.llCountMinus = skuNumberCutLayout;
    this.llSpecContainer = specsContainer;
    this.titleLayout = titleLayout;
    this.rlWebContent = vrLayout;
    this.videoPlayer = videoPlayer;
    this.tabButton0 = tabButton0;
    this.radio1 = tabButton1;
    this.radio2 = tabButton2;
    this.rgDetailsTab = tabGroup;
    this.rlRoot = detailsAllLayout;
    this.tvCount = detailsCountText;
    this.detailsCountsText = detailsCountsText;
    this.tvAutoDetailsName = detailsNameText;
    this.detailsQgjText = detailsQgjText;
    this.detailsSpecsText = detailsSpecsText;
    this.tvAutoDetailsYhj = detailsYhjText;
    this.tvAutoDetailsPrice = detailsYjText;
    this.tvDetailsHtml = detailsHtmlText;
    this.viewAnimStart = pointView;
    this.sitgView = sitgView;
    this.webView = generalWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached afterwards, and only
    // when asked.
    View root = inflater.inflate(R.layout.auto_details2, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDetailsBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; missingId names the first one that is absent.
    String missingId;
    // Each break leaves this labelled block for the throw below; reaching the end of the checks
    // means every view was found.
    missingId: {
      missingId = "autoDetailsBanner";
      Banner autoDetailsBanner = rootView.findViewById(R.id.autoDetailsBanner);
      if (autoDetailsBanner == null) {
        break missingId;
      }

      missingId = "customerLineBack";
      LinearLayout customerLineBack = rootView.findViewById(R.id.customerLineBack);
      if (customerLineBack == null) {
        break missingId;
      }

      // From here on, missingId holds the resource id name rather than the field name. A failure
      // here reads "Missing required view with ID: edtSkuNumberValue" although the field is
      // skuNumberValueEdit.
      missingId = "edtSkuNumberValue";
      TextView skuNumberValueEdit = rootView.findViewById(R.id.edtSkuNumberValue);
      if (skuNumberValueEdit == null) {
        break missingId;
      }

      missingId = "headtoolbarTitle";
      TextView headerTitle = rootView.findViewById(R.id.headtoolbarTitle);
      if (headerTitle == null) {
        break missingId;
      }

      missingId = "ivAutoDetailsAdd";
      ImageView addImage = rootView.findViewById(R.id.ivAutoDetailsAdd);
      if (addImage == null) {
        break missingId;
      }

      missingId = "ivAutoDetailsCut";
      ImageView cutImage = rootView.findViewById(R.id.ivAutoDetailsCut);
      if (cutImage == null) {
        break missingId;
      }

      missingId = "ivWebBack";
      ImageView webBackImage = rootView.findViewById(R.id.ivWebBack);
      if (webBackImage == null) {
        break missingId;
      }

      missingId = "ivWebShare";
      ImageView webShareImage = rootView.findViewById(R.id.ivWebShare);
      if (webShareImage == null) {
        break missingId;
      }

      missingId = "llBottomContent";
      // Typed as plain View because it is only handed to ShoppingItemBinding.bind, not stored
      // itself.
      View llBottomContent = rootView.findViewById(R.id.llBottomContent);
      if (llBottomContent == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups. Anything
      // ShoppingItemBinding.bind throws therefore surfaces before a later missing id, such as
      // webGeneral, could be reported.
      ShoppingItemBinding binding_bottomBar = ShoppingItemBinding.bind(llBottomContent);

      missingId = "llDetails";
      NestedScrollView detailsScroll = rootView.findViewById(R.id.llDetails);
      if (detailsScroll == null) {
        break missingId;
      }

      missingId = "llSkuNumberAdd";
      LinearLayout skuNumberAddLayout = rootView.findViewById(R.id.llSkuNumberAdd);
      if (skuNumberAddLayout == null) {
        break missingId;
      }

      missingId = "llSkuNumberCut";
      LinearLayout skuNumberCutLayout = rootView.findViewById(R.id.llSkuNumberCut);
      if (skuNumberCutLayout == null) {
        break missingId;
      }

      missingId = "llSpecsContainer";
      LinearLayout specsContainer = rootView.findViewById(R.id.llSpecsContainer);
      if (specsContainer == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout titleLayout = rootView.findViewById(R.id.llTitle);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "llVr";
      RelativeLayout vrLayout = rootView.findViewById(R.id.llVr);
      if (vrLayout == null) {
        break missingId;
      }

      missingId = "playerListVideo";
      JCVideoPlayerStandard videoPlayer = rootView.findViewById(R.id.playerListVideo);
      if (videoPlayer == null) {
        break missingId;
      }

      missingId = "rbTab0";
      RadioButton tabButton0 = rootView.findViewById(R.id.rbTab0);
      if (tabButton0 == null) {
        break missingId;
      }

      missingId = "rbTab1";
      RadioButton tabButton1 = rootView.findViewById(R.id.rbTab1);
      if (tabButton1 == null) {
        break missingId;
      }

      missingId = "rbTab2";
      RadioButton tabButton2 = rootView.findViewById(R.id.rbTab2);
      if (tabButton2 == null) {
        break missingId;
      }

      missingId = "rgTab";
      RadioGroup tabGroup = rootView.findViewById(R.id.rgTab);
      if (tabGroup == null) {
        break missingId;
      }

      missingId = "rlDetailsAll";
      RelativeLayout detailsAllLayout = rootView.findViewById(R.id.rlDetailsAll);
      if (detailsAllLayout == null) {
        break missingId;
      }

      missingId = "tvAutoDetailsCount";
      TextView detailsCountText = rootView.findViewById(R.id.tvAutoDetailsCount);
      if (detailsCountText == null) {
        break missingId;
      }

      missingId = "tvAutoDetailsCounts";
      TextView detailsCountsText = rootView.findViewById(R.id.tvAutoDetailsCounts);
      if (detailsCountsText == null) {
        break missingId;
      }

      missingId = "tvAutoDetailsName";
      TextView detailsNameText = rootView.findViewById(R.id.tvAutoDetailsName);
      if (detailsNameText == null) {
        break missingId;
      }

      missingId = "tvAutoDetailsQgj";
      TextView detailsQgjText = rootView.findViewById(R.id.tvAutoDetailsQgj);
      if (detailsQgjText == null) {
        break missingId;
      }

      missingId = "tvAutoDetailsSpecs";
      TextView detailsSpecsText = rootView.findViewById(R.id.tvAutoDetailsSpecs);
      if (detailsSpecsText == null) {
        break missingId;
      }

      missingId = "tvAutoDetailsYhj";
      TextView detailsYhjText = rootView.findViewById(R.id.tvAutoDetailsYhj);
      if (detailsYhjText == null) {
        break missingId;
      }

      missingId = "tvAutoDetailsYj";
      TextView detailsYjText = rootView.findViewById(R.id.tvAutoDetailsYj);
      if (detailsYjText == null) {
        break missingId;
      }

      missingId = "tvDetailsHtml";
      TextView detailsHtmlText = rootView.findViewById(R.id.tvDetailsHtml);
      if (detailsHtmlText == null) {
        break missingId;
      }

      missingId = "vPoint";
      View pointView = rootView.findViewById(R.id.vPoint);
      if (pointView == null) {
        break missingId;
      }

      missingId = "vSitg";
      View sitgView = rootView.findViewById(R.id.vSitg);
      if (sitgView == null) {
        break missingId;
      }

      missingId = "webGeneral";
      WebView generalWebView = rootView.findViewById(R.id.webGeneral);
      if (generalWebView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all thirty-two lookups succeed. The nested
      // binding, not the raw llBottomContent view, is what gets passed on.
      return new AutoDetailsBinding2((RelativeLayout) rootView, autoDetailsBanner,
          customerLineBack, skuNumberValueEdit, headerTitle, addImage, cutImage, webBackImage,
          webShareImage, binding_bottomBar, detailsScroll, skuNumberAddLayout, skuNumberCutLayout,
          specsContainer, titleLayout, vrLayout, videoPlayer, tabButton0, tabButton1, tabButton2,
          tabGroup, detailsAllLayout, detailsCountText, detailsCountsText, detailsNameText,
          detailsQgjText, detailsSpecsText, detailsYhjText, detailsYjText, detailsHtmlText,
          pointView, sitgView, generalWebView);
    }
    // Names the first absent id in lookup order. If everything before vPoint exists but vPoint
    // does not, the message is "Missing required view with ID: vPoint".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
