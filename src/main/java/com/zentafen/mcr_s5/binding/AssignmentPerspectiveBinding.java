/*
 * Binds the views of the assignment_perspective layout to final fields. inflate builds the tree
 * and hands it to bind, which checks eleven ids in a fixed order and passes the found views to the
 * private constructor. The constructor stores them under field names that differ from its
 * parameter names. It also looks up tip_text by itself, outside the checks in bind. If a checked
 * view is missing, binding ends with a NullPointerException naming it, and getRoot returns the
 * outer FrameLayout.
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

/**
 * Holds the views of the assignment_perspective layout. It shares most fields with
 * AssignmentFilterBinding but adds perspectiveImage and viewBack, and its rootLayout is a
 * RelativeLayout.
 */
public final class AssignmentPerspectiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView customerCountNumber;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final ImageView perspectiveImage;

  @NonNull
  public final LinearLayout assignLayout;

  @NonNull
  public final TopToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvAssignmentAll;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView assignText;

  @NonNull
  public final View viewBack;
  public final TextView tipText;

  /**
   * Parameters map to renamed fields: funnelLayout to filterLayout, ivPerspective to
   * perspectiveImage, assignLine to assignLayout, titleBar to toolbar, tvAssignmentClose to
   * cancelText and tvAssignmentReassign to assignText.
   */
  private AssignmentPerspectiveBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout funnelLayout, @NonNull TextView customerCountNumber,
      @NonNull DropDownMenu dropDownMenu, @NonNull ImageView ivPerspective,
      @NonNull LinearLayout assignLine, @NonNull TopToolbarBinding titleBar,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvAssignmentAll,
      @NonNull TextView tvAssignmentClose, @NonNull TextView tvAssignmentReassign,
      @NonNull View viewBack) {
    this.rootView = rootView;
    this.filterLayout = funnelLayout;
    this.customerCountNumber = customerCountNumber;
    this.dropDownMenu = dropDownMenu;
    this.perspectiveImage = ivPerspective;
    this.assignLayout = assignLine;
    this.toolbar = titleBar;
    this.rootLayout = rootLayout;
    this.tvAssignmentAll = tvAssignmentAll;
    this.cancelText = tvAssignmentClose;
    this.assignText = tvAssignmentReassign;
    this.viewBack = viewBack;
    // Searches the same root that bind searched, so tip_text is found anywhere in the bound tree.
    this.tipText = rootView.findViewById(R.id.tip_text);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentPerspectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentPerspectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assignment_perspective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentPerspectiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Each name is stored before its lookup, so the break on a null view leaves exactly that name
    // for the throw below, and no later view is looked up.
    missingId: {
      missingId = "LinFunnnel";
      LinearLayout funnelLayout = rootView.findViewById(R.id.LinFunnnel);
      if (funnelLayout == null) {
        break missingId;
      }

      missingId = "customerCountnumber";
      TextView customerCountNumber = rootView.findViewById(R.id.customer_Countnumber);
      if (customerCountNumber == null) {
        break missingId;
      }

      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "ivPerspective";
      ImageView ivPerspective = rootView.findViewById(R.id.ivPerspective);
      if (ivPerspective == null) {
        break missingId;
      }

      missingId = "lineAssigne";
      LinearLayout assignLine = rootView.findViewById(R.id.lineAssigne);
      if (assignLine == null) {
        break missingId;
      }

      missingId = "llTitle";
      View llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }
      TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);

      missingId = "root";
      // The view with id root is read as a RelativeLayout here; if the layout holds another type
      // at that id, the assignment throws ClassCastException instead of reporting the view as
      // missing.
      RelativeLayout rootLayout = rootView.findViewById(R.id.root);
      if (rootLayout == null) {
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

      missingId = "viewBack";
      View viewBack = rootView.findViewById(R.id.viewBack);
      if (viewBack == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the root itself must be a FrameLayout, or the
      // cast throws ClassCastException.
      return new AssignmentPerspectiveBinding((FrameLayout) rootView, funnelLayout,
          customerCountNumber, dropDownMenu, ivPerspective, assignLine, titleBar, rootLayout,
          tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, viewBack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
