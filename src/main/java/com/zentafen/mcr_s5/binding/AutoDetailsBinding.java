/*
 * Builds a typed holder of view references for the auto_details layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate that layout, optionally add it to a parent, and
 * pass the root to bind. bind looks up 29 child views in a fixed order. If one is absent, it stops
 * and throws a NullPointerException naming that view. Otherwise it passes every reference to the
 * private constructor, so callers get either a binding whose view fields are all non-null or an
 * exception, never a partly filled object. The bottom section is wrapped in its own
 * ShoppingItemBinding, built from a subtree of the same hierarchy.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Instances do not change after construction: each field is public final and assigned only in the
 * private constructor, so the only way to obtain one is through inflate or bind.
 */
public final class AutoDetailsBinding implements ViewBinding {
    /**
     * Outermost view of the layout, the same object bind received; every other field refers to a
     * view inside it.
     */
    private final RelativeLayout root;
    /**
     * First view checked in bind; if it is absent, the error names autoDetailsBanner and no other
     * lookup runs.
     */
    public final Banner autoDetailsBanner;
    public final LinearLayout customerLineBack;
    public final TextView headtoolbarTitle;
    public final ImageView ivAutoDetailsAdd;
    public final ImageView ivAutoDetailsCut;
    public final ImageView ivWebBack;
    public final ImageView ivWebShare;
    /**
     * Binding for the ll_bottom_content subtree rather than a single view; it is built from a view
     * inside this hierarchy, so its widgets live under root and are not separately inflated.
     */
    public final ShoppingItemBinding bottomContent;
    /**
     * Bound from id ll_details, just as title comes from ll_title and vr from ll_vr, so the field
     * name and the id differ for these three.
     */
    public final NestedScrollView details;
    public final LinearLayout title;
    public final RelativeLayout vr;
    /**
     * Video player view from the jcvideoplayer library; bind casts the view at player_list_video
     * to this class, so the layout must declare it, or a subclass, under that id.
     */
    public final JCVideoPlayerStandard playerListVideo;
    /**
     * The three tab buttons are bound separately from their RadioGroup rgTab, and bind checks all
     * three before the group, so a layout missing both a button and the group reports the button.
     */
    public final RadioButton rbTab0;
    public final RadioButton rbTab1;
    public final RadioButton rbTab2;
    public final RecyclerView rcvPackSkuList;
    public final RadioGroup rgTab;
    public final RelativeLayout rlDetailsAll;
    public final TextView tvAutoDetailsCount;
    public final TextView tvAutoDetailsCounts;
    public final TextView tvAutoDetailsName;
    public final TextView tvAutoDetailsQgj;
    public final TextView tvAutoDetailsSpecs;
    public final TextView tvAutoDetailsYhj;
    public final TextView tvAutoDetailsYj;
    public final TextView tvDetailsHtml;
    /**
     * Typed as plain View, so bind performs no cast for it or for vSitg, and any view class under
     * those ids is accepted.
     */
    public final View vPoint;
    public final View vSitg;
    /**
     * WebView from the com.tencent.smtt.sdk package, not android.webkit.WebView; the cast in bind
     * requires the view at web_general to be that class or a subclass.
     */
    public final WebView webGeneral;

    /**
     * Called only from bind, after every lookup has returned non-null, which is why use sites of
     * the public fields need no null checks. Many parameters share a type, so the argument order
     * at the call in bind must match this parameter order exactly; a swap would still compile and
     * would put the wrong view in a field.
     */
    private AutoDetailsBinding(RelativeLayout relativeLayout, Banner autoDetailsBanner, LinearLayout customerLineBack, TextView headtoolbarTitle, ImageView ivAutoDetailsAdd, ImageView ivAutoDetailsCut, ImageView ivWebBack, ImageView ivWebShare, ShoppingItemBinding bottomContent, NestedScrollView details, LinearLayout title, RelativeLayout vr, JCVideoPlayerStandard playerListVideo, RadioButton rbTab0, RadioButton rbTab1, RadioButton rbTab2, RecyclerView rcvPackSkuList, RadioGroup rgTab, RelativeLayout rlDetailsAll, TextView tvAutoDetailsCount, TextView tvAutoDetailsCounts, TextView tvAutoDetailsName, TextView tvAutoDetailsQgj, TextView tvAutoDetailsSpecs, TextView tvAutoDetailsYhj, TextView tvAutoDetailsYj, TextView tvDetailsHtml, View vPoint, View vSitg, WebView webGeneral) {
        this.root = relativeLayout;
        this.autoDetailsBanner = autoDetailsBanner;
        this.customerLineBack = customerLineBack;
        this.headtoolbarTitle = headtoolbarTitle;
        this.ivAutoDetailsAdd = ivAutoDetailsAdd;
        this.ivAutoDetailsCut = ivAutoDetailsCut;
        this.ivWebBack = ivWebBack;
        this.ivWebShare = ivWebShare;
        this.bottomContent = bottomContent;
        this.details = details;
        this.title = title;
        this.vr = vr;
        this.playerListVideo = playerListVideo;
        this.rbTab0 = rbTab0;
        this.rbTab1 = rbTab1;
        this.rbTab2 = rbTab2;
        this.rcvPackSkuList = rcvPackSkuList;
        this.rgTab = rgTab;
        this.rlDetailsAll = rlDetailsAll;
        this.tvAutoDetailsCount = tvAutoDetailsCount;
        this.tvAutoDetailsCounts = tvAutoDetailsCounts;
        this.tvAutoDetailsName = tvAutoDetailsName;
        this.tvAutoDetailsQgj = tvAutoDetailsQgj;
        this.tvAutoDetailsSpecs = tvAutoDetailsSpecs;
        this.tvAutoDetailsYhj = tvAutoDetailsYhj;
        this.tvAutoDetailsYj = tvAutoDetailsYj;
        this.tvDetailsHtml = tvDetailsHtml;
        this.vPoint = vPoint;
        this.vSitg = vSitg;
        this.webGeneral = webGeneral;
    }

    /**
     * Returns the RelativeLayout passed to bind, narrowing ViewBinding's View return type so
     * callers need no cast, for example when handing it to setContentView.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root element are not resolved
     * against any container and the result is not attached anywhere; the caller must add or set
     * the root itself.
     */
    public static AutoDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly; with attachToParent false, a null parent is allowed.
     */
    public static AutoDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets LayoutInflater build LayoutParams from that parent
        // while leaving attachment to the explicit addView below, so the returned root is the
        // layout's own root view and never the parent.
        View root = inflater.inflate(R.layout.auto_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so when bind throws for a missing id, the inflated
        // view has already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a RelativeLayout containing every listed
     * id. Each lookup is nested inside the previous success, so the first null ends the search.
     * For example, if auto_details_banner is found but customer_line_back is not, missingId
     * becomes "customerLineBack" and the thrown message reads "Missing required view with ID:
     * customerLineBack".
     */
    public static AutoDetailsBinding bind(View rootView) {
        // Set on exactly one failure branch; the success path returns before the throw, so the
        // throw is reached only with missingId assigned.
        String missingId;
        Banner autoDetailsBanner = (Banner) rootView.findViewById(R.id.auto_details_banner);
        if (autoDetailsBanner != null) {
            LinearLayout customerLineBack = (LinearLayout) rootView.findViewById(R.id.customer_line_back);
            if (customerLineBack != null) {
                TextView headtoolbarTitle = (TextView) rootView.findViewById(R.id.headtoolbar_title);
                if (headtoolbarTitle != null) {
                    ImageView ivAutoDetailsAdd = (ImageView) rootView.findViewById(R.id.iv_auto_details_add);
                    if (ivAutoDetailsAdd != null) {
                        ImageView ivAutoDetailsCut = (ImageView) rootView.findViewById(R.id.iv_auto_details_cut);
                        if (ivAutoDetailsCut != null) {
                            ImageView ivWebBack = (ImageView) rootView.findViewById(R.id.iv_web_back);
                            if (ivWebBack != null) {
                                ImageView ivWebShare = (ImageView) rootView.findViewById(R.id.iv_web_share);
                                if (ivWebShare != null) {
                                    // Looked up as plain View because it is handed to
                                    // ShoppingItemBinding.bind rather than stored directly.
                                    View bottomContent = rootView.findViewById(R.id.ll_bottom_content);
                                    if (bottomContent != null) {
                                        // The nested binding is created before the remaining
                                        // lookups run, so any exception it raises surfaces ahead
                                        // of the checks for later ids such as ll_details.
                                        ShoppingItemBinding bottomContent1 = ShoppingItemBinding.bind(bottomContent);
                                        NestedScrollView details = (NestedScrollView) rootView.findViewById(R.id.ll_details);
                                        if (details != null) {
                                            LinearLayout title = (LinearLayout) rootView.findViewById(R.id.ll_title);
                                            if (title != null) {
                                                RelativeLayout vr = (RelativeLayout) rootView.findViewById(R.id.ll_vr);
                                                if (vr != null) {
                                                    JCVideoPlayerStandard playerListVideo = (JCVideoPlayerStandard) rootView.findViewById(R.id.player_list_video);
                                                    if (playerListVideo != null) {
                                                        RadioButton rbTab0 = (RadioButton) rootView.findViewById(R.id.rb_tab_0);
                                                        if (rbTab0 != null) {
                                                            RadioButton rbTab1 = (RadioButton) rootView.findViewById(R.id.rb_tab_1);
                                                            if (rbTab1 != null) {
                                                                RadioButton rbTab2 = (RadioButton) rootView.findViewById(R.id.rb_tab_2);
                                                                if (rbTab2 != null) {
                                                                    RecyclerView rcvPackSkuList = (RecyclerView) rootView.findViewById(R.id.rcv_pack_sku_list);
                                                                    if (rcvPackSkuList != null) {
                                                                        RadioGroup rgTab = (RadioGroup) rootView.findViewById(R.id.rg_tab);
                                                                        if (rgTab != null) {
                                                                            RelativeLayout rlDetailsAll = (RelativeLayout) rootView.findViewById(R.id.rl_details_all);
                                                                            if (rlDetailsAll != null) {
                                                                                TextView tvAutoDetailsCount = (TextView) rootView.findViewById(R.id.tv_auto_details_count);
                                                                                if (tvAutoDetailsCount != null) {
                                                                                    TextView tvAutoDetailsCounts = (TextView) rootView.findViewById(R.id.tv_auto_details_counts);
                                                                                    if (tvAutoDetailsCounts != null) {
                                                                                        TextView tvAutoDetailsName = (TextView) rootView.findViewById(R.id.tv_auto_details_name);
                                                                                        if (tvAutoDetailsName != null) {
                                                                                            TextView tvAutoDetailsQgj = (TextView) rootView.findViewById(R.id.tv_auto_details_qgj);
                                                                                            if (tvAutoDetailsQgj != null) {
                                                                                                TextView tvAutoDetailsSpecs = (TextView) rootView.findViewById(R.id.tv_auto_details_specs);
                                                                                                if (tvAutoDetailsSpecs != null) {
                                                                                                    TextView tvAutoDetailsYhj = (TextView) rootView.findViewById(R.id.tv_auto_details_yhj);
                                                                                                    if (tvAutoDetailsYhj != null) {
                                                                                                        TextView tvAutoDetailsYj = (TextView) rootView.findViewById(R.id.tv_auto_details_yj);
                                                                                                        if (tvAutoDetailsYj != null) {
                                                                                                            TextView tvDetailsHtml = (TextView) rootView.findViewById(R.id.tv_details_html);
                                                                                                            if (tvDetailsHtml != null) {
                                                                                                                View vPoint = rootView.findViewById(R.id.v_point);
                                                                                                                if (vPoint != null) {
                                                                                                                    View vSitg = rootView.findViewById(R.id.v_sitg);
                                                                                                                    if (vSitg != null) {
                                                                                                                        WebView webGeneral = (WebView) rootView.findViewById(R.id.web_general);
                                                                                                                        if (webGeneral != null) {
                                                                                                                            // The root cast happens here, after every lookup, so
                                                                                                                            // a root that is not a RelativeLayout passes all the
                                                                                                                            // checks above and then fails with
                                                                                                                            // ClassCastException instead of the missing-view
                                                                                                                            // message.
                                                                                                                            return new AutoDetailsBinding((RelativeLayout) rootView, autoDetailsBanner, customerLineBack, headtoolbarTitle, ivAutoDetailsAdd, ivAutoDetailsCut, ivWebBack, ivWebShare, bottomContent1, details, title, vr, playerListVideo, rbTab0, rbTab1, rbTab2, rcvPackSkuList, rgTab, rlDetailsAll, tvAutoDetailsCount, tvAutoDetailsCounts, tvAutoDetailsName, tvAutoDetailsQgj, tvAutoDetailsSpecs, tvAutoDetailsYhj, tvAutoDetailsYj, tvDetailsHtml, vPoint, vSitg, webGeneral);
                                                                                                                        }
                                                                                                                        // No else is needed at the innermost level because
                                                                                                                        // the success branch has already returned.
                                                                                                                        missingId = "webGeneral";
                                                                                                                    } else {
                                                                                                                        missingId = "vSitg";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = "vPoint";
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = "tvDetailsHtml";
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = "tvAutoDetailsYj";
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = "tvAutoDetailsYhj";
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = "tvAutoDetailsSpecs";
                                                                                                }
                                                                                            } else {
                                                                                                missingId = "tvAutoDetailsQgj";
                                                                                            }
                                                                                        } else {
                                                                                            missingId = "tvAutoDetailsName";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "tvAutoDetailsCounts";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "tvAutoDetailsCount";
                                                                                }
                                                                            } else {
                                                                                missingId = "rlDetailsAll";
                                                                            }
                                                                        } else {
                                                                            missingId = "rgTab";
                                                                        }
                                                                    } else {
                                                                        missingId = "rcvPackSkuList";
                                                                    }
                                                                } else {
                                                                    missingId = "rbTab2";
                                                                }
                                                            } else {
                                                                missingId = "rbTab1";
                                                            }
                                                        } else {
                                                            missingId = "rbTab0";
                                                        }
                                                    } else {
                                                        missingId = "playerListVideo";
                                                    }
                                                } else {
                                                    // The messages for ll_vr, ll_title, ll_details and
                                                    // ll_bottom_content use names derived from the
                                                    // resource ids rather than the fields vr, title,
                                                    // details and bottomContent, so look up the id in
                                                    // the layout, not the field here, when one of these
                                                    // appears.
                                                    missingId = "llVr";
                                                }
                                            } else {
                                                missingId = "llTitle";
                                            }
                                        } else {
                                            missingId = "llDetails";
                                        }
                                    } else {
                                        missingId = "llBottomContent";
                                    }
                                } else {
                                    missingId = "ivWebShare";
                                }
                            } else {
                                missingId = "ivWebBack";
                            }
                        } else {
                            missingId = "ivAutoDetailsCut";
                        }
                    } else {
                        missingId = "ivAutoDetailsAdd";
                    }
                } else {
                    missingId = "headtoolbarTitle";
                }
            } else {
                missingId = "customerLineBack";
            }
        } else {
            missingId = "autoDetailsBanner";
        }
        // Reached only after one lookup returned null. missingId always holds one of the literals
        // above, so concat never sees null. The exception is unchecked and escapes inflate as
        // well, with the view's name in its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
