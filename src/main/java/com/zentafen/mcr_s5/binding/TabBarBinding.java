package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Binds a tab bar whose root is a ConstraintLayout to five RadioButtons and their RadioGroup.
 * There is no inflate here: the caller supplies an already inflated view to bind. bind finds each
 * child in order and throws a NullPointerException naming the first one missing.
 */
public final class TabBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioButton rbTab1;

  public final RadioButton rbTab2;

  public final RadioButton rbTab3;

  public final RadioButton rbTab4;

  public final RadioButton rbTab5;

  public final RadioGroup rgTab;

  private TabBarBinding(ConstraintLayout rootView, RadioButton rbTab1, RadioButton rbTab2,
      RadioButton rbTab3, RadioButton rbTab4, RadioButton rbTab5, RadioGroup rgTab) {
    this.rootView = rootView;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rbTab4 = rbTab4;
    this.rbTab5 = rbTab5;
    this.rgTab = rgTab;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the ConstraintLayout itself, because it is cast at construction. A
   * ViewGroup that merely contains the bar fails with ClassCastException.
   */
  public static TabBarBinding bind(View rootView) {
    // Each lookup records its view name so a missing view can be reported below.
    int id;
    String missingId;
    missingId: {
      id = R.id.rb_tab1;
      missingId = "rbTab1";
      // Each button is searched for anywhere under rootView. bind does not check that the buttons
      // sit inside rgTab.
      RadioButton rbTab1 = rootView.findViewById(id);
      if (rbTab1 == null) {
        break missingId;
      }

      id = R.id.rb_tab2;
      missingId = "rbTab2";
      RadioButton rbTab2 = rootView.findViewById(id);
      if (rbTab2 == null) {
        break missingId;
      }

      id = R.id.rb_tab3;
      missingId = "rbTab3";
      RadioButton rbTab3 = rootView.findViewById(id);
      if (rbTab3 == null) {
        break missingId;
      }

      id = R.id.rb_tab4;
      missingId = "rbTab4";
      RadioButton rbTab4 = rootView.findViewById(id);
      if (rbTab4 == null) {
        break missingId;
      }

      id = R.id.rb_tab5;
      missingId = "rbTab5";
      RadioButton rbTab5 = rootView.findViewById(id);
      if (rbTab5 == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      missingId = "rgTab";
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      // The five RadioButtons share one type, so swapping two of them compiles but shifts which
      // field refers to which tab.
      return new TabBarBinding((ConstraintLayout) rootView, rbTab1, rbTab2, rbTab3, rbTab4, rbTab5,
          rgTab);
    }
    // Example: without rb_tab3, the first two buttons are found and the message ends in "rbTab3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
