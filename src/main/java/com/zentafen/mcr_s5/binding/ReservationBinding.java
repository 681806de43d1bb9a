/*
 * Binds the reservation layout: inflate builds the tree and bind looks up eighteen views in a
 * fixed order. These are five buttons, three input fields, one container, eight text labels and
 * one back view, and they go into the private constructor with the FrameLayout root. Lookup stops
 * at the first view not found, and bind throws an exception naming it. The finished binding holds
 * only final references, so one instance always refers to the tree it was bound to.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ReservationBinding implements ViewBinding {
   /**
    * The FrameLayout given to bind and returned by getRoot. The child fields refer to views inside
    * it.
    */
   private final FrameLayout rootBinding;

   public final Button commitButton;

   public final Button nameButton;

   public final Button reservationTypeButton;

   public final Button salesButton;

   public final Button sexButton;

   public final EditText memoEdit;

   public final EditText phoneEdit;

   public final EditText wechatEdit;

   /**
    * A LinearLayout found by R.id.reservationAlllinearlayout. It is distinct from the FrameLayout
    * root, because that root cannot pass the LinearLayout assignment.
    */
   public final LinearLayout allLayout;

   public final TextView nameText;

   public final TextView phoneText;

   public final TextView remarkText;

   public final TextView salesText;

   public final TextView timeText;

   public final TextView wechatText;

   public final TextView yyMbText;

   public final TextView yyTypeText;

   /**
    * Held as a plain View, so any view class under R.id.viewBack is accepted. R.id values are
    * app-wide, but the lookup only searches this tree.
    */
   public final View backView;

   /**
    * Nineteen positional parameters, eight of them TextViews in a row. The call in bind must keep
    * this exact order, because a swap among same-typed arguments still compiles.
    */
   private ReservationBinding(FrameLayout rootBinding, Button commitButton, Button nameButton,
         Button reservationTypeButton, Button salesButton, Button sexButton, EditText memoEdit,
         EditText phoneEdit, EditText wechatEdit, LinearLayout allLayout, TextView nameText,
         TextView phoneText, TextView remarkText, TextView salesText, TextView timeText,
         TextView wechatText, TextView yyMbText, TextView yyTypeText, View backView) {
      this.rootBinding=rootBinding;
      this.commitButton=commitButton;
      this.nameButton=nameButton;
      this.reservationTypeButton=reservationTypeButton;
      this.salesButton=salesButton;
      this.sexButton=sexButton;
      this.memoEdit=memoEdit;
      this.phoneEdit=phoneEdit;
      this.wechatEdit=wechatEdit;
      this.allLayout=allLayout;
      this.nameText=nameText;
      this.phoneText=phoneText;
      this.remarkText=remarkText;
      this.salesText=salesText;
      this.timeText=timeText;
      this.wechatText=wechatText;
      this.yyMbText=yyMbText;
      this.yyTypeText=yyTypeText;
      this.backView=backView;
   }

   @Override
   public FrameLayout getRoot() {
      // Narrows ViewBinding.getRoot to FrameLayout.
      return this.rootBinding;
   }

   public static ReservationBinding inflate(LayoutInflater inflater) {
      // No parent, so the root's layout attributes are not converted into LayoutParams and the
      // view is left unattached.
      return inflate(inflater, null, false);
   }

   public static ReservationBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Attach is always false here so inflate returns the layout root itself. The parent is added
      // to by hand below and must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.activity_reservation, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * rootView must be non-null, for the first findViewById, and a FrameLayout, for the cast in the
    * return. A matched view of the wrong class raises ClassCastException at its typed assignment.
    */
   public static ReservationBinding bind(View rootView) {
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id;
      String missingId;
      missingId: {
         // Buttons are looked up first. Their order here decides which name is reported when
         // several views are missing.
         id = R.id.btnCommit;
         Button commitButton = rootView.findViewById(id);
         if (commitButton == null) {
            missingId = "btnCommit";
            break missingId;
         }

         id = R.id.btnName;
         Button nameButton = rootView.findViewById(id);
         if (nameButton == null) {
            missingId = "btnName";
            break missingId;
         }

         id = R.id.btnReservationType;
         Button reservationTypeButton = rootView.findViewById(id);
         if (reservationTypeButton == null) {
            missingId = "btnReservationType";
            break missingId;
         }

         id = R.id.btnSales;
         Button salesButton = rootView.findViewById(id);
         if (salesButton == null) {
            missingId = "btnSales";
            break missingId;
         }

         id = R.id.btnSex;
         Button sexButton = rootView.findViewById(id);
         if (sexButton == null) {
            missingId = "btnSex";
            break missingId;
         }

         // EditText lookups. If the ID matches a plain TextView instead of an EditText, the
         // assignment throws ClassCastException.
         id = R.id.etMemo;
         EditText memoEdit = rootView.findViewById(id);
         if (memoEdit == null) {
            missingId = "etMemo";
            break missingId;
         }

         id = R.id.etPhone;
         EditText phoneEdit = rootView.findViewById(id);
         if (phoneEdit == null) {
            missingId = "etPhone";
            break missingId;
         }

         id = R.id.etWechat;
         EditText wechatEdit = rootView.findViewById(id);
         if (wechatEdit == null) {
            missingId = "etWechat";
            break missingId;
         }

         id = R.id.reservationAlllinearlayout;
         LinearLayout allLayout = rootView.findViewById(id);
         if (allLayout == null) {
            missingId = "reservationAlllinearlayout";
            break missingId;
         }

         // Eight TextView lookups follow. Any of them breaks out on null just like the earlier
         // ones.
         id = R.id.tvName;
         TextView nameText = rootView.findViewById(id);
         if (nameText == null) {
            missingId = "tvName";
            break missingId;
         }

         id = R.id.tvPhone;
         TextView phoneText = rootView.findViewById(id);
         if (phoneText == null) {
            missingId = "tvPhone";
            break missingId;
         }

         id = R.id.tvRemark;
         TextView remarkText = rootView.findViewById(id);
         if (remarkText == null) {
            missingId = "tvRemark";
            break missingId;
         }

         id = R.id.tvSales;
         TextView salesText = rootView.findViewById(id);
         if (salesText == null) {
            missingId = "tvSales";
            break missingId;
         }

         id = R.id.tvTime;
         TextView timeText = rootView.findViewById(id);
         if (timeText == null) {
            missingId = "tvTime";
            break missingId;
         }

         id = R.id.tvWechat;
         TextView wechatText = rootView.findViewById(id);
         if (wechatText == null) {
            missingId = "tvWechat";
            break missingId;
         }

         id = R.id.tvYyMb;
         TextView yyMbText = rootView.findViewById(id);
         if (yyMbText == null) {
            missingId = "tvYyMb";
            break missingId;
         }

         id = R.id.tvYyType;
         TextView yyTypeText = rootView.findViewById(id);
         if (yyTypeText == null) {
            missingId = "tvYyType";
            break missingId;
         }

         id = R.id.viewBack;
         View backView = rootView.findViewById(id);
         if (backView == null) {
            missingId = "viewBack";
            break missingId;
         }

         // Reached only after all eighteen lookups are non-null. The root cast can still throw
         // ClassCastException.
         return new ReservationBinding((FrameLayout) rootView, commitButton, nameButton, reservationTypeButton, salesButton, sexButton, memoEdit, phoneEdit, wechatEdit, allLayout, nameText, phoneText, remarkText, salesText, timeText, wechatText, yyMbText, yyTypeText, backView);
      }
      // Example: a tree missing R.id.tvTime and R.id.viewBack throws "Missing required view with
      // ID: tvTime", because that lookup comes earlier.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
