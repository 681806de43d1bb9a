/*
 * Binds the tab_approval layout: two RadioButtons, their RadioGroup and a RecyclerView under a
 * LinearLayout root. inflate creates the tree and calls bind. bind checks the four ids in order
 * and throws naming the first absent one.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TabApprovalBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Found under the id rlApprovalNumber, which does not match the field name.
    */
   @NonNull
   public final RecyclerView approvalList;

   @NonNull
   public final RadioButton rbTab1;

   @NonNull
   public final RadioButton rbTab2;

   @NonNull
   public final RadioGroup rgTab;

   /**
    * The RecyclerView comes last in the parameters but first among the fields. The two RadioButton
    * parameters share a type, so swapping them compiles but leaves each tab in the other's field.
    */
   private TabApprovalBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbTab1,
         @NonNull RadioButton rbTab2, @NonNull RadioGroup rgTab,
         @NonNull RecyclerView approvalList) {
      this.rootView = rootView;
      this.rbTab1 = rbTab1;
      this.rbTab2 = rbTab2;
      this.rgTab = rgTab;
      this.approvalList = approvalList;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static TabApprovalBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TabApprovalBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout params here. Attaching is the next step and requires a
      // non-null parent.
      View root = inflater.inflate(R.layout.tab_approval, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static TabApprovalBinding bind(@NonNull View rootView) {
      // missingId tracks the lookup in progress. If rgTab is absent, the thrown message ends with
      // rgTab and rlApprovalNumber is never searched.
      String missingId = "rbTab1";
      RadioButton rbTab1 = rootView.findViewById(R.id.rbTab1);
      if (rbTab1 != null) {
         missingId = "rbTab2";
         RadioButton rbTab2 = rootView.findViewById(R.id.rbTab2);
         if (rbTab2 != null) {
            missingId = "rgTab";
            RadioGroup rgTab = rootView.findViewById(R.id.rgTab);
            if (rgTab != null) {
               missingId = "rlApprovalNumber";
               RecyclerView approvalList = rootView.findViewById(R.id.rlApprovalNumber);
               if (approvalList != null) {
                  // The root must be a LinearLayout, or this cast throws.
                  return new TabApprovalBinding((LinearLayout) rootView, rbTab1, rbTab2, rgTab, approvalList);
               }
            }
         }
      }

      throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
   }
}
