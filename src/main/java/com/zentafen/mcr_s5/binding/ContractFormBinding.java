/*
 * Gives typed access to the views of the contract_form layout so form code can fill the inputs and
 * wire the buttons without its own id lookups. The inflate methods create the tree and pass its
 * root to bind. bind resolves thirty-three children by id, wraps the llTitle child in a
 * TopToolbarBinding and passes all of them to the private constructor. That constructor stores
 * each view in a final field whose name often differs from the layout id. A binding exists only if
 * every id is found; the first absent id makes bind throw with that id's name.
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

public final class ContractFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with id btnContract_sf_kp, so searching the layout for this field's name
   * finds nothing.
   */
  @NonNull
  public final Button payCashButton;

  /**
   * Filled from btnContract_sf_xyjj.
   */
  @NonNull
  public final Button confirmOtherButton;

  /**
   * Filled from btnFqfCompany.
   */
  @NonNull
  public final Button companyButton;

  /**
   * Filled from btnOrderCommit.
   */
  @NonNull
  public final Button commitButton;

  /**
   * Filled from edtContractBalance and typed TextView, like brandText, costText, depositText,
   * htTimeText and modelText, so code reading these fields can rely only on TextView methods.
   */
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView costText;

  /**
   * Filled from edtContractDays. Every field named with an Input suffix is typed EditText, so the
   * layout must hold an EditText or a subclass under its id.
   */
  @NonNull
  public final EditText daysInput;

  @NonNull
  public final EditText dbMarkInput;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final TextView htTimeText;

  @NonNull
  public final EditText jAddressInput;

  @NonNull
  public final EditText jContactInput;

  @NonNull
  public final EditText jNameInput;

  @NonNull
  public final EditText jPhoneInput;

  @NonNull
  public final TextView modelText;

  /**
   * Filled from edtContractOdo; among the Input fields this is the one whose name does not repeat
   * its id suffix.
   */
  @NonNull
  public final EditText odometerInput;

  @NonNull
  public final EditText otherInput;

  @NonNull
  public final EditText pgBrandInput;

  @NonNull
  public final EditText pgColorInput;

  @NonNull
  public final EditText plateInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final EditText serviceInput;

  @NonNull
  public final EditText targetInput;

  @NonNull
  public final EditText tmColorInput;

  @NonNull
  public final EditText tzMarkInput;

  @NonNull
  public final EditText vinInput;

  @NonNull
  public final EditText wgMarkInput;

  @NonNull
  public final LinearLayout llCustomerAdd;

  /**
   * Nested binding over the view with id llTitle; a missing-view error for it names llTitle.
   */
  @NonNull
  public final TopToolbarBinding titleBinding;

  @NonNull
  public final LinearLayout moduleCustomerAddLine;

  @NonNull
  public final ScrollView myscrollview;

  /**
   * Typed as a plain View, so any view class under the viewBack id passes bind.
   */
  @NonNull
  public final View viewBack;

  /**
   * Private, so bind is the only way to obtain a binding. Parameters come in bind's lookup order
   * and each is stored unchanged.
   */
  private ContractFormBinding(@NonNull FrameLayout rootView, @NonNull Button btnContractSfkp,
      @NonNull Button btnContractSfxyjj, @NonNull Button btnFqfCompany,
      @NonNull Button btnOrderCommit, @NonNull TextView edtContractBalance,
      @NonNull TextView edtContractBrand, @NonNull TextView edtContractCost,
      @NonNull EditText edtContractDays, @NonNull EditText edtContractDbMark,
      @NonNull TextView edtContractDeposit, @NonNull TextView edtContractHtTime,
      @NonNull EditText edtContractJAddress, @NonNull EditText edtContractJContact,
      @NonNull EditText edtContractJName, @NonNull EditText edtContractJPhone,
      @NonNull TextView edtContractModel, @NonNull EditText edtContractOdo,
      @NonNull EditText edtContractOther, @NonNull EditText edtContractPgBrand,
      @NonNull EditText edtContractPgColor, @NonNull EditText edtContractPlate,
      @NonNull EditText edtContractRemark, @NonNull EditText edtContractService,
      @NonNull EditText edtContractTarget, @NonNull EditText edtContractTmColor,
      @NonNull EditText edtContractTzMark, @NonNull EditText edtContractVin,
      @NonNull EditText edtContractWgMark, @NonNull LinearLayout llCustomerAdd,
      @NonNull TopToolbarBinding llTitle, @NonNull LinearLayout moduleCustomerAddLine,
      @NonNull ScrollView myscrollview, @NonNull View viewBack) {
    this.rootView = rootView;
    // Each assignment maps a parameter named after a layout id to a field with its own name, for
    // example btnContractSfkp to payCashButton. Adding a view means extending the fields, this
    // constructor, this list and the matching call in bind together.
    this.payCashButton = btnContractSfkp;
    this.confirmOtherButton = btnContractSfxyjj;
    this.companyButton = btnFqfCompany;
    this.commitButton = btnOrderCommit;
    this.balanceText = edtContractBalance;
    this.brandText = edtContractBrand;
    this.costText = edtContractCost;
    this.daysInput = edtContractDays;
    this.dbMarkInput = edtContractDbMark;
    this.depositText = edtContractDeposit;
    this.htTimeText = edtContractHtTime;
    this.jAddressInput = edtContractJAddress;
    this.jContactInput = edtContractJContact;
    this.jNameInput = edtContractJName;
    this.jPhoneInput = edtContractJPhone;
    this.modelText = edtContractModel;
    this.odometerInput = edtContractOdo;
    this.otherInput = edtContractOther;
    this.pgBrandInput = edtContractPgBrand;
    this.pgColorInput = edtContractPgColor;
    this.plateInput = edtContractPlate;
    this.remarkInput = edtContractRemark;
    this.serviceInput = edtContractService;
    this.targetInput = edtContractTarget;
    this.tmColorInput = edtContractTmColor;
    this.tzMarkInput = edtContractTzMark;
    this.vinInput = edtContractVin;
    this.wgMarkInput = edtContractWgMark;
    this.llCustomerAdd = llCustomerAdd;
    // llTitle arrives already wrapped as a TopToolbarBinding, not as a raw view.
    this.titleBinding = llTitle;
    this.moduleCustomerAddLine = moduleCustomerAddLine;
    this.myscrollview = myscrollview;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, not the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static ContractFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached form whose root gets no container layout params; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root for bind; a given parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.contract_form, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractFormBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by name.
    int id;
    // Assigned on each break, which is the only path to the throw after the block, since
    // completing the block means returning a binding.
    String missingId;
    // Lookups run in ascending string order of the id names, so edtContractDays precedes
    // edtContractDbMark. When several views are absent, the first in that order is named.
    missingId: {
      // The layout ids btnContract_sf_kp and btnContract_sf_xyjj lose their underscores in the
      // reported names, so an error message names btnContractSfkp while the XML says
      // btnContract_sf_kp.
      id = R.id.btnContract_sf_kp;
      // findViewById searches rootView and its descendants, and its result is cast to Button. A
      // view of an unrelated class under this id therefore throws ClassCastException instead of
      // the missing-view message.
      Button btnContractSfkp = rootView.findViewById(id);
      if (btnContractSfkp == null) {
        missingId = "btnContractSfkp";
        break missingId;
      }

      id = R.id.btnContract_sf_xyjj;
      Button btnContractSfxyjj = rootView.findViewById(id);
      if (btnContractSfxyjj == null) {
        missingId = "btnContractSfxyjj";
        break missingId;
      }

      id = R.id.btnFqfCompany;
      Button btnFqfCompany = rootView.findViewById(id);
      if (btnFqfCompany == null) {
        missingId = "btnFqfCompany";
        break missingId;
      }

      id = R.id.btnOrderCommit;
      Button btnOrderCommit = rootView.findViewById(id);
      if (btnOrderCommit == null) {
        missingId = "btnOrderCommit";
        break missingId;
      }

      id = R.id.edtContractBalance;
      // A TextView lookup accepts any TextView subclass, an EditText included.
      TextView edtContractBalance = rootView.findViewById(id);
      if (edtContractBalance == null) {
        missingId = "edtContractBalance";
        break missingId;
      }

      id = R.id.edtContractBrand;
      TextView edtContractBrand = rootView.findViewById(id);
      if (edtContractBrand == null) {
        missingId = "edtContractBrand";
        break missingId;
      }

      id = R.id.edtContractCost;
      TextView edtContractCost = rootView.findViewById(id);
      if (edtContractCost == null) {
        missingId = "edtContractCost";
        break missingId;
      }

      id = R.id.edtContractDays;
      // EditText lookups like this one are stricter: a plain TextView under the id would fail the
      // cast.
      EditText edtContractDays = rootView.findViewById(id);
      if (edtContractDays == null) {
        missingId = "edtContractDays";
        break missingId;
      }

      id = R.id.edtContractDbMark;
      EditText edtContractDbMark = rootView.findViewById(id);
      if (edtContractDbMark == null) {
        missingId = "edtContractDbMark";
        break missingId;
      }

      id = R.id.edtContractDeposit;
      TextView edtContractDeposit = rootView.findViewById(id);
      if (edtContractDeposit == null) {
        missingId = "edtContractDeposit";
        break missingId;
      }

      id = R.id.edtContractHtTime;
      TextView edtContractHtTime = rootView.findViewById(id);
      if (edtContractHtTime == null) {
        missingId = "edtContractHtTime";
        break missingId;
      }

      id = R.id.edtContractJAddress;
      EditText edtContractJAddress = rootView.findViewById(id);
      if (edtContractJAddress == null) {
        missingId = "edtContractJAddress";
        break missingId;
      }

      id = R.id.edtContractJContact;
      EditText edtContractJContact = rootView.findViewById(id);
      if (edtContractJContact == null) {
        missingId = "edtContractJContact";
        break missingId;
      }

      id = R.id.edtContractJName;
      EditText edtContractJName = rootView.findViewById(id);
      if (edtContractJName == null) {
        missingId = "edtContractJName";
        break missingId;
      }

      id = R.id.edtContractJPhone;
      EditText edtContractJPhone = rootView.findViewById(id);
      if (edtContractJPhone == null) {
        missingId = "edtContractJPhone";
        break missingId;
      }

      id = R.id.edtContractModel;
      TextView edtContractModel = rootView.findViewById(id);
      if (edtContractModel == null) {
        missingId = "edtContractModel";
        break missingId;
      }

      id = R.id.edtContractOdo;
      EditText edtContractOdo = rootView.findViewById(id);
      if (edtContractOdo == null) {
        missingId = "edtContractOdo";
        break missingId;
      }

      id = R.id.edtContractOther;
      EditText edtContractOther = rootView.findViewById(id);
      if (edtContractOther == null) {
        missingId = "edtContractOther";
        break missingId;
      }

      id = R.id.edtContractPgBrand;
      EditText edtContractPgBrand = rootView.findViewById(id);
      if (edtContractPgBrand == null) {
        missingId = "edtContractPgBrand";
        break missingId;
      }

      id = R.id.edtContractPgColor;
      EditText edtContractPgColor = rootView.findViewById(id);
      if (edtContractPgColor == null) {
        missingId = "edtContractPgColor";
        break missingId;
      }

      id = R.id.edtContractPlate;
      EditText edtContractPlate = rootView.findViewById(id);
      if (edtContractPlate == null) {
        missingId = "edtContractPlate";
        break missingId;
      }

      id = R.id.edtContractRemark;
      EditText edtContractRemark = rootView.findViewById(id);
      if (edtContractRemark == null) {
        missingId = "edtContractRemark";
        break missingId;
      }

      id = R.id.edtContractService;
      EditText edtContractService = rootView.findViewById(id);
      if (edtContractService == null) {
        missingId = "edtContractService";
        break missingId;
      }

      id = R.id.edtContractTarget;
      EditText edtContractTarget = rootView.findViewById(id);
      if (edtContractTarget == null) {
        missingId = "edtContractTarget";
        break missingId;
      }

      id = R.id.edtContractTmColor;
      EditText edtContractTmColor = rootView.findViewById(id);
      if (edtContractTmColor == null) {
        missingId = "edtContractTmColor";
        break missingId;
      }

      id = R.id.edtContractTzMark;
      EditText edtContractTzMark = rootView.findViewById(id);
      if (edtContractTzMark == null) {
        missingId = "edtContractTzMark";
        break missingId;
      }

      id = R.id.edtContractVin;
      EditText edtContractVin = rootView.findViewById(id);
      if (edtContractVin == null) {
        missingId = "edtContractVin";
        break missingId;
      }

      id = R.id.edtContractWgMark;
      EditText edtContractWgMark = rootView.findViewById(id);
      if (edtContractWgMark == null) {
        missingId = "edtContractWgMark";
        break missingId;
      }

      id = R.id.llCustomerAdd;
      // llCustomerAdd and moduleCustomerAddLine must both be LinearLayouts or a subclass.
      LinearLayout llCustomerAdd = rootView.findViewById(id);
      if (llCustomerAdd == null) {
        missingId = "llCustomerAdd";
        break missingId;
      }

      id = R.id.llTitle;
      // Kept as a plain View because it goes to TopToolbarBinding.bind rather than into a field of
      // its own.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        missingId = "llTitle";
        break missingId;
      }
      // The nested binding is built before the remaining lookups. It is therefore created even
      // when a later id such as viewBack is absent and bind then throws.
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

      id = R.id.moduleCustomerAddLine;
      LinearLayout moduleCustomerAddLine = rootView.findViewById(id);
      if (moduleCustomerAddLine == null) {
        missingId = "moduleCustomerAddLine";
        break missingId;
      }

      id = R.id.myscrollview;
      // Typed ScrollView, so a different scrolling container under this id throws
      // ClassCastException.
      ScrollView myscrollview = rootView.findViewById(id);
      if (myscrollview == null) {
        missingId = "myscrollview";
        break missingId;
      }

      id = R.id.viewBack;
      // Typed View, so this check fails only when no view with the viewBack id exists, never on a
      // class mismatch.
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        missingId = "viewBack";
        break missingId;
      }

      // The cast needs a FrameLayout root; another root class throws ClassCastException, but only
      // after every lookup has passed.
      return new ContractFormBinding((FrameLayout) rootView, btnContractSfkp, btnContractSfxyjj,
          btnFqfCompany, btnOrderCommit, edtContractBalance, edtContractBrand, edtContractCost,
          edtContractDays, edtContractDbMark, edtContractDeposit, edtContractHtTime,
          edtContractJAddress, edtContractJContact, edtContractJName, edtContractJPhone,
          edtContractModel, edtContractOdo, edtContractOther, edtContractPgBrand, edtContractPgColor,
          edtContractPlate, edtContractRemark, edtContractService, edtContractTarget,
          edtContractTmColor, edtContractTzMark, edtContractVin, edtContractWgMark, llCustomerAdd,
          binding_llTitle, moduleCustomerAddLine, myscrollview, viewBack);
    }
    // Example: a layout lacking only edtContractVin gives "Missing required view with ID:
    // edtContractVin".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
