/*
 * Wraps the views of the my_message layout, a LinearLayout root with a ScrollView, an image, five
 * text fields and a commit button, in typed public fields. inflate builds R.layout.my_message and
 * calls bind, which finds each ID under the root in a fixed order and gives the results to the
 * private constructor; the first missing view ends bind with a NullPointerException naming it.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class MyMessageBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so the layout root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnMyMessageCommit;

    @NonNull
    public final EditText edtMyMessageEmail;

    @NonNull
    public final EditText edtMyMessageIdcard;

    @NonNull
    public final EditText edtMyMessageName;

    @NonNull
    public final EditText edtMyMessagePhone;

    @NonNull
    public final EditText edtMyMessageWx;

    @NonNull
    public final ImageView ivMyMessageHead;

    /**
     * Looked up by R.id.my_scrollview; the other views are searched from rootView, not from this
     * ScrollView.
     */
    @NonNull
    public final ScrollView myScrollview;

    /**
     * Private, called only from bind. The five EditText parameters are positional, so reordering
     * them is still accepted but binds a field such as edtMyMessageEmail to another field's view.
     */
    private MyMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnMyMessageCommit,
            @NonNull EditText edtMyMessageEmail, @NonNull EditText edtMyMessageIdcard,
            @NonNull EditText edtMyMessageName, @NonNull EditText edtMyMessagePhone,
            @NonNull EditText edtMyMessageWx, @NonNull ImageView ivMyMessageHead,
            @NonNull ScrollView myScrollview) {
        this.rootView = rootView;
        this.btnMyMessageCommit = btnMyMessageCommit;
        this.edtMyMessageEmail = edtMyMessageEmail;
        this.edtMyMessageIdcard = edtMyMessageIdcard;
        this.edtMyMessageName = edtMyMessageName;
        this.edtMyMessagePhone = edtMyMessagePhone;
        this.edtMyMessageWx = edtMyMessageWx;
        this.ivMyMessageHead = ivMyMessageHead;
        this.myScrollview = myScrollview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes get no LayoutParams and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so the layout root, not parent, is returned for bind; parent still
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.my_message, parent, false);
        // A true value needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyMessageBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its field name.
        int id;
        String missingName;
        // Each field here shares its name with its local variable, so the name in the error
        // matches the public field; e.g. no edt_my_message_phone gives Missing required view with
        // ID: edtMyMessagePhone.
        missingId: {
            id = R.id.btn_my_message_commit;
            Button btnMyMessageCommit = rootView.findViewById(id);
            if (btnMyMessageCommit == null) {
                missingName = "btnMyMessageCommit";
                break missingId;
            }

            id = R.id.edt_my_message_email;
            EditText edtMyMessageEmail = rootView.findViewById(id);
            if (edtMyMessageEmail == null) {
                missingName = "edtMyMessageEmail";
                break missingId;
            }

            id = R.id.edt_my_message_idcard;
            EditText edtMyMessageIdcard = rootView.findViewById(id);
            if (edtMyMessageIdcard == null) {
                missingName = "edtMyMessageIdcard";
                break missingId;
            }

            id = R.id.edt_my_message_name;
            EditText edtMyMessageName = rootView.findViewById(id);
            if (edtMyMessageName == null) {
                missingName = "edtMyMessageName";
                break missingId;
            }

            id = R.id.edt_my_message_phone;
            EditText edtMyMessagePhone = rootView.findViewById(id);
            if (edtMyMessagePhone == null) {
                missingName = "edtMyMessagePhone";
                break missingId;
            }

            id = R.id.edt_my_message_wx;
            EditText edtMyMessageWx = rootView.findViewById(id);
            if (edtMyMessageWx == null) {
                missingName = "edtMyMessageWx";
                break missingId;
            }

            id = R.id.iv_my_message_head;
            ImageView ivMyMessageHead = rootView.findViewById(id);
            if (ivMyMessageHead == null) {
                missingName = "ivMyMessageHead";
                break missingId;
            }

            id = R.id.my_scrollview;
            ScrollView myScrollview = rootView.findViewById(id);
            if (myScrollview == null) {
                missingName = "myScrollview";
                break missingId;
            }

            // The cast runs after all lookups succeed; a root other than a LinearLayout throws
            // ClassCastException here.
            return new MyMessageBinding((LinearLayout) rootView, btnMyMessageCommit,
                    edtMyMessageEmail, edtMyMessageIdcard, edtMyMessageName, edtMyMessagePhone,
                    edtMyMessageWx, ivMyMessageHead, myScrollview);
        }
        // Reached only through a break, so missingName is always set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
