/*
 * Holds typed references to the child views of the assignment_menu layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind finds each required child
 * under the given root by resource id and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it passes every found view to the private
 * constructor. The fields are final and set once there, so an instance holds the full set of views
 * that existed when bind ran.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class AssignmentMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was handed to bind, cast to FrameLayout, so the
   * layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout lineAssigne;

  @NonNull
  public final LinearLayout lineModuleGeneral;

  @NonNull
  public final LinearLayout lineModuleGeneralFunnel;

  @NonNull
  public final RelativeLayout rlGeneralNumberCount;

  @NonNull
  public final TextView tvAssignmentAll;

  @NonNull
  public final TextView tvAssignmentClose;

  @NonNull
  public final TextView tvAssignmentReassign;

  @NonNull
  public final TextView tvModuleGeneralNumber;

  @NonNull
  public final TextView tvModuleGeneralNumber2;

  @NonNull
  public final TextView tvModuleGeneralNumber3;

  @NonNull
  public final TextView tvModuleGeneralNumber4;

  @NonNull
  public final TextView tvModuleGeneralNumber5;

  @NonNull
  public final View viewBack;

  /**
   * Only bind calls this, passing views by position in this parameter order. Several parameters
   * share the type TextView or LinearLayout, so swapping two arguments still compiles but wires a
   * field to the wrong view.
   */
  private AssignmentMenuBinding(@NonNull FrameLayout rootView, @NonNull DropDownMenu dropDownMenu,
      @NonNull LinearLayout lineAssigne, @NonNull LinearLayout lineModuleGeneral,
      @NonNull LinearLayout lineModuleGeneralFunnel, @NonNull RelativeLayout rlGeneralNumberCount,
      @NonNull TextView tvAssignmentAll, @NonNull TextView tvAssignmentClose,
      @NonNull TextView tvAssignmentReassign, @NonNull TextView tvModuleGeneralNumber,
      @NonNull TextView tvModuleGeneralNumber2, @NonNull TextView tvModuleGeneralNumber3,
      @NonNull TextView tvModuleGeneralNumber4, @NonNull TextView tvModuleGeneralNumber5,
      @NonNull View viewBack) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.lineAssigne = lineAssigne;
    this.lineModuleGeneral = lineModuleGeneral;
    this.lineModuleGeneralFunnel = lineModuleGeneralFunnel;
    this.rlGeneralNumberCount = rlGeneralNumberCount;
    this.tvAssignmentAll = tvAssignmentAll;
    this.tvAssignmentClose = tvAssignmentClose;
    this.tvAssignmentReassign = tvAssignmentReassign;
    this.tvModuleGeneralNumber = tvModuleGeneralNumber;
    this.tvModuleGeneralNumber2 = tvModuleGeneralNumber2;
    this.tvModuleGeneralNumber3 = tvModuleGeneralNumber3;
    this.tvModuleGeneralNumber4 = tvModuleGeneralNumber4;
    this.tvModuleGeneralNumber5 = tvModuleGeneralNumber5;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot stays false so the call returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.assignment_menu, parent, false);
    // Attaching is done by hand. With attachToParent true the parent must be non-null, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; missingId names the first one that is absent.
    String missingId;
    // A labelled block: a failed lookup breaks out past the return to the throw below, while
    // success falls through to the constructor.
    missingId: {
      // missingId is set before each lookup, so at a break it names the view just sought. This
      // message uses "dropDownMenu" while the lookup uses R.id.drop_down_menu.
      missingId = "dropDownMenu";
      // findViewById returns null when no view in the tree has the id. The assignment casts to
      // DropDownMenu, so a view of another type under this id throws ClassCastException instead of
      // reaching the null check.
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.drop_down_menu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "lineAssigne";
      LinearLayout lineAssigne = rootView.findViewById(R.id.lineAssigne);
      if (lineAssigne == null) {
        break missingId;
      }

      missingId = "lineModuleGeneral";
      LinearLayout lineModuleGeneral = rootView.findViewById(R.id.lineModuleGeneral);
      if (lineModuleGeneral == null) {
        break missingId;
      }

      missingId = "lineModuleGeneralFunnel";
      LinearLayout lineModuleGeneralFunnel = rootView.findViewById(R.id.lineModuleGeneralFunnel);
      if (lineModuleGeneralFunnel == null) {
        break missingId;
      }

      missingId = "rlGeneralNumberCount";
      RelativeLayout rlGeneralNumberCount = rootView.findViewById(R.id.rlGeneralNumberCount);
      if (rlGeneralNumberCount == null) {
        break missingId;
      }

      missingId = "tvAssignmentAll";
      TextView tvAssignmentAll = rootView.findViewById(R.id.tvAssignmentAll);
      if (tvAssignmentAll == null) {
        break missingId;
      }

      missingId = "tvAssignmentClose";
      TextView tvAssignmentClose = rootView.findViewById(R.id.tvAssignmentClose);
      if (tvAssignmentClose == null) {
        break missingId;
      }

      missingId = "tvAssignmentReassign";
      TextView tvAssignmentReassign = rootView.findViewById(R.id.tvAssignmentReassign);
      if (tvAssignmentReassign == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber";
      TextView tvModuleGeneralNumber = rootView.findViewById(R.id.tvModuleGeneralNumber);
      if (tvModuleGeneralNumber == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber2";
      TextView tvModuleGeneralNumber2 = rootView.findViewById(R.id.tvModuleGeneralNumber2);
      if (tvModuleGeneralNumber2 == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber3";
      TextView tvModuleGeneralNumber3 = rootView.findViewById(R.id.tvModuleGeneralNumber3);
      if (tvModuleGeneralNumber3 == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber4";
      TextView tvModuleGeneralNumber4 = rootView.findViewById(R.id.tvModuleGeneralNumber4);
      if (tvModuleGeneralNumber4 == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber5";
      TextView tvModuleGeneralNumber5 = rootView.findViewById(R.id.tvModuleGeneralNumber5);
      if (tvModuleGeneralNumber5 == null) {
        break missingId;
      }

      missingId = "viewBack";
      View viewBack = rootView.findViewById(R.id.viewBack);
      if (viewBack == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen child lookups succeed. A root that is not a
      // FrameLayout therefore fails with ClassCastException, not the missing-view message.
      return new AssignmentMenuBinding((FrameLayout) rootView, dropDownMenu, lineAssigne,
          lineModuleGeneral, lineModuleGeneralFunnel, rlGeneralNumberCount, tvAssignmentAll,
          tvAssignmentClose, tvAssignmentReassign, tvModuleGeneralNumber, tvModuleGeneralNumber2,
          tvModuleGeneralNumber3, tvModuleGeneralNumber4, tvModuleGeneralNumber5, viewBack);
    }
    // Reached only by a break, so the message names the first absent view in lookup order. If
    // tvAssignmentAll and viewBack were both missing, it would read "Missing required view with
    // ID: tvAssignmentAll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
