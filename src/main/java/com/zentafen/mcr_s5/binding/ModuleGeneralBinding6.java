/*
 * Binds the module_general6 layout, whose root is a FrameLayout, to typed references for a custom
 * DropDownMenu, several LinearLayout and TextView views, a RelativeLayout, a toolbar and a plain
 * View. inflate creates the tree and passes it to bind, which resolves eleven ids in a fixed
 * order, turns the toolbar container into a TopToolbarBinding, and builds the holder in one
 * constructor call. The first id that cannot be found ends binding with a NullPointerException
 * naming that view; nothing after it is searched.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.DropDownMenu;

// 模块 综合 绑定
public final class ModuleGeneralBinding6 implements ViewBinding {
    /**
     * Returned by getRoot; the root passed to bind must be a FrameLayout for its cast to succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The app's custom DropDownMenu; the view at R.id.dropDownMenu must be that class or a
     * subclass, or the lookup throws ClassCastException.
     */
    @NonNull
    public final DropDownMenu dropDownMenu;

    @NonNull
    public final LinearLayout lineAssigne;

    @NonNull
    public final LinearLayout lineModuleGeneral;

    @NonNull
    public final LinearLayout lineModuleGeneralFunnel;

    /**
     * Bound from the view with id llTitle, so a missing toolbar is reported as llTitle, not as
     * title.
     */
    @NonNull
    public final TopToolbarBinding title; // 头部

    @NonNull
    public final RelativeLayout rlGeneralNumberCount;

    @NonNull
    public final TextView tvAssignmentAll;

    @NonNull
    public final TextView tvAssignmentClose;

    @NonNull
    public final TextView tvAssignmentReassign;

    @NonNull
    public final TextView tvModuleGeneralNumber;

    /**
     * Held as a plain View, so any view type at R.id.viewBack is accepted, and callers get only
     * View methods on it.
     */
    @NonNull
    public final View viewBack;

    /**
     * Arguments are positional; four TextView parameters sit in a row, so swapping two in the call
     * from bind compiles but wires the wrong fields.
     */
    private ModuleGeneralBinding6(@NonNull FrameLayout rootView, @NonNull DropDownMenu dropDownMenu,
                                  @NonNull LinearLayout lineAssigne, @NonNull LinearLayout lineModuleGeneral,
                                  @NonNull LinearLayout lineModuleGeneralFunnel, @NonNull TopToolbarBinding title,
                                  @NonNull RelativeLayout rlGeneralNumberCount, @NonNull TextView tvAssignmentAll,
                                  @NonNull TextView tvAssignmentClose, @NonNull TextView tvAssignmentReassign,
                                  @NonNull TextView tvModuleGeneralNumber, @NonNull View viewBack) {
        this.rootView = rootView;
        this.dropDownMenu = dropDownMenu;
        this.lineAssigne = lineAssigne;
        this.lineModuleGeneral = lineModuleGeneral;
        this.lineModuleGeneralFunnel = lineModuleGeneralFunnel;
        this.title = title;
        this.rlGeneralNumberCount = rlGeneralNumberCount;
        this.tvAssignmentAll = tvAssignmentAll;
        this.tvAssignmentClose = tvAssignmentClose;
        this.tvAssignmentReassign = tvAssignmentReassign;
        this.tvModuleGeneralNumber = tvModuleGeneralNumber;
        this.viewBack = viewBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleGeneralBinding6 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleGeneralBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given but attach false, the inflater uses parent only to derive layout
        // params; attaching is done below on request.
        View root = inflater.inflate(R.layout.module_general6, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree whose FrameLayout root holds all eleven ids; findViewById
     * searches the whole subtree.
     */
    @NonNull
    public static ModuleGeneralBinding6 bind(@NonNull View rootView) {
        String missingId;
        // missingId is reassigned before each lookup, and break jumps straight to the throw, so
        // the message always names the view that came back null.
        missingId:
        {
            missingId = "dropDownMenu";
            DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
            if (dropDownMenu == null) {
                break missingId;
            }

            missingId = "lineAssigne";
            LinearLayout lineAssigne = rootView.findViewById(R.id.lineAssigne);
            if (lineAssigne == null) {
                break missingId;
            }

            missingId = "lineModuleGeneral";
            LinearLayout lineModuleGeneral = rootView.findViewById(R.id.lineModuleGeneral);
            if (lineModuleGeneral == null) {
                break missingId;
            }

            missingId = "lineModuleGeneralFunnel";
            LinearLayout lineModuleGeneralFunnel = rootView.findViewById(R.id.lineModuleGeneralFunnel);
            if (lineModuleGeneralFunnel == null) {
                break missingId;
            }

            // The container View is found first and only then bound, so a missing container stops
            // here before TopToolbarBinding is called; an exception from inside that call
            // propagates directly, bypassing missingId.
            missingId = "llTitle";
            View llTitle = rootView.findViewById(R.id.llTitle);
            if (llTitle == null) {
                break missingId;
            }
            TopToolbarBinding title = TopToolbarBinding.bind(llTitle);

            missingId = "rlGeneralNumberCount";
            RelativeLayout rlGeneralNumberCount = rootView.findViewById(R.id.rlGeneralNumberCount);
            if (rlGeneralNumberCount == null) {
                break missingId;
            }

            missingId = "tvAssignmentAll";
            TextView tvAssignmentAll = rootView.findViewById(R.id.tvAssignmentAll);
            if (tvAssignmentAll == null) {
                break missingId;
            }

            missingId = "tvAssignmentClose";
            TextView tvAssignmentClose = rootView.findViewById(R.id.tvAssignmentClose);
            if (tvAssignmentClose == null) {
                break missingId;
            }

            missingId = "tvAssignmentReassign";
            TextView tvAssignmentReassign = rootView.findViewById(R.id.tvAssignmentReassign);
            if (tvAssignmentReassign == null) {
                break missingId;
            }

            missingId = "tvModuleGeneralNumber";
            TextView tvModuleGeneralNumber = rootView.findViewById(R.id.tvModuleGeneralNumber);
            if (tvModuleGeneralNumber == null) {
                break missingId;
            }

            missingId = "viewBack";
            View viewBack = rootView.findViewById(R.id.viewBack);
            if (viewBack == null) {
                break missingId;
            }

            // All lookups succeeded; the root must itself be a FrameLayout, and the argument order
            // must match the constructor's parameters.
            return new ModuleGeneralBinding6((FrameLayout) rootView, dropDownMenu, lineAssigne,
                    lineModuleGeneral, lineModuleGeneralFunnel, title, rlGeneralNumberCount,
                    tvAssignmentAll, tvAssignmentClose, tvAssignmentReassign, tvModuleGeneralNumber,
                    viewBack);
        }
        // For example, a layout holding every earlier view but no tvAssignmentClose yields
        // "Missing required view with ID: tvAssignmentClose".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
