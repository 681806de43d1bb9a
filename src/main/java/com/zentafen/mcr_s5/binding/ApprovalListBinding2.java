/*
 * Wraps the approval_list2 layout so callers get its LinearLayout root and the RecyclerView with
 * ID rlApprovalList as typed fields. Both inflate overloads end in bind, which looks up the list
 * once and builds the binding, and a missing list raises a NullPointerException that names it.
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

public final class ApprovalListBinding2 implements ViewBinding {
   @NonNull
   public final RecyclerView approvalList;

   @NonNull
   private final LinearLayout rootView;

   private ApprovalListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView approvalList) {
      this.rootView = rootView;
      this.approvalList = approvalList;
   }

   @NonNull
   public static ApprovalListBinding2 inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent and no attaching, so the returned root stands alone until the caller adds
      // it somewhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ApprovalListBinding2 inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the layout's own root rather than parent, so bind
      // receives the right view, and parent only supplies layout params; attaching is then done by
      // hand, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.approval_list2, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ApprovalListBinding2 bind(@NonNull View rootView) {
      RecyclerView approvalList = (RecyclerView)rootView.findViewById(R.id.rlApprovalList);
      if(approvalList == null) {
         String missingId = "rlApprovalList";
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The cast requires the layout's top view to be a LinearLayout, otherwise
         // ClassCastException is thrown.
         return new ApprovalListBinding2((LinearLayout)rootView, approvalList);
      }
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
