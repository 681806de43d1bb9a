/*
 * Gives typed access to the views of the transaction_form layout so form code can use its buttons,
 * text inputs and rows without its own lookups. The inflate methods create the tree and pass its
 * root to bind. bind resolves thirty-four children by id, wraps the llTitle child in a
 * TopToolbarBinding and hands everything to the private constructor. Several fields are stored
 * under names unlike their ids, and ids containing underscores are reported without them. A
 * binding exists only if every id is found; the first absent id makes bind throw with its name.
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

public final class TransactionFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnItemSubmit;

  @NonNull
  public final Button btnTransactionDatetime;

  @NonNull
  public final Button btnTransactionName;

  @NonNull
  public final Button btnTransactionStatus;

  /**
   * Filled from the id btnTransactionStatus_1; the underscore appears in the layout id but not in
   * this field or in a missing-view message.
   */
  @NonNull
  public final Button btnTransactionStatus1;

  @NonNull
  public final Button btnTransactionStatus3;

  @NonNull
  public final Button btnTransactionType;

  @NonNull
  public final EditText edtTransactionMoney;

  /**
   * Filled from edtTransactionMoney_10; each numbered money field drops the underscore its id
   * carries.
   */
  @NonNull
  public final EditText edtTransactionMoney10;

  @NonNull
  public final EditText edtTransactionMoney11;

  @NonNull
  public final EditText edtTransactionMoney12;

  @NonNull
  public final EditText edtTransactionMoney13;

  @NonNull
  public final EditText edtTransactionMoney14;

  @NonNull
  public final EditText edtTransactionMoney2;

  @NonNull
  public final EditText edtTransactionMoney4;

  @NonNull
  public final EditText edtTransactionMoney5;

  @NonNull
  public final EditText edtTransactionMoney6;

  @NonNull
  public final EditText edtTransactionMoney7;

  @NonNull
  public final EditText edtTransactionMoney8;

  @NonNull
  public final EditText edtTransactionMoney9;

  @NonNull
  public final EditText edtTransactionRemark;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final LinearLayout lineStatus;

  /**
   * Filled from the id lineStatus1, so a missing-view error for this row names lineStatus1, not
   * titleRow.
   */
  @NonNull
  public final LinearLayout titleRow;

  @NonNull
  public final LinearLayout lineStatus2;

  @NonNull
  public final LinearLayout lineStatus3;

  /**
   * Nested binding over the llTitle child.
   */
  @NonNull
  public final TopToolbarBinding titleBinding;

  @NonNull
  public final LinearLayout llTransactionDatetime;

  /**
   * Filled from llTransactionName; transactionTypeRow likewise comes from llTransactionType.
   */
  @NonNull
  public final LinearLayout transactionNameRow;

  @NonNull
  public final LinearLayout transactionTypeRow;

  @NonNull
  public final LinearLayout moduleTransactinAddLine;

  @NonNull
  public final TextView tvOrderImage;

  /**
   * Filled from tvTransaction1, and transactionStatusText2 from tvTransaction2.
   */
  @NonNull
  public final TextView transactionStatusText1;

  @NonNull
  public final TextView transactionStatusText2;

  /**
   * Private, so bind is the only way to create a binding. Parameters arrive in bind's lookup
   * order, which is why edtTransactionMoney10 precedes edtTransactionMoney2 here.
   */
  private TransactionFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnItemSubmit,
      @NonNull Button btnTransactionDatetime, @NonNull Button btnTransactionName,
      @NonNull Button btnTransactionStatus, @NonNull Button btnTransactionStatus1,
      @NonNull Button btnTransactionStatus3, @NonNull Button btnTransactionType,
      @NonNull EditText edtTransactionMoney, @NonNull EditText edtTransactionMoney10,
      @NonNull EditText edtTransactionMoney11, @NonNull EditText edtTransactionMoney12,
      @NonNull EditText edtTransactionMoney13, @NonNull EditText edtTransactionMoney14,
      @NonNull EditText edtTransactionMoney2, @NonNull EditText edtTransactionMoney4,
      @NonNull EditText edtTransactionMoney5, @NonNull EditText edtTransactionMoney6,
      @NonNull EditText edtTransactionMoney7, @NonNull EditText edtTransactionMoney8,
      @NonNull EditText edtTransactionMoney9, @NonNull EditText edtTransactionRemark,
      @NonNull LinearLayout lineBottom, @NonNull LinearLayout lineStatus,
      @NonNull LinearLayout lineStatus1, @NonNull LinearLayout lineStatus2,
      @NonNull LinearLayout lineStatus3, @NonNull TopToolbarBinding llTitle,
      @NonNull LinearLayout llTransactionDatetime, @NonNull LinearLayout llTransactionName,
      @NonNull LinearLayout llTransactionType, @NonNull LinearLayout moduleTransactinAddLine,
      @NonNull TextView tvOrderImage, @NonNull TextView tvTransaction1,
      @NonNull TextView tvTransaction2) {
    this.rootView = rootView;
    // Each assignment stores its parameter unchanged. Adding a view means extending the fields,
    // the constructor, this list and the call in bind together.
    this.btnItemSubmit = btnItemSubmit;
    this.btnTransactionDatetime = btnTransactionDatetime;
    this.btnTransactionName = btnTransactionName;
    this.btnTransactionStatus = btnTransactionStatus;
    this.btnTransactionStatus1 = btnTransactionStatus1;
    this.btnTransactionStatus3 = btnTransactionStatus3;
    this.btnTransactionType = btnTransactionType;
    this.edtTransactionMoney = edtTransactionMoney;
    this.edtTransactionMoney10 = edtTransactionMoney10;
    this.edtTransactionMoney11 = edtTransactionMoney11;
    this.edtTransactionMoney12 = edtTransactionMoney12;
    this.edtTransactionMoney13 = edtTransactionMoney13;
    this.edtTransactionMoney14 = edtTransactionMoney14;
    this.edtTransactionMoney2 = edtTransactionMoney2;
    this.edtTransactionMoney4 = edtTransactionMoney4;
    this.edtTransactionMoney5 = edtTransactionMoney5;
    this.edtTransactionMoney6 = edtTransactionMoney6;
    this.edtTransactionMoney7 = edtTransactionMoney7;
    this.edtTransactionMoney8 = edtTransactionMoney8;
    this.edtTransactionMoney9 = edtTransactionMoney9;
    this.edtTransactionRemark = edtTransactionRemark;
    this.lineBottom = lineBottom;
    this.lineStatus = lineStatus;
    // The renames happen only in these assignments: lineStatus1 becomes titleRow, llTitle becomes
    // titleBinding, llTransactionName and llTransactionType become the row fields, and
    // tvTransaction1 and tvTransaction2 become the status texts.
    this.titleRow = lineStatus1;
    this.lineStatus2 = lineStatus2;
    this.lineStatus3 = lineStatus3;
    this.titleBinding = llTitle;
    this.llTransactionDatetime = llTransactionDatetime;
    this.transactionNameRow = llTransactionName;
    this.transactionTypeRow = llTransactionType;
    this.moduleTransactinAddLine = moduleTransactinAddLine;
    this.tvOrderImage = tvOrderImage;
    this.transactionStatusText1 = tvTransaction1;
    this.transactionStatusText2 = tvTransaction2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, never the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached form with no container layout params; the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root for bind; a supplied parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.transaction_form, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionFormBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by name.
    int id;
    // Assigned on each break, which is the only way to reach the throw after the block, because
    // finishing the block returns a binding.
    String missingId;
    // Lookups run in ascending string order of the ids, for example btnTransactionStatus, then
    // btnTransactionStatus_1, then btnTransactionType. Of several absent views, the first in that
    // order is reported.
    missingId: {
      id = R.id.btnItemSubmit;
      // findViewById searches rootView and its descendants, and its result is cast to Button. A
      // view of an unrelated class under this id therefore throws ClassCastException, not the
      // missing-view message.
      Button btnItemSubmit = rootView.findViewById(id);
      if (btnItemSubmit == null) {
        missingId = "btnItemSubmit";
        break missingId;
      }

      id = R.id.btnTransactionDatetime;
      Button btnTransactionDatetime = rootView.findViewById(id);
      if (btnTransactionDatetime == null) {
        missingId = "btnTransactionDatetime";
        break missingId;
      }

      id = R.id.btnTransactionName;
      Button btnTransactionName = rootView.findViewById(id);
      if (btnTransactionName == null) {
        missingId = "btnTransactionName";
        break missingId;
      }

      id = R.id.btnTransactionStatus;
      Button btnTransactionStatus = rootView.findViewById(id);
      if (btnTransactionStatus == null) {
        missingId = "btnTransactionStatus";
        break missingId;
      }

      id = R.id.btnTransactionStatus_1;
      // The id has an underscore, but the name recorded for errors is btnTransactionStatus1.
      Button btnTransactionStatus1 = rootView.findViewById(id);
      if (btnTransactionStatus1 == null) {
        missingId = "btnTransactionStatus1";
        break missingId;
      }

      id = R.id.btnTransactionStatus_3;
      Button btnTransactionStatus3 = rootView.findViewById(id);
      if (btnTransactionStatus3 == null) {
        missingId = "btnTransactionStatus3";
        break missingId;
      }

      id = R.id.btnTransactionType;
      Button btnTransactionType = rootView.findViewById(id);
      if (btnTransactionType == null) {
        missingId = "btnTransactionType";
        break missingId;
      }

      id = R.id.edtTransactionMoney;
      EditText edtTransactionMoney = rootView.findViewById(id);
      if (edtTransactionMoney == null) {
        missingId = "edtTransactionMoney";
        break missingId;
      }

      id = R.id.edtTransactionMoney_10;
      // Because ids compare as strings, edtTransactionMoney_10 through _14 are checked before
      // edtTransactionMoney_2. If both _2 and _10 are absent, the message names
      // edtTransactionMoney10.
      EditText edtTransactionMoney10 = rootView.findViewById(id);
      if (edtTransactionMoney10 == null) {
        missingId = "edtTransactionMoney10";
        break missingId;
      }

      id = R.id.edtTransactionMoney_11;
      EditText edtTransactionMoney11 = rootView.findViewById(id);
      if (edtTransactionMoney11 == null) {
        missingId = "edtTransactionMoney11";
        break missingId;
      }

      id = R.id.edtTransactionMoney_12;
      EditText edtTransactionMoney12 = rootView.findViewById(id);
      if (edtTransactionMoney12 == null) {
        missingId = "edtTransactionMoney12";
        break missingId;
      }

      id = R.id.edtTransactionMoney_13;
      EditText edtTransactionMoney13 = rootView.findViewById(id);
      if (edtTransactionMoney13 == null) {
        missingId = "edtTransactionMoney13";
        break missingId;
      }

      id = R.id.edtTransactionMoney_14;
      EditText edtTransactionMoney14 = rootView.findViewById(id);
      if (edtTransactionMoney14 == null) {
        missingId = "edtTransactionMoney14";
        break missingId;
      }

      id = R.id.edtTransactionMoney_2;
      // First of the single-digit money ids in lookup order.
      EditText edtTransactionMoney2 = rootView.findViewById(id);
      if (edtTransactionMoney2 == null) {
        missingId = "edtTransactionMoney2";
        break missingId;
      }

      id = R.id.edtTransactionMoney_4;
      EditText edtTransactionMoney4 = rootView.findViewById(id);
      if (edtTransactionMoney4 == null) {
        missingId = "edtTransactionMoney4";
        break missingId;
      }

      id = R.id.edtTransactionMoney_5;
      EditText edtTransactionMoney5 = rootView.findViewById(id);
      if (edtTransactionMoney5 == null) {
        missingId = "edtTransactionMoney5";
        break missingId;
      }

      id = R.id.edtTransactionMoney_6;
      EditText edtTransactionMoney6 = rootView.findViewById(id);
      if (edtTransactionMoney6 == null) {
        missingId = "edtTransactionMoney6";
        break missingId;
      }

      id = R.id.edtTransactionMoney_7;
      EditText edtTransactionMoney7 = rootView.findViewById(id);
      if (edtTransactionMoney7 == null) {
        missingId = "edtTransactionMoney7";
        break missingId;
      }

      id = R.id.edtTransactionMoney_8;
      EditText edtTransactionMoney8 = rootView.findViewById(id);
      if (edtTransactionMoney8 == null) {
        missingId = "edtTransactionMoney8";
        break missingId;
      }

      id = R.id.edtTransactionMoney_9;
      EditText edtTransactionMoney9 = rootView.findViewById(id);
      if (edtTransactionMoney9 == null) {
        missingId = "edtTransactionMoney9";
        break missingId;
      }

      id = R.id.edtTransactionRemark;
      // Each EditText lookup needs an EditText or subclass under its id; a plain TextView there
      // fails the cast.
      EditText edtTransactionRemark = rootView.findViewById(id);
      if (edtTransactionRemark == null) {
        missingId = "edtTransactionRemark";
        break missingId;
      }

      id = R.id.lineBottom;
      LinearLayout lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        missingId = "lineBottom";
        break missingId;
      }

      id = R.id.lineStatus;
      LinearLayout lineStatus = rootView.findViewById(id);
      if (lineStatus == null) {
        missingId = "lineStatus";
        break missingId;
      }

      id = R.id.lineStatus1;
      // lineStatus and lineStatus1 to lineStatus3 are separate ids. Each is required, and each
      // must be a LinearLayout or subclass.
      LinearLayout lineStatus1 = rootView.findViewById(id);
      if (lineStatus1 == null) {
        missingId = "lineStatus1";
        break missingId;
      }

      id = R.id.lineStatus2;
      LinearLayout lineStatus2 = rootView.findViewById(id);
      if (lineStatus2 == null) {
        missingId = "lineStatus2";
        break missingId;
      }

      id = R.id.lineStatus3;
      LinearLayout lineStatus3 = rootView.findViewById(id);
      if (lineStatus3 == null) {
        missingId = "lineStatus3";
        break missingId;
      }

      id = R.id.llTitle;
      // Kept as a plain View because it goes to TopToolbarBinding.bind instead of into a field.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        missingId = "llTitle";
        break missingId;
      }
      // Built before the remaining lookups, so this nested binding is created even when a later id
      // such as tvTransaction2 is absent and bind then throws.
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

      id = R.id.llTransactionDatetime;
      LinearLayout llTransactionDatetime = rootView.findViewById(id);
      if (llTransactionDatetime == null) {
        missingId = "llTransactionDatetime";
        break missingId;
      }

      id = R.id.llTransactionName;
      LinearLayout llTransactionName = rootView.findViewById(id);
      if (llTransactionName == null) {
        missingId = "llTransactionName";
        break missingId;
      }

      id = R.id.llTransactionType;
      LinearLayout llTransactionType = rootView.findViewById(id);
      if (llTransactionType == null) {
        missingId = "llTransactionType";
        break missingId;
      }

      id = R.id.moduleTransactinAddLine;
      LinearLayout moduleTransactinAddLine = rootView.findViewById(id);
      if (moduleTransactinAddLine == null) {
        missingId = "moduleTransactinAddLine";
        break missingId;
      }

      id = R.id.tvOrderImage;
      // Typed TextView, so any view under this id that is not a TextView throws
      // ClassCastException.
      TextView tvOrderImage = rootView.findViewById(id);
      if (tvOrderImage == null) {
        missingId = "tvOrderImage";
        break missingId;
      }

      id = R.id.tvTransaction1;
      // tvTransaction1 and tvTransaction2 are the last lookups, so their absence is reported only
      // when every earlier id was found.
      TextView tvTransaction1 = rootView.findViewById(id);
      if (tvTransaction1 == null) {
        missingId = "tvTransaction1";
        break missingId;
      }

      id = R.id.tvTransaction2;
      TextView tvTransaction2 = rootView.findViewById(id);
      if (tvTransaction2 == null) {
        missingId = "tvTransaction2";
        break missingId;
      }

      // The cast needs a LinearLayout root; another root class throws ClassCastException, but only
      // after all lookups pass.
      return new TransactionFormBinding((LinearLayout) rootView, btnItemSubmit,
          btnTransactionDatetime, btnTransactionName, btnTransactionStatus, btnTransactionStatus1,
          btnTransactionStatus3, btnTransactionType, edtTransactionMoney, edtTransactionMoney10,
          edtTransactionMoney11, edtTransactionMoney12, edtTransactionMoney13,
          edtTransactionMoney14, edtTransactionMoney2, edtTransactionMoney4, edtTransactionMoney5,
          edtTransactionMoney6, edtTransactionMoney7, edtTransactionMoney8, edtTransactionMoney9,
          edtTransactionRemark, lineBottom, lineStatus, lineStatus1, lineStatus2, lineStatus3,
          binding_llTitle, llTransactionDatetime, llTransactionName, llTransactionType,
          moduleTransactinAddLine, tvOrderImage, tvTransaction1, tvTransaction2);
    }
    // Example: a layout missing only btnTransactionStatus_3 gives "Missing required view with ID:
    // btnTransactionStatus3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
