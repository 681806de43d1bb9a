/*
 * Binds the service_form layout: bind finds two buttons, five EditTexts, the ll_include toolbar
 * and an inner content layout in a fixed order, then the private constructor stores them in public
 * final fields. The first id that is not found ends the chain with a NullPointerException naming
 * it, so a returned binding has every field set.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ServiceFormBinding implements ViewBinding {
    public final EditText addressEdit;
    public final EditText contactsEdit;
    /**
     * Looked up by the id root, but this is an inner LinearLayout, separate from the FrameLayout
     * that getRoot returns.
     */
    public final LinearLayout contentLayout;
    public final Button commitButton;
    public final EditText memoEdit;
    public final EditText nameEdit;
    public final Button serviceButton;
    public final TopToolbarBinding includeBinding;
    public final EditText phoneEdit;
    /**
     * The inflated top view; bind casts the supplied view to FrameLayout, so service_form's root
     * element must be one.
     */
    private final FrameLayout root;

    /**
     * The TopToolbarBinding argument is stored in includeBinding. Keep the call in bind in this
     * exact argument order.
     */
    private ServiceFormBinding(FrameLayout rootView, Button commitButton, Button serviceButton, EditText addressEdit, EditText contactsEdit, EditText memoEdit, EditText nameEdit, EditText phoneEdit, TopToolbarBinding includeTitle, LinearLayout contentLayout) {
        this.root = rootView;
        this.commitButton = commitButton;
        this.serviceButton = serviceButton;
        this.addressEdit = addressEdit;
        this.contactsEdit = contactsEdit;
        this.memoEdit = memoEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.includeBinding = includeTitle;
        this.contentLayout = contentLayout;
    }

    public static ServiceFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the service_form root itself; parent still supplies
        // LayoutParams, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.service_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    // Looks up every required view and throws naming the first one that is missing.
    public static ServiceFormBinding bind(View rootView) {
        String missingId;
        // Buttons are checked first, then the EditTexts. If both et_memo and et_phone are absent,
        // the message names etMemo, because it is reached first.
        Button commitButton = (Button) rootView.findViewById(R.id.btn_commit);
        if (commitButton != null) {
            Button serviceButton = (Button) rootView.findViewById(R.id.btn_service);
            if (serviceButton != null) {
                // Each of the five EditTexts must be an EditText or a subclass, or the cast throws
                // ClassCastException before the null check.
                EditText addressEdit = (EditText) rootView.findViewById(R.id.et_address);
                if (addressEdit != null) {
                    EditText contactsEdit = (EditText) rootView.findViewById(R.id.et_contacts);
                    if (contactsEdit != null) {
                        EditText memoEdit = (EditText) rootView.findViewById(R.id.et_memo);
                        if (memoEdit != null) {
                            EditText nameEdit = (EditText) rootView.findViewById(R.id.et_name);
                            if (nameEdit != null) {
                                EditText phoneEdit = (EditText) rootView.findViewById(R.id.et_phone);
                                if (phoneEdit != null) {
                                    // The include is fetched uncast and handed straight to
                                    // TopToolbarBinding.bind below; a failure there propagates
                                    // before the content layout is checked.
                                    View includeBinding = rootView.findViewById(R.id.ll_include);
                                    if (includeBinding != null) {
                                        TopToolbarBinding includeTitle = TopToolbarBinding.bind(includeBinding);
                                        // This is the last check. The id shares the name root with
                                        // getRoot, but this lookup finds a descendant
                                        // LinearLayout, or the FrameLayout itself only if the root
                                        // carries that id, in which case the cast fails.
                                        LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.root);
                                        if (contentLayout != null) {
                                            return new ServiceFormBinding((FrameLayout) rootView, commitButton, serviceButton, addressEdit, contactsEdit, memoEdit, nameEdit, phoneEdit, includeTitle, contentLayout);
                                        }
                                        // Reports the bare id name, so this "root" message refers
                                        // to the inner content layout, not the FrameLayout passed
                                        // in.
                                        missingId = "root";
                                    } else {
                                        missingId = "llInclude";
                                    }
                                } else {
                                    missingId = "etPhone";
                                }
                            } else {
                                missingId = "etName";
                            }
                        } else {
                            missingId = "etMemo";
                        }
                    } else {
                        missingId = "etContacts";
                    }
                } else {
                    missingId = "etAddress";
                }
            } else {
                missingId = "btnService";
            }
        } else {
            missingId = "btnCommit";
        }
        // For example, a layout with every view except btn_service fails with "Missing required
        // view with ID: btnService".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
