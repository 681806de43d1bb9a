/*
 * Wraps the inflated fragment_mine layout in an object holding typed references to its profile
 * texts and image, its layouts, a button, and a nested binding for the included title bar. inflate
 * creates the tree, attaches it only on request, and hands it to bind. bind looks up each view by
 * id in a fixed order and delegates the title bar to TopToolbarBinding.bind. It throws a
 * NullPointerException naming the first view it cannot find. All fields are final and set once in
 * the private constructor.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Implements ViewBinding; getRoot returns the view bind received, which must be a LinearLayout.
 */
public final class FragmentMineBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final android.widget.LinearLayout rootView;

   @androidx.annotation.NonNull
   public final android.widget.TextView accountNumberText;

   @androidx.annotation.NonNull
   public final android.widget.TextView aboutText;

   @androidx.annotation.NonNull
   public final android.widget.Button btnChange;

   @androidx.annotation.NonNull
   public final android.widget.ImageView headImage;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout lineMymessage;

   @androidx.annotation.NonNull
   public final android.widget.TextView nameText;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout qrCodeLayout;

   @androidx.annotation.NonNull
   public final android.widget.TextView scanText;

   @androidx.annotation.NonNull
   public final android.widget.TextView settingText;

   /**
    * Holds a nested binding rather than a view, so the toolbar's children are reached through this
    * object's own fields.
    */
   @androidx.annotation.NonNull
   public final TopToolbarBinding titleBar;

   /**
    * The constructor's parameter order differs from the field order; bind's call must follow the
    * parameters, and adjacent TextView arguments can be swapped without a compile error.
    */
   private FragmentMineBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
       @androidx.annotation.NonNull android.widget.Button btnChange,
       @androidx.annotation.NonNull android.widget.LinearLayout lineMymessage,
       @androidx.annotation.NonNull android.widget.TextView accountNumberText,
       @androidx.annotation.NonNull android.widget.TextView nameText,
       @androidx.annotation.NonNull android.widget.ImageView headImage,
       @androidx.annotation.NonNull android.widget.LinearLayout qrCodeLayout,
       @androidx.annotation.NonNull TopToolbarBinding titleBar,
       @androidx.annotation.NonNull android.widget.TextView aboutText,
       @androidx.annotation.NonNull android.widget.TextView scanText,
       @androidx.annotation.NonNull android.widget.TextView settingText) {
     this.rootView = rootView;
     this.btnChange = btnChange;
     this.lineMymessage = lineMymessage;
     this.accountNumberText = accountNumberText;
     this.nameText = nameText;
     this.headImage = headImage;
     this.qrCodeLayout = qrCodeLayout;
     this.titleBar = titleBar;
     this.aboutText = aboutText;
     this.scanText = scanText;
     this.settingText = settingText;
   }

   @androidx.annotation.NonNull
   @Override
   public android.widget.LinearLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static FragmentMineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
       @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
     // Passing parent with attachToRoot false gives the root parent-derived layout params while
     // leaving attachment to the step below.
     android.view.View root = inflater.inflate(R.layout.fragment_mine, parent, false);
     // A true attachToParent needs a non-null parent, since addView is called on it directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static FragmentMineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
     // With a null parent the root is neither attached nor given parent-derived layout params.
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static FragmentMineBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
     // Each lookup that fails names its view in the exception.
     int id;
     String missingId;
     // The label shares its name with the string variable, which Java allows; a break skips the
     // return and lands on the throw.
     missingId: {
       id = R.id.btnChange;
       android.widget.Button btnChange = rootView.findViewById(id);
       if (btnChange == null) {
         missingId = "btnChange";
         break missingId;
       }

       // Underscored ids are reported camel-cased, so fragment_mine_line_mymessage is reported as
       // fragmentMineLineMymessage, and a layout search must use the underscored form.
       id = R.id.fragment_mine_line_mymessage;
       android.widget.LinearLayout lineMymessage = rootView.findViewById(id);
       if (lineMymessage == null) {
         missingId = "fragmentMineLineMymessage";
         break missingId;
       }

       id = R.id.fragment_mine_mymessage_account_number;
       android.widget.TextView accountNumberText = rootView.findViewById(id);
       if (accountNumberText == null) {
         missingId = "fragmentMineMymessageAccountNumber";
         break missingId;
       }

       id = R.id.fragment_mine_mymessage_name;
       android.widget.TextView nameText = rootView.findViewById(id);
       if (nameText == null) {
         missingId = "fragmentMineMymessageName";
         break missingId;
       }

       id = R.id.iv_mine_head;
       android.widget.ImageView headImage = rootView.findViewById(id);
       if (headImage == null) {
         missingId = "ivMineHead";
         break missingId;
       }

       // Reported as llQrCode, so the message does not match the id ll_QR_code letter for letter.
       id = R.id.ll_QR_code;
       android.widget.LinearLayout qrCodeLayout = rootView.findViewById(id);
       if (qrCodeLayout == null) {
         missingId = "llQrCode";
         break missingId;
       }

       id = R.id.llTitle;
       View llTitle = rootView.findViewById(id);
       if (llTitle == null) {
         missingId = "llTitle";
         break missingId;
       }
       // The nested bind runs before the remaining lookups; if it throws, that exception
       // propagates from here and the three TextViews below are never looked up.
       TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);

       id = R.id.tv_mine_about;
       android.widget.TextView aboutText = rootView.findViewById(id);
       if (aboutText == null) {
         missingId = "tvMineAbout";
         break missingId;
       }

       id = R.id.tv_mine_scan;
       android.widget.TextView scanText = rootView.findViewById(id);
       if (scanText == null) {
         missingId = "tvMineScan";
         break missingId;
       }

       id = R.id.tv_mine_setting;
       android.widget.TextView settingText = rootView.findViewById(id);
       if (settingText == null) {
         missingId = "tvMineSetting";
         break missingId;
       }

       // The cast assumes the layout's root is a LinearLayout; another root type throws
       // ClassCastException after every lookup has passed.
       return new FragmentMineBinding((android.widget.LinearLayout) rootView, btnChange,
           lineMymessage, accountNumberText, nameText, headImage, qrCodeLayout, titleBar,
           aboutText, scanText, settingText);
     }
     // Reached only through a break, so missingId names the first view in lookup order that was
     // not found.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
