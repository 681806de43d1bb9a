/*
 * Binds the module_general7 layout to typed fields. These are its outer LinearLayout, a
 * DropDownMenu, three LinearLayouts, a RelativeLayout count container, four TextViews and a nested
 * SearchTitleBinding2 for the title section. inflate builds the tree and defers to bind. bind
 * looks up each required id in order, builds the nested binding from the llTitle view and passes
 * everything to the private constructor. The object keeps only these final references.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class ModuleGeneralBinding7 implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final DropDownMenu dropDownMenu;

   /**
    * Found under the id lineAssigne, which is spelled differently from this field.
    */
   @NonNull
   public final LinearLayout lineAssignee;

   @NonNull
   public final LinearLayout lineModuleGeneral;

   @NonNull
   public final LinearLayout lineModuleGeneralFunnel;

   @NonNull
   public final RelativeLayout rlGeneralNumberCount;

   @NonNull
   public final TextView tvAssignmentAll;

   @NonNull
   public final TextView tvAssignmentClose;

   @NonNull
   public final TextView tvAssignmentReassign;

   @NonNull
   public final TextView tvModuleGeneralNumber;

   /**
    * Nested binding for the view with id llTitle, produced by SearchTitleBinding2.bind rather than
    * stored as a plain view.
    */
   @NonNull
   public final SearchTitleBinding2 titleBar;

   /**
    * The llTitle parameter is stored in titleBar. Arguments are positional, and four of them are
    * TextViews in a row, so bind must keep them in this order for each view to land in its own
    * field.
    */
   private ModuleGeneralBinding7(@NonNull LinearLayout rootView,
         @NonNull DropDownMenu dropDownMenu, @NonNull LinearLayout lineAssignee,
         @NonNull LinearLayout lineModuleGeneral, @NonNull LinearLayout lineModuleGeneralFunnel,
         @NonNull SearchTitleBinding2 llTitle, @NonNull RelativeLayout rlGeneralNumberCount,
         @NonNull TextView tvAssignmentAll, @NonNull TextView tvAssignmentClose,
         @NonNull TextView tvAssignmentReassign, @NonNull TextView tvModuleGeneralNumber) {
      this.rootView = rootView;
      this.dropDownMenu = dropDownMenu;
      this.lineAssignee = lineAssignee;
      this.lineModuleGeneral = lineModuleGeneral;
      this.lineModuleGeneralFunnel = lineModuleGeneralFunnel;
      this.titleBar = llTitle;
      this.rlGeneralNumberCount = rlGeneralNumberCount;
      this.tvAssignmentAll = tvAssignmentAll;
      this.tvAssignmentClose = tvAssignmentClose;
      this.tvAssignmentReassign = tvAssignmentReassign;
      this.tvModuleGeneralNumber = tvModuleGeneralNumber;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ModuleGeneralBinding7 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflation and attachment are separate steps. With attachToParent true, parent must not be
    * null.
    */
   @NonNull
   public static ModuleGeneralBinding7 inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.module_general7, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ModuleGeneralBinding7 bind(@NonNull View rootView) {
      // Each missingId update comes before its lookup, so the thrown message names the first
      // required id that is absent, and the lookups after it never run.
      String missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu != null) {
         missingId = "lineAssigne";
         LinearLayout lineAssignee = rootView.findViewById(R.id.lineAssigne);
         if (lineAssignee != null) {
            missingId = "lineModuleGeneral";
            LinearLayout lineModuleGeneral = rootView.findViewById(R.id.lineModuleGeneral);
            if (lineModuleGeneral != null) {
               missingId = "lineModuleGeneralFunnel";
               LinearLayout lineModuleGeneralFunnel = rootView.findViewById(R.id.lineModuleGeneralFunnel);
               if (lineModuleGeneralFunnel != null) {
                  missingId = "llTitle";
                  // The title is first found as a plain View and is handed to
                  // SearchTitleBinding2.bind only when present. That call finishes before
                  // rlGeneralNumberCount is searched.
                  View titleView = rootView.findViewById(R.id.llTitle);
                  if (titleView != null) {
                     SearchTitleBinding2 llTitle = SearchTitleBinding2.bind(titleView);
                     missingId = "rlGeneralNumberCount";
                     RelativeLayout rlGeneralNumberCount = rootView.findViewById(R.id.rlGeneralNumberCount);
                     if (rlGeneralNumberCount != null) {
                        missingId = "tvAssignmentAll";
                        TextView tvAssignmentAll = rootView.findViewById(R.id.tvAssignmentAll);
                        if (tvAssignmentAll != null) {
                           missingId = "tvAssignmentClose";
                           TextView tvAssignmentClose = rootView.findViewById(R.id.tvAssignmentClose);
                           if (tvAssignmentClose != null) {
                              missingId = "tvAssignmentReassign";
                              TextView tvAssignmentReassign = rootView.findViewById(R.id.tvAssignmentReassign);
                              if (tvAssignmentReassign != null) {
                                 // Last lookup. If tvModuleGeneralNumber alone is absent, all nine
                                 // earlier lookups and the nested bind have already run, and the
                                 // message ends with tvModuleGeneralNumber.
                                 missingId = "tvModuleGeneralNumber";
                                 TextView tvModuleGeneralNumber = rootView.findViewById(R.id.tvModuleGeneralNumber);
                                 if (tvModuleGeneralNumber != null) {
                                    // The root must be a LinearLayout, matching getRoot's return
                                    // type. Any other type makes this cast throw.
                                    return new ModuleGeneralBinding7((LinearLayout) rootView, dropDownMenu, lineAssignee, lineModuleGeneral, lineModuleGeneralFunnel, llTitle, rlGeneralNumberCount, tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, tvModuleGeneralNumber);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a null lookup. missingId then holds that lookup's id.
      throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
   }
}
