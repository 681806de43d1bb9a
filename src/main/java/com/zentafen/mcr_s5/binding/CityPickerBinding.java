/*
 * Binds the city_picker layout, whose root is a ConstraintLayout, to typed references for its city
 * and province lists. inflate creates the tree and hands it to bind, which first finds the toolbar
 * container and binds it through TopToolbarBinding, then resolves both RecyclerViews. Binding is
 * all-or-nothing: the first id not found ends it with a NullPointerException naming that view.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class CityPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView rlCity; // 市

    @NonNull
    public final RecyclerView rlProvince;

    private CityPickerBinding(@NonNull ConstraintLayout root, @NonNull TopToolbarBinding title,
                              @NonNull RecyclerView rlCity, @NonNull RecyclerView rlProvince) {
        this.root = root;
        this.rlCity = rlCity;
        this.rlProvince = rlProvince;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent given but attach false, the inflater uses parent only for layout params;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.city_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityPickerBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in the order llTitle, rlCity, rlProvince and stop at the first null, so if
        // both lists are absent the message names only rlCity.
        missingId:
        {
            missingId = "llTitle";
            View title = rootView.findViewById(R.id.llTitle);
            if (title == null) {
                break missingId;
            }
            TopToolbarBinding titleBinding = TopToolbarBinding.bind(title);

            missingId = "rlCity";
            RecyclerView rlCity = rootView.findViewById(R.id.rlCity);
            if (rlCity == null) {
                break missingId;
            }

            missingId = "rlProvince";
            RecyclerView rlProvince = rootView.findViewById(R.id.rlProvince);
            if (rlProvince == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the inflated root to be
            // a ConstraintLayout, or a ClassCastException escapes.
            return new CityPickerBinding((ConstraintLayout) rootView, titleBinding, rlCity,
                    rlProvince);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
