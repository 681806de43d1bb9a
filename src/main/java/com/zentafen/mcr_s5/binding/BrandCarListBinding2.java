/*
 * Gives typed access to the views of the brand_car_list layout, so callers do not have to look
 * them up by ID. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * five child views in a fixed order and either returns a binding that holds them or throws, naming
 * the first one it could not find. The fields are final and set once, so each binding stays tied
 * to the view tree it was bound from.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class BrandCarListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout carsContainer;

    @NonNull
    public final ImageView carImage;

    @NonNull
    public final TextView carName;

    @NonNull
    public final RecyclerView carList;

    @NonNull
    public final EditText searchName;

    private final LinearLayout rootView;

    private BrandCarListBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout carsContainer,
            @NonNull ImageView carImage, @NonNull TextView carName, @NonNull RecyclerView carList,
            @NonNull EditText searchName) {
        this.rootView = rootView;
        this.carsContainer = carsContainer;
        this.carImage = carImage;
        this.carName = carName;
        this.carList = carList;
        this.searchName = searchName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandCarListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandCarListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, but it still receives parent so it can build
        // layout parameters that suit that container. The addView call below does the attaching,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.brand_car_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandCarListBinding2 bind(@NonNull View rootView) {
        String missingId;
        // Each step stores its view's name before searching, so a break leaves the first missing
        // name in missingId. For example, a layout without brand_car_name ends with "Missing
        // required view with ID: brandCarName".
        missingId: {
            missingId = "activityProductCarsList";
            LinearLayout carsContainer = rootView.findViewById(R.id.activity_product_cars_list);
            if (carsContainer == null) {
                break missingId;
            }

            missingId = "brandCarImage";
            ImageView carImage = rootView.findViewById(R.id.brand_car_image);
            if (carImage == null) {
                break missingId;
            }

            missingId = "brandCarName";
            TextView carName = rootView.findViewById(R.id.brand_car_name);
            if (carName == null) {
                break missingId;
            }

            missingId = "brandCarlist";
            RecyclerView carList = rootView.findViewById(R.id.brand_carlist);
            if (carList == null) {
                break missingId;
            }

            missingId = "brandsearchName";
            EditText searchName = rootView.findViewById(R.id.brandsearch_name);
            if (searchName == null) {
                break missingId;
            }

            // The root view itself must be a LinearLayout, or this cast throws ClassCastException.
            return new BrandCarListBinding2((LinearLayout) rootView, carsContainer, carImage,
                    carName, carList, searchName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
