/*
 * Wraps a layout whose only exposed view is its ConstraintLayout root. inflate builds the tree and
 * passes it to bind, which checks it and casts it.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ConstraintRootBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   private ConstraintRootBinding(ConstraintLayout rootLayout) {
      this.rootLayout=rootLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   public static ConstraintRootBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToParent true needs a non-null parent, or addView throws NullPointerException.
    */
   public static ConstraintRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.action_root, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ConstraintRootBinding bind(View rootView) {
      // Without child lookups, nothing else would dereference rootView, and casting null succeeds
      // in Java. This check stops a binding with a null root from being built.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ConstraintRootBinding((ConstraintLayout) rootView);
   }
}
