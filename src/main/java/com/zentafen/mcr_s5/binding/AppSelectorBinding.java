/*
 * Wraps an existing view tree whose root is a LinearLayout and holds typed references to one
 * RadioGroup and five RadioButtons, each found by resource ID. The static bind method does every
 * lookup and either returns a fully populated instance or throws. The constructor is private and
 * only stores what bind found, so every field of any instance is non-null. There is no inflate
 * method, so the caller must already have the hierarchy.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class AppSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a root of any other class
   * fails with ClassCastException after all six lookups have passed.
   */
  private final LinearLayout rootView;

  public final RadioGroup mainRadioGroup;

  public final RadioButton titleBottom1RadioButton;

  public final RadioButton titleBottom2RadioButton;

  public final RadioButton titleBottom3RadioButton;

  public final RadioButton titleBottom4RadioButton;

  public final RadioButton titleBottom5RadioButton;

  private AppSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup mainRadioGroup, @NonNull RadioButton titleBottom1RadioButton,
      @NonNull RadioButton titleBottom2RadioButton,
      @NonNull RadioButton titleBottom3RadioButton,
      @NonNull RadioButton titleBottom4RadioButton,
      @NonNull RadioButton titleBottom5RadioButton) {
    this.rootView = rootView;
    this.mainRadioGroup = mainRadioGroup;
    this.titleBottom1RadioButton = titleBottom1RadioButton;
    this.titleBottom2RadioButton = titleBottom2RadioButton;
    this.titleBottom3RadioButton = titleBottom3RadioButton;
    this.titleBottom4RadioButton = titleBottom4RadioButton;
    this.titleBottom5RadioButton = titleBottom5RadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSelectorBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the error.
    String missingName;
    // Each failed lookup breaks out of this labeled block straight to the throw below, so reaching
    // the return means all six views were found. findViewById checks the root itself and then its
    // descendants.
    missingId: {
      // missingName is updated before each lookup, so a break reports the ID being searched at
      // that moment. For example, if rbSelectorAppTitleBottom3 is absent, the message ends with
      // that ID and bottoms 4 and 5 are never looked up.
      missingName = "rbSelectorAppMainRg";
      RadioGroup mainRadioGroup = rootView.findViewById(R.id.rbSelectorAppMainRg);
      if (mainRadioGroup == null) {
        break missingId;
      }

      missingName = "rbSelectorAppTitleBottom1";
      RadioButton titleBottom1RadioButton = rootView.findViewById(R.id.rbSelectorAppTitleBottom1);
      if (titleBottom1RadioButton == null) {
        break missingId;
      }

      missingName = "rbSelectorAppTitleBottom2";
      RadioButton titleBottom2RadioButton = rootView.findViewById(R.id.rbSelectorAppTitleBottom2);
      if (titleBottom2RadioButton == null) {
        break missingId;
      }

      missingName = "rbSelectorAppTitleBottom3";
      RadioButton titleBottom3RadioButton = rootView.findViewById(R.id.rbSelectorAppTitleBottom3);
      if (titleBottom3RadioButton == null) {
        break missingId;
      }

      missingName = "rbSelectorAppTitleBottom4";
      RadioButton titleBottom4RadioButton = rootView.findViewById(R.id.rbSelectorAppTitleBottom4);
      if (titleBottom4RadioButton == null) {
        break missingId;
      }

      missingName = "rbSelectorAppTitleBottom5";
      RadioButton titleBottom5RadioButton = rootView.findViewById(R.id.rbSelectorAppTitleBottom5);
      if (titleBottom5RadioButton == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position only, so adding a view means
      // changing the fields, the constructor and this call together.
      return new AppSelectorBinding((LinearLayout) rootView, mainRadioGroup,
          titleBottom1RadioButton, titleBottom2RadioButton, titleBottom3RadioButton,
          titleBottom4RadioButton, titleBottom5RadioButton);
    }
    // Reached only through a break, so missingName always holds the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
