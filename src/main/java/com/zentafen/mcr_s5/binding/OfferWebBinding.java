/*
 * Binds the offer_web layout, whose root is a FrameLayout, to ten child views: a title, copy and
 * share controls, back controls, a WebView and a popup container. inflate creates the tree and
 * passes its root to bind. bind looks up each child in declaration order and constructs the
 * binding only after all ten are found. A missing child aborts with a NullPointerException naming
 * the first one not found.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class OfferWebBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView headtoolbarTitle;

  public final ImageView ivOfferCopy;

  public final ImageView ivWebShare;

  public final LinearLayout linearBack;

  public final LinearLayout llCopy;

  public final LinearLayout llShare;

  /**
   * The ImageView with ID topButtonBack. It is separate from linearBack and viewBack, and all
   * three are required.
   */
  public final ImageView topButtonBack;

  /**
   * Kept only as a View, so callers need a cast to use anything beyond View methods.
   */
  public final View viewBack;

  public final WebView webGeneral;

  public final LinearLayout webLinePop;

  private OfferWebBinding(FrameLayout rootView, TextView headtoolbarTitle, ImageView ivOfferCopy,
      ImageView ivWebShare, LinearLayout linearBack, LinearLayout llCopy, LinearLayout llShare,
      ImageView topButtonBack, View viewBack, WebView webGeneral, LinearLayout webLinePop) {
    this.rootView = rootView;
    this.headtoolbarTitle = headtoolbarTitle;
    this.ivOfferCopy = ivOfferCopy;
    this.ivWebShare = ivWebShare;
    this.linearBack = linearBack;
    this.llCopy = llCopy;
    this.llShare = llShare;
    this.topButtonBack = topButtonBack;
    this.viewBack = viewBack;
    this.webGeneral = webGeneral;
    this.webLinePop = webLinePop;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OfferWebBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static OfferWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the call returns the FrameLayout root for bind. The optional addView
    // afterwards fails if the parent is null.
    View view = inflater.inflate(R.layout.offer_web, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static OfferWebBinding bind(View rootView) {
    // Each lookup records its view name so a missing view can be reported below.
    int id;
    String missingId;
    missingId: {
      id = R.id.headtoolbarTitle;
      missingId = "headtoolbarTitle";
      TextView headtoolbarTitle = rootView.findViewById(id);
      if (headtoolbarTitle == null) {
        break missingId;
      }

      id = R.id.iv_offer_copy;
      missingId = "ivOfferCopy";
      ImageView ivOfferCopy = rootView.findViewById(id);
      if (ivOfferCopy == null) {
        break missingId;
      }

      id = R.id.iv_web_share;
      missingId = "ivWebShare";
      ImageView ivWebShare = rootView.findViewById(id);
      if (ivWebShare == null) {
        break missingId;
      }

      id = R.id.linear_back;
      missingId = "linearBack";
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      missingId = "llCopy";
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_share;
      missingId = "llShare";
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.topButtonBack;
      missingId = "topButtonBack";
      ImageView topButtonBack = rootView.findViewById(id);
      if (topButtonBack == null) {
        break missingId;
      }

      id = R.id.viewBack;
      missingId = "viewBack";
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.webGeneral;
      missingId = "webGeneral";
      // findViewById is generic, so this ID must name a WebView (or a subclass); any other view
      // type throws ClassCastException here.
      WebView webGeneral = rootView.findViewById(id);
      if (webGeneral == null) {
        break missingId;
      }

      id = R.id.webLinePop;
      missingId = "webLinePop";
      LinearLayout webLinePop = rootView.findViewById(id);
      if (webLinePop == null) {
        break missingId;
      }

      // Positional arguments: three ImageViews and four LinearLayouts share types, so swapping two
      // of them compiles but misbinds.
      return new OfferWebBinding((FrameLayout) rootView, headtoolbarTitle, ivOfferCopy, ivWebShare,
          linearBack, llCopy, llShare, topButtonBack, viewBack, webGeneral, webLinePop);
    }
    // Example: if webLinePop alone is missing, all nine earlier views are found, and the message
    // then ends in "webLinePop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
