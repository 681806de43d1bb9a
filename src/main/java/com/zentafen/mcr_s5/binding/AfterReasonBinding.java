/*
 * Gives typed access to the views of the after_reason layout, whose root is a RelativeLayout.
 * inflate builds the view tree and passes its root to bind. bind finds each required child by ID
 * in a fixed order and, only if all are present, passes them to the private constructor. A
 * returned binding therefore never holds a null view field, and callers can use the public fields
 * without further lookups.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class AfterReasonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnAfterLevel;

  public final Button btnAfterSubmit;

  public final Button btnAfterType;

  public final EditText edtAfterReason;

  public final LinearLayout llBottom;

  public final TextView tvAfterReason;

  private AfterReasonBinding(RelativeLayout rootView, Button btnAfterLevel, Button btnAfterSubmit,
      Button btnAfterType, EditText edtAfterReason, LinearLayout llBottom,
      TopToolbarBinding llTitle, TextView tvAfterReason) {
    this.rootView = rootView;
    this.btnAfterLevel = btnAfterLevel;
    this.btnAfterSubmit = btnAfterSubmit;
    this.btnAfterType = btnAfterType;
    this.edtAfterReason = edtAfterReason;
    this.llBottom = llBottom;
    this.tvAfterReason = tvAfterReason;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AfterReasonBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  public static AfterReasonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false here even when attaching is requested, because LayoutInflater would then return
    // the parent rather than the layout root that bind must cast. The parent still supplies layout
    // params. Asking to attach with a null parent fails at addView.
    View view = inflater.inflate(R.layout.after_reason, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static AfterReasonBinding bind(View rootView) {
    // Each lookup records its view name so a missing view can be reported below.
    int id;
    String missingId;
    // The label and the String share a name, which Java allows. Each break skips the remaining
    // lookups and jumps straight to the throw.
    missingId: {
      id = R.id.btn_after_level;
      missingId = "btnAfterLevel";
      Button btnAfterLevel = rootView.findViewById(id);
      if (btnAfterLevel == null) {
        break missingId;
      }

      id = R.id.btn_after_submit;
      missingId = "btnAfterSubmit";
      Button btnAfterSubmit = rootView.findViewById(id);
      if (btnAfterSubmit == null) {
        break missingId;
      }

      id = R.id.btn_after_type;
      missingId = "btnAfterType";
      Button btnAfterType = rootView.findViewById(id);
      if (btnAfterType == null) {
        break missingId;
      }

      id = R.id.edt_after_reason;
      missingId = "edtAfterReason";
      EditText edtAfterReason = rootView.findViewById(id);
      if (edtAfterReason == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then handed to TopToolbarBinding.bind, so
      // anything that call throws leaves this method before tvAfterReason is looked up.
      id = R.id.ll_title;
      missingId = "llTitle";
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

      id = R.id.tv_after_reason;
      missingId = "tvAfterReason";
      TextView tvAfterReason = rootView.findViewById(id);
      if (tvAfterReason == null) {
        break missingId;
      }

      return new AfterReasonBinding((RelativeLayout) rootView, btnAfterLevel, btnAfterSubmit,
          btnAfterType, edtAfterReason, llBottom, binding_llTitle, tvAfterReason);
    }
    // Example: if the layout lacks btn_after_submit, the search stops right after btnAfterLevel
    // and the message ends in "btnAfterSubmit", the Java-style name and not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
