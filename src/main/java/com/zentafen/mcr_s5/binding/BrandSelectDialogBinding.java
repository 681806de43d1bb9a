/*
 * Binds the brand_select_dialog layout to typed fields. inflate passes the inflated tree to bind,
 * which checks six required views in a fixed order and throws on the first one that is missing.
 * Only then does the constructor add the toolbar title, by a lookup it does not check. Every field
 * marked @NonNull is present whenever construction succeeds.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.SideBar;

public final class BrandSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final RecyclerView lvBrandSelect;

  @NonNull
  public final LinearLayout brandContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Unlike the other fields, this one is found in the constructor and is never checked, so it is
   * null when the layout has no headtoolbar_title view.
   */
  public final TextView headtoolbarTitle;

  private BrandSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialog,
      @NonNull RecyclerView lvBrandSelect, @NonNull LinearLayout brandContainer,
      @NonNull EditText searchInput, @NonNull SideBar sideBar,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.lvBrandSelect = lvBrandSelect;
    this.brandContainer = brandContainer;
    this.searchInput = searchInput;
    this.sidebar = sideBar;
    this.swipeRefresh = swipeRefresh;
    // This runs after the checked fields are set; findViewById returns null here rather than
    // throwing if the id is absent.
    this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: the parent only supplies layout params, and addView runs
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.brand_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view, so a missing one can be reported by name.
    String missingId;
    missingId: {
      missingId = "dialog";
      TextView dialog = (TextView) rootView.findViewById(R.id.dialog);
      if (dialog == null) {
        break missingId;
      }

      missingId = "lvBrandSelect";
      RecyclerView lvBrandSelect = (RecyclerView) rootView.findViewById(R.id.lvBrandSelect);
      if (lvBrandSelect == null) {
        break missingId;
      }

      // The field brandContainer comes from the id root, so the error message names root rather
      // than the field.
      missingId = "root";
      LinearLayout brandContainer = (LinearLayout) rootView.findViewById(R.id.root);
      if (brandContainer == null) {
        break missingId;
      }

      missingId = "searchInput";
      EditText searchInput = (EditText) rootView.findViewById(R.id.searchInput);
      if (searchInput == null) {
        break missingId;
      }

      // The reported name is the id sidebar, as is the field name.
      missingId = "sidebar";
      SideBar sideBar = (SideBar) rootView.findViewById(R.id.sidebar);
      if (sideBar == null) {
        break missingId;
      }

      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh =
          (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout here, so a layout whose top view is another type
      // fails with ClassCastException after every lookup has passed.
      return new BrandSelectDialogBinding((LinearLayout) rootView, dialog, lvBrandSelect,
          brandContainer, searchInput, sideBar, swipeRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
