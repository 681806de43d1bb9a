/*
 * Binds the after_sale form. The layout is either inflated here or supplied, then bind looks up 34
 * views by id in a fixed order and casts each to its declared widget type, and a private
 * constructor copies them into public final fields. The lookups form one nested chain: the first
 * null stops it, and that view's camel-case name becomes the NullPointerException message, so no
 * binding exists unless every field is set. The ll_title include is handed to
 * TopToolbarBinding.bind partway through the chain, before the remaining lookups run.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.FlowLayout;

public final class AfterSaleBinding implements ViewBinding {
    public final EditText addressEdit;
    public final LinearLayout bottomLayout;
    public final Button commitButton;
    public final Button dedalButton;
    public final Button deliveryButton;
    public final Button factoryButton;
    /**
     * Typed as TextView although its id starts with edt_; the cast in bind accepts any TextView,
     * and EditText is one because it extends TextView.
     */
    public final TextView faLabel;
    public final Button finishTimeButton;
    /**
     * Typed as the app's FlowLayout, so the view under R.id.flowLayout must be that class or a
     * subclass, or the cast in bind throws ClassCastException before any null check runs.
     */
    public final FlowLayout flowLayout;
    /**
     * Bound from id tvExecuteComment but cast to LinearLayout. A view of another type under that
     * id makes bind fail with ClassCastException rather than the missing-view message.
     */
    public final LinearLayout executeCommentView;
    public final Button levelButton;
    public final EditText jtEdit;
    public final Button modelButton;
    public final TextView moneyLabel;
    public final EditText nameEdit;
    public final Button overButton;
    public final EditText phoneEdit;
    public final Button popButton;
    public final Button reasonButton;
    public final EditText remarkEdit;
    public final Button saleButton;
    public final Button sfButton;
    public final Button transferButton;
    public final Button typeButton;
    public final Button warrantyButton;
    public final Button wxButton;
    public final Button wxFinishTimeButton;
    public final Button wxTypeButton;
    public final Button wxryButton;
    public final EditText vinEdit;
    public final LinearLayout uploadGlsLayout;
    public final LinearLayout uploadXszLayout;
    public final TextView yjLabel;
    /**
     * The inflated root itself. bind casts it to RelativeLayout, so the top element of after_sale
     * must be a RelativeLayout or subclass.
     */
    private final RelativeLayout root;

    /**
     * Arguments are positional, and nineteen Button parameters in a row share one type, so
     * swapping two of them in bind's call still compiles but puts a widget in the wrong field.
     * Every value arriving here has already passed bind's null check.
     */
    private AfterSaleBinding(RelativeLayout rootView, Button commitButton, Button dedalButton, Button deliveryButton, Button factoryButton, Button finishTimeButton, Button levelButton, Button modelButton, Button overButton, Button popButton, Button reasonButton, Button saleButton, Button sfButton, Button transferButton, Button typeButton, Button warrantyButton, Button wxButton, Button wxFinishTimeButton, Button wxTypeButton, Button wxryButton, EditText addressEdit, TextView faLabel, EditText jtEdit, TextView moneyLabel, EditText nameEdit, EditText phoneEdit, EditText remarkEdit, EditText vinEdit, TextView yjLabel, FlowLayout flowLayout, LinearLayout bottomLayout, TopToolbarBinding includeTitle, LinearLayout uploadGlsLayout, LinearLayout uploadXszLayout, LinearLayout executeCommentView) {
        this.root = rootView;
        this.commitButton = commitButton;
        this.dedalButton = dedalButton;
        this.deliveryButton = deliveryButton;
        this.factoryButton = factoryButton;
        this.finishTimeButton = finishTimeButton;
        this.levelButton = levelButton;
        this.modelButton = modelButton;
        this.overButton = overButton;
        this.popButton = popButton;
        this.reasonButton = reasonButton;
        this.saleButton = saleButton;
        this.sfButton = sfButton;
        this.transferButton = transferButton;
        this.typeButton = typeButton;
        this.warrantyButton = warrantyButton;
        this.wxButton = wxButton;
        this.wxFinishTimeButton = wxFinishTimeButton;
        this.wxTypeButton = wxTypeButton;
        this.wxryButton = wxryButton;
        this.addressEdit = addressEdit;
        this.faLabel = faLabel;
        this.jtEdit = jtEdit;
        this.moneyLabel = moneyLabel;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.remarkEdit = remarkEdit;
        this.vinEdit = vinEdit;
        this.yjLabel = yjLabel;
        this.flowLayout = flowLayout;
        this.bottomLayout = bottomLayout;
        this.uploadGlsLayout = uploadGlsLayout;
        this.uploadXszLayout = uploadXszLayout;
        this.executeCommentView = executeCommentView;
    }

    public static AfterSaleBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no LayoutParams, and the
        // returned view is not attached to anything.
        return inflate(inflater, null, false);
    }

    public static AfterSaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the layout root, which bind needs,
        // instead of the parent; attaching is done by hand afterwards. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.after_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        // Narrows the ViewBinding return type to RelativeLayout; it is the same object bind
        // received, so callers need no cast.
        return this.root;
    }

    // Looks up every required view and throws naming the first one that is missing.
    public static AfterSaleBinding bind(View rootView) {
        // Holds the name to report. Each else branch assigns it exactly once, and control then
        // falls through to the single throw at the end.
        String missingId;
        // Checks begin with the commit button, and each later lookup runs only if every earlier
        // one succeeded. For example, if both edt_after_phone and edt_after_vin are absent, the
        // message names edtAfterPhone, because it is looked up first.
        Button commitButton = (Button) rootView.findViewById(R.id.btn_after_commit);
        if (commitButton != null) {
            Button dedalButton = (Button) rootView.findViewById(R.id.btn_after_dedal);
            if (dedalButton != null) {
                Button deliveryButton = (Button) rootView.findViewById(R.id.btn_after_delivery);
                if (deliveryButton != null) {
                    Button factoryButton = (Button) rootView.findViewById(R.id.btn_after_factory);
                    if (factoryButton != null) {
                        // finish_time and wx_finish_time are separate ids held in separate fields;
                        // each has its own branch and its own reported name.
                        Button finishTimeButton = (Button) rootView.findViewById(R.id.btn_after_finish_time);
                        if (finishTimeButton != null) {
                            Button levelButton = (Button) rootView.findViewById(R.id.btn_after_level);
                            if (levelButton != null) {
                                Button modelButton = (Button) rootView.findViewById(R.id.btn_after_model);
                                if (modelButton != null) {
                                    Button overButton = (Button) rootView.findViewById(R.id.btn_after_over);
                                    if (overButton != null) {
                                        Button popButton = (Button) rootView.findViewById(R.id.btn_after_pop);
                                        if (popButton != null) {
                                            Button reasonButton = (Button) rootView.findViewById(R.id.btn_after_reason);
                                            if (reasonButton != null) {
                                                // btn_after_sale is a view id here, not the layout
                                                // resource; if it is missing, the message reads
                                                // btnAfterSale.
                                                Button saleButton = (Button) rootView.findViewById(R.id.btn_after_sale);
                                                if (saleButton != null) {
                                                    Button sfButton = (Button) rootView.findViewById(R.id.btn_after_sf);
                                                    if (sfButton != null) {
                                                        Button transferButton = (Button) rootView.findViewById(R.id.btn_after_transfer);
                                                        if (transferButton != null) {
                                                            Button typeButton = (Button) rootView.findViewById(R.id.btn_after_type);
                                                            if (typeButton != null) {
                                                                Button warrantyButton = (Button) rootView.findViewById(R.id.btn_after_warranty);
                                                                if (warrantyButton != null) {
                                                                    // The four btn_after_wx ids are checked in this
                                                                    // order: wx, wx_finish_time, wx_type, wxry. A
                                                                    // missing one reports its camel-case form, such as
                                                                    // btnAfterWxFinishTime.
                                                                    Button wxButton = (Button) rootView.findViewById(R.id.btn_after_wx);
                                                                    if (wxButton != null) {
                                                                        Button wxFinishTimeButton = (Button) rootView.findViewById(R.id.btn_after_wx_finish_time);
                                                                        if (wxFinishTimeButton != null) {
                                                                            Button wxTypeButton = (Button) rootView.findViewById(R.id.btn_after_wx_type);
                                                                            if (wxTypeButton != null) {
                                                                                Button wxryButton = (Button) rootView.findViewById(R.id.btn_after_wxry);
                                                                                if (wxryButton != null) {
                                                                                    // The button lookups end here. From here on the
                                                                                    // chain checks the text inputs, casting editable
                                                                                    // fields to EditText and the fa, money and yj ids to
                                                                                    // TextView.
                                                                                    EditText addressEdit = (EditText) rootView.findViewById(R.id.edt_after_address);
                                                                                    if (addressEdit != null) {
                                                                                        // Cast only to TextView, so the layout may declare
                                                                                        // edt_after_fa as an EditText or a plain TextView;
                                                                                        // any non-TextView under this id throws
                                                                                        // ClassCastException.
                                                                                        TextView faLabel = (TextView) rootView.findViewById(R.id.edt_after_fa);
                                                                                        if (faLabel != null) {
                                                                                            EditText jtEdit = (EditText) rootView.findViewById(R.id.edt_after_jt);
                                                                                            if (jtEdit != null) {
                                                                                                // Like faLabel, this is held as a TextView despite
                                                                                                // its edt_ prefix, so the field exposes only
                                                                                                // TextView methods to callers.
                                                                                                TextView moneyLabel = (TextView) rootView.findViewById(R.id.edt_after_money);
                                                                                                if (moneyLabel != null) {
                                                                                                    EditText nameEdit = (EditText) rootView.findViewById(R.id.edt_after_name);
                                                                                                    if (nameEdit != null) {
                                                                                                        EditText phoneEdit = (EditText) rootView.findViewById(R.id.edt_after_phone);
                                                                                                        if (phoneEdit != null) {
                                                                                                            EditText remarkEdit = (EditText) rootView.findViewById(R.id.edt_after_remark);
                                                                                                            if (remarkEdit != null) {
                                                                                                                EditText vinEdit = (EditText) rootView.findViewById(R.id.edt_after_vin);
                                                                                                                if (vinEdit != null) {
                                                                                                                    // Last of the text views; yj follows the same
                                                                                                                    // TextView rule as fa and money.
                                                                                                                    TextView yjLabel = (TextView) rootView.findViewById(R.id.edt_after_yj);
                                                                                                                    if (yjLabel != null) {
                                                                                                                        // FlowLayout and the containers after it are looked
                                                                                                                        // up the same way: findViewById searches rootView's
                                                                                                                        // whole subtree, so nesting depth in the layout does
                                                                                                                        // not matter.
                                                                                                                        FlowLayout flowLayout = (FlowLayout) rootView.findViewById(R.id.flowLayout);
                                                                                                                        if (flowLayout != null) {
                                                                                                                            LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
                                                                                                                            if (bottomLayout != null) {
                                                                                                                                // Fetched as a plain View with no cast, because the
                                                                                                                                // included root is passed to TopToolbarBinding
                                                                                                                                // rather than stored as a widget; this step only
                                                                                                                                // checks that it is present.
                                                                                                                                View includeTitle = rootView.findViewById(R.id.ll_title);
                                                                                                                                if (includeTitle != null) {
                                                                                                                                    // Runs in the middle of the chain, so if it throws,
                                                                                                                                    // that exception propagates before ll_upload_gls or
                                                                                                                                    // any later id is looked up, and none of this
                                                                                                                                    // method's messages is produced.
                                                                                                                                    TopToolbarBinding titleBinding = TopToolbarBinding.bind(includeTitle);
                                                                                                                                    // The two upload containers are checked in order,
                                                                                                                                    // gls before xsz; if both are missing, the message
                                                                                                                                    // names llUploadGls.
                                                                                                                                    LinearLayout uploadGlsLayout = (LinearLayout) rootView.findViewById(R.id.ll_upload_gls);
                                                                                                                                    if (uploadGlsLayout != null) {
                                                                                                                                        LinearLayout uploadXszLayout = (LinearLayout) rootView.findViewById(R.id.ll_upload_xsz);
                                                                                                                                        if (uploadXszLayout != null) {
                                                                                                                                            // Last lookup in the chain; reaching the return
                                                                                                                                            // below means all 34 lookups succeeded.
                                                                                                                                            LinearLayout executeCommentView = (LinearLayout) rootView.findViewById(R.id.tvExecuteComment);
                                                                                                                                            if (executeCommentView != null) {
                                                                                                                                                // Argument order must match the constructor's
                                                                                                                                                // parameter list position by position, since most
                                                                                                                                                // neighbouring parameters share a type and the
                                                                                                                                                // compiler cannot catch a swap.
                                                                                                                                                return new AfterSaleBinding((RelativeLayout) rootView, commitButton, dedalButton, deliveryButton, factoryButton, finishTimeButton, levelButton, modelButton, overButton, popButton, reasonButton, saleButton, sfButton, transferButton, typeButton, warrantyButton, wxButton, wxFinishTimeButton, wxTypeButton, wxryButton, addressEdit, faLabel, jtEdit, moneyLabel, nameEdit, phoneEdit, remarkEdit, vinEdit, yjLabel, flowLayout, bottomLayout, titleBinding, uploadGlsLayout, uploadXszLayout, executeCommentView);
                                                                                                                                            }
                                                                                                                                            // The reported name is the raw id, because
                                                                                                                                            // tvExecuteComment is already camel-case.
                                                                                                                                            missingId = "tvExecuteComment";
                                                                                                                                        } else {
                                                                                                                                            missingId = "llUploadXsz";
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        missingId = "llUploadGls";
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // llTitle reports only that the include's root is
                                                                                                                                    // absent; a problem inside the toolbar would come
                                                                                                                                    // from TopToolbarBinding.bind instead.
                                                                                                                                    missingId = "llTitle";
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = "llBottom";
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = "flowLayout";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // Label ids keep their edt prefix in the reported
                                                                                                                        // name even though the fields are TextViews; for
                                                                                                                        // example, a missing yj label reports edtAfterYj,
                                                                                                                        // not yjLabel.
                                                                                                                        missingId = "edtAfterYj";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = "edtAfterVin";
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = "edtAfterRemark";
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = "edtAfterPhone";
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = "edtAfterName";
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = "edtAfterMoney";
                                                                                                }
                                                                                            } else {
                                                                                                missingId = "edtAfterJt";
                                                                                            }
                                                                                        } else {
                                                                                            missingId = "edtAfterFa";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "edtAfterAddress";
                                                                                    }
                                                                                } else {
                                                                                    // Reported names are derived from the ids, not the
                                                                                    // field names: a missing wxryButton reports
                                                                                    // btnAfterWxry.
                                                                                    missingId = "btnAfterWxry";
                                                                                }
                                                                            } else {
                                                                                missingId = "btnAfterWxType";
                                                                            }
                                                                        } else {
                                                                            missingId = "btnAfterWxFinishTime";
                                                                        }
                                                                    } else {
                                                                        missingId = "btnAfterWx";
                                                                    }
                                                                } else {
                                                                    missingId = "btnAfterWarranty";
                                                                }
                                                            } else {
                                                                missingId = "btnAfterType";
                                                            }
                                                        } else {
                                                            missingId = "btnAfterTransfer";
                                                        }
                                                    } else {
                                                        missingId = "btnAfterSf";
                                                    }
                                                } else {
                                                    missingId = "btnAfterSale";
                                                }
                                            } else {
                                                missingId = "btnAfterReason";
                                            }
                                        } else {
                                            missingId = "btnAfterPop";
                                        }
                                    } else {
                                        missingId = "btnAfterOver";
                                    }
                                } else {
                                    missingId = "btnAfterModel";
                                }
                            } else {
                                missingId = "btnAfterLevel";
                            }
                        } else {
                            missingId = "btnAfterFinishTime";
                        }
                    } else {
                        missingId = "btnAfterFactory";
                    }
                } else {
                    missingId = "btnAfterDelivery";
                }
            } else {
                missingId = "btnAfterDedal";
            }
        } else {
            missingId = "btnAfterCommit";
        }
        // The exception is raised here, after the chain, so the stack trace points to bind. For
        // example, a layout lacking btn_after_dedal produces "Missing required view with ID:
        // btnAfterDedal".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
