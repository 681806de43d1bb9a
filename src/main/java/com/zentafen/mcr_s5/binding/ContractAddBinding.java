/*
 * Wraps the contract_add layout so its widgets are reached through typed final fields instead of
 * repeated lookups. inflate builds the view tree from R.layout.contract_add and hands its root to
 * bind. bind finds each required child by id in a fixed order, builds a nested TopToolbarBinding
 * from the title view, and passes everything to the private constructor. Because bind fails on the
 * first absent view, a binding exists only when every field is non-null. An instance holds only
 * these references and keeps no other state.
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

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is assigned
 * once and never changes afterwards.
 */
public final class ContractAddBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts it to FrameLayout, so a layout with
   * another root type fails there.
   */
  private final FrameLayout rootView;

  public final Button btnContractJCompany;

  public final Button fqfTypeButton;

  public final Button commitButton;

  public final TextView balanceText;

  public final TextView costText;

  public final EditText daysEdit;

  public final TextView depositText;

  public final EditText jAddressEdit;

  public final EditText jContactEdit;

  public final EditText jNameEdit;

  public final EditText jPhoneEdit;

  public final EditText otherEdit;

  public final EditText serviceEdit;

  public final EditText targetEdit;

  public final EditText vinEdit;

  public final LinearLayout addLayout;

  /**
   * This is a child binding built from the view at R.id.ll_title rather than a widget itself, so
   * the views inside that title are reached through its own fields.
   */
  public final TopToolbarBinding titleBar;

  public final LinearLayout lineLayout;

  public final ScrollView scrollView;

  public final View backView;

  /**
   * Stores each argument as given, with no checks of its own. bind calls it only after every
   * lookup has returned non-null.
   */
  private ContractAddBinding(FrameLayout rootView, Button companyButton, Button fqfTypeButton,
      Button commitButton, TextView balanceText, TextView costText, EditText daysEdit,
      TextView depositText, EditText jAddressEdit, EditText jContactEdit, EditText jNameEdit,
      EditText jPhoneEdit, EditText otherEdit, EditText serviceEdit, EditText targetEdit,
      EditText vinEdit, LinearLayout addLayout, TopToolbarBinding titleBar, LinearLayout lineLayout,
      ScrollView scrollView, View backView) {
    this.rootView = rootView;
    this.btnContractJCompany = companyButton;
    this.fqfTypeButton = fqfTypeButton;
    this.commitButton = commitButton;
    this.balanceText = balanceText;
    this.costText = costText;
    this.daysEdit = daysEdit;
    this.depositText = depositText;
    this.jAddressEdit = jAddressEdit;
    this.jContactEdit = jContactEdit;
    this.jNameEdit = jNameEdit;
    this.jPhoneEdit = jPhoneEdit;
    this.otherEdit = otherEdit;
    this.serviceEdit = serviceEdit;
    this.targetEdit = targetEdit;
    this.vinEdit = vinEdit;
    this.addLayout = addLayout;
    this.titleBar = titleBar;
    this.lineLayout = lineLayout;
    this.scrollView = scrollView;
    this.backView = backView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes get no container to resolve
   * against and the root is not attached, so the caller must add getRoot() somewhere.
   */
  public static ContractAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContractAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false and attaches afterwards. The parent still supplies layout
    // params, while bind receives the layout root rather than the parent. Passing attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.contract_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree in which these ids are found on the root or its descendants,
   * not only one made by inflate.
   */
  public static ContractAddBinding bind(View rootView) {
    // The first view that is not found names the error.
    int id;
    String missingId;
    // In this labelled block, each failed lookup breaks out to the throw below, and a complete set
    // of lookups reaches the return inside the block. The throw therefore runs only when a view is
    // missing.
    missingId: {
      // id and missingId are updated together before each lookup, so after a break missingId names
      // the view that was not found. For example, if only btnFqfType is absent, the message ends
      // with btnFqfType.
      id = R.id.btnContractJCompany;
      missingId = "btnContractJCompany";
      Button companyButton = rootView.findViewById(id);
      if (companyButton == null) {
        break missingId;
      }

      id = R.id.btnFqfType;
      missingId = "btnFqfType";
      Button fqfTypeButton = rootView.findViewById(id);
      if (fqfTypeButton == null) {
        break missingId;
      }

      id = R.id.btnOrderCommit;
      missingId = "btnOrderCommit";
      Button commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.edtContractBalance;
      missingId = "edtContractBalance";
      // This lookup is typed as TextView. A view of an unrelated type at this id fails with a
      // ClassCastException rather than yielding null.
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.edtContractCost;
      missingId = "edtContractCost";
      TextView costText = rootView.findViewById(id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.edtContractDays;
      missingId = "edtContractDays";
      EditText daysEdit = rootView.findViewById(id);
      if (daysEdit == null) {
        break missingId;
      }

      id = R.id.edtContractDeposit;
      missingId = "edtContractDeposit";
      TextView depositText = rootView.findViewById(id);
      if (depositText == null) {
        break missingId;
      }

      id = R.id.edtContractJAddress;
      missingId = "edtContractJAddress";
      EditText jAddressEdit = rootView.findViewById(id);
      if (jAddressEdit == null) {
        break missingId;
      }

      id = R.id.edtContractJContact;
      missingId = "edtContractJContact";
      EditText jContactEdit = rootView.findViewById(id);
      if (jContactEdit == null) {
        break missingId;
      }

      id = R.id.edtContractJName;
      missingId = "edtContractJName";
      EditText jNameEdit = rootView.findViewById(id);
      if (jNameEdit == null) {
        break missingId;
      }

      id = R.id.edtContractJPhone;
      missingId = "edtContractJPhone";
      EditText jPhoneEdit = rootView.findViewById(id);
      if (jPhoneEdit == null) {
        break missingId;
      }

      id = R.id.edtContractOther;
      missingId = "edtContractOther";
      EditText otherEdit = rootView.findViewById(id);
      if (otherEdit == null) {
        break missingId;
      }

      id = R.id.edtContractService;
      missingId = "edtContractService";
      EditText serviceEdit = rootView.findViewById(id);
      if (serviceEdit == null) {
        break missingId;
      }

      id = R.id.edtContractTarget;
      missingId = "edtContractTarget";
      EditText targetEdit = rootView.findViewById(id);
      if (targetEdit == null) {
        break missingId;
      }

      id = R.id.edtContractVin;
      missingId = "edtContractVin";
      EditText vinEdit = rootView.findViewById(id);
      if (vinEdit == null) {
        break missingId;
      }

      id = R.id.ll_CustomerAdd;
      // The error text uses the camel-case form, so a missing R.id.ll_CustomerAdd is reported as
      // llCustomerAdd, not as the resource name.
      missingId = "llCustomerAdd";
      LinearLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingId = "llTitle";
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives a real view. Any
      // exception it throws propagates out of this bind unchanged.
      TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);

      id = R.id.moduleCustomerAddLine;
      missingId = "moduleCustomerAddLine";
      LinearLayout lineLayout = rootView.findViewById(id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.myscrollview;
      missingId = "myscrollview";
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewBack;
      missingId = "viewBack";
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout. Otherwise a ClassCastException is
      // thrown here, even though every lookup succeeded.
      return new ContractAddBinding((FrameLayout) rootView, companyButton, fqfTypeButton,
          commitButton, balanceText, costText, daysEdit, depositText, jAddressEdit, jContactEdit,
          jNameEdit, jPhoneEdit, otherEdit, serviceEdit, targetEdit, vinEdit, addLayout, titleBar,
          lineLayout, scrollView, backView);
    }
    // This is reached only through a break. It throws a NullPointerException naming the first
    // missing view in lookup order, for example "Missing required view with ID: viewBack" when
    // only viewBack is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
