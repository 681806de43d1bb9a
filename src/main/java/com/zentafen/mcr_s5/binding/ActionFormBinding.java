/*
 * Inflates or wraps the action_form layout, looks up its three buttons and two text fields by id,
 * and keeps them in final fields for callers. Both inflate overloads end in bind, which either
 * returns a binding with all five checked views set or throws NullPointerException naming the
 * first one it could not find.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ActionFormBinding implements ViewBinding {
    public final Button btnActionEndTime;
    public final EditText etActionName;
    public final EditText etActionRemark;
    public final Button btnActionSave;
    public final Button btnActionStartTime;
    public final TextView headtoolbarTitle;
    private final LinearLayout root;

    /**
     * Private, so instances come only from bind, which has already null-checked each Button and
     * EditText passed here. The parameter order (end time, save, start time, name, remark) differs
     * from the field order, so bind's call must follow this list.
     */
    private ActionFormBinding(LinearLayout rootView, Button endTimeButton, Button saveButton, Button startTimeButton, EditText nameEdit, EditText remarkEdit) {
        this.root = rootView;
        this.btnActionEndTime = endTimeButton;
        this.btnActionSave = saveButton;
        this.btnActionStartTime = startTimeButton;
        this.etActionName = nameEdit;
        this.etActionRemark = remarkEdit;
        // This lookup is not among bind's checks, so a layout without headtoolbar_title still
        // binds and this field is left null.
        this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
    }

    public static ActionFormBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater builds no LayoutParams for the root's layout_ attributes,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    public static ActionFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so inflate returns the layout root rather than
        // parent; the parent is still used to build the root's LayoutParams. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.action_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    // Looks up every required view and throws naming the first one that is missing.
    public static ActionFormBinding bind(View rootView) {
        String missingId;
        Button endTimeButton = (Button) rootView.findViewById(R.id.btn_action_endTime);
        if (endTimeButton != null) {
            Button saveButton = (Button) rootView.findViewById(R.id.btn_action_save);
            if (saveButton != null) {
                Button startTimeButton = (Button) rootView.findViewById(R.id.btn_action_startTime);
                if (startTimeButton != null) {
                    EditText nameEdit = (EditText) rootView.findViewById(R.id.et_action_name);
                    if (nameEdit != null) {
                        EditText remarkEdit = (EditText) rootView.findViewById(R.id.et_action_remark);
                        if (remarkEdit != null) {
                            return new ActionFormBinding((LinearLayout) rootView, endTimeButton, saveButton, startTimeButton, nameEdit, remarkEdit);
                        }
                        missingId = "etActionRemark";
                    } else {
                        missingId = "etActionName";
                    }
                } else {
                    missingId = "btnActionStartTime";
                }
            } else {
                missingId = "btnActionSave";
            }
        } else {
            missingId = "btnActionEndTime";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
