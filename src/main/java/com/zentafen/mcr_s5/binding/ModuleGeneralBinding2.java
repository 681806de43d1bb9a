/*
 * Binds module_general2: it inflates the layout, resolves eleven child views in a fixed order and
 * keeps them together with the FrameLayout root. One child, llTitle, is passed again to
 * TopToolbarBinding.bind, so titleBar holds a nested binding rather than a view. Any absent child
 * ends the chain, and bind throws a NullPointerException naming it. A failure inside
 * TopToolbarBinding.bind comes from that method instead.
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

public final class ModuleGeneralBinding2 implements ViewBinding {
   @NonNull
   public final LinearLayout assigneLayout;

   @NonNull
   public final TextView allText;

   @NonNull
   public final TextView closeText;

   @NonNull
   public final DropDownMenu dropDownMenu;

   @NonNull
   public final RelativeLayout generalCountLayout;

   /**
    * Filled from the view with ID tvModuleGeneralNumber, which the constructor receives as
    * generalNumberText.
    */
   @NonNull
   public final TextView stateText;

   @NonNull
   public final RelativeLayout moduleGeneralLayout;

   @NonNull
   public final LinearLayout moduleFunnelLayout;

   @NonNull
   public final ImageView perspectiveIcon;

   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView reassignText;

   /**
    * Wraps the llTitle view; the llTitle View itself is not stored as a separate field.
    */
   @NonNull
   public final TopToolbarBinding titleBar;

   /**
    * Parameters follow the lookup order in bind, not the order in which the fields are declared.
    */
   private ModuleGeneralBinding2(@NonNull FrameLayout rootView, @NonNull DropDownMenu dropDownMenu,
         @NonNull ImageView perspectiveIcon, @NonNull LinearLayout assigneLayout,
         @NonNull RelativeLayout moduleGeneralLayout, @NonNull LinearLayout moduleFunnelLayout,
         @NonNull TopToolbarBinding titleBar, @NonNull RelativeLayout generalCountLayout,
         @NonNull TextView allText, @NonNull TextView closeText, @NonNull TextView reassignText,
         @NonNull TextView generalNumberText) {
      this.rootView = rootView;
      this.dropDownMenu = dropDownMenu;
      this.perspectiveIcon = perspectiveIcon;
      this.assigneLayout = assigneLayout;
      this.moduleGeneralLayout = moduleGeneralLayout;
      this.moduleFunnelLayout = moduleFunnelLayout;
      this.titleBar = titleBar;
      this.generalCountLayout = generalCountLayout;
      this.allText = allText;
      this.closeText = closeText;
      this.reassignText = reassignText;
      this.stateText = generalNumberText;
   }

   @NonNull
   public static ModuleGeneralBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ModuleGeneralBinding2 inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps inflate returning the layout root; with attachToParent true, parent must be
      // non-null for addView.
      View root = inflater.inflate(R.layout.module_general2, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ModuleGeneralBinding2 bind(@NonNull View rootView) {
      String missingId;
      // Each lookup that fails records the ID name of the missing view and leaves the block.
      lookup: {
         // Each later lookup runs only after all earlier ones have returned non-null.
         DropDownMenu dropDownMenu = (DropDownMenu)rootView.findViewById(R.id.dropDownMenu);
         if(dropDownMenu != null) {
            ImageView perspectiveIcon = (ImageView)rootView.findViewById(R.id.ivPerspective);
            if(perspectiveIcon != null) {
               LinearLayout assigneLayout = (LinearLayout)rootView.findViewById(R.id.lineAssigne);
               if(assigneLayout != null) {
                  RelativeLayout moduleGeneralLayout = (RelativeLayout)rootView.findViewById(R.id.lineModuleGeneral);
                  if(moduleGeneralLayout != null) {
                     LinearLayout moduleFunnelLayout = (LinearLayout)rootView.findViewById(R.id.lineModuleGeneralFunnel);
                     if(moduleFunnelLayout != null) {
                        // Only the presence of llTitle is checked here, before its own children
                        // are bound.
                        View llTitle = rootView.findViewById(R.id.llTitle);
                        if(llTitle != null) {
                           // This runs before rlGeneralNumberCount is looked up, so if
                           // TopToolbarBinding.bind throws, the later views are never checked.
                           TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);
                           RelativeLayout generalCountLayout = (RelativeLayout)rootView.findViewById(R.id.rlGeneralNumberCount);
                           if(generalCountLayout != null) {
                              TextView allText = (TextView)rootView.findViewById(R.id.tvAssignmentAll);
                              if(allText != null) {
                                 TextView closeText = (TextView)rootView.findViewById(R.id.tvAssignmentClose);
                                 if(closeText != null) {
                                    TextView reassignText = (TextView)rootView.findViewById(R.id.tvAssignmentReassign);
                                    if(reassignText != null) {
                                       TextView generalNumberText = (TextView)rootView.findViewById(R.id.tvModuleGeneralNumber);
                                       if(generalNumberText != null) {
                                          // Reached after all eleven lookups and the nested
                                          // binding succeeded; the root must be a FrameLayout for
                                          // the cast.
                                          return new ModuleGeneralBinding2((FrameLayout)rootView, dropDownMenu, perspectiveIcon, assigneLayout, moduleGeneralLayout, moduleFunnelLayout, titleBar, generalCountLayout, allText, closeText, reassignText, generalNumberText);
                                       }

                                       missingId = "tvModuleGeneralNumber";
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

                           missingId = "rlGeneralNumberCount";
                           break lookup;
                        }

                        missingId = "llTitle";
                        break lookup;
                     }

                     // A missing lineModuleGeneralFunnel falls through to this assignment, a
                     // missing lineModuleGeneral takes the else branch, and both leave through the
                     // shared break below.
                     missingId = "lineModuleGeneralFunnel";
                  } else {
                     missingId = "lineModuleGeneral";
                  }
                  break lookup;
               }

               // The three outermost misses set missingId and need no break, because nothing
               // follows them inside the block and control reaches the throw directly.
               missingId = "lineAssigne";
            } else {
               missingId = "ivPerspective";
            }
         } else {
            missingId = "dropDownMenu";
         }
      }

      // Example: with dropDownMenu present but ivPerspective absent, the second-level else stores
      // "ivPerspective" and this line throws "Missing required view with ID: ivPerspective".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
