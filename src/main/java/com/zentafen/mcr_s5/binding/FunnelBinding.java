/*
 * Binds the funnel layout: five views and a title include are looked up by id in a fixed order,
 * the include is passed to TopToolbarBinding.bind, and the results go into public final fields,
 * with the toolbar binding exposed as titleBinding. A missing id stops the chain with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenuNoScreen;

public final class FunnelBinding implements ViewBinding {
    public final LinearLayout allLineLayout;
    public final TextView customerCountText;
    public final LinearLayout funnelLayout;
    public final DropDownMenuNoScreen dropDownMenu;
    public final RelativeLayout moduleGeneralLayout;
    /**
     * Nested binding for the included title, built by bind from the ll_title view and kept for
     * callers to reach the toolbar's children.
     */
    public final TopToolbarBinding titleBinding;
    private final LinearLayout root;

    /**
     * Private so only bind creates instances; its argument list follows the lookup order, not the
     * field declaration order.
     */
    private FunnelBinding(LinearLayout rootView, LinearLayout funnelLayout, TextView customerCountText, DropDownMenuNoScreen dropDownMenu, LinearLayout allLineLayout, RelativeLayout moduleGeneralLayout, TopToolbarBinding titleBinding) {
        this.root = rootView;
        this.funnelLayout = funnelLayout;
        this.customerCountText = customerCountText;
        this.dropDownMenu = dropDownMenu;
        this.allLineLayout = allLineLayout;
        this.moduleGeneralLayout = moduleGeneralLayout;
        this.titleBinding = titleBinding;
    }

    public static FunnelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FunnelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the funnel root, not the parent, is what bind receives; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.funnel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    // Looks up every required view and throws naming the first one that is missing.
    public static FunnelBinding bind(View rootView) {
        String missingId;
        // Lookups start with LinFunnnel, so if both it and dropDownMenu are missing, the message
        // names LinFunnnel.
        LinearLayout funnelLayout = (LinearLayout) rootView.findViewById(R.id.LinFunnnel);
        if (funnelLayout != null) {
            TextView customerCountText = (TextView) rootView.findViewById(R.id.customerCountnumber);
            if (customerCountText != null) {
                // Cast to the app's DropDownMenuNoScreen; a different view type under this id
                // throws ClassCastException instead of the missing-view message.
                DropDownMenuNoScreen dropDownMenu = (DropDownMenuNoScreen) rootView.findViewById(R.id.dropDownMenu);
                if (dropDownMenu != null) {
                    LinearLayout allLineLayout = (LinearLayout) rootView.findViewById(R.id.lineAll);
                    if (allLineLayout != null) {
                        RelativeLayout moduleGeneralLayout = (RelativeLayout) rootView.findViewById(R.id.lineModuleGeneral);
                        if (moduleGeneralLayout != null) {
                            // The include is taken as a plain View, since only TopToolbarBinding
                            // interprets it.
                            View includeTitle = rootView.findViewById(R.id.ll_title);
                            if (includeTitle != null) {
                                // An exception from this call propagates unchanged, and the funnel
                                // binding is not created.
                                TopToolbarBinding titleBinding = TopToolbarBinding.bind(includeTitle);
                                return new FunnelBinding((LinearLayout) rootView, funnelLayout, customerCountText, dropDownMenu, allLineLayout, moduleGeneralLayout, titleBinding);
                            }
                            missingId = "llTitle";
                        } else {
                            missingId = "lineModuleGeneral";
                        }
                    } else {
                        missingId = "lineAll";
                    }
                } else {
                    missingId = "dropDownMenu";
                }
            } else {
                missingId = "customerCountnumber";
            }
        } else {
            missingId = "LinFunnnel";
        }
        // Names are reported as written in the chain; for example, a missing lineAll reports
        // "lineAll".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
