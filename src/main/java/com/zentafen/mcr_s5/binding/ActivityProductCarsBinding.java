/*
 * Wraps the inflated activity_product_cars layout in an object holding typed references to its
 * views, so callers look each view up only once. Callers either use inflate, which builds the view
 * tree and passes it to bind, or call bind on a tree they already have. bind looks up each
 * required view by id in a fixed order and throws on the first one it cannot find. The private
 * constructor stores what bind found and fills the brand-prefixed fields and headtoolbarTitle from
 * those same objects.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class ActivityProductCarsBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final android.widget.LinearLayout rootView;

   @androidx.annotation.NonNull
   public final android.widget.ImageView carImage;
   /**
    * The constructor assigns brandCarImage the same ImageView as carImage, so both names reach one
    * view; brandCarName and brandCarlist likewise share their objects with carNameText and
    * carList.
    */
   public final android.widget.ImageView brandCarImage;

   @androidx.annotation.NonNull
   public final android.widget.TextView carNameText;
   public final android.widget.TextView brandCarName;

   @androidx.annotation.NonNull
   public final androidx.recyclerview.widget.RecyclerView carList;
   public final androidx.recyclerview.widget.RecyclerView brandCarlist;

   @androidx.annotation.NonNull
   public final android.widget.LinearLayout productCarsLayout;

   @androidx.annotation.NonNull
   public final android.widget.EditText brandsearchName;

   @androidx.annotation.NonNull
   public final TopToolbarBinding titleBar;
   /**
    * Read from the title bar binding once, during construction, so it keeps whatever reference
    * that binding held at that moment.
    */
   public final TextView headtoolbarTitle;

   private ActivityProductCarsBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
       @androidx.annotation.NonNull android.widget.LinearLayout productCarsLayout,
       @androidx.annotation.NonNull android.widget.ImageView carImage,
       @androidx.annotation.NonNull android.widget.TextView carNameText,
       @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView carList,
       @androidx.annotation.NonNull android.widget.EditText searchName,
       @androidx.annotation.NonNull TopToolbarBinding titleBar) {
     this.rootView = rootView;
     this.productCarsLayout = productCarsLayout;
     this.carImage = carImage;
     this.carNameText = carNameText;
     this.carList = carList;
     this.brandsearchName = searchName;
     this.titleBar = titleBar;
     this.brandCarImage = carImage;
     this.brandCarlist = carList;
     this.brandCarName = carNameText;
     // This runs after titleBar is stored, and titleBar is non-null because bind builds it from a
     // view it has already checked.
     this.headtoolbarTitle = titleBar.headtoolbarTitle;
   }

   @androidx.annotation.NonNull
   @Override
   public android.widget.LinearLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static ActivityProductCarsBinding inflate(
       @androidx.annotation.NonNull android.view.LayoutInflater inflater,
       @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
     // Passing parent with attachToRoot false lets the inflater derive the root's layout params
     // from parent without adding it; adding happens below only when asked.
     android.view.View root = inflater.inflate(R.layout.activity_product_cars, parent, false);
     // When attachToParent is true, parent must be non-null, because addView is called on it
     // directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static ActivityProductCarsBinding inflate(
       @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static ActivityProductCarsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
     // Each lookup that fails names its view in the exception.
     int id;
     String missingId;
     // The label shares its name with the string variable, which Java allows because labels have
     // their own namespace; each break skips the return and reaches the throw with missingId set.
     missingId: {
       id = R.id.activity_product_cars_list;
       android.widget.LinearLayout productCarsLayout = rootView.findViewById(id);
       if (productCarsLayout == null) {
         // The reported name is the camel-cased form of the resource id
         // activity_product_cars_list, not the id as written in the layout.
         missingId = "activityProductCarsList";
         break missingId;
       }

       id = R.id.brandCarImage;
       android.widget.ImageView carImage = rootView.findViewById(id);
       if (carImage == null) {
         missingId = "brandCarImage";
         break missingId;
       }

       id = R.id.brandCarName;
       android.widget.TextView carNameText = rootView.findViewById(id);
       if (carNameText == null) {
         missingId = "brandCarName";
         break missingId;
       }

       id = R.id.brandCarlist;
       androidx.recyclerview.widget.RecyclerView carList = rootView.findViewById(id);
       if (carList == null) {
         missingId = "brandCarlist";
         break missingId;
       }

       id = R.id.brandsearchName;
       android.widget.EditText searchName = rootView.findViewById(id);
       if (searchName == null) {
         missingId = "brandsearchName";
         break missingId;
       }

       id = R.id.llTitle;
       View llTitle = rootView.findViewById(id);
       if (llTitle == null) {
         missingId = "llTitle";
         break missingId;
       }
       // The title bar is a nested binding built from the included view, so that view's own
       // required children are checked by TopToolbarBinding.bind, not here.
       TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);

       // The cast requires the layout's root to be a LinearLayout; any other root type throws
       // ClassCastException instead of the missing-view exception.
       return new ActivityProductCarsBinding((android.widget.LinearLayout) rootView,
           productCarsLayout, carImage, carNameText, carList, searchName, titleBar);
     }
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
