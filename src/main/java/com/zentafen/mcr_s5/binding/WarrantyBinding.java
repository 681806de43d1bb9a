/*
 * Binds the warranty form layout: ten buttons, nine edit texts, two attachment images, four
 * LinearLayouts and a toolbar include. bind walks the ids in a fixed order and throws a
 * NullPointerException naming the first missing view. On the way it binds the toolbar child
 * through TopToolbarBinding.bind, and at the end it passes everything to the private constructor.
 * Both inflate overloads end in bind, and all public fields are final, so the binding stays tied
 * to one inflated tree.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class WarrantyBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button commitButton;

    public final Button companyButton;

    public final Button dateButton;

    public final EditText mortgageFrameEdit;

    public final Button invoicingButton;

    public final LinearLayout bottomLayout;

    public final LinearLayout rootLayout;

    public final EditText jlrEdit;

    public final EditText jsjeEdit;

    public final Button jsrqButton;

    public final Button jszhButton;

    public final EditText kpmcEdit;

    public final LinearLayout warrantyLrLayout;

    public final EditText licenseEdit;

    public final ImageView lrfjImage;

    public final ImageView zbfjImage;

    public final Button modelButton;

    public final EditText nameEdit;

    public final EditText skzhEdit;

    public final Button projectButton;

    public final Button saleButton;

    public final Button storeButton;

    public final EditText zbPriceEdit;

    public final EditText zbZbcbEdit;

    /**
     * Filled from the id tv_execute_comment, which is looked up as a LinearLayout.
     */
    public final LinearLayout executeCommentLayout;

    /**
     * Parameters are grouped by type rather than by field order: Buttons, then EditTexts,
     * ImageViews, three LinearLayouts, the toolbar binding and finally executeCommentLayout. bind
     * passes them positionally, so a new view must be added in the matching slot of both, and
     * swapping two same-typed arguments would compile but mix up fields.
     */
    private WarrantyBinding(RelativeLayout rootView, Button commitButton, Button companyButton,
            Button dateButton, Button invoicingButton, Button jsrqButton, Button jszhButton,
            Button modelButton, Button projectButton, Button saleButton, Button storeButton,
            EditText mortgageFrameEdit, EditText jlrEdit, EditText jsjeEdit, EditText kpmcEdit,
            EditText licenseEdit, EditText nameEdit, EditText skzhEdit, EditText zbPriceEdit,
            EditText zbZbcbEdit, ImageView lrfjImage, ImageView zbfjImage, LinearLayout bottomLayout,
            LinearLayout rootLayout, LinearLayout warrantyLrLayout, TopToolbarBinding title,
            LinearLayout executeCommentLayout) {
        this.rootView = rootView;
        this.commitButton = commitButton;
        this.companyButton = companyButton;
        this.dateButton = dateButton;
        this.mortgageFrameEdit = mortgageFrameEdit;
        this.invoicingButton = invoicingButton;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.jlrEdit = jlrEdit;
        this.jsjeEdit = jsjeEdit;
        this.jsrqButton = jsrqButton;
        this.jszhButton = jszhButton;
        this.kpmcEdit = kpmcEdit;
        this.warrantyLrLayout = warrantyLrLayout;
        this.licenseEdit = licenseEdit;
        this.lrfjImage = lrfjImage;
        this.zbfjImage = zbfjImage;
        this.modelButton = modelButton;
        this.nameEdit = nameEdit;
        this.skzhEdit = skzhEdit;
        this.projectButton = projectButton;
        this.saleButton = saleButton;
        this.storeButton = storeButton;
        this.zbPriceEdit = zbPriceEdit;
        this.zbZbcbEdit = zbZbcbEdit;
        this.executeCommentLayout = executeCommentLayout;
    }

    public static WarrantyBinding inflate(LayoutInflater inflater) {
        return WarrantyBinding.inflate(inflater, (ViewGroup) null, false);
    }

    public static WarrantyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root that bind casts, rather
        // than the parent.
        View root = inflater.inflate(R.layout.warranty,
                parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return WarrantyBinding.bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WarrantyBinding bind(View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        int id;
        String missingId;
        missingId: {
            // Messages use id-derived names, not field names: a missing btn_warrant_commit is
            // reported as btnWarrantCommit, although the field is commitButton.
            id = R.id.btn_warrant_commit;
            Button commitButton = rootView.findViewById(id);
            if (commitButton == null) {
                missingId = "btnWarrantCommit";
                break missingId;
            }

            id = R.id.btn_warrant_company;
            Button companyButton = rootView.findViewById(id);
            if (companyButton == null) {
                missingId = "btnWarrantCompany";
                break missingId;
            }

            id = R.id.btn_warrant_date;
            Button dateButton = rootView.findViewById(id);
            if (dateButton == null) {
                missingId = "btnWarrantDate";
                break missingId;
            }

            id = R.id.btn_warrant_invoicing;
            Button invoicingButton = rootView.findViewById(id);
            if (invoicingButton == null) {
                missingId = "btnWarrantInvoicing";
                break missingId;
            }

            id = R.id.btn_warrant_jsrq;
            Button jsrqButton = rootView.findViewById(id);
            if (jsrqButton == null) {
                missingId = "btnWarrantJsrq";
                break missingId;
            }

            id = R.id.btn_warrant_jszh;
            Button jszhButton = rootView.findViewById(id);
            if (jszhButton == null) {
                missingId = "btnWarrantJszh";
                break missingId;
            }

            id = R.id.btn_warrant_model;
            Button modelButton = rootView.findViewById(id);
            if (modelButton == null) {
                missingId = "btnWarrantModel";
                break missingId;
            }

            id = R.id.btn_warrant_project;
            Button projectButton = rootView.findViewById(id);
            if (projectButton == null) {
                missingId = "btnWarrantProject";
                break missingId;
            }

            id = R.id.btn_warrant_sale;
            Button saleButton = rootView.findViewById(id);
            if (saleButton == null) {
                missingId = "btnWarrantSale";
                break missingId;
            }

            id = R.id.btn_warrant_store;
            Button storeButton = rootView.findViewById(id);
            if (storeButton == null) {
                missingId = "btnWarrantStore";
                break missingId;
            }

            // The edit-text lookups start only after all ten buttons are found, so a missing
            // button is reported even when an edit text is also absent.
            id = R.id.edt_mortgage_frame;
            EditText edtMortgageFrame = rootView.findViewById(id);
            if (edtMortgageFrame == null) {
                missingId = "edtMortgageFrame";
                break missingId;
            }

            id = R.id.edt_warrant_jlr;
            EditText edtWarrantJlr = rootView.findViewById(id);
            if (edtWarrantJlr == null) {
                missingId = "edtWarrantJlr";
                break missingId;
            }

            id = R.id.edt_warrant_jsje;
            EditText edtWarrantJsje = rootView.findViewById(id);
            if (edtWarrantJsje == null) {
                missingId = "edtWarrantJsje";
                break missingId;
            }

            id = R.id.edt_warrant_kpmc;
            EditText edtWarrantKpmc = rootView.findViewById(id);
            if (edtWarrantKpmc == null) {
                missingId = "edtWarrantKpmc";
                break missingId;
            }

            id = R.id.edt_warrant_license;
            EditText edtWarrantLicense = rootView.findViewById(id);
            if (edtWarrantLicense == null) {
                missingId = "edtWarrantLicense";
                break missingId;
            }

            id = R.id.edt_warrant_name;
            EditText edtWarrantName = rootView.findViewById(id);
            if (edtWarrantName == null) {
                missingId = "edtWarrantName";
                break missingId;
            }

            id = R.id.edt_warrant_skzh;
            EditText edtWarrantSkzh = rootView.findViewById(id);
            if (edtWarrantSkzh == null) {
                missingId = "edtWarrantSkzh";
                break missingId;
            }

            id = R.id.edt_warrant_zb_price;
            EditText edtWarrantZbPrice = rootView.findViewById(id);
            if (edtWarrantZbPrice == null) {
                missingId = "edtWarrantZbPrice";
                break missingId;
            }

            id = R.id.edt_warrant_zb_zbcb;
            EditText edtWarrantZbZbcb = rootView.findViewById(id);
            if (edtWarrantZbZbcb == null) {
                missingId = "edtWarrantZbZbcb";
                break missingId;
            }

            id = R.id.iv_warranty_lrfj;
            ImageView ivWarrantyLrfj = rootView.findViewById(id);
            if (ivWarrantyLrfj == null) {
                missingId = "ivWarrantyLrfj";
                break missingId;
            }

            id = R.id.iv_warranty_zbfj;
            ImageView ivWarrantyZbfj = rootView.findViewById(id);
            if (ivWarrantyZbfj == null) {
                missingId = "ivWarrantyZbfj";
                break missingId;
            }

            // Here too the message differs from the local name: a missing bottomLayout is reported
            // as llBottom.
            id = R.id.ll_bottom;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                missingId = "llBottom";
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                missingId = "llRoot";
                break missingId;
            }

            id = R.id.ll_warranty_lr;
            LinearLayout warrantyLrLayout = rootView.findViewById(id);
            if (warrantyLrLayout == null) {
                missingId = "llWarrantyLr";
                break missingId;
            }

            // The id is read from the com.youth.banner.R class instead of the app's R;
            // findViewById still searches only this layout's tree.
            id = com.youth.banner.R.id.title;
            View title = rootView.findViewById(id);
            if (title == null) {
                missingId = "title";
                break missingId;
            }
            // The toolbar child is bound before tv_execute_comment is checked, so this binding is
            // built even when the later lookup fails.
            TopToolbarBinding titleBinding = TopToolbarBinding.bind(title);

            id = R.id.tv_execute_comment;
            LinearLayout executeCommentLayout = rootView.findViewById(id);
            if (executeCommentLayout == null) {
                missingId = "tvExecuteComment";
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new WarrantyBinding((RelativeLayout) rootView, commitButton, companyButton,
                    dateButton, invoicingButton, jsrqButton, jszhButton, modelButton,
                    projectButton, saleButton, storeButton, edtMortgageFrame, edtWarrantJlr,
                    edtWarrantJsje, edtWarrantKpmc, edtWarrantLicense, edtWarrantName,
                    edtWarrantSkzh, edtWarrantZbPrice, edtWarrantZbZbcb, ivWarrantyLrfj,
                    ivWarrantyZbfj, bottomLayout, rootLayout, warrantyLrLayout, titleBinding,
                    executeCommentLayout);
        }
        // If several views are absent, only the first in lookup order appears in the message, so
        // fixing it may reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
