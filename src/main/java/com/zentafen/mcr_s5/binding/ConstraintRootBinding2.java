/*
 * Wraps constraint_root2 without binding any child views, so the binding holds only its
 * ConstraintLayout root.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding2 implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   private ConstraintRootBinding2(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ConstraintRootBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ConstraintRootBinding2 inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // inflate returns the layout's own root because attaching is off; when attachToParent is
      // true, parent must be non-null.
      View root = inflater.inflate(R.layout.constraint_root2, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ConstraintRootBinding2 bind(@NonNull View rootView) {
      // With no child lookups that could fail, a null root is the only case checked, and it is
      // reported under the name rootView.
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
         // thrown.
         return new ConstraintRootBinding2((ConstraintLayout)rootView);
      }
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
