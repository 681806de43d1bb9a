/*
 * Holds typed references to the views of the report_data layout, whose root is a LinearLayout. The
 * inflate overloads inflate it unattached, attach it to the parent only when attachToParent is
 * true, and pass the root to bind. bind finds each of twelve ids in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it builds an instance holding the
 * root and those views.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * @Description 统计信息
 */
public final class ReportDataBinding implements ViewBinding {
   /**
    * Cast from the view passed to bind, so bind throws ClassCastException if the layout's root is
    * not a LinearLayout.
    */
   @NonNull
    private final LinearLayout rootView;

    @NonNull
   public final TextView headtoolbarTitle;

    @NonNull
   public final ImageView ivHomeHead;

    @NonNull
   public final LinearLayout llSelect;

    /**
     * Holds the view with id rb_report_group; the field name does not follow the id.
     */
    @NonNull
   public final RadioButton rbReportC;

    /**
     * Holds the view with id rb_report_sotre.
     */
    @NonNull
   public final RadioButton rbReportD;

    @NonNull
   public final RadioGroup rgReportData;

    @NonNull
   public final TextView rightBtnOnbgReback;

    @NonNull
   public final TextView tvFunnel;

    @NonNull
   public final TextView tvHomeLname;

    @NonNull
   public final TextView tvHomeName;

    @NonNull
   public final TextView tvReportBack;

    @NonNull
   public final TextView tvReportDate;

   /**
    * Private; bind is the only caller, and it passes views that have all passed their null checks.
    */
   private ReportDataBinding(@NonNull LinearLayout rootView, @NonNull TextView headtoolbarTitle, @NonNull ImageView ivHomeHead, @NonNull LinearLayout llSelect, @NonNull RadioButton rbReportC, @NonNull RadioButton rbReportD, @NonNull RadioGroup rgReportData, @NonNull TextView rightBtnOnbgReback, @NonNull TextView tvFunnel, @NonNull TextView tvHomeLname, @NonNull TextView tvHomeName, @NonNull TextView tvReportBack, @NonNull TextView tvReportDate) {this.rootView = rootView;this.headtoolbarTitle = headtoolbarTitle;this.ivHomeHead = ivHomeHead;this.llSelect = llSelect;this.rbReportC = rbReportC;this.rbReportD = rbReportD;this.rgReportData = rgReportData;this.rightBtnOnbgReback = rightBtnOnbgReback;this.tvFunnel = tvFunnel;this.tvHomeLname = tvHomeLname;this.tvHomeName = tvHomeName;this.tvReportBack = tvReportBack;this.tvReportDate = tvReportDate;}@Override
   @NonNull
   public LinearLayout getRoot() {return rootView;}@NonNull
   public static ReportDataBinding inflate(@NonNull LayoutInflater inflater) {return inflate(inflater, null, false);}@NonNull
   public static ReportDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {View root = inflater.inflate(R.layout.report_data, parent, false);if (attachToParent) {parent.addView(root);}return bind(root);}@NonNull
   public static ReportDataBinding bind(@NonNull View rootView) {
int id;
String missingId;
// A break from any check jumps to the throw after this block; the return at its end is the only
// way to skip it.
missingId: {
    id = R.id.headtoolbar_title;
    TextView headtoolbarTitle = rootView.findViewById(id);
    if (headtoolbarTitle == null) {
        missingId = "headtoolbarTitle";
        break missingId;
    }

    id = R.id.iv_home_head;
    ImageView ivHomeHead = rootView.findViewById(id);
    if (ivHomeHead == null) {
        missingId = "ivHomeHead";
        break missingId;
    }

    id = R.id.ll_select;
    LinearLayout llSelect = rootView.findViewById(id);
    if (llSelect == null) {
        missingId = "llSelect";
        break missingId;
    }

    // The radio buttons and the group are each searched from the root, so nothing here checks that
    // the buttons sit inside rg_report_data.
    id = R.id.rb_report_group;
    RadioButton rbReportC = rootView.findViewById(id);
    if (rbReportC == null) {
        // A missing rb_report_group is reported as rbReportC, the field name, not the id.
        missingId = "rbReportC";
        break missingId;
    }

    id = R.id.rb_report_sotre;
    RadioButton rbReportD = rootView.findViewById(id);
    if (rbReportD == null) {
        missingId = "rbReportD";
        break missingId;
    }

    id = R.id.rg_report_data;
    RadioGroup rgReportData = rootView.findViewById(id);
    if (rgReportData == null) {
        missingId = "rgReportData";
        break missingId;
    }

    id = R.id.right_btn_onbg_reback;
    TextView rightBtnOnbgReback = rootView.findViewById(id);
    if (rightBtnOnbgReback == null) {
        missingId = "rightBtnOnbgReback";
        break missingId;
    }

    id = R.id.tv_funnel;
    TextView tvFunnel = rootView.findViewById(id);
    if (tvFunnel == null) {
        missingId = "tvFunnel";
        break missingId;
    }

    id = R.id.tv_home_lname;
    TextView tvHomeLname = rootView.findViewById(id);
    if (tvHomeLname == null) {
        missingId = "tvHomeLname";
        break missingId;
    }

    id = R.id.tv_home_name;
    TextView tvHomeName = rootView.findViewById(id);
    if (tvHomeName == null) {
        missingId = "tvHomeName";
        break missingId;
    }

    id = R.id.tv_report_back;
    TextView tvReportBack = rootView.findViewById(id);
    if (tvReportBack == null) {
        missingId = "tvReportBack";
        break missingId;
    }

    // This is the last lookup: if both tv_report_back and tv_report_date are absent, only
    // tvReportBack is named in the message.
    id = R.id.tv_report_date;
    TextView tvReportDate = rootView.findViewById(id);
    if (tvReportDate == null) {
        missingId = "tvReportDate";
        break missingId;
    }

    // The root is cast only after all twelve views are found. The arguments must match the
    // constructor's order, since seven of them share the TextView type and a swap would still
    // compile.
    return new ReportDataBinding((LinearLayout) rootView, headtoolbarTitle, ivHomeHead, llSelect,
            rbReportC, rbReportD, rgReportData, rightBtnOnbgReback, tvFunnel, tvHomeLname,
            tvHomeName, tvReportBack, tvReportDate);
}
// Reached only through a break, for example Missing required view with ID: tvFunnel when tv_funnel
// is absent.
throw new NullPointerException("Missing required view with ID: ".concat(missingId));}}
