/*
 * Binds the perspective layout, whose root is a FrameLayout, to typed fields. These are a
 * DropDownMenu, an ImageView, two RelativeLayouts, a LinearLayout, a TextView and a nested
 * TopToolbarBinding for the title section. bind checks the ids one at a time, throws naming the
 * first absent one, and otherwise builds the object through the private constructor. The inflate
 * overloads only create the tree and call bind.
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

public final class PerspectiveBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final DropDownMenu dropDownMenu;

   /**
    * Found under the id ivPerspective.
    */
   @NonNull
   public final ImageView perspectiveImage;

   @NonNull
   public final LinearLayout lineModuleGeneralFunnel;

   /**
    * In this layout the view with id lineModuleGeneral is a RelativeLayout, while
    * ModuleGeneralBinding7 types the same id name as a LinearLayout, so code cannot share one
    * field type between the two bindings.
    */
   @NonNull
   public final RelativeLayout lineModuleGeneral;

   @NonNull
   public final RelativeLayout rlGeneralNumberCount;

   /**
    * Found under the id tvModuleGeneralNumber.
    */
   @NonNull
   public final TextView moduleGeneralNumber;

   @NonNull
   public final TopToolbarBinding titleBar;

   /**
    * Stores llTitle as titleBar, ivPerspective as perspectiveImage and tvModuleGeneralNumber as
    * moduleGeneralNumber. The two RelativeLayout parameters are positional, so swapping them in
    * bind would still compile.
    */
   private PerspectiveBinding(@NonNull FrameLayout rootView,
         @NonNull DropDownMenu dropDownMenu, @NonNull ImageView ivPerspective,
         @NonNull RelativeLayout lineModuleGeneral,
         @NonNull LinearLayout lineModuleGeneralFunnel, @NonNull TopToolbarBinding llTitle,
         @NonNull RelativeLayout rlGeneralNumberCount, @NonNull TextView tvModuleGeneralNumber) {
      this.rootView = rootView;
      this.dropDownMenu = dropDownMenu;
      this.perspectiveImage = ivPerspective;
      this.lineModuleGeneral = lineModuleGeneral;
      this.lineModuleGeneralFunnel = lineModuleGeneralFunnel;
      this.titleBar = llTitle;
      this.rlGeneralNumberCount = rlGeneralNumberCount;
      this.moduleGeneralNumber = tvModuleGeneralNumber;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PerspectiveBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PerspectiveBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets parent only for layout params. Attaching happens in the next step and
      // requires a non-null parent.
      View root = inflater.inflate(R.layout.perspective, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static PerspectiveBinding bind(@NonNull View rootView) {
      // missingId always names the lookup in progress. For example, if tvModuleGeneralNumber is
      // missing, the five earlier lookups and the toolbar bind have all run, and the message ends
      // with tvModuleGeneralNumber.
      String missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu != null) {
         missingId = "ivPerspective";
         ImageView ivPerspective = rootView.findViewById(R.id.ivPerspective);
         if (ivPerspective != null) {
            missingId = "lineModuleGeneral";
            RelativeLayout lineModuleGeneral = rootView.findViewById(R.id.lineModuleGeneral);
            if (lineModuleGeneral != null) {
               missingId = "lineModuleGeneralFunnel";
               LinearLayout lineModuleGeneralFunnel = rootView.findViewById(R.id.lineModuleGeneralFunnel);
               if (lineModuleGeneralFunnel != null) {
                  missingId = "llTitle";
                  View titleView = rootView.findViewById(R.id.llTitle);
                  if (titleView != null) {
                     // The toolbar binding is created as soon as its view is found, before the
                     // remaining two ids are checked.
                     TopToolbarBinding llTitle = TopToolbarBinding.bind(titleView);
                     missingId = "rlGeneralNumberCount";
                     RelativeLayout rlGeneralNumberCount = rootView.findViewById(R.id.rlGeneralNumberCount);
                     if (rlGeneralNumberCount != null) {
                        missingId = "tvModuleGeneralNumber";
                        TextView tvModuleGeneralNumber = rootView.findViewById(R.id.tvModuleGeneralNumber);
                        if (tvModuleGeneralNumber != null) {
                           // The root must be a FrameLayout, or this cast throws even though every
                           // id was found.
                           return new PerspectiveBinding((FrameLayout) rootView, dropDownMenu, ivPerspective, lineModuleGeneral, lineModuleGeneralFunnel, llTitle, rlGeneralNumberCount, tvModuleGeneralNumber);
                        }
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
   }
}
