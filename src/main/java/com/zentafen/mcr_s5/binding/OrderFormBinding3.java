/*
 * Collects typed references to the text inputs, buttons and containers of the order_form3 layout
 * under its FrameLayout root. The inflate methods build the hierarchy and pass its root to bind.
 * bind searches for each required child by resource ID in one fixed order, nesting each lookup
 * inside the success of the previous one. The first lookup that returns null ends the search with
 * a NullPointerException carrying that view's label. Only when every lookup succeeds does the
 * private constructor receive all the views and store them in final fields; getRoot returns the
 * root the search began from.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Built only by bind. All fields are final and all except the root are public, so callers can read
 * the references but not replace them, though the views themselves stay mutable.
 */
public final class OrderFormBinding3 implements ViewBinding {
    /**
     * Private root, returned by getRoot; bind casts the view it was given to FrameLayout only at
     * construction, after every child was found.
     */
    private final FrameLayout rootView;
    /**
     * Looked up by R.id.account_input. Most fields take their ID from the field name in snake
     * case, as dfjeInput from R.id.dfje_input; the exceptions are commitButton and the three
     * containers at the end of the list.
     */
    public final EditText accountInput;
    public final Button brandButton;
    public final Button ckwjButton;
    public final Button colorButton;
    /**
     * Looked up by R.id.btnOrderCommit rather than an ID derived from the field name, so search
     * the layout for that ID when moving or renaming this button.
     */
    public final Button commitButton;
    public final EditText dfjeInput;
    public final EditText dfrInput;
    public final EditText dhhmInput;
    public final EditText dwkpdwInput;
    public final EditText dwlxdhInput;
    public final EditText dwlxdzInput;
    public final EditText dwshInput;
    public final EditText emilInput;
    public final Button fdjqhButton;
    public final Button fkfsButton;
    public final Button gclxButton;
    public final Button jfrqButton;
    public final EditText khhInput;
    public final Button kpdwButton;
    public final Button kplxButton;
    public final Button motorButton;
    public final Button odoButton;
    public final EditText sdcardInput;
    public final EditText sjdhInput;
    public final EditText sjrInput;
    public final EditText strlxdzInput;
    public final EditText strxmInput;
    public final EditText tsqkgzInput;
    public final Button typeButton;
    public final Button vinButton;
    public final EditText yjdzInput;
    public final Button ywdfkzmButton;
    public final Button ywsqwtsButton;
    public final Button ywtsqkgzsButton;
    /**
     * These last five text inputs come after the alphabetical run in the fields, the constructor
     * and bind alike; keeping that shared order is what keeps the positional constructor call
     * correct.
     */
    public final EditText ckkpjInput;
    public final EditText fwfInput;
    public final EditText htbhInput;
    public final EditText pjkInput;
    public final EditText xsdhInput;
    /**
     * This and the next two fields are found by R.id.llCustomerAdd, R.id.moduleCustomerAddLine and
     * R.id.myscrollview, IDs that differ from the field names, and they are the last views bind
     * checks.
     */
    public final LinearLayout customerAddLayout;
    public final LinearLayout customerAddLineLayout;
    public final ScrollView scrollView;

    /**
     * Every view except the root is passed by position and must stay in the same order as the
     * single call in bind. The parameters come in runs of the same type, EditText or Button, so a
     * reorder compiles but silently binds a field to the wrong view. Adding a view means changing
     * the field, this signature, the assignment, the lookup in bind and the call together.
     */
    private OrderFormBinding3(FrameLayout rootView, EditText accountInput, Button brandButton, Button ckwjButton, Button colorButton, Button commitButton, EditText dfjeInput, EditText dfrInput, EditText dhhmInput, EditText dwkpdwInput, EditText dwlxdhInput, EditText dwlxdzInput, EditText dwshInput, EditText emilInput, Button fdjqhButton, Button fkfsButton, Button gclxButton, Button jfrqButton, EditText khhInput, Button kpdwButton, Button kplxButton, Button motorButton, Button odoButton, EditText sdcardInput, EditText sjdhInput, EditText sjrInput, EditText strlxdzInput, EditText strxmInput, EditText tsqkgzInput, Button typeButton, Button vinButton, EditText yjdzInput, Button ywdfkzmButton, Button ywsqwtsButton, Button ywtsqkgzsButton, EditText ckkpjInput, EditText fwfInput, EditText htbhInput, EditText pjkInput, EditText xsdhInput, LinearLayout customerAddLayout, LinearLayout customerAddLineLayout, ScrollView scrollView) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.brandButton = brandButton;
        this.ckwjButton = ckwjButton;
        this.colorButton = colorButton;
        this.commitButton = commitButton;
        this.dfjeInput = dfjeInput;
        this.dfrInput = dfrInput;
        this.dhhmInput = dhhmInput;
        this.dwkpdwInput = dwkpdwInput;
        this.dwlxdhInput = dwlxdhInput;
        this.dwlxdzInput = dwlxdzInput;
        this.dwshInput = dwshInput;
        this.emilInput = emilInput;
        this.fdjqhButton = fdjqhButton;
        this.fkfsButton = fkfsButton;
        this.gclxButton = gclxButton;
        this.jfrqButton = jfrqButton;
        this.khhInput = khhInput;
        this.kpdwButton = kpdwButton;
        this.kplxButton = kplxButton;
        this.motorButton = motorButton;
        this.odoButton = odoButton;
        this.sdcardInput = sdcardInput;
        this.sjdhInput = sjdhInput;
        this.sjrInput = sjrInput;
        this.strlxdzInput = strlxdzInput;
        this.strxmInput = strxmInput;
        this.tsqkgzInput = tsqkgzInput;
        this.typeButton = typeButton;
        this.vinButton = vinButton;
        this.yjdzInput = yjdzInput;
        this.ywdfkzmButton = ywdfkzmButton;
        this.ywsqwtsButton = ywsqwtsButton;
        this.ywtsqkgzsButton = ywtsqkgzsButton;
        this.ckkpjInput = ckkpjInput;
        this.fwfInput = fwfInput;
        this.htbhInput = htbhInput;
        this.pjkInput = pjkInput;
        this.xsdhInput = xsdhInput;
        this.customerAddLayout = customerAddLayout;
        this.customerAddLineLayout = customerAddLineLayout;
        // None of these assignments checks for null, since bind calls this constructor only after
        // every lookup has succeeded.
        this.scrollView = scrollView;
    }

    /**
     * Inflates with no parent and no attach; the caller then places getRoot() in a container, and
     * the root gets no layout parameters from a parent during inflation.
     */
    public static OrderFormBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the returned view as the layout root while still letting
     * parent supply layout parameters. Attaching is done by hand afterwards, and a null parent
     * with attachToParent true fails at addView with a NullPointerException.
     */
    public static OrderFormBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_form3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so a missing required view throws while the root is already a
        // child of parent.
        return bind(root);
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower FrameLayout type, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The nesting means each findViewById runs only when all previous ones returned a view, so a
     * layout missing several required views reports only the earliest in this order. Each cast
     * happens as soon as its view is found, so a view of the wrong class under a correct ID throws
     * a ClassCastException instead of the missing-view message.
     */
    public static OrderFormBinding3 bind(View rootView) {
        // Set in exactly one else branch on any failing path, which is what allows the throw at
        // the end to read it.
        String str;
        // First lookup: if R.id.account_input is absent, nothing else is searched and the message
        // ends in btnOrderAccount.
        EditText accountInput = (EditText) rootView.findViewById(R.id.account_input);
        if (accountInput != null) {
            Button brandButton = (Button) rootView.findViewById(R.id.brand_button);
            if (brandButton != null) {
                Button ckwjButton = (Button) rootView.findViewById(R.id.ckwj_button);
                if (ckwjButton != null) {
                    Button colorButton = (Button) rootView.findViewById(R.id.color_button);
                    if (colorButton != null) {
                        // Its failure label, btnOrderCommit, is the same as its resource name; for
                        // most views here the label and the resource name differ.
                        Button commitButton = (Button) rootView.findViewById(R.id.btnOrderCommit);
                        if (commitButton != null) {
                            EditText dfjeInput = (EditText) rootView.findViewById(R.id.dfje_input);
                            if (dfjeInput != null) {
                                EditText dfrInput = (EditText) rootView.findViewById(R.id.dfr_input);
                                if (dfrInput != null) {
                                    EditText dhhmInput = (EditText) rootView.findViewById(R.id.dhhm_input);
                                    if (dhhmInput != null) {
                                        EditText dwkpdwInput = (EditText) rootView.findViewById(R.id.dwkpdw_input);
                                        if (dwkpdwInput != null) {
                                            EditText dwlxdhInput = (EditText) rootView.findViewById(R.id.dwlxdh_input);
                                            if (dwlxdhInput != null) {
                                                EditText dwlxdzInput = (EditText) rootView.findViewById(R.id.dwlxdz_input);
                                                if (dwlxdzInput != null) {
                                                    EditText dwshInput = (EditText) rootView.findViewById(R.id.dwsh_input);
                                                    if (dwshInput != null) {
                                                        EditText emilInput = (EditText) rootView.findViewById(R.id.emil_input);
                                                        if (emilInput != null) {
                                                            Button fdjqhButton = (Button) rootView.findViewById(R.id.fdjqh_button);
                                                            if (fdjqhButton != null) {
                                                                Button fkfsButton = (Button) rootView.findViewById(R.id.fkfs_button);
                                                                if (fkfsButton != null) {
                                                                    Button gclxButton = (Button) rootView.findViewById(R.id.gclx_button);
                                                                    if (gclxButton != null) {
                                                                        Button jfrqButton = (Button) rootView.findViewById(R.id.jfrq_button);
                                                                        if (jfrqButton != null) {
                                                                            // Labels in the error messages are not the resource
                                                                            // names used in the lookups; a missing
                                                                            // R.id.khh_input, for example, is reported as
                                                                            // btnOrderKhh. To find the view, search the layout
                                                                            // by the ID used in the lookup, not by the label.
                                                                            EditText khhInput = (EditText) rootView.findViewById(R.id.khh_input);
                                                                            if (khhInput != null) {
                                                                                Button kpdwButton = (Button) rootView.findViewById(R.id.kpdw_button);
                                                                                if (kpdwButton != null) {
                                                                                    Button kplxButton = (Button) rootView.findViewById(R.id.kplx_button);
                                                                                    if (kplxButton != null) {
                                                                                        Button motorButton = (Button) rootView.findViewById(R.id.motor_button);
                                                                                        if (motorButton != null) {
                                                                                            Button odoButton = (Button) rootView.findViewById(R.id.odo_button);
                                                                                            if (odoButton != null) {
                                                                                                EditText sdcardInput = (EditText) rootView.findViewById(R.id.sdcard_input);
                                                                                                if (sdcardInput != null) {
                                                                                                    EditText sjdhInput = (EditText) rootView.findViewById(R.id.sjdh_input);
                                                                                                    if (sjdhInput != null) {
                                                                                                        EditText sjrInput = (EditText) rootView.findViewById(R.id.sjr_input);
                                                                                                        if (sjrInput != null) {
                                                                                                            EditText strlxdzInput = (EditText) rootView.findViewById(R.id.strlxdz_input);
                                                                                                            if (strlxdzInput != null) {
                                                                                                                EditText strxmInput = (EditText) rootView.findViewById(R.id.strxm_input);
                                                                                                                if (strxmInput != null) {
                                                                                                                    EditText tsqkgzInput = (EditText) rootView.findViewById(R.id.tsqkgz_input);
                                                                                                                    if (tsqkgzInput != null) {
                                                                                                                        Button typeButton = (Button) rootView.findViewById(R.id.type_button);
                                                                                                                        if (typeButton != null) {
                                                                                                                            Button vinButton = (Button) rootView.findViewById(R.id.vin_button);
                                                                                                                            if (vinButton != null) {
                                                                                                                                EditText yjdzInput = (EditText) rootView.findViewById(R.id.yjdz_input);
                                                                                                                                if (yjdzInput != null) {
                                                                                                                                    Button ywdfkzmButton = (Button) rootView.findViewById(R.id.ywdfkzm_button);
                                                                                                                                    if (ywdfkzmButton != null) {
                                                                                                                                        Button ywsqwtsButton = (Button) rootView.findViewById(R.id.ywsqwts_button);
                                                                                                                                        if (ywsqwtsButton != null) {
                                                                                                                                            Button ywtsqkgzsButton = (Button) rootView.findViewById(R.id.ywtsqkgzs_button);
                                                                                                                                            if (ywtsqkgzsButton != null) {
                                                                                                                                                EditText ckkpjInput = (EditText) rootView.findViewById(R.id.ckkpj_input);
                                                                                                                                                if (ckkpjInput != null) {
                                                                                                                                                    EditText fwfInput = (EditText) rootView.findViewById(R.id.fwf_input);
                                                                                                                                                    if (fwfInput != null) {
                                                                                                                                                        EditText htbhInput = (EditText) rootView.findViewById(R.id.htbh_input);
                                                                                                                                                        if (htbhInput != null) {
                                                                                                                                                            EditText pjkInput = (EditText) rootView.findViewById(R.id.pjk_input);
                                                                                                                                                            if (pjkInput != null) {
                                                                                                                                                                EditText xsdhInput = (EditText) rootView.findViewById(R.id.xsdh_input);
                                                                                                                                                                if (xsdhInput != null) {
                                                                                                                                                                    // The containers are searched only after every input
                                                                                                                                                                    // and button, so a layout missing one of them runs
                                                                                                                                                                    // all the earlier lookups before it fails.
                                                                                                                                                                    LinearLayout customerAddLayout = (LinearLayout) rootView.findViewById(R.id.llCustomerAdd);
                                                                                                                                                                    if (customerAddLayout != null) {
                                                                                                                                                                        LinearLayout customerAddLineLayout = (LinearLayout) rootView.findViewById(R.id.moduleCustomerAddLine);
                                                                                                                                                                        if (customerAddLineLayout != null) {
                                                                                                                                                                            // R.id.myscrollview must name a ScrollView; a view
                                                                                                                                                                            // of another class under that ID throws a
                                                                                                                                                                            // ClassCastException on this line.
                                                                                                                                                                            ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.myscrollview);
                                                                                                                                                                            if (scrollView != null) {
                                                                                                                                                                                // Success path: every lookup above returned a view.
                                                                                                                                                                                // The root is cast to FrameLayout only now, so a
                                                                                                                                                                                // different root type throws a ClassCastException
                                                                                                                                                                                // after all children were found.
                                                                                                                                                                                return new OrderFormBinding3((FrameLayout) rootView, accountInput, brandButton, ckwjButton, colorButton, commitButton, dfjeInput, dfrInput, dhhmInput, dwkpdwInput, dwlxdhInput, dwlxdzInput, dwshInput, emilInput, fdjqhButton, fkfsButton, gclxButton, jfrqButton, khhInput, kpdwButton, kplxButton, motorButton, odoButton, sdcardInput, sjdhInput, sjrInput, strlxdzInput, strxmInput, tsqkgzInput, typeButton, vinButton, yjdzInput, ywdfkzmButton, ywsqwtsButton, ywtsqkgzsButton, ckkpjInput, fwfInput, htbhInput, pjkInput, xsdhInput, customerAddLayout, customerAddLineLayout, scrollView);
                                                                                                                                                                            }
                                                                                                                                                                            // The innermost check has no else because its
                                                                                                                                                                            // success branch returns; falling out of it means
                                                                                                                                                                            // only the scroll view was missing.
                                                                                                                                                                            str = "myscrollview";
                                                                                                                                                                        } else {
                                                                                                                                                                            str = "moduleCustomerAddLine";
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        // Reached when every input and button was found but
                                                                                                                                                                        // R.id.llCustomerAdd was not; the last two container
                                                                                                                                                                        // lookups never run.
                                                                                                                                                                        str = "llCustomerAdd";
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    // Taken when R.id.xsdh_input is the first view not
                                                                                                                                                                    // found; the message then ends in edtOrderXsdh.
                                                                                                                                                                    str = "edtOrderXsdh";
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                str = "edtOrderPjk";
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            str = "edtOrderHtbh";
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        str = "edtOrderFwf";
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    str = "edtOrderCkkpj";
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                // Reached when R.id.ywtsqkgzs_button is missing;
                                                                                                                                                // none of the five trailing text inputs or the
                                                                                                                                                // containers were searched.
                                                                                                                                                str = "btnOrderYwtsqkgzs";
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            str = "btnOrderYwsqwts";
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        str = "btnOrderYwdfkzm";
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    str = "btnOrderYjdz";
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                str = "btnOrderVin";
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            // R.id.type_button was the first miss, after all
                                                                                                                            // earlier lookups up to the tsqkgz input succeeded.
                                                                                                                            str = "btnOrderType";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        str = "btnOrderTsqkgz";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    str = "btnOrderStrxm";
                                                                                                                }
                                                                                                            } else {
                                                                                                                str = "btnOrderStrlxdz";
                                                                                                            }
                                                                                                        } else {
                                                                                                            str = "btnOrderSjr";
                                                                                                        }
                                                                                                    } else {
                                                                                                        str = "btnOrderSjdh";
                                                                                                    }
                                                                                                } else {
                                                                                                    // A missing R.id.sdcard_input ends up here, labelled
                                                                                                    // btnOrderSdcard even though the lookup casts to
                                                                                                    // EditText.
                                                                                                    str = "btnOrderSdcard";
                                                                                                }
                                                                                            } else {
                                                                                                str = "btnOrderOdo";
                                                                                            }
                                                                                        } else {
                                                                                            str = "btnOrderMotor";
                                                                                        }
                                                                                    } else {
                                                                                        str = "btnOrderKplx";
                                                                                    }
                                                                                } else {
                                                                                    str = "btnOrderKpdw";
                                                                                }
                                                                            } else {
                                                                                str = "btnOrderKhh";
                                                                            }
                                                                        } else {
                                                                            // Reached when R.id.jfrq_button is absent;
                                                                            // everything from khh_input onward is left
                                                                            // unsearched.
                                                                            str = "btnOrderJfrq";
                                                                        }
                                                                    } else {
                                                                        str = "btnOrderGclx";
                                                                    }
                                                                } else {
                                                                    str = "btnOrderFkfs";
                                                                }
                                                            } else {
                                                                str = "btnOrderFdjqh";
                                                            }
                                                        } else {
                                                            // Taken when R.id.emil_input is the first miss,
                                                            // which happens only after all seven lookups before
                                                            // it succeeded.
                                                            str = "btnOrderEmil";
                                                        }
                                                    } else {
                                                        str = "btnOrderDwsh";
                                                    }
                                                } else {
                                                    str = "btnOrderDwlxdz";
                                                }
                                            } else {
                                                str = "btnOrderDwlxdh";
                                            }
                                        } else {
                                            str = "btnOrderDwkpdw";
                                        }
                                    } else {
                                        str = "btnOrderDhhm";
                                    }
                                } else {
                                    str = "btnOrderDfr";
                                }
                            } else {
                                // A missing R.id.dfje_input stops the search right after the
                                // commit button check and reports edtOrderDfje's label,
                                // btnOrderDfje.
                                str = "btnOrderDfje";
                            }
                        } else {
                            // Reached when R.id.btnOrderCommit is missing; here the label matches
                            // the resource name exactly.
                            str = "btnOrderCommit";
                        }
                    } else {
                        str = "btnOrderColor";
                    }
                } else {
                    str = "btnOrderCkwj";
                }
            } else {
                str = "btnOrderBrand";
            }
        } else {
            // Taken when the very first lookup fails, so no other view in the layout was searched.
            str = "btnOrderAccount";
        }
        // NullPointerException is unchecked, so neither inflate declares it. The message is the
        // fixed prefix plus the label; for example, it is "Missing required view with ID:
        // edtOrderPjk" when R.id.pjk_input is the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
