/*
 * Binds the views of layout drop_down_module to typed, final fields. inflate creates the tree and
 * hands its root to bind, or a caller passes an existing tree to bind directly. bind looks up each
 * id in a fixed order and throws a NullPointerException naming the first absent one; otherwise it
 * passes every view to the private constructor. Several public fields have names that differ from
 * their layout ids, so the names in the exception message are layout ids, not field names.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class DropDownModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * DropDownMenu is the app's own class from its custom package, so bind casts to it, and a
   * different view under the dropDownMenu id fails with ClassCastException.
   */
  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * Filled from the ivPerspective lookup. Its name differs from that id, as do the names of
   * assigneLine, generalNumberCountLayout and the assignment and moduleGeneralNumber text fields;
   * the constructor maps each one by parameter position.
   */
  @NonNull
  public final ImageView perspectiveImage;

  @NonNull
  public final LinearLayout assigneLine;

  @NonNull
  public final RelativeLayout lineModuleGeneral;

  @NonNull
  public final LinearLayout lineModuleGeneralFunnel;

  @NonNull
  public final RelativeLayout generalNumberCountLayout;

  @NonNull
  public final TextView assignmentAllText;

  @NonNull
  public final TextView assignmentCloseText;

  @NonNull
  public final TextView assignmentReassignText;

  @NonNull
  public final TextView moduleGeneralNumberText;

  @NonNull
  public final TextView tvModuleGeneralNumber2;

  @NonNull
  public final TextView tvModuleGeneralNumber3;

  @NonNull
  public final TextView tvModuleGeneralNumber4;

  @NonNull
  public final TextView tvModuleGeneralNumber5;

  /**
   * Typed as plain View and fetched without a cast, so any view class under viewBack is accepted.
   */
  @NonNull
  public final View viewBack;

  /**
   * Parameters use the layout-id names and are stored in differently named fields below. Since
   * many of them are TextView, a reordered argument in the call from bind would still compile and
   * store the wrong view in a field.
   */
  private DropDownModuleBinding(@NonNull FrameLayout rootView, @NonNull DropDownMenu dropDownMenu,
      @NonNull ImageView ivPerspective, @NonNull LinearLayout lineAssigne,
      @NonNull RelativeLayout lineModuleGeneral, @NonNull LinearLayout lineModuleGeneralFunnel,
      @NonNull RelativeLayout rlGeneralNumberCount, @NonNull TextView tvAssignmentAll,
      @NonNull TextView tvAssignmentClose, @NonNull TextView tvAssignmentReassign,
      @NonNull TextView tvModuleGeneralNumber, @NonNull TextView tvModuleGeneralNumber2,
      @NonNull TextView tvModuleGeneralNumber3, @NonNull TextView tvModuleGeneralNumber4,
      @NonNull TextView tvModuleGeneralNumber5, @NonNull View viewBack) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.perspectiveImage = ivPerspective;
    this.assigneLine = lineAssigne;
    this.lineModuleGeneral = lineModuleGeneral;
    this.lineModuleGeneralFunnel = lineModuleGeneralFunnel;
    this.generalNumberCountLayout = rlGeneralNumberCount;
    this.assignmentAllText = tvAssignmentAll;
    this.assignmentCloseText = tvAssignmentClose;
    this.assignmentReassignText = tvAssignmentReassign;
    this.moduleGeneralNumberText = tvModuleGeneralNumber;
    this.tvModuleGeneralNumber2 = tvModuleGeneralNumber2;
    this.tvModuleGeneralNumber3 = tvModuleGeneralNumber3;
    this.tvModuleGeneralNumber4 = tvModuleGeneralNumber4;
    this.tvModuleGeneralNumber5 = tvModuleGeneralNumber5;
    this.viewBack = viewBack;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout, which holds because bind casts the root before
   * construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   * Inflation always passes false, so the returned root is the layout's own root, not parent, and
   * bind searches that root.
   */
  @NonNull
  public static DropDownModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drop_down_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and all its descendants; a view found under the right id but of
   * another class throws ClassCastException from the cast, not the missing-id message.
   */
  @NonNull
  public static DropDownModuleBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out and reports it.
    String missingId;
    // The block can only be left without returning through a break, so the throw below always sees
    // missingId set to the id being looked up. The first absent id in order wins: with both
    // tvAssignmentClose and tvModuleGeneralNumber3 missing, the message names tvAssignmentClose.
    missingId: {
      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = (DropDownMenu) rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "ivPerspective";
      ImageView ivPerspective = (ImageView) rootView.findViewById(R.id.ivPerspective);
      if (ivPerspective == null) {
        break missingId;
      }

      missingId = "lineAssigne";
      LinearLayout lineAssigne = (LinearLayout) rootView.findViewById(R.id.lineAssigne);
      if (lineAssigne == null) {
        break missingId;
      }

      missingId = "lineModuleGeneral";
      RelativeLayout lineModuleGeneral = (RelativeLayout) rootView.findViewById(R.id.lineModuleGeneral);
      if (lineModuleGeneral == null) {
        break missingId;
      }

      missingId = "lineModuleGeneralFunnel";
      LinearLayout lineModuleGeneralFunnel = (LinearLayout) rootView.findViewById(R.id.lineModuleGeneralFunnel);
      if (lineModuleGeneralFunnel == null) {
        break missingId;
      }

      missingId = "rlGeneralNumberCount";
      RelativeLayout rlGeneralNumberCount = (RelativeLayout) rootView.findViewById(R.id.rlGeneralNumberCount);
      if (rlGeneralNumberCount == null) {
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

      missingId = "tvModuleGeneralNumber";
      TextView tvModuleGeneralNumber = (TextView) rootView.findViewById(R.id.tvModuleGeneralNumber);
      if (tvModuleGeneralNumber == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber2";
      TextView tvModuleGeneralNumber2 = (TextView) rootView.findViewById(R.id.tvModuleGeneralNumber2);
      if (tvModuleGeneralNumber2 == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber3";
      TextView tvModuleGeneralNumber3 = (TextView) rootView.findViewById(R.id.tvModuleGeneralNumber3);
      if (tvModuleGeneralNumber3 == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber4";
      TextView tvModuleGeneralNumber4 = (TextView) rootView.findViewById(R.id.tvModuleGeneralNumber4);
      if (tvModuleGeneralNumber4 == null) {
        break missingId;
      }

      missingId = "tvModuleGeneralNumber5";
      TextView tvModuleGeneralNumber5 = (TextView) rootView.findViewById(R.id.tvModuleGeneralNumber5);
      if (tvModuleGeneralNumber5 == null) {
        break missingId;
      }

      missingId = "viewBack";
      View viewBack = rootView.findViewById(R.id.viewBack);
      if (viewBack == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after every lookup succeeds; a root of
      // another type fails here with ClassCastException.
      return new DropDownModuleBinding((FrameLayout) rootView, dropDownMenu, ivPerspective,
          lineAssigne, lineModuleGeneral, lineModuleGeneralFunnel, rlGeneralNumberCount,
          tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, tvModuleGeneralNumber,
          tvModuleGeneralNumber2, tvModuleGeneralNumber3, tvModuleGeneralNumber4,
          tvModuleGeneralNumber5, viewBack);
    }
    // For example, a tree without lineAssigne yields "Missing required view with ID: lineAssigne",
    // which is the layout id, not the field name assigneLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
