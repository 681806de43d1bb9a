/*
 * Binds the funnel4 layout into typed fields: a LinearLayout root holding a count TextView, a
 * DropDownMenuNoScreen, two LinearLayouts, a RelativeLayout and a toolbar. inflate builds the root
 * and hands it to bind. bind checks each id in turn and throws naming the first missing one;
 * otherwise it creates the binding through the private constructor.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.mcr_s5.custom.DropDownMenuNoScreen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FunnelBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinFunnnel;

  @NonNull
  public final TextView customerCountnumber;

  @NonNull
  public final DropDownMenuNoScreen dropDownMenu;

  @NonNull
  public final LinearLayout lineAll;

  @NonNull
  public final RelativeLayout lineModuleGeneral;

  /**
   * The toolbar found under the llTitle id, kept as its own binding, so its views are reached
   * through this field.
   */
  @NonNull
  public final TopToolbarBinding title;

  private FunnelBinding4(@NonNull LinearLayout rootView, @NonNull LinearLayout LinFunnnel,
      @NonNull TextView customerCountnumber, @NonNull DropDownMenuNoScreen dropDownMenu,
      @NonNull LinearLayout lineAll, @NonNull RelativeLayout lineModuleGeneral,
      @NonNull TopToolbarBinding llTitle) {
    this.rootView = rootView;
    this.LinFunnnel = LinFunnnel;
    this.customerCountnumber = customerCountnumber;
    this.dropDownMenu = dropDownMenu;
    this.lineAll = lineAll;
    this.lineModuleGeneral = lineModuleGeneral;
    this.title = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunnelBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunnelBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.funnel4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunnelBinding4 bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its id name first, so a break leaves missingId naming the absent view.
    missingId: {
      missingId = "LinFunnnel";
      LinearLayout LinFunnnel = rootView.findViewById(R.id.LinFunnnel);
      if (LinFunnnel == null) {
        break missingId;
      }

      missingId = "customerCountnumber";
      TextView customerCountnumber = rootView.findViewById(R.id.customerCountnumber);
      if (customerCountnumber == null) {
        break missingId;
      }

      missingId = "dropDownMenu";
      DropDownMenuNoScreen dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "lineAll";
      LinearLayout lineAll = rootView.findViewById(R.id.lineAll);
      if (lineAll == null) {
        break missingId;
      }

      missingId = "lineModuleGeneral";
      RelativeLayout lineModuleGeneral = rootView.findViewById(R.id.lineModuleGeneral);
      if (lineModuleGeneral == null) {
        break missingId;
      }

      missingId = "llTitle";
      View llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its binding before construction and stored as title.
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

      // The root is cast to LinearLayout here, after all lookups. A root of another type fails
      // with ClassCastException rather than with the missing-view error.
      return new FunnelBinding4((LinearLayout) rootView, LinFunnnel, customerCountnumber,
          dropDownMenu, lineAll, lineModuleGeneral, binding_llTitle);
    }
    // For example, a layout without dropDownMenu stops at that lookup and throws "Missing required
    // view with ID: dropDownMenu".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
