/*
 * Binds the stat layout: a LinearLayout root with five buttons, three text fields and a content
 * container, all required, plus a title text view that may be absent. bind checks the nine
 * required IDs in order and throws a NullPointerException naming the first one missing. The
 * constructor then looks up the title itself without any check. Fields keep the camel-case names
 * of their IDs, while bind and the constructor use shorter local names.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class StatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStatCommit;

  @NonNull
  public final Button btnStatDate;

  @NonNull
  public final Button btnStatModel;

  @NonNull
  public final Button btnStatSale;

  @NonNull
  public final Button btnStatStore;

  @NonNull
  public final EditText edtStatName;

  @NonNull
  public final EditText edtStatPhone;

  @NonNull
  public final EditText edtStatStatName;

  @NonNull
  public final LinearLayout llStatContent;
  public final TextView headtoolbarTitle;

  /**
   * Each short parameter name maps to the field of its ID below, and the order has to match the
   * call in bind.
   */
  private StatBinding(@NonNull LinearLayout rootView, @NonNull Button commitButton,
      @NonNull Button dateButton, @NonNull Button modelButton, @NonNull Button saleButton,
      @NonNull Button storeButton, @NonNull EditText nameEditText, @NonNull EditText phoneEditText,
      @NonNull EditText statNameEditText, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.btnStatCommit = commitButton;
    this.btnStatDate = dateButton;
    this.btnStatModel = modelButton;
    this.btnStatSale = saleButton;
    this.btnStatStore = storeButton;
    this.edtStatName = nameEditText;
    this.edtStatPhone = phoneEditText;
    this.edtStatStatName = statNameEditText;
    this.llStatContent = contentLayout;
    // The only lookup done here rather than in bind, so it runs after all nine required views are
    // found and never appears in the missing-view message.
    this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's root for bind; if the flag is
    // true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break leaves this block with missingId set to the current name, which skips construction
    // and goes to the throw.
    missingId: {
      id = R.id.btn_stat_commit;
      missingId = "btnStatCommit";
      Button commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.btn_stat_date;
      missingId = "btnStatDate";
      Button dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.btn_stat_model;
      missingId = "btnStatModel";
      Button modelButton = rootView.findViewById(id);
      if (modelButton == null) {
        break missingId;
      }

      id = R.id.btn_stat_sale;
      missingId = "btnStatSale";
      Button saleButton = rootView.findViewById(id);
      if (saleButton == null) {
        break missingId;
      }

      id = R.id.btn_stat_store;
      missingId = "btnStatStore";
      Button storeButton = rootView.findViewById(id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.edt_stat_name;
      missingId = "edtStatName";
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.edt_stat_phone;
      missingId = "edtStatPhone";
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.edt_stat_stat_name;
      missingId = "edtStatStatName";
      EditText statNameEditText = rootView.findViewById(id);
      if (statNameEditText == null) {
        break missingId;
      }

      id = R.id.ll_stat_content;
      missingId = "llStatContent";
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout, and the title lookup inside the constructor searches
      // this same root.
      return new StatBinding((LinearLayout) rootView, commitButton, dateButton, modelButton,
          saleButton, storeButton, nameEditText, phoneEditText, statNameEditText, contentLayout);
    }
    // With edt_stat_phone absent, for example, the message reads Missing required view with ID:
    // edtStatPhone, and the IDs after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
