/*
 * Binds the views of the assignment layout into one object of typed, final fields. Either inflate
 * overload builds R.layout.assignment and passes the result to bind. bind looks up nine child
 * views by ID in a fixed order and hands them, with the root, to the private constructor only if
 * every one is found. The first lookup that returns null ends the chain with a
 * NullPointerException naming that view, so callers never receive a partly filled binding.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.custom.DropDownMenu;

public final class AssignmentBinding implements ViewBinding {
    /**
     * The inflated layout's root, kept private and returned by getRoot; it is the same View passed
     * to bind, cast to FrameLayout.
     */
    private final FrameLayout rootView;
    public final LinearLayout LinFunnnel;
    public final TextView customerCountnumber;
    public final DropDownMenu dropDownMenu;
    public final LinearLayout lineAssigne;
    public final LinearLayout root;
    public final TextView tvAssignmentAll;
    public final TextView tvAssignmentClose;
    public final TextView tvAssignmentReassign;
    public final View viewBack;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private AssignmentBinding(FrameLayout linearLayout, LinearLayout linearLayout2, TextView textView, DropDownMenu dropDownMenu2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView2, TextView textView3, TextView textView4, View view) {
        this.rootView = linearLayout;
        this.LinFunnnel = linearLayout2;
        this.customerCountnumber = textView;
        this.dropDownMenu = dropDownMenu2;
        this.lineAssigne = linearLayout3;
        this.root = linearLayout4;
        this.tvAssignmentAll = textView2;
        this.tvAssignmentClose = textView3;
        this.tvAssignmentReassign = textView4;
        this.viewBack = view;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned root is left detached.
     */
    public static AssignmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated against viewGroup with attachToRoot false, so its layout parameters
     * come from that parent but it is not yet added. When z is true it is then added with addView,
     * which needs a non-null viewGroup; with z false viewGroup may be null, as the one-argument
     * overload passes.
     */
    public static AssignmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.assignment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * view must be the layout's root, since findViewById searches it and its descendants. The cast
     * to FrameLayout happens only after all nine lookups succeed, so a root of another type fails
     * with ClassCastException at that point.
     */
    public static AssignmentBinding bind(View view) {
        // Holds the field name of the first missing view, used only for the exception text.
        String str;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.LinFunnnel);
        if (linearLayout != null) {
            TextView textView = (TextView) view.findViewById(R.id.customerCountnumber);
            if (textView != null) {
                DropDownMenu dropDownMenu2 = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
                if (dropDownMenu2 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.lineAssigne);
                    if (linearLayout2 != null) {
                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.root);
                        if (linearLayout3 != null) {
                            TextView textView2 = (TextView) view.findViewById(R.id.tvAssignmentAll);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) view.findViewById(R.id.tvAssignmentClose);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) view.findViewById(R.id.tvAssignmentReassign);
                                    if (textView4 != null) {
                                        // viewBack stays a plain View, so no cast is applied and
                                        // any view type with this ID is accepted.
                                        View findViewById = view.findViewById(R.id.viewBack);
                                        if (findViewById != null) {
                                            return new AssignmentBinding((FrameLayout) view, linearLayout, textView, dropDownMenu2, linearLayout2, linearLayout3, textView2, textView3, textView4, findViewById);
                                        }
                                        str = "viewBack";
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
                            str = "root";
                        }
                    } else {
                        str = "lineAssigne";
                    }
                } else {
                    str = "dropDownMenu";
                }
            } else {
                str = "customerCountnumber";
            }
        } else {
            str = "LinFunnnel";
        }
        // Reached only when a lookup returned null. If tvAssignmentClose and viewBack are both
        // absent, the chain stops at tvAssignmentClose and the message reads "Missing required
        // view with ID: tvAssignmentClose".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
