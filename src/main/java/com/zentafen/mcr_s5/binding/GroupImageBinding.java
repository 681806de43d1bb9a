/*
 * Wraps the group image layout, a RelativeLayout holding one required ImageView, which the inflate
 * overloads create and bind looks up, throwing a NullPointerException if it is absent.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class GroupImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupImage;

  /**
   * The parameter keeps the layout id name ivGroupImage while the field is groupImage; a failure
   * message uses ivGroupImage.
   */
  private GroupImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGroupImage) {
    this.rootView = rootView;
    this.groupImage = ivGroupImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_group_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupImageBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is not found
    String missingId;
    missingId: {
      id = R.id.ivGroupImage;
      missingId = "ivGroupImage";
      ImageView ivGroupImage = rootView.findViewById(id);
      if (ivGroupImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, e.g. when bind is given the
      // ImageView itself.
      return new GroupImageBinding((RelativeLayout) rootView, ivGroupImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
