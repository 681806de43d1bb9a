/*
 * Holds typed references to the views of the assignment8 layout so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands the new root to bind.
 * bind looks up each required child by id, stops at the first one that is absent and throws a
 * NullPointerException naming it; otherwise it builds the binding through the private constructor.
 * Every field is final and set once there, so a binding stays tied to the single view tree it was
 * made from, and getRoot returns the FrameLayout at its top.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class AssignmentBinding8 implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and exposed only through getRoot, as ViewBinding
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linFunnel;

  @NonNull
  public final TextView customerCountNumber;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout lineAssigne;

  /**
   * Found by the id root, so it is a LinearLayout inside the tree and cannot be the FrameLayout
   * passed to bind, which would fail this cast.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAssignmentAll;

  @NonNull
  public final TextView tvAssignmentClose;

  @NonNull
  public final TextView tvAssignmentReassign;

  @NonNull
  public final View viewBack;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaching
   * it is null.
   */
  private AssignmentBinding8(@NonNull FrameLayout rootView, @NonNull LinearLayout linFunnel,
      @NonNull TextView customerCountNumber, @NonNull DropDownMenu dropDownMenu,
      @NonNull LinearLayout lineAssigne, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvAssignmentAll, @NonNull TextView tvAssignmentClose,
      @NonNull TextView tvAssignmentReassign, @NonNull View viewBack) {
    this.rootView = rootView;
    this.linFunnel = linFunnel;
    this.customerCountNumber = customerCountNumber;
    this.dropDownMenu = dropDownMenu;
    this.lineAssigne = lineAssigne;
    this.rootLayout = rootLayout;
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
  public static AssignmentBinding8 inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root receives no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than
    // parent, and bind needs that root. The parent is still passed so the root gets layout params
    // suited to it, and the addView below does any attaching. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.assignment8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentBinding8 bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception can report which one is missing.
    String missingId;
    // A successful pass returns from inside this labelled block; any break skips to the throw
    // below, with missingId holding the name of the view that failed.
    missingId: {
      missingId = "LinFunnnel";
      // findViewById searches rootView and its descendants. The null tests do not cover the casts,
      // so a view of the wrong class throws ClassCastException instead.
      LinearLayout linFunnel = (LinearLayout) rootView.findViewById(R.id.LinFunnnel);
      if (linFunnel == null) {
        break missingId;
      }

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

      missingId = "lineAssigne";
      LinearLayout lineAssigne = (LinearLayout) rootView.findViewById(R.id.lineAssigne);
      if (lineAssigne == null) {
        break missingId;
      }

      missingId = "root";
      LinearLayout rootLayout = (LinearLayout) rootView.findViewById(R.id.root);
      if (rootLayout == null) {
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
      // No cast is needed here because the field is typed as plain View.
      View viewBack = rootView.findViewById(R.id.viewBack);
      if (viewBack == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws.
      return new AssignmentBinding8((FrameLayout) rootView, linFunnel, customerCountNumber,
          dropDownMenu, lineAssigne, rootLayout, tvAssignmentAll, tvAssignmentClose,
          tvAssignmentReassign, viewBack);
    }
    // For example, if LinFunnnel is absent the message ends in LinFunnnel and no later id is
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
