/*
 * Gives typed access to the views of the order2 layout: a FrameLayout root holding many text
 * fields and buttons, two linear layouts, a scroll view and a plain view. inflate builds the tree
 * from R.layout.order2 and passes it to bind. bind checks every required ID in a fixed order and
 * constructs the binding only when all are found. The first missing view stops the walk with a
 * NullPointerException that names it, and since nothing is looked up after bind, the fields stay
 * fixed for the binding's life.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Fields map one to one onto the lookups in bind, so reaching a new layout view means adding a
 * field, a constructor parameter, a lookup block and an argument, each in matching position.
 */
public final class OrderBinding2 implements ViewBinding {
  /**
   * A FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ID prefix does not fix the widget class: btn_order_account, like several other btn_ IDs
   * here, is bound as an EditText.
   */
  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final Button brandButton;

  @NonNull
  public final Button ckwjButton;

  @NonNull
  public final Button colorButton;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final EditText dfjeEditText;

  @NonNull
  public final EditText dfrEditText;

  @NonNull
  public final EditText dhhmEditText;

  @NonNull
  public final EditText dwkpdwEditText;

  @NonNull
  public final EditText dwlxdhEditText;

  @NonNull
  public final EditText dwlxdzEditText;

  @NonNull
  public final EditText dwshEditText;

  @NonNull
  public final EditText emilEditText;

  @NonNull
  public final Button fdjqhButton;

  @NonNull
  public final Button fkfsButton;

  @NonNull
  public final Button gclxButton;

  @NonNull
  public final Button jfrqButton;

  @NonNull
  public final EditText khhEditText;

  @NonNull
  public final Button kpdwButton;

  @NonNull
  public final Button kplxButton;

  @NonNull
  public final Button motorButton;

  @NonNull
  public final Button odoButton;

  @NonNull
  public final EditText sdcardEditText;

  @NonNull
  public final EditText sjdhEditText;

  @NonNull
  public final EditText sjrEditText;

  @NonNull
  public final EditText strlxdzEditText;

  @NonNull
  public final EditText strxmEditText;

  @NonNull
  public final EditText tsqkgzEditText;

  @NonNull
  public final Button typeButton;

  @NonNull
  public final Button vinButton;

  @NonNull
  public final EditText yjdzEditText;

  @NonNull
  public final Button ywdfkzmButton;

  @NonNull
  public final Button ywsqwtsButton;

  @NonNull
  public final Button ywtsqkgzsButton;

  @NonNull
  public final EditText ckkpjEditText;

  @NonNull
  public final EditText fwfEditText;

  @NonNull
  public final EditText htbhEditText;

  @NonNull
  public final EditText pjkEditText;

  @NonNull
  public final EditText xsdhEditText;

  /**
   * customerAddLayout and moduleCustomerAddLayout are only checked for presence; bind adds nothing
   * to them.
   */
  @NonNull
  public final LinearLayout customerAddLayout;

  @NonNull
  public final LinearLayout moduleCustomerAddLayout;

  /**
   * bind only looks this view up; it sets no scroll position or content.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBack;

  /**
   * The parameter order must match the argument list in bind exactly, because many neighbouring
   * parameters share a type and a swap would still compile while wiring a field to the wrong
   * widget.
   */
  private OrderBinding2(@NonNull FrameLayout rootView, @NonNull EditText accountEditText,
      @NonNull Button brandButton, @NonNull Button ckwjButton, @NonNull Button colorButton,
      @NonNull Button commitButton, @NonNull EditText dfjeEditText, @NonNull EditText dfrEditText,
      @NonNull EditText dhhmEditText, @NonNull EditText dwkpdwEditText,
      @NonNull EditText dwlxdhEditText, @NonNull EditText dwlxdzEditText,
      @NonNull EditText dwshEditText, @NonNull EditText emilEditText, @NonNull Button fdjqhButton,
      @NonNull Button fkfsButton, @NonNull Button gclxButton, @NonNull Button jfrqButton,
      @NonNull EditText khhEditText, @NonNull Button kpdwButton, @NonNull Button kplxButton,
      @NonNull Button motorButton, @NonNull Button odoButton, @NonNull EditText sdcardEditText,
      @NonNull EditText sjdhEditText, @NonNull EditText sjrEditText,
      @NonNull EditText strlxdzEditText, @NonNull EditText strxmEditText,
      @NonNull EditText tsqkgzEditText, @NonNull Button typeButton, @NonNull Button vinButton,
      @NonNull EditText yjdzEditText, @NonNull Button ywdfkzmButton,
      @NonNull Button ywsqwtsButton, @NonNull Button ywtsqkgzsButton,
      @NonNull EditText ckkpjEditText, @NonNull EditText fwfEditText, @NonNull EditText htbhEditText,
      @NonNull EditText pjkEditText, @NonNull EditText xsdhEditText,
      @NonNull LinearLayout customerAddLayout, @NonNull LinearLayout moduleCustomerAddLayout,
      @NonNull ScrollView scrollView, @NonNull View viewBack) {
    this.rootView = rootView;
    this.accountEditText = accountEditText;
    this.brandButton = brandButton;
    this.ckwjButton = ckwjButton;
    this.colorButton = colorButton;
    this.commitButton = commitButton;
    this.dfjeEditText = dfjeEditText;
    this.dfrEditText = dfrEditText;
    this.dhhmEditText = dhhmEditText;
    this.dwkpdwEditText = dwkpdwEditText;
    this.dwlxdhEditText = dwlxdhEditText;
    this.dwlxdzEditText = dwlxdzEditText;
    this.dwshEditText = dwshEditText;
    this.emilEditText = emilEditText;
    this.fdjqhButton = fdjqhButton;
    this.fkfsButton = fkfsButton;
    this.gclxButton = gclxButton;
    this.jfrqButton = jfrqButton;
    this.khhEditText = khhEditText;
    this.kpdwButton = kpdwButton;
    this.kplxButton = kplxButton;
    this.motorButton = motorButton;
    this.odoButton = odoButton;
    this.sdcardEditText = sdcardEditText;
    this.sjdhEditText = sjdhEditText;
    this.sjrEditText = sjrEditText;
    this.strlxdzEditText = strlxdzEditText;
    this.strxmEditText = strxmEditText;
    this.tsqkgzEditText = tsqkgzEditText;
    this.typeButton = typeButton;
    this.vinButton = vinButton;
    this.yjdzEditText = yjdzEditText;
    this.ywdfkzmButton = ywdfkzmButton;
    this.ywsqwtsButton = ywsqwtsButton;
    this.ywtsqkgzsButton = ywtsqkgzsButton;
    this.ckkpjEditText = ckkpjEditText;
    this.fwfEditText = fwfEditText;
    this.htbhEditText = htbhEditText;
    this.pjkEditText = pjkEditText;
    this.xsdhEditText = xsdhEditText;
    this.customerAddLayout = customerAddLayout;
    this.moduleCustomerAddLayout = moduleCustomerAddLayout;
    this.scrollView = scrollView;
    this.viewBack = viewBack;
  }

  /**
   * Returns the FrameLayout given to bind, which is the top of the order2 tree when the binding
   * was built through inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached, so the caller places getRoot() in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh tree on each call, so every binding it returns refers to new view instances.
   */
  @NonNull
  public static OrderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so that inflate returns the inflated root instead of parent;
    // parent only supplies the root's layout params here.
    View root = inflater.inflate(R.layout.order2, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root is left attached to parent with no
    // binding.
    return bind(root);
  }

  @NonNull
  public static OrderBinding2 bind(@NonNull View rootView) {
    // missingId is overwritten before every lookup, so at the throw it holds the name of the
    // lookup that just returned null.
    int id;
    String missingId;
    // Each block repeats three steps: record the ID and its name, look the view up, and leave the
    // labelled block on null. The return at the end runs only when all forty-three lookups
    // succeed.
    missingId: {
      id = R.id.btn_order_account;
      missingId = "btnOrderAccount";
      // findViewById's generic result is cast to EditText on this assignment, so a layout with
      // another widget class at this ID throws ClassCastException before the null check.
      EditText accountEditText = rootView.findViewById(id);
      if (accountEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_brand;
      missingId = "btnOrderBrand";
      // Lookups run in the alphabetical order of their IDs, which is also the order in which
      // missing views are detected. If btn_order_brand and btn_order_vin are both absent, only
      // btnOrderBrand appears in the message.
      Button brandButton = rootView.findViewById(id);
      if (brandButton == null) {
        break missingId;
      }

      id = R.id.btn_order_ckwj;
      missingId = "btnOrderCkwj";
      Button ckwjButton = rootView.findViewById(id);
      if (ckwjButton == null) {
        break missingId;
      }

      id = R.id.btn_order_color;
      missingId = "btnOrderColor";
      Button colorButton = rootView.findViewById(id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.btn_order_commit;
      missingId = "btnOrderCommit";
      Button commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.btn_order_dfje;
      missingId = "btnOrderDfje";
      EditText dfjeEditText = rootView.findViewById(id);
      if (dfjeEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_dfr;
      missingId = "btnOrderDfr";
      EditText dfrEditText = rootView.findViewById(id);
      if (dfrEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_dhhm;
      missingId = "btnOrderDhhm";
      EditText dhhmEditText = rootView.findViewById(id);
      if (dhhmEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_dwkpdw;
      missingId = "btnOrderDwkpdw";
      EditText dwkpdwEditText = rootView.findViewById(id);
      if (dwkpdwEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_dwlxdh;
      missingId = "btnOrderDwlxdh";
      EditText dwlxdhEditText = rootView.findViewById(id);
      if (dwlxdhEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_dwlxdz;
      missingId = "btnOrderDwlxdz";
      EditText dwlxdzEditText = rootView.findViewById(id);
      if (dwlxdzEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_dwsh;
      missingId = "btnOrderDwsh";
      EditText dwshEditText = rootView.findViewById(id);
      if (dwshEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_emil;
      missingId = "btnOrderEmil";
      EditText emilEditText = rootView.findViewById(id);
      if (emilEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_fdjqh;
      missingId = "btnOrderFdjqh";
      Button fdjqhButton = rootView.findViewById(id);
      if (fdjqhButton == null) {
        break missingId;
      }

      id = R.id.btn_order_fkfs;
      missingId = "btnOrderFkfs";
      Button fkfsButton = rootView.findViewById(id);
      if (fkfsButton == null) {
        break missingId;
      }

      id = R.id.btn_order_gclx;
      missingId = "btnOrderGclx";
      Button gclxButton = rootView.findViewById(id);
      if (gclxButton == null) {
        break missingId;
      }

      id = R.id.btn_order_jfrq;
      missingId = "btnOrderJfrq";
      Button jfrqButton = rootView.findViewById(id);
      if (jfrqButton == null) {
        break missingId;
      }

      id = R.id.btn_order_khh;
      missingId = "btnOrderKhh";
      EditText khhEditText = rootView.findViewById(id);
      if (khhEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_kpdw;
      missingId = "btnOrderKpdw";
      Button kpdwButton = rootView.findViewById(id);
      if (kpdwButton == null) {
        break missingId;
      }

      id = R.id.btn_order_kplx;
      missingId = "btnOrderKplx";
      Button kplxButton = rootView.findViewById(id);
      if (kplxButton == null) {
        break missingId;
      }

      id = R.id.btn_order_motor;
      missingId = "btnOrderMotor";
      Button motorButton = rootView.findViewById(id);
      if (motorButton == null) {
        break missingId;
      }

      id = R.id.btn_order_odo;
      missingId = "btnOrderOdo";
      Button odoButton = rootView.findViewById(id);
      if (odoButton == null) {
        break missingId;
      }

      id = R.id.btn_order_sdcard;
      missingId = "btnOrderSdcard";
      EditText sdcardEditText = rootView.findViewById(id);
      if (sdcardEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_sjdh;
      missingId = "btnOrderSjdh";
      EditText sjdhEditText = rootView.findViewById(id);
      if (sjdhEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_sjr;
      missingId = "btnOrderSjr";
      EditText sjrEditText = rootView.findViewById(id);
      if (sjrEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_strlxdz;
      missingId = "btnOrderStrlxdz";
      EditText strlxdzEditText = rootView.findViewById(id);
      if (strlxdzEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_strxm;
      missingId = "btnOrderStrxm";
      EditText strxmEditText = rootView.findViewById(id);
      if (strxmEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_tsqkgz;
      missingId = "btnOrderTsqkgz";
      EditText tsqkgzEditText = rootView.findViewById(id);
      if (tsqkgzEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_type;
      missingId = "btnOrderType";
      Button typeButton = rootView.findViewById(id);
      if (typeButton == null) {
        break missingId;
      }

      id = R.id.btn_order_vin;
      missingId = "btnOrderVin";
      Button vinButton = rootView.findViewById(id);
      if (vinButton == null) {
        break missingId;
      }

      id = R.id.btn_order_yjdz;
      missingId = "btnOrderYjdz";
      EditText yjdzEditText = rootView.findViewById(id);
      if (yjdzEditText == null) {
        break missingId;
      }

      id = R.id.btn_order_ywdfkzm;
      missingId = "btnOrderYwdfkzm";
      Button ywdfkzmButton = rootView.findViewById(id);
      if (ywdfkzmButton == null) {
        break missingId;
      }

      id = R.id.btn_order_ywsqwts;
      missingId = "btnOrderYwsqwts";
      Button ywsqwtsButton = rootView.findViewById(id);
      if (ywsqwtsButton == null) {
        break missingId;
      }

      id = R.id.btn_order_ywtsqkgzs;
      missingId = "btnOrderYwtsqkgzs";
      Button ywtsqkgzsButton = rootView.findViewById(id);
      if (ywtsqkgzsButton == null) {
        break missingId;
      }

      // The edt_ lookups start here, and each of these five is bound as an EditText.
      id = R.id.edt_order_ckkpj;
      missingId = "edtOrderCkkpj";
      EditText ckkpjEditText = rootView.findViewById(id);
      if (ckkpjEditText == null) {
        break missingId;
      }

      id = R.id.edt_order_fwf;
      missingId = "edtOrderFwf";
      EditText fwfEditText = rootView.findViewById(id);
      if (fwfEditText == null) {
        break missingId;
      }

      id = R.id.edt_order_htbh;
      missingId = "edtOrderHtbh";
      EditText htbhEditText = rootView.findViewById(id);
      if (htbhEditText == null) {
        break missingId;
      }

      id = R.id.edt_order_pjk;
      missingId = "edtOrderPjk";
      EditText pjkEditText = rootView.findViewById(id);
      if (pjkEditText == null) {
        break missingId;
      }

      id = R.id.edt_order_xsdh;
      missingId = "edtOrderXsdh";
      EditText xsdhEditText = rootView.findViewById(id);
      if (xsdhEditText == null) {
        break missingId;
      }

      // These last four views are reported missing only when every text field and button before
      // them exists.
      id = R.id.ll_customer_add;
      missingId = "llCustomerAdd";
      LinearLayout customerAddLayout = rootView.findViewById(id);
      if (customerAddLayout == null) {
        break missingId;
      }

      id = R.id.module_customer_add_line;
      missingId = "moduleCustomerAddLine";
      LinearLayout moduleCustomerAddLayout = rootView.findViewById(id);
      if (moduleCustomerAddLayout == null) {
        break missingId;
      }

      // Unlike the other names, this one is the resource ID text unchanged.
      id = R.id.myscrollview;
      missingId = "myscrollview";
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_back;
      missingId = "viewBack";
      // Any View subclass satisfies this lookup, so only absence, never the widget class, can make
      // it fail.
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException when the view given to bind is not a FrameLayout, though only after
      // every lookup has passed.
      return new OrderBinding2((FrameLayout) rootView, accountEditText, brandButton, ckwjButton,
          colorButton, commitButton, dfjeEditText, dfrEditText, dhhmEditText, dwkpdwEditText,
          dwlxdhEditText, dwlxdzEditText, dwshEditText, emilEditText, fdjqhButton, fkfsButton,
          gclxButton, jfrqButton, khhEditText, kpdwButton, kplxButton, motorButton, odoButton,
          sdcardEditText, sjdhEditText, sjrEditText, strlxdzEditText, strxmEditText, tsqkgzEditText,
          typeButton, vinButton, yjdzEditText, ywdfkzmButton, ywsqwtsButton, ywtsqkgzsButton,
          ckkpjEditText, fwfEditText, htbhEditText, pjkEditText, xsdhEditText, customerAddLayout,
          moduleCustomerAddLayout, scrollView, viewBack);
    }
    // The message joins the fixed prefix and missingId, giving for example Missing required view
    // with ID: btnOrderCommit when btn_order_commit is the first view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
