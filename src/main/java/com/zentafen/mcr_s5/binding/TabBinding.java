/*
 * Binds an already inflated view tree to typed references for six RadioButtons and their
 * RadioGroup under a ConstraintLayout root. Unlike the inflate-based bindings, it offers only
 * bind, so callers must inflate the layout themselves and pass its root in. bind either returns a
 * fully populated instance or throws on the first missing ID.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * View binding for the tab bar layout.
 */
public final class TabBinding implements ViewBinding {

  private final ConstraintLayout root;

  public final RadioButton tab1Button;

  public final RadioButton tab2Button;

  public final RadioButton tab3Button;

  public final RadioButton tab4Button;

  public final RadioButton tab5Button;

  public final RadioButton tab6Button;

  public final RadioGroup tabGroup;

  /**
   * Private; instances come only from bind, which has checked every argument for null.
   */
  private TabBinding(ConstraintLayout root, RadioButton tab1Button, RadioButton tab2Button,
      RadioButton tab3Button, RadioButton tab4Button, RadioButton tab5Button,
      RadioButton tab6Button, RadioGroup tabGroup) {
    this.root = root;
    this.tab1Button = tab1Button;
    this.tab2Button = tab2Button;
    this.tab3Button = tab3Button;
    this.tab4Button = tab4Button;
    this.tab5Button = tab5Button;
    this.tab6Button = tab6Button;
    this.tabGroup = tabGroup;
  }

  /**
   * Looks up all required subviews of the given root view.
   *
   * @param view Root view of the layout.
   *
   * @return A new binding for the given view.
   * @throws NullPointerException if a required view is missing.
   */
  public static TabBinding bind(View view) {
    // Missing IDs
    String missingId;

    // Breaking out of this block skips the return and lands on the throw. Lookups therefore stop
    // at the first missing ID, checked in order from rbTab1 through rgTab.
    checkMissing: {
    // Views
    RadioButton tab1Button = view.findViewById(R.id.rbTab1);
    if (tab1Button == null) {
      missingId = "rbTab1";
      break checkMissing;
    }

    RadioButton tab2Button = view.findViewById(R.id.rbTab2);
    if (tab2Button == null) {
      missingId = "rbTab2";
      break checkMissing;
    }

    RadioButton tab3Button = view.findViewById(R.id.rbTab3);
    if (tab3Button == null) {
      missingId = "rbTab3";
      break checkMissing;
    }

    RadioButton tab4Button = view.findViewById(R.id.rbTab4);
    if (tab4Button == null) {
      missingId = "rbTab4";
      break checkMissing;
    }

    RadioButton tab5Button = view.findViewById(R.id.rbTab5);
    if (tab5Button == null) {
      missingId = "rbTab5";
      break checkMissing;
    }

    RadioButton tab6Button = view.findViewById(R.id.rbTab6);
    if (tab6Button == null) {
      missingId = "rbTab6";
      break checkMissing;
    }

    RadioGroup tabGroup = view.findViewById(R.id.rgTab);
    if (tabGroup == null) {
      missingId = "rgTab";
      break checkMissing;
    }

    // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
    return new TabBinding((ConstraintLayout) view, tab1Button, tab2Button, tab3Button, tab4Button, tab5Button, tab6Button, tabGroup);
    }
    // For example, a layout lacking both rbTab4 and rbTab6 yields "Missing required view with ID:
    // rbTab4".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind; no new inflation takes place.
    return root;
  }
}
