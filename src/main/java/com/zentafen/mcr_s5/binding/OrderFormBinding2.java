/*
 * Turns the order_form2 layout into one object that holds typed references to 43 child views and
 * the root FrameLayout, so form code reads and writes fields instead of searching the tree. The
 * two inflate overloads inflate the layout and pass it to bind, and bind can also be given a view
 * inflated elsewhere. bind looks up the ids one at a time in a fixed nested order. It either
 * builds the binding with all of them or throws a NullPointerException naming the first id it
 * could not find. The references are final and are never looked up again after bind returns.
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

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Implements ViewBinding. getRoot narrows the return type to FrameLayout, the type that bind casts
 * the root to.
 */
public final class OrderFormBinding2 implements ViewBinding {
    /**
     * Private and reachable only through getRoot. It is the same object that was passed to bind.
     */
    private final FrameLayout rootView;

    /**
     * Bound from R.id.btnOrderAccount. Despite the btn prefix on that id, bind types it as
     * EditText, so the layout must put an EditText or a subclass under that id, or the lookup
     * fails with ClassCastException.
     */
    public final EditText accountEdit;

    /**
     * Bound from R.id.btnOrderBrand as a Button. The other Button fields also come from btnOrder
     * ids, but field and id names do not always line up: checkWjButton, for one, is read from
     * btnOrderCkwj.
     */
    public final Button brandButton;

    public final Button checkWjButton;

    public final Button colorButton;

    public final Button commitButton;

    /**
     * dfjeEdit through dwshEdit, and emilEdit, are EditTexts whose ids also begin with btnOrder,
     * such as btnOrderDfje. Only the declared type in bind decides which class the layout view
     * must be.
     */
    public final EditText dfjeEdit;

    public final EditText dfrEdit;

    public final EditText dhhmEdit;

    public final EditText dwkpdwEdit;

    public final EditText dwlxdhEdit;

    public final EditText dwlxdzEdit;

    public final EditText dwshEdit;

    public final EditText emilEdit;

    /**
     * The Button fields fdjqhButton to jfrqButton come from btnOrderFdjqh, btnOrderFkfs,
     * btnOrderGclx and btnOrderJfrq, in that lookup order.
     */
    public final Button fdjqhButton;

    public final Button fkfsButton;

    public final Button gclxButton;

    public final Button jfrqButton;

    /**
     * Sits between Button fields but is an EditText, bound from btnOrderKhh.
     */
    public final EditText khhEdit;

    public final Button kpdwButton;

    public final Button kplxButton;

    public final Button motorButton;

    public final Button odoButton;

    /**
     * sdcardEdit through tsqkgzEdit are EditTexts bound from the btnOrder ids with the same
     * suffix, for example sdcardEdit from btnOrderSdcard.
     */
    public final EditText sdcardEdit;

    public final EditText sjdhEdit;

    public final EditText sjrEdit;

    public final EditText strlxdzEdit;

    public final EditText strxmEdit;

    public final EditText tsqkgzEdit;

    /**
     * typeButton and vinButton are Buttons, then yjdzEdit is an EditText, then come three Buttons
     * whose ids end in Ywdfkzm, Ywsqwts and Ywtsqkgzs.
     */
    public final Button typeButton;

    public final Button vinButton;

    public final EditText yjdzEdit;

    public final Button ywdfkzmButton;

    public final Button ywsqwtsButton;

    public final Button ywtsqkgzsButton;

    /**
     * The five EditText fields from ckkpjEdit to xsdhEdit are the only ones bound from ids with
     * the edtOrder prefix, for example edtOrderCkkpj.
     */
    public final EditText ckkpjEdit;

    public final EditText fwfEdit;

    public final EditText htbhEdit;

    public final EditText pjkEdit;

    public final EditText xsdhEdit;

    /**
     * customerAddLayout comes from R.id.llCustomerAdd and moduleLineLayout from
     * R.id.moduleCustomerAddLine, so these field names differ from their ids.
     */
    public final LinearLayout customerAddLayout;

    public final LinearLayout moduleLineLayout;

    /**
     * Bound from R.id.myscrollview and typed as ScrollView.
     */
    public final ScrollView scrollView;

    /**
     * Bound from R.id.viewBack and typed as a plain View, so any widget class under that id passes
     * the lookup.
     */
    public final View backView;

    /**
     * Private and reached only from bind. All 43 children arrive positionally and many share a
     * type, so swapping two EditText or two Button arguments compiles and silently binds the wrong
     * widgets. This parameter order must stay identical to the argument order at the call in bind.
     */
    private OrderFormBinding2(FrameLayout rootView, EditText accountEdit, Button brandButton,
            Button checkWjButton, Button colorButton, Button commitButton, EditText dfjeEdit,
            EditText dfrEdit, EditText dhhmEdit, EditText dwkpdwEdit, EditText dwlxdhEdit,
            EditText dwlxdzEdit, EditText dwshEdit, EditText emilEdit, Button fdjqhButton,
            Button fkfsButton, Button gclxButton, Button jfrqButton, EditText khhEdit,
            Button kpdwButton, Button kplxButton, Button motorButton, Button odoButton,
            EditText sdcardEdit, EditText sjdhEdit, EditText sjrEdit, EditText strlxdzEdit,
            EditText strxmEdit, EditText tsqkgzEdit, Button typeButton, Button vinButton,
            EditText yjdzEdit, Button ywdfkzmButton, Button ywsqwtsButton, Button ywtsqkgzsButton,
            EditText ckkpjEdit, EditText fwfEdit, EditText htbhEdit, EditText pjkEdit,
            EditText xsdhEdit, LinearLayout customerAddLayout, LinearLayout moduleLineLayout,
            ScrollView scrollView, View backView) {
        // Each assignment copies a parameter into a field, with no derivation or checking here,
        // since bind has already rejected null views before calling.
        this.rootView = rootView;
        this.accountEdit = accountEdit;
        this.brandButton = brandButton;
        this.checkWjButton = checkWjButton;
        this.colorButton = colorButton;
        this.commitButton = commitButton;
        this.dfjeEdit = dfjeEdit;
        this.dfrEdit = dfrEdit;
        this.dhhmEdit = dhhmEdit;
        this.dwkpdwEdit = dwkpdwEdit;
        this.dwlxdhEdit = dwlxdhEdit;
        this.dwlxdzEdit = dwlxdzEdit;
        this.dwshEdit = dwshEdit;
        this.emilEdit = emilEdit;
        this.fdjqhButton = fdjqhButton;
        this.fkfsButton = fkfsButton;
        this.gclxButton = gclxButton;
        this.jfrqButton = jfrqButton;
        this.khhEdit = khhEdit;
        this.kpdwButton = kpdwButton;
        this.kplxButton = kplxButton;
        this.motorButton = motorButton;
        this.odoButton = odoButton;
        this.sdcardEdit = sdcardEdit;
        this.sjdhEdit = sjdhEdit;
        this.sjrEdit = sjrEdit;
        this.strlxdzEdit = strlxdzEdit;
        this.strxmEdit = strxmEdit;
        this.tsqkgzEdit = tsqkgzEdit;
        this.typeButton = typeButton;
        this.vinButton = vinButton;
        this.yjdzEdit = yjdzEdit;
        this.ywdfkzmButton = ywdfkzmButton;
        this.ywsqwtsButton = ywsqwtsButton;
        this.ywtsqkgzsButton = ywtsqkgzsButton;
        this.ckkpjEdit = ckkpjEdit;
        this.fwfEdit = fwfEdit;
        this.htbhEdit = htbhEdit;
        this.pjkEdit = pjkEdit;
        this.xsdhEdit = xsdhEdit;
        this.customerAddLayout = customerAddLayout;
        this.moduleLineLayout = moduleLineLayout;
        this.scrollView = scrollView;
        this.backView = backView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller places the returned root.
     */
    public static OrderFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater derives layout parameters for the root from that
     * container, even though the view is not attached during inflation.
     */
    public static OrderFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false on purpose. If it were true, inflate would return parent instead
        // of the new root, and bind would then cast and search the wrong view.
        View view = inflater.inflate(R.layout.order_form2, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflation. A null parent with attachToParent true throws
            // NullPointerException here, before bind runs.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts any view whose tree contains all 43 ids, and findViewById also matches the view
     * itself. The view must be a FrameLayout, but this is checked only by the cast at
     * construction, so a wrong root type surfaces as ClassCastException after every lookup has
     * succeeded.
     */
    public static OrderFormBinding2 bind(View view) {
        // Each lookup records its view name first so that a missing view can be reported.
        String missingId;
        // The lookups nest 43 levels deep, so control reaches the constructor only when every
        // local is non-null, and the first missing id stops the chain.
        missingId = "btnOrderAccount";
        // findViewById is generic, so this assignment checks the found view against EditText. A
        // view of another class under this id throws ClassCastException instead of the
        // NullPointerException at the end.
        EditText accountEdit = view.findViewById(R.id.btnOrderAccount);
        if (accountEdit != null) {
            missingId = "btnOrderBrand";
            Button brandButton = view.findViewById(R.id.btnOrderBrand);
            if (brandButton != null) {
                missingId = "btnOrderCkwj";
                Button checkWjButton = view.findViewById(R.id.btnOrderCkwj);
                if (checkWjButton != null) {
                    missingId = "btnOrderColor";
                    Button colorButton = view.findViewById(R.id.btnOrderColor);
                    if (colorButton != null) {
                        missingId = "btnOrderCommit";
                        Button commitButton = view.findViewById(R.id.btnOrderCommit);
                        if (commitButton != null) {
                            // missingId is reassigned before each findViewById, never after, so at
                            // the throw it names the lookup that returned null rather than the
                            // last one that succeeded.
                            missingId = "btnOrderDfje";
                            // The first EditText read from a btnOrder id. As with accountEdit, the
                            // local's declared type is what the layout view must satisfy.
                            EditText dfjeEdit = view.findViewById(R.id.btnOrderDfje);
                            if (dfjeEdit != null) {
                                missingId = "btnOrderDfr";
                                EditText dfrEdit = view.findViewById(R.id.btnOrderDfr);
                                if (dfrEdit != null) {
                                    missingId = "btnOrderDhhm";
                                    EditText dhhmEdit = view.findViewById(R.id.btnOrderDhhm);
                                    if (dhhmEdit != null) {
                                        missingId = "btnOrderDwkpdw";
                                        // dwkpdwEdit, dwlxdhEdit, dwlxdzEdit and dwshEdit are
                                        // looked up one after another and share the EditText type.
                                        // Their order here also decides which name the error
                                        // reports when more than one of them is missing.
                                        EditText dwkpdwEdit = view.findViewById(R.id.btnOrderDwkpdw);
                                        if (dwkpdwEdit != null) {
                                            missingId = "btnOrderDwlxdh";
                                            EditText dwlxdhEdit = view.findViewById(R.id.btnOrderDwlxdh);
                                            if (dwlxdhEdit != null) {
                                                missingId = "btnOrderDwlxdz";
                                                EditText dwlxdzEdit = view.findViewById(R.id.btnOrderDwlxdz);
                                                if (dwlxdzEdit != null) {
                                                    missingId = "btnOrderDwsh";
                                                    EditText dwshEdit = view.findViewById(R.id.btnOrderDwsh);
                                                    if (dwshEdit != null) {
                                                        missingId = "btnOrderEmil";
                                                        EditText emilEdit = view.findViewById(R.id.btnOrderEmil);
                                                        if (emilEdit != null) {
                                                            missingId = "btnOrderFdjqh";
                                                            Button fdjqhButton = view.findViewById(R.id.btnOrderFdjqh);
                                                            if (fdjqhButton != null) {
                                                                missingId = "btnOrderFkfs";
                                                                Button fkfsButton = view.findViewById(R.id.btnOrderFkfs);
                                                                if (fkfsButton != null) {
                                                                    missingId = "btnOrderGclx";
                                                                    Button gclxButton = view.findViewById(R.id.btnOrderGclx);
                                                                    if (gclxButton != null) {
                                                                        missingId = "btnOrderJfrq";
                                                                        Button jfrqButton = view.findViewById(R.id.btnOrderJfrq);
                                                                        if (jfrqButton != null) {
                                                                            missingId = "btnOrderKhh";
                                                                            // The one EditText within the run of Button lookups
                                                                            // from btnOrderFdjqh to btnOrderOdo. Changing its
                                                                            // widget class in the layout needs a matching change
                                                                            // to this local's type and to the field.
                                                                            EditText khhEdit = view.findViewById(R.id.btnOrderKhh);
                                                                            if (khhEdit != null) {
                                                                                missingId = "btnOrderKpdw";
                                                                                Button kpdwButton = view.findViewById(R.id.btnOrderKpdw);
                                                                                if (kpdwButton != null) {
                                                                                    missingId = "btnOrderKplx";
                                                                                    Button kplxButton = view.findViewById(R.id.btnOrderKplx);
                                                                                    if (kplxButton != null) {
                                                                                        missingId = "btnOrderMotor";
                                                                                        Button motorButton = view.findViewById(R.id.btnOrderMotor);
                                                                                        if (motorButton != null) {
                                                                                            missingId = "btnOrderOdo";
                                                                                            Button odoButton = view.findViewById(R.id.btnOrderOdo);
                                                                                            if (odoButton != null) {
                                                                                                missingId = "btnOrderSdcard";
                                                                                                EditText sdcardEdit = view.findViewById(R.id.btnOrderSdcard);
                                                                                                if (sdcardEdit != null) {
                                                                                                    missingId = "btnOrderSjdh";
                                                                                                    EditText sjdhEdit = view.findViewById(R.id.btnOrderSjdh);
                                                                                                    if (sjdhEdit != null) {
                                                                                                        missingId = "btnOrderSjr";
                                                                                                        // Example of the stopping rule: if btnOrderSjr is
                                                                                                        // missing, missingId is "btnOrderSjr" at the throw,
                                                                                                        // and btnOrderStrlxdz through viewBack are never
                                                                                                        // searched. A layout lacking several ids therefore
                                                                                                        // reports only the earliest one in this order.
                                                                                                        EditText sjrEdit = view.findViewById(R.id.btnOrderSjr);
                                                                                                        if (sjrEdit != null) {
                                                                                                            missingId = "btnOrderStrlxdz";
                                                                                                            EditText strlxdzEdit = view.findViewById(R.id.btnOrderStrlxdz);
                                                                                                            if (strlxdzEdit != null) {
                                                                                                                missingId = "btnOrderStrxm";
                                                                                                                EditText strxmEdit = view.findViewById(R.id.btnOrderStrxm);
                                                                                                                if (strxmEdit != null) {
                                                                                                                    missingId = "btnOrderTsqkgz";
                                                                                                                    EditText tsqkgzEdit = view.findViewById(R.id.btnOrderTsqkgz);
                                                                                                                    if (tsqkgzEdit != null) {
                                                                                                                        missingId = "btnOrderType";
                                                                                                                        // typeButton and vinButton resume the Button lookups
                                                                                                                        // after the EditText run from btnOrderSdcard to
                                                                                                                        // btnOrderTsqkgz.
                                                                                                                        Button typeButton = view.findViewById(R.id.btnOrderType);
                                                                                                                        if (typeButton != null) {
                                                                                                                            missingId = "btnOrderVin";
                                                                                                                            Button vinButton = view.findViewById(R.id.btnOrderVin);
                                                                                                                            if (vinButton != null) {
                                                                                                                                missingId = "btnOrderYjdz";
                                                                                                                                EditText yjdzEdit = view.findViewById(R.id.btnOrderYjdz);
                                                                                                                                if (yjdzEdit != null) {
                                                                                                                                    missingId = "btnOrderYwdfkzm";
                                                                                                                                    Button ywdfkzmButton = view.findViewById(R.id.btnOrderYwdfkzm);
                                                                                                                                    if (ywdfkzmButton != null) {
                                                                                                                                        missingId = "btnOrderYwsqwts";
                                                                                                                                        Button ywsqwtsButton = view.findViewById(R.id.btnOrderYwsqwts);
                                                                                                                                        if (ywsqwtsButton != null) {
                                                                                                                                            missingId = "btnOrderYwtsqkgzs";
                                                                                                                                            Button ywtsqkgzsButton = view.findViewById(R.id.btnOrderYwtsqkgzs);
                                                                                                                                            if (ywtsqkgzsButton != null) {
                                                                                                                                                missingId = "edtOrderCkkpj";
                                                                                                                                                // The id prefix changes to edtOrder here. The
                                                                                                                                                // missingId strings still copy each id name exactly,
                                                                                                                                                // so the error text can be searched for in the
                                                                                                                                                // layout.
                                                                                                                                                EditText ckkpjEdit = view.findViewById(R.id.edtOrderCkkpj);
                                                                                                                                                if (ckkpjEdit != null) {
                                                                                                                                                    missingId = "edtOrderFwf";
                                                                                                                                                    EditText fwfEdit = view.findViewById(R.id.edtOrderFwf);
                                                                                                                                                    if (fwfEdit != null) {
                                                                                                                                                        missingId = "edtOrderHtbh";
                                                                                                                                                        EditText htbhEdit = view.findViewById(R.id.edtOrderHtbh);
                                                                                                                                                        if (htbhEdit != null) {
                                                                                                                                                            missingId = "edtOrderPjk";
                                                                                                                                                            EditText pjkEdit = view.findViewById(R.id.edtOrderPjk);
                                                                                                                                                            if (pjkEdit != null) {
                                                                                                                                                                missingId = "edtOrderXsdh";
                                                                                                                                                                EditText xsdhEdit = view.findViewById(R.id.edtOrderXsdh);
                                                                                                                                                                if (xsdhEdit != null) {
                                                                                                                                                                    missingId = "llCustomerAdd";
                                                                                                                                                                    // From here the lookups turn from form fields to
                                                                                                                                                                    // containers: two LinearLayouts, the ScrollView and
                                                                                                                                                                    // the plain View.
                                                                                                                                                                    LinearLayout customerAddLayout = view.findViewById(R.id.llCustomerAdd);
                                                                                                                                                                    if (customerAddLayout != null) {
                                                                                                                                                                        missingId = "moduleCustomerAddLine";
                                                                                                                                                                        // The recorded name matches the id
                                                                                                                                                                        // moduleCustomerAddLine, not the field name
                                                                                                                                                                        // moduleLineLayout.
                                                                                                                                                                        LinearLayout moduleLineLayout = view.findViewById(R.id.moduleCustomerAddLine);
                                                                                                                                                                        if (moduleLineLayout != null) {
                                                                                                                                                                            missingId = "myscrollview";
                                                                                                                                                                            // Typed as ScrollView, so a widget under
                                                                                                                                                                            // myscrollview that does not extend ScrollView fails
                                                                                                                                                                            // with ClassCastException on this assignment.
                                                                                                                                                                            ScrollView scrollView = view.findViewById(R.id.myscrollview);
                                                                                                                                                                            if (scrollView != null) {
                                                                                                                                                                                missingId = "viewBack";
                                                                                                                                                                                // The last lookup. Its non-null check is the final
                                                                                                                                                                                // gate before the constructor call.
                                                                                                                                                                                View backView = view.findViewById(R.id.viewBack);
                                                                                                                                                                                if (backView != null) {
                                                                                                                                                                                    // The arguments follow the constructor's parameter
                                                                                                                                                                                    // order exactly. The root is cast to FrameLayout
                                                                                                                                                                                    // here, which throws ClassCastException if view is
                                                                                                                                                                                    // any other kind of view.
                                                                                                                                                                                    return new OrderFormBinding2((FrameLayout) view, accountEdit, brandButton, checkWjButton, colorButton, commitButton, dfjeEdit, dfrEdit, dhhmEdit, dwkpdwEdit, dwlxdhEdit, dwlxdzEdit, dwshEdit, emilEdit, fdjqhButton, fkfsButton, gclxButton, jfrqButton, khhEdit, kpdwButton, kplxButton, motorButton, odoButton, sdcardEdit, sjdhEdit, sjrEdit, strlxdzEdit, strxmEdit, tsqkgzEdit, typeButton, vinButton, yjdzEdit, ywdfkzmButton, ywsqwtsButton, ywtsqkgzsButton, ckkpjEdit, fwfEdit, htbhEdit, pjkEdit, xsdhEdit, customerAddLayout, moduleLineLayout, scrollView, backView);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a lookup returned null. The message ends in the name recorded just
        // before the failed lookup, for example "Missing required view with ID: btnOrderVin".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same FrameLayout that bind received, and it is never null once the binding
     * exists.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
