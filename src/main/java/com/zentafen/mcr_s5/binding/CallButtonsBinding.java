/*
 * Binds the call_buttons layout: three buttons plus a title bar that is itself wrapped in a
 * TopToolbarBinding. inflate produces the view tree. bind resolves btnCallAuto, btnCallRecord,
 * btnCallUpload and llTitle in that order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class CallButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callAutoButton;

  @NonNull
  public final Button callRecordButton;

  @NonNull
  public final Button callUploadButton;

  /**
   * A nested binding built from the view with id llTitle. The toolbar's own child views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final TopToolbarBinding titleBar;

  private CallButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button callAutoButton,
      @NonNull Button callRecordButton, @NonNull Button callUploadButton,
      @NonNull TopToolbarBinding titleBar) {
    this.rootView = rootView;
    this.callAutoButton = callAutoButton;
    this.callRecordButton = callRecordButton;
    this.callUploadButton = callUploadButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.call_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; missingId names the first one that is absent.
    String missingId;
    missingId: {
      missingId = "btnCallAuto";
      Button callAutoButton = rootView.findViewById(R.id.btnCallAuto);
      if (callAutoButton == null) {
        break missingId;
      }

      missingId = "btnCallRecord";
      Button callRecordButton = rootView.findViewById(R.id.btnCallRecord);
      if (callRecordButton == null) {
        break missingId;
      }

      missingId = "btnCallUpload";
      Button callUploadButton = rootView.findViewById(R.id.btnCallUpload);
      if (callUploadButton == null) {
        break missingId;
      }

      missingId = "llTitle";
      // Typed as View because it is only passed on to TopToolbarBinding.bind as that binding's
      // root.
      View titleBar = rootView.findViewById(R.id.llTitle);
      if (titleBar == null) {
        break missingId;
      }
      TopToolbarBinding binding_titleBar = TopToolbarBinding.bind(titleBar);

      // The root is cast to LinearLayout only after all four ids have resolved, so a wrong root
      // type shows up as ClassCastException.
      return new CallButtonsBinding((LinearLayout) rootView, callAutoButton, callRecordButton,
          callUploadButton, binding_titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
