/*
 * Binds the views of the customer_followup3 layout, whose root must be a FrameLayout, into final
 * fields. inflate creates the layout and calls bind. bind checks 14 required children by id, in
 * order, and either throws naming the first one that is missing or passes them all to the private
 * constructor. The constructor then looks up two further views, the title text and the upload
 * root, without any check, so those two fields hold whatever findViewById returns, null included.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class CustomerFollowupBinding3 implements ViewBinding {
    
    @NonNull
    public final Button btnCustomerFollowupActualTime;
    
    @NonNull
    public final Button btnCustomerFollowupAddress;
    
    @NonNull
    public final Button btnCustomerFollowupCommit;
    
    @NonNull
    public final Button btnCustomerFollowupLevel;
    
    @NonNull
    public final Button btnCustomerFollowupNextTime;
    
    @NonNull
    public final Button btnCustomerFollowupType;
    
    /**
     * Bound from R.id.customerFollowupNameActivity; the matching constructor parameter is named
     * activityNameLayout.
     */
    @NonNull
    public final LinearLayout customerFollowupNameActivity;
    
    @NonNull
    public final EditText edtCustomerFollowupContent;
    
    @NonNull
    public final EditText edtMemberLp;
    
    @NonNull
    public final ImageView ivCustomerFollowupVoice;
    
    /**
     * Filled from R.id.lineCustomerFollowupNextTime, whose name differs from this field's.
     */
    @NonNull
    public final LinearLayout nextTimeLayout;
    
    @NonNull
    public final LinearLayout llCustomerFollow;
    
    @NonNull
    public final TextView tvCustomerFollowupName;
    
    @NonNull
    public final TextView tvUploadImage;
    public final LinearLayout llUploadRoot;
    public final TextView headtoolbarTitle;
    
    /**
     * Parameter names differ from the fields they fill; for example, actualTimeButton goes to
     * btnCustomerFollowupActualTime. When adding a view, match by position against the call at the
     * end of bind.
     */
    private CustomerFollowupBinding3(@NonNull FrameLayout rootView, @NonNull Button actualTimeButton, @NonNull Button addressButton, @NonNull Button commitButton, @NonNull Button levelButton, @NonNull Button nextTimeButton, @NonNull Button typeButton, @NonNull LinearLayout activityNameLayout, @NonNull EditText contentEdit, @NonNull EditText memberLpEdit, @NonNull ImageView voiceIcon, @NonNull LinearLayout nextTimeLayout, @NonNull LinearLayout followLayout, @NonNull TextView nameText, @NonNull TextView uploadImageText) {
        this.rootView = rootView;
        this.btnCustomerFollowupActualTime = actualTimeButton;
        this.btnCustomerFollowupAddress = addressButton;
        this.btnCustomerFollowupCommit = commitButton;
        this.btnCustomerFollowupLevel = levelButton;
        this.btnCustomerFollowupNextTime = nextTimeButton;
        this.btnCustomerFollowupType = typeButton;
        this.customerFollowupNameActivity = activityNameLayout;
        this.edtCustomerFollowupContent = contentEdit;
        this.edtMemberLp = memberLpEdit;
        this.ivCustomerFollowupVoice = voiceIcon;
        this.nextTimeLayout = nextTimeLayout;
        this.llCustomerFollow = followLayout;
        this.tvCustomerFollowupName = nameText;
        this.tvUploadImage = uploadImageText;
        // These two lookups run on the root passed in, and their results are stored as returned;
        // they can never trigger the exception thrown by bind.
        this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
        this.llUploadRoot = rootView.findViewById(R.id.ll_upload_root);
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the root that bind cast to FrameLayout, not any of the child views.
        return rootView;
    }
    
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public static CustomerFollowupBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static CustomerFollowupBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout parameters from
        // parent; attachment is left to the check below.
        View root = inflater.inflate(R.layout.customer_followup3, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static CustomerFollowupBinding3 bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so that a missing one can be reported.
        int id;
        String viewName;
        // A break from this labelled block skips the constructor call and lands on the throw, with
        // viewName naming the failed lookup.
        missingId: {
            id = R.id.btnCustomerFollowupActualTime;
            viewName = "btnCustomerFollowupActualTime";
            Button actualTimeButton = rootView.findViewById(id);
            if (actualTimeButton == null) {
                break missingId;
            }
            id = R.id.btnCustomerFollowupAddress;
            viewName = "btnCustomerFollowupAddress";
            Button addressButton = rootView.findViewById(id);
            if (addressButton == null) {
                break missingId;
            }
            id = R.id.btnCustomerFollowupCommit;
            viewName = "btnCustomerFollowupCommit";
            Button commitButton = rootView.findViewById(id);
            if (commitButton == null) {
                break missingId;
            }
            id = R.id.btnCustomerFollowupLevel;
            viewName = "btnCustomerFollowupLevel";
            Button levelButton = rootView.findViewById(id);
            if (levelButton == null) {
                break missingId;
            }
            id = R.id.btnCustomerFollowupNextTime;
            viewName = "btnCustomerFollowupNextTime";
            Button nextTimeButton = rootView.findViewById(id);
            if (nextTimeButton == null) {
                break missingId;
            }
            id = R.id.btnCustomerFollowupType;
            viewName = "btnCustomerFollowupType";
            Button typeButton = rootView.findViewById(id);
            if (typeButton == null) {
                break missingId;
            }
            id = R.id.customerFollowupNameActivity;
            viewName = "customerFollowupNameActivity";
            LinearLayout activityNameLayout = rootView.findViewById(id);
            if (activityNameLayout == null) {
                break missingId;
            }
            id = R.id.edtCustomerFollowupContent;
            viewName = "edtCustomerFollowupContent";
            EditText contentEdit = rootView.findViewById(id);
            if (contentEdit == null) {
                break missingId;
            }
            id = R.id.edtMemberLp;
            viewName = "edtMemberLp";
            EditText memberLpEdit = rootView.findViewById(id);
            if (memberLpEdit == null) {
                break missingId;
            }
            id = R.id.ivCustomerFollowupVoice;
            viewName = "ivCustomerFollowupVoice";
            ImageView voiceIcon = rootView.findViewById(id);
            if (voiceIcon == null) {
                break missingId;
            }
            // The local is called nextTimeLayout, but the id and the reported name are
            // lineCustomerFollowupNextTime, so a missing view is reported under the id's name.
            id = R.id.lineCustomerFollowupNextTime;
            viewName = "lineCustomerFollowupNextTime";
            LinearLayout nextTimeLayout = rootView.findViewById(id);
            if (nextTimeLayout == null) {
                break missingId;
            }
            id = R.id.llCustomerFollow;
            viewName = "llCustomerFollow";
            LinearLayout followLayout = rootView.findViewById(id);
            if (followLayout == null) {
                break missingId;
            }
            id = R.id.tvCustomerFollowupName;
            viewName = "tvCustomerFollowupName";
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tvUploadImage;
            viewName = "tvUploadImage";
            TextView uploadImageText = rootView.findViewById(id);
            if (uploadImageText == null) {
                break missingId;
            }
            // The cast requires the layout root to be a FrameLayout; a different root type throws
            // ClassCastException here after all 14 checks have passed.
            return new CustomerFollowupBinding3((FrameLayout) rootView, actualTimeButton, addressButton,
                    commitButton, levelButton, nextTimeButton, typeButton, activityNameLayout,
                    contentEdit, memberLpEdit, voiceIcon, nextTimeLayout, followLayout, nameText,
                    uploadImageText);
        }
        // For example, if R.id.btnCustomerFollowupCommit is absent, the third check breaks with
        // viewName "btnCustomerFollowupCommit" and the message ends with that name; checks after
        // it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
