/*
 * Gives typed access to the dealer edit form: seven Buttons, twelve EditTexts, an included toolbar
 * and a container, all required. The inflate overloads create the layout and hand its root to
 * bind, and bind can also be called on a view tree that already exists. bind resolves the views in
 * a fixed order, stops at the first absent one and throws a NullPointerException naming it, so a
 * binding exists only when the whole form is present. Many fields are renamed from their layout
 * ids (edt_dealer_address becomes address, btn_dealer_submit becomes submit), while failure
 * messages keep the id-based names.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class DealerEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the form's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDealerLevel;

  @NonNull
  public final Button btnDealerMaintenanceLevel;

  @NonNull
  public final Button btnDealerMaintenanceStatus;

  @NonNull
  public final Button btnDealerProvince;

  @NonNull
  public final Button btnDealerStatus;

  /**
   * Filled from the btn_dealer_submit lookup; a missing view is reported as btnDealerSubmit, not
   * submit.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final Button btnDealerType;

  /**
   * The EditText fields from here to remark use short names. Each comes from the edt_dealer_ id
   * with the matching suffix, e.g. bankAccount from edt_dealer_bank_account, except remark, which
   * comes from edt_module_dealer_remark.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final EditText area;

  @NonNull
  public final EditText bank;

  @NonNull
  public final EditText bankAccount;

  @NonNull
  public final EditText capital;

  @NonNull
  public final EditText company;

  @NonNull
  public final EditText lease;

  @NonNull
  public final EditText dealerName;

  @NonNull
  public final EditText operate;

  @NonNull
  public final EditText salesNum;

  @NonNull
  public final EditText structure;

  @NonNull
  public final EditText remark;

  /**
   * Nested binding of the included toolbar, built by TopToolbarBinding.bind from the ll_title
   * view; reach the toolbar's views through its fields.
   */
  @NonNull
  public final TopToolbarBinding titleBar;

  @NonNull
  public final LinearLayout moduleCustomerAddLine;

  /**
   * Twelve EditText parameters sit next to each other, so an argument swapped in the call from
   * bind compiles without error and puts, say, the bank text view into bankAccount. The order of
   * the arguments in bind must match this parameter list.
   */
  private DealerEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnDealerLevel,
      @NonNull Button btnDealerMaintenanceLevel, @NonNull Button btnDealerMaintenanceStatus,
      @NonNull Button btnDealerProvince, @NonNull Button btnDealerStatus,
      @NonNull Button btnDealerSubmit, @NonNull Button btnDealerType,
      @NonNull EditText edtDealerAddress, @NonNull EditText edtDealerArea,
      @NonNull EditText edtDealerBank, @NonNull EditText edtDealerBankAccount,
      @NonNull EditText edtDealerCapital, @NonNull EditText edtDealerCompany,
      @NonNull EditText edtDealerLease, @NonNull EditText edtDealerName,
      @NonNull EditText edtDealerOperate, @NonNull EditText edtDealerSalesNum,
      @NonNull EditText edtDealerStructure, @NonNull EditText edtModuleDealerRemark,
      @NonNull TopToolbarBinding llTitle, @NonNull LinearLayout moduleCustomerAddLine) {
    this.rootView = rootView;
    this.btnDealerLevel = btnDealerLevel;
    this.btnDealerMaintenanceLevel = btnDealerMaintenanceLevel;
    this.btnDealerMaintenanceStatus = btnDealerMaintenanceStatus;
    this.btnDealerProvince = btnDealerProvince;
    this.btnDealerStatus = btnDealerStatus;
    // From here on, field names differ from parameter names, so a rename must update both sides
    // and the matching argument in bind.
    this.submit = btnDealerSubmit;
    this.btnDealerType = btnDealerType;
    this.address = edtDealerAddress;
    this.area = edtDealerArea;
    this.bank = edtDealerBank;
    this.bankAccount = edtDealerBankAccount;
    this.capital = edtDealerCapital;
    this.company = edtDealerCompany;
    this.lease = edtDealerLease;
    this.dealerName = edtDealerName;
    this.operate = edtDealerOperate;
    this.salesNum = edtDealerSalesNum;
    this.structure = edtDealerStructure;
    this.remark = edtModuleDealerRemark;
    this.titleBar = llTitle;
    this.moduleCustomerAddLine = moduleCustomerAddLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, or addView throws. The inflater never
   * attaches by itself, so the form is added to the parent exactly once.
   */
  @NonNull
  public static DealerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dealer_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerEditBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is not found
    String missingId;
    // Lookups run in the same order as the constructor parameters. Each one sets missingId before
    // searching, so on a null result the break carries that name to the throw after this block.
    missingId: {
      id = R.id.btn_dealer_level;
      missingId = "btnDealerLevel";
      Button btnDealerLevel = rootView.findViewById(id);
      if (btnDealerLevel == null) {
        break missingId;
      }

      id = R.id.btn_dealer_maintenance_level;
      missingId = "btnDealerMaintenanceLevel";
      Button btnDealerMaintenanceLevel = rootView.findViewById(id);
      if (btnDealerMaintenanceLevel == null) {
        break missingId;
      }

      id = R.id.btn_dealer_maintenance_status;
      missingId = "btnDealerMaintenanceStatus";
      Button btnDealerMaintenanceStatus = rootView.findViewById(id);
      if (btnDealerMaintenanceStatus == null) {
        break missingId;
      }

      id = R.id.btn_dealer_province;
      missingId = "btnDealerProvince";
      Button btnDealerProvince = rootView.findViewById(id);
      if (btnDealerProvince == null) {
        break missingId;
      }

      id = R.id.btn_dealer_status;
      missingId = "btnDealerStatus";
      Button btnDealerStatus = rootView.findViewById(id);
      if (btnDealerStatus == null) {
        break missingId;
      }

      // A failure here reports btnDealerSubmit even though callers read this view as submit.
      id = R.id.btn_dealer_submit;
      missingId = "btnDealerSubmit";
      Button btnDealerSubmit = rootView.findViewById(id);
      if (btnDealerSubmit == null) {
        break missingId;
      }

      id = R.id.btn_dealer_type;
      missingId = "btnDealerType";
      Button btnDealerType = rootView.findViewById(id);
      if (btnDealerType == null) {
        break missingId;
      }

      id = R.id.edt_dealer_address;
      missingId = "edtDealerAddress";
      EditText edtDealerAddress = rootView.findViewById(id);
      if (edtDealerAddress == null) {
        break missingId;
      }

      id = R.id.edt_dealer_area;
      missingId = "edtDealerArea";
      EditText edtDealerArea = rootView.findViewById(id);
      if (edtDealerArea == null) {
        break missingId;
      }

      id = R.id.edt_dealer_bank;
      missingId = "edtDealerBank";
      EditText edtDealerBank = rootView.findViewById(id);
      if (edtDealerBank == null) {
        break missingId;
      }

      // edt_dealer_bank_account is a separate id from edt_dealer_bank, checked just before; both
      // must be present.
      id = R.id.edt_dealer_bank_account;
      missingId = "edtDealerBankAccount";
      EditText edtDealerBankAccount = rootView.findViewById(id);
      if (edtDealerBankAccount == null) {
        break missingId;
      }

      id = R.id.edt_dealer_capital;
      missingId = "edtDealerCapital";
      EditText edtDealerCapital = rootView.findViewById(id);
      if (edtDealerCapital == null) {
        break missingId;
      }

      id = R.id.edt_dealer_company;
      missingId = "edtDealerCompany";
      EditText edtDealerCompany = rootView.findViewById(id);
      if (edtDealerCompany == null) {
        break missingId;
      }

      id = R.id.edt_dealer_lease;
      missingId = "edtDealerLease";
      EditText edtDealerLease = rootView.findViewById(id);
      if (edtDealerLease == null) {
        break missingId;
      }

      id = R.id.edt_dealer_name;
      missingId = "edtDealerName";
      EditText edtDealerName = rootView.findViewById(id);
      if (edtDealerName == null) {
        break missingId;
      }

      id = R.id.edt_dealer_operate;
      missingId = "edtDealerOperate";
      EditText edtDealerOperate = rootView.findViewById(id);
      if (edtDealerOperate == null) {
        break missingId;
      }

      id = R.id.edt_dealer_sales_num;
      missingId = "edtDealerSalesNum";
      EditText edtDealerSalesNum = rootView.findViewById(id);
      if (edtDealerSalesNum == null) {
        break missingId;
      }

      id = R.id.edt_dealer_structure;
      missingId = "edtDealerStructure";
      EditText edtDealerStructure = rootView.findViewById(id);
      if (edtDealerStructure == null) {
        break missingId;
      }

      // Unlike the other dealer fields, this id has a module prefix; the message on failure is
      // edtModuleDealerRemark and the field is remark.
      id = R.id.edt_module_dealer_remark;
      missingId = "edtModuleDealerRemark";
      EditText edtModuleDealerRemark = rootView.findViewById(id);
      if (edtModuleDealerRemark == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingId = "llTitle";
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Binding the toolbar runs its own lookups, so a toolbar missing an inner view throws from
      // TopToolbarBinding.bind with that inner view's name instead of llTitle.
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

      // The container is checked last, so it is searched only after all twenty earlier views, and
      // the toolbar's own views, have been found.
      id = R.id.module_customer_add_line;
      missingId = "moduleCustomerAddLine";
      LinearLayout moduleCustomerAddLine = rootView.findViewById(id);
      if (moduleCustomerAddLine == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new DealerEditBinding((LinearLayout) rootView, btnDealerLevel,
          btnDealerMaintenanceLevel, btnDealerMaintenanceStatus, btnDealerProvince, btnDealerStatus,
          btnDealerSubmit, btnDealerType, edtDealerAddress, edtDealerArea, edtDealerBank,
          edtDealerBankAccount, edtDealerCapital, edtDealerCompany, edtDealerLease, edtDealerName,
          edtDealerOperate, edtDealerSalesNum, edtDealerStructure, edtModuleDealerRemark,
          binding_llTitle, moduleCustomerAddLine);
    }
    // Reached only by a break; an absent edt_dealer_lease, for example, yields "Missing required
    // view with ID: edtDealerLease".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
