/*
 * Wraps the clock_dialog layout, whose root must be a FrameLayout. inflate builds the tree and
 * passes its root to bind, which looks up eight views in a fixed order. bind returns an instance
 * only when all eight exist and otherwise throws a NullPointerException naming the first absent
 * id, so every field of a returned instance is non-null.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ClockDialogBinding implements ViewBinding {
   private final FrameLayout rootView;

   /**
    * An EditText found under btnClockFaction; the btn prefix of the id does not change the type
    * bind requires.
    */
   public final EditText factionEdit;

   public final Button salesButton;

   /**
    * Also an EditText, found under btnClockTheme.
    */
   public final EditText themeEdit;

   public final Button typeButton;

   /**
    * Found under btnItemSubmit.
    */
   public final Button submitButton;

   /**
    * Found under edtClockRemark; separate from remarkText, which is found under tvClockRemark.
    */
   public final EditText remarkEdit;

   public final TextView remarkText;

   public final TextView uploadImageText;

   /**
    * Stores each argument without checking it; bind has already verified every view, and its
    * argument order must match this list.
    */
   private ClockDialogBinding(FrameLayout rootView, EditText factionEdit, Button salesButton,
           EditText themeEdit, Button typeButton, Button submitButton, EditText remarkEdit,
           TextView remarkText, TextView uploadImageText) {
      this.rootView = rootView;
      this.factionEdit = factionEdit;
      this.salesButton = salesButton;
      this.themeEdit = themeEdit;
      this.typeButton = typeButton;
      this.submitButton = submitButton;
      this.remarkEdit = remarkEdit;
      this.remarkText = remarkText;
      this.uploadImageText = uploadImageText;
   }

   public static ClockDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent must be non-null when attachToParent is true, since parent.addView is called. The root
    * is attached before bind runs, so a missing id still leaves it in parent.
    */
   public static ClockDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.clock_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * Example: if only tvUploadImage is missing, the seven earlier lookups succeed, missingId ends
    * as "tvUploadImage", and the call throws "Missing required view with ID: tvUploadImage".
    */
   public static ClockDialogBinding bind(@NonNull View rootView) {
      String missingId;
      missingId: {
         missingId = "btnClockFaction";
         EditText factionEdit = rootView.findViewById(R.id.btnClockFaction);
         if (factionEdit != null) {
            missingId = "btnClockSales";
            Button salesButton = rootView.findViewById(R.id.btnClockSales);
            if (salesButton != null) {
               missingId = "btnClockTheme";
               EditText themeEdit = rootView.findViewById(R.id.btnClockTheme);
               if (themeEdit != null) {
                  missingId = "btnClockType";
                  Button typeButton = rootView.findViewById(R.id.btnClockType);
                  if (typeButton != null) {
                     missingId = "btnItemSubmit";
                     Button submitButton = rootView.findViewById(R.id.btnItemSubmit);
                     if (submitButton != null) {
                        missingId = "edtClockRemark";
                        EditText remarkEdit = rootView.findViewById(R.id.edtClockRemark);
                        if (remarkEdit != null) {
                           missingId = "tvClockRemark";
                           TextView remarkText = rootView.findViewById(R.id.tvClockRemark);
                           if (remarkText != null) {
                              missingId = "tvUploadImage";
                              TextView uploadImageText = rootView.findViewById(R.id.tvUploadImage);
                              if (uploadImageText != null) {
                                 // Throws ClassCastException if the root is not a FrameLayout,
                                 // even after every view was found.
                                 return new ClockDialogBinding((FrameLayout) rootView,
                                       factionEdit, salesButton, themeEdit, typeButton, submitButton, remarkEdit, remarkText, uploadImageText);
                              }
                              break missingId;
                           }
                           break missingId;
                        }
                        break missingId;
                     }
                     break missingId;
                  }
                  break missingId;
               }
               break missingId;
            }
            break missingId;
         }
         break missingId;
      }
      // Reached from any break, each taken right after a failed lookup, with missingId naming that
      // lookup.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
