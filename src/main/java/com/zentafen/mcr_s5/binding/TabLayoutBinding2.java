/*
 * Binds a tab layout. inflate loads R.layout.tab_layout2, and bind looks up seventeen child views
 * under a LinearLayout root: six radio buttons and a RadioGroup, two RecyclerViews, a
 * HorizontalScrollView, an ImageView, four LinearLayouts and a plain View. All seventeen are
 * required. The first id not found, in the order checked, ends binding with a NullPointerException
 * that names it. The binding holds only references; selection state, scroll position and list
 * adapters stay with the views and with whatever code configures them.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class TabLayoutBinding2 implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. It is returned unchanged by getRoot.
     */
    private final LinearLayout root;

    public final LinearLayout rightLinear;

    public final LinearLayout customerLineBackLayout;

    public final LinearLayout customerTitleLayout;

    public final HorizontalScrollView horizontalScroll;

    public final ImageView rightIcon;

    public final LinearLayout tabLayout;

    public final LinearLayout titleLayout;

    /**
     * The six tab buttons are held one per field, numbered 0 to 5 like their ids rbTab0 to rbTab5.
     * The RadioGroup is held separately in tabGroup.
     */
    public final RadioButton tabRadio0;

    public final RadioButton tabRadio1;

    public final RadioButton tabRadio2;

    public final RadioButton tabRadio3;

    public final RadioButton tabRadio4;

    public final RadioButton tabRadio5;

    public final RadioGroup tabGroup;

    public final RecyclerView nameList;

    public final RecyclerView perspectiveList;

    /**
     * Declared as plain View, so any view with id vSitg satisfies the lookup.
     */
    public final View sittingView;

    /**
     * Takes seventeen views plus the root by position. LinearLayout and RadioButton each appear
     * several times, so swapped arguments of the same type compile but bind the wrong view. The
     * order must match the call in bind.
     */
    private TabLayoutBinding2(LinearLayout root, LinearLayout rightLinear,
            LinearLayout customerLineBackLayout, LinearLayout customerTitleLayout,
            HorizontalScrollView horizontalScroll, ImageView rightIcon, LinearLayout tabLayout,
            LinearLayout titleLayout, RadioButton tabRadio0, RadioButton tabRadio1,
            RadioButton tabRadio2, RadioButton tabRadio3, RadioButton tabRadio4,
            RadioButton tabRadio5, RadioGroup tabGroup, RecyclerView nameList,
            RecyclerView perspectiveList, View sittingView) {
        this.root = root;
        this.rightLinear = rightLinear;
        this.customerLineBackLayout = customerLineBackLayout;
        this.customerTitleLayout = customerTitleLayout;
        this.horizontalScroll = horizontalScroll;
        this.rightIcon = rightIcon;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.tabRadio0 = tabRadio0;
        this.tabRadio1 = tabRadio1;
        this.tabRadio2 = tabRadio2;
        this.tabRadio3 = tabRadio3;
        this.tabRadio4 = tabRadio4;
        this.tabRadio5 = tabRadio5;
        this.tabGroup = tabGroup;
        this.nameList = nameList;
        this.perspectiveList = perspectiveList;
        this.sittingView = sittingView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Has no parent, so the root stays detached and gets no layout params from a parent.
     */
    public static TabLayoutBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout root and not the parent. When
        // attachToParent is true, addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException from the first findViewById, before any id is
     * recorded in the message.
     */
    public static TabLayoutBinding2 bind(View rootView) {
        // Stops at the first required view that is missing and reports its id name.
        int id;
        missingId: {
            // id is reassigned before each lookup, so a break always reports the view just
            // searched for. For example, a missing hsv is named even if later ids such as rgTab
            // are also absent.
            id = R.id.LinRight;
            LinearLayout rightLinear = rootView.findViewById(id);
            if (rightLinear == null) {
                break missingId;
            }

            id = R.id.customerLineBack;
            LinearLayout customerLineBackLayout = rootView.findViewById(id);
            if (customerLineBackLayout == null) {
                break missingId;
            }

            id = R.id.customerTitle;
            LinearLayout customerTitleLayout = rootView.findViewById(id);
            if (customerTitleLayout == null) {
                break missingId;
            }

            id = R.id.hsv;
            HorizontalScrollView horizontalScroll = rootView.findViewById(id);
            if (horizontalScroll == null) {
                break missingId;
            }

            id = R.id.ivRightIcon;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.llTab;
            LinearLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // The six radio buttons are checked one by one. A layout with fewer tabs fails at the
            // first absent rbTab id instead of leaving later fields null.
            id = R.id.rbTab0;
            RadioButton tabRadio0 = rootView.findViewById(id);
            if (tabRadio0 == null) {
                break missingId;
            }

            id = R.id.rbTab1;
            RadioButton tabRadio1 = rootView.findViewById(id);
            if (tabRadio1 == null) {
                break missingId;
            }

            id = R.id.rbTab2;
            RadioButton tabRadio2 = rootView.findViewById(id);
            if (tabRadio2 == null) {
                break missingId;
            }

            id = R.id.rbTab3;
            RadioButton tabRadio3 = rootView.findViewById(id);
            if (tabRadio3 == null) {
                break missingId;
            }

            id = R.id.rbTab4;
            RadioButton tabRadio4 = rootView.findViewById(id);
            if (tabRadio4 == null) {
                break missingId;
            }

            id = R.id.rbTab5;
            RadioButton tabRadio5 = rootView.findViewById(id);
            if (tabRadio5 == null) {
                break missingId;
            }

            // The group is looked up by its own id, independent of the buttons. Its relationship
            // to rbTab0 to rbTab5 comes from the layout, not from bind.
            id = R.id.rgTab;
            RadioGroup tabGroup = rootView.findViewById(id);
            if (tabGroup == null) {
                break missingId;
            }

            id = R.id.rlName;
            RecyclerView nameList = rootView.findViewById(id);
            if (nameList == null) {
                break missingId;
            }

            id = R.id.rlPerspective;
            RecyclerView perspectiveList = rootView.findViewById(id);
            if (perspectiveList == null) {
                break missingId;
            }

            // The last required lookup. Its failure names vSitg only when every earlier id was
            // found.
            id = R.id.vSitg;
            View sittingView = rootView.findViewById(id);
            if (sittingView == null) {
                break missingId;
            }

            // Runs only when all seventeen lookups succeeded. The cast to LinearLayout is the
            // final check and throws ClassCastException for a root of another type.
            return new TabLayoutBinding2((LinearLayout) rootView, rightLinear, customerLineBackLayout, customerTitleLayout, horizontalScroll, rightIcon, tabLayout, titleLayout, tabRadio0, tabRadio1, tabRadio2, tabRadio3, tabRadio4, tabRadio5, tabGroup, nameList, perspectiveList, sittingView);
        }
        // Reached only by a break. getResourceEntryName converts the stored numeric id into its
        // name, so the message reads as the id's name, for example rlPerspective.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceEntryName(id)));
    }
}
