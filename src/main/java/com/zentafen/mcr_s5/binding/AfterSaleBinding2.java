/*
 * Gives typed access to the views of the after-sale layout. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up twenty-two child views by resource ID in a fixed
 * order and hands them to the private constructor. If any lookup fails, bind stops and throws an
 * exception naming the first missing view. A finished instance only holds final references into
 * the tree it was bound to, and getRoot returns that tree's top LinearLayout.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.FlowLayout;

public final class AfterSaleBinding2 implements ViewBinding {
   /**
    * The view given to bind, cast to LinearLayout. getRoot returns it, and the child fields below
    * all point at its descendants (or at it, since findViewById also matches the root itself).
    */
   private final LinearLayout rootLayout;

   public final Button commitButton;

   public final Button deliveryButton;

   public final Button factoryButton;

   public final Button levelButton;

   public final Button modelButton;

   public final Button overButton;

   public final Button popButton;

   public final Button saleButton;

   public final Button typeButton;

   public final Button warrantyButton;

   public final Button wxTypeButton;

   public final EditText addressEdit;

   public final EditText jtEdit;

   public final EditText nameEdit;

   public final EditText phoneEdit;

   public final EditText remarkEdit;

   public final EditText vinEdit;

   /**
    * FlowLayout is a project view class. If the view under R.id.flow_layout is some other class,
    * bind fails on the assignment with ClassCastException rather than the missing-view exception.
    */
   public final FlowLayout flowLayout;

   public final LinearLayout uploadGlsLayout;

   public final LinearLayout uploadXszLayout;

   public final TextView nameText;

   public final TextView phoneText;

   /**
    * Arguments are matched by position only. Eleven Buttons and six EditTexts sit side by side, so
    * swapping two of them in the call in bind still compiles but wires the wrong view to a field.
    * Keep the call's order in step with this parameter list.
    */
   private AfterSaleBinding2(LinearLayout rootLayout, Button commitButton, Button deliveryButton,
         Button factoryButton, Button levelButton, Button modelButton, Button overButton,
         Button popButton, Button saleButton, Button typeButton, Button warrantyButton,
         Button wxTypeButton, EditText addressEdit, EditText jtEdit, EditText nameEdit,
         EditText phoneEdit, EditText remarkEdit, EditText vinEdit, FlowLayout flowLayout,
         LinearLayout uploadGlsLayout, LinearLayout uploadXszLayout, TextView nameText,
         TextView phoneText) {
      this.rootLayout=rootLayout;
      this.commitButton=commitButton;
      this.deliveryButton=deliveryButton;
      this.factoryButton=factoryButton;
      this.levelButton=levelButton;
      this.modelButton=modelButton;
      this.overButton=overButton;
      this.popButton=popButton;
      this.saleButton=saleButton;
      this.typeButton=typeButton;
      this.warrantyButton=warrantyButton;
      this.wxTypeButton=wxTypeButton;
      this.addressEdit=addressEdit;
      this.jtEdit=jtEdit;
      this.nameEdit=nameEdit;
      this.phoneEdit=phoneEdit;
      this.remarkEdit=remarkEdit;
      this.vinEdit=vinEdit;
      this.flowLayout=flowLayout;
      this.uploadGlsLayout=uploadGlsLayout;
      this.uploadXszLayout=uploadXszLayout;
      this.nameText=nameText;
      this.phoneText=phoneText;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   /**
    * With no parent, the inflater has no parent layout params to build from. The root's own layout
    * attributes are then not turned into LayoutParams, and the view is not attached anywhere.
    */
   public static AfterSaleBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static AfterSaleBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // The attach flag given to the inflater is always false, so inflate returns the layout's
      // root rather than the parent. A non-null parent still supplies layout params. Attaching is
      // done by hand below.
      View root = inflater.inflate(R.layout.activity_after_sale, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after any addView. If a required view is missing, the exception is thrown with
      // the tree already added to the parent.
      return bind(root);
   }

   /**
    * Works on any tree already built from this layout, not only on one from inflate. rootView must
    * be non-null, because the first findViewById call dereferences it, and it must be a
    * LinearLayout for the final cast.
    */
   public static AfterSaleBinding2 bind(View rootView) {
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id;
      String missingId;
      // Labeled block: each break leaves it with missingId set and falls through to the throw. The
      // only other way out is the return at its end, so the throw runs only after a failed lookup.
      missingId: {
         id = R.id.btn_after_commit;
         // findViewById is generic, so the result is cast to Button here. A match of another view
         // class raises ClassCastException, not the missing-view error.
         Button commitButton = rootView.findViewById(id);
         if (commitButton == null) {
            missingId = "btnAfterCommit";
            break missingId;
         }

         id = R.id.btn_after_delivery;
         Button deliveryButton = rootView.findViewById(id);
         if (deliveryButton == null) {
            missingId = "btnAfterDelivery";
            break missingId;
         }

         id = R.id.btn_after_factory;
         Button factoryButton = rootView.findViewById(id);
         if (factoryButton == null) {
            missingId = "btnAfterFactory";
            break missingId;
         }

         id = R.id.btn_after_level;
         Button levelButton = rootView.findViewById(id);
         if (levelButton == null) {
            missingId = "btnAfterLevel";
            break missingId;
         }

         id = R.id.btn_after_model;
         Button modelButton = rootView.findViewById(id);
         if (modelButton == null) {
            missingId = "btnAfterModel";
            break missingId;
         }

         id = R.id.btn_after_over;
         Button overButton = rootView.findViewById(id);
         if (overButton == null) {
            missingId = "btnAfterOver";
            break missingId;
         }

         id = R.id.btn_after_pop;
         Button popButton = rootView.findViewById(id);
         if (popButton == null) {
            missingId = "btnAfterPop";
            break missingId;
         }

         id = R.id.btn_after_sale;
         Button saleButton = rootView.findViewById(id);
         if (saleButton == null) {
            missingId = "btnAfterSale";
            break missingId;
         }

         id = R.id.btn_after_type;
         Button typeButton = rootView.findViewById(id);
         if (typeButton == null) {
            missingId = "btnAfterType";
            break missingId;
         }

         id = R.id.btn_after_warranty;
         Button warrantyButton = rootView.findViewById(id);
         if (warrantyButton == null) {
            missingId = "btnAfterWarranty";
            break missingId;
         }

         id = R.id.btn_after_wx_type;
         Button wxTypeButton = rootView.findViewById(id);
         if (wxTypeButton == null) {
            missingId = "btnAfterWxType";
            break missingId;
         }

         id = R.id.edt_after_address;
         EditText addressEdit = rootView.findViewById(id);
         if (addressEdit == null) {
            missingId = "edtAfterAddress";
            break missingId;
         }

         id = R.id.edt_after_jt;
         EditText jtEdit = rootView.findViewById(id);
         if (jtEdit == null) {
            missingId = "edtAfterJt";
            break missingId;
         }

         id = R.id.edt_after_name;
         EditText nameEdit = rootView.findViewById(id);
         if (nameEdit == null) {
            missingId = "edtAfterName";
            break missingId;
         }

         id = R.id.edt_after_phone;
         EditText phoneEdit = rootView.findViewById(id);
         if (phoneEdit == null) {
            missingId = "edtAfterPhone";
            break missingId;
         }

         id = R.id.edt_after_remark;
         EditText remarkEdit = rootView.findViewById(id);
         if (remarkEdit == null) {
            missingId = "edtAfterRemark";
            break missingId;
         }

         id = R.id.edt_after_vin;
         EditText vinEdit = rootView.findViewById(id);
         if (vinEdit == null) {
            missingId = "edtAfterVin";
            break missingId;
         }

         id = R.id.flow_layout;
         FlowLayout flowLayout = rootView.findViewById(id);
         if (flowLayout == null) {
            missingId = "flowLayout";
            break missingId;
         }

         id = R.id.ll_upload_gls;
         LinearLayout uploadGlsLayout = rootView.findViewById(id);
         if (uploadGlsLayout == null) {
            missingId = "llUploadGls";
            break missingId;
         }

         id = R.id.ll_upload_xsz;
         LinearLayout uploadXszLayout = rootView.findViewById(id);
         if (uploadXszLayout == null) {
            missingId = "llUploadXsz";
            break missingId;
         }

         id = R.id.tv_name;
         TextView nameText = rootView.findViewById(id);
         if (nameText == null) {
            missingId = "tvName";
            break missingId;
         }

         id = R.id.tv_phone;
         TextView phoneText = rootView.findViewById(id);
         if (phoneText == null) {
            missingId = "tvPhone";
            break missingId;
         }

         // The root cast comes after all lookups, so a root that is not a LinearLayout fails only
         // once every child has been found.
         return new AfterSaleBinding2((LinearLayout) rootView, commitButton, deliveryButton, factoryButton, levelButton, modelButton, overButton, popButton, saleButton, typeButton, warrantyButton, wxTypeButton, addressEdit, jtEdit, nameEdit, phoneEdit, remarkEdit, vinEdit, flowLayout, uploadGlsLayout, uploadXszLayout, nameText, phoneText);
      }
      // Example: if only R.id.btn_after_over is absent, the first five lookups succeed, the sixth
      // breaks, and the message reads "Missing required view with ID: btnAfterOver". The lookups
      // after it are never tried.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
