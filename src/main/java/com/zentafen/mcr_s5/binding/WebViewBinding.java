/*
 * Binds the web_view layout: a FrameLayout root with a plain View (viewBack), a WebView and a
 * LinearLayout. inflate creates the tree and optionally attaches it, then calls bind. bind looks
 * up the three IDs in order, throws a NullPointerException naming the first one that is missing,
 * and otherwise builds the holder.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * @desc: 通用Web页面数据绑定
 */
public final class WebViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only the base view API is available through this field.
   */
  public final View backView;

  public final WebView webGeneralView;

  public final LinearLayout webLinePopLayout;

  private WebViewBinding(FrameLayout rootView, View backView, WebView webGeneralView,
      LinearLayout webLinePopLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.webGeneralView = webGeneralView;
    this.webLinePopLayout = webLinePopLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID name.
    String missingId;
    // For example, if webGeneral is absent, the break skips webLinePop and the error names
    // webGeneral.
    missingId: {
      missingId = "viewBack";
      View backView = rootView.findViewById(R.id.viewBack);
      if (backView == null) {
        break missingId;
      }

      missingId = "webGeneral";
      WebView webGeneralView = rootView.findViewById(R.id.webGeneral);
      if (webGeneralView == null) {
        break missingId;
      }

      missingId = "webLinePop";
      LinearLayout webLinePopLayout = rootView.findViewById(R.id.webLinePop);
      if (webLinePopLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new WebViewBinding((FrameLayout) rootView, backView, webGeneralView, webLinePopLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
