/*
 * Binds the funnel_assignment layout, whose root is a FrameLayout, to nine typed views. inflate
 * inflates the layout without attaching and hands it to bind. bind looks up each view in a fixed
 * order, stops at the first null and throws a NullPointerException naming that id. Otherwise it
 * builds the binding through the private constructor.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class FunnelAssignmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linFunnel;

  @NonNull
  public final TextView customerCountNumber;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout lineAssignment;

  @NonNull
  public final LinearLayout lineAssignmentDetail;

  @NonNull
  public final TextView tvAssignmentAll;

  @NonNull
  public final TextView tvAssignmentClose;

  @NonNull
  public final TextView tvAssignmentReassign;

  /**
   * Typed as a plain View, so bind stores whatever class the layout gives viewBack, without a
   * cast.
   */
  @NonNull
  public final View viewBack;

  private FunnelAssignmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linFunnel,
      @NonNull TextView customerCountNumber, @NonNull DropDownMenu dropDownMenu,
      @NonNull LinearLayout lineAssignment, @NonNull LinearLayout lineAssignmentDetail,
      @NonNull TextView tvAssignmentAll, @NonNull TextView tvAssignmentClose,
      @NonNull TextView tvAssignmentReassign, @NonNull View viewBack) {
    this.rootView = rootView;
    this.linFunnel = linFunnel;
    this.customerCountNumber = customerCountNumber;
    this.dropDownMenu = dropDownMenu;
    this.lineAssignment = lineAssignment;
    this.lineAssignmentDetail = lineAssignmentDetail;
    this.tvAssignmentAll = tvAssignmentAll;
    this.tvAssignmentClose = tvAssignmentClose;
    this.tvAssignmentReassign = tvAssignmentReassign;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunnelAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunnelAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added to it
    // below, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.funnel_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunnelAssignmentBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view, so a missing one can be reported by name.
    String missingId;
    missingId: {
      // The id is spelled LinFunnnel with three n's, and the message uses that spelling; the field
      // is linFunnel.
      missingId = "LinFunnnel";
      LinearLayout linFunnel = (LinearLayout) rootView.findViewById(R.id.LinFunnnel);
      if (linFunnel == null) {
        break missingId;
      }

      // The message and the id use customerCountnumber, while the field capitalizes Number.
      missingId = "customerCountnumber";
      TextView customerCountNumber = (TextView) rootView.findViewById(R.id.customerCountnumber);
      if (customerCountNumber == null) {
        break missingId;
      }

      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = (DropDownMenu) rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      // lineAssignment is bound from the id lineAssigne, and the message reports that id.
      missingId = "lineAssigne";
      LinearLayout lineAssignment = (LinearLayout) rootView.findViewById(R.id.lineAssigne);
      if (lineAssignment == null) {
        break missingId;
      }

      // The id root here fills lineAssignmentDetail; it is a separate lookup from the FrameLayout
      // passed in as rootView.
      missingId = "root";
      LinearLayout lineAssignmentDetail = (LinearLayout) rootView.findViewById(R.id.root);
      if (lineAssignmentDetail == null) {
        break missingId;
      }

      missingId = "tvAssignmentAll";
      TextView tvAssignmentAll = (TextView) rootView.findViewById(R.id.tvAssignmentAll);
      if (tvAssignmentAll == null) {
        break missingId;
      }

      missingId = "tvAssignmentClose";
      TextView tvAssignmentClose = (TextView) rootView.findViewById(R.id.tvAssignmentClose);
      if (tvAssignmentClose == null) {
        break missingId;
      }

      missingId = "tvAssignmentReassign";
      TextView tvAssignmentReassign = (TextView) rootView.findViewById(R.id.tvAssignmentReassign);
      if (tvAssignmentReassign == null) {
        break missingId;
      }

      missingId = "viewBack";
      // No cast is needed because the field is a View, so a found view of any class passes.
      View viewBack = rootView.findViewById(R.id.viewBack);
      if (viewBack == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the layout's top view is
      // another type, even after every lookup has passed.
      return new FunnelAssignmentBinding((FrameLayout) rootView, linFunnel, customerCountNumber,
          dropDownMenu, lineAssignment, lineAssignmentDetail, tvAssignmentAll, tvAssignmentClose,
          tvAssignmentReassign, viewBack);
    }
    // missingId holds the last id tried, which is the one that came back null. For example, if
    // only tvAssignmentClose is absent, the message ends in tvAssignmentClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
