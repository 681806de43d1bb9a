/*
 * Binds the assignment_funnel2 layout: it inflates it, then checks ten child views by ID in a
 * fixed order and keeps them, along with the FrameLayout root, as final fields. Both inflate
 * overloads lead into bind, the single place where views are resolved. The first view not found
 * stops the chain, and its recorded name goes into one NullPointerException thrown after the
 * labeled block, so a partly filled binding is never returned.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class AssignmentFunnelBinding2 implements ViewBinding {
   @NonNull
   public final LinearLayout assigneLayout;

   @NonNull
   public final TextView allText;

   @NonNull
   public final View backView;

   @NonNull
   public final TextView closeText;

   @NonNull
   public final TextView customerCountNumber;

   @NonNull
   public final DropDownMenu dropDownMenu;

   @NonNull
   public final LinearLayout linFunnel;

   @NonNull
   public final ImageView perspectiveIcon;

   /**
    * Found by the ID R.id.root inside the tree, this is a separate RelativeLayout, not the
    * FrameLayout that getRoot returns.
    */
   @NonNull
   public final RelativeLayout rootLayout;

   @NonNull
   private final FrameLayout root;

   @NonNull
   public final TextView reassignText;

   private AssignmentFunnelBinding2(@NonNull FrameLayout root, @NonNull LinearLayout linFunnel,
         @NonNull TextView customerCountNumber, @NonNull DropDownMenu dropDownMenu,
         @NonNull ImageView perspectiveIcon, @NonNull LinearLayout assigneLayout,
         @NonNull RelativeLayout rootLayout, @NonNull TextView allText, @NonNull TextView closeText,
         @NonNull TextView reassignText, @NonNull View backView) {
      this.root = root;
      this.linFunnel = linFunnel;
      this.customerCountNumber = customerCountNumber;
      this.dropDownMenu = dropDownMenu;
      this.perspectiveIcon = perspectiveIcon;
      this.assigneLayout = assigneLayout;
      this.rootLayout = rootLayout;
      this.allText = allText;
      this.closeText = closeText;
      this.reassignText = reassignText;
      this.backView = backView;
   }

   @NonNull
   public static AssignmentFunnelBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static AssignmentFunnelBinding2 inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // inflate is told not to attach so that it returns the layout root itself; attaching, if
      // requested, happens by hand and needs a non-null parent.
      View root = inflater.inflate(R.layout.assignment_funnel2, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static AssignmentFunnelBinding2 bind(@NonNull View rootView) {
      String missingId;
      // Each lookup that fails records the ID name of the missing view and leaves the block.
      lookup: {
         // Each lookup runs only when all earlier ones succeeded; for example, if dropDownMenu is
         // absent, ivPerspective and the later IDs are never searched and missingId becomes
         // "dropDownMenu".
         LinearLayout linFunnel = (LinearLayout)rootView.findViewById(R.id.LinFunnnel);
         if(linFunnel != null) {
            TextView customerCountNumber = (TextView)rootView.findViewById(R.id.customerCountnumber);
            if(customerCountNumber != null) {
               DropDownMenu dropDownMenu = (DropDownMenu)rootView.findViewById(R.id.dropDownMenu);
               if(dropDownMenu != null) {
                  ImageView perspectiveIcon = (ImageView)rootView.findViewById(R.id.ivPerspective);
                  if(perspectiveIcon != null) {
                     LinearLayout assigneLayout = (LinearLayout)rootView.findViewById(R.id.lineAssigne);
                     if(assigneLayout != null) {
                        RelativeLayout rootLayout = (RelativeLayout)rootView.findViewById(R.id.root);
                        if(rootLayout != null) {
                           TextView allText = (TextView)rootView.findViewById(R.id.tvAssignmentAll);
                           if(allText != null) {
                              TextView closeText = (TextView)rootView.findViewById(R.id.tvAssignmentClose);
                              if(closeText != null) {
                                 TextView reassignText = (TextView)rootView.findViewById(R.id.tvAssignmentReassign);
                                 if(reassignText != null) {
                                    // Kept as a plain View with no cast, so a view of any type
                                    // carrying this ID is accepted.
                                    View backView = rootView.findViewById(R.id.viewBack);
                                    if(backView != null) {
                                       // Reached only when all ten lookups succeeded; the root
                                       // cast requires the layout's top view to be a FrameLayout.
                                       return new AssignmentFunnelBinding2((FrameLayout)rootView, linFunnel, customerCountNumber, dropDownMenu, perspectiveIcon, assigneLayout, rootLayout, allText, closeText, reassignText, backView);
                                    }

                                    // Only a backView miss lands here, while a reassign miss takes
                                    // the else branch; both then leave through the shared break
                                    // below.
                                    missingId = "viewBack";
                                 } else {
                                    missingId = "tvAssignmentReassign";
                                 }
                                 break lookup;
                              }

                              missingId = "tvAssignmentClose";
                              break lookup;
                           }

                           missingId = "tvAssignmentAll";
                           break lookup;
                        }

                        missingId = "root";
                        break lookup;
                     }

                     missingId = "lineAssigne";
                     break lookup;
                  }

                  missingId = "ivPerspective";
                  break lookup;
               }

               missingId = "dropDownMenu";
               break lookup;
            }

            missingId = "customerCountnumber";
            break lookup;
         }

         missingId = "LinFunnnel";
      }

      // Every path that leaves the block has set missingId, so the message names exactly one ID,
      // for example "Missing required view with ID: tvAssignmentAll".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.root;
   }
}
