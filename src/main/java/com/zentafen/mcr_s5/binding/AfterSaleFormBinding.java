/*
 * Holds typed references to the views of the after-sale form layout, so callers reach its buttons,
 * text fields and labels without looking them up by id. Callers either use an inflate overload,
 * which creates the layout and hands its root to bind, or call bind on a view tree that already
 * exists. bind resolves each required view in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. The binding is built only when every lookup
 * succeeds. The embedded toolbar is resolved through TopToolbarBinding.bind, so the toolbar's own
 * required views must exist as well.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class AfterSaleFormBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts its argument to RelativeLayout,
   * so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAfterFinishSubmit;

  @NonNull
  public final Button btnAfterPop;

  @NonNull
  public final Button btnAfterReason;

  @NonNull
  public final Button btnAfterSale;

  @NonNull
  public final Button btnAfterType;

  @NonNull
  public final EditText edtAfterFa;

  @NonNull
  public final EditText edtAfterMoney;

  @NonNull
  public final EditText edtAfterYj;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAfterFa;

  @NonNull
  public final TextView tvAfterYj;

  private AfterSaleFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAfterFinishSubmit, @NonNull Button btnAfterPop, @NonNull Button btnAfterReason,
      @NonNull Button btnAfterSale, @NonNull Button btnAfterType, @NonNull EditText edtAfterFa,
      @NonNull EditText edtAfterMoney, @NonNull EditText edtAfterYj, @NonNull LinearLayout llBottom,
      @NonNull TopToolbarBinding llTitle, @NonNull TextView tvAfterFa, @NonNull TextView tvAfterYj) {
    this.rootView = rootView;
    this.btnAfterFinishSubmit = btnAfterFinishSubmit;
    this.btnAfterPop = btnAfterPop;
    this.btnAfterReason = btnAfterReason;
    this.btnAfterSale = btnAfterSale;
    this.btnAfterType = btnAfterType;
    this.edtAfterFa = edtAfterFa;
    this.edtAfterMoney = edtAfterMoney;
    this.edtAfterYj = edtAfterYj;
    this.llBottom = llBottom;
    this.tvAfterFa = tvAfterFa;
    this.tvAfterYj = tvAfterYj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere; the caller must add it to a hierarchy or set it as content.
   */
  @NonNull
  public static AfterSaleFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters for
   * the root and the explicit addView attaches it once. When attachToParent is true the parent
   * must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static AfterSaleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_after_sale_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleFormBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is not found
    String missingId;
    // Each lookup records the view's name in missingId before searching rootView and its
    // descendants. A null result breaks out of this labeled block, skipping the constructor and
    // landing on the throw with that name. For example, if btn_after_pop is absent the message
    // reads "Missing required view with ID: btnAfterPop", and the views after it are never
    // searched.
    missingId: {
      id = R.id.btn_after_finish_submit;
      missingId = "btnAfterFinishSubmit";
      Button btnAfterFinishSubmit = rootView.findViewById(id);
      if (btnAfterFinishSubmit == null) {
        break missingId;
      }

      id = R.id.btn_after_pop;
      missingId = "btnAfterPop";
      Button btnAfterPop = rootView.findViewById(id);
      if (btnAfterPop == null) {
        break missingId;
      }

      id = R.id.btn_after_reason;
      missingId = "btnAfterReason";
      Button btnAfterReason = rootView.findViewById(id);
      if (btnAfterReason == null) {
        break missingId;
      }

      id = R.id.btn_after_sale;
      missingId = "btnAfterSale";
      Button btnAfterSale = rootView.findViewById(id);
      if (btnAfterSale == null) {
        break missingId;
      }

      id = R.id.btn_after_type;
      missingId = "btnAfterType";
      Button btnAfterType = rootView.findViewById(id);
      if (btnAfterType == null) {
        break missingId;
      }

      id = R.id.edt_after_fa;
      missingId = "edtAfterFa";
      EditText edtAfterFa = rootView.findViewById(id);
      if (edtAfterFa == null) {
        break missingId;
      }

      id = R.id.edt_after_money;
      missingId = "edtAfterMoney";
      EditText edtAfterMoney = rootView.findViewById(id);
      if (edtAfterMoney == null) {
        break missingId;
      }

      id = R.id.edt_after_yj;
      missingId = "edtAfterYj";
      EditText edtAfterYj = rootView.findViewById(id);
      if (edtAfterYj == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingId = "llTitle";
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // TopToolbarBinding.bind checks the toolbar's own views and throws its own
      // NullPointerException naming an inner view if one is missing, so a failure here can name a
      // toolbar view rather than llTitle.
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

      id = R.id.tv_after_fa;
      missingId = "tvAfterFa";
      TextView tvAfterFa = rootView.findViewById(id);
      if (tvAfterFa == null) {
        break missingId;
      }

      id = R.id.tv_after_yj;
      missingId = "tvAfterYj";
      TextView tvAfterYj = rootView.findViewById(id);
      if (tvAfterYj == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given a child view instead of the layout root.
      return new AfterSaleFormBinding((RelativeLayout) rootView, btnAfterFinishSubmit, btnAfterPop,
          btnAfterReason, btnAfterSale, btnAfterType, edtAfterFa, edtAfterMoney, edtAfterYj,
          llBottom, binding_llTitle, tvAfterFa, tvAfterYj);
    }
    // Only a break reaches this line, so missingId always holds the name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
