/*
 * Inflates the camera_2 layout, or wraps an existing one, and keeps typed references to its
 * LinearLayout root and the JCameraView with ID jcameraview. Both inflate overloads end in bind,
 * which throws a NullPointerException naming that ID when the view is absent.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cjt2325.cameralibrary.JCameraView;
import com.zentafen.mcr_s5.R;

/**
 * @desc: 相机数据绑定
 */
public final class CameraBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final JCameraView cameraView;

  private CameraBinding(LinearLayout rootView, JCameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout parameters; attachToRoot stays
    // false, and the view is added below only when asked.
    View root = inflater.inflate(R.layout.camera_2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraBinding bind(View rootView) {
    JCameraView cameraView = rootView.findViewById(R.id.jcameraview);
    if (cameraView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("jcameraview"));
    }
    // The cast requires the layout root to be a LinearLayout.
    return new CameraBinding((LinearLayout) rootView, cameraView);
  }
}
