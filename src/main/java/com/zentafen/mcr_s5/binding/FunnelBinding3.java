/*
 * Holds typed references to the views of the funnel3 layout, so callers do not have to repeat id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind checks
 * every required id in a fixed order and hands the found views to the private constructor. bind
 * can also be called directly on a tree that is already inflated. An instance only stores the
 * references it was given, and getRoot returns the outer FrameLayout that bind received.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class FunnelBinding3 implements ViewBinding {
   /**
    * Top of the bound tree. It is not the field named root, which is a LinearLayout child found by
    * the id root.
    */
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView customerCount;

   @NonNull
   public final DropDownMenu dropDownMenu;

   @NonNull
   public final LinearLayout funnelLayout;

   @NonNull
   public final LinearLayout lineAssignee;

   @NonNull
   public final LinearLayout root;

   @NonNull
   public final TextView tvAssignmentAll;

   @NonNull
   public final TextView tvAssignmentClose;

   @NonNull
   public final TextView tvAssignmentReassign;

   @NonNull
   public final View viewBack;

   /**
    * Parameter order differs from field order, with funnelLayout second. Several parameters share
    * a type, so a swapped argument in bind would still compile but would bind the wrong view.
    */
   private FunnelBinding3(@NonNull FrameLayout rootView, @NonNull LinearLayout funnelLayout,
         @NonNull TextView customerCount, @NonNull DropDownMenu dropDownMenu,
         @NonNull LinearLayout lineAssignee, @NonNull LinearLayout root,
         @NonNull TextView tvAssignmentAll, @NonNull TextView tvAssignmentClose,
         @NonNull TextView tvAssignmentReassign, @NonNull View viewBack) {
      this.rootView = rootView;
      this.funnelLayout = funnelLayout;
      this.customerCount = customerCount;
      this.dropDownMenu = dropDownMenu;
      this.lineAssignee = lineAssignee;
      this.root = root;
      this.tvAssignmentAll = tvAssignmentAll;
      this.tvAssignmentClose = tvAssignmentClose;
      this.tvAssignmentReassign = tvAssignmentReassign;
      this.viewBack = viewBack;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent, so the new root gets no layout params from a parent and is not
    * attached anywhere.
    */
   @NonNull
   public static FunnelBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FunnelBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing false lets the inflater use parent only to build layout params, and the explicit
      // addView below does the attaching. When attachToParent is true, parent must be non-null or
      // addView throws.
      View root = inflater.inflate(R.layout.funnel3, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FunnelBinding3 bind(@NonNull View rootView) {
      // missingId is set before each lookup, so a null result leaves it naming exactly that id.
      // For example, if dropDownMenu is absent, the message ends with dropDownMenu and the lookups
      // from lineAssigne onward never run.
      String missingId = "LinFunnnel";
      LinearLayout funnelLayout = rootView.findViewById(R.id.LinFunnnel);
      if (funnelLayout != null) {
         missingId = "customerCountnumber";
         TextView customerCount = rootView.findViewById(R.id.customerCountnumber);
         if (customerCount != null) {
            missingId = "dropDownMenu";
            DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
            if (dropDownMenu != null) {
               missingId = "lineAssigne";
               // The id is lineAssigne while the field is lineAssignee, so searching the layout
               // for the field name will not find it.
               LinearLayout lineAssignee = rootView.findViewById(R.id.lineAssigne);
               if (lineAssignee != null) {
                  missingId = "root";
                  LinearLayout root = rootView.findViewById(R.id.root);
                  if (root != null) {
                     missingId = "tvAssignmentAll";
                     TextView tvAssignmentAll = rootView.findViewById(R.id.tvAssignmentAll);
                     if (tvAssignmentAll != null) {
                        missingId = "tvAssignmentClose";
                        TextView tvAssignmentClose = rootView.findViewById(R.id.tvAssignmentClose);
                        if (tvAssignmentClose != null) {
                           missingId = "tvAssignmentReassign";
                           TextView tvAssignmentReassign = rootView.findViewById(R.id.tvAssignmentReassign);
                           if (tvAssignmentReassign != null) {
                              missingId = "viewBack";
                              View viewBack = rootView.findViewById(R.id.viewBack);
                              if (viewBack != null) {
                                 // The passed root must be a FrameLayout. Any other view type
                                 // throws ClassCastException here, even after every id was found.
                                 return new FunnelBinding3((FrameLayout) rootView, funnelLayout, customerCount, dropDownMenu, lineAssignee, root, tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, viewBack);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null, because every successful path returns from
      // inside the nesting.
      throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
   }
}
