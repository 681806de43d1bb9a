/*
 * Binds the statement layout, a LinearLayout root holding one RecyclerView with ID rv_statement.
 * Callers inflate it through an inflate overload or pass an existing tree to bind, which throws a
 * NullPointerException when that list is absent.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class StatementBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvStatement;

    private StatementBinding(LinearLayout rootView, RecyclerView rvStatement) {
        this.rootView = rootView;
        this.rvStatement = rvStatement;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static StatementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent adds the root to parent before binding. parent must then be non-null.
     */
    public static StatementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required view there is no missingId variable. The exception message always
     * ends in rvStatement.
     */
    public static StatementBinding bind(View rootView) {
        RecyclerView rvStatement = (RecyclerView) rootView.findViewById(R.id.rv_statement);
        if (rvStatement != null) {
            // The root is cast to LinearLayout only after the list was found.
            return new StatementBinding((LinearLayout) rootView, rvStatement);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("rvStatement"));
    }
}
