/*
 * Gives direct, typed access to every required child view of the boutique form layout, so callers
 * can use its buttons, text fields and sections without looking each one up themselves. The
 * inflate methods build the layout from its resource and pass its root to bind. Bind looks up each
 * required view by ID in a fixed order and hands the results to the private constructor. It stops
 * at the first view it cannot find and throws, so a binding that is returned has every view field
 * set.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Only bind creates instances, so each field is filled once and stays fixed. getRoot returns a
 * RelativeLayout because bind casts the given root to that type.
 */
public final class BoutiqueFormBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout and handed back by getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and non-null once the object exists, because bind throws
   * before construction if any of its lookups returns null.
   */
  public final Button accountButton;

  public final Button commitButton;

  public final Button dateButton;

  public final Button finishButton;

  public final Button customerButton;

  public final Button invoicingButton;

  public final Button modelButton;

  public final Button presentationButton;

  public final Button saleButton;

  public final Button skDateButton;

  public final Button storeButton;

  public final Button typeButton;

  public final Button yjDateButton;

  public final EditText azjsEdit;

  public final EditText frameEdit;

  public final EditText invoicingNameEdit;

  public final EditText nameEdit;

  public final EditText phoneEdit;

  public final EditText priceEdit;

  public final EditText projectNameEdit;

  public final EditText remarkEdit;

  public final EditText sgDateEdit;

  public final EditText sgfEdit;

  public final EditText wsPriceEdit;

  public final EditText wsRemarkEdit;

  public final LinearLayout bottomLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout executeCommentLayout;

  // The title binding is accepted but not kept in a field.
  private BoutiqueFormBinding(RelativeLayout rootView, Button accountButton, Button commitButton,
      Button dateButton, Button finishButton, Button customerButton, Button invoicingButton,
      Button modelButton, Button presentationButton, Button saleButton, Button skDateButton,
      Button storeButton, Button typeButton, Button yjDateButton, EditText azjsEdit,
      EditText frameEdit, EditText invoicingNameEdit, EditText nameEdit, EditText phoneEdit,
      EditText priceEdit, EditText projectNameEdit, EditText remarkEdit, EditText sgDateEdit,
      EditText sgfEdit, EditText wsPriceEdit, EditText wsRemarkEdit, LinearLayout bottomLayout,
      LinearLayout contentLayout, TopToolbarBinding title, LinearLayout executeCommentLayout) {
    // These are plain field copies with no checks of their own; all null checks are done in bind
    // before this constructor can be reached.
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.commitButton = commitButton;
    this.dateButton = dateButton;
    this.finishButton = finishButton;
    this.customerButton = customerButton;
    this.invoicingButton = invoicingButton;
    this.modelButton = modelButton;
    this.presentationButton = presentationButton;
    this.saleButton = saleButton;
    this.skDateButton = skDateButton;
    this.storeButton = storeButton;
    this.typeButton = typeButton;
    this.yjDateButton = yjDateButton;
    this.azjsEdit = azjsEdit;
    this.frameEdit = frameEdit;
    this.invoicingNameEdit = invoicingNameEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.priceEdit = priceEdit;
    this.projectNameEdit = projectNameEdit;
    this.remarkEdit = remarkEdit;
    this.sgDateEdit = sgDateEdit;
    this.sgfEdit = sgfEdit;
    this.wsPriceEdit = wsPriceEdit;
    this.wsRemarkEdit = wsRemarkEdit;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.executeCommentLayout = executeCommentLayout;
  }

  /**
   * Meets the ViewBinding contract while returning the concrete RelativeLayout type, so callers
   * need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller must place getRoot() into a view hierarchy
   * itself.
   */
  public static BoutiqueFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; with attachToParent true, parent.addView
   * is called on it.
   */
  public static BoutiqueFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout resource of the boutique form.
    View root = inflater.inflate(R.layout.boutique_form, parent, false);
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs, so any attaching is done here by hand. A non-null parent is still
    // used by the inflater to build layout params for the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree, itself included, holds all 29 required IDs. That is 13
   * buttons, 12 edit fields, 3 linear layouts and the title. The root must be a RelativeLayout, or
   * the final cast throws ClassCastException.
   */
  public static BoutiqueFormBinding bind(View rootView) {
    // Holds the resource ID of the view being looked up; each step overwrites it just before its
    // lookup.
    int id;
    // Set just before each break, so the exception after the block names the view that failed. For
    // example, if btn_boutique_date is absent, missingId becomes "btnBoutiqueDate" and the views
    // already found are discarded.
    String missingId;
    // Every failed check breaks out of this labeled block to the throw below, and the block's only
    // normal exit is the return at its end. Code after the block therefore runs only when a view
    // is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing view is
      // reported even when several are absent.
      id = R.id.btn_boutique_account;
      Button accountButton = rootView.findViewById(id);
      if (accountButton == null) {
        missingId = "btnBoutiqueAccount";
        break missingId;
      }

      id = R.id.btn_boutique_commit;
      Button commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        missingId = "btnBoutiqueCommit";
        break missingId;
      }

      id = R.id.btn_boutique_date;
      Button dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        missingId = "btnBoutiqueDate";
        break missingId;
      }

      id = R.id.btn_boutique_finish;
      Button finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        missingId = "btnBoutiqueFinish";
        break missingId;
      }

      id = R.id.btn_boutique_is_customer;
      Button customerButton = rootView.findViewById(id);
      if (customerButton == null) {
        missingId = "btnBoutiqueIsCustomer";
        break missingId;
      }

      id = R.id.btn_boutique_is_invoicing;
      Button invoicingButton = rootView.findViewById(id);
      if (invoicingButton == null) {
        missingId = "btnBoutiqueIsInvoicing";
        break missingId;
      }

      id = R.id.btn_boutique_model;
      Button modelButton = rootView.findViewById(id);
      if (modelButton == null) {
        missingId = "btnBoutiqueModel";
        break missingId;
      }

      id = R.id.btn_boutique_presentation;
      Button presentationButton = rootView.findViewById(id);
      if (presentationButton == null) {
        missingId = "btnBoutiquePresentation";
        break missingId;
      }

      id = R.id.btn_boutique_sale;
      Button saleButton = rootView.findViewById(id);
      if (saleButton == null) {
        missingId = "btnBoutiqueSale";
        break missingId;
      }

      id = R.id.btn_boutique_sk_date;
      Button skDateButton = rootView.findViewById(id);
      if (skDateButton == null) {
        missingId = "btnBoutiqueSkDate";
        break missingId;
      }

      id = R.id.btn_boutique_store;
      Button storeButton = rootView.findViewById(id);
      if (storeButton == null) {
        missingId = "btnBoutiqueStore";
        break missingId;
      }

      id = R.id.btn_boutique_type;
      Button typeButton = rootView.findViewById(id);
      if (typeButton == null) {
        missingId = "btnBoutiqueType";
        break missingId;
      }

      id = R.id.btn_boutique_yj_date;
      Button yjDateButton = rootView.findViewById(id);
      if (yjDateButton == null) {
        missingId = "btnBoutiqueYjDate";
        break missingId;
      }

      id = R.id.edtBoutiqueAzjs;
      EditText azjsEdit = rootView.findViewById(id);
      if (azjsEdit == null) {
        missingId = "edtBoutiqueAzjs";
        break missingId;
      }

      id = R.id.edt_boutique_frame;
      EditText frameEdit = rootView.findViewById(id);
      if (frameEdit == null) {
        missingId = "edtBoutiqueFrame";
        break missingId;
      }

      id = R.id.edt_boutique_invoicing_name;
      EditText invoicingNameEdit = rootView.findViewById(id);
      if (invoicingNameEdit == null) {
        missingId = "edtBoutiqueInvoicingName";
        break missingId;
      }

      id = R.id.edt_boutique_name;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        missingId = "edtBoutiqueName";
        break missingId;
      }

      id = R.id.edt_boutique_phone;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        missingId = "edtBoutiquePhone";
        break missingId;
      }

      id = R.id.edt_boutique_price;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        missingId = "edtBoutiquePrice";
        break missingId;
      }

      id = R.id.edt_boutique_project_name;
      EditText projectNameEdit = rootView.findViewById(id);
      if (projectNameEdit == null) {
        missingId = "edtBoutiqueProjectName";
        break missingId;
      }

      id = R.id.edt_boutique_remark;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        missingId = "edtBoutiqueRemark";
        break missingId;
      }

      id = R.id.edt_boutique_sg_date;
      EditText sgDateEdit = rootView.findViewById(id);
      if (sgDateEdit == null) {
        missingId = "edtBoutiqueSgDate";
        break missingId;
      }

      id = R.id.edt_boutique_sgf;
      EditText sgfEdit = rootView.findViewById(id);
      if (sgfEdit == null) {
        missingId = "edtBoutiqueSgf";
        break missingId;
      }

      id = R.id.edt_boutique_ws_price;
      EditText wsPriceEdit = rootView.findViewById(id);
      if (wsPriceEdit == null) {
        missingId = "edtBoutiqueWsPrice";
        break missingId;
      }

      id = R.id.edt_boutique_ws_remark;
      EditText wsRemarkEdit = rootView.findViewById(id);
      if (wsRemarkEdit == null) {
        missingId = "edtBoutiqueWsRemark";
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        missingId = "llBottom";
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        missingId = "llContent";
        break missingId;
      }

      // Unlike every other lookup in this method, this ID comes from the com.youth.banner
      // package's R class, not from this app's R.
      id = com.youth.banner.R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      // The title view is passed to TopToolbarBinding.bind before the last lookup, and its result
      // goes only to the constructor.
      TopToolbarBinding binding_title = TopToolbarBinding.bind(title);

      // findViewById is generic, so its result is cast to LinearLayout on assignment. A view of
      // another class under tv_execute_comment would throw ClassCastException instead of reaching
      // the null check.
      id = R.id.tv_execute_comment;
      LinearLayout executeCommentLayout = rootView.findViewById(id);
      if (executeCommentLayout == null) {
        missingId = "tvExecuteComment";
        break missingId;
      }

      // Reached only when all 29 lookups succeed; the cast needs the root to be a RelativeLayout.
      return new BoutiqueFormBinding((RelativeLayout) rootView, accountButton, commitButton,
          dateButton, finishButton, customerButton, invoicingButton, modelButton,
          presentationButton, saleButton, skDateButton, storeButton, typeButton, yjDateButton,
          azjsEdit, frameEdit, invoicingNameEdit, nameEdit, phoneEdit, priceEdit, projectNameEdit,
          remarkEdit, sgDateEdit, sgfEdit, wsPriceEdit, wsRemarkEdit, bottomLayout, contentLayout,
          binding_title, executeCommentLayout);
    }
    // Runs only after a break. The message is the fixed prefix plus the recorded name, for example
    // "Missing required view with ID: llContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
