/*
 * Binds the customer_add layout: seven buttons, three text inputs, two linear layouts, a
 * ScrollView and a back view, all hung from a FrameLayout root. Control runs from an inflate
 * overload to bind, or straight to bind for a tree that was inflated elsewhere. bind checks
 * fourteen IDs one after another and creates the instance only when all are present. Once built,
 * the object exposes the same view objects it found, and the fields are final, so they never
 * change afterward.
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

public final class CustomerAddBinding implements ViewBinding {
    public final Button btnFqfCompany;
    public final Button btnFqfName;
    public final Button btnFqfPhone;
    public final Button btnFqfType;
    public final Button btnJsfAccount;
    public final Button btnJsfType;
    public final Button btnOrderCommit;
    public final EditText edtJsfJbr;
    public final EditText edtJsfQymc;
    public final EditText edtJsfSjh;
    public final LinearLayout llCustomerAdd;
    public final LinearLayout moduleCustomerAddLine;
    /**
     * Cast to ScrollView at lookup time. If the view with ID myscrollview has an unrelated type,
     * bind throws ClassCastException instead of the missing-view error.
     */
    public final ScrollView myscrollview;
    /**
     * The layout's outermost view, returned by getRoot. It is held privately, unlike the public
     * child fields.
     */
    private final FrameLayout rootView;
    public final View viewBack;

    /**
     * Parameter order matches the field list, not the lookup order in bind. When a view is added,
     * keep the argument list in bind in step with this signature.
     */
    private CustomerAddBinding(FrameLayout rootView, Button btnFqfCompany, Button btnFqfName, Button btnFqfPhone, Button btnFqfType, Button btnJsfAccount, Button btnJsfType, Button btnOrderCommit, EditText edtJsfJbr, EditText edtJsfQymc, EditText edtJsfSjh, LinearLayout llCustomerAdd, LinearLayout moduleCustomerAddLine, ScrollView myscrollview, View viewBack) {
        this.rootView = rootView;
        this.btnFqfCompany = btnFqfCompany;
        this.btnFqfName = btnFqfName;
        this.btnFqfPhone = btnFqfPhone;
        this.btnFqfType = btnFqfType;
        this.btnJsfAccount = btnJsfAccount;
        this.btnJsfType = btnJsfType;
        this.btnOrderCommit = btnOrderCommit;
        this.edtJsfJbr = edtJsfJbr;
        this.edtJsfQymc = edtJsfQymc;
        this.edtJsfSjh = edtJsfSjh;
        this.llCustomerAdd = llCustomerAdd;
        this.moduleCustomerAddLine = moduleCustomerAddLine;
        this.myscrollview = myscrollview;
        this.viewBack = viewBack;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The returned root is detached and has no
     * parent-derived layout params.
     */
    public static CustomerAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent only guides how the root's layout params are resolved and
     * is never modified. With true, the root is also appended as the last child of parent.
     */
    public static CustomerAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customer_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so each child may sit at any depth.
     * Lookups run from btnFqfCompany down to viewBack, and the first null ends the chain.
     */
    public static CustomerAddBinding bind(View rootView) {
        String missingId;
        Button btnFqfCompany = (Button) rootView.findViewById(R.id.btn_fqf_company);
        if (btnFqfCompany != null) {
            Button btnFqfName = (Button) rootView.findViewById(R.id.btn_fqf_name);
            if (btnFqfName != null) {
                Button btnFqfPhone = (Button) rootView.findViewById(R.id.btn_fqf_phone);
                if (btnFqfPhone != null) {
                    Button btnFqfType = (Button) rootView.findViewById(R.id.btn_fqf_type);
                    if (btnFqfType != null) {
                        Button btnJsfAccount = (Button) rootView.findViewById(R.id.btn_jsf_account);
                        if (btnJsfAccount != null) {
                            Button btnJsfType = (Button) rootView.findViewById(R.id.btn_jsf_type);
                            if (btnJsfType != null) {
                                Button btnOrderCommit = (Button) rootView.findViewById(R.id.btn_order_commit);
                                if (btnOrderCommit != null) {
                                    EditText edtJsfJbr = (EditText) rootView.findViewById(R.id.edt_jsf_jbr);
                                    if (edtJsfJbr != null) {
                                        EditText edtJsfQymc = (EditText) rootView.findViewById(R.id.edt_jsf_qymc);
                                        if (edtJsfQymc != null) {
                                            EditText edtJsfSjh = (EditText) rootView.findViewById(R.id.edt_jsf_sjh);
                                            if (edtJsfSjh != null) {
                                                LinearLayout llCustomerAdd = (LinearLayout) rootView.findViewById(R.id.ll_customer_add);
                                                if (llCustomerAdd != null) {
                                                    LinearLayout moduleCustomerAddLine = (LinearLayout) rootView.findViewById(R.id.module_customer_add_line);
                                                    if (moduleCustomerAddLine != null) {
                                                        ScrollView myscrollview = (ScrollView) rootView.findViewById(R.id.myscrollview);
                                                        if (myscrollview != null) {
                                                            View viewBack = rootView.findViewById(R.id.view_back);
                                                            if (viewBack != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null. The root is then cast to FrameLayout,
                                                                // which fails if the layout's outer view has another
                                                                // type.
                                                                return new CustomerAddBinding((FrameLayout) rootView, btnFqfCompany, btnFqfName, btnFqfPhone, btnFqfType, btnJsfAccount, btnJsfType, btnOrderCommit, edtJsfJbr, edtJsfQymc, edtJsfSjh, llCustomerAdd, moduleCustomerAddLine, myscrollview, viewBack);
                                                            }
                                                            missingId = "viewBack";
                                                        } else {
                                                            missingId = "myscrollview";
                                                        }
                                                    } else {
                                                        missingId = "moduleCustomerAddLine";
                                                    }
                                                } else {
                                                    missingId = "llCustomerAdd";
                                                }
                                            } else {
                                                missingId = "edtJsfSjh";
                                            }
                                        } else {
                                            missingId = "edtJsfQymc";
                                        }
                                    } else {
                                        missingId = "edtJsfJbr";
                                    }
                                } else {
                                    missingId = "btnOrderCommit";
                                }
                            } else {
                                missingId = "btnJsfType";
                            }
                        } else {
                            missingId = "btnJsfAccount";
                        }
                    } else {
                        missingId = "btnFqfType";
                    }
                } else {
                    missingId = "btnFqfPhone";
                }
            } else {
                missingId = "btnFqfName";
            }
        } else {
            missingId = "btnFqfCompany";
        }
        // Every failing branch, including the fall-through after the innermost check, sets
        // missingId before control arrives here. The message is the fixed prefix followed by that
        // one field name, for example "Missing required view with ID: edtJsfSjh".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
