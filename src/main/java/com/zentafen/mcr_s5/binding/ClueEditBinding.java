/*
 * Holds typed references to the views of the clue_edit form: twenty-two required views found by
 * id, plus three toolbar views that may be absent. inflate passes the inflated tree to bind, which
 * checks the required views in a fixed order and throws a NullPointerException naming the first
 * absent id; only then does it call the constructor. The constructor copies its arguments into
 * fields and looks up the three optional views on the root itself. The root must be a FrameLayout.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ClueEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText XREMARK;

  @NonNull
  public final Button btnClueBusinessName;

  @NonNull
  public final Button btnClueCheck;

  @NonNull
  public final Button btnClueMemberName;

  @NonNull
  public final Button btnClueProvince;

  @NonNull
  public final Button btnClueSale;

  @NonNull
  public final Button btnClueType;

  @NonNull
  public final Button customerCommit;

  @NonNull
  public final Button saShaky;

  @NonNull
  public final Button saXian;

  @NonNull
  public final Button sexSa;

  @NonNull
  public final EditText chooseInput;

  @NonNull
  public final EditText edtClueAddGoodName;

  @NonNull
  public final EditText edtClueName;

  @NonNull
  public final EditText edtCluePhone;

  @NonNull
  public final EditText etClueAddAddress;

  @NonNull
  public final EditText etClueWechat;

  @NonNull
  public final TextView clueName;

  @NonNull
  public final TextView cluePhone;

  @NonNull
  public final TextView clueSource;

  @NonNull
  public final TextView tvClueWechat;

  @NonNull
  public final LinearLayout contentLayout;
  public final TextView rightBtnOnbgReback;
  public final LinearLayout linReback;
  public final TextView headtoolbarTitle;

  /**
   * Parameters come in a different order from the fields, and many share a type. A call with two
   * Buttons or two EditTexts swapped still compiles but binds the wrong views. bind passes them in
   * exactly this parameter order.
   */
  private ClueEditBinding(@NonNull FrameLayout rootView, @NonNull EditText remarkInput,
      @NonNull Button btnBusinessName, @NonNull Button btnCheck, @NonNull Button btnMemberName,
      @NonNull Button btnProvince, @NonNull Button btnSale, @NonNull Button btnType,
      @NonNull EditText chooseInput, @NonNull TextView clueName, @NonNull TextView cluePhone,
      @NonNull TextView clueSource, @NonNull Button btnCommit, @NonNull EditText goodNameInput,
      @NonNull EditText memberNameInput, @NonNull EditText phoneInput,
      @NonNull EditText addressInput, @NonNull EditText wechatInput,
      @NonNull LinearLayout contentLayout, @NonNull Button btnShaky, @NonNull Button btnXian,
      @NonNull Button btnSex, @NonNull TextView tvClueWechat) {
    // Only assignments follow, with no null checks, since bind has already checked each required
    // argument before calling this private constructor.
    this.rootView = rootView;
    this.XREMARK = remarkInput;
    this.btnClueBusinessName = btnBusinessName;
    this.btnClueCheck = btnCheck;
    this.btnClueMemberName = btnMemberName;
    this.btnClueProvince = btnProvince;
    this.btnClueSale = btnSale;
    this.btnClueType = btnType;
    this.customerCommit = btnCommit;
    this.saShaky = btnShaky;
    this.saXian = btnXian;
    this.sexSa = btnSex;
    this.chooseInput = chooseInput;
    this.edtClueAddGoodName = goodNameInput;
    this.edtClueName = memberNameInput;
    this.edtCluePhone = phoneInput;
    this.etClueAddAddress = addressInput;
    this.etClueWechat = wechatInput;
    this.clueName = clueName;
    this.cluePhone = cluePhone;
    this.clueSource = clueSource;
    this.tvClueWechat = tvClueWechat;
    this.contentLayout = contentLayout;
    // These are found on the root after the required fields are stored, with no check, so a
    // missing toolbar id leaves its field null instead of failing construction.
    this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
    this.linReback = rootView.findViewById(R.id.LinReback);
    this.rightBtnOnbgReback = rootView.findViewById(R.id.right_btn_onbg_reback);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClueEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClueEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens in the next step,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.clue_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClueEditBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view, so a missing one can be reported by name.
    String missingId;
    missingId: {
      // The id XREMARK fills the field of the same name; the error message names the id.
      missingId = "XREMARK";
      // A view found under this id but of another class fails at the cast with ClassCastException
      // before the null check is reached; the same holds for each lookup below.
      EditText remarkInput = (EditText) rootView.findViewById(R.id.XREMARK);
      if (remarkInput == null) {
        break missingId;
      }

      missingId = "btnClueBusinessName";
      Button btnBusinessName = (Button) rootView.findViewById(R.id.btnClueBusinessName);
      if (btnBusinessName == null) {
        break missingId;
      }

      missingId = "btnClueCheck";
      Button btnCheck = (Button) rootView.findViewById(R.id.btnClueCheck);
      if (btnCheck == null) {
        break missingId;
      }

      missingId = "btnClueMemberName";
      Button btnMemberName = (Button) rootView.findViewById(R.id.btnClueMemberName);
      if (btnMemberName == null) {
        break missingId;
      }

      missingId = "btnClueProvince";
      Button btnProvince = (Button) rootView.findViewById(R.id.btnClueProvince);
      if (btnProvince == null) {
        break missingId;
      }

      missingId = "btnClueSale";
      Button btnSale = (Button) rootView.findViewById(R.id.btnClueSale);
      if (btnSale == null) {
        break missingId;
      }

      missingId = "btnClueType";
      Button btnType = (Button) rootView.findViewById(R.id.btnClueType);
      if (btnType == null) {
        break missingId;
      }

      // The field chooseInput is filled from the id cChoose, and the error message uses that id.
      missingId = "cChoose";
      EditText chooseInput = (EditText) rootView.findViewById(R.id.cChoose);
      if (chooseInput == null) {
        break missingId;
      }

      missingId = "cluename";
      TextView clueName = (TextView) rootView.findViewById(R.id.cluename);
      if (clueName == null) {
        break missingId;
      }

      missingId = "cluephone";
      TextView cluePhone = (TextView) rootView.findViewById(R.id.cluephone);
      if (cluePhone == null) {
        break missingId;
      }

      missingId = "cluesource";
      TextView clueSource = (TextView) rootView.findViewById(R.id.cluesource);
      if (clueSource == null) {
        break missingId;
      }

      // The message names customerCommit while the lookup uses customer_commit, so a failure here
      // reports the camel-case form of the id.
      missingId = "customerCommit";
      Button btnCommit = (Button) rootView.findViewById(R.id.customer_commit);
      if (btnCommit == null) {
        break missingId;
      }

      missingId = "edtClueAddGoodName";
      EditText goodNameInput = (EditText) rootView.findViewById(R.id.edtClueAddGoodName);
      if (goodNameInput == null) {
        break missingId;
      }

      // The view edtClueName goes into the field of that name, while clueName holds the separate text
      // view cluename.
      missingId = "edtClueName";
      EditText memberNameInput = (EditText) rootView.findViewById(R.id.edtClueName);
      if (memberNameInput == null) {
        break missingId;
      }

      missingId = "edtCluePhone";
      EditText phoneInput = (EditText) rootView.findViewById(R.id.edtCluePhone);
      if (phoneInput == null) {
        break missingId;
      }

      missingId = "etClueAddAddress";
      EditText addressInput = (EditText) rootView.findViewById(R.id.etClueAddAddress);
      if (addressInput == null) {
        break missingId;
      }

      missingId = "etClueWechat";
      EditText wechatInput = (EditText) rootView.findViewById(R.id.etClueWechat);
      if (wechatInput == null) {
        break missingId;
      }

      // contentLayout comes from the id root, and the message names root.
      missingId = "root";
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.root);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "saShaky";
      Button btnShaky = (Button) rootView.findViewById(R.id.saShaky);
      if (btnShaky == null) {
        break missingId;
      }

      missingId = "saXian";
      Button btnXian = (Button) rootView.findViewById(R.id.saXian);
      if (btnXian == null) {
        break missingId;
      }

      // As with customer_commit, the message spells the id sex_sa as sexSa.
      missingId = "sexSa";
      Button btnSex = (Button) rootView.findViewById(R.id.sex_sa);
      if (btnSex == null) {
        break missingId;
      }

      missingId = "tvClueWechat";
      TextView tvClueWechat = (TextView) rootView.findViewById(R.id.tvClueWechat);
      if (tvClueWechat == null) {
        break missingId;
      }

      // The arguments follow the lookup order above, which matches the constructor's parameter
      // order. Keep the two in step when adding a view. The cast to FrameLayout throws
      // ClassCastException if the layout's top view is another type.
      return new ClueEditBinding((FrameLayout) rootView, remarkInput, btnBusinessName, btnCheck,
          btnMemberName, btnProvince, btnSale, btnType, chooseInput, clueName, cluePhone,
          clueSource, btnCommit, goodNameInput, memberNameInput, phoneInput, addressInput,
          wechatInput, contentLayout, btnShaky, btnXian, btnSex, tvClueWechat);
    }
    // This is reached only by a break, so missingId always holds the id of the first lookup that
    // returned null. For example, with cluephone absent and every earlier view present, the
    // message ends in cluephone and no later id is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
