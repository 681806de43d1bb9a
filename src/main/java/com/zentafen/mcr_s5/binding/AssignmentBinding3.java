/*
 * Inflates the fragment_assignment_3 layout and keeps references to its sixteen required children
 * in one immutable holder, with a FrameLayout as root. These are a DropDownMenu, an image, three
 * line containers, a nested toolbar binding, a count container, eight text views and a plain back
 * view. inflate creates the tree and always goes on to bind. bind can also be given a tree that
 * was inflated elsewhere. bind checks every child in a fixed order, and the first absent id ends
 * the search with a NullPointerException that names it. A missing view never yields a holder with
 * null fields: either every field is set or no instance is created.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class AssignmentBinding3 implements ViewBinding {
    public final TextView assignAllText;
    public final TextView assignCloseText;
    public final LinearLayout assignLine;
    public final TextView assignReassignText;
    /**
     * Looked up as a plain View, so no cast is applied and any widget type with the id view_back
     * is accepted.
     */
    public final View backView;
    /**
     * Typed as the custom DropDownMenu, so the view with id dropDownMenu must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    public final DropDownMenu dropDownMenu;
    public final TextView generalNumber2Text;
    public final TextView generalNumber3Text;
    public final TextView generalNumber4Text;
    public final TextView generalNumber5Text;
    public final TextView generalNumberText;
    public final RelativeLayout generalNumberCountLayout;
    public final LinearLayout moduleGeneralFunnelLine;
    /**
     * Private and exposed through the covariant getRoot, which returns FrameLayout instead of
     * ViewBinding's plain View.
     */
    private final FrameLayout root;
    public final RelativeLayout moduleGeneralLine;
    public final ImageView perspectiveImage;
    /**
     * A nested binding built from ll_title, so its own children are reached through it and not
     * through fields here.
     */
    public final TopToolbarBinding titleBar;

    /**
     * The parameter order follows bind's lookup order, not the field order. Eight TextView
     * parameters sit next to each other: textView4 through textView8 fill generalNumberText
     * through generalNumber5Text in that sequence. Reordering them would still compile but would
     * swap the displayed numbers.
     */
    private AssignmentBinding3(FrameLayout frameLayout, DropDownMenu dropDownMenu, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, LinearLayout linearLayout2, TopToolbarBinding topToolbarBinding, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view) {
        this.root = frameLayout;
        this.dropDownMenu = dropDownMenu;
        this.perspectiveImage = imageView;
        this.assignLine = linearLayout;
        this.moduleGeneralLine = relativeLayout;
        this.moduleGeneralFunnelLine = linearLayout2;
        this.titleBar = topToolbarBinding;
        this.generalNumberCountLayout = relativeLayout2;
        this.assignAllText = textView;
        this.assignCloseText = textView2;
        this.assignReassignText = textView3;
        this.generalNumberText = textView4;
        this.generalNumber2Text = textView5;
        this.generalNumber3Text = textView6;
        this.generalNumber4Text = textView7;
        this.generalNumber5Text = textView8;
        this.backView = view;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static AssignmentBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the result is the fragment's own FrameLayout. The
     * parent, when present, only supplies layout params. z decides whether the view is added to
     * viewGroup afterwards. This matters for a fragment, whose container usually attaches the view
     * itself.
     */
    public static AssignmentBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_assignment_3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup sits inside the previous one's non-null branch, so one missing view skips every
     * later lookup. Each else branch records the camel-cased id that failed:
     * line_module_general_funnel, for example, is reported as "lineModuleGeneralFunnel".
     */
    public static AssignmentBinding3 bind(View view) {
        String str;
        DropDownMenu dropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
        if (dropDownMenu != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_perspective);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.line_assigne);
                if (linearLayout != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.line_module_general);
                    if (relativeLayout != null) {
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.line_module_general_funnel);
                        if (linearLayout2 != null) {
                            // The title container is fetched as a plain View and checked before it
                            // is handed on. Only a view that exists reaches
                            // TopToolbarBinding.bind.
                            View findViewById = view.findViewById(R.id.ll_title);
                            if (findViewById != null) {
                                // The nested binding is built here, partway through the chain. Any
                                // exception it raises comes out before rl_general_number_count and
                                // the later ids are checked.
                                TopToolbarBinding bind = TopToolbarBinding.bind(findViewById);
                                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rl_general_number_count);
                                if (relativeLayout2 != null) {
                                    TextView textView = (TextView) view.findViewById(R.id.tv_assignment_all);
                                    if (textView != null) {
                                        TextView textView2 = (TextView) view.findViewById(R.id.tv_assignment_close);
                                        if (textView2 != null) {
                                            TextView textView3 = (TextView) view.findViewById(R.id.tv_assignment_reassign);
                                            if (textView3 != null) {
                                                // The five general-number text views are looked up
                                                // in numeric order, so the first one absent from
                                                // that sequence is the one reported.
                                                TextView textView4 = (TextView) view.findViewById(R.id.tv_module_general_number);
                                                if (textView4 != null) {
                                                    TextView textView5 = (TextView) view.findViewById(R.id.tv_module_general_number2);
                                                    if (textView5 != null) {
                                                        TextView textView6 = (TextView) view.findViewById(R.id.tv_module_general_number3);
                                                        if (textView6 != null) {
                                                            TextView textView7 = (TextView) view.findViewById(R.id.tv_module_general_number4);
                                                            if (textView7 != null) {
                                                                TextView textView8 = (TextView) view.findViewById(R.id.tv_module_general_number5);
                                                                if (textView8 != null) {
                                                                    View findViewById2 = view.findViewById(R.id.view_back);
                                                                    if (findViewById2 != null) {
                                                                        // The root is cast to FrameLayout only after all
                                                                        // children are found. A layout with a different root
                                                                        // type therefore passes every lookup and then fails
                                                                        // here.
                                                                        return new AssignmentBinding3((FrameLayout) view, dropDownMenu, imageView, linearLayout, relativeLayout, linearLayout2, bind, relativeLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, findViewById2);
                                                                    }
                                                                    str = "viewBack";
                                                                } else {
                                                                    str = "tvModuleGeneralNumber5";
                                                                }
                                                            } else {
                                                                str = "tvModuleGeneralNumber4";
                                                            }
                                                        } else {
                                                            str = "tvModuleGeneralNumber3";
                                                        }
                                                    } else {
                                                        str = "tvModuleGeneralNumber2";
                                                    }
                                                } else {
                                                    str = "tvModuleGeneralNumber";
                                                }
                                            } else {
                                                str = "tvAssignmentReassign";
                                            }
                                        } else {
                                            str = "tvAssignmentClose";
                                        }
                                    } else {
                                        str = "tvAssignmentAll";
                                    }
                                } else {
                                    str = "rlGeneralNumberCount";
                                }
                            } else {
                                str = "llTitle";
                            }
                        } else {
                            str = "lineModuleGeneralFunnel";
                        }
                    } else {
                        str = "lineModuleGeneral";
                    }
                } else {
                    str = "lineAssigne";
                }
            } else {
                str = "ivPerspective";
            }
        } else {
            str = "dropDownMenu";
        }
        // The single throw point covers all sixteen failure branches. str is always assigned
        // before it, because every non-returning path sets it.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
