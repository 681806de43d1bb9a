/*
 * Binds the order-action layout: inflate builds the tree, and bind looks up four required views
 * (search field, add icon, list and refresh wrapper), then builds the binding on the LinearLayout
 * root. The constructor also fetches a toolbar title that is not checked and may be null. A
 * missing required view makes bind throw an exception naming the first one not found.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class OrderActionBinding implements ViewBinding {
   private final LinearLayout rootLayout;

   public final EditText etSearch;

   public final ImageView ivAddAction;

   public final RecyclerView rvOrderAction;

   public final SwipeRefreshLayout srlOrderAction;
   /**
    * Looked up in the constructor with no null check, unlike the other fields. It is null when the
    * tree has no R.id.headtoolbar_title, so callers must check before use.
    */
   public final TextView headtoolbarTitle;

   /**
    * Parameter names differ from field names. The mapping is by position, and the assignments
    * below pair each parameter with its field.
    */
   private OrderActionBinding(LinearLayout rootLayout, EditText searchEdit, ImageView addIcon,
         RecyclerView orderRecyclerView, SwipeRefreshLayout orderRefreshLayout) {
      this.rootLayout=rootLayout;
      this.etSearch=searchEdit;
      this.ivAddAction=addIcon;
      this.rvOrderAction=orderRecyclerView;
      this.srlOrderAction=orderRefreshLayout;
      // Searches the whole tree under rootLayout, including the root. If the view found is not a
      // TextView, the constructor throws ClassCastException.
      this.headtoolbarTitle = rootLayout.findViewById(R.id.headtoolbar_title);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   public static OrderActionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static OrderActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Attach stays false here so the return value is the layout root that bind expects. A true
      // attachToParent with a null parent throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.action_order, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * rootView must be non-null and a LinearLayout. Null fails at the first findViewById; another
    * root type fails at the cast in the return.
    */
   public static OrderActionBinding bind(View rootView) {
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id;
      String missingId;
      missingId: {
         id = R.id.etSearch;
         EditText searchEdit = rootView.findViewById(id);
         if (searchEdit == null) {
            missingId = "etSearch";
            break missingId;
         }

         id = R.id.iv_add_action;
         ImageView addIcon = rootView.findViewById(id);
         if (addIcon == null) {
            missingId = "ivAddAction";
            break missingId;
         }

         id = R.id.rv_order_action;
         RecyclerView orderRecyclerView = rootView.findViewById(id);
         if (orderRecyclerView == null) {
            missingId = "rvOrderAction";
            break missingId;
         }

         id = R.id.srl_order_action;
         SwipeRefreshLayout orderRefreshLayout = rootView.findViewById(id);
         if (orderRefreshLayout == null) {
            missingId = "srlOrderAction";
            break missingId;
         }

         // The cast runs before the constructor, so a wrong root type fails here before the title
         // lookup.
         return new OrderActionBinding((LinearLayout) rootView, searchEdit, addIcon, orderRecyclerView, orderRefreshLayout);
      }
      // Example: if R.id.rv_order_action is absent but the search field and add icon exist, the
      // message is "Missing required view with ID: rvOrderAction".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
