/*
 * Binds the scanner layout, whose root is a FrameLayout, to a back icon, a SurfaceView preview and
 * a ViewfinderView. inflate delegates to bind, which checks the three children in order and throws
 * a NullPointerException that names the first missing one.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.utils.zxing.view.ViewfinderView;

public final class ScannerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView backIcon;

  public final SurfaceView previewSurface;

  public final ViewfinderView viewfinder;

  private ScannerBinding(FrameLayout rootView, ImageView backIcon, SurfaceView previewSurface,
      ViewfinderView viewfinder) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.previewSurface = previewSurface;
    this.viewfinder = viewfinder;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ScannerBinding inflate(LayoutInflater inflater) {
    // Produces a detached root, which gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ScannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached here, so bind receives the layout root. A true flag needs a non-null parent for
    // addView.
    View view = inflater.inflate(R.layout.scanner, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ScannerBinding bind(View rootView) {
    // Each lookup records its view name so a missing view can be reported below.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivBack;
      // Failure messages use the resource names ivBack, previewView and viewfinderView, not the
      // field names backIcon, previewSurface and viewfinder.
      missingId = "ivBack";
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.previewView;
      missingId = "previewView";
      SurfaceView previewSurface = rootView.findViewById(id);
      if (previewSurface == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      missingId = "viewfinderView";
      // A view under this ID that is not a ViewfinderView throws ClassCastException at this
      // assignment instead of reaching the null check.
      ViewfinderView viewfinder = rootView.findViewById(id);
      if (viewfinder == null) {
        break missingId;
      }

      return new ScannerBinding((FrameLayout) rootView, backIcon, previewSurface, viewfinder);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
