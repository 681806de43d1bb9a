/*
 * Gives typed access to the views of the assignment_filter layout, so callers read final fields
 * instead of repeating view lookups. An instance comes from inflate, which builds the view tree
 * and hands it to bind, or from bind called directly on a tree that already exists. bind resolves
 * every required view under the root in a fixed order and passes them to the private constructor,
 * so each field is set once and never reassigned. If a view is not found, construction fails with
 * a NullPointerException that names the first missing view.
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

public final class AssignmentFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout funnelLayout;

  @NonNull
  public final TextView customerCountNumber;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout assignLine;

  /**
   * Wraps the included title bar; TopToolbarBinding.bind builds it from the view with id llTitle.
   */
  @NonNull
  public final TopToolbarBinding titleBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAssignmentAll;

  @NonNull
  public final TextView tvAssignmentClose;

  @NonNull
  public final TextView tvAssignmentReassign;

  private AssignmentFilterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout funnelLayout, @NonNull TextView customerCountNumber,
      @NonNull DropDownMenu dropDownMenu, @NonNull LinearLayout assignLine,
      @NonNull TopToolbarBinding titleBar, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvAssignmentAll, @NonNull TextView tvAssignmentClose,
      @NonNull TextView tvAssignmentReassign) {
    this.rootView = rootView;
    this.funnelLayout = funnelLayout;
    this.customerCountNumber = customerCountNumber;
    this.dropDownMenu = dropDownMenu;
    this.assignLine = assignLine;
    this.titleBar = titleBar;
    this.rootLayout = rootLayout;
    this.tvAssignmentAll = tvAssignmentAll;
    this.tvAssignmentClose = tvAssignmentClose;
    this.tvAssignmentReassign = tvAssignmentReassign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without parent layout params, and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs, while the parent still supplies layout params; the manual addView then attaches it,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.assignment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // missingId is set before each lookup, so a break carries that lookup's name to the throw; the
    // name is the string written here, such as "customerCountnumber" for
    // R.id.customer_Countnumber.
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
      LinearLayout rootLayout = rootView.findViewById(R.id.root);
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

      // Reached only once all nine lookups have found a view; the cast then requires the root to
      // be a FrameLayout and throws ClassCastException otherwise.
      return new AssignmentFilterBinding((FrameLayout) rootView, funnelLayout, customerCountNumber,
          dropDownMenu, assignLine, titleBar, rootLayout, tvAssignmentAll, tvAssignmentClose,
          tvAssignmentReassign);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
