/*
 * Binds the assignment layout: inflate builds the tree and bind fetches nine descendant views in
 * order, then wraps them with the FrameLayout root. A missing view stops bind with an exception
 * naming the first one not found. Two fields are both layout containers: the FrameLayout root
 * returned by getRoot, and a separate LinearLayout found under the ID root.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class AssignmentBinding2 implements ViewBinding {
   /**
    * The FrameLayout passed to bind. getRoot returns this field, not rootLayout.
    */
   private final FrameLayout rootBinding;

   public final LinearLayout funnelLayout;

   public final TextView customerCountText;

   public final DropDownMenu dropDownMenu;

   /**
    * Typed LinearLayout, so the view under R.id.lineAssigne must be a LinearLayout or bind throws
    * ClassCastException.
    */
   public final LinearLayout assignLine;

   /**
    * A descendant found by R.id.root, not the binding root. findViewById also matches rootView
    * itself, but a FrameLayout root carrying that ID would fail the LinearLayout assignment, so
    * these two fields never hold the same object.
    */
   public final LinearLayout rootLayout;

   public final TextView allText;

   public final TextView closeText;

   public final TextView reassignText;

   /**
    * Held as a plain View, so any view class under R.id.viewBack is accepted.
    */
   public final View backView;

   private AssignmentBinding2(FrameLayout rootBinding, LinearLayout funnelLayout,
         TextView customerCountText, DropDownMenu dropDownMenu, LinearLayout assignLine,
         LinearLayout rootLayout, TextView allText, TextView closeText, TextView reassignText,
         View backView) {
      this.rootBinding=rootBinding;
      this.funnelLayout=funnelLayout;
      this.customerCountText=customerCountText;
      this.dropDownMenu=dropDownMenu;
      this.assignLine=assignLine;
      this.rootLayout=rootLayout;
      this.allText=allText;
      this.closeText=closeText;
      this.reassignText=reassignText;
      this.backView=backView;
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootBinding;
   }

   public static AssignmentBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attach always false, then adds to parent by hand. A true flag with a null
    * parent throws NullPointerException at addView.
    */
   public static AssignmentBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_assignment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static AssignmentBinding2 bind(View rootView) {
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id;
      String missingId;
      missingId: {
         // The lookup order fixes which name is reported when several views are missing. The first
         // absent one wins.
         id = R.id.LinFunnnel;
         LinearLayout funnelLayout = rootView.findViewById(id);
         if (funnelLayout == null) {
            missingId = "LinFunnnel";
            break missingId;
         }

         id = R.id.customerCountnumber;
         TextView customerCountText = rootView.findViewById(id);
         if (customerCountText == null) {
            missingId = "customerCountnumber";
            break missingId;
         }

         id = R.id.dropDownMenu;
         DropDownMenu dropDownMenu = rootView.findViewById(id);
         if (dropDownMenu == null) {
            missingId = "dropDownMenu";
            break missingId;
         }

         id = R.id.lineAssigne;
         LinearLayout assignLine = rootView.findViewById(id);
         if (assignLine == null) {
            missingId = "lineAssigne";
            break missingId;
         }

         id = R.id.root;
         LinearLayout rootLayout = rootView.findViewById(id);
         if (rootLayout == null) {
            missingId = "root";
            break missingId;
         }

         id = R.id.tvAssignmentAll;
         TextView allText = rootView.findViewById(id);
         if (allText == null) {
            missingId = "tvAssignmentAll";
            break missingId;
         }

         id = R.id.tvAssignmentClose;
         TextView closeText = rootView.findViewById(id);
         if (closeText == null) {
            missingId = "tvAssignmentClose";
            break missingId;
         }

         id = R.id.tvAssignmentReassign;
         TextView reassignText = rootView.findViewById(id);
         if (reassignText == null) {
            missingId = "tvAssignmentReassign";
            break missingId;
         }

         id = R.id.viewBack;
         View backView = rootView.findViewById(id);
         if (backView == null) {
            missingId = "viewBack";
            break missingId;
         }

         // rootView is cast only after all nine lookups succeed. A non-FrameLayout root gives
         // ClassCastException at this point.
         return new AssignmentBinding2((FrameLayout) rootView, funnelLayout, customerCountText, dropDownMenu, assignLine, rootLayout, allText, closeText, reassignText, backView);
      }
      // Example: a layout lacking both R.id.dropDownMenu and R.id.viewBack fails with "Missing
      // required view with ID: dropDownMenu", because that lookup comes first.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
