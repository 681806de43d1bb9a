/*
 * Binds the order-details layout, with a nested binding for its title bar. inflate builds the tree
 * and passes it to bind, which looks up fourteen views in order; for the title view it calls
 * TopBarBinding.bind instead of storing the view. The private constructor receives them in an
 * order that differs from the field declarations. Any missing view ends bind with an exception
 * naming the first one not found.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class OrderDetailsBinding implements ViewBinding {
   private final LinearLayout rootLayout;

   public final ImageView cardIcon;

   public final ImageView customerHeadView;

   public final LinearLayout detailsLayout;

   public final ImageView editIcon;

   /**
    * Typed TextView although its neighbours under iv_ IDs are ImageViews, so
    * R.id.iv_order_details_name must resolve to a TextView or bind throws ClassCastException.
    */
   public final TextView nameIcon;

   public final ImageView navigationIcon;

   public final ImageView phoneIcon;

   public final ImageView sexIcon;

   public final ImageView smsIcon;

   public final ImageView wxIcon;

   public final TextView createTimeText;

   public final TextView detailsText;

   public final TextView expectedTimeText;

   /**
    * A nested binding object rather than a view. Its views are whatever TopBarBinding.bind
    * collects under the title view.
    */
   public final TopBarBinding titleBinding;

   public final TextView statusText;

   /**
    * Parameter order here differs from field declaration order: detailsLayout and titleBinding
    * follow wxIcon. bind passes arguments in this order. With seven ImageView parameters, a swap
    * still compiles but misassigns fields.
    */
   private OrderDetailsBinding(LinearLayout rootLayout, ImageView cardIcon, ImageView editIcon, TextView nameIcon, ImageView navigationIcon, ImageView phoneIcon, ImageView sexIcon, ImageView smsIcon, ImageView wxIcon, LinearLayout detailsLayout, TopBarBinding titleBinding, ImageView customerHeadView, TextView createTimeText, TextView expectedTimeText, TextView statusText, TextView detailsText) {
      this.rootLayout=rootLayout;
      this.cardIcon=cardIcon;
      this.editIcon=editIcon;
      this.nameIcon=nameIcon;
      this.navigationIcon=navigationIcon;
      this.phoneIcon=phoneIcon;
      this.sexIcon=sexIcon;
      this.smsIcon=smsIcon;
      this.wxIcon=wxIcon;
      this.detailsLayout=detailsLayout;
      this.titleBinding=titleBinding;
      this.customerHeadView=customerHeadView;
      this.createTimeText=createTimeText;
      this.expectedTimeText=expectedTimeText;
      this.statusText=statusText;
      this.detailsText=detailsText;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   public static OrderDetailsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static OrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // The attach flag is always false, and adding to parent is done after inflating. If
      // attachToParent is true, parent must be non-null or addView throws NullPointerException.
      View root = inflater.inflate(R.layout.activity_order_details, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * rootView must be non-null, for the first findViewById, and a LinearLayout, for the cast in
    * the return.
    */
   public static OrderDetailsBinding bind(View rootView) {
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id;
      String missingId;
      missingId: {
         id = R.id.iv_order_details_card;
         ImageView cardIcon = rootView.findViewById(id);
         if (cardIcon == null) {
            missingId = "ivOrderDetailsCard";
            break missingId;
         }

         id = R.id.iv_order_details_edit;
         ImageView editIcon = rootView.findViewById(id);
         if (editIcon == null) {
            missingId = "ivOrderDetailsEdit";
            break missingId;
         }

         id = R.id.iv_order_details_name;
         TextView nameIcon = rootView.findViewById(id);
         if (nameIcon == null) {
            missingId = "ivOrderDetailsName";
            break missingId;
         }

         id = R.id.iv_order_details_navigation;
         ImageView navigationIcon = rootView.findViewById(id);
         if (navigationIcon == null) {
            missingId = "ivOrderDetailsNavigation";
            break missingId;
         }

         id = R.id.iv_order_details_phone;
         ImageView phoneIcon = rootView.findViewById(id);
         if (phoneIcon == null) {
            missingId = "ivOrderDetailsPhone";
            break missingId;
         }

         id = R.id.iv_order_details_sex;
         ImageView sexIcon = rootView.findViewById(id);
         if (sexIcon == null) {
            missingId = "ivOrderDetailsSex";
            break missingId;
         }

         id = R.id.iv_order_details_sms;
         ImageView smsIcon = rootView.findViewById(id);
         if (smsIcon == null) {
            missingId = "ivOrderDetailsSms";
            break missingId;
         }

         id = R.id.iv_order_details_wx;
         ImageView wxIcon = rootView.findViewById(id);
         if (wxIcon == null) {
            missingId = "ivOrderDetailsWx";
            break missingId;
         }

         id = R.id.ll_order_details_root;
         // Because findViewById matches rootView itself, this may be the root when the top view
         // carries R.id.ll_order_details_root. Otherwise it is a descendant.
         LinearLayout detailsLayout = rootView.findViewById(id);
         if (detailsLayout == null) {
            missingId = "llOrderDetailsRoot";
            break missingId;
         }

         id = R.id.ll_title;
         // Kept as a plain View because it is only handed to TopBarBinding.bind. Checking it here
         // means a null title view never reaches that call and is reported as llTitle.
         View titleView = rootView.findViewById(id);
         if (titleView == null) {
            missingId = "llTitle";
            break missingId;
         }

         // The title is bound as a nested binding, so any view TopBarBinding needs must exist under
         // this title view.
         TopBarBinding titleBinding = TopBarBinding.bind(titleView);

         // Lookups resume after the nested bind. Any exception thrown inside TopBarBinding.bind
         // ends this method before the remaining IDs are checked.
         id = R.id.sdv_customer_details_head;
         ImageView customerHeadView = rootView.findViewById(id);
         if (customerHeadView == null) {
            missingId = "sdvCustomerDetailsHead";
            break missingId;
         }

         id = R.id.tv_order_details_create_time;
         TextView createTimeText = rootView.findViewById(id);
         if (createTimeText == null) {
            missingId = "tvOrderDetailsCreateTime";
            break missingId;
         }

         id = R.id.tv_order_details_expected_time;
         TextView expectedTimeText = rootView.findViewById(id);
         if (expectedTimeText == null) {
            missingId = "tvOrderDetailsExpectedTime";
            break missingId;
         }

         id = R.id.tv_order_details_status;
         TextView statusText = rootView.findViewById(id);
         if (statusText == null) {
            missingId = "tvOrderDetailsStatus";
            break missingId;
         }

         id = R.id.tv_order_details_txt;
         TextView detailsText = rootView.findViewById(id);
         if (detailsText == null) {
            missingId = "tvOrderDetailsTxt";
            break missingId;
         }

         // The root is cast only after all lookups and the nested bind succeed.
         return new OrderDetailsBinding((LinearLayout) rootView, cardIcon, editIcon, nameIcon, navigationIcon, phoneIcon, sexIcon, smsIcon, wxIcon, detailsLayout, titleBinding, customerHeadView, createTimeText, expectedTimeText, statusText, detailsText);
      }
      // Example: if R.id.ll_title is missing, the message is "Missing required view with ID:
      // llTitle", and the five lookups after it are skipped.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
