/*
 * Binds the clue_order_shop layout, whose root is a LinearLayout, to a name field, a clue
 * container and a list. inflate produces the root and bind checks the three children in order
 * before building the object. A missing child aborts with a NullPointerException that carries its
 * name.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ClueOrderShopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText shopNameEdit;

  public final LinearLayout rvClue;

  public final RecyclerView rvOrderShopList;

  private ClueOrderShopBinding(LinearLayout rootView, EditText metOrderShopName,
      LinearLayout rvClue, RecyclerView rvOrderShopList) {
    this.rootView = rootView;
    // The constructor parameter is named metOrderShopName but is stored as shopNameEdit. Both
    // refer to the view with ID metOrderShopName.
    this.shopNameEdit = metOrderShopName;
    this.rvClue = rvClue;
    this.rvOrderShopList = rvOrderShopList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ClueOrderShopBinding inflate(LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ClueOrderShopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root itself. A true flag with a
    // null parent fails at addView.
    View view = inflater.inflate(R.layout.clue_order_shop, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ClueOrderShopBinding bind(View rootView) {
    // Each lookup records its view name so a missing view can be reported below.
    int id;
    String missingId;
    missingId: {
      id = R.id.metOrderShopName;
      missingId = "metOrderShopName";
      EditText metOrderShopName = rootView.findViewById(id);
      if (metOrderShopName == null) {
        break missingId;
      }

      id = R.id.rvClue;
      missingId = "rvClue";
      // Despite its prefix, rvClue is looked up as a LinearLayout. If the ID named a RecyclerView
      // here, the assignment would throw ClassCastException instead of taking the null check.
      LinearLayout rvClue = rootView.findViewById(id);
      if (rvClue == null) {
        break missingId;
      }

      id = R.id.rvOrderShopList;
      missingId = "rvOrderShopList";
      RecyclerView rvOrderShopList = rootView.findViewById(id);
      if (rvOrderShopList == null) {
        break missingId;
      }

      return new ClueOrderShopBinding((LinearLayout) rootView, metOrderShopName, rvClue,
          rvOrderShopList);
    }
    // For a layout without metOrderShopName, no further lookup runs and the message ends in
    // "metOrderShopName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
