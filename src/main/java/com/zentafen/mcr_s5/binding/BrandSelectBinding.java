/*
 * Gives typed access to the brand_select layout: a hint text, a brand list, a search box, a side
 * bar and a pull-to-refresh container. inflate inflates the layout and hands the root to bind.
 * bind looks up all six children in sequence and throws on the first one it cannot find, so an
 * instance always carries non-null views.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.SideBar;

public final class BrandSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView brandList;

  public final TextView dialogText;

  /**
   * The child with id root, distinct from the LinearLayout that getRoot returns.
   */
  public final LinearLayout content;

  public final EditText searchInput;

  public final SideBar sideBar;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Arguments arrive in bind's lookup order, which differs from the order the fields are declared
   * in.
   */
  private BrandSelectBinding(LinearLayout rootView, TextView dialogText,
      RecyclerView brandList, LinearLayout content, EditText searchInput, SideBar sideBar,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.brandList = brandList;
    this.content = content;
    this.searchInput = searchInput;
    this.sideBar = sideBar;
    this.swipeRefresh = swipeRefresh;
  }

  public static BrandSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrandSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView is called
    // by hand, so parent must then be non-null.
    View view = inflater.inflate(R.layout.brand_select, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Checks dialog_text, brand_list, root, search_input, side_bar and swipeRefresh in that order.
   * The exception message ends with the string chosen in the failing branch rather than the
   * resource name. For example, a missing search_input yields "Missing required view with ID:
   * searchInput", and a missing side_bar yields "...sidebar".
   */
  public static BrandSelectBinding bind(View rootView) {
    String missingId;
    TextView dialogText = rootView.findViewById(R.id.dialog_text);
    if (dialogText != null) {
      RecyclerView brandList = rootView.findViewById(R.id.brand_list);
      if (brandList != null) {
        LinearLayout content = rootView.findViewById(R.id.root);
        if (content != null) {
          EditText searchInput = rootView.findViewById(R.id.search_input);
          if (searchInput != null) {
            SideBar sideBar = (SideBar)rootView.findViewById(R.id.side_bar);
            if (sideBar != null) {
              SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefresh);
              // The cast assumes the root view is a LinearLayout. A different root type fails with
              // a ClassCastException.
              if (swipeRefresh != null)
                return new BrandSelectBinding((LinearLayout)rootView, dialogText, brandList, content, searchInput, sideBar, swipeRefresh);
              missingId = "swipeRefresh";
            } else {
              missingId = "sidebar";
            }
          } else {
            missingId = "searchInput";
          }
        } else {
          missingId = "root";
        }
      } else {
        missingId = "lvBrandSelect";
      }
    } else {
      missingId = "dialog";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
