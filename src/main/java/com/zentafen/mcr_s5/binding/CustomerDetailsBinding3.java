/*
 * Wraps an inflated customer_details3 layout in an object with one public final field per child
 * view. inflate builds the tree from R.layout.customer_details3 and hands its root to bind. bind
 * finds thirty-three required views by ID, throws naming the first absent one, and otherwise
 * passes them to the private constructor. bind checks the IDs in sorted order of their names,
 * while the constructor takes the views in a different order, so the final call rearranges them.
 * getRoot returns the FrameLayout root that bind was given.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Has no nested binding and no unchecked lookup. Every field except rootView comes from exactly
 * one checked lookup in bind.
 */
public final class CustomerDetailsBinding3 implements ViewBinding {
    /**
     * Field names do not follow the layout IDs. addressView is tvCustomerDetailsAddress, and
     * createTimeView, ownSalesView, phoneView, remarkView, timeView, txtView and typeView drop the
     * tvCustomerDetails prefix in the same way.
     */
    public final TextView addressView;
    /**
     * Typed LinearLayout and found under the ID lineCustomerDetailsBottom.
     */
    public final LinearLayout bottomLine;
    /**
     * cardImage and the other Image fields (edit, head, keyboard, more, navigation, phone, sms,
     * star, wx) come from ivCustomerDetails IDs with the matching suffix. For example, cardImage
     * comes from ivCustomerDetailsCard.
     */
    public final ImageView cardImage;
    /**
     * clickLayout is linCustomerDetailsClick, and clickLinearLayout is llCustomerDetailsClick.
     * Both are required LinearLayouts, so exchanging them in the constructor call would still
     * compile.
     */
    public final LinearLayout clickLayout;
    public final LinearLayout clickLinearLayout;
    public final TextView createTimeView;
    /**
     * customerView is the TextView tvCustomer, while customerRecycler is the RecyclerView
     * customerDetailsRcy.
     */
    public final TextView customerView;
    public final RecyclerView customerRecycler;
    /**
     * The only EditText, from eitCustomerDetailsKeyboard. bind's local for it is named
     * eitKeyboard.
     */
    public final EditText keyboardEdit;
    public final ImageView editImage;
    public final ImageView headImage;
    public final ImageView keyboardImage;
    /**
     * memberLevelView and memberNameView come from tvMemberLevel and tvMemberName, whose IDs lack
     * the CustomerDetails part of the other tv IDs.
     */
    public final TextView memberLevelView;
    public final TextView memberNameView;
    /**
     * The LinearLayout with ID llMemberTabText.
     */
    public final LinearLayout memberTabLayout;
    public final ImageView moreImage;
    public final LinearLayout moreLayout;
    /**
     * Filled from rvDetailMore.
     */
    public final RecyclerView moreRecycler;
    public final ImageView navigationImage;
    public final TextView ownSalesView;
    /**
     * Filled from activityPage, the first ID bind checks.
     */
    public final LinearLayout pageLayout;
    public final ImageView phoneImage;
    public final TextView phoneView;
    public final TextView remarkView;
    /**
     * Declared among the view fields but private. It is reached only through getRoot.
     */
    private final FrameLayout rootView;
    /**
     * sendButton and tallButton come from btnCustomerDetailsSend and btnCustomerDetailsTall. They
     * are the only two Buttons.
     */
    public final Button sendButton;
    /**
     * An ImageView despite its View suffix, found under uvCustomerDetailsSex, the last ID bind
     * checks.
     */
    public final ImageView sexView;
    public final ImageView smsImage;
    public final ImageView starImage;
    public final Button tallButton;
    public final TextView timeView;
    public final TextView txtView;
    public final TextView typeView;
    public final ImageView wxImage;

    /**
     * Private, so only bind calls it. The parameter order differs from bind's lookup order, and
     * many slots share a type (eleven ImageViews, eleven TextViews, six LinearLayouts). An edit
     * that swaps two same-typed arguments compiles and binds the wrong views.
     */
    private CustomerDetailsBinding3(FrameLayout rootView, TextView addressView, LinearLayout bottomLine, ImageView cardImage, LinearLayout clickLayout, LinearLayout clickLinearLayout, TextView createTimeView, TextView customerView, RecyclerView customerRecycler, EditText keyboardEdit, ImageView editImage, ImageView headImage, ImageView keyboardImage, TextView memberLevelView, TextView memberNameView, LinearLayout memberTabLayout, ImageView moreImage, LinearLayout moreLayout, RecyclerView moreRecycler, ImageView navigationImage, TextView ownSalesView, LinearLayout pageLayout, ImageView phoneImage, TextView phoneView, TextView remarkView, Button sendButton, ImageView sexView, ImageView smsImage, ImageView starImage, Button tallButton, TextView timeView, TextView txtView, TextView typeView, ImageView wxImage) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.bottomLine = bottomLine;
        this.cardImage = cardImage;
        this.clickLayout = clickLayout;
        this.clickLinearLayout = clickLinearLayout;
        this.createTimeView = createTimeView;
        this.customerView = customerView;
        this.customerRecycler = customerRecycler;
        this.keyboardEdit = keyboardEdit;
        this.editImage = editImage;
        this.headImage = headImage;
        this.keyboardImage = keyboardImage;
        this.memberLevelView = memberLevelView;
        this.memberNameView = memberNameView;
        this.memberTabLayout = memberTabLayout;
        this.moreImage = moreImage;
        this.moreLayout = moreLayout;
        this.moreRecycler = moreRecycler;
        this.navigationImage = navigationImage;
        this.ownSalesView = ownSalesView;
        this.pageLayout = pageLayout;
        this.phoneImage = phoneImage;
        this.phoneView = phoneView;
        this.remarkView = remarkView;
        this.sendButton = sendButton;
        this.sexView = sexView;
        this.smsImage = smsImage;
        this.starImage = starImage;
        this.tallButton = tallButton;
        this.timeView = timeView;
        this.txtView = txtView;
        this.typeView = typeView;
        this.wxImage = wxImage;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    public static CustomerDetailsBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand. LayoutInflater returns the
     * parent rather than the new view when asked to attach, so this keeps root as the layout's own
     * top view for bind.
     */
    public static CustomerDetailsBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customer_details3, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        // Attaching happens before bind, so the view stays in parent if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Covariant with ViewBinding.getRoot, which declares View. This returns the FrameLayout passed
     * to bind.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only after all earlier ones succeeded. The first null sets missingId and
     * ends the chain, and an existing view of the wrong class throws ClassCastException at its
     * cast instead. For example, with tvCustomer and tvMemberName both absent, the error names
     * tvCustomer, because the lookups are sorted by ID and tvCustomer comes first.
     */
    public static CustomerDetailsBinding3 bind(View rootView) {
        // Assigned on every path that does not return, as definite assignment requires before the
        // final throw.
        String missingId;
        // The field is pageLayout, but the ID, and the name a missing-view error reports, is
        // activityPage.
        LinearLayout pageLayout = (LinearLayout) rootView.findViewById(R.id.activityPage);
        if (pageLayout == null) {
            missingId = "activityPage";
        } else {
            Button sendButton = (Button) rootView.findViewById(R.id.btnCustomerDetailsSend);
            if (sendButton == null) {
                missingId = "btnCustomerDetailsSend";
            } else {
                Button tallButton = (Button) rootView.findViewById(R.id.btnCustomerDetailsTall);
                if (tallButton == null) {
                    missingId = "btnCustomerDetailsTall";
                } else {
                    // ID customerDetailsRcy. The other RecyclerView, rvDetailMore, is checked much
                    // later.
                    RecyclerView customerRecycler = (RecyclerView) rootView.findViewById(R.id.customerDetailsRcy);
                    if (customerRecycler == null) {
                        missingId = "customerDetailsRcy";
                    } else {
                        // The local eitKeyboard becomes the keyboardEdit field.
                        // ivCustomerDetailsKeyboard, checked below, is a different view.
                        EditText eitKeyboard = (EditText) rootView.findViewById(R.id.eitCustomerDetailsKeyboard);
                        if (eitKeyboard == null) {
                            missingId = "eitCustomerDetailsKeyboard";
                        } else {
                            ImageView ivCard = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsCard);
                            if (ivCard == null) {
                                missingId = "ivCustomerDetailsCard";
                            } else {
                                ImageView ivEdit = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsEdit);
                                if (ivEdit == null) {
                                    missingId = "ivCustomerDetailsEdit";
                                } else {
                                    ImageView ivHead = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsHead);
                                    if (ivHead == null) {
                                        missingId = "ivCustomerDetailsHead";
                                    } else {
                                        ImageView ivKeyboard = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsKeyboard);
                                        if (ivKeyboard == null) {
                                            missingId = "ivCustomerDetailsKeyboard";
                                        } else {
                                            ImageView ivMore = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsMore);
                                            if (ivMore == null) {
                                                missingId = "ivCustomerDetailsMore";
                                            } else {
                                                ImageView ivNavigation = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsNavigation);
                                                if (ivNavigation == null) {
                                                    missingId = "ivCustomerDetailsNavigation";
                                                } else {
                                                    ImageView ivPhone = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsPhone);
                                                    if (ivPhone == null) {
                                                        missingId = "ivCustomerDetailsPhone";
                                                    } else {
                                                        ImageView ivSms = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsSms);
                                                        if (ivSms == null) {
                                                            missingId = "ivCustomerDetailsSms";
                                                        } else {
                                                            ImageView ivStar = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsStar);
                                                            if (ivStar == null) {
                                                                missingId = "ivCustomerDetailsStar";
                                                            } else {
                                                                ImageView ivWx = (ImageView) rootView.findViewById(R.id.ivCustomerDetailsWx);
                                                                if (ivWx == null) {
                                                                    missingId = "ivCustomerDetailsWx";
                                                                } else {
                                                                    // Starts a run of near-identical IDs:
                                                                    // linCustomerDetailsClick, linCustomerDetailsMore,
                                                                    // lineCustomerDetailsBottom, then
                                                                    // llCustomerDetailsClick. The exact ID in a
                                                                    // missing-view error tells which one is absent.
                                                                    LinearLayout linCustomerDetailsClick = (LinearLayout) rootView.findViewById(R.id.linCustomerDetailsClick);
                                                                    if (linCustomerDetailsClick == null) {
                                                                        missingId = "linCustomerDetailsClick";
                                                                    } else {
                                                                        // linCustomerDetailsMore is stored as moreLayout. Do
                                                                        // not confuse it with llCustomerDetailsClick, which
                                                                        // takes the parameter slot right after clickLayout.
                                                                        LinearLayout linCustomerDetailsMore = (LinearLayout) rootView.findViewById(R.id.linCustomerDetailsMore);
                                                                        if (linCustomerDetailsMore == null) {
                                                                            missingId = "linCustomerDetailsMore";
                                                                        } else {
                                                                            // Fills bottomLine, which is the second constructor
                                                                            // argument although it is looked up this late.
                                                                            LinearLayout lineCustomerDetailsBottom = (LinearLayout) rootView.findViewById(R.id.lineCustomerDetailsBottom);
                                                                            if (lineCustomerDetailsBottom == null) {
                                                                                missingId = "lineCustomerDetailsBottom";
                                                                            } else {
                                                                                // A separate LinearLayout from
                                                                                // linCustomerDetailsClick. It fills
                                                                                // clickLinearLayout.
                                                                                LinearLayout llCustomerDetailsClick = (LinearLayout) rootView.findViewById(R.id.llCustomerDetailsClick);
                                                                                if (llCustomerDetailsClick == null) {
                                                                                    missingId = "llCustomerDetailsClick";
                                                                                } else {
                                                                                    LinearLayout llMemberTabText = (LinearLayout) rootView.findViewById(R.id.llMemberTabText);
                                                                                    if (llMemberTabText == null) {
                                                                                        missingId = "llMemberTabText";
                                                                                    } else {
                                                                                        RecyclerView rvDetailMore = (RecyclerView) rootView.findViewById(R.id.rvDetailMore);
                                                                                        if (rvDetailMore == null) {
                                                                                            missingId = "rvDetailMore";
                                                                                        } else {
                                                                                            // Checked before tvCustomerDetailsAddress because
                                                                                            // the lookups follow the sorted ID order.
                                                                                            TextView tvCustomer = (TextView) rootView.findViewById(R.id.tvCustomer);
                                                                                            if (tvCustomer == null) {
                                                                                                missingId = "tvCustomer";
                                                                                            } else {
                                                                                                TextView tvCustomerDetailsAddress = (TextView) rootView.findViewById(R.id.tvCustomerDetailsAddress);
                                                                                                if (tvCustomerDetailsAddress == null) {
                                                                                                    missingId = "tvCustomerDetailsAddress";
                                                                                                } else {
                                                                                                    TextView tvCustomerDetailsCreateTime = (TextView) rootView.findViewById(R.id.tvCustomerDetailsCreateTime);
                                                                                                    if (tvCustomerDetailsCreateTime == null) {
                                                                                                        missingId = "tvCustomerDetailsCreateTime";
                                                                                                    } else {
                                                                                                        TextView tvCustomerDetailsOwnSales = (TextView) rootView.findViewById(R.id.tvCustomerDetailsOwnSales);
                                                                                                        if (tvCustomerDetailsOwnSales == null) {
                                                                                                            missingId = "tvCustomerDetailsOwnSales";
                                                                                                        } else {
                                                                                                            // The phone TextView. ivCustomerDetailsPhone,
                                                                                                            // checked earlier, is the image.
                                                                                                            TextView tvCustomerDetailsPhone = (TextView) rootView.findViewById(R.id.tvCustomerDetailsPhone);
                                                                                                            if (tvCustomerDetailsPhone == null) {
                                                                                                                missingId = "tvCustomerDetailsPhone";
                                                                                                            } else {
                                                                                                                TextView tvCustomerDetailsRemark = (TextView) rootView.findViewById(R.id.tvCustomerDetailsRemark);
                                                                                                                if (tvCustomerDetailsRemark == null) {
                                                                                                                    missingId = "tvCustomerDetailsRemark";
                                                                                                                } else {
                                                                                                                    TextView tvCustomerDetailsTime = (TextView) rootView.findViewById(R.id.tvCustomerDetailsTime);
                                                                                                                    if (tvCustomerDetailsTime == null) {
                                                                                                                        missingId = "tvCustomerDetailsTime";
                                                                                                                    } else {
                                                                                                                        TextView tvCustomerDetailsTxt = (TextView) rootView.findViewById(R.id.tvCustomerDetailsTxt);
                                                                                                                        if (tvCustomerDetailsTxt == null) {
                                                                                                                            missingId = "tvCustomerDetailsTxt";
                                                                                                                        } else {
                                                                                                                            TextView tvCustomerDetailsType = (TextView) rootView.findViewById(R.id.tvCustomerDetailsType);
                                                                                                                            if (tvCustomerDetailsType == null) {
                                                                                                                                missingId = "tvCustomerDetailsType";
                                                                                                                            } else {
                                                                                                                                TextView tvMemberLevel = (TextView) rootView.findViewById(R.id.tvMemberLevel);
                                                                                                                                if (tvMemberLevel == null) {
                                                                                                                                    missingId = "tvMemberLevel";
                                                                                                                                } else {
                                                                                                                                    TextView tvMemberName = (TextView) rootView.findViewById(R.id.tvMemberName);
                                                                                                                                    if (tvMemberName == null) {
                                                                                                                                        missingId = "tvMemberName";
                                                                                                                                    } else {
                                                                                                                                        // Cast to ImageView. This is the last required
                                                                                                                                        // lookup, so its else branch builds the binding.
                                                                                                                                        ImageView uvCustomerDetailsSex = (ImageView) rootView.findViewById(R.id.uvCustomerDetailsSex);
                                                                                                                                        if (uvCustomerDetailsSex == null) {
                                                                                                                                            missingId = "uvCustomerDetailsSex";
                                                                                                                                        } else {
                                                                                                                                            // rootView is cast to FrameLayout only here, after
                                                                                                                                            // all lookups, so a root of another class throws
                                                                                                                                            // ClassCastException instead of the missing-ID
                                                                                                                                            // message. The arguments follow the constructor, not
                                                                                                                                            // the lookups. For example,
                                                                                                                                            // tvCustomerDetailsAddress, found late, is passed
                                                                                                                                            // first.
                                                                                                                                            return new CustomerDetailsBinding3((FrameLayout) rootView, tvCustomerDetailsAddress, lineCustomerDetailsBottom, ivCard, linCustomerDetailsClick, llCustomerDetailsClick, tvCustomerDetailsCreateTime, tvCustomer, customerRecycler, eitKeyboard, ivEdit, ivHead, ivKeyboard, tvMemberLevel, tvMemberName, llMemberTabText, ivMore, linCustomerDetailsMore, rvDetailMore, ivNavigation, tvCustomerDetailsOwnSales, pageLayout, ivPhone, tvCustomerDetailsPhone, tvCustomerDetailsRemark, sendButton, uvCustomerDetailsSex, ivSms, ivStar, tallButton, tvCustomerDetailsTime, tvCustomerDetailsTxt, tvCustomerDetailsType, ivWx);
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
        // Reached only when a lookup returned null. For example, a missing tallButton gives
        // "Missing required view with ID: btnCustomerDetailsTall".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
