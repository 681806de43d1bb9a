/*
 * Binds the scan-capture layout: inflate builds the tree and bind looks up a back icon, a
 * SurfaceView for the preview and a project ViewfinderView. It wraps them with the FrameLayout
 * root. A missing view makes bind throw an exception naming the first one not found.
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

public final class ScanCaptureBinding implements ViewBinding {
   private final FrameLayout rootBinding;

   public final ImageView backIcon;

   /**
    * Typed as SurfaceView, so the view under R.id.previewView must be a SurfaceView or a subclass,
    * or bind throws ClassCastException.
    */
   public final SurfaceView previewView;

   /**
    * ViewfinderView comes from the project's zxing view package and is accepted only if the view
    * under R.id.viewfinderView is of that class.
    */
   public final ViewfinderView viewfinderView;

   private ScanCaptureBinding(FrameLayout rootBinding, ImageView backIcon,
         SurfaceView previewView, ViewfinderView viewfinderView) {
      this.rootBinding=rootBinding;
      this.backIcon=backIcon;
      this.previewView=previewView;
      this.viewfinderView=viewfinderView;
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootBinding;
   }

   public static ScanCaptureBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ScanCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // The attach flag is always false, so inflate returns the root. If attachToParent is true,
      // parent must be non-null or addView throws NullPointerException.
      View root = inflater.inflate(R.layout.action_scan, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * rootView must be non-null, for the first lookup, and a FrameLayout, for the cast after the
    * lookups.
    */
   public static ScanCaptureBinding bind(View rootView) {
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id;
      String missingId;
      missingId: {
         id = R.id.ivBack;
         ImageView backIcon = rootView.findViewById(id);
         if (backIcon == null) {
            missingId = "ivBack";
            break missingId;
         }

         id = R.id.previewView;
         SurfaceView previewView = rootView.findViewById(id);
         if (previewView == null) {
            missingId = "previewView";
            break missingId;
         }

         id = R.id.viewfinderView;
         ViewfinderView viewfinderView = rootView.findViewById(id);
         if (viewfinderView == null) {
            missingId = "viewfinderView";
            break missingId;
         }

         // All three views were found, so only the root cast can still fail here.
         return new ScanCaptureBinding((FrameLayout) rootView, backIcon, previewView, viewfinderView);
      }
      // Example: without R.id.previewView the message is "Missing required view with ID:
      // previewView", and viewfinderView is never looked up.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
