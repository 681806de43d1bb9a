/*
 * Gives typed access to the two views of the activity_image layout. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id and throws a NullPointerException
 * naming the first one not found. The root must itself be a LinearLayout, because bind casts it to
 * that type.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.PinchImageView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineActivity;

  @NonNull
  public final PinchImageView showImageDialog;

  private ActivityImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineActivity,
      @NonNull PinchImageView showImageDialog) {
    this.rootView = rootView;
    this.lineActivity = lineActivity;
    this.showImageDialog = showImageDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so layout params can be built from it; attaching happens in
    // the next step. When attachToParent is true, the parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view, so a missing one can be reported by name.
    String missingId;
    missingId: {
      missingId = "lineActivity";
      LinearLayout lineActivity = (LinearLayout) rootView.findViewById(R.id.lineActivity);
      if (lineActivity == null) {
        break missingId;
      }

      missingId = "showImageDialog";
      PinchImageView showImageDialog =
          (PinchImageView) rootView.findViewById(R.id.show_image_dialog);
      if (showImageDialog == null) {
        break missingId;
      }

      // If the layout's top view is some other type, this cast throws ClassCastException rather
      // than the named NullPointerException.
      return new ActivityImageBinding((LinearLayout) rootView, lineActivity, showImageDialog);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
