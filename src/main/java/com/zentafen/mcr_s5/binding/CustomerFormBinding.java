/*
 * Gives typed access to the views of the customer form layout: a row of buttons, two text fields,
 * a commit button, containers, a scroll view and a back view. inflate creates the layout and
 * passes its root to bind. bind looks up each required view in turn and throws a
 * NullPointerException naming the first missing one, so only a complete set reaches the private
 * constructor. One further title view is looked up by the constructor itself without a check,
 * which makes it the only field that can be null.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class CustomerFormBinding implements ViewBinding {
  /**
   * The form's outermost view; bind casts its argument to FrameLayout, so this layout's root must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFqfCompany;

  @NonNull
  public final Button btnFqfName;

  @NonNull
  public final Button btnFqfPhone;

  @NonNull
  public final Button btnFqfType;

  @NonNull
  public final Button btnJsfAccount;

  @NonNull
  public final Button btnJsfType;

  @NonNull
  public final Button btnOrderCommit;

  @NonNull
  public final LinearLayout customerAddLayout;

  @NonNull
  public final EditText edtJsfJbr;

  @NonNull
  public final EditText edtJsfSjh;

  @NonNull
  public final LinearLayout moduleCustomerAddLine;

  @NonNull
  public final ScrollView myscrollview;

  @NonNull
  public final View viewBack;
  public final TextView headtoolbarTitle;

  /**
   * Arguments are positional. Seven Buttons sit in a row, and two EditTexts and two LinearLayouts
   * share types, so reordering arguments in the call from bind compiles but binds the wrong views.
   */
  private CustomerFormBinding(@NonNull FrameLayout rootView, @NonNull Button btnFqfCompany,
      @NonNull Button btnFqfName, @NonNull Button btnFqfPhone, @NonNull Button btnFqfType,
      @NonNull Button btnJsfAccount, @NonNull Button btnJsfType, @NonNull Button btnOrderCommit,
      @NonNull LinearLayout customerAddLayout, @NonNull EditText edtJsfJbr,
      @NonNull EditText edtJsfSjh, @NonNull LinearLayout moduleCustomerAddLine,
      @NonNull ScrollView myscrollview, @NonNull View viewBack) {
    this.rootView = rootView;
    this.btnFqfCompany = btnFqfCompany;
    this.btnFqfName = btnFqfName;
    this.btnFqfPhone = btnFqfPhone;
    this.btnFqfType = btnFqfType;
    this.btnJsfAccount = btnJsfAccount;
    this.btnJsfType = btnJsfType;
    this.btnOrderCommit = btnOrderCommit;
    this.customerAddLayout = customerAddLayout;
    this.edtJsfJbr = edtJsfJbr;
    this.edtJsfSjh = edtJsfSjh;
    this.moduleCustomerAddLine = moduleCustomerAddLine;
    this.myscrollview = myscrollview;
    this.viewBack = viewBack;
    // findViewById searches the root and all its descendants, so a title inside an included
    // sub-layout is still found. This lookup depends only on rootView, not on the fields set
    // above.
    this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater is told not to attach, so addView
   * adds the view exactly once.
   */
  @NonNull
  public static CustomerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerFormBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is not found
    String missingId;
    // Every block below sets missingId first; a lookup that returns null breaks out to the throw
    // after this block, so the exception names the first absent view and later views are not
    // searched.
    missingId: {
      id = R.id.btn_fqf_company;
      missingId = "btnFqfCompany";
      Button btnFqfCompany = rootView.findViewById(id);
      if (btnFqfCompany == null) {
        break missingId;
      }

      id = R.id.btn_fqf_name;
      missingId = "btnFqfName";
      Button btnFqfName = rootView.findViewById(id);
      if (btnFqfName == null) {
        break missingId;
      }

      id = R.id.btn_fqf_phone;
      missingId = "btnFqfPhone";
      Button btnFqfPhone = rootView.findViewById(id);
      if (btnFqfPhone == null) {
        break missingId;
      }

      id = R.id.btn_fqf_type;
      missingId = "btnFqfType";
      Button btnFqfType = rootView.findViewById(id);
      if (btnFqfType == null) {
        break missingId;
      }

      id = R.id.btn_jsf_account;
      missingId = "btnJsfAccount";
      Button btnJsfAccount = rootView.findViewById(id);
      if (btnJsfAccount == null) {
        break missingId;
      }

      id = R.id.btn_jsf_type;
      missingId = "btnJsfType";
      Button btnJsfType = rootView.findViewById(id);
      if (btnJsfType == null) {
        break missingId;
      }

      id = R.id.btn_order_commit;
      missingId = "btnOrderCommit";
      Button btnOrderCommit = rootView.findViewById(id);
      if (btnOrderCommit == null) {
        break missingId;
      }

      id = R.id.edt_jsf_jbr;
      missingId = "edtJsfJbr";
      EditText edtJsfJbr = rootView.findViewById(id);
      if (edtJsfJbr == null) {
        break missingId;
      }

      id = R.id.edt_jsf_sjh;
      missingId = "edtJsfSjh";
      EditText edtJsfSjh = rootView.findViewById(id);
      if (edtJsfSjh == null) {
        break missingId;
      }

      // On failure the message names llCustomerAdd, taken from the layout id, not the field name
      // customerAddLayout; search the layout for ll_customer_add when this message appears.
      id = R.id.ll_customer_add;
      missingId = "llCustomerAdd";
      LinearLayout customerAddLayout = rootView.findViewById(id);
      if (customerAddLayout == null) {
        break missingId;
      }

      id = R.id.module_customer_add_line;
      missingId = "moduleCustomerAddLine";
      LinearLayout moduleCustomerAddLine = rootView.findViewById(id);
      if (moduleCustomerAddLine == null) {
        break missingId;
      }

      id = R.id.myscrollview;
      missingId = "myscrollview";
      ScrollView myscrollview = rootView.findViewById(id);
      if (myscrollview == null) {
        break missingId;
      }

      id = R.id.view_back;
      missingId = "viewBack";
      // Held as a plain View, so any view type with this id satisfies the lookup.
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a FrameLayout.
      return new CustomerFormBinding((FrameLayout) rootView, btnFqfCompany, btnFqfName, btnFqfPhone,
          btnFqfType, btnJsfAccount, btnJsfType, btnOrderCommit, customerAddLayout, edtJsfJbr,
          edtJsfSjh, moduleCustomerAddLine, myscrollview, viewBack);
    }
    // Reached only through a break, e.g. a missing edt_jsf_sjh gives "Missing required view with
    // ID: edtJsfSjh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
