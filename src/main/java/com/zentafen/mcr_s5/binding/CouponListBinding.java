/*
 * Wraps the inflated coupon_list layout in an object holding typed references to its coupon list,
 * refresh container, tab group and two of its radio buttons, the right-hand text and layouts, and
 * a trailing view. inflate creates the tree and attaches it only when asked, then hands it to
 * bind. bind looks up all eleven child views by id, in a fixed order, and throws a
 * NullPointerException naming the first one that is absent. Every field is final and set only by
 * the private constructor, so each binding keeps pointing at the views of the tree it was built
 * from.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the root passed to bind.
 */
public final class CouponListBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final android.widget.LinearLayout rootView;

   @androidx.annotation.NonNull
   public final androidx.recyclerview.widget.RecyclerView couponList;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout customerLine;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout customerTitleLayout;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout rightLayout;

   @androidx.annotation.NonNull
   public final android.widget.TextView rightText;

   @androidx.annotation.NonNull
   public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout tabLayout;

   @androidx.annotation.NonNull
   public final android.widget.RadioButton tabRadio0;

   @androidx.annotation.NonNull
   public final android.widget.RadioButton tabRadio2;

   @androidx.annotation.NonNull
   public final android.widget.RadioGroup tabGroup;

   /**
    * Declared as a plain View, so bind accepts a view of any type under the id vSitg.
    */
   @androidx.annotation.NonNull
   public final View bottomView;

   /**
    * The parameter order differs from the field order, and the call in bind must follow the
    * parameter order exactly, because a swap between same-typed LinearLayout or RadioButton
    * arguments still compiles.
    */
   private CouponListBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
       @androidx.annotation.NonNull android.widget.LinearLayout rightLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout customerLine,
       @androidx.annotation.NonNull android.widget.LinearLayout customerTitleLayout,
       @androidx.annotation.NonNull android.widget.LinearLayout tabLayout,
       @androidx.annotation.NonNull android.widget.RadioButton tabRadio0,
       @androidx.annotation.NonNull android.widget.RadioButton tabRadio2,
       @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView couponList,
       @androidx.annotation.NonNull android.widget.RadioGroup tabGroup,
       @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
       @androidx.annotation.NonNull android.widget.TextView rightText,
       @androidx.annotation.NonNull View bottomView) {
     this.rootView = rootView;
     this.rightLayout = rightLayout;
     this.customerLine = customerLine;
     this.customerTitleLayout = customerTitleLayout;
     this.tabLayout = tabLayout;
     this.tabRadio0 = tabRadio0;
     this.tabRadio2 = tabRadio2;
     this.couponList = couponList;
     this.tabGroup = tabGroup;
     this.refreshLayout = refreshLayout;
     this.rightText = rightText;
     this.bottomView = bottomView;
   }

   @androidx.annotation.NonNull
   @Override
   public android.widget.LinearLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static CouponListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
       @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
     // Inflating against parent without attaching gives the root layout params suited to that
     // parent; attachment is a separate step so bind always receives the layout's own root.
     android.view.View root = inflater.inflate(R.layout.coupon_list, parent, false);
     // A true attachToParent needs a non-null parent, since addView is called on it without a
     // check.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static CouponListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
     // With a null parent, the root gets no parent-derived layout params and is never attached;
     // the caller places it, for example through setContentView.
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static CouponListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
     // Each lookup that fails names its view in the exception.
     int id;
     String missingId;
     // Each failed lookup sets missingId and breaks out of this block, skipping the return;
     // lookups after the first missing one are never tried.
     missingId: {
       id = R.id.LinRight;
       android.widget.LinearLayout rightLayout = rootView.findViewById(id);
       if (rightLayout == null) {
         // The reported name follows the id as written when it has no underscores, as here;
         // underscored ids such as customer_line_back are reported camel-cased, as
         // customerLineBack.
         missingId = "LinRight";
         break missingId;
       }

       id = R.id.customer_line_back;
       android.widget.LinearLayout customerLine = rootView.findViewById(id);
       if (customerLine == null) {
         missingId = "customerLineBack";
         break missingId;
       }

       id = R.id.customer_title;
       android.widget.LinearLayout customerTitleLayout = rootView.findViewById(id);
       if (customerTitleLayout == null) {
         missingId = "customerTitle";
         break missingId;
       }

       id = R.id.ll_tab;
       android.widget.LinearLayout tabLayout = rootView.findViewById(id);
       if (tabLayout == null) {
         missingId = "llTab";
         break missingId;
       }

       // The two radio buttons are looked up directly from the root, not through tabGroup, so bind
       // does not check that they are children of that group.
       id = R.id.rb_tab_0;
       android.widget.RadioButton tabRadio0 = rootView.findViewById(id);
       if (tabRadio0 == null) {
         missingId = "rbTab0";
         break missingId;
       }

       id = R.id.rb_tab_2;
       android.widget.RadioButton tabRadio2 = rootView.findViewById(id);
       if (tabRadio2 == null) {
         missingId = "rbTab2";
         break missingId;
       }

       id = R.id.rcvCoupon;
       androidx.recyclerview.widget.RecyclerView couponList = rootView.findViewById(id);
       if (couponList == null) {
         missingId = "rcvCoupon";
         break missingId;
       }

       id = R.id.rg_tab;
       android.widget.RadioGroup tabGroup = rootView.findViewById(id);
       if (tabGroup == null) {
         missingId = "rgTab";
         break missingId;
       }

       // The refresh container is looked up like any other child; findViewById searches the whole
       // tree beneath rootView, so nesting depth does not matter.
       id = R.id.srl_coupon;
       androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
       if (refreshLayout == null) {
         missingId = "srlCoupon";
         break missingId;
       }

       id = R.id.tv_right_txt;
       android.widget.TextView rightText = rootView.findViewById(id);
       if (rightText == null) {
         missingId = "tvRightTxt";
         break missingId;
       }

       id = R.id.vSitg;
       View bottomView = rootView.findViewById(id);
       if (bottomView == null) {
         missingId = "vSitg";
         break missingId;
       }

       // The cast assumes the layout's root is a LinearLayout; any other root type throws
       // ClassCastException rather than the missing-view error.
       return new CouponListBinding((android.widget.LinearLayout) rootView, rightLayout, customerLine,
           customerTitleLayout, tabLayout, tabRadio0, tabRadio2, couponList, tabGroup,
           refreshLayout, rightText, bottomView);
     }
     // Throwing here, instead of returning null, means callers that obtain a binding can treat
     // every field as non-null.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
