/*
 * Gives typed access to the views of the funnel_filter layout. The inflate methods create the tree
 * and pass it to bind, which finds five required children by id and stores them, with the root, in
 * a new binding. The first id that finds no view makes bind throw instead.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenuNoScreen;

public final class FunnelFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinFunnnel;

  @NonNull
  public final TextView customerCountnumber;

  /**
   * Typed as DropDownMenuNoScreen, so the layout must place that class or a subclass under the
   * dropDownMenu id.
   */
  @NonNull
  public final DropDownMenuNoScreen dropDownMenu;

  @NonNull
  public final LinearLayout lineAll;

  @NonNull
  public final RelativeLayout lineModuleGeneral;

  private FunnelFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinFunnnel,
      @NonNull TextView customerCountnumber, @NonNull DropDownMenuNoScreen dropDownMenu,
      @NonNull LinearLayout lineAll, @NonNull RelativeLayout lineModuleGeneral) {
    this.rootView = rootView;
    this.LinFunnnel = LinFunnnel;
    this.customerCountnumber = customerCountnumber;
    this.dropDownMenu = dropDownMenu;
    this.lineAll = lineAll;
    this.lineModuleGeneral = lineModuleGeneral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunnelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunnelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the layout's own root, and a given parent only supplies
    // layout params. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.funnel_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunnelFilterBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by name.
    int id;
    String missingId;
    // Ids are checked in ascending string order, where uppercase sorts first. LinFunnnel is
    // therefore checked before customerCountnumber and is the one reported when both are absent.
    missingId: {
      id = R.id.LinFunnnel;
      LinearLayout LinFunnnel = rootView.findViewById(id);
      if (LinFunnnel == null) {
        missingId = "LinFunnnel";
        break missingId;
      }

      id = R.id.customerCountnumber;
      TextView customerCountnumber = rootView.findViewById(id);
      if (customerCountnumber == null) {
        missingId = "customerCountnumber";
        break missingId;
      }

      id = R.id.dropDownMenu;
      // The findViewById result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException rather than the missing-view message.
      DropDownMenuNoScreen dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        missingId = "dropDownMenu";
        break missingId;
      }

      id = R.id.lineAll;
      LinearLayout lineAll = rootView.findViewById(id);
      if (lineAll == null) {
        missingId = "lineAll";
        break missingId;
      }

      id = R.id.lineModuleGeneral;
      RelativeLayout lineModuleGeneral = rootView.findViewById(id);
      if (lineModuleGeneral == null) {
        missingId = "lineModuleGeneral";
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws ClassCastException.
      return new FunnelFilterBinding((LinearLayout) rootView, LinFunnnel, customerCountnumber,
          dropDownMenu, lineAll, lineModuleGeneral);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
