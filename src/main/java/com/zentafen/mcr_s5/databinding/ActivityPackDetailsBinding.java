package com.zentafen.mcr_s5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.binding.ShoppingItemBinding;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * View binding for the package details layout (activity_pack_details).
 */
public final class ActivityPackDetailsBinding implements ViewBinding {

  private final RelativeLayout root;

  public final RadioGroup rgTab;

  public final WebView webGeneral;

  public final JCVideoPlayerStandard playerListVideo;

  public final NestedScrollView details;

  public final RelativeLayout vr;

  public final ImageView ivWebBack;

  public final ImageView ivWebShare;

  public final ShoppingItemBinding llBottomContent;

  public final TextView headtoolbarTitle;

  public final RecyclerView rcvPackSkuList;

  public final Banner banner;

  public final TextView tvAutoDetailsYhj;

  public final TextView tvOriginalPrice;

  public final TextView tvPackName;

  public final TextView tvDetailsHtml;

  public final RadioButton caseView;

  public final RadioButton productView;

  public final RelativeLayout rlDetailsAll;

  public final View vPoint;

  private ActivityPackDetailsBinding(RelativeLayout root, RadioGroup rgTab, WebView webGeneral, JCVideoPlayerStandard playerListVideo, NestedScrollView details, RelativeLayout vr, ImageView ivWebBack, ImageView ivWebShare, ShoppingItemBinding llBottomContent, TextView headtoolbarTitle, RecyclerView rcvPackSkuList, Banner banner, TextView tvAutoDetailsYhj, TextView tvOriginalPrice, TextView tvPackName, TextView tvDetailsHtml, RadioButton caseView, RadioButton productView, RelativeLayout rlDetailsAll, View vPoint) {
    this.root = root;
    this.rgTab = rgTab;
    this.webGeneral = webGeneral;
    this.playerListVideo = playerListVideo;
    this.details = details;
    this.vr = vr;
    this.ivWebBack = ivWebBack;
    this.ivWebShare = ivWebShare;
    this.llBottomContent = llBottomContent;
    this.headtoolbarTitle = headtoolbarTitle;
    this.rcvPackSkuList = rcvPackSkuList;
    this.banner = banner;
    this.tvAutoDetailsYhj = tvAutoDetailsYhj;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackName = tvPackName;
    this.tvDetailsHtml = tvDetailsHtml;
    this.caseView = caseView;
    this.productView = productView;
    this.rlDetailsAll = rlDetailsAll;
    this.vPoint = vPoint;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @return A new binding for the inflated layout.
   */
  public static ActivityPackDetailsBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup) null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param attachToParent True to try and attach the inflated layout to the {@code parent},
   *     false otherwise.
   *
   * @return A new binding for the inflated layout.
   */
  public static ActivityPackDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.activity_pack_details, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Looks up all required subviews of the given root view.
   *
   * @param view Root view of the layout.
   *
   * @return A new binding for the given view.
   * @throws NullPointerException if a required view is missing.
   */
  public static ActivityPackDetailsBinding bind(View view) {
    String missingId;
    checkMissing: {
    RadioGroup rgTab = view.findViewById(R.id.rgTab);
    if (rgTab == null) {
      missingId = "rgTab";
      break checkMissing;
    }

    WebView webGeneral = view.findViewById(R.id.webGeneral);
    if (webGeneral == null) {
      missingId = "webGeneral";
      break checkMissing;
    }

    JCVideoPlayerStandard playerListVideo = view.findViewById(R.id.playerListVideo);
    if (playerListVideo == null) {
      missingId = "playerListVideo";
      break checkMissing;
    }

    NestedScrollView details = view.findViewById(R.id.details);
    if (details == null) {
      missingId = "details";
      break checkMissing;
    }

    RelativeLayout vr = view.findViewById(R.id.vr);
    if (vr == null) {
      missingId = "vr";
      break checkMissing;
    }

    ImageView ivWebBack = view.findViewById(R.id.ivWebBack);
    if (ivWebBack == null) {
      missingId = "ivWebBack";
      break checkMissing;
    }

    ImageView ivWebShare = view.findViewById(R.id.ivWebShare);
    if (ivWebShare == null) {
      missingId = "ivWebShare";
      break checkMissing;
    }

    View llBottomContentView = view.findViewById(R.id.llBottomContent);
    if (llBottomContentView == null) {
      missingId = "llBottomContent";
      break checkMissing;
    }
    ShoppingItemBinding llBottomContent = ShoppingItemBinding.bind(llBottomContentView);

    TextView headtoolbarTitle = view.findViewById(R.id.headtoolbarTitle);
    if (headtoolbarTitle == null) {
      missingId = "headtoolbarTitle";
      break checkMissing;
    }

    RecyclerView rcvPackSkuList = view.findViewById(R.id.rcvPackSkuList);
    if (rcvPackSkuList == null) {
      missingId = "rcvPackSkuList";
      break checkMissing;
    }

    Banner banner = view.findViewById(R.id.banner);
    if (banner == null) {
      missingId = "banner";
      break checkMissing;
    }

    TextView tvAutoDetailsYhj = view.findViewById(R.id.tvAutoDetailsYhj);
    if (tvAutoDetailsYhj == null) {
      missingId = "tvAutoDetailsYhj";
      break checkMissing;
    }

    TextView tvOriginalPrice = view.findViewById(R.id.tvOriginalPrice);
    if (tvOriginalPrice == null) {
      missingId = "tvOriginalPrice";
      break checkMissing;
    }

    TextView tvPackName = view.findViewById(R.id.tvPackName);
    if (tvPackName == null) {
      missingId = "tvPackName";
      break checkMissing;
    }

    TextView tvDetailsHtml = view.findViewById(R.id.tvDetailsHtml);
    if (tvDetailsHtml == null) {
      missingId = "tvDetailsHtml";
      break checkMissing;
    }

    RadioButton caseView = view.findViewById(R.id.case_view);
    if (caseView == null) {
      missingId = "case_view";
      break checkMissing;
    }

    RadioButton productView = view.findViewById(R.id.product_view);
    if (productView == null) {
      missingId = "product_view";
      break checkMissing;
    }

    RelativeLayout rlDetailsAll = view.findViewById(R.id.rlDetailsAll);
    if (rlDetailsAll == null) {
      missingId = "rlDetailsAll";
      break checkMissing;
    }

    View vPoint = view.findViewById(R.id.vPoint);
    if (vPoint == null) {
      missingId = "vPoint";
      break checkMissing;
    }

    return new ActivityPackDetailsBinding((RelativeLayout) view, rgTab, webGeneral, playerListVideo, details, vr, ivWebBack, ivWebShare, llBottomContent, headtoolbarTitle, rcvPackSkuList, banner, tvAutoDetailsYhj, tvOriginalPrice, tvPackName, tvDetailsHtml, caseView, productView, rlDetailsAll, vPoint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
