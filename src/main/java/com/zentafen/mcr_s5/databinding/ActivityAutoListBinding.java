package com.zentafen.mcr_s5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.binding.TopToolbarBinding;
import com.zentafen.mcr_s5.custom.DropDownMenu;

/**
 * View binding for the parts quotation list layout (activity_auto_list).
 */
public final class ActivityAutoListBinding implements ViewBinding {

  private final LinearLayout root;

  public final TopToolbarBinding titleBar;

  public final LinearLayout linReback;

  public final DropDownMenu dropDownMenu;

  public final TextView customerCountNumber;

  private ActivityAutoListBinding(LinearLayout root, TopToolbarBinding titleBar, LinearLayout linReback, DropDownMenu dropDownMenu, TextView customerCountNumber) {
    this.root = root;
    this.titleBar = titleBar;
    this.linReback = linReback;
    this.dropDownMenu = dropDownMenu;
    this.customerCountNumber = customerCountNumber;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @return A new binding for the inflated layout.
   */
  public static ActivityAutoListBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup) null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param attachToParent True to try and attach the inflated layout to the {@code parent},
   *     false otherwise.
   *
   * @return A new binding for the inflated layout.
   */
  public static ActivityAutoListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.activity_auto_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up all required subviews of the given root view.
   *
   * @param view Root view of the layout.
   *
   * @return A new binding for the given view.
   * @throws NullPointerException if a required view is missing.
   */
  public static ActivityAutoListBinding bind(View view) {
    String missingId;
    checkMissing: {
    View titleBarView = view.findViewById(R.id.llTitle);
    if (titleBarView == null) {
      missingId = "llTitle";
      break checkMissing;
    }
    TopToolbarBinding titleBar = TopToolbarBinding.bind(titleBarView);

    LinearLayout linReback = view.findViewById(R.id.linReback);
    if (linReback == null) {
      missingId = "linReback";
      break checkMissing;
    }

    DropDownMenu dropDownMenu = view.findViewById(R.id.dropDownMenu);
    if (dropDownMenu == null) {
      missingId = "dropDownMenu";
      break checkMissing;
    }

    TextView customerCountNumber = view.findViewById(R.id.customerCountNumber);
    if (customerCountNumber == null) {
      missingId = "customerCountNumber";
      break checkMissing;
    }

    return new ActivityAutoListBinding((LinearLayout) view, titleBar, linReback, dropDownMenu, customerCountNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
