/*
 * Binds the views of the add_order layout to typed public fields, so callers reach the order
 * form's buttons and text inputs without their own lookups. Both inflate overloads build the view
 * tree and then hand it to bind. bind finds eleven required children by id, one after another, and
 * builds the binding only when every one is present. The first absent view ends the search and
 * raises a NullPointerException naming it; every field is final, so nothing changes after
 * creation.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class AddOrderBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button submitButton;
    public final Button industryButton;
    public final Button overNameButton;
    public final Button overTimeButton;
    public final EditText kpPriceEdit;
    public final EditText goodsBillingEdit;
    public final EditText goodsRemarkEdit;
    public final EditText vinCodeEdit;
    /**
     * Typed as EditText even though its id begins with tv_, so the layout must declare an EditText
     * or subclass there or the cast in bind fails.
     */
    public final EditText addressText;
    public final Button deliveryButton;
    public final EditText fdjEdit;

    /**
     * Private, so instances come only from bind, which has already rejected nulls; the views are
     * stored without further checks.
     */
    private AddOrderBinding(FrameLayout rootView, Button btnItemSubmit, Button btnOrderAddIndustry, Button btnOrderOverName, Button btnOrderOverTime, EditText edtAddOrderKpPrice, EditText edtOrderAddGoodsBilling, EditText edtOrderAddGoodsRemark, EditText edtOrderAddVinCode, EditText tvAddOrderAddress, Button tvAddOrderDelivery, EditText tvAddOrderFdj) {
        this.rootView = rootView;
        this.submitButton = btnItemSubmit;
        this.industryButton = btnOrderAddIndustry;
        this.overNameButton = btnOrderOverName;
        this.overTimeButton = btnOrderOverTime;
        this.kpPriceEdit = edtAddOrderKpPrice;
        this.goodsBillingEdit = edtOrderAddGoodsBilling;
        this.goodsRemarkEdit = edtOrderAddGoodsRemark;
        this.vinCodeEdit = edtOrderAddVinCode;
        this.addressText = tvAddOrderAddress;
        this.deliveryButton = tvAddOrderDelivery;
        this.fdjEdit = tvAddOrderFdj;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached; the caller must add getRoot to a view tree itself.
     */
    public static AddOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout parameters for it, but passes false and
        // attaches separately below; when attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.add_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a missing child still throws even though the
        // root was already added to parent.
        return bind(root);
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each child in a fixed order with findViewById, which searches rootView and its
     * descendants, and casts it to the field's type; a view of the wrong class under a matching id
     * gives a ClassCastException rather than the missing-view message.
     */
    public static AddOrderBinding bind(View rootView) {
        String missingId;
        Button btnItemSubmit = (Button) rootView.findViewById(R.id.btn_item_submit);
        if (btnItemSubmit != null) {
            Button btnOrderAddIndustry = (Button) rootView.findViewById(R.id.btn_order_add_industry);
            if (btnOrderAddIndustry != null) {
                Button btnOrderOverName = (Button) rootView.findViewById(R.id.btn_order_over_name);
                if (btnOrderOverName != null) {
                    Button btnOrderOverTime = (Button) rootView.findViewById(R.id.btn_order_over_time);
                    if (btnOrderOverTime != null) {
                        EditText edtAddOrderKpPrice = (EditText) rootView.findViewById(R.id.edt_add_order_kp_price);
                        if (edtAddOrderKpPrice != null) {
                            EditText edtOrderAddGoodsBilling = (EditText) rootView.findViewById(R.id.edt_order_add_goods_billing);
                            if (edtOrderAddGoodsBilling != null) {
                                EditText edtOrderAddGoodsRemark = (EditText) rootView.findViewById(R.id.edt_order_add_goods_remark);
                                if (edtOrderAddGoodsRemark != null) {
                                    EditText edtOrderAddVinCode = (EditText) rootView.findViewById(R.id.edt_order_add_vin_code);
                                    if (edtOrderAddVinCode != null) {
                                        EditText tvAddOrderAddress = (EditText) rootView.findViewById(R.id.tv_add_order_address);
                                        if (tvAddOrderAddress != null) {
                                            Button tvAddOrderDelivery = (Button) rootView.findViewById(R.id.tv_add_order_delivery);
                                            if (tvAddOrderDelivery != null) {
                                                EditText tvAddOrderFdj = (EditText) rootView.findViewById(R.id.tv_add_order_fdj);
                                                if (tvAddOrderFdj != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // FrameLayout cast of rootView is tested only here,
                                                    // so a root of another type fails after every child
                                                    // was found.
                                                    return new AddOrderBinding((FrameLayout) rootView, btnItemSubmit, btnOrderAddIndustry, btnOrderOverName, btnOrderOverTime, edtAddOrderKpPrice, edtOrderAddGoodsBilling, edtOrderAddGoodsRemark, edtOrderAddVinCode, tvAddOrderAddress, tvAddOrderDelivery, tvAddOrderFdj);
                                                }
                                                // Each else records the camel-case name of the first
                                                // lookup that returned null; with
                                                // btn_order_over_name absent, for example, the
                                                // message reads "Missing required view with ID:
                                                // btnOrderOverName" and the eight later lookups
                                                // never run.
                                                missingId = "tvAddOrderFdj";
                                            } else {
                                                missingId = "tvAddOrderDelivery";
                                            }
                                        } else {
                                            missingId = "tvAddOrderAddress";
                                        }
                                    } else {
                                        missingId = "edtOrderAddVinCode";
                                    }
                                } else {
                                    missingId = "edtOrderAddGoodsRemark";
                                }
                            } else {
                                missingId = "edtOrderAddGoodsBilling";
                            }
                        } else {
                            missingId = "edtAddOrderKpPrice";
                        }
                    } else {
                        missingId = "btnOrderOverTime";
                    }
                } else {
                    missingId = "btnOrderOverName";
                }
            } else {
                missingId = "btnOrderAddIndustry";
            }
        } else {
            missingId = "btnItemSubmit";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
