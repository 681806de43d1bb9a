/*
 * Gives typed access to the views of the product_cars_list layout so callers need no id lookups of
 * their own. Both inflate methods build the view tree and pass its root to bind. bind finds each
 * required child by id, wraps the llTitle child in a TopToolbarBinding and hands the results to
 * the private constructor. A binding exists only when every looked-up view was found; otherwise
 * bind throws at the first absent id, and getRoot later returns the same root the binding was
 * built from.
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
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class BrandCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityProductCarsList;

  @NonNull
  public final TextView brandCarNameText;

  @NonNull
  public final RecyclerView brandCarList;

  @NonNull
  public final EditText brandsearchName;

  /**
   * Toolbar binding built from the llTitle child; errors about it name llTitle.
   */
  @NonNull
  public final TopToolbarBinding titleBinding;

  private BrandCarListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityProductCarsList, @NonNull TextView brandCarName,
      @NonNull RecyclerView brandCarlist, @NonNull EditText brandsearchName,
      @NonNull TopToolbarBinding llTitle) {
    this.rootView = rootView;
    this.activityProductCarsList = activityProductCarsList;
    this.brandCarNameText = brandCarName;
    this.brandCarList = brandCarlist;
    this.brandsearchName = brandsearchName;
    this.titleBinding = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. Attaching
    // happens by addView below, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.product_cars_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandCarListBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by name.
    int id;
    String missingId;
    // Lookups go in ascending string order of the id names, so brandCarName is checked before
    // brandCarlist and the first absent id in that order is the one reported.
    missingId: {
      id = R.id.activityProductCarsList;
      LinearLayout activityProductCarsList = rootView.findViewById(id);
      if (activityProductCarsList == null) {
        missingId = "activityProductCarsList";
        break missingId;
      }

      id = R.id.brandCarName;
      TextView brandCarName = rootView.findViewById(id);
      if (brandCarName == null) {
        missingId = "brandCarName";
        break missingId;
      }

      id = R.id.brandCarlist;
      RecyclerView brandCarlist = rootView.findViewById(id);
      if (brandCarlist == null) {
        missingId = "brandCarlist";
        break missingId;
      }

      id = R.id.brandsearchName;
      EditText brandsearchName = rootView.findViewById(id);
      if (brandsearchName == null) {
        missingId = "brandsearchName";
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        missingId = "llTitle";
        break missingId;
      }
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

      // The cast needs the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new BrandCarListBinding((LinearLayout) rootView, activityProductCarsList,
          brandCarName, brandCarlist, brandsearchName, binding_llTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
