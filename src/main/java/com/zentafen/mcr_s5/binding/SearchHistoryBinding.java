/*
 * Binds the search history layout. inflate loads R.layout.search_history, and bind resolves a
 * MyEditText, a FlowLayout, a nested ShoppingItemBinding, a LinearLayout, a RecyclerView and a
 * TextView under a RelativeLayout root. Each id is checked in a fixed order, and the first one not
 * found aborts with its name. Otherwise every view is stored in a final public field.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.MyEditText;
import com.zentafen.mcr_s5.utils.FlowLayout;

public final class SearchHistoryBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout, unlike the LinearLayout roots of the other bindings here. bind
     * casts the passed view to this type.
     */
    private final RelativeLayout root;

    public final MyEditText searchInput;

    public final FlowLayout historyFlow;

    /**
     * Nested binding built from the view with id llBottomContent. The field keeps the id's name
     * while the constructor parameter is called bottomContent.
     */
    public final ShoppingItemBinding llBottomContent;

    public final LinearLayout titleLayout;

    public final RecyclerView searchAutoList;

    public final TextView historyTitleView;

    private SearchHistoryBinding(RelativeLayout root, MyEditText searchInput, FlowLayout historyFlow,
            ShoppingItemBinding bottomContent, LinearLayout titleLayout,
            RecyclerView searchAutoList, TextView historyTitleView) {
        this.root = root;
        this.searchInput = searchInput;
        this.historyFlow = historyFlow;
        this.llBottomContent = bottomContent;
        this.titleLayout = titleLayout;
        this.searchAutoList = searchAutoList;
        this.historyTitleView = historyTitleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static SearchHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the layout's RelativeLayout root for bind. addView
        // afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchHistoryBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id name.
        int id;
        missingId: {
            id = R.id.edtSearch;
            // MyEditText and FlowLayout are app classes. Each lookup only succeeds if the view
            // with that id is of the declared type; otherwise this assignment throws
            // ClassCastException.
            MyEditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.flShowHistoryName;
            FlowLayout historyFlow = rootView.findViewById(id);
            if (historyFlow == null) {
                break missingId;
            }

            id = R.id.llBottomContent;
            // Typed as plain View, because ShoppingItemBinding.bind receives it and wraps it.
            View bottomContentView = rootView.findViewById(id);
            if (bottomContentView == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. Any exception it throws therefore
            // surfaces ahead of a missing llTitle, rcvSearchAuto or tvHistoryTitle, and escapes
            // without the missing-id message.
            ShoppingItemBinding bottomContent = ShoppingItemBinding.bind(bottomContentView);

            id = R.id.llTitle;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.rcvSearchAuto;
            RecyclerView searchAutoList = rootView.findViewById(id);
            if (searchAutoList == null) {
                break missingId;
            }

            id = R.id.tvHistoryTitle;
            TextView historyTitleView = rootView.findViewById(id);
            if (historyTitleView == null) {
                break missingId;
            }

            // Reached only after all six lookups and the nested bind succeeded. The RelativeLayout
            // cast throws ClassCastException for a root of another type.
            return new SearchHistoryBinding((RelativeLayout) rootView, searchInput, historyFlow,
                    bottomContent, titleLayout, searchAutoList, historyTitleView);
        }
        // Reached only through a break. id still holds the failed lookup, for example
        // tvHistoryTitle if only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceEntryName(id)));
    }
}
