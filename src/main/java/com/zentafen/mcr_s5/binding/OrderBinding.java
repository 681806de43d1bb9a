/*
 * Inflates the fragment_order form layout and collects its twenty-three required children into one
 * immutable holder rooted at a FrameLayout. These are seven Buttons, ten EditTexts, three
 * LinearLayouts, a ScrollView, a plain back view and a nested toolbar binding. inflate creates the
 * tree and passes it to bind. bind can also take a tree that already exists. bind walks the
 * children in a fixed order and builds the holder only when every one is found. Otherwise it
 * throws a NullPointerException naming the first absent id, so callers never receive a holder with
 * null fields.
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

public final class OrderBinding implements ViewBinding {
    public final Button brandButton;
    public final LinearLayout carSourceLayout;
    public final Button cksjButton;
    public final Button ckwjButton;
    /**
     * Several EditText fields, this one among them, come from ids that begin with btn_order_. The
     * field type follows the cast in bind, not the id prefix, so the widget in the layout must be
     * an EditText.
     */
    public final EditText colorEdit;
    public final EditText cybhEdit;
    /**
     * customerAddLayout comes from ll_customer_add. customerAddLine comes from
     * module_customer_add_line. They are separate views that are checked at different points in
     * bind.
     */
    public final LinearLayout customerAddLayout;
    public final LinearLayout customerAddLine;
    public final EditText fdjqhEdit;
    public final EditText jfglsEdit;
    public final Button modelButton;
    public final EditText qcEdit;
    public final Button rksjButton;
    public final EditText sjdhEdit;
    public final EditText sjrEdit;
    /**
     * Private and returned by the covariant getRoot, which narrows ViewBinding's View to
     * FrameLayout.
     */
    private final FrameLayout root;
    /**
     * Found by the id myscrollview and cast to ScrollView, so the layout must use that class or a
     * subclass.
     */
    public final ScrollView scrollView;
    /**
     * Taken as a plain View without a cast, so any widget type with the id view_back fits.
     */
    public final View backView;
    public final Button commitButton;
    /**
     * A nested binding made from ll_title, not a View. The toolbar's children are reached through
     * it.
     */
    public final TopToolbarBinding titleBar;
    public final EditText vinEdit;
    public final Button xsgwButton;
    public final EditText yjdzEdit;
    public final EditText remarkEdit;

    /**
     * Parameters follow bind's lookup order, which mixes Buttons and EditTexts, and the
     * constructor maps each position to its field. Ten EditText parameters appear among them.
     * Swapping any two, for example editText6 and editText7, which fill sjdhEdit and sjrEdit,
     * still compiles but cross-wires the form fields.
     */
    private OrderBinding(FrameLayout frameLayout, Button button, Button button2, Button button3, EditText editText, Button button4, EditText editText2, EditText editText3, Button button5, EditText editText4, EditText editText5, Button button6, EditText editText6, EditText editText7, EditText editText8, Button button7, EditText editText9, EditText editText10, LinearLayout linearLayout, LinearLayout linearLayout2, TopToolbarBinding topToolbarBinding, LinearLayout linearLayout3, ScrollView scrollView, View view) {
        this.root = frameLayout;
        this.brandButton = button;
        this.cksjButton = button2;
        this.ckwjButton = button3;
        this.colorEdit = editText;
        this.commitButton = button4;
        this.cybhEdit = editText2;
        this.fdjqhEdit = editText3;
        this.modelButton = button5;
        this.qcEdit = editText4;
        this.remarkEdit = editText5;
        this.rksjButton = button6;
        this.sjdhEdit = editText6;
        this.sjrEdit = editText7;
        this.vinEdit = editText8;
        this.xsgwButton = button7;
        this.yjdzEdit = editText9;
        this.jfglsEdit = editText10;
        this.carSourceLayout = linearLayout;
        this.customerAddLayout = linearLayout2;
        this.titleBar = topToolbarBinding;
        this.customerAddLine = linearLayout3;
        this.scrollView = scrollView;
        this.backView = view;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static OrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Uses attachToRoot false so that the returned view is the fragment's own FrameLayout.
     * viewGroup, when given, only shapes its layout params. The view is added to viewGroup
     * afterwards, and only when z is true.
     */
    public static OrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Every lookup is nested inside the previous non-null check, so the first missing id stops the
     * chain and later ids are never examined. The order is the btn_order_ ids, then
     * edt_order_jfgls, then ll_car_source and ll_customer_add, then ll_title,
     * module_customer_add_line, myscrollview and view_back.
     */
    public static OrderBinding bind(View view) {
        String str;
        Button button = (Button) view.findViewById(R.id.btn_order_brand);
        if (button != null) {
            Button button2 = (Button) view.findViewById(R.id.btn_order_cksj);
            if (button2 != null) {
                Button button3 = (Button) view.findViewById(R.id.btn_order_ckwj);
                if (button3 != null) {
                    // Cast to EditText even though the id begins with btn_. The same applies to
                    // cybh, fdjqh, qc, remark, sjdh, sjr, vin and yjdz below.
                    EditText editText = (EditText) view.findViewById(R.id.btn_order_color);
                    if (editText != null) {
                        Button button4 = (Button) view.findViewById(R.id.btn_order_commit);
                        if (button4 != null) {
                            EditText editText2 = (EditText) view.findViewById(R.id.btn_order_cybh);
                            if (editText2 != null) {
                                EditText editText3 = (EditText) view.findViewById(R.id.btn_order_fdjqh);
                                if (editText3 != null) {
                                    Button button5 = (Button) view.findViewById(R.id.btn_order_model);
                                    if (button5 != null) {
                                        EditText editText4 = (EditText) view.findViewById(R.id.btn_order_qc);
                                        if (editText4 != null) {
                                            EditText editText5 = (EditText) view.findViewById(R.id.btn_order_remark);
                                            if (editText5 != null) {
                                                Button button6 = (Button) view.findViewById(R.id.btn_order_rksj);
                                                if (button6 != null) {
                                                    EditText editText6 = (EditText) view.findViewById(R.id.btn_order_sjdh);
                                                    if (editText6 != null) {
                                                        EditText editText7 = (EditText) view.findViewById(R.id.btn_order_sjr);
                                                        if (editText7 != null) {
                                                            EditText editText8 = (EditText) view.findViewById(R.id.btn_order_vin);
                                                            if (editText8 != null) {
                                                                Button button7 = (Button) view.findViewById(R.id.btn_order_xsgw);
                                                                if (button7 != null) {
                                                                    EditText editText9 = (EditText) view.findViewById(R.id.btn_order_yjdz);
                                                                    if (editText9 != null) {
                                                                        // The only id here with the edt_ prefix. If it is
                                                                        // missing, the message reads "edtOrderJfgls".
                                                                        EditText editText10 = (EditText) view.findViewById(R.id.edt_order_jfgls);
                                                                        if (editText10 != null) {
                                                                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_car_source);
                                                                            if (linearLayout != null) {
                                                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_customer_add);
                                                                                if (linearLayout2 != null) {
                                                                                    // Checked after the two LinearLayout containers. A
                                                                                    // missing title therefore reports "llTitle" only
                                                                                    // when ll_car_source and ll_customer_add are both
                                                                                    // present.
                                                                                    View findViewById = view.findViewById(R.id.ll_title);
                                                                                    if (findViewById != null) {
                                                                                        // The nested binding is created here, before the
                                                                                        // last three lookups. Any exception it throws is
                                                                                        // raised before module_customer_add_line,
                                                                                        // myscrollview and view_back are checked.
                                                                                        TopToolbarBinding bind = TopToolbarBinding.bind(findViewById);
                                                                                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.module_customer_add_line);
                                                                                        if (linearLayout3 != null) {
                                                                                            ScrollView scrollView = (ScrollView) view.findViewById(R.id.myscrollview);
                                                                                            if (scrollView != null) {
                                                                                                View findViewById2 = view.findViewById(R.id.view_back);
                                                                                                if (findViewById2 != null) {
                                                                                                    // The root is cast to FrameLayout only after all
                                                                                                    // twenty-three children are found. A layout with
                                                                                                    // another root type passes every check and then
                                                                                                    // fails here with ClassCastException.
                                                                                                    return new OrderBinding((FrameLayout) view, button, button2, button3, editText, button4, editText2, editText3, button5, editText4, editText5, button6, editText6, editText7, editText8, button7, editText9, editText10, linearLayout, linearLayout2, bind, linearLayout3, scrollView, findViewById2);
                                                                                                }
                                                                                                str = "viewBack";
                                                                                            } else {
                                                                                                // Reported as written, because an id with no
                                                                                                // underscores has nothing to camel-case:
                                                                                                // myscrollview stays "myscrollview".
                                                                                                str = "myscrollview";
                                                                                            }
                                                                                        } else {
                                                                                            str = "moduleCustomerAddLine";
                                                                                        }
                                                                                    } else {
                                                                                        str = "llTitle";
                                                                                    }
                                                                                } else {
                                                                                    str = "llCustomerAdd";
                                                                                }
                                                                            } else {
                                                                                str = "llCarSource";
                                                                            }
                                                                        } else {
                                                                            str = "edtOrderJfgls";
                                                                        }
                                                                    } else {
                                                                        str = "btnOrderYjdz";
                                                                    }
                                                                } else {
                                                                    str = "btnOrderXsgw";
                                                                }
                                                            } else {
                                                                str = "btnOrderVin";
                                                            }
                                                        } else {
                                                            str = "btnOrderSjr";
                                                        }
                                                    } else {
                                                        str = "btnOrderSjdh";
                                                    }
                                                } else {
                                                    str = "btnOrderRksj";
                                                }
                                            } else {
                                                str = "btnOrderRemark";
                                            }
                                        } else {
                                            str = "btnOrderQc";
                                        }
                                    } else {
                                        str = "btnOrderModel";
                                    }
                                } else {
                                    str = "btnOrderFdjqh";
                                }
                            } else {
                                str = "btnOrderCybh";
                            }
                        } else {
                            str = "btnOrderCommit";
                        }
                    } else {
                        str = "btnOrderColor";
                    }
                } else {
                    str = "btnOrderCkwj";
                }
            } else {
                str = "btnOrderCksj";
            }
        } else {
            str = "btnOrderBrand";
        }
        // All twenty-three failure branches meet here, each having set str. The exception type is
        // NullPointerException even though nothing is dereferenced, so callers see a missing view
        // as that exception.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
