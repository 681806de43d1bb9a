/*
 * Binds the views of the customer_edit form to final fields. The form is rooted in a FrameLayout
 * and holds six buttons, ten EditTexts, twelve TextViews, two ImageViews and one LinearLayout.
 * inflate builds the tree and passes it to bind, which looks up all thirty-one views in a fixed
 * order and hands them to the private constructor, so each field is set once. Unlike the
 * assignment and clue bindings, it wraps no included layout. If a view is not found, binding stops
 * with a NullPointerException naming the first missing one.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Fields, constructor parameters and the lookups in bind all follow the same order, sorted by view
 * id.
 */
public final class CustomerEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddVillage;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnMemberLevel;

  @NonNull
  public final Button btnMemberType2;

  @NonNull
  public final Button btnOrderAddIndustry;

  @NonNull
  public final Button btnSex;

  @NonNull
  public final EditText edtCompany;

  /**
   * edtNumber is typed TextView, not EditText like its edt neighbours, so only TextView methods
   * are reachable on it; an EditText at that id still binds, since EditText extends TextView.
   */
  @NonNull
  public final TextView edtNumber;

  @NonNull
  public final EditText edtZhiw;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etClueAddAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etHobby;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWechatNum;

  @NonNull
  public final ImageView ivCustomerAddress;

  @NonNull
  public final ImageView ivHead;

  /**
   * Holds the view with id llMemberLevel; a missing one is reported as "llMemberLevel", not under
   * the field name.
   */
  @NonNull
  public final LinearLayout memberLevelLayout;

  @NonNull
  public final TextView tvAnniversary;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Bound from id tvBirthdayLable, and a missing view is reported under that spelling rather than
   * the field name.
   */
  @NonNull
  public final TextView tvBirthdayLabel;

  @NonNull
  public final TextView tvClueWechat;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvHobby;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvZhiw;

  /**
   * Takes the root plus thirty-one views in field order. The bind call at the end must list its
   * locals in exactly this order, because many neighbours share a type, such as the run of
   * EditTexts, and a slip would swap fields silently.
   */
  private CustomerEditBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddVillage,
      @NonNull Button btnCommit, @NonNull Button btnMemberLevel, @NonNull Button btnMemberType2,
      @NonNull Button btnOrderAddIndustry, @NonNull Button btnSex, @NonNull EditText edtCompany,
      @NonNull TextView edtNumber, @NonNull EditText edtZhiw, @NonNull EditText etAddress,
      @NonNull EditText etClueAddAddress, @NonNull EditText etEmail, @NonNull EditText etHobby,
      @NonNull EditText etName, @NonNull EditText etPhoneNum, @NonNull EditText etRemark,
      @NonNull EditText etWechatNum, @NonNull ImageView ivCustomerAddress,
      @NonNull ImageView ivHead, @NonNull LinearLayout memberLevelLayout,
      @NonNull TextView tvAnniversary, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayLabel, @NonNull TextView tvClueWechat,
      @NonNull TextView tvCompany, @NonNull TextView tvHobby, @NonNull TextView tvIndustry,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvPhoneNum, @NonNull TextView tvType,
      @NonNull TextView tvZhiw) {
    this.rootView = rootView;
    this.btnAddVillage = btnAddVillage;
    this.btnCommit = btnCommit;
    this.btnMemberLevel = btnMemberLevel;
    this.btnMemberType2 = btnMemberType2;
    this.btnOrderAddIndustry = btnOrderAddIndustry;
    this.btnSex = btnSex;
    this.edtCompany = edtCompany;
    this.edtNumber = edtNumber;
    this.edtZhiw = edtZhiw;
    this.etAddress = etAddress;
    this.etClueAddAddress = etClueAddAddress;
    this.etEmail = etEmail;
    this.etHobby = etHobby;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.etRemark = etRemark;
    this.etWechatNum = etWechatNum;
    this.ivCustomerAddress = ivCustomerAddress;
    this.ivHead = ivHead;
    this.memberLevelLayout = memberLevelLayout;
    this.tvAnniversary = tvAnniversary;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvClueWechat = tvClueWechat;
    this.tvCompany = tvCompany;
    this.tvHobby = tvHobby;
    this.tvIndustry = tvIndustry;
    this.tvMemberLevel = tvMemberLevel;
    this.tvPhoneNum = tvPhoneNum;
    this.tvType = tvType;
    this.tvZhiw = tvZhiw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the customer_edit root itself, which bind must receive;
    // addView then attaches it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customer_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Setting the name before each lookup means a break leaves exactly that name. Where a field is
    // renamed, the id is what gets reported, so a missing btnAddVillage appears as
    // "btnClueAddVillage".
    missingId: {
      missingId = "btnClueAddVillage";
      Button btnAddVillage = rootView.findViewById(R.id.btnClueAddVillage);
      if (btnAddVillage == null) {
        break missingId;
      }

      missingId = "btnCommit";
      Button btnCommit = rootView.findViewById(R.id.btnCommit);
      if (btnCommit == null) {
        break missingId;
      }

      missingId = "btnMemberLevel";
      Button btnMemberLevel = rootView.findViewById(R.id.btnMemberLevel);
      if (btnMemberLevel == null) {
        break missingId;
      }

      missingId = "btnMemberType2";
      Button btnMemberType2 = rootView.findViewById(R.id.btnMemberType2);
      if (btnMemberType2 == null) {
        break missingId;
      }

      missingId = "btnOrderAddIndustry";
      Button btnOrderAddIndustry = rootView.findViewById(R.id.btnOrderAddIndustry);
      if (btnOrderAddIndustry == null) {
        break missingId;
      }

      missingId = "btnSex";
      Button btnSex = rootView.findViewById(R.id.btnSex);
      if (btnSex == null) {
        break missingId;
      }

      missingId = "edtCompany";
      EditText edtCompany = rootView.findViewById(R.id.edtCompany);
      if (edtCompany == null) {
        break missingId;
      }

      missingId = "edtNumber";
      // Looked up as a TextView, so the null check accepts any TextView subclass at this id.
      TextView edtNumber = rootView.findViewById(R.id.edtNumber);
      if (edtNumber == null) {
        break missingId;
      }

      missingId = "edtZhiw";
      EditText edtZhiw = rootView.findViewById(R.id.edtZhiw);
      if (edtZhiw == null) {
        break missingId;
      }

      missingId = "etAddress";
      EditText etAddress = rootView.findViewById(R.id.etAddress);
      if (etAddress == null) {
        break missingId;
      }

      missingId = "etClueAddAddress";
      EditText etClueAddAddress = rootView.findViewById(R.id.etClueAddAddress);
      if (etClueAddAddress == null) {
        break missingId;
      }

      missingId = "etEmail";
      EditText etEmail = rootView.findViewById(R.id.etEmail);
      if (etEmail == null) {
        break missingId;
      }

      missingId = "etHobby";
      EditText etHobby = rootView.findViewById(R.id.etHobby);
      if (etHobby == null) {
        break missingId;
      }

      missingId = "etName";
      EditText etName = rootView.findViewById(R.id.etName);
      if (etName == null) {
        break missingId;
      }

      missingId = "etPhoneNum";
      EditText etPhoneNum = rootView.findViewById(R.id.etPhoneNum);
      if (etPhoneNum == null) {
        break missingId;
      }

      missingId = "etRemark";
      EditText etRemark = rootView.findViewById(R.id.etRemark);
      if (etRemark == null) {
        break missingId;
      }

      missingId = "etWechatNum";
      EditText etWechatNum = rootView.findViewById(R.id.etWechatNum);
      if (etWechatNum == null) {
        break missingId;
      }

      missingId = "ivCustomerAddress";
      ImageView ivCustomerAddress = rootView.findViewById(R.id.ivCustomerAddress);
      if (ivCustomerAddress == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.ivHead);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "llMemberLevel";
      LinearLayout memberLevelLayout = rootView.findViewById(R.id.llMemberLevel);
      if (memberLevelLayout == null) {
        break missingId;
      }

      missingId = "tvAnniversary";
      TextView tvAnniversary = rootView.findViewById(R.id.tvAnniversary);
      if (tvAnniversary == null) {
        break missingId;
      }

      missingId = "tvBirthday";
      TextView tvBirthday = rootView.findViewById(R.id.tvBirthday);
      if (tvBirthday == null) {
        break missingId;
      }

      missingId = "tvBirthdayLable";
      TextView tvBirthdayLabel = rootView.findViewById(R.id.tvBirthdayLable);
      if (tvBirthdayLabel == null) {
        break missingId;
      }

      missingId = "tvClueWechat";
      TextView tvClueWechat = rootView.findViewById(R.id.tvClueWechat);
      if (tvClueWechat == null) {
        break missingId;
      }

      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(R.id.tvCompany);
      if (tvCompany == null) {
        break missingId;
      }

      missingId = "tvHobby";
      TextView tvHobby = rootView.findViewById(R.id.tvHobby);
      if (tvHobby == null) {
        break missingId;
      }

      missingId = "tvIndustry";
      TextView tvIndustry = rootView.findViewById(R.id.tvIndustry);
      if (tvIndustry == null) {
        break missingId;
      }

      missingId = "tvMemberLevel";
      TextView tvMemberLevel = rootView.findViewById(R.id.tvMemberLevel);
      if (tvMemberLevel == null) {
        break missingId;
      }

      missingId = "tvPhoneNum";
      TextView tvPhoneNum = rootView.findViewById(R.id.tvPhoneNum);
      if (tvPhoneNum == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      missingId = "tvZhiw";
      TextView tvZhiw = rootView.findViewById(R.id.tvZhiw);
      if (tvZhiw == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed; the root must then be a FrameLayout, or
      // the cast throws ClassCastException.
      return new CustomerEditBinding((FrameLayout) rootView, btnAddVillage, btnCommit,
          btnMemberLevel, btnMemberType2, btnOrderAddIndustry, btnSex, edtCompany, edtNumber,
          edtZhiw, etAddress, etClueAddAddress, etEmail, etHobby, etName, etPhoneNum, etRemark,
          etWechatNum, ivCustomerAddress, ivHead, memberLevelLayout, tvAnniversary, tvBirthday,
          tvBirthdayLabel, tvClueWechat, tvCompany, tvHobby, tvIndustry, tvMemberLevel, tvPhoneNum,
          tvType, tvZhiw);
    }
    // Only a break reaches here, so missingId holds the first id that came back null, and views
    // after it were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
