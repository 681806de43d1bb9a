/*
 * Keeps typed references to all 41 views of the customer_add3 layout, so screen code can read and
 * wire them without its own lookups. The inflate overloads load that layout, add it to a parent
 * when asked, and pass the root to bind. bind fetches every view by ID in a fixed order and only
 * then calls the private constructor, which stores them. A single absent view aborts the whole
 * binding with a NullPointerException that names it, so a built instance has every field set.
 * Every field is required: no view is looked up without a check.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance; each instance is
 * a complete set of views from one inflated tree, and its fields never change after construction.
 */
public final class CustomerAddBinding3 implements ViewBinding {
    /**
     * Stored as FrameLayout because bind casts its argument to that type; bind throws
     * ClassCastException if the root of customer_add3 is anything else.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText addpotentialCustomerCar;

    @NonNull
    public final EditText addpotentialCustomerHavecar;

    @NonNull
    public final EditText addpotentialCustomerQxjr;

    @NonNull
    public final Button btnBrand;

    @NonNull
    public final Button btnCustomerCarType;

    @NonNull
    public final Button btnGcyt;

    @NonNull
    public final Button btnModuleCustomerAddBudget;

    @NonNull
    public final Button btnModuleCustomerAddBuy;

    /**
     * Has a btn prefix but is typed TextView; the layout may still use a Button here because
     * Button extends TextView, but code using this field sees only TextView methods.
     */
    @NonNull
    public final TextView btnModuleCustomerAddChooseBirthday;

    @NonNull
    public final Button btnModuleCustomerAddChooseCity;

    @NonNull
    public final Button btnModuleCustomerAddChooseCulture;

    @NonNull
    public final Button btnModuleCustomerAddChooseHoby;

    @NonNull
    public final Button btnModuleCustomerAddChooseIncome;

    @NonNull
    public final Button btnModuleCustomerAddChooseMarriage;

    @NonNull
    public final Button btnModuleCustomerAddCommit;

    @NonNull
    public final Button btnModuleCustomerAddJrfa;

    @NonNull
    public final Button btnModuleCustomerAddLeave;

    @NonNull
    public final Button btnModuleCustomerAddMark;

    @NonNull
    public final Button btnModuleCustomerAddMemberName;

    @NonNull
    public final Button btnModuleCustomerAddPhone;

    @NonNull
    public final Button btnModuleCustomerAddQuality;

    @NonNull
    public final Button btnModuleCustomerAddSex;

    @NonNull
    public final Button btnModuleCustomerAddSource;

    @NonNull
    public final Button btnModuleCustomerYjqysj;

    @NonNull
    public final Button btnOrderAddIndustry;

    /**
     * A CheckBox, so callers can read and set its checked state; it is the only compound button
     * among the fields.
     */
    @NonNull
    public final CheckBox cbCustomerWx;

    @NonNull
    public final EditText edtModuleCustomerAddAddress;

    @NonNull
    public final EditText edtModuleCustomerAddChooseFirm;

    @NonNull
    public final EditText edtModuleCustomerAddChooseJob;

    @NonNull
    public final EditText edtModuleCustomerAddChooseRemark;

    @NonNull
    public final EditText edtModuleCustomerAddPhone;

    @NonNull
    public final EditText edtModuleCustomerAddWx;

    @NonNull
    public final ImageView ivModuleCustomerAddHead;

    @NonNull
    public final LinearLayout llCustomerAdd;

    @NonNull
    public final LinearLayout moduleCustomerAddLine;

    /**
     * Typed ScrollView so that callers can scroll the form from code, for example with scrollTo or
     * fullScroll.
     */
    @NonNull
    public final ScrollView myscrollview;

    @NonNull
    public final TextView tvModuleCustomerAddLeave;

    /**
     * Despite the tv prefix this is an EditText, so its text can be edited; read it with getText
     * like the other edit fields.
     */
    @NonNull
    public final EditText tvModuleCustomerAddName;

    @NonNull
    public final TextView tvModuleCustomerAddPhone;

    @NonNull
    public final TextView tvModuleCustomerAddWx;

    /**
     * Held only as the base View type, so any widget with this ID satisfies the binding; callers
     * get only View methods such as setOnClickListener or setVisibility.
     */
    @NonNull
    public final View viewBack;

    /**
     * Takes one argument per field in declaration order, and bind must pass them in exactly this
     * order. Many neighbouring parameters share a type, for example the 16 Buttons from
     * btnModuleCustomerAddChooseCity to btnOrderAddIndustry, so a swapped pair would still compile
     * and silently exchange two references.
     */
    private CustomerAddBinding3(@NonNull FrameLayout rootView, @NonNull EditText addpotentialCustomerCar,
                                @NonNull EditText addpotentialCustomerHavecar,
                                @NonNull EditText addpotentialCustomerQxjr, @NonNull Button btnBrand,
                                @NonNull Button btnCustomerCarType, @NonNull Button btnGcyt,
                                @NonNull Button btnModuleCustomerAddBudget, @NonNull Button btnModuleCustomerAddBuy,
                                @NonNull TextView btnModuleCustomerAddChooseBirthday,
                                @NonNull Button btnModuleCustomerAddChooseCity,
                                @NonNull Button btnModuleCustomerAddChooseCulture,
                                @NonNull Button btnModuleCustomerAddChooseHoby,
                                @NonNull Button btnModuleCustomerAddChooseIncome,
                                @NonNull Button btnModuleCustomerAddChooseMarriage,
                                @NonNull Button btnModuleCustomerAddCommit, @NonNull Button btnModuleCustomerAddJrfa,
                                @NonNull Button btnModuleCustomerAddLeave, @NonNull Button btnModuleCustomerAddMark,
                                @NonNull Button btnModuleCustomerAddMemberName,
                                @NonNull Button btnModuleCustomerAddPhone,
                                @NonNull Button btnModuleCustomerAddQuality, @NonNull Button btnModuleCustomerAddSex,
                                @NonNull Button btnModuleCustomerAddSource, @NonNull Button btnModuleCustomerYjqysj,
                                @NonNull Button btnOrderAddIndustry, @NonNull CheckBox cbCustomerWx,
                                @NonNull EditText edtModuleCustomerAddAddress,
                                @NonNull EditText edtModuleCustomerAddChooseFirm,
                                @NonNull EditText edtModuleCustomerAddChooseJob,
                                @NonNull EditText edtModuleCustomerAddChooseRemark,
                                @NonNull EditText edtModuleCustomerAddPhone, @NonNull EditText edtModuleCustomerAddWx,
                                @NonNull ImageView ivModuleCustomerAddHead,
                                @NonNull LinearLayout llCustomerAdd,
                                @NonNull LinearLayout moduleCustomerAddLine, @NonNull ScrollView myscrollview,
                                @NonNull TextView tvModuleCustomerAddLeave, @NonNull EditText tvModuleCustomerAddName,
                                @NonNull TextView tvModuleCustomerAddPhone, @NonNull TextView tvModuleCustomerAddWx,
                                @NonNull View viewBack) {
        // Plain assignments with no checks; the fields are non-null only because bind has already
        // rejected any missing view.
        this.rootView = rootView;
        this.addpotentialCustomerCar = addpotentialCustomerCar;
        this.addpotentialCustomerHavecar = addpotentialCustomerHavecar;
        this.addpotentialCustomerQxjr = addpotentialCustomerQxjr;
        this.btnBrand = btnBrand;
        this.btnCustomerCarType = btnCustomerCarType;
        this.btnGcyt = btnGcyt;
        this.btnModuleCustomerAddBudget = btnModuleCustomerAddBudget;
        this.btnModuleCustomerAddBuy = btnModuleCustomerAddBuy;
        this.btnModuleCustomerAddChooseBirthday = btnModuleCustomerAddChooseBirthday;
        this.btnModuleCustomerAddChooseCity = btnModuleCustomerAddChooseCity;
        this.btnModuleCustomerAddChooseCulture = btnModuleCustomerAddChooseCulture;
        this.btnModuleCustomerAddChooseHoby = btnModuleCustomerAddChooseHoby;
        this.btnModuleCustomerAddChooseIncome = btnModuleCustomerAddChooseIncome;
        this.btnModuleCustomerAddChooseMarriage = btnModuleCustomerAddChooseMarriage;
        this.btnModuleCustomerAddCommit = btnModuleCustomerAddCommit;
        this.btnModuleCustomerAddJrfa = btnModuleCustomerAddJrfa;
        this.btnModuleCustomerAddLeave = btnModuleCustomerAddLeave;
        this.btnModuleCustomerAddMark = btnModuleCustomerAddMark;
        this.btnModuleCustomerAddMemberName = btnModuleCustomerAddMemberName;
        this.btnModuleCustomerAddPhone = btnModuleCustomerAddPhone;
        this.btnModuleCustomerAddQuality = btnModuleCustomerAddQuality;
        this.btnModuleCustomerAddSex = btnModuleCustomerAddSex;
        this.btnModuleCustomerAddSource = btnModuleCustomerAddSource;
        this.btnModuleCustomerYjqysj = btnModuleCustomerYjqysj;
        this.btnOrderAddIndustry = btnOrderAddIndustry;
        this.cbCustomerWx = cbCustomerWx;
        this.edtModuleCustomerAddAddress = edtModuleCustomerAddAddress;
        this.edtModuleCustomerAddChooseFirm = edtModuleCustomerAddChooseFirm;
        this.edtModuleCustomerAddChooseJob = edtModuleCustomerAddChooseJob;
        this.edtModuleCustomerAddChooseRemark = edtModuleCustomerAddChooseRemark;
        this.edtModuleCustomerAddPhone = edtModuleCustomerAddPhone;
        this.edtModuleCustomerAddWx = edtModuleCustomerAddWx;
        this.ivModuleCustomerAddHead = ivModuleCustomerAddHead;
        this.llCustomerAdd = llCustomerAdd;
        this.moduleCustomerAddLine = moduleCustomerAddLine;
        this.myscrollview = myscrollview;
        this.tvModuleCustomerAddLeave = tvModuleCustomerAddLeave;
        this.tvModuleCustomerAddName = tvModuleCustomerAddName;
        this.tvModuleCustomerAddPhone = tvModuleCustomerAddPhone;
        this.tvModuleCustomerAddWx = tvModuleCustomerAddWx;
        this.viewBack = viewBack;
    }

    /**
     * Returns the root that was passed to bind; after inflate(inflater) this view has no parent
     * yet, and the caller must add it to a container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerAddBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the result is detached; with no parent, LayoutInflater cannot
        // build layout params, and the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerAddBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Giving parent together with false lets LayoutInflater build the root's layout params
        // from the parent's type and still return the layout's own root; with true it would return
        // parent, which bind could not use as the root.
        View root = inflater.inflate(R.layout.customer_add3, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens first, so if bind fails, root is already inside parent.
        return bind(root);
    }

    /**
     * Each required view is fetched in field order, and the method stops at the first null.
     * Example: if only viewBack is missing, all 40 earlier lookups succeed, the last one stores
     * "viewBack" in missingId and breaks, and the message reads "Missing required view with ID:
     * viewBack". If two views are missing, only the first one in this order is reported.
     */
    @NonNull
    public static CustomerAddBinding3 bind(@NonNull View rootView) {
        // Each lookup records its ID name first, so a missing view can be reported after the block.
        String missingId;
        // break missingId leaves this block while missingId still holds the name that failed;
        // control cannot fall off the end, because the block ends in a return.
        missingId: {
            missingId = "addpotentialCustomerCar";
            // Each findViewById searches rootView and all its descendants and returns null when no
            // view has the ID; the following if turns that null into a break.
            EditText addpotentialCustomerCar = rootView.findViewById(R.id.addpotentialCustomerCar);
            if (addpotentialCustomerCar == null) {
                break missingId;
            }

            missingId = "addpotentialCustomerHavecar";
            EditText addpotentialCustomerHavecar = rootView.findViewById(R.id.addpotentialCustomerHavecar);
            if (addpotentialCustomerHavecar == null) {
                break missingId;
            }

            missingId = "addpotentialCustomerQxjr";
            EditText addpotentialCustomerQxjr = rootView.findViewById(R.id.addpotentialCustomerQxjr);
            if (addpotentialCustomerQxjr == null) {
                break missingId;
            }

            missingId = "btnBrand";
            Button btnBrand = rootView.findViewById(R.id.btnBrand);
            if (btnBrand == null) {
                break missingId;
            }

            missingId = "btnCustomerCarType";
            Button btnCustomerCarType = rootView.findViewById(R.id.btnCustomerCarType);
            if (btnCustomerCarType == null) {
                break missingId;
            }

            missingId = "btnGcyt";
            Button btnGcyt = rootView.findViewById(R.id.btnGcyt);
            if (btnGcyt == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddBudget";
            Button btnModuleCustomerAddBudget = rootView.findViewById(R.id.btnModuleCustomerAddBudget);
            if (btnModuleCustomerAddBudget == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddBuy";
            Button btnModuleCustomerAddBuy = rootView.findViewById(R.id.btnModuleCustomerAddBuy);
            if (btnModuleCustomerAddBuy == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddChooseBirthday";
            // The TextView type on this line must match the field. A view of an unrelated type
            // under this ID makes the assignment throw ClassCastException instead of taking the
            // break path.
            TextView btnModuleCustomerAddChooseBirthday = rootView.findViewById(R.id.btnModuleCustomerAddChooseBirthday);
            if (btnModuleCustomerAddChooseBirthday == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddChooseCity";
            Button btnModuleCustomerAddChooseCity = rootView.findViewById(R.id.btnModuleCustomerAddChooseCity);
            if (btnModuleCustomerAddChooseCity == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddChooseCulture";
            Button btnModuleCustomerAddChooseCulture = rootView.findViewById(R.id.btnModuleCustomerAddChooseCulture);
            if (btnModuleCustomerAddChooseCulture == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddChooseHoby";
            Button btnModuleCustomerAddChooseHoby = rootView.findViewById(R.id.btnModuleCustomerAddChooseHoby);
            if (btnModuleCustomerAddChooseHoby == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddChooseIncome";
            Button btnModuleCustomerAddChooseIncome = rootView.findViewById(R.id.btnModuleCustomerAddChooseIncome);
            if (btnModuleCustomerAddChooseIncome == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddChooseMarriage";
            Button btnModuleCustomerAddChooseMarriage = rootView.findViewById(R.id.btnModuleCustomerAddChooseMarriage);
            if (btnModuleCustomerAddChooseMarriage == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddCommit";
            Button btnModuleCustomerAddCommit = rootView.findViewById(R.id.btnModuleCustomerAddCommit);
            if (btnModuleCustomerAddCommit == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddJrfa";
            Button btnModuleCustomerAddJrfa = rootView.findViewById(R.id.btnModuleCustomerAddJrfa);
            if (btnModuleCustomerAddJrfa == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddLeave";
            Button btnModuleCustomerAddLeave = rootView.findViewById(R.id.btnModuleCustomerAddLeave);
            if (btnModuleCustomerAddLeave == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddMark";
            Button btnModuleCustomerAddMark = rootView.findViewById(R.id.btnModuleCustomerAddMark);
            if (btnModuleCustomerAddMark == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddMemberName";
            Button btnModuleCustomerAddMemberName = rootView.findViewById(R.id.btnModuleCustomerAddMemberName);
            if (btnModuleCustomerAddMemberName == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddPhone";
            Button btnModuleCustomerAddPhone = rootView.findViewById(R.id.btnModuleCustomerAddPhone);
            if (btnModuleCustomerAddPhone == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddQuality";
            Button btnModuleCustomerAddQuality = rootView.findViewById(R.id.btnModuleCustomerAddQuality);
            if (btnModuleCustomerAddQuality == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddSex";
            Button btnModuleCustomerAddSex = rootView.findViewById(R.id.btnModuleCustomerAddSex);
            if (btnModuleCustomerAddSex == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerAddSource";
            Button btnModuleCustomerAddSource = rootView.findViewById(R.id.btnModuleCustomerAddSource);
            if (btnModuleCustomerAddSource == null) {
                break missingId;
            }

            missingId = "btnModuleCustomerYjqysj";
            Button btnModuleCustomerYjqysj = rootView.findViewById(R.id.btnModuleCustomerYjqysj);
            if (btnModuleCustomerYjqysj == null) {
                break missingId;
            }

            missingId = "btnOrderAddIndustry";
            // btnOrderAddIndustry is the 25th check; if it is missing, the 16 lookups after it are
            // never made.
            Button btnOrderAddIndustry = rootView.findViewById(R.id.btnOrderAddIndustry);
            if (btnOrderAddIndustry == null) {
                break missingId;
            }

            missingId = "cbCustomerWx";
            // The layout element must be a CheckBox or a subclass; the null check catches only an
            // absent ID, not a wrong type.
            CheckBox cbCustomerWx = rootView.findViewById(R.id.cbCustomerWx);
            if (cbCustomerWx == null) {
                break missingId;
            }

            missingId = "edtModuleCustomerAddAddress";
            EditText edtModuleCustomerAddAddress = rootView.findViewById(R.id.edtModuleCustomerAddAddress);
            if (edtModuleCustomerAddAddress == null) {
                break missingId;
            }

            missingId = "edtModuleCustomerAddChooseFirm";
            EditText edtModuleCustomerAddChooseFirm = rootView.findViewById(R.id.edtModuleCustomerAddChooseFirm);
            if (edtModuleCustomerAddChooseFirm == null) {
                break missingId;
            }

            missingId = "edtModuleCustomerAddChooseJob";
            EditText edtModuleCustomerAddChooseJob = rootView.findViewById(R.id.edtModuleCustomerAddChooseJob);
            if (edtModuleCustomerAddChooseJob == null) {
                break missingId;
            }

            missingId = "edtModuleCustomerAddChooseRemark";
            EditText edtModuleCustomerAddChooseRemark = rootView.findViewById(R.id.edtModuleCustomerAddChooseRemark);
            if (edtModuleCustomerAddChooseRemark == null) {
                break missingId;
            }

            missingId = "edtModuleCustomerAddPhone";
            EditText edtModuleCustomerAddPhone = rootView.findViewById(R.id.edtModuleCustomerAddPhone);
            if (edtModuleCustomerAddPhone == null) {
                break missingId;
            }

            missingId = "edtModuleCustomerAddWx";
            EditText edtModuleCustomerAddWx = rootView.findViewById(R.id.edtModuleCustomerAddWx);
            if (edtModuleCustomerAddWx == null) {
                break missingId;
            }

            missingId = "ivModuleCustomerAddHead";
            ImageView ivModuleCustomerAddHead = rootView.findViewById(R.id.ivModuleCustomerAddHead);
            if (ivModuleCustomerAddHead == null) {
                break missingId;
            }

            missingId = "llCustomerAdd";
            // llCustomerAdd and moduleCustomerAddLine are both LinearLayouts, so if their IDs were
            // swapped in the layout, binding would still succeed and each field would point at the
            // other view.
            LinearLayout llCustomerAdd = rootView.findViewById(R.id.llCustomerAdd);
            if (llCustomerAdd == null) {
                break missingId;
            }

            missingId = "moduleCustomerAddLine";
            LinearLayout moduleCustomerAddLine = rootView.findViewById(R.id.moduleCustomerAddLine);
            if (moduleCustomerAddLine == null) {
                break missingId;
            }

            missingId = "myscrollview";
            ScrollView myscrollview = rootView.findViewById(R.id.myscrollview);
            if (myscrollview == null) {
                break missingId;
            }

            missingId = "tvModuleCustomerAddLeave";
            TextView tvModuleCustomerAddLeave = rootView.findViewById(R.id.tvModuleCustomerAddLeave);
            if (tvModuleCustomerAddLeave == null) {
                break missingId;
            }

            missingId = "tvModuleCustomerAddName";
            // Looked up as EditText, so the layout element must be an EditText or a subclass even
            // though the name starts with tv.
            EditText tvModuleCustomerAddName = rootView.findViewById(R.id.tvModuleCustomerAddName);
            if (tvModuleCustomerAddName == null) {
                break missingId;
            }

            missingId = "tvModuleCustomerAddPhone";
            TextView tvModuleCustomerAddPhone = rootView.findViewById(R.id.tvModuleCustomerAddPhone);
            if (tvModuleCustomerAddPhone == null) {
                break missingId;
            }

            missingId = "tvModuleCustomerAddWx";
            TextView tvModuleCustomerAddWx = rootView.findViewById(R.id.tvModuleCustomerAddWx);
            if (tvModuleCustomerAddWx == null) {
                break missingId;
            }

            missingId = "viewBack";
            // Because the type is plain View, any element satisfies this last check; it fails only
            // when the ID is absent.
            View viewBack = rootView.findViewById(R.id.viewBack);
            if (viewBack == null) {
                break missingId;
            }

            // Reached only after all 41 lookups succeed. The FrameLayout cast is applied here, and
            // the argument order must match the constructor's parameter list exactly.
            return new CustomerAddBinding3((FrameLayout) rootView, addpotentialCustomerCar,
                    addpotentialCustomerHavecar, addpotentialCustomerQxjr, btnBrand, btnCustomerCarType,
                    btnGcyt, btnModuleCustomerAddBudget, btnModuleCustomerAddBuy,
                    btnModuleCustomerAddChooseBirthday, btnModuleCustomerAddChooseCity,
                    btnModuleCustomerAddChooseCulture, btnModuleCustomerAddChooseHoby,
                    btnModuleCustomerAddChooseIncome, btnModuleCustomerAddChooseMarriage,
                    btnModuleCustomerAddCommit, btnModuleCustomerAddJrfa, btnModuleCustomerAddLeave,
                    btnModuleCustomerAddMark, btnModuleCustomerAddMemberName, btnModuleCustomerAddPhone,
                    btnModuleCustomerAddQuality, btnModuleCustomerAddSex, btnModuleCustomerAddSource,
                    btnModuleCustomerYjqysj, btnOrderAddIndustry, cbCustomerWx,
                    edtModuleCustomerAddAddress, edtModuleCustomerAddChooseFirm,
                    edtModuleCustomerAddChooseJob, edtModuleCustomerAddChooseRemark,
                    edtModuleCustomerAddPhone, edtModuleCustomerAddWx, ivModuleCustomerAddHead,
                    llCustomerAdd, moduleCustomerAddLine, myscrollview, tvModuleCustomerAddLeave,
                    tvModuleCustomerAddName, tvModuleCustomerAddPhone, tvModuleCustomerAddWx,
                    viewBack);
        }
        // Reached only through a break. The views found before the missing one are discarded, and
        // no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
