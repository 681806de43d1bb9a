/*
 * Binds the views of layout logistics to typed, final fields, with a LinearLayout as root. The
 * inflate overloads create the tree and pass its root to bind, and bind can also be called on a
 * tree that already exists. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first one absent; otherwise it gives every view to the private
 * constructor.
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

/**
 * Holds references only; every field is final and set once, so a new tree needs a new binding.
 */
public final class LogisticsBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, which bind ensures by casting the root before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogisticsCommit;

  @NonNull
  public final EditText edtLogisticsAddress;

  @NonNull
  public final EditText edtLogisticsCompany;

  @NonNull
  public final EditText edtLogisticsDriver;

  @NonNull
  public final EditText edtLogisticsFreight;

  @NonNull
  public final EditText edtLogisticsPhone;

  @NonNull
  public final EditText edtLogisticsRemark;

  @NonNull
  public final LinearLayout llSourceLogistics;

  @NonNull
  public final TextView tvLogisticsConsignment;

  @NonNull
  public final TextView tvLogisticsFare;

  @NonNull
  public final TextView tvLogisticsIn;

  @NonNull
  public final TextView tvLogisticsOut;

  @NonNull
  public final TextView tvLogisticsReason;

  @NonNull
  public final TextView tvLogisticsType;

  /**
   * Private, so instances come only from bind. It performs no checks and stores the references by
   * parameter position, and with six EditText and six TextView parameters, a swapped argument
   * would compile without error.
   */
  private LogisticsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogisticsCommit,
      @NonNull EditText edtLogisticsAddress, @NonNull EditText edtLogisticsCompany,
      @NonNull EditText edtLogisticsDriver, @NonNull EditText edtLogisticsFreight,
      @NonNull EditText edtLogisticsPhone, @NonNull EditText edtLogisticsRemark,
      @NonNull LinearLayout llSourceLogistics, @NonNull TextView tvLogisticsConsignment,
      @NonNull TextView tvLogisticsFare, @NonNull TextView tvLogisticsIn,
      @NonNull TextView tvLogisticsOut, @NonNull TextView tvLogisticsReason,
      @NonNull TextView tvLogisticsType) {
    this.rootView = rootView;
    this.btnLogisticsCommit = btnLogisticsCommit;
    this.edtLogisticsAddress = edtLogisticsAddress;
    this.edtLogisticsCompany = edtLogisticsCompany;
    this.edtLogisticsDriver = edtLogisticsDriver;
    this.edtLogisticsFreight = edtLogisticsFreight;
    this.edtLogisticsPhone = edtLogisticsPhone;
    this.edtLogisticsRemark = edtLogisticsRemark;
    this.llSourceLogistics = llSourceLogistics;
    this.tvLogisticsConsignment = tvLogisticsConsignment;
    this.tvLogisticsFare = tvLogisticsFare;
    this.tvLogisticsIn = tvLogisticsIn;
    this.tvLogisticsOut = tvLogisticsOut;
    this.tvLogisticsReason = tvLogisticsReason;
    this.tvLogisticsType = tvLogisticsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attachment, so the root's layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   * Inflation passes false, so the returned view is the layout's root, and bind searches that root
   * rather than parent.
   */
  @NonNull
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so when an id is missing, the exception is thrown
    // while the root stays a child of parent.
    return bind(root);
  }

  /**
   * findViewById matches rootView itself or any descendant; a view found under an id but of
   * another class throws ClassCastException at the cast rather than the missing-id message.
   */
  @NonNull
  public static LogisticsBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out and reports it.
    String missingId;
    // The block can only be left without returning through a break, so the throw sees missingId
    // naming the lookup that failed. With both edtLogisticsDriver and tvLogisticsFare absent, the
    // message names edtLogisticsDriver, which is checked earlier.
    missingId: {
      missingId = "btnLogisticsCommit";
      Button btnLogisticsCommit = (Button) rootView.findViewById(R.id.btnLogisticsCommit);
      if (btnLogisticsCommit == null) {
        break missingId;
      }

      missingId = "edtLogisticsAddress";
      EditText edtLogisticsAddress = (EditText) rootView.findViewById(R.id.edtLogisticsAddress);
      if (edtLogisticsAddress == null) {
        break missingId;
      }

      missingId = "edtLogisticsCompany";
      EditText edtLogisticsCompany = (EditText) rootView.findViewById(R.id.edtLogisticsCompany);
      if (edtLogisticsCompany == null) {
        break missingId;
      }

      missingId = "edtLogisticsDriver";
      EditText edtLogisticsDriver = (EditText) rootView.findViewById(R.id.edtLogisticsDriver);
      if (edtLogisticsDriver == null) {
        break missingId;
      }

      missingId = "edtLogisticsFreight";
      EditText edtLogisticsFreight = (EditText) rootView.findViewById(R.id.edtLogisticsFreight);
      if (edtLogisticsFreight == null) {
        break missingId;
      }

      missingId = "edtLogisticsPhone";
      EditText edtLogisticsPhone = (EditText) rootView.findViewById(R.id.edtLogisticsPhone);
      if (edtLogisticsPhone == null) {
        break missingId;
      }

      missingId = "edtLogisticsRemark";
      EditText edtLogisticsRemark = (EditText) rootView.findViewById(R.id.edtLogisticsRemark);
      if (edtLogisticsRemark == null) {
        break missingId;
      }

      missingId = "llSourceLogistics";
      LinearLayout llSourceLogistics = (LinearLayout) rootView.findViewById(R.id.llSourceLogistics);
      if (llSourceLogistics == null) {
        break missingId;
      }

      missingId = "tvLogisticsConsignment";
      TextView tvLogisticsConsignment = (TextView) rootView.findViewById(R.id.tvLogisticsConsignment);
      if (tvLogisticsConsignment == null) {
        break missingId;
      }

      missingId = "tvLogisticsFare";
      TextView tvLogisticsFare = (TextView) rootView.findViewById(R.id.tvLogisticsFare);
      if (tvLogisticsFare == null) {
        break missingId;
      }

      missingId = "tvLogisticsIn";
      TextView tvLogisticsIn = (TextView) rootView.findViewById(R.id.tvLogisticsIn);
      if (tvLogisticsIn == null) {
        break missingId;
      }

      missingId = "tvLogisticsOut";
      TextView tvLogisticsOut = (TextView) rootView.findViewById(R.id.tvLogisticsOut);
      if (tvLogisticsOut == null) {
        break missingId;
      }

      missingId = "tvLogisticsReason";
      TextView tvLogisticsReason = (TextView) rootView.findViewById(R.id.tvLogisticsReason);
      if (tvLogisticsReason == null) {
        break missingId;
      }

      missingId = "tvLogisticsType";
      TextView tvLogisticsType = (TextView) rootView.findViewById(R.id.tvLogisticsType);
      if (tvLogisticsType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new LogisticsBinding((LinearLayout) rootView, btnLogisticsCommit, edtLogisticsAddress,
          edtLogisticsCompany, edtLogisticsDriver, edtLogisticsFreight, edtLogisticsPhone,
          edtLogisticsRemark, llSourceLogistics, tvLogisticsConsignment, tvLogisticsFare,
          tvLogisticsIn, tvLogisticsOut, tvLogisticsReason, tvLogisticsType);
    }
    // For a tree lacking tvLogisticsType, the message is "Missing required view with ID:
    // tvLogisticsType"; only one id is ever reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
