/*
 * Builds or wraps an order-form view tree whose root is a FrameLayout and exposes 43 checked child
 * views, plus one unchecked title view, as public final fields. The inflate overloads create the
 * hierarchy from R.layout.order_form and optionally add it to a parent, then hand the root to
 * bind. bind looks up each child by ID in a fixed order, stops at the first one that is absent,
 * and throws with that ID's resource name. Only when all 43 lookups succeed does it pass them to
 * the private constructor, which stores them and then does one extra lookup of its own.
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

public final class OrderFormBinding implements ViewBinding {
  /**
   * The inflated or supplied root, cast to FrameLayout in bind and returned by getRoot.
   */
  private final FrameLayout rootView;

  /**
   * Typed as EditText despite the btnOrder prefix. Several other btnOrder fields are EditText as
   * well, so check each declared type before using Button-specific calls.
   */
  public final EditText btnOrderAccount;

  public final Button btnOrderBrand;

  public final Button btnOrderCkwj;

  public final Button btnOrderColor;

  public final Button btnOrderCommit;

  public final EditText btnOrderDfje;

  public final EditText btnOrderDfr;

  public final EditText btnOrderDhhm;

  public final EditText btnOrderDwkpdw;

  public final EditText btnOrderDwlxdh;

  public final EditText btnOrderDwlxdz;

  public final EditText btnOrderDwsh;

  public final EditText btnOrderEmil;

  public final Button btnOrderFdjqh;

  public final Button btnOrderFkfs;

  public final Button btnOrderGclx;

  public final Button btnOrderJfrq;

  public final EditText btnOrderKhh;

  public final Button btnOrderKpdw;

  public final Button btnOrderKplx;

  public final Button btnOrderMotor;

  public final Button btnOrderOdo;

  public final EditText btnOrderSdcard;

  public final EditText btnOrderSjdh;

  public final EditText btnOrderSjr;

  public final EditText btnOrderStrlxdz;

  public final EditText btnOrderStrxm;

  public final EditText btnOrderTsqkgz;

  /**
   * Bound from resource ID btnOrderType. A missing-view error therefore says btnOrderType, not the
   * field name.
   */
  public final Button typeButton;

  public final Button btnOrderVin;

  public final EditText btnOrderYjdz;

  public final Button btnOrderYwdfkzm;

  public final Button btnOrderYwsqwts;

  public final Button btnOrderYwtsqkgzs;

  public final EditText edtOrderCkkpj;

  public final EditText edtOrderFwf;

  public final EditText edtOrderHtbh;

  public final EditText edtOrderPjk;

  public final EditText edtOrderXsdh;

  /**
   * Found by ID llCustomerAdd. Only its LinearLayout class is required here.
   */
  public final LinearLayout customerAddLayout;

  /**
   * Found by ID moduleCustomerAddLine.
   */
  public final LinearLayout customerAddLineLayout;

  /**
   * Found by ID myscrollview.
   */
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so a view of any class with ID viewBack satisfies bind.
   */
  public final View backView;
  /**
   * This is the only field bind does not validate. The constructor assigns it directly from
   * findViewById, so it is null when the layout has no headtoolbar_title view.
   */
  public final TextView headtoolbarTitle;

  /**
   * Parameters come in the same order as bind's lookups and are stored unchanged. They are linked
   * to fields only by position, so a reordering that keeps types compatible (two adjacent
   * EditTexts, say) would compile and silently swap fields.
   */
  private OrderFormBinding(FrameLayout rootView, EditText accountInput, Button brandButton,
      Button ckwjButton, Button colorButton, Button commitButton, EditText dfjeInput,
      EditText dfrInput, EditText dhhmInput, EditText dwkpdwInput, EditText dwlxdhInput,
      EditText dwlxdzInput, EditText dwshInput, EditText emilInput, Button fdjqhButton,
      Button fkfsButton, Button gclxButton, Button jfrqButton, EditText khhInput,
      Button kpdwButton, Button kplxButton, Button motorButton, Button odoButton,
      EditText sdcardInput, EditText sjdhInput, EditText sjrInput, EditText strlxdzInput,
      EditText strxmInput, EditText tsqkgzInput, Button typeButton, Button vinButton,
      EditText yjdzInput, Button ywdfkzmButton, Button ywsqwtsButton, Button ywtsqkgzsButton,
      EditText ckkpjInput, EditText fwfInput, EditText htbhInput, EditText pjkInput,
      EditText xsdhInput, LinearLayout customerAddLayout, LinearLayout customerAddLineLayout,
      ScrollView scrollView, View backView) {
    this.rootView = rootView;
    this.btnOrderAccount = accountInput;
    this.btnOrderBrand = brandButton;
    this.btnOrderCkwj = ckwjButton;
    this.btnOrderColor = colorButton;
    this.btnOrderCommit = commitButton;
    this.btnOrderDfje = dfjeInput;
    this.btnOrderDfr = dfrInput;
    this.btnOrderDhhm = dhhmInput;
    this.btnOrderDwkpdw = dwkpdwInput;
    this.btnOrderDwlxdh = dwlxdhInput;
    this.btnOrderDwlxdz = dwlxdzInput;
    this.btnOrderDwsh = dwshInput;
    this.btnOrderEmil = emilInput;
    this.btnOrderFdjqh = fdjqhButton;
    this.btnOrderFkfs = fkfsButton;
    this.btnOrderGclx = gclxButton;
    this.btnOrderJfrq = jfrqButton;
    this.btnOrderKhh = khhInput;
    this.btnOrderKpdw = kpdwButton;
    this.btnOrderKplx = kplxButton;
    this.btnOrderMotor = motorButton;
    this.btnOrderOdo = odoButton;
    this.btnOrderSdcard = sdcardInput;
    this.btnOrderSjdh = sjdhInput;
    this.btnOrderSjr = sjrInput;
    this.btnOrderStrlxdz = strlxdzInput;
    this.btnOrderStrxm = strxmInput;
    this.btnOrderTsqkgz = tsqkgzInput;
    this.typeButton = typeButton;
    this.btnOrderVin = vinButton;
    this.btnOrderYjdz = yjdzInput;
    this.btnOrderYwdfkzm = ywdfkzmButton;
    this.btnOrderYwsqwts = ywsqwtsButton;
    this.btnOrderYwtsqkgzs = ywtsqkgzsButton;
    this.edtOrderCkkpj = ckkpjInput;
    this.edtOrderFwf = fwfInput;
    this.edtOrderHtbh = htbhInput;
    this.edtOrderPjk = pjkInput;
    this.edtOrderXsdh = xsdhInput;
    this.customerAddLayout = customerAddLayout;
    this.customerAddLineLayout = customerAddLineLayout;
    this.scrollView = scrollView;
    this.backView = backView;
    // Runs after rootView is stored. findViewById returns null rather than throwing when nothing
    // matches, which is why this lookup cannot fail construction.
    this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The root's layout_ attributes then have no
   * parent to resolve against.
   */
  public static OrderFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root itself, yet parent is
    // still passed so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.order_form, parent, false);
    // Attachment is done by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root is already inside parent.
    return bind(root);
  }

  public static OrderFormBinding bind(View rootView) {
    // Views are looked up in turn; the first missing one names the error.
    String missingName;
    // Every failed lookup breaks out of this block to the throw at the end. Falling through to the
    // return means all 43 views were found.
    missingId: {
      // missingName always names the lookup under way. A view with the right ID but the wrong
      // class fails differently: the generic findViewById result is cast at the assignment and
      // throws ClassCastException, not the missing-view exception.
      missingName = "btnOrderAccount";
      EditText accountInput = rootView.findViewById(R.id.btnOrderAccount);
      if (accountInput == null) {
        break missingId;
      }

      missingName = "btnOrderBrand";
      Button brandButton = rootView.findViewById(R.id.btnOrderBrand);
      if (brandButton == null) {
        break missingId;
      }

      missingName = "btnOrderCkwj";
      Button ckwjButton = rootView.findViewById(R.id.btnOrderCkwj);
      if (ckwjButton == null) {
        break missingId;
      }

      missingName = "btnOrderColor";
      Button colorButton = rootView.findViewById(R.id.btnOrderColor);
      if (colorButton == null) {
        break missingId;
      }

      missingName = "btnOrderCommit";
      Button commitButton = rootView.findViewById(R.id.btnOrderCommit);
      if (commitButton == null) {
        break missingId;
      }

      missingName = "btnOrderDfje";
      EditText dfjeInput = rootView.findViewById(R.id.btnOrderDfje);
      if (dfjeInput == null) {
        break missingId;
      }

      missingName = "btnOrderDfr";
      EditText dfrInput = rootView.findViewById(R.id.btnOrderDfr);
      if (dfrInput == null) {
        break missingId;
      }

      missingName = "btnOrderDhhm";
      EditText dhhmInput = rootView.findViewById(R.id.btnOrderDhhm);
      if (dhhmInput == null) {
        break missingId;
      }

      missingName = "btnOrderDwkpdw";
      EditText dwkpdwInput = rootView.findViewById(R.id.btnOrderDwkpdw);
      if (dwkpdwInput == null) {
        break missingId;
      }

      missingName = "btnOrderDwlxdh";
      EditText dwlxdhInput = rootView.findViewById(R.id.btnOrderDwlxdh);
      if (dwlxdhInput == null) {
        break missingId;
      }

      missingName = "btnOrderDwlxdz";
      EditText dwlxdzInput = rootView.findViewById(R.id.btnOrderDwlxdz);
      if (dwlxdzInput == null) {
        break missingId;
      }

      missingName = "btnOrderDwsh";
      EditText dwshInput = rootView.findViewById(R.id.btnOrderDwsh);
      if (dwshInput == null) {
        break missingId;
      }

      missingName = "btnOrderEmil";
      EditText emilInput = rootView.findViewById(R.id.btnOrderEmil);
      if (emilInput == null) {
        break missingId;
      }

      missingName = "btnOrderFdjqh";
      Button fdjqhButton = rootView.findViewById(R.id.btnOrderFdjqh);
      if (fdjqhButton == null) {
        break missingId;
      }

      missingName = "btnOrderFkfs";
      Button fkfsButton = rootView.findViewById(R.id.btnOrderFkfs);
      if (fkfsButton == null) {
        break missingId;
      }

      missingName = "btnOrderGclx";
      Button gclxButton = rootView.findViewById(R.id.btnOrderGclx);
      if (gclxButton == null) {
        break missingId;
      }

      missingName = "btnOrderJfrq";
      Button jfrqButton = rootView.findViewById(R.id.btnOrderJfrq);
      if (jfrqButton == null) {
        break missingId;
      }

      missingName = "btnOrderKhh";
      EditText khhInput = rootView.findViewById(R.id.btnOrderKhh);
      if (khhInput == null) {
        break missingId;
      }

      missingName = "btnOrderKpdw";
      Button kpdwButton = rootView.findViewById(R.id.btnOrderKpdw);
      if (kpdwButton == null) {
        break missingId;
      }

      missingName = "btnOrderKplx";
      Button kplxButton = rootView.findViewById(R.id.btnOrderKplx);
      if (kplxButton == null) {
        break missingId;
      }

      missingName = "btnOrderMotor";
      Button motorButton = rootView.findViewById(R.id.btnOrderMotor);
      if (motorButton == null) {
        break missingId;
      }

      missingName = "btnOrderOdo";
      Button odoButton = rootView.findViewById(R.id.btnOrderOdo);
      if (odoButton == null) {
        break missingId;
      }

      missingName = "btnOrderSdcard";
      EditText sdcardInput = rootView.findViewById(R.id.btnOrderSdcard);
      if (sdcardInput == null) {
        break missingId;
      }

      missingName = "btnOrderSjdh";
      EditText sjdhInput = rootView.findViewById(R.id.btnOrderSjdh);
      if (sjdhInput == null) {
        break missingId;
      }

      missingName = "btnOrderSjr";
      EditText sjrInput = rootView.findViewById(R.id.btnOrderSjr);
      if (sjrInput == null) {
        break missingId;
      }

      missingName = "btnOrderStrlxdz";
      EditText strlxdzInput = rootView.findViewById(R.id.btnOrderStrlxdz);
      if (strlxdzInput == null) {
        break missingId;
      }

      missingName = "btnOrderStrxm";
      EditText strxmInput = rootView.findViewById(R.id.btnOrderStrxm);
      if (strxmInput == null) {
        break missingId;
      }

      missingName = "btnOrderTsqkgz";
      EditText tsqkgzInput = rootView.findViewById(R.id.btnOrderTsqkgz);
      if (tsqkgzInput == null) {
        break missingId;
      }

      // The message uses the resource name btnOrderType, while the result goes to the typeButton
      // field.
      missingName = "btnOrderType";
      Button typeButton = rootView.findViewById(R.id.btnOrderType);
      if (typeButton == null) {
        break missingId;
      }

      missingName = "btnOrderVin";
      Button vinButton = rootView.findViewById(R.id.btnOrderVin);
      if (vinButton == null) {
        break missingId;
      }

      missingName = "btnOrderYjdz";
      EditText yjdzInput = rootView.findViewById(R.id.btnOrderYjdz);
      if (yjdzInput == null) {
        break missingId;
      }

      missingName = "btnOrderYwdfkzm";
      Button ywdfkzmButton = rootView.findViewById(R.id.btnOrderYwdfkzm);
      if (ywdfkzmButton == null) {
        break missingId;
      }

      missingName = "btnOrderYwsqwts";
      Button ywsqwtsButton = rootView.findViewById(R.id.btnOrderYwsqwts);
      if (ywsqwtsButton == null) {
        break missingId;
      }

      missingName = "btnOrderYwtsqkgzs";
      Button ywtsqkgzsButton = rootView.findViewById(R.id.btnOrderYwtsqkgzs);
      if (ywtsqkgzsButton == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID, btnOrder IDs before edtOrder ones. When several
      // views are absent, the error names the alphabetically first one: with btnOrderColor and
      // edtOrderFwf both gone, only btnOrderColor is reported.
      missingName = "edtOrderCkkpj";
      EditText ckkpjInput = rootView.findViewById(R.id.edtOrderCkkpj);
      if (ckkpjInput == null) {
        break missingId;
      }

      missingName = "edtOrderFwf";
      EditText fwfInput = rootView.findViewById(R.id.edtOrderFwf);
      if (fwfInput == null) {
        break missingId;
      }

      missingName = "edtOrderHtbh";
      EditText htbhInput = rootView.findViewById(R.id.edtOrderHtbh);
      if (htbhInput == null) {
        break missingId;
      }

      missingName = "edtOrderPjk";
      EditText pjkInput = rootView.findViewById(R.id.edtOrderPjk);
      if (pjkInput == null) {
        break missingId;
      }

      missingName = "edtOrderXsdh";
      EditText xsdhInput = rootView.findViewById(R.id.edtOrderXsdh);
      if (xsdhInput == null) {
        break missingId;
      }

      // The container layouts and the scroll view come after all the inputs and buttons, so a
      // layout lacking both an input and llCustomerAdd reports the input.
      missingName = "llCustomerAdd";
      LinearLayout customerAddLayout = rootView.findViewById(R.id.llCustomerAdd);
      if (customerAddLayout == null) {
        break missingId;
      }

      missingName = "moduleCustomerAddLine";
      LinearLayout customerAddLineLayout = rootView.findViewById(R.id.moduleCustomerAddLine);
      if (customerAddLineLayout == null) {
        break missingId;
      }

      missingName = "myscrollview";
      ScrollView scrollView = rootView.findViewById(R.id.myscrollview);
      if (scrollView == null) {
        break missingId;
      }

      // This is the last check, so the constructor never runs unless every earlier lookup returned
      // non-null.
      missingName = "viewBack";
      View backView = rootView.findViewById(R.id.viewBack);
      if (backView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here. A root of another class throws
      // ClassCastException even though all 43 child lookups passed.
      return new OrderFormBinding((FrameLayout) rootView, accountInput, brandButton, ckwjButton,
          colorButton, commitButton, dfjeInput, dfrInput, dhhmInput, dwkpdwInput, dwlxdhInput,
          dwlxdzInput, dwshInput, emilInput, fdjqhButton, fkfsButton, gclxButton, jfrqButton,
          khhInput, kpdwButton, kplxButton, motorButton, odoButton, sdcardInput, sjdhInput,
          sjrInput, strlxdzInput, strxmInput, tsqkgzInput, typeButton, vinButton, yjdzInput,
          ywdfkzmButton, ywsqwtsButton, ywtsqkgzsButton, ckkpjInput, fwfInput, htbhInput, pjkInput,
          xsdhInput, customerAddLayout, customerAddLineLayout, scrollView, backView);
    }
    // Reached only through a break, with missingName set to the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
