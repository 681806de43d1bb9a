/*
 * Binds the setting_level2 layout. A title LinearLayout, a RecyclerView and two TextViews are
 * required and checked by bind, while headtoolbarTitle is looked up separately in the constructor.
 * inflate creates the tree and calls bind.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SettingLevelBinding2 implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Found under the id tvNumber.
    */
   @NonNull
   public final TextView numberText;

   @NonNull
   public final RecyclerView rvSettingLevel;

   @NonNull
   public final TextView tvSettingLevel;

   /**
    * Found under the id linTitle.
    */
   @NonNull
   public final LinearLayout titleLayout;
   /**
    * Not checked by bind and not annotated NonNull. It is looked up from the root during
    * construction and is null when the tree has no headtoolbar_title view.
    */
   public final TextView headtoolbarTitle;

   private SettingLevelBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout titleLayout,
         @NonNull RecyclerView rvSettingLevel, @NonNull TextView numberText,
         @NonNull TextView settingLevelText) {
      this.rootView = rootView;
      this.titleLayout = titleLayout;
      this.rvSettingLevel = rvSettingLevel;
      this.numberText = numberText;
      this.tvSettingLevel = settingLevelText;
      // Runs only after bind has found all four required views. This lookup adds no entry to the
      // missing-id check.
      this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static SettingLevelBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SettingLevelBinding2 inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent provides layout params only. Attaching is the following step and needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.setting_level2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static SettingLevelBinding2 bind(@NonNull View rootView) {
      // missingId names the id about to be searched, so the thrown message identifies the first
      // absent required view. headtoolbar_title can never appear in that message.
      String missingId = "linTitle";
      LinearLayout titleLayout = rootView.findViewById(R.id.linTitle);
      if (titleLayout != null) {
         missingId = "rvSettingLevel";
         RecyclerView rvSettingLevel = rootView.findViewById(R.id.rvSettingLevel);
         if (rvSettingLevel != null) {
            missingId = "tvNumber";
            TextView numberText = rootView.findViewById(R.id.tvNumber);
            if (numberText != null) {
               missingId = "tvSettingLevel";
               TextView settingLevelText = rootView.findViewById(R.id.tvSettingLevel);
               if (settingLevelText != null) {
                  // The root must be a LinearLayout for this cast to succeed.
                  return new SettingLevelBinding2((LinearLayout) rootView, titleLayout, rvSettingLevel, numberText, settingLevelText);
               }
            }
         }
      }

      throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
   }
}
