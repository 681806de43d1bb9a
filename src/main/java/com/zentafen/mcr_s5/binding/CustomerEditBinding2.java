/*
 * Wraps the views of the customer_edit2 layout in typed, final public fields so callers reach them
 * without their own lookups. Both inflate methods inflate R.layout.customer_edit2 and hand the
 * result to bind, and bind can also be called directly on a view already inflated from that
 * layout. bind resolves each ID against the root in a fixed order, turns the included title view
 * into a TopToolbarBinding, and passes everything to the private constructor, which only assigns
 * fields. If any view is absent, no instance is created and a NullPointerException naming that
 * view is thrown instead.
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

public final class CustomerEditBinding2 implements ViewBinding {
    /**
     * Top of the inflated layout; bind casts its argument to FrameLayout, so the layout's root
     * element must be a FrameLayout or a subclass.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnClueAddVillage;

    /**
     * Bound from R.id.btn_commit; if that view is missing the error names btnCommit, not this
     * field, and the same holds for every field whose name differs from its ID.
     */
    @NonNull
    public final Button commitButton;

    @NonNull
    public final Button btnMemberLevel;

    @NonNull
    public final Button memberType2Button;

    @NonNull
    public final Button orderAddIndustryButton;

    @NonNull
    public final Button sexButton;

    @NonNull
    public final EditText companyEdit;

    /**
     * Declared as TextView although its ID is edt_number, so callers get only TextView methods;
     * the view must still be a TextView or subclass for the lookup's implicit cast to pass.
     */
    @NonNull
    public final TextView numberEdit;

    @NonNull
    public final EditText zhiwEdit;

    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final EditText etClueAddAddress;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText hobbyEdit;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final EditText etWechatNum;

    @NonNull
    public final ImageView customerAddressImage;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final LinearLayout llMemberLevel;

    /**
     * Holds the binding produced by TopToolbarBinding.bind for the view with ID ll_title rather
     * than that view itself.
     */
    @NonNull
    public final TopToolbarBinding titleBar;

    @NonNull
    public final TextView tvAnniversary;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBirthdayLable;

    /**
     * Bound from R.id.tv_clue_wechat and typed TextView, unlike the EditText held in etWechatNum.
     */
    @NonNull
    public final TextView wechatEdit;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvHobby;

    @NonNull
    public final TextView tvIndustry;

    @NonNull
    public final TextView tvMemberLevel;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvZhiw;

    private CustomerEditBinding2(@NonNull FrameLayout rootView, @NonNull Button btnClueAddVillage,
            @NonNull Button btnCommit, @NonNull Button btnMemberLevel, @NonNull Button btnMemberType2,
            @NonNull Button btnOrderAddIndustry, @NonNull Button btnSex, @NonNull EditText edtCompany,
            @NonNull TextView edtNumber, @NonNull EditText edtZhiw, @NonNull EditText etAddress,
            @NonNull EditText etClueAddAddress, @NonNull EditText etEmail, @NonNull EditText etHobby,
            @NonNull EditText etName, @NonNull EditText etPhoneNum, @NonNull EditText etRemark,
            @NonNull EditText etWechatNum, @NonNull ImageView ivCustomerAddress, @NonNull ImageView ivHead,
            @NonNull LinearLayout llMemberLevel, @NonNull TopToolbarBinding llTitle,
            @NonNull TextView tvAnniversary, @NonNull TextView tvBirthday,
            @NonNull TextView tvBirthdayLable, @NonNull TextView tvClueWechat,
            @NonNull TextView tvCompany, @NonNull TextView tvHobby, @NonNull TextView tvIndustry,
            @NonNull TextView tvMemberLevel, @NonNull TextView tvPhoneNum, @NonNull TextView tvType,
            @NonNull TextView tvZhiw) {
        // Each parameter goes to exactly one field; where a field name differs from its parameter,
        // as commitButton from btnCommit, this is the only place that renaming happens.
        this.rootView = rootView;
        this.btnClueAddVillage = btnClueAddVillage;
        this.commitButton = btnCommit;
        this.btnMemberLevel = btnMemberLevel;
        this.memberType2Button = btnMemberType2;
        this.orderAddIndustryButton = btnOrderAddIndustry;
        this.sexButton = btnSex;
        this.companyEdit = edtCompany;
        this.numberEdit = edtNumber;
        this.zhiwEdit = edtZhiw;
        this.addressEdit = etAddress;
        this.etClueAddAddress = etClueAddAddress;
        this.etEmail = etEmail;
        this.hobbyEdit = etHobby;
        this.etName = etName;
        this.etPhoneNum = etPhoneNum;
        this.remarkEdit = etRemark;
        this.etWechatNum = etWechatNum;
        this.customerAddressImage = ivCustomerAddress;
        this.headImage = ivHead;
        this.llMemberLevel = llMemberLevel;
        this.titleBar = llTitle;
        this.tvAnniversary = tvAnniversary;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayLable = tvBirthdayLable;
        this.wechatEdit = tvClueWechat;
        this.tvCompany = tvCompany;
        this.tvHobby = tvHobby;
        this.tvIndustry = tvIndustry;
        this.tvMemberLevel = tvMemberLevel;
        this.tvPhoneNum = tvPhoneNum;
        this.tvType = tvType;
        this.tvZhiw = tvZhiw;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the view bind received, as the ViewBinding contract requires, so the caller can
        // set it as content or add it to a container.
        return rootView;
    }

    @NonNull
    public static CustomerEditBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout root gets no LayoutParams from a container, so its layout_
        // attributes are dropped and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerEditBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because inflate would otherwise return parent instead
        // of the layout root that bind needs; parent is still used to build matching LayoutParams.
        View root = inflater.inflate(R.layout.customer_edit2, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is normally the result of inflating customer_edit2; any FrameLayout whose subtree
     * holds all the IDs below also passes.
     */
    @NonNull
    public static CustomerEditBinding2 bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its field name.
        int id;
        String missingName;
        // Every failed lookup breaks out of this labeled block to the throw below, and success
        // leaves by the return at its end, so the throw runs only after a break and missingName is
        // then always assigned.
        missingId: {
            // id is overwritten before each lookup, so it holds the ID currently being sought.
            id = R.id.btn_clue_add_village;
            Button btnClueAddVillage = rootView.findViewById(id);
            if (btnClueAddVillage == null) {
                missingName = "btnClueAddVillage";
                break missingId;
            }

            // If btn_commit is absent, the message reads Missing required view with ID: btnCommit
            // and no later lookups run, even ones that would also fail.
            id = R.id.btn_commit;
            Button btnCommit = rootView.findViewById(id);
            if (btnCommit == null) {
                missingName = "btnCommit";
                break missingId;
            }

            id = R.id.btn_member_level;
            Button btnMemberLevel = rootView.findViewById(id);
            if (btnMemberLevel == null) {
                missingName = "btnMemberLevel";
                break missingId;
            }

            id = R.id.btn_member_type2;
            Button btnMemberType2 = rootView.findViewById(id);
            if (btnMemberType2 == null) {
                missingName = "btnMemberType2";
                break missingId;
            }

            id = R.id.btn_order_add_industry;
            Button btnOrderAddIndustry = rootView.findViewById(id);
            if (btnOrderAddIndustry == null) {
                missingName = "btnOrderAddIndustry";
                break missingId;
            }

            id = R.id.btn_sex;
            Button btnSex = rootView.findViewById(id);
            if (btnSex == null) {
                missingName = "btnSex";
                break missingId;
            }

            id = R.id.edt_company;
            EditText edtCompany = rootView.findViewById(id);
            if (edtCompany == null) {
                missingName = "edtCompany";
                break missingId;
            }

            id = R.id.edt_number;
            // Looked up as TextView to match numberEdit; a view here of an unrelated type fails
            // with ClassCastException, not the missing-view error.
            TextView edtNumber = rootView.findViewById(id);
            if (edtNumber == null) {
                missingName = "edtNumber";
                break missingId;
            }

            id = R.id.edt_zhiw;
            EditText edtZhiw = rootView.findViewById(id);
            if (edtZhiw == null) {
                missingName = "edtZhiw";
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                missingName = "etAddress";
                break missingId;
            }

            id = R.id.et_clue_add_address;
            EditText etClueAddAddress = rootView.findViewById(id);
            if (etClueAddAddress == null) {
                missingName = "etClueAddAddress";
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                missingName = "etEmail";
                break missingId;
            }

            id = R.id.et_hobby;
            EditText etHobby = rootView.findViewById(id);
            if (etHobby == null) {
                missingName = "etHobby";
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                missingName = "etName";
                break missingId;
            }

            id = R.id.et_phone_num;
            EditText etPhoneNum = rootView.findViewById(id);
            if (etPhoneNum == null) {
                missingName = "etPhoneNum";
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                missingName = "etRemark";
                break missingId;
            }

            id = R.id.et_wechat_num;
            EditText etWechatNum = rootView.findViewById(id);
            if (etWechatNum == null) {
                missingName = "etWechatNum";
                break missingId;
            }

            id = R.id.iv_customer_address;
            ImageView ivCustomerAddress = rootView.findViewById(id);
            if (ivCustomerAddress == null) {
                missingName = "ivCustomerAddress";
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                missingName = "ivHead";
                break missingId;
            }

            id = R.id.ll_member_level;
            LinearLayout llMemberLevel = rootView.findViewById(id);
            if (llMemberLevel == null) {
                missingName = "llMemberLevel";
                break missingId;
            }

            id = R.id.ll_title;
            // Looked up as a plain View since only its presence is checked here; what lies inside
            // it is left to TopToolbarBinding.bind.
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                missingName = "llTitle";
                break missingId;
            }
            // Runs as soon as the title is found, before any of the lookups below.
            TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

            id = R.id.tv_anniversary;
            TextView tvAnniversary = rootView.findViewById(id);
            if (tvAnniversary == null) {
                missingName = "tvAnniversary";
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = rootView.findViewById(id);
            if (tvBirthday == null) {
                missingName = "tvBirthday";
                break missingId;
            }

            id = R.id.tv_birthday_lable;
            TextView tvBirthdayLable = rootView.findViewById(id);
            if (tvBirthdayLable == null) {
                missingName = "tvBirthdayLable";
                break missingId;
            }

            id = R.id.tv_clue_wechat;
            TextView tvClueWechat = rootView.findViewById(id);
            if (tvClueWechat == null) {
                missingName = "tvClueWechat";
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                missingName = "tvCompany";
                break missingId;
            }

            id = R.id.tv_hobby;
            TextView tvHobby = rootView.findViewById(id);
            if (tvHobby == null) {
                missingName = "tvHobby";
                break missingId;
            }

            id = R.id.tv_industry;
            TextView tvIndustry = rootView.findViewById(id);
            if (tvIndustry == null) {
                missingName = "tvIndustry";
                break missingId;
            }

            id = R.id.tv_member_level;
            TextView tvMemberLevel = rootView.findViewById(id);
            if (tvMemberLevel == null) {
                missingName = "tvMemberLevel";
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = rootView.findViewById(id);
            if (tvPhoneNum == null) {
                missingName = "tvPhoneNum";
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                missingName = "tvType";
                break missingId;
            }

            id = R.id.tv_zhiw;
            TextView tvZhiw = rootView.findViewById(id);
            if (tvZhiw == null) {
                missingName = "tvZhiw";
                break missingId;
            }

            // The cast happens only after every lookup succeeded; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new CustomerEditBinding2((FrameLayout) rootView, btnClueAddVillage, btnCommit,
                    btnMemberLevel, btnMemberType2, btnOrderAddIndustry, btnSex, edtCompany,
                    edtNumber, edtZhiw, etAddress, etClueAddAddress, etEmail, etHobby, etName,
                    etPhoneNum, etRemark, etWechatNum, ivCustomerAddress, ivHead, llMemberLevel,
                    binding_llTitle, tvAnniversary, tvBirthday, tvBirthdayLable, tvClueWechat,
                    tvCompany, tvHobby, tvIndustry, tvMemberLevel, tvPhoneNum, tvType, tvZhiw);
        }
        // The text is the local lookup name from the branch that broke out, e.g. tvZhiw when only
        // R.id.tv_zhiw is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
