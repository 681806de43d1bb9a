/*
 * Binds a layout with no named children, so the only view it holds is the root ConstraintLayout
 * from root_only. inflate inflates the layout and passes the root to bind.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private RootOnlyBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static RootOnlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.root_only, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * No child lookups take place. A null argument throws a NullPointerException with the message
   * "rootView". A non-null view that is not a ConstraintLayout fails the cast with a
   * ClassCastException instead.
   */
  public static RootOnlyBinding bind(View rootView) {
    if (rootView != null)
      return new RootOnlyBinding((ConstraintLayout)rootView);
    throw new NullPointerException("rootView");
  }
}
