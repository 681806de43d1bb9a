/*
 * Wraps an inflated customer_add2 layout in an object whose public final fields point at its child
 * views, so callers do not repeat view lookups. Both inflate overloads build the tree from
 * R.layout.customer_add2 and pass its root to bind. bind looks up each required ID in a fixed
 * order, stops at the first one that is absent and throws with that ID's name. Otherwise it hands
 * every found view to the private constructor, which stores them and makes one extra lookup, for
 * cbSort, that nothing checks. getRoot later returns the same FrameLayout that bind was given.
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

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Holds every view of the customer-add form as final typed fields. The root is a FrameLayout. All
 * views are required, and the header is exposed as a nested TopToolbarBinding named toolbar.
 */
public final class CustomerAddBinding2 implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same object bind received, cast to
     * FrameLayout, and every other view field was found by searching it and its descendants.
     */
    private final FrameLayout rootView;
    /**
     * Filled from layout ID addpotentialCustomerCar. When that view is missing, the exception
     * names that ID, not etLicensePlate.
     */
    public final EditText etLicensePlate;
    /**
     * Filled from layout ID addpotentialCustomerHavecar, which is the name a missing-view error
     * reports.
     */
    public final EditText etExisting;
    public final EditText addpotentialCustomerQxjr;
    public final Button btnBrand;
    public final Button btnCustomerCarType;
    public final Button btnGcyt;
    /**
     * btnModuleCustomerAddBudget and btnModuleCustomerAddBuy keep their layout ID names, so the
     * field, the constructor parameter, the local in bind and the reported ID all match.
     */
    public final Button btnModuleCustomerAddBudget;
    public final Button btnModuleCustomerAddBuy;
    /**
     * Filled from layout ID btnModuleCustomerAddChooseBirthday. Although that ID starts with btn,
     * the field is typed TextView, so bind needs the view to be only a TextView or a subclass of
     * one.
     */
    public final TextView tvBirthday;
    public final Button btnModuleCustomerAddChooseCity;
    /**
     * btnEducation, btnHobby, btnSalary and btnMaritalStatus are filled, in that order, from
     * btnModuleCustomerAddChooseCulture, btnModuleCustomerAddChooseHoby,
     * btnModuleCustomerAddChooseIncome and btnModuleCustomerAddChooseMarriage. Search for those
     * IDs when an error names one of them.
     */
    public final Button btnEducation;
    public final Button btnHobby;
    public final Button btnSalary;
    public final Button btnMaritalStatus;
    /**
     * Filled from btnModuleCustomerAddCommit. That ID, not btnSubmit, appears in a missing-view
     * error.
     */
    public final Button btnSubmit;
    /**
     * btnModuleCustomerAddJrfa, Leave, Mark and MemberName use their IDs as field names.
     * btnModuleCustomerAddLeave (a Button) and tvModuleCustomerAddLeave (a TextView) are two
     * separate required IDs.
     */
    public final Button btnModuleCustomerAddJrfa;
    public final Button btnModuleCustomerAddLeave;
    public final Button btnModuleCustomerAddMark;
    public final Button btnModuleCustomerAddMemberName;
    /**
     * Filled from the Button btnModuleCustomerAddPhone. The phone input is etPhone
     * (edtModuleCustomerAddPhone) and the phone label is tvModuleCustomerAddPhone, so three
     * distinct required views carry the Phone name.
     */
    public final Button btnCheckPhone;
    /**
     * Filled from btnModuleCustomerAddSex.
     */
    public final Button btnSex;
    public final Button btnModuleCustomerAddSource;
    public final Button btnModuleCustomerYjqysj;
    /**
     * Filled from btnOrderAddIndustry, which is the only ID in this binding with an Order prefix
     * rather than ModuleCustomer.
     */
    public final Button btnIndustry;
    /**
     * Filled from cbCustomerWx and checked in bind like the other views. The second CheckBox
     * field, cbSort, is not checked there.
     */
    public final CheckBox cbCustomerWx;
    /**
     * etAddress, etCompany, etOccupation, etRemark, etPhone and etWechat map, in order, to
     * edtModuleCustomerAddAddress, edtModuleCustomerAddChooseFirm, edtModuleCustomerAddChooseJob,
     * edtModuleCustomerAddChooseRemark, edtModuleCustomerAddPhone and edtModuleCustomerAddWx.
     */
    public final EditText etAddress;
    public final EditText etCompany;
    public final EditText etOccupation;
    public final EditText etRemark;
    public final EditText etPhone;
    public final EditText etWechat;
    /**
     * Filled from ivModuleCustomerAddHead.
     */
    public final ImageView ivHead;
    /**
     * llContent is the LinearLayout with ID llCustomerAdd, and llBaseInfo below it is
     * moduleCustomerAddLine. Both are LinearLayouts, so their constructor slots could be swapped
     * without a compile error.
     */
    public final LinearLayout llContent;
    /**
     * Holds the nested binding that TopToolbarBinding.bind builds from the view with ID llTitle,
     * not a raw view. That binding is created before the later IDs are checked, so if one of them
     * is missing, bind throws and discards the toolbar binding it already built.
     */
    public final TopToolbarBinding toolbar;
    public final LinearLayout llBaseInfo;
    public final ScrollView myscrollview;
    /**
     * tvModuleCustomerAddLeave, tvModuleCustomerAddPhone and tvModuleCustomerAddWx keep their ID
     * names. They are TextViews, separate from the Button and EditText views with similar IDs.
     */
    public final TextView tvModuleCustomerAddLeave;
    /**
     * Typed EditText, although its layout ID, tvModuleCustomerAddName, has the tv prefix of the
     * TextView labels next to it.
     */
    public final EditText etCustomerName;
    public final TextView tvModuleCustomerAddPhone;
    public final TextView tvModuleCustomerAddWx;
    /**
     * Typed as plain View, so bind applies no cast and a view of any class with ID viewBack
     * satisfies it.
     */
    public final View viewBack;
    /**
     * The only field that is not a constructor parameter and is not checked by bind. It holds
     * whatever findViewById returns for R.id.cb_sort, so it is null when the layout has no such
     * view, and no missing-view error is ever raised for it.
     */
    public final CheckBox cbSort;

    /**
     * Private, so bind, called directly or through inflate, is the only way to get an instance.
     * Arguments are positional and many share a type (twenty Buttons and ten EditTexts), so
     * swapping two same-typed arguments in bind's final call still compiles but wires each field
     * to the other's view. Keep that call in step with this list.
     */
    private CustomerAddBinding2(FrameLayout rootView, EditText addpotentialCustomerCar, EditText addpotentialCustomerHavecar, EditText addpotentialCustomerQxjr, Button brandButton, Button carTypeButton, Button gcytButton, Button btnModuleCustomerAddBudget, Button btnModuleCustomerAddBuy, TextView btnModuleCustomerAddChooseBirthday, Button btnModuleCustomerAddChooseCity, Button btnModuleCustomerAddChooseCulture, Button btnModuleCustomerAddChooseHoby, Button btnModuleCustomerAddChooseIncome, Button btnModuleCustomerAddChooseMarriage, Button btnModuleCustomerAddCommit, Button btnModuleCustomerAddJrfa, Button btnModuleCustomerAddLeave, Button btnModuleCustomerAddMark, Button btnModuleCustomerAddMemberName, Button btnModuleCustomerAddPhone, Button btnModuleCustomerAddSex, Button btnModuleCustomerAddSource, Button btnModuleCustomerYjqysj, Button btnOrderAddIndustry, CheckBox cbCustomerWx, EditText edtModuleCustomerAddAddress, EditText edtModuleCustomerAddChooseFirm, EditText edtModuleCustomerAddChooseJob, EditText edtModuleCustomerAddChooseRemark, EditText edtModuleCustomerAddPhone, EditText edtModuleCustomerAddWx, ImageView ivModuleCustomerAddHead, LinearLayout llCustomerAdd, TopToolbarBinding titleBinding, LinearLayout moduleCustomerAddLine, ScrollView myscrollview, TextView tvModuleCustomerAddLeave, EditText tvModuleCustomerAddName, TextView tvModuleCustomerAddPhone, TextView tvModuleCustomerAddWx, View viewBack) {
        this.rootView = rootView;
        this.etLicensePlate = addpotentialCustomerCar;
        this.etExisting = addpotentialCustomerHavecar;
        this.addpotentialCustomerQxjr = addpotentialCustomerQxjr;
        this.btnBrand = brandButton;
        this.btnCustomerCarType = carTypeButton;
        this.btnGcyt = gcytButton;
        this.btnModuleCustomerAddBudget = btnModuleCustomerAddBudget;
        this.btnModuleCustomerAddBuy = btnModuleCustomerAddBuy;
        this.tvBirthday = btnModuleCustomerAddChooseBirthday;
        this.btnModuleCustomerAddChooseCity = btnModuleCustomerAddChooseCity;
        this.btnEducation = btnModuleCustomerAddChooseCulture;
        this.btnHobby = btnModuleCustomerAddChooseHoby;
        this.btnSalary = btnModuleCustomerAddChooseIncome;
        this.btnMaritalStatus = btnModuleCustomerAddChooseMarriage;
        this.btnSubmit = btnModuleCustomerAddCommit;
        this.btnModuleCustomerAddJrfa = btnModuleCustomerAddJrfa;
        this.btnModuleCustomerAddLeave = btnModuleCustomerAddLeave;
        this.btnModuleCustomerAddMark = btnModuleCustomerAddMark;
        this.btnModuleCustomerAddMemberName = btnModuleCustomerAddMemberName;
        this.btnCheckPhone = btnModuleCustomerAddPhone;
        this.btnSex = btnModuleCustomerAddSex;
        this.btnModuleCustomerAddSource = btnModuleCustomerAddSource;
        this.btnModuleCustomerYjqysj = btnModuleCustomerYjqysj;
        this.btnIndustry = btnOrderAddIndustry;
        this.cbCustomerWx = cbCustomerWx;
        this.etAddress = edtModuleCustomerAddAddress;
        this.etCompany = edtModuleCustomerAddChooseFirm;
        this.etOccupation = edtModuleCustomerAddChooseJob;
        this.etRemark = edtModuleCustomerAddChooseRemark;
        this.etPhone = edtModuleCustomerAddPhone;
        this.etWechat = edtModuleCustomerAddWx;
        this.ivHead = ivModuleCustomerAddHead;
        this.llContent = llCustomerAdd;
        this.toolbar = titleBinding;
        this.llBaseInfo = moduleCustomerAddLine;
        this.myscrollview = myscrollview;
        this.tvModuleCustomerAddLeave = tvModuleCustomerAddLeave;
        this.etCustomerName = tvModuleCustomerAddName;
        this.tvModuleCustomerAddPhone = tvModuleCustomerAddPhone;
        this.tvModuleCustomerAddWx = tvModuleCustomerAddWx;
        this.viewBack = viewBack;
        // Runs after every other field is set and relies on rootView being non-null. No null check
        // follows, and the cast comes from the CheckBox field type, so a view with this ID that is
        // not a CheckBox throws ClassCastException here.
        this.cbSort = rootView.findViewById(R.id.cb_sort);
    }

    /**
     * The ViewBinding interface declares getRoot as returning View. This covariant override
     * returns the FrameLayout, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no container, the inflater has nothing
     * to build LayoutParams from, so the layout_ attributes on the XML root are not applied, and
     * the caller must add getRoot() to a container itself.
     */
    public static CustomerAddBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false as attachToRoot and attaches by hand afterwards. LayoutInflater.inflate
     * returns the parent rather than the new view when asked to attach, so inflating detached
     * keeps root pointing at the layout's own FrameLayout, which bind needs. A non-null parent
     * still supplies the LayoutParams.
     */
    public static CustomerAddBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customer_add2, parent, false);
        // Attaching needs a non-null parent. inflate(inflater, null, true) throws
        // NullPointerException at addView before bind runs.
        if (attachToParent) {
            // The view joins parent before bind checks any ID, so it stays attached if bind then
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits in the else branch of the one before it, so it runs only after all earlier
     * ones succeeded. The first null stores that ID's name in missingId, skips every later lookup
     * and falls out of the nesting to the throw at the end. For example, if both btnBrand and
     * viewBack are absent, only btnBrand is reported. Each found view is cast at once, so a view
     * of the wrong class throws ClassCastException instead of the missing-ID message.
     */
    public static CustomerAddBinding2 bind(View rootView) {
        // Has no initial value. Every path that does not return assigns it exactly once before the
        // throw, as Java's definite-assignment rule requires.
        String missingId;
        // findViewById searches rootView and its whole subtree, so required views may sit at any
        // depth, including inside the ScrollView. Only one match is returned for each ID.
        EditText addpotentialCustomerCar = (EditText) rootView.findViewById(R.id.addpotentialCustomerCar);
        if (addpotentialCustomerCar == null) {
            missingId = "addpotentialCustomerCar";
        } else {
            EditText addpotentialCustomerHavecar = (EditText) rootView.findViewById(R.id.addpotentialCustomerHavecar);
            if (addpotentialCustomerHavecar == null) {
                missingId = "addpotentialCustomerHavecar";
            } else {
                EditText addpotentialCustomerQxjr = (EditText) rootView.findViewById(R.id.addpotentialCustomerQxjr);
                if (addpotentialCustomerQxjr == null) {
                    missingId = "addpotentialCustomerQxjr";
                } else {
                    Button brandButton = (Button) rootView.findViewById(R.id.btnBrand);
                    if (brandButton == null) {
                        // The reported name comes from the layout ID and differs from the local
                        // name, brandButton. Search for btnBrand when tracing this error.
                        missingId = "btnBrand";
                    } else {
                        Button carTypeButton = (Button) rootView.findViewById(R.id.btnCustomerCarType);
                        if (carTypeButton == null) {
                            // The reported name is the layout ID btnCustomerCarType, not the local
                            // name carTypeButton.
                            missingId = "btnCustomerCarType";
                        } else {
                            Button gcytButton = (Button) rootView.findViewById(R.id.btnGcyt);
                            if (gcytButton == null) {
                                // The reported name is the layout ID btnGcyt, not the local name
                                // gcytButton.
                                missingId = "btnGcyt";
                            } else {
                                Button btnModuleCustomerAddBudget = (Button) rootView.findViewById(R.id.btnModuleCustomerAddBudget);
                                if (btnModuleCustomerAddBudget == null) {
                                    missingId = "btnModuleCustomerAddBudget";
                                } else {
                                    Button btnModuleCustomerAddBuy = (Button) rootView.findViewById(R.id.btnModuleCustomerAddBuy);
                                    if (btnModuleCustomerAddBuy == null) {
                                        missingId = "btnModuleCustomerAddBuy";
                                    } else {
                                        // Cast to TextView to match the tvBirthday field. A Button
                                        // with this ID would also pass, because Button extends
                                        // TextView.
                                        TextView btnModuleCustomerAddChooseBirthday = (TextView) rootView.findViewById(R.id.btnModuleCustomerAddChooseBirthday);
                                        if (btnModuleCustomerAddChooseBirthday == null) {
                                            missingId = "btnModuleCustomerAddChooseBirthday";
                                        } else {
                                            Button btnModuleCustomerAddChooseCity = (Button) rootView.findViewById(R.id.btnModuleCustomerAddChooseCity);
                                            if (btnModuleCustomerAddChooseCity == null) {
                                                missingId = "btnModuleCustomerAddChooseCity";
                                            } else {
                                                Button btnModuleCustomerAddChooseCulture = (Button) rootView.findViewById(R.id.btnModuleCustomerAddChooseCulture);
                                                if (btnModuleCustomerAddChooseCulture == null) {
                                                    missingId = "btnModuleCustomerAddChooseCulture";
                                                } else {
                                                    Button btnModuleCustomerAddChooseHoby = (Button) rootView.findViewById(R.id.btnModuleCustomerAddChooseHoby);
                                                    if (btnModuleCustomerAddChooseHoby == null) {
                                                        missingId = "btnModuleCustomerAddChooseHoby";
                                                    } else {
                                                        Button btnModuleCustomerAddChooseIncome = (Button) rootView.findViewById(R.id.btnModuleCustomerAddChooseIncome);
                                                        if (btnModuleCustomerAddChooseIncome == null) {
                                                            missingId = "btnModuleCustomerAddChooseIncome";
                                                        } else {
                                                            Button btnModuleCustomerAddChooseMarriage = (Button) rootView.findViewById(R.id.btnModuleCustomerAddChooseMarriage);
                                                            if (btnModuleCustomerAddChooseMarriage == null) {
                                                                missingId = "btnModuleCustomerAddChooseMarriage";
                                                            } else {
                                                                Button btnModuleCustomerAddCommit = (Button) rootView.findViewById(R.id.btnModuleCustomerAddCommit);
                                                                if (btnModuleCustomerAddCommit == null) {
                                                                    missingId = "btnModuleCustomerAddCommit";
                                                                } else {
                                                                    Button btnModuleCustomerAddJrfa = (Button) rootView.findViewById(R.id.btnModuleCustomerAddJrfa);
                                                                    if (btnModuleCustomerAddJrfa == null) {
                                                                        missingId = "btnModuleCustomerAddJrfa";
                                                                    } else {
                                                                        Button btnModuleCustomerAddLeave = (Button) rootView.findViewById(R.id.btnModuleCustomerAddLeave);
                                                                        if (btnModuleCustomerAddLeave == null) {
                                                                            missingId = "btnModuleCustomerAddLeave";
                                                                        } else {
                                                                            Button btnModuleCustomerAddMark = (Button) rootView.findViewById(R.id.btnModuleCustomerAddMark);
                                                                            if (btnModuleCustomerAddMark == null) {
                                                                                missingId = "btnModuleCustomerAddMark";
                                                                            } else {
                                                                                Button btnModuleCustomerAddMemberName = (Button) rootView.findViewById(R.id.btnModuleCustomerAddMemberName);
                                                                                if (btnModuleCustomerAddMemberName == null) {
                                                                                    missingId = "btnModuleCustomerAddMemberName";
                                                                                } else {
                                                                                    // This Button is separate from
                                                                                    // edtModuleCustomerAddPhone and
                                                                                    // tvModuleCustomerAddPhone, which are checked later.
                                                                                    // All three must exist.
                                                                                    Button btnModuleCustomerAddPhone = (Button) rootView.findViewById(R.id.btnModuleCustomerAddPhone);
                                                                                    if (btnModuleCustomerAddPhone == null) {
                                                                                        missingId = "btnModuleCustomerAddPhone";
                                                                                    } else {
                                                                                        Button btnModuleCustomerAddSex = (Button) rootView.findViewById(R.id.btnModuleCustomerAddSex);
                                                                                        if (btnModuleCustomerAddSex == null) {
                                                                                            missingId = "btnModuleCustomerAddSex";
                                                                                        } else {
                                                                                            Button btnModuleCustomerAddSource = (Button) rootView.findViewById(R.id.btnModuleCustomerAddSource);
                                                                                            if (btnModuleCustomerAddSource == null) {
                                                                                                missingId = "btnModuleCustomerAddSource";
                                                                                            } else {
                                                                                                Button btnModuleCustomerYjqysj = (Button) rootView.findViewById(R.id.btnModuleCustomerYjqysj);
                                                                                                if (btnModuleCustomerYjqysj == null) {
                                                                                                    missingId = "btnModuleCustomerYjqysj";
                                                                                                } else {
                                                                                                    Button btnOrderAddIndustry = (Button) rootView.findViewById(R.id.btnOrderAddIndustry);
                                                                                                    if (btnOrderAddIndustry == null) {
                                                                                                        missingId = "btnOrderAddIndustry";
                                                                                                    } else {
                                                                                                        // Only this CheckBox is checked here. cb_sort is
                                                                                                        // looked up later, in the constructor, without a
                                                                                                        // check.
                                                                                                        CheckBox cbCustomerWx = (CheckBox) rootView.findViewById(R.id.cbCustomerWx);
                                                                                                        if (cbCustomerWx == null) {
                                                                                                            missingId = "cbCustomerWx";
                                                                                                        } else {
                                                                                                            EditText edtModuleCustomerAddAddress = (EditText) rootView.findViewById(R.id.edtModuleCustomerAddAddress);
                                                                                                            if (edtModuleCustomerAddAddress == null) {
                                                                                                                missingId = "edtModuleCustomerAddAddress";
                                                                                                            } else {
                                                                                                                EditText edtModuleCustomerAddChooseFirm = (EditText) rootView.findViewById(R.id.edtModuleCustomerAddChooseFirm);
                                                                                                                if (edtModuleCustomerAddChooseFirm == null) {
                                                                                                                    missingId = "edtModuleCustomerAddChooseFirm";
                                                                                                                } else {
                                                                                                                    EditText edtModuleCustomerAddChooseJob = (EditText) rootView.findViewById(R.id.edtModuleCustomerAddChooseJob);
                                                                                                                    if (edtModuleCustomerAddChooseJob == null) {
                                                                                                                        missingId = "edtModuleCustomerAddChooseJob";
                                                                                                                    } else {
                                                                                                                        EditText edtModuleCustomerAddChooseRemark = (EditText) rootView.findViewById(R.id.edtModuleCustomerAddChooseRemark);
                                                                                                                        if (edtModuleCustomerAddChooseRemark == null) {
                                                                                                                            missingId = "edtModuleCustomerAddChooseRemark";
                                                                                                                        } else {
                                                                                                                            // The phone EditText, checked well after the Button
                                                                                                                            // btnModuleCustomerAddPhone. A missing-view error's
                                                                                                                            // ID tells which of the two is absent.
                                                                                                                            EditText edtModuleCustomerAddPhone = (EditText) rootView.findViewById(R.id.edtModuleCustomerAddPhone);
                                                                                                                            if (edtModuleCustomerAddPhone == null) {
                                                                                                                                missingId = "edtModuleCustomerAddPhone";
                                                                                                                            } else {
                                                                                                                                EditText edtModuleCustomerAddWx = (EditText) rootView.findViewById(R.id.edtModuleCustomerAddWx);
                                                                                                                                if (edtModuleCustomerAddWx == null) {
                                                                                                                                    missingId = "edtModuleCustomerAddWx";
                                                                                                                                } else {
                                                                                                                                    ImageView ivModuleCustomerAddHead = (ImageView) rootView.findViewById(R.id.ivModuleCustomerAddHead);
                                                                                                                                    if (ivModuleCustomerAddHead == null) {
                                                                                                                                        missingId = "ivModuleCustomerAddHead";
                                                                                                                                    } else {
                                                                                                                                        LinearLayout llCustomerAdd = (LinearLayout) rootView.findViewById(R.id.llCustomerAdd);
                                                                                                                                        if (llCustomerAdd == null) {
                                                                                                                                            missingId = "llCustomerAdd";
                                                                                                                                        } else {
                                                                                                                                            // The title is fetched as a plain View so that it
                                                                                                                                            // can be wrapped. The field name toolbar
                                                                                                                                            // differs from the reported name llTitle.
                                                                                                                                            View llTitle = rootView.findViewById(R.id.llTitle);
                                                                                                                                            // Only the presence of llTitle is checked here. Its
                                                                                                                                            // inner views are handled by TopToolbarBinding.bind.
                                                                                                                                            if (llTitle == null) {
                                                                                                                                                missingId = "llTitle";
                                                                                                                                            } else {
                                                                                                                                                // Runs before moduleCustomerAddLine is checked, and
                                                                                                                                                // this method catches nothing. Any exception thrown
                                                                                                                                                // from TopToolbarBinding.bind leaves as it is,
                                                                                                                                                // instead of becoming the missing-ID message at the
                                                                                                                                                // end.
                                                                                                                                                TopToolbarBinding titleBinding = TopToolbarBinding.bind(llTitle);
                                                                                                                                                LinearLayout moduleCustomerAddLine = (LinearLayout) rootView.findViewById(R.id.moduleCustomerAddLine);
                                                                                                                                                if (moduleCustomerAddLine == null) {
                                                                                                                                                    missingId = "moduleCustomerAddLine";
                                                                                                                                                } else {
                                                                                                                                                    ScrollView myscrollview = (ScrollView) rootView.findViewById(R.id.myscrollview);
                                                                                                                                                    if (myscrollview == null) {
                                                                                                                                                        missingId = "myscrollview";
                                                                                                                                                    } else {
                                                                                                                                                        TextView tvModuleCustomerAddLeave = (TextView) rootView.findViewById(R.id.tvModuleCustomerAddLeave);
                                                                                                                                                        if (tvModuleCustomerAddLeave == null) {
                                                                                                                                                            missingId = "tvModuleCustomerAddLeave";
                                                                                                                                                        } else {
                                                                                                                                                            // The cast requires an EditText, so a plain TextView
                                                                                                                                                            // with this ID throws ClassCastException despite the
                                                                                                                                                            // tv prefix.
                                                                                                                                                            EditText tvModuleCustomerAddName = (EditText) rootView.findViewById(R.id.tvModuleCustomerAddName);
                                                                                                                                                            if (tvModuleCustomerAddName == null) {
                                                                                                                                                                missingId = "tvModuleCustomerAddName";
                                                                                                                                                            } else {
                                                                                                                                                                TextView tvModuleCustomerAddPhone = (TextView) rootView.findViewById(R.id.tvModuleCustomerAddPhone);
                                                                                                                                                                if (tvModuleCustomerAddPhone == null) {
                                                                                                                                                                    missingId = "tvModuleCustomerAddPhone";
                                                                                                                                                                } else {
                                                                                                                                                                    TextView tvModuleCustomerAddWx = (TextView) rootView.findViewById(R.id.tvModuleCustomerAddWx);
                                                                                                                                                                    if (tvModuleCustomerAddWx == null) {
                                                                                                                                                                        missingId = "tvModuleCustomerAddWx";
                                                                                                                                                                    } else {
                                                                                                                                                                        // The last required ID, so reaching its else branch
                                                                                                                                                                        // means every checked view was found.
                                                                                                                                                                        View viewBack = rootView.findViewById(R.id.viewBack);
                                                                                                                                                                        if (viewBack == null) {
                                                                                                                                                                            missingId = "viewBack";
                                                                                                                                                                        } else {
                                                                                                                                                                            // rootView is cast to FrameLayout only here, after
                                                                                                                                                                            // all lookups, so a root of another class throws
                                                                                                                                                                            // ClassCastException rather than a missing-ID error.
                                                                                                                                                                            // The argument order matches the constructor's,
                                                                                                                                                                            // which here is also the lookup order. For example,
                                                                                                                                                                            // titleBinding sits between llCustomerAdd and
                                                                                                                                                                            // moduleCustomerAddLine.
                                                                                                                                                                            return new CustomerAddBinding2((FrameLayout) rootView, addpotentialCustomerCar, addpotentialCustomerHavecar, addpotentialCustomerQxjr, brandButton, carTypeButton, gcytButton, btnModuleCustomerAddBudget, btnModuleCustomerAddBuy, btnModuleCustomerAddChooseBirthday, btnModuleCustomerAddChooseCity, btnModuleCustomerAddChooseCulture, btnModuleCustomerAddChooseHoby, btnModuleCustomerAddChooseIncome, btnModuleCustomerAddChooseMarriage, btnModuleCustomerAddCommit, btnModuleCustomerAddJrfa, btnModuleCustomerAddLeave, btnModuleCustomerAddMark, btnModuleCustomerAddMemberName, btnModuleCustomerAddPhone, btnModuleCustomerAddSex, btnModuleCustomerAddSource, btnModuleCustomerYjqysj, btnOrderAddIndustry, cbCustomerWx, edtModuleCustomerAddAddress, edtModuleCustomerAddChooseFirm, edtModuleCustomerAddChooseJob, edtModuleCustomerAddChooseRemark, edtModuleCustomerAddPhone, edtModuleCustomerAddWx, ivModuleCustomerAddHead, llCustomerAdd, titleBinding, moduleCustomerAddLine, myscrollview, tvModuleCustomerAddLeave, tvModuleCustomerAddName, tvModuleCustomerAddPhone, tvModuleCustomerAddWx, viewBack);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message is the fixed prefix plus the
        // layout ID, for example "Missing required view with ID: llTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
