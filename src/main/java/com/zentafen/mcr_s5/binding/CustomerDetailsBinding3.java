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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the typed views of the customer-details screen, with a FrameLayout root. Field names
 * differ from the layout IDs used in error messages. For example, pageLayout is reported as
 * activityPage.
 */
public final class CustomerDetailsBinding3 implements ViewBinding {
    public final TextView addressView;
    public final LinearLayout bottomLine;
    public final ImageView cardImage;
    public final LinearLayout clickLayout;
    public final LinearLayout clickLinearLayout;
    public final TextView createTimeView;
    public final TextView customerView;
    public final RecyclerView customerRecycler;
    public final EditText keyboardEdit;
    public final ImageView editImage;
    public final ImageView headImage;
    public final ImageView keyboardImage;
    public final TextView memberLevelView;
    public final TextView memberNameView;
    public final LinearLayout memberTabLayout;
    public final ImageView moreImage;
    public final LinearLayout moreLayout;
    public final RecyclerView moreRecycler;
    public final ImageView navigationImage;
    public final TextView ownSalesView;
    public final LinearLayout pageLayout;
    public final ImageView phoneImage;
    public final TextView phoneView;
    public final TextView remarkView;
    private final FrameLayout rootView;
    public final Button sendButton;
    public final ImageView sexView;
    public final ImageView smsImage;
    public final ImageView starImage;
    public final Button tallButton;
    public final TextView timeView;
    public final TextView txtView;
    public final TextView typeView;
    public final ImageView wxImage;

    /**
     * The parameter order here differs from the lookup order in bind. The call in bind maps each
     * local to its place by position, so both must be changed together.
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

    public static CustomerDetailsBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomerDetailsBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation. Adding it below keeps attachment to a single
        // addView call.
        View root = inflater.inflate(2131492986, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in ascending ID order, and the first absent view stops the process. Only that
     * view's layout name is reported, so a layout missing several views shows one error at a time.
     */
    public static CustomerDetailsBinding3 bind(View rootView) {
        String missingId;
        LinearLayout pageLayout = (LinearLayout) rootView.findViewById(2131296353);
        if (pageLayout == null) {
            // The layout name activityPage is reported here, not the field name pageLayout.
            missingId = "activityPage";
        } else {
            Button sendButton = (Button) rootView.findViewById(2131296520);
            if (sendButton == null) {
                missingId = "btnCustomerDetailsSend";
            } else {
                Button tallButton = (Button) rootView.findViewById(2131296521);
                if (tallButton == null) {
                    missingId = "btnCustomerDetailsTall";
                } else {
                    RecyclerView customerRecycler = (RecyclerView) rootView.findViewById(2131296853);
                    if (customerRecycler == null) {
                        missingId = "customerDetailsRcy";
                    } else {
                        // The local eitKeyboard becomes the field keyboardEdit. Missing-view
                        // errors use the layout name eitCustomerDetailsKeyboard.
                        EditText eitKeyboard = (EditText) rootView.findViewById(2131297196);
                        if (eitKeyboard == null) {
                            missingId = "eitCustomerDetailsKeyboard";
                        } else {
                            ImageView ivCard = (ImageView) rootView.findViewById(2131297372);
                            if (ivCard == null) {
                                missingId = "ivCustomerDetailsCard";
                            } else {
                                ImageView ivEdit = (ImageView) rootView.findViewById(2131297374);
                                if (ivEdit == null) {
                                    missingId = "ivCustomerDetailsEdit";
                                } else {
                                    ImageView ivHead = (ImageView) rootView.findViewById(2131297375);
                                    if (ivHead == null) {
                                        missingId = "ivCustomerDetailsHead";
                                    } else {
                                        ImageView ivKeyboard = (ImageView) rootView.findViewById(2131297377);
                                        if (ivKeyboard == null) {
                                            missingId = "ivCustomerDetailsKeyboard";
                                        } else {
                                            ImageView ivMore = (ImageView) rootView.findViewById(2131297379);
                                            if (ivMore == null) {
                                                missingId = "ivCustomerDetailsMore";
                                            } else {
                                                ImageView ivNavigation = (ImageView) rootView.findViewById(2131297380);
                                                if (ivNavigation == null) {
                                                    missingId = "ivCustomerDetailsNavigation";
                                                } else {
                                                    ImageView ivPhone = (ImageView) rootView.findViewById(2131297381);
                                                    if (ivPhone == null) {
                                                        missingId = "ivCustomerDetailsPhone";
                                                    } else {
                                                        ImageView ivSms = (ImageView) rootView.findViewById(2131297382);
                                                        if (ivSms == null) {
                                                            missingId = "ivCustomerDetailsSms";
                                                        } else {
                                                            ImageView ivStar = (ImageView) rootView.findViewById(2131297383);
                                                            if (ivStar == null) {
                                                                missingId = "ivCustomerDetailsStar";
                                                            } else {
                                                                ImageView ivWx = (ImageView) rootView.findViewById(2131297384);
                                                                if (ivWx == null) {
                                                                    missingId = "ivCustomerDetailsWx";
                                                                } else {
                                                                    // linCustomerDetailsClick becomes clickLayout, and
                                                                    // llCustomerDetailsClick below becomes
                                                                    // clickLinearLayout. Both are LinearLayouts, so
                                                                    // swapping them in the constructor call would
                                                                    // compile unnoticed.
                                                                    LinearLayout linCustomerDetailsClick = (LinearLayout) rootView.findViewById(2131297525);
                                                                    if (linCustomerDetailsClick == null) {
                                                                        missingId = "linCustomerDetailsClick";
                                                                    } else {
                                                                        // linCustomerDetailsMore is stored as moreLayout. Do
                                                                        // not confuse it with llCustomerDetailsClick, which
                                                                        // takes the parameter slot right after clickLayout.
                                                                        LinearLayout linCustomerDetailsMore = (LinearLayout) rootView.findViewById(2131297527);
                                                                        if (linCustomerDetailsMore == null) {
                                                                            missingId = "linCustomerDetailsMore";
                                                                        } else {
                                                                            LinearLayout lineCustomerDetailsBottom = (LinearLayout) rootView.findViewById(2131297550);
                                                                            if (lineCustomerDetailsBottom == null) {
                                                                                missingId = "lineCustomerDetailsBottom";
                                                                            } else {
                                                                                LinearLayout llCustomerDetailsClick = (LinearLayout) rootView.findViewById(2131297610);
                                                                                if (llCustomerDetailsClick == null) {
                                                                                    missingId = "llCustomerDetailsClick";
                                                                                } else {
                                                                                    LinearLayout llMemberTabText = (LinearLayout) rootView.findViewById(2131297646);
                                                                                    if (llMemberTabText == null) {
                                                                                        missingId = "llMemberTabText";
                                                                                    } else {
                                                                                        RecyclerView rvDetailMore = (RecyclerView) rootView.findViewById(2131298014);
                                                                                        if (rvDetailMore == null) {
                                                                                            missingId = "rvDetailMore";
                                                                                        } else {
                                                                                            TextView tvCustomer = (TextView) rootView.findViewById(2131298321);
                                                                                            if (tvCustomer == null) {
                                                                                                missingId = "tvCustomer";
                                                                                            } else {
                                                                                                TextView tvCustomerDetailsAddress = (TextView) rootView.findViewById(2131298322);
                                                                                                if (tvCustomerDetailsAddress == null) {
                                                                                                    missingId = "tvCustomerDetailsAddress";
                                                                                                } else {
                                                                                                    TextView tvCustomerDetailsCreateTime = (TextView) rootView.findViewById(2131298323);
                                                                                                    if (tvCustomerDetailsCreateTime == null) {
                                                                                                        missingId = "tvCustomerDetailsCreateTime";
                                                                                                    } else {
                                                                                                        TextView tvCustomerDetailsOwnSales = (TextView) rootView.findViewById(2131298325);
                                                                                                        if (tvCustomerDetailsOwnSales == null) {
                                                                                                            missingId = "tvCustomerDetailsOwnSales";
                                                                                                        } else {
                                                                                                            TextView tvCustomerDetailsPhone = (TextView) rootView.findViewById(2131298326);
                                                                                                            if (tvCustomerDetailsPhone == null) {
                                                                                                                missingId = "tvCustomerDetailsPhone";
                                                                                                            } else {
                                                                                                                TextView tvCustomerDetailsRemark = (TextView) rootView.findViewById(2131298327);
                                                                                                                if (tvCustomerDetailsRemark == null) {
                                                                                                                    missingId = "tvCustomerDetailsRemark";
                                                                                                                } else {
                                                                                                                    TextView tvCustomerDetailsTime = (TextView) rootView.findViewById(2131298330);
                                                                                                                    if (tvCustomerDetailsTime == null) {
                                                                                                                        missingId = "tvCustomerDetailsTime";
                                                                                                                    } else {
                                                                                                                        TextView tvCustomerDetailsTxt = (TextView) rootView.findViewById(2131298331);
                                                                                                                        if (tvCustomerDetailsTxt == null) {
                                                                                                                            missingId = "tvCustomerDetailsTxt";
                                                                                                                        } else {
                                                                                                                            TextView tvCustomerDetailsType = (TextView) rootView.findViewById(2131298332);
                                                                                                                            if (tvCustomerDetailsType == null) {
                                                                                                                                missingId = "tvCustomerDetailsType";
                                                                                                                            } else {
                                                                                                                                TextView tvMemberLevel = (TextView) rootView.findViewById(2131298452);
                                                                                                                                if (tvMemberLevel == null) {
                                                                                                                                    missingId = "tvMemberLevel";
                                                                                                                                } else {
                                                                                                                                    TextView tvMemberName = (TextView) rootView.findViewById(2131298453);
                                                                                                                                    if (tvMemberName == null) {
                                                                                                                                        missingId = "tvMemberName";
                                                                                                                                    } else {
                                                                                                                                        // This view is cast to ImageView even though its
                                                                                                                                        // field is named sexView. The layout element must be
                                                                                                                                        // an ImageView or the cast fails.
                                                                                                                                        ImageView uvCustomerDetailsSex = (ImageView) rootView.findViewById(2131298687);
                                                                                                                                        if (uvCustomerDetailsSex == null) {
                                                                                                                                            missingId = "uvCustomerDetailsSex";
                                                                                                                                        } else {
                                                                                                                                            // Locals are passed in constructor order, not lookup
                                                                                                                                            // order. For example, tvCustomerDetailsAddress comes
                                                                                                                                            // first even though it was looked up late. Keep this
                                                                                                                                            // mapping in step with any constructor change.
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
        // Thrown only after a branch has recorded the first absent view. Callers get a
        // NullPointerException rather than a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
