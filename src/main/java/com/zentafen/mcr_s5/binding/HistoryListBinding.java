/*
 * Wraps the history_list layout and exposes its LinearLayout root plus the RecyclerView with ID
 * rvHistory. Both inflate overloads lead into bind, which throws a NullPointerException naming
 * rvHistory if that view is absent.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HistoryListBinding implements ViewBinding {
   @NonNull
   public final RecyclerView historyList;

   @NonNull
   private final LinearLayout rootView;

   private HistoryListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView historyList) {
      this.rootView = rootView;
      this.historyList = historyList;
   }

   @NonNull
   public static HistoryListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static HistoryListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the returned view as the layout root; attaching is manual and needs a non-null
      // parent when requested.
      View root = inflater.inflate(R.layout.history_list, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static HistoryListBinding bind(@NonNull View rootView) {
      // This is the only lookup, so one miss means the message "Missing required view with ID:
      // rvHistory".
      RecyclerView historyList = (RecyclerView)rootView.findViewById(R.id.rvHistory);
      if(historyList == null) {
         String missingId = "rvHistory";
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The root must be a LinearLayout for this cast to succeed.
         return new HistoryListBinding((LinearLayout)rootView, historyList);
      }
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
