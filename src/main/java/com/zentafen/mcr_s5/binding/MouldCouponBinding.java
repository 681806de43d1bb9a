/*
 * Binds the mould_coupon layout. It needs a title section, wrapped as a TopToolbarBinding, and a
 * RecyclerView under a LinearLayout root. inflate builds the tree and calls bind, which throws
 * naming the first absent id.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MouldCouponBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Found under the id rcyMouldCoupon and passed to the constructor under that name.
    */
   @NonNull
   public final RecyclerView mouldCouponList;

   @NonNull
   public final TopToolbarBinding titleBar;

   private MouldCouponBinding(@NonNull LinearLayout rootView, @NonNull TopToolbarBinding titleBar,
         @NonNull RecyclerView rcyMouldCoupon) {
      this.rootView = rootView;
      this.titleBar = titleBar;
      this.mouldCouponList = rcyMouldCoupon;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MouldCouponBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MouldCouponBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout params here. Attaching is the next step and needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.mould_coupon, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static MouldCouponBinding bind(@NonNull View rootView) {
      String missingId = "llTitle";
      View llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle != null) {
         // The toolbar binding is built as soon as its view is found, before the RecyclerView is
         // searched.
         TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);
         missingId = "rcyMouldCoupon";
         RecyclerView rcyMouldCoupon = rootView.findViewById(R.id.rcyMouldCoupon);
         if (rcyMouldCoupon != null) {
            // Requires the root to be a LinearLayout, or the cast throws.
            return new MouldCouponBinding((LinearLayout) rootView, titleBar, rcyMouldCoupon);
         }
      }

      throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
   }
}
