/*
 * Binds the views of a toolbar that is included inside other layouts. There is no inflate method:
 * the form bindings find the toolbar's root under their ll_title id and call bind on it. bind
 * requires seven views and throws a NullPointerException naming the first one missing. Besides the
 * primary fields, alias fields point at the same view objects, so the same title, icon, container
 * and text view can be reached under more than one name.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class TopToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linReback;

  @NonNull
  public final TextView backTxt;

  @NonNull
  public final TextView headtoolbarTitle;
  public final TextView titleText;
  public final TextView tvTitle;
  public final TextView title;

  @NonNull
  public final ImageView salesIcon;
  /**
   * The same ImageView as salesIcon.
   */
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout linearBack;
  /**
   * The same LinearLayout as linearBack.
   */
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightBtnOnbgReback;
  /**
   * The same TextView as rightBtnOnbgReback.
   */
  public final TextView rightButton;

  @NonNull
  public final ImageView topButtonBack;

  /**
   * Each alias is assigned from the same parameter as its primary field, so a primary field and
   * its aliases always refer to one object.
   */
  private TopToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinReback,
      @NonNull TextView backTxt, @NonNull TextView headtoolbarTitle, @NonNull ImageView ivSales,
      @NonNull LinearLayout linearBack, @NonNull TextView rightBtnOnbgReback,
      @NonNull ImageView topButtonBack) {
    this.rootView = rootView;
    this.linReback = LinReback;
    this.backTxt = backTxt;
    this.headtoolbarTitle = headtoolbarTitle;
    this.salesIcon = ivSales;
    this.linearBack = linearBack;
    this.rightBtnOnbgReback = rightBtnOnbgReback;
    this.topButtonBack = topButtonBack;
    this.title = headtoolbarTitle;
    this.tvTitle = headtoolbarTitle;
    this.titleText = headtoolbarTitle;
    this.rightImage = ivSales;
    this.rightLayout = linearBack;
    this.rightButton = rightBtnOnbgReback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is not found
    String missingId;
    missingId: {
      // The first check uses the capitalized id LinReback; the failure message keeps that
      // spelling.
      id = R.id.LinReback;
      missingId = "LinReback";
      LinearLayout LinReback = rootView.findViewById(id);
      if (LinReback == null) {
        break missingId;
      }

      id = R.id.backTxt;
      missingId = "backTxt";
      TextView backTxt = rootView.findViewById(id);
      if (backTxt == null) {
        break missingId;
      }

      id = R.id.headtoolbar_title;
      missingId = "headtoolbarTitle";
      TextView headtoolbarTitle = rootView.findViewById(id);
      if (headtoolbarTitle == null) {
        break missingId;
      }

      id = R.id.iv_Sales;
      missingId = "ivSales";
      ImageView ivSales = rootView.findViewById(id);
      if (ivSales == null) {
        break missingId;
      }

      id = R.id.linear_back;
      missingId = "linearBack";
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.right_btn_onbg_reback;
      missingId = "rightBtnOnbgReback";
      TextView rightBtnOnbgReback = rootView.findViewById(id);
      if (rightBtnOnbgReback == null) {
        break missingId;
      }

      id = R.id.top_button_back;
      missingId = "topButtonBack";
      ImageView topButtonBack = rootView.findViewById(id);
      if (topButtonBack == null) {
        break missingId;
      }

      // The cast requires the toolbar's root to be a LinearLayout. Callers pass the view found
      // under ll_title, so that view must be the toolbar root itself, not a wrapper around it.
      return new TopToolbarBinding((LinearLayout) rootView, LinReback, backTxt, headtoolbarTitle,
          ivSales, linearBack, rightBtnOnbgReback, topButtonBack);
    }
    // Reached only through a break; the name here is the toolbar's inner view, which an enclosing
    // binding's bind lets propagate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
