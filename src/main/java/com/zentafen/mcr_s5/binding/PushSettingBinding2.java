/*
 * Binds the push_setting2 layout to three check boxes, three image views, four linear layouts,
 * three RecyclerViews and a search input, all under a FrameLayout root. The inflate overloads
 * inflate that layout and call bind. bind can also take any tree that contains the same IDs. bind
 * checks fourteen IDs in field order and builds the instance only when every view is present;
 * otherwise it throws a NullPointerException naming the first absent one. The resulting object
 * only holds references to the found views and does no further work on them.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class PushSettingBinding2 implements ViewBinding {
    public final CheckBox cbPushEditMessage;
    public final CheckBox cbPushEditPublic;
    public final CheckBox cbPushEditRj;
    public final ImageView ivPushPublic;
    public final ImageView ivPushRj;
    public final LinearLayout llPushDefault;
    public final LinearLayout llPushSales;
    public final LinearLayout llPushTime;
    public final LinearLayout llSettingShakeRoot;
    private final FrameLayout rootView;
    /**
     * One of three RecyclerViews, found by IDs rv_setting_default, rv_setting_push and
     * rv_setting_time. Each is a separate view object with its own ID.
     */
    public final RecyclerView rvSettingDefault;
    public final RecyclerView rvSettingPush;
    public final RecyclerView rvSettingTime;
    /**
     * An EditText found by ID searchInput. A view with that ID of another type throws
     * ClassCastException at the cast in bind.
     */
    public final EditText searchInput;
    /**
     * Declared and cast as ImageView, so the view with ID tv_push_message must be an ImageView or
     * a subclass of it.
     */
    public final ImageView tvPushMessage;

    /**
     * Private constructor. The order of its fifteen arguments must match the single call in bind.
     */
    private PushSettingBinding2(FrameLayout rootView, CheckBox cbPushEditMessage, CheckBox cbPushEditPublic, CheckBox cbPushEditRj, ImageView ivPushPublic, ImageView ivPushRj, LinearLayout llPushDefault, LinearLayout llPushSales, LinearLayout llPushTime, LinearLayout llSettingShakeRoot, RecyclerView rvSettingDefault, RecyclerView rvSettingPush, RecyclerView rvSettingTime, EditText searchInput, ImageView tvPushMessage) {
        this.rootView = rootView;
        this.cbPushEditMessage = cbPushEditMessage;
        this.cbPushEditPublic = cbPushEditPublic;
        this.cbPushEditRj = cbPushEditRj;
        this.ivPushPublic = ivPushPublic;
        this.ivPushRj = ivPushRj;
        this.llPushDefault = llPushDefault;
        this.llPushSales = llPushSales;
        this.llPushTime = llPushTime;
        this.llSettingShakeRoot = llSettingShakeRoot;
        this.rvSettingDefault = rvSettingDefault;
        this.rvSettingPush = rvSettingPush;
        this.rvSettingTime = rvSettingTime;
        this.searchInput = searchInput;
        this.tvPushMessage = tvPushMessage;
    }

    /**
     * Returns the FrameLayout the layout was inflated into, not one of the inner linear layouts.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and false. Nothing is attached, and the root has no parent
     * layout params.
     */
    public static PushSettingBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, and bind runs only after addView. A
     * failing lookup therefore leaves the root already added to parent.
     */
    public static PushSettingBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.push_setting2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The check boxes are looked up first, then the image views, layouts, lists and inputs.
     * Because each branch is nested, a missing cb_push_edit_message is reported even if later
     * views are also absent.
     */
    public static PushSettingBinding2 bind(View rootView) {
        String missingId;
        // findViewById searches the whole subtree under rootView, including rootView itself.
        CheckBox cbPushEditMessage = (CheckBox) rootView.findViewById(R.id.cb_push_edit_message);
        if (cbPushEditMessage != null) {
            CheckBox cbPushEditPublic = (CheckBox) rootView.findViewById(R.id.cb_push_edit_public);
            if (cbPushEditPublic != null) {
                CheckBox cbPushEditRj = (CheckBox) rootView.findViewById(R.id.cb_push_edit_rj);
                if (cbPushEditRj != null) {
                    ImageView ivPushPublic = (ImageView) rootView.findViewById(R.id.iv_push_public);
                    if (ivPushPublic != null) {
                        ImageView ivPushRj = (ImageView) rootView.findViewById(R.id.iv_push_rj);
                        if (ivPushRj != null) {
                            LinearLayout llPushDefault = (LinearLayout) rootView.findViewById(R.id.ll_push_default);
                            if (llPushDefault != null) {
                                LinearLayout llPushSales = (LinearLayout) rootView.findViewById(R.id.ll_push_sales);
                                if (llPushSales != null) {
                                    LinearLayout llPushTime = (LinearLayout) rootView.findViewById(R.id.ll_push_time);
                                    if (llPushTime != null) {
                                        LinearLayout llSettingShakeRoot = (LinearLayout) rootView.findViewById(R.id.ll_setting_shake_root);
                                        if (llSettingShakeRoot != null) {
                                            RecyclerView rvSettingDefault = (RecyclerView) rootView.findViewById(R.id.rv_setting_default);
                                            if (rvSettingDefault != null) {
                                                RecyclerView rvSettingPush = (RecyclerView) rootView.findViewById(R.id.rv_setting_push);
                                                if (rvSettingPush != null) {
                                                    RecyclerView rvSettingTime = (RecyclerView) rootView.findViewById(R.id.rv_setting_time);
                                                    if (rvSettingTime != null) {
                                                        EditText searchInput = (EditText) rootView.findViewById(R.id.searchInput);
                                                        if (searchInput != null) {
                                                            ImageView tvPushMessage = (ImageView) rootView.findViewById(R.id.tv_push_message);
                                                            if (tvPushMessage != null) {
                                                                // All fourteen lookups succeeded. The root cast to
                                                                // FrameLayout is the only remaining failure point.
                                                                return new PushSettingBinding2((FrameLayout) rootView, cbPushEditMessage, cbPushEditPublic, cbPushEditRj, ivPushPublic, ivPushRj, llPushDefault, llPushSales, llPushTime, llSettingShakeRoot, rvSettingDefault, rvSettingPush, rvSettingTime, searchInput, tvPushMessage);
                                                            }
                                                            missingId = "tvPushMessage";
                                                        } else {
                                                            missingId = "searchInput";
                                                        }
                                                    } else {
                                                        missingId = "rvSettingTime";
                                                    }
                                                } else {
                                                    missingId = "rvSettingPush";
                                                }
                                            } else {
                                                missingId = "rvSettingDefault";
                                            }
                                        } else {
                                            missingId = "llSettingShakeRoot";
                                        }
                                    } else {
                                        missingId = "llPushTime";
                                    }
                                } else {
                                    missingId = "llPushSales";
                                }
                            } else {
                                missingId = "llPushDefault";
                            }
                        } else {
                            missingId = "ivPushRj";
                        }
                    } else {
                        missingId = "ivPushPublic";
                    }
                } else {
                    missingId = "cbPushEditRj";
                }
            } else {
                missingId = "cbPushEditPublic";
            }
        } else {
            missingId = "cbPushEditMessage";
        }
        // missingId is set on every failing path. For example, an absent rv_setting_time gives
        // "Missing required view with ID: rvSettingTime".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
