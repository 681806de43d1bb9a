/*
 * Holds references to the views of the general_funnel layout, rooted in a FrameLayout, including
 * the project's own DropDownMenu widget. inflate creates the layout, optionally adds it to a
 * parent, and delegates to bind. bind checks ten ids in order and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class GeneralFunnelBinding implements ViewBinding {
    private final FrameLayout root;
    /**
     * Custom widget from com.zentafen.mcr_s5.custom; bind casts the view at id dropDownMenu to
     * this class, so the layout must declare it, or a subclass, under that id.
     */
    public final DropDownMenu dropDownMenu;
    public final ImageView ivPerspective;
    public final LinearLayout lineAssigne;
    /**
     * Named like a line layout but typed RelativeLayout, while lineFunnel is a
     * LinearLayout. The casts in bind() follow these declared types, so changing a container's
     * class in the layout needs the matching type here.
     */
    public final RelativeLayout lineModuleGeneral;
    /**
     * Filled from id line_module_general_funnel through the constructor parameter
     * lineModuleGeneralFunnel; if that id is missing, the message reports lineModuleGeneralFunnel,
     * not lineFunnel.
     */
    public final LinearLayout lineFunnel;
    public final RelativeLayout rlGeneralNumberCount;
    public final TextView tvAssignmentAll;
    public final TextView tvAssignmentClose;
    public final TextView tvAssignmentReassign;
    public final TextView tvModuleGeneralNumber;

    /**
     * Called only from bind after all ten lookups succeed; the argument order there must match
     * this parameter list, since several parameters share a type.
     */
    private GeneralFunnelBinding(FrameLayout frameLayout, DropDownMenu dropDownMenu, ImageView ivPerspective, LinearLayout lineAssigne, RelativeLayout lineModuleGeneral, LinearLayout lineModuleGeneralFunnel, RelativeLayout rlGeneralNumberCount, TextView tvAssignmentAll, TextView tvAssignmentClose, TextView tvAssignmentReassign, TextView tvModuleGeneralNumber) {
        this.root = frameLayout;
        this.dropDownMenu = dropDownMenu;
        this.ivPerspective = ivPerspective;
        this.lineAssigne = lineAssigne;
        this.lineModuleGeneral = lineModuleGeneral;
        this.lineFunnel = lineModuleGeneralFunnel;
        this.rlGeneralNumberCount = rlGeneralNumberCount;
        this.tvAssignmentAll = tvAssignmentAll;
        this.tvAssignmentClose = tvAssignmentClose;
        this.tvAssignmentReassign = tvAssignmentReassign;
        this.tvModuleGeneralNumber = tvModuleGeneralNumber;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static GeneralFunnelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeneralFunnelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false applies its LayoutParams to the root but leaves attaching
        // to the addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.general_funnel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if dropDownMenu and iv_perspective are found but line_assigne is not, missingId
     * becomes lineAssigne and the remaining seven lookups are skipped.
     */
    public static GeneralFunnelBinding bind(View rootView) {
        String missingId;
        DropDownMenu dropDownMenu = (DropDownMenu) rootView.findViewById(R.id.dropDownMenu);
        if (dropDownMenu != null) {
            ImageView ivPerspective = (ImageView) rootView.findViewById(R.id.iv_perspective);
            if (ivPerspective != null) {
                LinearLayout lineAssigne = (LinearLayout) rootView.findViewById(R.id.line_assigne);
                if (lineAssigne != null) {
                    RelativeLayout lineModuleGeneral = (RelativeLayout) rootView.findViewById(R.id.line_module_general);
                    if (lineModuleGeneral != null) {
                        LinearLayout lineModuleGeneralFunnel = (LinearLayout) rootView.findViewById(R.id.line_module_general_funnel);
                        if (lineModuleGeneralFunnel != null) {
                            RelativeLayout rlGeneralNumberCount = (RelativeLayout) rootView.findViewById(R.id.rl_general_number_count);
                            if (rlGeneralNumberCount != null) {
                                // These three ids are already camel case in the layout, so their
                                // failure messages match the field names exactly.
                                TextView tvAssignmentAll = (TextView) rootView.findViewById(R.id.tvAssignmentAll);
                                if (tvAssignmentAll != null) {
                                    TextView tvAssignmentClose = (TextView) rootView.findViewById(R.id.tvAssignmentClose);
                                    if (tvAssignmentClose != null) {
                                        TextView tvAssignmentReassign = (TextView) rootView.findViewById(R.id.tvAssignmentReassign);
                                        if (tvAssignmentReassign != null) {
                                            TextView tvModuleGeneralNumber = (TextView) rootView.findViewById(R.id.tv_module_general_number);
                                            if (tvModuleGeneralNumber != null) {
                                                // The FrameLayout cast of the root happens only
                                                // here, after every lookup has passed.
                                                return new GeneralFunnelBinding((FrameLayout) rootView, dropDownMenu, ivPerspective, lineAssigne, lineModuleGeneral, lineModuleGeneralFunnel, rlGeneralNumberCount, tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, tvModuleGeneralNumber);
                                            }
                                            missingId = "tvModuleGeneralNumber";
                                        } else {
                                            missingId = "tvAssignmentReassign";
                                        }
                                    } else {
                                        missingId = "tvAssignmentClose";
                                    }
                                } else {
                                    missingId = "tvAssignmentAll";
                                }
                            } else {
                                missingId = "rlGeneralNumberCount";
                            }
                        } else {
                            missingId = "lineModuleGeneralFunnel";
                        }
                    } else {
                        missingId = "lineModuleGeneral";
                    }
                } else {
                    missingId = "lineAssigne";
                }
            } else {
                missingId = "ivPerspective";
            }
        } else {
            missingId = "dropDownMenu";
        }
        // Reached only with missingId set by one failure branch; the unchecked exception also
        // escapes inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
