/*
 * Builds a typed holder of view references for the clue_detail_2 layout, whose root must be a
 * FrameLayout. inflate creates that layout, optionally adds it to a parent, and calls bind. bind
 * resolves 25 child views one after another and throws a NullPointerException naming the first
 * absent one. The references are 21 TextViews, one ImageView and three LinearLayouts, with no
 * nested sub-binding. Successful construction means every field is non-null.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * The class name does not mirror the layout name clue_detail_2; the layout resource is fixed in
 * inflate, so renaming the XML file needs a change there.
 */
public final class ClueDetailBinding implements ViewBinding {
    /**
     * The outer view passed to bind; it is cast to FrameLayout only after all 25 lookups succeed.
     */
    private final FrameLayout root;
    /**
     * The ids for the first six fields are upper case with underscores, such as C_NAME and
     * D_LEAD_TIME. Their failure messages drop the underscores, so a missing C_PHONE reports
     * CPHONE, not the field name cPhone.
     */
    public final TextView cClueSourceDdName;
    public final TextView cName;
    public final TextView cPhone;
    public final TextView cSexDdId;
    public final TextView dLeadName;
    public final TextView dLeadTime;
    /**
     * Typed TextView; the cast in bind also accepts a Button under this id, since Button extends
     * TextView.
     */
    public final TextView btnClueBusinessName;
    public final TextView btnClueMemberName;
    public final TextView cCity;
    public final TextView cShaky;
    /**
     * Typed TextView despite the edt prefix; an EditText in the layout passes the cast because it
     * extends TextView, but only TextView methods are available through this field without a
     * further cast.
     */
    public final TextView edtClueAddGoodName;
    public final ImageView ivClueAddress;
    /**
     * Bound from id l and reported as l on failure, so the field name never appears in that
     * message.
     */
    public final LinearLayout lineClue;
    public final LinearLayout linePhone;
    public final LinearLayout lineRoot;
    /**
     * Bound from id name and reported as name on failure, not as nameValue.
     */
    public final TextView nameValue;
    public final TextView tWechat;
    public final TextView tvAddress;
    public final TextView tvClueAccount;
    public final TextView tvClueCreateTime;
    public final TextView tvClueDealMark;
    public final TextView tvClueDjsj;
    public final TextView tvClueName;
    public final TextView tvClueYsqd;
    public final TextView tvRemark;

    /**
     * Called only from bind once every lookup is non-null. Most parameters are TextViews, so the
     * argument order in bind must match this list exactly; swapping two would compile and silently
     * put the wrong view in a field.
     */
    private ClueDetailBinding(FrameLayout frameLayout, TextView cClueSourceDdName, TextView cName, TextView cPhone, TextView cSexDdId, TextView dLeadName, TextView dLeadTime, TextView btnClueBusinessName, TextView btnClueMemberName, TextView cCity, TextView cShaky, TextView edtClueAddGoodName, ImageView ivClueAddress, LinearLayout lineClue, LinearLayout linePhone, LinearLayout lineRoot, TextView nameValue, TextView tWechat, TextView tvAddress, TextView tvClueAccount, TextView tvClueCreateTime, TextView tvClueDealMark, TextView tvClueDjsj, TextView tvClueName, TextView tvClueYsqd, TextView tvRemark) {
        this.root = frameLayout;
        this.cClueSourceDdName = cClueSourceDdName;
        this.cName = cName;
        this.cPhone = cPhone;
        this.cSexDdId = cSexDdId;
        this.dLeadName = dLeadName;
        this.dLeadTime = dLeadTime;
        this.btnClueBusinessName = btnClueBusinessName;
        this.btnClueMemberName = btnClueMemberName;
        this.cCity = cCity;
        this.cShaky = cShaky;
        this.edtClueAddGoodName = edtClueAddGoodName;
        this.ivClueAddress = ivClueAddress;
        this.lineClue = lineClue;
        this.linePhone = linePhone;
        this.lineRoot = lineRoot;
        this.nameValue = nameValue;
        this.tWechat = tWechat;
        this.tvAddress = tvAddress;
        this.tvClueAccount = tvClueAccount;
        this.tvClueCreateTime = tvClueCreateTime;
        this.tvClueDealMark = tvClueDealMark;
        this.tvClueDjsj = tvClueDjsj;
        this.tvClueName = tvClueName;
        this.tvClueYsqd = tvClueYsqd;
        this.tvRemark = tvRemark;
    }

    /**
     * Returns the FrameLayout that was passed to bind, typed narrowly so callers can use
     * FrameLayout methods without casting.
     */
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * No parent is given, so layout_ attributes on the root element are not applied against a
     * container and nothing is attached; the caller places the root itself.
     */
    public static ClueDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly.
     */
    public static ClueDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent but passing false lets LayoutInflater derive LayoutParams from it,
        // while attachment stays with the explicit addView below; the returned view is therefore
        // always the layout's root.
        View root = inflater.inflate(R.layout.clue_detail_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so a missing id throws while the view is
        // already in the parent.
        return bind(root);
    }

    /**
     * Works on any inflated tree with a FrameLayout root holding all listed ids. For example, if
     * C_CLUESOURCE_DD_NAME is found but C_NAME is not, missingId becomes CNAME and the other 23
     * lookups never run.
     */
    public static ClueDetailBinding bind(View rootView) {
        // Assigned on exactly one failure branch; the success path returns before the throw.
        String missingId;
        // This lookup guards all the others; if it fails, the message ends with CCLUESOURCEDDNAME.
        TextView cClueSourceDdName = (TextView) rootView.findViewById(R.id.C_CLUESOURCE_DD_NAME);
        if (cClueSourceDdName != null) {
            TextView cName = (TextView) rootView.findViewById(R.id.C_NAME);
            if (cName != null) {
                TextView cPhone = (TextView) rootView.findViewById(R.id.C_PHONE);
                if (cPhone != null) {
                    TextView cSexDdId = (TextView) rootView.findViewById(R.id.C_SEX_DD_ID);
                    if (cSexDdId != null) {
                        TextView dLeadName = (TextView) rootView.findViewById(R.id.D_LEAD_NAME);
                        if (dLeadName != null) {
                            TextView dLeadTime = (TextView) rootView.findViewById(R.id.D_LEAD_TIME);
                            if (dLeadTime != null) {
                                TextView btnClueBusinessName = (TextView) rootView.findViewById(R.id.btn_clue_business_name);
                                if (btnClueBusinessName != null) {
                                    TextView btnClueMemberName = (TextView) rootView.findViewById(R.id.btn_clue_member_name);
                                    if (btnClueMemberName != null) {
                                        TextView cCity = (TextView) rootView.findViewById(R.id.c_city);
                                        if (cCity != null) {
                                            TextView cShaky = (TextView) rootView.findViewById(R.id.c_shaky);
                                            if (cShaky != null) {
                                                TextView edtClueAddGoodName = (TextView) rootView.findViewById(R.id.edt_clue_add_good_name);
                                                if (edtClueAddGoodName != null) {
                                                    ImageView ivClueAddress = (ImageView) rootView.findViewById(R.id.iv_clue_address);
                                                    if (ivClueAddress != null) {
                                                        LinearLayout lineClue = (LinearLayout) rootView.findViewById(R.id.l);
                                                        if (lineClue != null) {
                                                            LinearLayout linePhone = (LinearLayout) rootView.findViewById(R.id.line_phone);
                                                            if (linePhone != null) {
                                                                LinearLayout lineRoot = (LinearLayout) rootView.findViewById(R.id.line_root);
                                                                if (lineRoot != null) {
                                                                    TextView nameValue = (TextView) rootView.findViewById(R.id.name);
                                                                    if (nameValue != null) {
                                                                        TextView tWechat = (TextView) rootView.findViewById(R.id.t_wechat);
                                                                        if (tWechat != null) {
                                                                            TextView tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
                                                                            if (tvAddress != null) {
                                                                                TextView tvClueAccount = (TextView) rootView.findViewById(R.id.tv_clue_account);
                                                                                if (tvClueAccount != null) {
                                                                                    TextView tvClueCreateTime = (TextView) rootView.findViewById(R.id.tv_clue_create_time);
                                                                                    if (tvClueCreateTime != null) {
                                                                                        TextView tvClueDealMark = (TextView) rootView.findViewById(R.id.tv_clue_deal_mark);
                                                                                        if (tvClueDealMark != null) {
                                                                                            TextView tvClueDjsj = (TextView) rootView.findViewById(R.id.tv_clue_djsj);
                                                                                            if (tvClueDjsj != null) {
                                                                                                TextView tvClueName = (TextView) rootView.findViewById(R.id.tv_clue_name);
                                                                                                if (tvClueName != null) {
                                                                                                    TextView tvClueYsqd = (TextView) rootView.findViewById(R.id.tv_clue_ysqd);
                                                                                                    if (tvClueYsqd != null) {
                                                                                                        TextView tvRemark = (TextView) rootView.findViewById(R.id.tv_remark);
                                                                                                        if (tvRemark != null) {
                                                                                                            // The root cast happens only here, so a root of
                                                                                                            // another type passes every lookup and then fails
                                                                                                            // with ClassCastException.
                                                                                                            return new ClueDetailBinding((FrameLayout) rootView, cClueSourceDdName, cName, cPhone, cSexDdId, dLeadName, dLeadTime, btnClueBusinessName, btnClueMemberName, cCity, cShaky, edtClueAddGoodName, ivClueAddress, lineClue, linePhone, lineRoot, nameValue, tWechat, tvAddress, tvClueAccount, tvClueCreateTime, tvClueDealMark, tvClueDjsj, tvClueName, tvClueYsqd, tvRemark);
                                                                                                        }
                                                                                                        missingId = "tvRemark";
                                                                                                    } else {
                                                                                                        missingId = "tvClueYsqd";
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = "tvClueName";
                                                                                                }
                                                                                            } else {
                                                                                                missingId = "tvClueDjsj";
                                                                                            }
                                                                                        } else {
                                                                                            missingId = "tvClueDealMark";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "tvClueCreateTime";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "tvClueAccount";
                                                                                }
                                                                            } else {
                                                                                missingId = "tvAddress";
                                                                            }
                                                                        } else {
                                                                            missingId = "tWechat";
                                                                        }
                                                                    } else {
                                                                        // Failure messages for ids written in lower case
                                                                        // with underscores use camel case, except where the
                                                                        // id is a single word such as name or l.
                                                                        missingId = "name";
                                                                    }
                                                                } else {
                                                                    missingId = "lineRoot";
                                                                }
                                                            } else {
                                                                missingId = "linePhone";
                                                            }
                                                        } else {
                                                            missingId = "l";
                                                        }
                                                    } else {
                                                        missingId = "ivClueAddress";
                                                    }
                                                } else {
                                                    missingId = "edtClueAddGoodName";
                                                }
                                            } else {
                                                missingId = "cShaky";
                                            }
                                        } else {
                                            missingId = "cCity";
                                        }
                                    } else {
                                        missingId = "btnClueMemberName";
                                    }
                                } else {
                                    missingId = "btnClueBusinessName";
                                }
                            } else {
                                missingId = "DLEADTIME";
                            }
                        } else {
                            missingId = "DLEADNAME";
                        }
                    } else {
                        missingId = "CSEXDDID";
                    }
                } else {
                    missingId = "CPHONE";
                }
            } else {
                missingId = "CNAME";
            }
        } else {
            missingId = "CCLUESOURCEDDNAME";
        }
        // Reached only after a null lookup, with missingId always set to a literal; the unchecked
        // exception propagates through inflate to its caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
