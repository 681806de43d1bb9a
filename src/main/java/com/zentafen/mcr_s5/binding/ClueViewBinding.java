/*
 * Inflates or wraps the clue_view layout and exposes its child views as final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands the root to bind. bind looks up each required ID under that root in a fixed order and
 * stops at the first one it cannot find. A successful bind passes the found views to the private
 * constructor, which keeps them for the binding's lifetime. A failed bind throws instead of
 * returning a partial binding. The toolbar included under lineTitle is wrapped by its own binding
 * type during bind.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ClueViewBinding implements ViewBinding {
    /**
     * Holds the view passed to bind. bind casts that view to RelativeLayout, so a root of any
     * other type fails with ClassCastException before this is set.
     */
    private final RelativeLayout root;

    public final Button btnContact;

    public final Button btnHaveIntention;

    public final Button btnUnintentional;

    /**
     * Found under the layout ID clueRcy. Field names and layout IDs differ across this class, and
     * bind's error text uses the layout ID (clueRcy), not the field name.
     */
    public final RecyclerView clueRecycler;

    public final ImageView ivCard;

    public final ImageView ivDetailsNavigation;

    public final ImageView ivEdit;

    public final ImageView ivPhone;

    public final ImageView ivSms;

    public final ImageView ivWx;

    public final LinearLayout lineFeatures;

    public final LinearLayout llTabText;

    public final RadioButton rbTab1;

    public final RadioGroup rgTab;

    public final RelativeLayout rlHeader;

    public final RelativeLayout rlResult;

    public final TextView tvAddress;

    public final TextView tvClueFans;

    public final TextView tvCustomerName;

    public final TextView tvIntention;

    public final TextView tvPhoneNumber;

    public final TextView tvRemark;

    public final TextView tvSales;

    public final TextView tvSource;

    public final TextView tvStatus;

    public final TextView tvTime;

    /**
     * Only bind calls this, after each view lookup has returned non-null, so none of the view
     * arguments it passes is null.
     */
    private ClueViewBinding(RelativeLayout rootView, Button btnContact, Button btnHaveIntention,
            Button btnUnintentional, RecyclerView clueRecycler, ImageView ivCard,
            ImageView ivDetailsNavigation, ImageView ivEdit, ImageView ivPhone, ImageView ivSms,
            ImageView ivWx, LinearLayout lineFeatures, TopToolbarBinding lineTitle,
            LinearLayout llTabText, RadioButton rbTab1, RadioGroup rgTab, RelativeLayout rlHeader,
            RelativeLayout rlResult, TextView tvAddress, TextView tvClueFans,
            TextView tvCustomerName, TextView tvIntention, TextView tvPhoneNumber, TextView tvRemark,
            TextView tvSales, TextView tvSource, TextView tvStatus, TextView tvTime) {
        this.root = rootView;
        this.btnContact = btnContact;
        this.btnHaveIntention = btnHaveIntention;
        this.btnUnintentional = btnUnintentional;
        this.clueRecycler = clueRecycler;
        this.ivCard = ivCard;
        this.ivDetailsNavigation = ivDetailsNavigation;
        this.ivEdit = ivEdit;
        this.ivPhone = ivPhone;
        this.ivSms = ivSms;
        this.ivWx = ivWx;
        this.lineFeatures = lineFeatures;
        this.llTabText = llTabText;
        this.rbTab1 = rbTab1;
        this.rgTab = rgTab;
        this.rlHeader = rlHeader;
        this.rlResult = rlResult;
        this.tvAddress = tvAddress;
        this.tvClueFans = tvClueFans;
        this.tvCustomerName = tvCustomerName;
        this.tvIntention = tvIntention;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvRemark = tvRemark;
        this.tvSales = tvSales;
        this.tvSource = tvSource;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    /**
     * With no parent, the layout's root layout_ attributes are not turned into LayoutParams, so
     * whoever later adds getRoot() to a container supplies them.
     */
    public static ClueViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, because parent.addView is called
     * on it directly.
     */
    public static ClueViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build LayoutParams
        // for the root from the parent's type without adding it. This keeps the attach decision in
        // this method.
        View root = inflater.inflate(R.layout.clue_view, parent, false);
        if (attachToParent) {
            // addView reuses the LayoutParams made during inflation and places the root after
            // parent's existing children.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing ID throws while the root is already added to
        // parent.
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
        return root;
    }

    /**
     * Works on any view already inflated from this layout, searching rootView and its descendants.
     * It throws NullPointerException naming the first missing ID rather than returning null.
     */
    public static ClueViewBinding bind(View rootView) {
        // Assigned only on the break paths. The compiler accepts its use at the throw because the
        // labeled block's normal end is a return, so the block can only be left by a break.
        String missingId;
        // Each null check below breaks out of this block and skips the remaining lookups. The
        // success path returns from inside the block, so code after it runs only on failure.
        missingId: {
        // The lookup order decides which ID is reported when several are absent. For example, if
        // both btnClueContact and tvClueTime are missing, the message names btnClueContact.
        Button btnContact = rootView.findViewById(com.zentafen.mcr_s5.R.id.btnClueContact);
        if (btnContact == null) {
            missingId = "btnClueContact";
            break missingId;
        }
        Button btnHaveIntention = rootView.findViewById(com.zentafen.mcr_s5.R.id.btnClueHaveIntention);
        if (btnHaveIntention == null) {
            missingId = "btnClueHaveIntention";
            break missingId;
        }
        Button btnUnintentional = rootView.findViewById(com.zentafen.mcr_s5.R.id.btnClueUnintentional);
        if (btnUnintentional == null) {
            missingId = "btnClueUnintentional";
            break missingId;
        }
        RecyclerView clueRecycler = rootView.findViewById(com.zentafen.mcr_s5.R.id.clueRcy);
        if (clueRecycler == null) {
            missingId = "clueRcy";
            break missingId;
        }
        ImageView ivCard = rootView.findViewById(com.zentafen.mcr_s5.R.id.ivClueCard);
        if (ivCard == null) {
            missingId = "ivClueCard";
            break missingId;
        }
        ImageView ivDetailsNavigation = rootView.findViewById(com.zentafen.mcr_s5.R.id.ivClueDetailsNavigation);
        if (ivDetailsNavigation == null) {
            missingId = "ivClueDetailsNavigation";
            break missingId;
        }
        ImageView ivEdit = rootView.findViewById(com.zentafen.mcr_s5.R.id.ivClueEdit);
        if (ivEdit == null) {
            missingId = "ivClueEdit";
            break missingId;
        }
        ImageView ivPhone = rootView.findViewById(com.zentafen.mcr_s5.R.id.ivCluePhone);
        if (ivPhone == null) {
            missingId = "ivCluePhone";
            break missingId;
        }
        ImageView ivSms = rootView.findViewById(com.zentafen.mcr_s5.R.id.ivClueSms);
        if (ivSms == null) {
            missingId = "ivClueSms";
            break missingId;
        }
        ImageView ivWx = rootView.findViewById(com.zentafen.mcr_s5.R.id.ivClueWx);
        if (ivWx == null) {
            missingId = "ivClueWx";
            break missingId;
        }
        LinearLayout lineFeatures = rootView.findViewById(com.zentafen.mcr_s5.R.id.lineClueFeatures);
        if (lineFeatures == null) {
            missingId = "lineClueFeatures";
            break missingId;
        }
        // The toolbar comes from an included layout, so only its root is checked here as a plain
        // View. Its children are resolved by TopToolbarBinding.bind on the next line.
        View lineTitleView = rootView.findViewById(com.zentafen.mcr_s5.R.id.lineTitle);
        if (lineTitleView == null) {
            missingId = "lineTitle";
            break missingId;
        }
        // Runs before the remaining lookups, so any failure it raises surfaces ahead of a missing
        // llTabText or any later ID.
        TopToolbarBinding lineTitle = TopToolbarBinding.bind(lineTitleView);
        LinearLayout llTabText = rootView.findViewById(com.zentafen.mcr_s5.R.id.llTabText);
        if (llTabText == null) {
            missingId = "llTabText";
            break missingId;
        }
        RadioButton rbTab1 = rootView.findViewById(com.zentafen.mcr_s5.R.id.rbClueTab1);
        if (rbTab1 == null) {
            missingId = "rbClueTab1";
            break missingId;
        }
        RadioGroup rgTab = rootView.findViewById(com.zentafen.mcr_s5.R.id.rgClueTab);
        if (rgTab == null) {
            missingId = "rgClueTab";
            break missingId;
        }
        RelativeLayout rlHeader = rootView.findViewById(com.zentafen.mcr_s5.R.id.rlClueHeader);
        if (rlHeader == null) {
            missingId = "rlClueHeader";
            break missingId;
        }
        RelativeLayout rlResult = rootView.findViewById(com.zentafen.mcr_s5.R.id.rlResult);
        if (rlResult == null) {
            missingId = "rlResult";
            break missingId;
        }
        TextView tvAddress = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvClueAddress);
        if (tvAddress == null) {
            missingId = "tvClueAddress";
            break missingId;
        }
        TextView tvClueFans = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvClueClueFans);
        if (tvClueFans == null) {
            missingId = "tvClueClueFans";
            break missingId;
        }
        TextView tvCustomerName = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvClueCustomerName);
        if (tvCustomerName == null) {
            missingId = "tvClueCustomerName";
            break missingId;
        }
        TextView tvIntention = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvClueIntention);
        if (tvIntention == null) {
            missingId = "tvClueIntention";
            break missingId;
        }
        TextView tvPhoneNumber = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvCluePhoneNumber);
        if (tvPhoneNumber == null) {
            missingId = "tvCluePhoneNumber";
            break missingId;
        }
        TextView tvRemark = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvClueRemark);
        if (tvRemark == null) {
            missingId = "tvClueRemark";
            break missingId;
        }
        TextView tvSales = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvClueSales);
        if (tvSales == null) {
            missingId = "tvClueSales";
            break missingId;
        }
        TextView tvSource = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvClueSource);
        if (tvSource == null) {
            missingId = "tvClueSource";
            break missingId;
        }
        TextView tvStatus = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvClueStatus);
        if (tvStatus == null) {
            missingId = "tvClueStatus";
            break missingId;
        }
        TextView tvTime = rootView.findViewById(com.zentafen.mcr_s5.R.id.tvClueTime);
        if (tvTime == null) {
            missingId = "tvClueTime";
            break missingId;
        }
        // Reached only when every lookup above found its view. The cast ties this binding to
        // layouts whose root is a RelativeLayout.
        return new ClueViewBinding((RelativeLayout) rootView, btnContact, btnHaveIntention, btnUnintentional, clueRecycler, ivCard, ivDetailsNavigation, ivEdit, ivPhone, ivSms, ivWx, lineFeatures, lineTitle, llTabText, rbTab1, rgTab, rlHeader, rlResult, tvAddress, tvClueFans, tvCustomerName, tvIntention, tvPhoneNumber, tvRemark, tvSales, tvSource, tvStatus, tvTime);
        }
        // Reached only through a break. For example, a root lacking tvClueSales gives the message
        // "Missing required view with ID: tvClueSales".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
