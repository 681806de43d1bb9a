/*
 * Binds the product_detail layout, rooted in a RelativeLayout, to twenty-nine public fields. These
 * include a Banner, a JCVideoPlayerStandard, a com.tencent.smtt.sdk WebView, three tab
 * RadioButtons in a RadioGroup, a RecyclerView, a NestedScrollView, labels and images, and a
 * nested ShoppingItemBinding for the bottom area. Both inflate overloads finish in bind, which
 * resolves twenty-nine IDs in a fixed order and throws NullPointerException naming the first one
 * missing. Several fields carry names unlike their IDs, so the constructor's assignments are the
 * map from ID to field.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class ProductDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Holds the Banner found under autoDetailsBanner.
   */
  public final Banner bannerView;

  public final LinearLayout lineBack;

  public final TextView toolbarTitle;

  public final ImageView addImage;

  public final ImageView cutImage;

  public final ImageView backImage;

  public final ImageView shareImage;

  /**
   * Nested binding built by ShoppingItemBinding.bind from the view with ID llBottomContent, not
   * that view itself.
   */
  public final ShoppingItemBinding llBottomContent;

  /**
   * Holds the NestedScrollView found under llDetails, passed in as detailsScroll.
   */
  public final NestedScrollView skuLayout;

  /**
   * Found under llTitle as a LinearLayout and kept as a plain view, not wrapped in a nested
   * binding.
   */
  public final LinearLayout titleLayout;

  public final RelativeLayout vrLayout;

  public final JCVideoPlayerStandard player;

  public final RadioButton tabRadio0;

  public final RadioButton tabRadio1;

  public final RadioButton tabRadio2;

  public final RecyclerView packSkuList;

  public final RadioGroup tabGroup;

  /**
   * Holds the RelativeLayout found under rlDetailsAll, passed in as detailsAllLayout.
   */
  public final RelativeLayout rootLayout;

  /**
   * Found under tvAutoDetailsCount; countsText below is the view under tvAutoDetailsCounts.
   */
  public final TextView tvCountText;

  public final TextView countsText;

  public final TextView nameText;

  public final TextView qgjText;

  public final TextView specsText;

  /**
   * Found under the ID of the same name, passed in as yhjText.
   */
  public final TextView tvAutoDetailsYhj;

  public final TextView yjText;

  public final TextView tvDetailsHtml;

  /**
   * Holds the view found under vPoint, passed in as pointView.
   */
  public final View flyStartView;

  public final View sitgView;

  /**
   * Found under webGeneral and typed as the com.tencent.smtt.sdk WebView rather than
   * android.webkit.WebView.
   */
  public final WebView webView;

  /**
   * Several parameter names differ from their fields: banner, bottomContent, detailsScroll,
   * detailsAllLayout, countText, yhjText, detailsHtml and pointView. Keep the order aligned with
   * the single call at the end of bind.
   */
  private ProductDetailBinding(RelativeLayout rootView, Banner banner, LinearLayout lineBack,
      TextView toolbarTitle, ImageView addImage, ImageView cutImage, ImageView backImage,
      ImageView shareImage, ShoppingItemBinding bottomContent, NestedScrollView detailsScroll,
      LinearLayout titleLayout, RelativeLayout vrLayout, JCVideoPlayerStandard player,
      RadioButton tabRadio0, RadioButton tabRadio1, RadioButton tabRadio2, RecyclerView packSkuList,
      RadioGroup tabGroup, RelativeLayout detailsAllLayout, TextView countText, TextView countsText,
      TextView nameText, TextView qgjText, TextView specsText, TextView yhjText, TextView yjText,
      TextView detailsHtml, View pointView, View sitgView, WebView webView) {
    this.rootView = rootView;
    this.bannerView = banner;
    this.lineBack = lineBack;
    this.toolbarTitle = toolbarTitle;
    this.addImage = addImage;
    this.cutImage = cutImage;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.llBottomContent = bottomContent;
    this.skuLayout = detailsScroll;
    this.titleLayout = titleLayout;
    this.vrLayout = vrLayout;
    this.player = player;
    this.tabRadio0 = tabRadio0;
    this.tabRadio1 = tabRadio1;
    this.tabRadio2 = tabRadio2;
    this.packSkuList = packSkuList;
    this.tabGroup = tabGroup;
    this.rootLayout = detailsAllLayout;
    this.tvCountText = countText;
    this.countsText = countsText;
    this.nameText = nameText;
    this.qgjText = qgjText;
    this.specsText = specsText;
    this.tvAutoDetailsYhj = yhjText;
    this.yjText = yjText;
    this.tvDetailsHtml = detailsHtml;
    this.flyStartView = pointView;
    this.sitgView = sitgView;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProductDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductDetailBinding bind(View rootView) {
    // Each failed lookup records the missing view's name and leaves the block.
    String missingId;
    // The earliest missing ID in this order is the one reported. If both rbTab1 and webGeneral are
    // missing, the message ends with "rbTab1" and the WebView lookup never runs.
    missingId: {
      Banner banner;
      // Each assignment from findViewById also casts to the local's type. A view of the wrong
      // class under an ID throws ClassCastException instead of reaching the null check.
      banner = rootView.findViewById(R.id.autoDetailsBanner);
      if (banner == null) {
        missingId = "autoDetailsBanner";
        break missingId;
      }

      LinearLayout lineBack;
      lineBack = rootView.findViewById(R.id.customerLineBack);
      if (lineBack == null) {
        missingId = "customerLineBack";
        break missingId;
      }

      TextView toolbarTitle;
      toolbarTitle = rootView.findViewById(R.id.headtoolbarTitle);
      if (toolbarTitle == null) {
        missingId = "headtoolbarTitle";
        break missingId;
      }

      ImageView addImage;
      addImage = rootView.findViewById(R.id.ivAutoDetailsAdd);
      if (addImage == null) {
        missingId = "ivAutoDetailsAdd";
        break missingId;
      }

      ImageView cutImage;
      cutImage = rootView.findViewById(R.id.ivAutoDetailsCut);
      if (cutImage == null) {
        missingId = "ivAutoDetailsCut";
        break missingId;
      }

      ImageView backImage;
      backImage = rootView.findViewById(R.id.ivWebBack);
      if (backImage == null) {
        missingId = "ivWebBack";
        break missingId;
      }

      ImageView shareImage;
      shareImage = rootView.findViewById(R.id.ivWebShare);
      if (shareImage == null) {
        missingId = "ivWebShare";
        break missingId;
      }

      View bottomView;
      bottomView = rootView.findViewById(R.id.llBottomContent);
      if (bottomView == null) {
        missingId = "llBottomContent";
        break missingId;
      }
      // Runs right after its null check, before llDetails and the later IDs are looked up; if a
      // later lookup misses, this nested binding is dropped with the rest.
      ShoppingItemBinding bottomContent = ShoppingItemBinding.bind(bottomView);

      NestedScrollView detailsScroll;
      detailsScroll = rootView.findViewById(R.id.llDetails);
      if (detailsScroll == null) {
        missingId = "llDetails";
        break missingId;
      }

      LinearLayout titleLayout;
      titleLayout = rootView.findViewById(R.id.llTitle);
      if (titleLayout == null) {
        missingId = "llTitle";
        break missingId;
      }

      RelativeLayout vrLayout;
      vrLayout = rootView.findViewById(R.id.llVr);
      if (vrLayout == null) {
        missingId = "llVr";
        break missingId;
      }

      JCVideoPlayerStandard player;
      player = rootView.findViewById(R.id.playerListVideo);
      if (player == null) {
        missingId = "playerListVideo";
        break missingId;
      }

      RadioButton tabRadio0;
      tabRadio0 = rootView.findViewById(R.id.rbTab0);
      if (tabRadio0 == null) {
        missingId = "rbTab0";
        break missingId;
      }

      RadioButton tabRadio1;
      tabRadio1 = rootView.findViewById(R.id.rbTab1);
      if (tabRadio1 == null) {
        missingId = "rbTab1";
        break missingId;
      }

      RadioButton tabRadio2;
      tabRadio2 = rootView.findViewById(R.id.rbTab2);
      if (tabRadio2 == null) {
        missingId = "rbTab2";
        break missingId;
      }

      RecyclerView packSkuList;
      packSkuList = rootView.findViewById(R.id.rcvPackSkuList);
      if (packSkuList == null) {
        missingId = "rcvPackSkuList";
        break missingId;
      }

      RadioGroup tabGroup;
      tabGroup = rootView.findViewById(R.id.rgTab);
      if (tabGroup == null) {
        missingId = "rgTab";
        break missingId;
      }

      RelativeLayout detailsAllLayout;
      detailsAllLayout = rootView.findViewById(R.id.rlDetailsAll);
      if (detailsAllLayout == null) {
        missingId = "rlDetailsAll";
        break missingId;
      }

      TextView countText;
      countText = rootView.findViewById(R.id.tvAutoDetailsCount);
      if (countText == null) {
        missingId = "tvAutoDetailsCount";
        break missingId;
      }

      TextView countsText;
      countsText = rootView.findViewById(R.id.tvAutoDetailsCounts);
      if (countsText == null) {
        missingId = "tvAutoDetailsCounts";
        break missingId;
      }

      TextView nameText;
      nameText = rootView.findViewById(R.id.tvAutoDetailsName);
      if (nameText == null) {
        missingId = "tvAutoDetailsName";
        break missingId;
      }

      TextView qgjText;
      qgjText = rootView.findViewById(R.id.tvAutoDetailsQgj);
      if (qgjText == null) {
        missingId = "tvAutoDetailsQgj";
        break missingId;
      }

      TextView specsText;
      specsText = rootView.findViewById(R.id.tvAutoDetailsSpecs);
      if (specsText == null) {
        missingId = "tvAutoDetailsSpecs";
        break missingId;
      }

      TextView yhjText;
      yhjText = rootView.findViewById(R.id.tvAutoDetailsYhj);
      if (yhjText == null) {
        missingId = "tvAutoDetailsYhj";
        break missingId;
      }

      TextView yjText;
      yjText = rootView.findViewById(R.id.tvAutoDetailsYj);
      if (yjText == null) {
        missingId = "tvAutoDetailsYj";
        break missingId;
      }

      TextView detailsHtml;
      detailsHtml = rootView.findViewById(R.id.tvDetailsHtml);
      if (detailsHtml == null) {
        missingId = "tvDetailsHtml";
        break missingId;
      }

      View pointView;
      pointView = rootView.findViewById(R.id.vPoint);
      if (pointView == null) {
        missingId = "vPoint";
        break missingId;
      }

      View sitgView;
      sitgView = rootView.findViewById(R.id.vSitg);
      if (sitgView == null) {
        missingId = "vSitg";
        break missingId;
      }

      WebView webView;
      webView = rootView.findViewById(R.id.webGeneral);
      if (webView == null) {
        missingId = "webGeneral";
        break missingId;
      }

      // Argument order must match the constructor's parameters one for one; with many parameters
      // of the same type, a swap still compiles. The cast requires the root to be a
      // RelativeLayout.
      return new ProductDetailBinding((RelativeLayout) rootView, banner, lineBack, toolbarTitle,
          addImage, cutImage, backImage, shareImage, bottomContent, detailsScroll, titleLayout,
          vrLayout, player, tabRadio0, tabRadio1, tabRadio2, packSkuList, tabGroup, detailsAllLayout,
          countText, countsText, nameText, qgjText, specsText, yhjText, yjText, detailsHtml, pointView,
          sitgView, webView);
    }
    // Builds the message from the name kept in missingId, which every break path sets first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
