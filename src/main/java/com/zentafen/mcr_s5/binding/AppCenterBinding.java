/*
 * Gives typed access to the app_center layout: its included toolbar and two recycler lists. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up every required
 * child, wraps the toolbar, and throws on the first view it cannot find. The private constructor
 * only stores what bind found, so an instance exists only when all three children were present.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AppCenterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView appCenterList;

  /**
   * Nested binding for the included toolbar. bind builds it from the llTitle view before checking
   * the two lists.
   */
  public final TopToolbarBinding title;

  public final RecyclerView myAppList;

  private AppCenterBinding(RelativeLayout rootView, TopToolbarBinding toolbarBinding,
      RecyclerView appCenterList, RecyclerView myAppList) {
    this.rootView = rootView;
    this.title = toolbarBinding;
    this.appCenterList = appCenterList;
    this.myAppList = myAppList;
  }

  public static AppCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is then done by hand with addView, so attachToParent=true needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.app_center, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * Lookups run in a fixed order: llTitle, then re_app, then rvMyApp. The first null stops the
   * chain, and the string set in that branch ends the exception message. For example, if re_app is
   * absent, rvMyApp is never looked up and the message ends with "rvAppCenter". The cast on
   * success assumes the view passed in is a RelativeLayout.
   */
  public static AppCenterBinding bind(View rootView) {
    String missingId;
    View view = rootView.findViewById(R.id.llTitle);
    if (view != null) {
      TopToolbarBinding toolbarBinding = TopToolbarBinding.bind(view);
      RecyclerView reApp = rootView.findViewById(R.id.re_app);
      if (reApp != null) {
        RecyclerView rvMyApp = rootView.findViewById(R.id.rvMyApp);
        if (rvMyApp != null)
          return new AppCenterBinding((RelativeLayout)rootView, toolbarBinding, reApp, rvMyApp);
        missingId = "rvMyApp";
      } else {
        missingId = "rvAppCenter";
      }
    } else {
      missingId = "llTitle";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
