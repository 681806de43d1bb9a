/*
 * Holds direct references to the views of the clue_add layout, so screen code can use them as
 * typed fields instead of repeating lookups. Either inflate overload loads the layout, adds it to
 * a parent if asked, and passes the root to bind. bind can also be called on its own with a tree
 * that is already inflated. It looks up each required view by ID in a fixed order and only then
 * calls the private constructor, which stores them. If any required view is absent, no binding is
 * built and a NullPointerException names the first missing ID; the toolbar title is the one field
 * looked up without that check.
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

/**
 * Only bind creates instances, and every field is final, so a binding never changes once built; to
 * point at a different view tree, create a new binding.
 */
public final class ClueAddBinding implements ViewBinding {
    /**
     * Kept as FrameLayout because bind casts its argument to that type, so the root element of
     * clue_add must be a FrameLayout or bind throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnClueAddVillage;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final Button btnMemberLevel;

    @NonNull
    public final Button btnMemberType;

    @NonNull
    public final Button btnMemberType2;

    @NonNull
    public final Button btnOrderAddIndustry;

    @NonNull
    public final Button btnSex;

    @NonNull
    public final EditText edtCompany;

    /**
     * Declared and looked up as TextView, not EditText, so code using this field gets only the
     * TextView API even though the name matches the editable fields.
     */
    @NonNull
    public final TextView edtNumber;

    @NonNull
    public final EditText edtZhiw;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etClueAddAddress;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etHobby;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final EditText etWechatNum;

    @NonNull
    public final ImageView ivCustomerAddress;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final LinearLayout llMemberLevel;

    @NonNull
    public final LinearLayout llMemberType;

    @NonNull
    public final TextView tvAnniversary;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBirthdayLable;

    @NonNull
    public final TextView tvClueWechat;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvHobby;

    @NonNull
    public final TextView tvIndustry;

    @NonNull
    public final TextView tvMemberLevel;

    @NonNull
    public final TextView tvMemberType;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvWxStatus;

    @NonNull
    public final TextView tvZhiw;
    public final TextView headtoolbarTitle;

    private ClueAddBinding(@NonNull FrameLayout rootView, @NonNull Button btnClueAddVillage,
                           @NonNull Button btnCommit, @NonNull Button btnMemberLevel, @NonNull Button btnMemberType,
                           @NonNull Button btnMemberType2, @NonNull Button btnOrderAddIndustry,
                           @NonNull Button btnSex, @NonNull EditText edtCompany, @NonNull TextView edtNumber,
                           @NonNull EditText edtZhiw, @NonNull EditText etAddress,
                           @NonNull EditText etClueAddAddress, @NonNull EditText etEmail,
                           @NonNull EditText etHobby, @NonNull EditText etName, @NonNull EditText etPhoneNum,
                           @NonNull EditText etRemark, @NonNull EditText etWechatNum,
                           @NonNull ImageView ivCustomerAddress, @NonNull ImageView ivHead,
                           @NonNull LinearLayout llMemberLevel, @NonNull LinearLayout llMemberType,
                           @NonNull TextView tvAnniversary, @NonNull TextView tvBirthday,
                           @NonNull TextView tvBirthdayLable, @NonNull TextView tvClueWechat,
                           @NonNull TextView tvCompany, @NonNull TextView tvHobby, @NonNull TextView tvIndustry,
                           @NonNull TextView tvMemberLevel, @NonNull TextView tvMemberType,
                           @NonNull TextView tvPhoneNum, @NonNull TextView tvType,
                           @NonNull TextView tvWxStatus, @NonNull TextView tvZhiw) {
        this.rootView = rootView;
        this.btnClueAddVillage = btnClueAddVillage;
        this.btnCommit = btnCommit;
        this.btnMemberLevel = btnMemberLevel;
        this.btnMemberType = btnMemberType;
        this.btnMemberType2 = btnMemberType2;
        this.btnOrderAddIndustry = btnOrderAddIndustry;
        this.btnSex = btnSex;
        this.edtCompany = edtCompany;
        this.edtNumber = edtNumber;
        this.edtZhiw = edtZhiw;
        this.etAddress = etAddress;
        this.etClueAddAddress = etClueAddAddress;
        this.etEmail = etEmail;
        this.etHobby = etHobby;
        this.etName = etName;
        this.etPhoneNum = etPhoneNum;
        this.etRemark = etRemark;
        this.etWechatNum = etWechatNum;
        this.ivCustomerAddress = ivCustomerAddress;
        this.ivHead = ivHead;
        this.llMemberLevel = llMemberLevel;
        this.llMemberType = llMemberType;
        this.tvAnniversary = tvAnniversary;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayLable = tvBirthdayLable;
        this.tvClueWechat = tvClueWechat;
        this.tvCompany = tvCompany;
        this.tvHobby = tvHobby;
        this.tvIndustry = tvIndustry;
        this.tvMemberLevel = tvMemberLevel;
        this.tvMemberType = tvMemberType;
        this.tvPhoneNum = tvPhoneNum;
        this.tvType = tvType;
        this.tvWxStatus = tvWxStatus;
        this.tvZhiw = tvZhiw;
        // Runs after the other assignments and searches rootView and all of its descendants, like
        // bind's lookups, but without a null check.
        this.headtoolbarTitle = rootView.findViewById(R.id.headtoolbar_title);
    }

    /**
     * Meets the ViewBinding contract with the narrower FrameLayout return type, so callers get the
     * root without a cast; it is the same view that was passed to bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClueAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root is detached and the caller must add
        // getRoot() to a container; with no parent, LayoutInflater also drops the root's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClueAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Always passes false as attachToRoot: a non-null parent is used only to build the root's
        // layout params, and the layout's own root is returned, which bind needs; with true,
        // LayoutInflater would return parent instead.
        View root = inflater.inflate(R.layout.clue_add, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, because addView is
        // called on it directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before the lookups, so if bind throws for a missing view, root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Checks views in the order the fields are declared and stops at the first null. Example: if
     * btnCommit is absent, missingId is "btnCommit" when the break runs, the 33 lookups after it
     * never run, and the message reads "Missing required view with ID: btnCommit". If several
     * views are absent, only the first one in this order is reported.
     */
    @NonNull
    public static ClueAddBinding bind(@NonNull View rootView) {
        // Each lookup records its ID name first, so a missing view can be reported after the block.
        String missingId;
        // A labeled block, not a loop: break missingId jumps straight to the throw after the
        // block, while the return at the end leaves the method, so the throw runs only when some
        // lookup returned null.
        missingId: {
            missingId = "btnClueAddVillage";
            // findViewById checks rootView itself and all its descendants and returns null when no
            // view has the ID; the if below turns that null into the break.
            Button btnClueAddVillage = rootView.findViewById(R.id.btnClueAddVillage);
            if (btnClueAddVillage == null) {
                break missingId;
            }

            missingId = "btnCommit";
            Button btnCommit = rootView.findViewById(R.id.btnCommit);
            if (btnCommit == null) {
                break missingId;
            }

            missingId = "btnMemberLevel";
            Button btnMemberLevel = rootView.findViewById(R.id.btnMemberLevel);
            if (btnMemberLevel == null) {
                break missingId;
            }

            missingId = "btnMemberType";
            Button btnMemberType = rootView.findViewById(R.id.btnMemberType);
            if (btnMemberType == null) {
                break missingId;
            }

            missingId = "btnMemberType2";
            Button btnMemberType2 = rootView.findViewById(R.id.btnMemberType2);
            if (btnMemberType2 == null) {
                break missingId;
            }

            missingId = "btnOrderAddIndustry";
            Button btnOrderAddIndustry = rootView.findViewById(R.id.btnOrderAddIndustry);
            if (btnOrderAddIndustry == null) {
                break missingId;
            }

            missingId = "btnSex";
            Button btnSex = rootView.findViewById(R.id.btnSex);
            if (btnSex == null) {
                break missingId;
            }

            missingId = "edtCompany";
            EditText edtCompany = rootView.findViewById(R.id.edtCompany);
            if (edtCompany == null) {
                break missingId;
            }

            missingId = "edtNumber";
            // The view's type is fixed by the declared local type: findViewById is generic, so an
            // element under this ID that is not a TextView or a subclass throws ClassCastException
            // here instead of taking the break path.
            TextView edtNumber = rootView.findViewById(R.id.edtNumber);
            if (edtNumber == null) {
                break missingId;
            }

            missingId = "edtZhiw";
            EditText edtZhiw = rootView.findViewById(R.id.edtZhiw);
            if (edtZhiw == null) {
                break missingId;
            }

            missingId = "etAddress";
            EditText etAddress = rootView.findViewById(R.id.etAddress);
            if (etAddress == null) {
                break missingId;
            }

            missingId = "etClueAddAddress";
            EditText etClueAddAddress = rootView.findViewById(R.id.etClueAddAddress);
            if (etClueAddAddress == null) {
                break missingId;
            }

            missingId = "etEmail";
            EditText etEmail = rootView.findViewById(R.id.etEmail);
            if (etEmail == null) {
                break missingId;
            }

            missingId = "etHobby";
            EditText etHobby = rootView.findViewById(R.id.etHobby);
            if (etHobby == null) {
                break missingId;
            }

            missingId = "etName";
            EditText etName = rootView.findViewById(R.id.etName);
            if (etName == null) {
                break missingId;
            }

            missingId = "etPhoneNum";
            EditText etPhoneNum = rootView.findViewById(R.id.etPhoneNum);
            if (etPhoneNum == null) {
                break missingId;
            }

            missingId = "etRemark";
            EditText etRemark = rootView.findViewById(R.id.etRemark);
            if (etRemark == null) {
                break missingId;
            }

            missingId = "etWechatNum";
            EditText etWechatNum = rootView.findViewById(R.id.etWechatNum);
            if (etWechatNum == null) {
                break missingId;
            }

            missingId = "ivCustomerAddress";
            ImageView ivCustomerAddress = rootView.findViewById(R.id.ivCustomerAddress);
            if (ivCustomerAddress == null) {
                break missingId;
            }

            missingId = "ivHead";
            ImageView ivHead = rootView.findViewById(R.id.ivHead);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "llMemberLevel";
            LinearLayout llMemberLevel = rootView.findViewById(R.id.llMemberLevel);
            if (llMemberLevel == null) {
                break missingId;
            }

            missingId = "llMemberType";
            LinearLayout llMemberType = rootView.findViewById(R.id.llMemberType);
            if (llMemberType == null) {
                break missingId;
            }

            missingId = "tvAnniversary";
            TextView tvAnniversary = rootView.findViewById(R.id.tvAnniversary);
            if (tvAnniversary == null) {
                break missingId;
            }

            missingId = "tvBirthday";
            TextView tvBirthday = rootView.findViewById(R.id.tvBirthday);
            if (tvBirthday == null) {
                break missingId;
            }

            missingId = "tvBirthdayLable";
            TextView tvBirthdayLable = rootView.findViewById(R.id.tvBirthdayLable);
            if (tvBirthdayLable == null) {
                break missingId;
            }

            missingId = "tvClueWechat";
            TextView tvClueWechat = rootView.findViewById(R.id.tvClueWechat);
            if (tvClueWechat == null) {
                break missingId;
            }

            missingId = "tvCompany";
            TextView tvCompany = rootView.findViewById(R.id.tvCompany);
            if (tvCompany == null) {
                break missingId;
            }

            missingId = "tvHobby";
            TextView tvHobby = rootView.findViewById(R.id.tvHobby);
            if (tvHobby == null) {
                break missingId;
            }

            missingId = "tvIndustry";
            TextView tvIndustry = rootView.findViewById(R.id.tvIndustry);
            if (tvIndustry == null) {
                break missingId;
            }

            missingId = "tvMemberLevel";
            TextView tvMemberLevel = rootView.findViewById(R.id.tvMemberLevel);
            if (tvMemberLevel == null) {
                break missingId;
            }

            missingId = "tvMemberType";
            TextView tvMemberType = rootView.findViewById(R.id.tvMemberType);
            if (tvMemberType == null) {
                break missingId;
            }

            missingId = "tvPhoneNum";
            TextView tvPhoneNum = rootView.findViewById(R.id.tvPhoneNum);
            if (tvPhoneNum == null) {
                break missingId;
            }

            missingId = "tvType";
            TextView tvType = rootView.findViewById(R.id.tvType);
            if (tvType == null) {
                break missingId;
            }

            missingId = "tvWxStatus";
            TextView tvWxStatus = rootView.findViewById(R.id.tvWxStatus);
            if (tvWxStatus == null) {
                break missingId;
            }

            missingId = "tvZhiw";
            // tvZhiw is the 35th and last required lookup; when it is found, control falls through
            // to the return.
            TextView tvZhiw = rootView.findViewById(R.id.tvZhiw);
            if (tvZhiw == null) {
                break missingId;
            }

            // Reached only after all 35 checks pass. The FrameLayout cast is applied here, after
            // the lookups, so a root of the wrong type is reported only when every view was found.
            return new ClueAddBinding((FrameLayout) rootView, btnClueAddVillage, btnCommit,
                    btnMemberLevel, btnMemberType, btnMemberType2, btnOrderAddIndustry, btnSex,
                    edtCompany, edtNumber, edtZhiw, etAddress, etClueAddAddress, etEmail, etHobby,
                    etName, etPhoneNum, etRemark, etWechatNum, ivCustomerAddress, ivHead, llMemberLevel,
                    llMemberType, tvAnniversary, tvBirthday, tvBirthdayLable, tvClueWechat, tvCompany,
                    tvHobby, tvIndustry, tvMemberLevel, tvMemberType, tvPhoneNum, tvType, tvWxStatus,
                    tvZhiw);
        }
        // missingId always holds the name of the lookup that failed, because each name is stored
        // just before its findViewById call; these names match the R.id names used in the lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
