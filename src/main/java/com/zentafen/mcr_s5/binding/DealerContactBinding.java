/*
 * Binds the dealer_contact layout, whose root is a LinearLayout, to two buttons, four text inputs,
 * a line container and a nested title bar. bind walks the IDs in a fixed order and, when it
 * reaches ll_title, builds a TopToolbarBinding from that subtree. The outer binding stores this
 * nested binding rather than the raw view. Callers then reach the title bar's own views through
 * llTitle.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class DealerContactBinding implements ViewBinding {
    public final Button btnDealerContactStatus;
    public final Button btnDealerSubmit;
    public final EditText edtDealerContactName;
    public final EditText edtDealerContactPhone;
    public final EditText edtDealerContactWx;
    public final EditText edtDealerContactZw;
    /**
     * A binding over the ll_title subtree, created inside bind. Its views belong to the same tree
     * as this object's root.
     */
    public final TopToolbarBinding llTitle;
    public final LinearLayout moduleCustomerAddLine;
    /**
     * Typed LinearLayout because bind casts the root to it. getRoot returns the narrower type.
     */
    private final LinearLayout rootView;

    private DealerContactBinding(LinearLayout rootView, Button btnDealerContactStatus, Button btnDealerSubmit, EditText edtDealerContactName, EditText edtDealerContactPhone, EditText edtDealerContactWx, EditText edtDealerContactZw, TopToolbarBinding llTitle, LinearLayout moduleCustomerAddLine) {
        this.rootView = rootView;
        this.btnDealerContactStatus = btnDealerContactStatus;
        this.btnDealerSubmit = btnDealerSubmit;
        this.edtDealerContactName = edtDealerContactName;
        this.edtDealerContactPhone = edtDealerContactPhone;
        this.edtDealerContactWx = edtDealerContactWx;
        this.edtDealerContactZw = edtDealerContactZw;
        this.llTitle = llTitle;
        this.moduleCustomerAddLine = moduleCustomerAddLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DealerContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates dealer_contact detached, attaches it to parent on request, and then binds it. A
     * null parent with attachToParent true fails at addView.
     */
    public static DealerContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dealer_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first null view. The exception names the field whose view was missing,
     * for example edtDealerContactWx.
     */
    public static DealerContactBinding bind(View rootView) {
        String missingId;
        Button btnDealerContactStatus = (Button) rootView.findViewById(R.id.btn_dealer_contact_status);
        if (btnDealerContactStatus != null) {
            Button btnDealerSubmit = (Button) rootView.findViewById(R.id.btn_dealer_submit);
            if (btnDealerSubmit != null) {
                EditText edtDealerContactName = (EditText) rootView.findViewById(R.id.edt_dealer_contact_name);
                if (edtDealerContactName != null) {
                    EditText edtDealerContactPhone = (EditText) rootView.findViewById(R.id.edt_dealer_contact_phone);
                    if (edtDealerContactPhone != null) {
                        EditText edtDealerContactWx = (EditText) rootView.findViewById(R.id.edt_dealer_contact_wx);
                        if (edtDealerContactWx != null) {
                            EditText edtDealerContactZw = (EditText) rootView.findViewById(R.id.edt_dealer_contact_zw);
                            if (edtDealerContactZw != null) {
                                // Fetched as a plain View because it is only passed on to
                                // TopToolbarBinding.bind, not stored directly.
                                View llTitle = rootView.findViewById(R.id.ll_title);
                                if (llTitle != null) {
                                    // Runs before moduleCustomerAddLine is checked. If that later
                                    // view is missing, the nested binding is built and then
                                    // dropped when the exception is thrown.
                                    TopToolbarBinding lLTitle = TopToolbarBinding.bind(llTitle);
                                    LinearLayout moduleCustomerAddLine = (LinearLayout) rootView.findViewById(R.id.module_customer_add_line);
                                    if (moduleCustomerAddLine != null) {
                                        // The root is cast to LinearLayout only after every lookup
                                        // succeeded.
                                        return new DealerContactBinding((LinearLayout) rootView, btnDealerContactStatus, btnDealerSubmit, edtDealerContactName, edtDealerContactPhone, edtDealerContactWx, edtDealerContactZw, lLTitle, moduleCustomerAddLine);
                                    }
                                    missingId = "moduleCustomerAddLine";
                                } else {
                                    missingId = "llTitle";
                                }
                            } else {
                                missingId = "edtDealerContactZw";
                            }
                        } else {
                            missingId = "edtDealerContactWx";
                        }
                    } else {
                        missingId = "edtDealerContactPhone";
                    }
                } else {
                    missingId = "edtDealerContactName";
                }
            } else {
                missingId = "btnDealerSubmit";
            }
        } else {
            missingId = "btnDealerContactStatus";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
