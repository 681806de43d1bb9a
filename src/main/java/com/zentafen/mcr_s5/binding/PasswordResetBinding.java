/*
 * Binds the password_reset layout: phone, code and two new-password inputs, code and next buttons,
 * a LinearLayout under ll_eye, an inner root LinearLayout, shop name and type labels, and an error
 * label. inflate builds the tree, and bind looks up all eleven views in a fixed order. The binding
 * is returned only when every view is found; the first absent view raises a NullPointerException
 * naming it.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class PasswordResetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button btnCode;
    public final Button btnNext;
    public final EditText etCode;
    public final EditText etNewPassword1;
    public final EditText etNewPassword2;
    public final EditText etPhone;
    public final LinearLayout llEye;
    /**
     * Filled from the view with id root, not from rootView; getRoot returns the FrameLayout passed
     * to bind, while this is a LinearLayout inside it.
     */
    public final LinearLayout llRoot;
    public final TextView shopName;
    public final TextView shopType;
    /**
     * The constructor parameter and the missing-id text use tvError, while callers read it as
     * errorText.
     */
    public final TextView errorText;

    /**
     * Parameters arrive in bind's lookup order and are stored without checks, since bind has
     * already rejected nulls.
     */
    private PasswordResetBinding(FrameLayout rootView, Button btnCode, Button btnNext, EditText etCode, EditText etNewPassword1, EditText etNewPassword2, EditText etPhone, LinearLayout llEye, LinearLayout llRoot, TextView shopName, TextView shopType, TextView tvError) {
        this.rootView = rootView;
        this.btnCode = btnCode;
        this.btnNext = btnNext;
        this.etCode = etCode;
        this.etNewPassword1 = etNewPassword1;
        this.etNewPassword2 = etNewPassword2;
        this.etPhone = etPhone;
        this.llEye = llEye;
        this.llRoot = llRoot;
        this.shopName = shopName;
        this.shopType = shopType;
        this.errorText = tvError;
    }

    public static PasswordResetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the true case calls
     * parent.addView.
     */
    public static PasswordResetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PasswordResetBinding bind(View rootView) {
        String missingId;
        Button btnCode = (Button) rootView.findViewById(R.id.btn_code);
        if (btnCode != null) {
            // The field is btnNext but the id is btn_nex, and the failure message uses btnNex;
            // when this fails, search for the id, not the field name.
            Button btnNext = (Button) rootView.findViewById(R.id.btn_nex);
            if (btnNext != null) {
                EditText etCode = (EditText) rootView.findViewById(R.id.et_code);
                if (etCode != null) {
                    EditText etNewPassword1 = (EditText) rootView.findViewById(R.id.et_new_password1);
                    if (etNewPassword1 != null) {
                        EditText etNewPassword2 = (EditText) rootView.findViewById(R.id.et_new_password2);
                        if (etNewPassword2 != null) {
                            EditText etPhone = (EditText) rootView.findViewById(R.id.et_phone);
                            if (etPhone != null) {
                                LinearLayout llEye = (LinearLayout) rootView.findViewById(R.id.ll_eye);
                                if (llEye != null) {
                                    // Named root locally, distinct from rootView; findViewById
                                    // also matches rootView itself if it carries this id, and the
                                    // LinearLayout cast would then throw on a FrameLayout root.
                                    LinearLayout root = (LinearLayout) rootView.findViewById(R.id.root);
                                    if (root != null) {
                                        TextView shopName = (TextView) rootView.findViewById(R.id.shop_name);
                                        if (shopName != null) {
                                            TextView shopType = (TextView) rootView.findViewById(R.id.shop_type);
                                            if (shopType != null) {
                                                TextView tvError = (TextView) rootView.findViewById(R.id.tv_error);
                                                if (tvError != null) {
                                                    // Eleven lookups have passed; only now is rootView
                                                    // cast to FrameLayout.
                                                    return new PasswordResetBinding((FrameLayout) rootView, btnCode, btnNext, etCode, etNewPassword1, etNewPassword2, etPhone, llEye, root, shopName, shopType, tvError);
                                                }
                                                // A layout with every view but tv_error, for
                                                // example, yields "Missing required view with ID:
                                                // tvError" after ten successful lookups.
                                                missingId = "tvError";
                                            } else {
                                                missingId = "shopType";
                                            }
                                        } else {
                                            missingId = "shopName";
                                        }
                                    } else {
                                        missingId = "root";
                                    }
                                } else {
                                    missingId = "llEye";
                                }
                            } else {
                                missingId = "etPhone";
                            }
                        } else {
                            missingId = "etNewPassword2";
                        }
                    } else {
                        missingId = "etNewPassword1";
                    }
                } else {
                    missingId = "etCode";
                }
            } else {
                missingId = "btnNex";
            }
        } else {
            // btn_code is first in the chain, so its absence is reported even when every other
            // view is missing as well.
            missingId = "btnCode";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
