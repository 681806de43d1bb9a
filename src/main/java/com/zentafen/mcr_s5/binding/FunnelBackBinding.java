/*
 * Binds the funnel_back layout, whose LinearLayout root holds one required text view. inflate
 * builds the tree from R.layout.funnel_back and passes it to bind. bind returns a binding when
 * tv_funnel_back is found and otherwise throws a NullPointerException naming tvFunnelBack.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class FunnelBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView funnelBackTextView;

  private FunnelBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView funnelBackTextView) {
    this.rootView = rootView;
    this.funnelBackTextView = funnelBackTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunnelBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunnelBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.funnel_back, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunnelBackBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_funnel_back;
      missingId = "tvFunnelBack";
      TextView funnelBackTextView = rootView.findViewById(id);
      if (funnelBackTextView == null) {
        break missingId;
      }

      // With a single lookup, the labelled block has just one exit; the cast requires the view
      // given to bind to be a LinearLayout.
      return new FunnelBackBinding((LinearLayout) rootView, funnelBackTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
