/*
 * Holds typed references to the views of the insurance_form layout so screen code can read and
 * fill the form without repeated lookups. inflate builds the tree and passes its root to bind,
 * which resolves each view by id in a fixed sequence, binds the toolbar container through
 * TopToolbarBinding, and hands the results to the private constructor in one call. Binding is
 * all-or-nothing: the first view that cannot be found aborts with a NullPointerException naming
 * it, and no partial holder is returned. All fields are final, so a holder stays tied to the one
 * view tree it was built from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

// 保险单
public final class InsuranceFormBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind requires the root passed to it to be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * First of fifteen Button fields; bind resolves each from a snake_case id built from its name,
     * here btn_insurance_bxgs.
     */
    @NonNull
    public final Button btnInsuranceBxgs; // 保险公司

    @NonNull
    public final Button btnInsuranceCommit; // 提交

    @NonNull
    public final Button btnInsuranceDate;

    @NonNull
    public final Button btnInsuranceDsz;

    @NonNull
    public final Button btnInsuranceIszb;

    @NonNull
    public final Button btnInsuranceJsrq;

    @NonNull
    public final Button btnInsuranceJszh;

    @NonNull
    public final Button btnInsuranceJszt;

    @NonNull
    public final Button btnInsuranceModel;

    @NonNull
    public final Button btnInsurancePlate;

    @NonNull
    public final Button btnInsuranceSale;

    @NonNull
    public final Button btnInsuranceSfcs;

    @NonNull
    public final Button btnInsuranceSfzj;

    @NonNull
    public final Button btnInsuranceStore;

    @NonNull
    public final Button btnInsuranceXl;

    /**
     * Start of the text fields; most are EditText, but edtInsuranceCslr and edtInsuranceFjxtc
     * below are typed TextView.
     */
    @NonNull
    public final EditText edtInsuranceBxbz; // 保险备注

    @NonNull
    public final EditText edtInsuranceBxcdy;

    @NonNull
    public final EditText edtInsuranceBxnr; // 保险内容

    @NonNull
    public final EditText edtInsuranceCcs;

    @NonNull
    public final EditText edtInsuranceCsbe;

    /**
     * Declared as TextView despite the edt prefix, so callers get only TextView methods such as
     * setText and getText; any TextView subclass at this id satisfies the lookup.
     */
    @NonNull
    public final TextView edtInsuranceCslr;

    /**
     * Also TextView-typed; read and write its text the same way as edtInsuranceCslr.
     */
    @NonNull
    public final TextView edtInsuranceFjxtc;

    @NonNull
    public final EditText edtInsuranceHhx;

    @NonNull
    public final EditText edtInsuranceJpx;

    @NonNull
    public final EditText edtInsuranceJqxfl;

    @NonNull
    public final EditText edtInsuranceJsje;

    /**
     * Its id is edt_insurance_kp_price: the camel-case Kp and Price become two snake_case parts,
     * unlike Kpmc below, which stays one part.
     */
    @NonNull
    public final EditText edtInsuranceKpPrice;

    @NonNull
    public final EditText edtInsuranceKpmc;

    @NonNull
    public final EditText edtInsuranceName;

    @NonNull
    public final EditText edtInsurancePhone;

    @NonNull
    public final EditText edtInsuranceRemark;

    @NonNull
    public final EditText edtInsuranceSd;

    @NonNull
    public final EditText edtInsuranceSyx;

    @NonNull
    public final EditText edtInsuranceSyxfl;

    @NonNull
    public final EditText edtInsuranceXzbe;

    @NonNull
    public final EditText edtInsuranceXzsbx;

    @NonNull
    public final EditText edtInsuranceYwzhx;

    @NonNull
    public final EditText edtInsuranceYy;

    @NonNull
    public final EditText edtInsuranceZw;

    /**
     * Its id, edt_mortgage_frame, is the only edt id in this layout without the insurance segment,
     * so searching the layout for edt_insurance will not find it.
     */
    @NonNull
    public final EditText edtMortgageFrame; // 车架号

    /**
     * The only ImageView bound here, resolved from iv_insurance_add.
     */
    @NonNull
    public final ImageView ivInsuranceAdd;

    /**
     * Found by the camel-case id llBottom, unlike the snake_case ll_insurance_bottom of the next
     * field; since the ids differ, the two fields refer to different views.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llInsuranceBottom;

    @NonNull
    public final LinearLayout llInsuranceF;

    @NonNull
    public final LinearLayout llInsuranceLr;

    /**
     * Typed LinearLayout despite the tv prefix; as a container it has no setText, so text must go
     * to its children.
     */
    @NonNull
    public final LinearLayout tvExecuteComment;

    @NonNull
    public final TextView tvInsuranceBxlr;

    @NonNull
    public final TextView tvInsuranceFjxhj;

    @NonNull
    public final TextView tvInsuranceHjbf;

    /**
     * A TextView found by the camel-case id tvOrderImage, like llBottom, rather than by the
     * snake_case pattern used for most fields.
     */
    @NonNull
    public final TextView tvOrderImage;

    /**
     * Stores views that bind has already resolved; only bind calls it. Arguments are positional
     * and many share a type, so the call in bind must list them in exactly this order: swapping
     * two Buttons or two EditTexts compiles but wires the wrong field.
     */
    private InsuranceFormBinding(@NonNull RelativeLayout root, @NonNull Button btnInsuranceBxgs,
                                 @NonNull Button btnInsuranceCommit, @NonNull Button btnInsuranceDate,
                                 @NonNull Button btnInsuranceDsz, @NonNull Button btnInsuranceIszb,
                                 @NonNull Button btnInsuranceJsrq, @NonNull Button btnInsuranceJszh,
                                 @NonNull Button btnInsuranceJszt, @NonNull Button btnInsuranceModel,
                                 @NonNull Button btnInsurancePlate, @NonNull Button btnInsuranceSale,
                                 @NonNull Button btnInsuranceSfcs, @NonNull Button btnInsuranceSfzj,
                                 @NonNull Button btnInsuranceStore, @NonNull Button btnInsuranceXl,
                                 @NonNull EditText edtInsuranceBxbz, @NonNull EditText edtInsuranceBxcdy,
                                 @NonNull EditText edtInsuranceBxnr, @NonNull EditText edtInsuranceCcs,
                                 @NonNull EditText edtInsuranceCsbe, @NonNull TextView edtInsuranceCslr,
                                 @NonNull TextView edtInsuranceFjxtc, @NonNull EditText edtInsuranceHhx,
                                 @NonNull EditText edtInsuranceJpx, @NonNull EditText edtInsuranceJqxfl,
                                 @NonNull EditText edtInsuranceJsje, @NonNull EditText edtInsuranceKpPrice,
                                 @NonNull EditText edtInsuranceKpmc, @NonNull EditText edtInsuranceName,
                                 @NonNull EditText edtInsurancePhone, @NonNull EditText edtInsuranceRemark,
                                 @NonNull EditText edtInsuranceSd, @NonNull EditText edtInsuranceSyx,
                                 @NonNull EditText edtInsuranceSyxfl, @NonNull EditText edtInsuranceXzbe,
                                 @NonNull EditText edtInsuranceXzsbx, @NonNull EditText edtInsuranceYwzhx,
                                 @NonNull EditText edtInsuranceYy, @NonNull EditText edtInsuranceZw,
                                 @NonNull EditText edtMortgageFrame, @NonNull ImageView ivInsuranceAdd,
                                 @NonNull LinearLayout llBottom, @NonNull LinearLayout llInsuranceBottom,
                                 @NonNull LinearLayout llInsuranceF, @NonNull LinearLayout llInsuranceLr,
                                 @NonNull TopToolbarBinding titleBinding, @NonNull LinearLayout tvExecuteComment,
                                 @NonNull TextView tvInsuranceBxlr, @NonNull TextView tvInsuranceFjxhj,
                                 @NonNull TextView tvInsuranceHjbf, @NonNull TextView tvOrderImage) {

        // Each parameter goes into the final field of the same name; the fields are never
        // reassigned, so the holder cannot be pointed at another tree.
        this.root = root;
        this.btnInsuranceBxgs = btnInsuranceBxgs;
        this.btnInsuranceCommit = btnInsuranceCommit;
        this.btnInsuranceDate = btnInsuranceDate;
        this.btnInsuranceDsz = btnInsuranceDsz;
        this.btnInsuranceIszb = btnInsuranceIszb;
        this.btnInsuranceJsrq = btnInsuranceJsrq;
        this.btnInsuranceJszh = btnInsuranceJszh;
        this.btnInsuranceJszt = btnInsuranceJszt;
        this.btnInsuranceModel = btnInsuranceModel;
        this.btnInsurancePlate = btnInsurancePlate;
        this.btnInsuranceSale = btnInsuranceSale;
        this.btnInsuranceSfcs = btnInsuranceSfcs;
        this.btnInsuranceSfzj = btnInsuranceSfzj;
        this.btnInsuranceStore = btnInsuranceStore;
        this.btnInsuranceXl = btnInsuranceXl;
        this.edtInsuranceBxbz = edtInsuranceBxbz;
        this.edtInsuranceBxcdy = edtInsuranceBxcdy;
        this.edtInsuranceBxnr = edtInsuranceBxnr;
        this.edtInsuranceCcs = edtInsuranceCcs;
        this.edtInsuranceCsbe = edtInsuranceCsbe;
        this.edtInsuranceCslr = edtInsuranceCslr;
        this.edtInsuranceFjxtc = edtInsuranceFjxtc;
        this.edtInsuranceHhx = edtInsuranceHhx;
        this.edtInsuranceJpx = edtInsuranceJpx;
        this.edtInsuranceJqxfl = edtInsuranceJqxfl;
        this.edtInsuranceJsje = edtInsuranceJsje;
        this.edtInsuranceKpPrice = edtInsuranceKpPrice;
        this.edtInsuranceKpmc = edtInsuranceKpmc;
        this.edtInsuranceName = edtInsuranceName;
        this.edtInsurancePhone = edtInsurancePhone;
        this.edtInsuranceRemark = edtInsuranceRemark;
        this.edtInsuranceSd = edtInsuranceSd;
        this.edtInsuranceSyx = edtInsuranceSyx;
        this.edtInsuranceSyxfl = edtInsuranceSyxfl;
        this.edtInsuranceXzbe = edtInsuranceXzbe;
        this.edtInsuranceXzsbx = edtInsuranceXzsbx;
        this.edtInsuranceYwzhx = edtInsuranceYwzhx;
        this.edtInsuranceYy = edtInsuranceYy;
        this.edtInsuranceZw = edtInsuranceZw;
        this.edtMortgageFrame = edtMortgageFrame;
        this.ivInsuranceAdd = ivInsuranceAdd;
        this.llBottom = llBottom;
        this.llInsuranceBottom = llInsuranceBottom;
        this.llInsuranceF = llInsuranceF;
        this.llInsuranceLr = llInsuranceLr;
        this.tvExecuteComment = tvExecuteComment;
        this.tvInsuranceBxlr = tvInsuranceBxlr;
        this.tvInsuranceFjxhj = tvInsuranceFjxhj;
        this.tvInsuranceHjbf = tvInsuranceHjbf;
        this.tvOrderImage = tvOrderImage;
    }

    /**
     * Returns the same RelativeLayout that bind received, the view a caller passes to
     * setContentView or returns as a fragment's view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and is not attached;
     * the caller must add it itself.
     */
    @NonNull
    public static InsuranceFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsuranceFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive layout params from parent
        // without adding the view; the attach is done separately below.
        View root = inflater.inflate(R.layout.insurance_form, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with NullPointerException, because
            // parent is not checked first.
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, such as one from a dialog or adapter, as long as its
     * root is a RelativeLayout holding every required id; findViewById searches the whole subtree,
     * not just direct children.
     */
    @NonNull
    public static InsuranceFormBinding bind(@NonNull View rootView) {
        // Holds the field name of the lookup in progress; it is reassigned before every
        // findViewById, so its value at a break always names the view that came back null.
        String missingId;
        // Labeled block: break jumps past the return to the throw after the block, giving all
        // lookups one shared error exit.
        missingId:
        {
            // The message reports field names, not XML ids: if btn_insurance_bxgs is absent from
            // the layout, bind throws "Missing required view with ID: btnInsuranceBxgs".
            missingId = "btnInsuranceBxgs";
            Button btnInsuranceBxgs = rootView.findViewById(R.id.btn_insurance_bxgs);
            if (btnInsuranceBxgs == null) {
                break missingId;
            }

            // Lookups stop at the first null, so when several ids are missing only the earliest in
            // this sequence is reported; each fix reveals the next.
            missingId = "btnInsuranceCommit";
            Button btnInsuranceCommit = rootView.findViewById(R.id.btn_insurance_commit);
            if (btnInsuranceCommit == null) {
                break missingId;
            }

            missingId = "btnInsuranceDate";
            Button btnInsuranceDate = rootView.findViewById(R.id.btn_insurance_date);
            if (btnInsuranceDate == null) {
                break missingId;
            }

            missingId = "btnInsuranceDsz";
            Button btnInsuranceDsz = rootView.findViewById(R.id.btn_insurance_dsz);
            if (btnInsuranceDsz == null) {
                break missingId;
            }

            missingId = "btnInsuranceIszb";
            Button btnInsuranceIszb = rootView.findViewById(R.id.btn_insurance_iszb);
            if (btnInsuranceIszb == null) {
                break missingId;
            }

            missingId = "btnInsuranceJsrq";
            Button btnInsuranceJsrq = rootView.findViewById(R.id.btn_insurance_jsrq);
            if (btnInsuranceJsrq == null) {
                break missingId;
            }

            missingId = "btnInsuranceJszh";
            Button btnInsuranceJszh = rootView.findViewById(R.id.btn_insurance_jszh);
            if (btnInsuranceJszh == null) {
                break missingId;
            }

            missingId = "btnInsuranceJszt";
            Button btnInsuranceJszt = rootView.findViewById(R.id.btn_insurance_jszt);
            if (btnInsuranceJszt == null) {
                break missingId;
            }

            missingId = "btnInsuranceModel";
            Button btnInsuranceModel = rootView.findViewById(R.id.btn_insurance_model);
            if (btnInsuranceModel == null) {
                break missingId;
            }

            missingId = "btnInsurancePlate";
            Button btnInsurancePlate = rootView.findViewById(R.id.btn_insurance_plate);
            if (btnInsurancePlate == null) {
                break missingId;
            }

            missingId = "btnInsuranceSale";
            Button btnInsuranceSale = rootView.findViewById(R.id.btn_insurance_sale);
            if (btnInsuranceSale == null) {
                break missingId;
            }

            missingId = "btnInsuranceSfcs";
            Button btnInsuranceSfcs = rootView.findViewById(R.id.btn_insurance_sfcs);
            if (btnInsuranceSfcs == null) {
                break missingId;
            }

            missingId = "btnInsuranceSfzj";
            Button btnInsuranceSfzj = rootView.findViewById(R.id.btn_insurance_sfzj);
            if (btnInsuranceSfzj == null) {
                break missingId;
            }

            missingId = "btnInsuranceStore";
            Button btnInsuranceStore = rootView.findViewById(R.id.btn_insurance_store);
            if (btnInsuranceStore == null) {
                break missingId;
            }

            missingId = "btnInsuranceXl";
            Button btnInsuranceXl = rootView.findViewById(R.id.btn_insurance_xl);
            if (btnInsuranceXl == null) {
                break missingId;
            }

            // From here the lookups move to text fields with the same set-name, find, null-check
            // steps; adding a view to this binding needs a matching step here, a field, a
            // constructor parameter and an argument in the final call.
            missingId = "edtInsuranceBxbz";
            EditText edtInsuranceBxbz = rootView.findViewById(R.id.edt_insurance_bxbz);
            if (edtInsuranceBxbz == null) {
                break missingId;
            }

            missingId = "edtInsuranceBxcdy";
            EditText edtInsuranceBxcdy = rootView.findViewById(R.id.edt_insurance_bxcdy);
            if (edtInsuranceBxcdy == null) {
                break missingId;
            }

            missingId = "edtInsuranceBxnr";
            EditText edtInsuranceBxnr = rootView.findViewById(R.id.edt_insurance_bxnr);
            if (edtInsuranceBxnr == null) {
                break missingId;
            }

            missingId = "edtInsuranceCcs";
            EditText edtInsuranceCcs = rootView.findViewById(R.id.edt_insurance_ccs);
            if (edtInsuranceCcs == null) {
                break missingId;
            }

            missingId = "edtInsuranceCsbe";
            EditText edtInsuranceCsbe = rootView.findViewById(R.id.edt_insurance_csbe);
            if (edtInsuranceCsbe == null) {
                break missingId;
            }

            missingId = "edtInsuranceCslr";
            // findViewById is generic, so the result is cast to TextView at this assignment; a
            // view of an unrelated class at this id fails with ClassCastException instead of the
            // missing-view error.
            TextView edtInsuranceCslr = rootView.findViewById(R.id.edt_insurance_cslr);
            if (edtInsuranceCslr == null) {
                break missingId;
            }

            missingId = "edtInsuranceFjxtc";
            TextView edtInsuranceFjxtc = rootView.findViewById(R.id.edt_insurance_fjxtc);
            if (edtInsuranceFjxtc == null) {
                break missingId;
            }

            missingId = "edtInsuranceHhx";
            EditText edtInsuranceHhx = rootView.findViewById(R.id.edt_insurance_hhx);
            if (edtInsuranceHhx == null) {
                break missingId;
            }

            missingId = "edtInsuranceJpx";
            EditText edtInsuranceJpx = rootView.findViewById(R.id.edt_insurance_jpx);
            if (edtInsuranceJpx == null) {
                break missingId;
            }

            missingId = "edtInsuranceJqxfl";
            EditText edtInsuranceJqxfl = rootView.findViewById(R.id.edt_insurance_jqxfl);
            if (edtInsuranceJqxfl == null) {
                break missingId;
            }

            missingId = "edtInsuranceJsje";
            EditText edtInsuranceJsje = rootView.findViewById(R.id.edt_insurance_jsje);
            if (edtInsuranceJsje == null) {
                break missingId;
            }

            missingId = "edtInsuranceKpPrice";
            EditText edtInsuranceKpPrice = rootView.findViewById(R.id.edt_insurance_kp_price);
            if (edtInsuranceKpPrice == null) {
                break missingId;
            }

            missingId = "edtInsuranceKpmc";
            EditText edtInsuranceKpmc = rootView.findViewById(R.id.edt_insurance_kpmc);
            if (edtInsuranceKpmc == null) {
                break missingId;
            }

            missingId = "edtInsuranceName";
            EditText edtInsuranceName = rootView.findViewById(R.id.edt_insurance_name);
            if (edtInsuranceName == null) {
                break missingId;
            }

            missingId = "edtInsurancePhone";
            EditText edtInsurancePhone = rootView.findViewById(R.id.edt_insurance_phone);
            if (edtInsurancePhone == null) {
                break missingId;
            }

            missingId = "edtInsuranceRemark";
            EditText edtInsuranceRemark = rootView.findViewById(R.id.edt_insurance_remark);
            if (edtInsuranceRemark == null) {
                break missingId;
            }

            missingId = "edtInsuranceSd";
            EditText edtInsuranceSd = rootView.findViewById(R.id.edt_insurance_sd);
            if (edtInsuranceSd == null) {
                break missingId;
            }

            missingId = "edtInsuranceSyx";
            EditText edtInsuranceSyx = rootView.findViewById(R.id.edt_insurance_syx);
            if (edtInsuranceSyx == null) {
                break missingId;
            }

            missingId = "edtInsuranceSyxfl";
            EditText edtInsuranceSyxfl = rootView.findViewById(R.id.edt_insurance_syxfl);
            if (edtInsuranceSyxfl == null) {
                break missingId;
            }

            missingId = "edtInsuranceXzbe";
            EditText edtInsuranceXzbe = rootView.findViewById(R.id.edt_insurance_xzbe);
            if (edtInsuranceXzbe == null) {
                break missingId;
            }

            missingId = "edtInsuranceXzsbx";
            EditText edtInsuranceXzsbx = rootView.findViewById(R.id.edt_insurance_xzsbx);
            if (edtInsuranceXzsbx == null) {
                break missingId;
            }

            missingId = "edtInsuranceYwzhx";
            EditText edtInsuranceYwzhx = rootView.findViewById(R.id.edt_insurance_ywzhx);
            if (edtInsuranceYwzhx == null) {
                break missingId;
            }

            missingId = "edtInsuranceYy";
            EditText edtInsuranceYy = rootView.findViewById(R.id.edt_insurance_yy);
            if (edtInsuranceYy == null) {
                break missingId;
            }

            missingId = "edtInsuranceZw";
            EditText edtInsuranceZw = rootView.findViewById(R.id.edt_insurance_zw);
            if (edtInsuranceZw == null) {
                break missingId;
            }

            missingId = "edtMortgageFrame";
            EditText edtMortgageFrame = rootView.findViewById(R.id.edt_mortgage_frame);
            if (edtMortgageFrame == null) {
                break missingId;
            }

            missingId = "ivInsuranceAdd";
            ImageView ivInsuranceAdd = rootView.findViewById(R.id.iv_insurance_add);
            if (ivInsuranceAdd == null) {
                break missingId;
            }

            missingId = "llBottom";
            // The camel-case R.id.llBottom sits among snake_case ids; renaming the id in the
            // layout requires changing this reference to match.
            LinearLayout llBottom = rootView.findViewById(R.id.llBottom);
            if (llBottom == null) {
                break missingId;
            }

            missingId = "llInsuranceBottom";
            LinearLayout llInsuranceBottom = rootView.findViewById(R.id.ll_insurance_bottom);
            if (llInsuranceBottom == null) {
                break missingId;
            }

            missingId = "llInsuranceF";
            LinearLayout llInsuranceF = rootView.findViewById(R.id.ll_insurance_f);
            if (llInsuranceF == null) {
                break missingId;
            }

            missingId = "llInsuranceLr";
            LinearLayout llInsuranceLr = rootView.findViewById(R.id.ll_insurance_lr);
            if (llInsuranceLr == null) {
                break missingId;
            }

            // The toolbar container must exist; its id constant is taken from com.youth.banner.R,
            // not the app's own R. Once found, TopToolbarBinding.bind resolves the toolbar's
            // children, and any exception from that call propagates directly, bypassing the
            // missingId message.
            missingId = "title";
            View title = rootView.findViewById(com.youth.banner.R.id.title);
            if (title == null) {
                break missingId;
            }
            TopToolbarBinding titleBinding = TopToolbarBinding.bind(title);

            missingId = "tvExecuteComment";
            LinearLayout tvExecuteComment = rootView.findViewById(R.id.tv_execute_comment);
            if (tvExecuteComment == null) {
                break missingId;
            }

            missingId = "tvInsuranceBxlr";
            TextView tvInsuranceBxlr = rootView.findViewById(R.id.tv_insurance_bxlr);
            if (tvInsuranceBxlr == null) {
                break missingId;
            }

            missingId = "tvInsuranceFjxhj";
            TextView tvInsuranceFjxhj = rootView.findViewById(R.id.tv_insurance_fjxhj);
            if (tvInsuranceFjxhj == null) {
                break missingId;
            }

            missingId = "tvInsuranceHjbf";
            TextView tvInsuranceHjbf = rootView.findViewById(R.id.tv_insurance_hjbf);
            if (tvInsuranceHjbf == null) {
                break missingId;
            }

            missingId = "tvOrderImage";
            TextView tvOrderImage = rootView.findViewById(R.id.tvOrderImage);
            if (tvOrderImage == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root itself to be a
            // RelativeLayout, or a ClassCastException escapes. The argument list must follow the
            // constructor's parameter order exactly.
            return new InsuranceFormBinding((RelativeLayout) rootView, btnInsuranceBxgs,
                    btnInsuranceCommit, btnInsuranceDate, btnInsuranceDsz, btnInsuranceIszb,
                    btnInsuranceJsrq, btnInsuranceJszh, btnInsuranceJszt, btnInsuranceModel,
                    btnInsurancePlate, btnInsuranceSale, btnInsuranceSfcs, btnInsuranceSfzj,
                    btnInsuranceStore, btnInsuranceXl, edtInsuranceBxbz, edtInsuranceBxcdy,
                    edtInsuranceBxnr, edtInsuranceCcs, edtInsuranceCsbe, edtInsuranceCslr,
                    edtInsuranceFjxtc, edtInsuranceHhx, edtInsuranceJpx, edtInsuranceJqxfl,
                    edtInsuranceJsje, edtInsuranceKpPrice, edtInsuranceKpmc, edtInsuranceName,
                    edtInsurancePhone, edtInsuranceRemark, edtInsuranceSd, edtInsuranceSyx,
                    edtInsuranceSyxfl, edtInsuranceXzbe, edtInsuranceXzsbx, edtInsuranceYwzhx,
                    edtInsuranceYy, edtInsuranceZw, edtMortgageFrame, ivInsuranceAdd, llBottom,
                    llInsuranceBottom, llInsuranceF, llInsuranceLr, titleBinding, tvExecuteComment,
                    tvInsuranceBxlr, tvInsuranceFjxhj, tvInsuranceHjbf, tvOrderImage);
        }
        // Reached only through a break; for example, if every earlier view exists but
        // tv_insurance_hjbf does not, the message ends with tvInsuranceHjbf and tvOrderImage is
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
