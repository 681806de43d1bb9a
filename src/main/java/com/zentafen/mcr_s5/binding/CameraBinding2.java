/*
 * Binds the camera2 layout, a LinearLayout root holding an ImageView, three TextViews and a
 * CameraX PreviewView. inflate inflates the layout and passes the root to bind. bind resolves the
 * five children in a fixed order and either throws a NullPointerException naming the first absent
 * id or constructs the binding. Callers then use the public fields directly and getRoot for the
 * top view.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

public final class CameraBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView vinText;

  /**
   * Typed as PreviewView, so the element with id viewFinder must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PreviewView viewFinder;

  private CameraBinding2(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView albumText, @NonNull TextView contentText, @NonNull TextView vinText,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.albumText = albumText;
    this.contentText = contentText;
    this.vinText = vinText;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens below only when asked, so bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding2 bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception can report which one is missing.
    String missingId;
    missingId: {
      missingId = "ivCameraBack";
      // Field names differ from the ids: this lookup uses ivCameraBack while the field is
      // backImage, and missingId reports the id, not the field.
      ImageView backImage = (ImageView) rootView.findViewById(R.id.ivCameraBack);
      if (backImage == null) {
        break missingId;
      }

      missingId = "tvCameraAlbum";
      TextView albumText = (TextView) rootView.findViewById(R.id.tvCameraAlbum);
      if (albumText == null) {
        break missingId;
      }

      missingId = "tvCameraContent";
      TextView contentText = (TextView) rootView.findViewById(R.id.tvCameraContent);
      if (contentText == null) {
        break missingId;
      }

      missingId = "tvCameraVin";
      TextView vinText = (TextView) rootView.findViewById(R.id.tvCameraVin);
      if (vinText == null) {
        break missingId;
      }

      missingId = "viewFinder";
      PreviewView viewFinder = (PreviewView) rootView.findViewById(R.id.viewFinder);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root must be a
      // LinearLayout for the cast to succeed.
      return new CameraBinding2((LinearLayout) rootView, backImage, albumText, contentText, vinText,
          viewFinder);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
