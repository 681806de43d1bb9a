/*
 * Binds the device_edit form: a save button, a nested toolbar binding, a LinearLayout and five
 * EditText fields. Both inflate overloads build the tree from that layout and pass it to bind.
 * bind looks up eight views in a fixed order and wraps the ll_title view with
 * TopToolbarBinding.bind. It returns the binding only when none is missing; the first absent one
 * raises a NullPointerException whose message holds its camel-case name.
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

public final class DeviceEditBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button saveButton;
    /**
     * Built by TopToolbarBinding.bind from the ll_title view during bind, not stored as a plain
     * view.
     */
    public final TopToolbarBinding titleBar;
    public final LinearLayout markingLine;
    public final EditText deviceIdEdit;
    public final EditText myDeviceEdit;
    public final EditText deviceNameEdit;
    public final EditText devicePasswordEdit;
    public final EditText devicePositionEdit;

    private DeviceEditBinding(FrameLayout rootView, Button btnDeviceSave, TopToolbarBinding titleBar2, LinearLayout markingline, EditText tvDeviceId, EditText tvDeviceMy, EditText tvDeviceName, EditText tvDevicePassword, EditText tvDevicePosition) {
        this.rootView = rootView;
        this.saveButton = btnDeviceSave;
        this.titleBar = titleBar2;
        this.markingLine = markingline;
        this.deviceIdEdit = tvDeviceId;
        this.myDeviceEdit = tvDeviceMy;
        this.deviceNameEdit = tvDeviceName;
        this.devicePasswordEdit = tvDevicePassword;
        this.devicePositionEdit = tvDevicePosition;
    }

    /**
     * No parent is given, so the root has no container layout parameters and is left detached for
     * the caller to place.
     */
    public static DeviceEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only decides whether parent.addView is called after inflating; parent must be
     * non-null then, and bind still runs afterward.
     */
    public static DeviceEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DeviceEditBinding bind(View rootView) {
        String missingId;
        // The save button is checked first, so a layout lacking btn_device_save reports
        // btnDeviceSave even if later views are also missing.
        Button btnDeviceSave = (Button) rootView.findViewById(R.id.btn_device_save);
        if (btnDeviceSave != null) {
            View llTitle = rootView.findViewById(R.id.ll_title);
            if (llTitle != null) {
                // Runs between the button check and the markingline lookup; an exception from the
                // nested bind propagates and skips every later lookup.
                TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);
                LinearLayout markingline = (LinearLayout) rootView.findViewById(R.id.markingline);
                if (markingline != null) {
                    EditText tvDeviceId = (EditText) rootView.findViewById(R.id.tv_device_id);
                    if (tvDeviceId != null) {
                        EditText tvDeviceMy = (EditText) rootView.findViewById(R.id.tv_device_my);
                        if (tvDeviceMy != null) {
                            EditText tvDeviceName = (EditText) rootView.findViewById(R.id.tv_device_name);
                            if (tvDeviceName != null) {
                                EditText tvDevicePassword = (EditText) rootView.findViewById(R.id.tv_device_password);
                                if (tvDevicePassword != null) {
                                    EditText tvDevicePosition = (EditText) rootView.findViewById(R.id.tv_device_position);
                                    if (tvDevicePosition != null) {
                                        // All eight views exist here; rootView must be a
                                        // FrameLayout for this cast to succeed.
                                        return new DeviceEditBinding((FrameLayout) rootView, btnDeviceSave, titleBar, markingline, tvDeviceId, tvDeviceMy, tvDeviceName, tvDevicePassword, tvDevicePosition);
                                    }
                                    missingId = "tvDevicePosition";
                                } else {
                                    missingId = "tvDevicePassword";
                                }
                            } else {
                                missingId = "tvDeviceName";
                            }
                        } else {
                            missingId = "tvDeviceMy";
                        }
                    } else {
                        missingId = "tvDeviceId";
                    }
                } else {
                    missingId = "markingline";
                }
            } else {
                // Reported when no view carries ll_title; in that case TopToolbarBinding.bind is
                // never called.
                missingId = "llTitle";
            }
        } else {
            missingId = "btnDeviceSave";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
