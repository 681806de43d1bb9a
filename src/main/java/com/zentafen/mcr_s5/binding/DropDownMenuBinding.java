/*
 * Gives typed access to the drop_down_menu layout: a DropDownMenuNoScreen, two containers and a
 * nested search title binding. The inflate overloads create the layout and call bind. bind
 * resolves four IDs in order and either returns a binding or throws, naming the first missing one.
 * getRoot returns the LinearLayout at the top.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenuNoScreen;

public final class DropDownMenuBinding implements ViewBinding {
    /**
     * Found with the same ID-based lookup as a built-in widget, so the layout must declare this
     * custom class under R.id.drop_down_menu.
     */
    @NonNull
    public final DropDownMenuNoScreen dropDownMenu;

    @NonNull
    public final LinearLayout lineAll;

    @NonNull
    public final RelativeLayout moduleGeneral;

    /**
     * Wraps the included title layout. Its child views are reached through this binding rather
     * than through fields here.
     */
    @NonNull
    public final SearchTitleBinding2 titleBar;

    private final LinearLayout rootView;

    private DropDownMenuBinding(@NonNull LinearLayout rootView,
            @NonNull DropDownMenuNoScreen dropDownMenu, @NonNull LinearLayout lineAll,
            @NonNull RelativeLayout moduleGeneral, @NonNull SearchTitleBinding2 titleBar) {
        this.rootView = rootView;
        this.dropDownMenu = dropDownMenu;
        this.lineAll = lineAll;
        this.moduleGeneral = moduleGeneral;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropDownMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropDownMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive layout parameters without
        // attaching. addView below attaches only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.drop_down_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropDownMenuBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "dropDownMenu";
            DropDownMenuNoScreen dropDownMenu = rootView.findViewById(R.id.drop_down_menu);
            if (dropDownMenu == null) {
                break missingId;
            }

            missingId = "lineAll";
            LinearLayout lineAll = rootView.findViewById(R.id.line_all);
            if (lineAll == null) {
                break missingId;
            }

            missingId = "lineModuleGeneral";
            RelativeLayout moduleGeneral = rootView.findViewById(R.id.line_module_general);
            if (moduleGeneral == null) {
                break missingId;
            }

            missingId = "llTitle";
            // The include is first found as a plain View so that its absence can be reported by
            // name before SearchTitleBinding2.bind wraps it.
            View titleBar = rootView.findViewById(R.id.ll_title);
            if (titleBar == null) {
                break missingId;
            }
            SearchTitleBinding2 binding_titleBar = SearchTitleBinding2.bind(titleBar);

            // Requires the root to be a LinearLayout, or the cast throws.
            return new DropDownMenuBinding((LinearLayout) rootView, dropDownMenu, lineAll,
                    moduleGeneral, binding_titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
