/*
 * Binds the history layout into typed fields: a LinearLayout root, a RecyclerView, a
 * SwipeRefreshLayout and a nested toolbar binding. inflate builds R.layout.history and passes it
 * to bind. bind checks each child by ID and throws NullPointerException at the first one missing.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class HistoryBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final RecyclerView historyList;
   public final SwipeRefreshLayout swipeRefresh;
   /**
    * Not a view but a nested binding, built by passing the view with ID llTitle to
    * TopToolbarBinding.bind.
    */
   public final TopToolbarBinding title;
   private HistoryBinding(LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TopToolbarBinding topToolbarBinding) {
      this.rootView = linearLayout;
      this.historyList = recyclerView;
      this.swipeRefresh = swipeRefreshLayout;
      this.title = topToolbarBinding;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static HistoryBinding inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   /**
    * viewGroup supplies layout parameters without attaching; it must be non-null when z is true,
    * because addView is then called on it.
    */
   public static HistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      View v = layoutInflater.inflate(R.layout.history, viewGroup, false);
      if (z) {
         viewGroup.addView(v);
      }

      return bind(v);
   }

   public static HistoryBinding bind(View v) {
      String missingId;
      RecyclerView recyclerView = (RecyclerView)v.findViewById(R.id.recycler_view_2);
      if (recyclerView != null) {
         SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipe_refresh_layout);
         if (swipeRefreshLayout != null) {
            // Fetched as a plain View because TopToolbarBinding.bind takes the view itself; only
            // the root v is cast to LinearLayout.
            View linLayout = v.findViewById(R.id.llTitle);
            if (linLayout != null) {
               return new HistoryBinding((LinearLayout)v, recyclerView, swipeRefreshLayout, TopToolbarBinding.bind(linLayout));
            }

            missingId = "llTitle";
         } else {
            // This text reports the missing swipe_refresh_layout lookup as historySw, and the next
            // branch reports recycler_view_2 as historyContent, so neither matches its field or
            // resource name.
            missingId = "historySw";
         }
      } else {
         missingId = "historyContent";
      }

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
