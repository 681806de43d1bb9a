/*
 * Holds the settings screen's quit-login button and list, both taken from a LinearLayout root by
 * bind, which each inflate overload calls after inflating.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button quitLoginButton;

    public final RecyclerView settingList;

    private SettingBinding(LinearLayout rootView, Button quitLoginButton, RecyclerView settingList) {
        this.rootView = rootView;
        this.quitLoginButton = quitLoginButton;
        this.settingList = settingList;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return SettingBinding.inflate(inflater, (ViewGroup) null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root that bind casts; attachment
        // follows only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SettingBinding.bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingBinding bind(View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        int id;
        String missingId;
        missingId: {
            // The button is checked before the list, so if both are missing, the message names
            // btnSettingQuitLogin.
            id = R.id.btn_setting_quit_login;
            Button btnSettingQuitLogin = rootView.findViewById(id);
            if (btnSettingQuitLogin == null) {
                missingId = "btnSettingQuitLogin";
                break missingId;
            }

            id = R.id.rv_setting;
            RecyclerView rvSetting = rootView.findViewById(id);
            if (rvSetting == null) {
                missingId = "rvSetting";
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SettingBinding((LinearLayout) rootView, btnSettingQuitLogin, rvSetting);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
