/*
 * Connects the choose_sales2 layout to code by exposing its LinearLayout root and fourteen child
 * views, among them a search bar, two radio buttons with their group and a sales RecyclerView.
 * Both inflate overloads inflate without attaching and pass the root to bind. bind checks the
 * children one at a time in constructor order. The first absent child ends the chain and is
 * reported in a single NullPointerException thrown after the labeled block.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChooseSalesBinding2 implements ViewBinding {
   @NonNull
   public final LinearLayout customerLineLayout;

   /**
    * tab0Radio and tab1Radio are looked up separately from tabGroup; bind stores all three as
    * independent fields and does not check how they are nested.
    */
   @NonNull
   public final RadioButton tab1Radio;

   @NonNull
   public final LinearLayout customerTitleLayout;

   @NonNull
   public final EditText searchEdit;

   @NonNull
   public final FrameLayout searchFrame;

   @NonNull
   public final ImageView rightIcon;

   @NonNull
   public final ImageView searchIcon;

   @NonNull
   public final LinearLayout searchLayout;

   @NonNull
   public final RadioGroup tabGroup;

   @NonNull
   public final LinearLayout tabLayout;

   /**
    * Kept private and exposed only through getRoot.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RadioButton tab0Radio;

   @NonNull
   public final LinearLayout rightLayout;

   @NonNull
   public final RecyclerView salesList;

   /**
    * Typed as a plain View, so the view with ID vSitg may be of any widget class.
    */
   @NonNull
   public final View salesView;

   private ChooseSalesBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout rightLayout,
         @NonNull LinearLayout customerLineLayout, @NonNull LinearLayout customerTitleLayout,
         @NonNull EditText searchEdit, @NonNull FrameLayout searchFrame,
         @NonNull ImageView rightIcon, @NonNull ImageView searchIcon,
         @NonNull LinearLayout searchLayout, @NonNull LinearLayout tabLayout,
         @NonNull RadioButton tab0Radio, @NonNull RadioButton tab1Radio,
         @NonNull RadioGroup tabGroup, @NonNull RecyclerView salesList,
         @NonNull View salesView) {
      this.rootView = rootView;
      this.rightLayout = rightLayout;
      this.customerLineLayout = customerLineLayout;
      this.customerTitleLayout = customerTitleLayout;
      this.searchEdit = searchEdit;
      this.searchFrame = searchFrame;
      this.rightIcon = rightIcon;
      this.searchIcon = searchIcon;
      this.searchLayout = searchLayout;
      this.tabLayout = tabLayout;
      this.tab0Radio = tab0Radio;
      this.tab1Radio = tab1Radio;
      this.tabGroup = tabGroup;
      this.salesList = salesList;
      this.salesView = salesView;
   }

   @NonNull
   public static ChooseSalesBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ChooseSalesBinding2 inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the return value as the layout root instead of parent; with
      // attachToParent true, parent must be non-null for addView.
      View root = inflater.inflate(R.layout.choose_sales2, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ChooseSalesBinding2 bind(@NonNull View rootView) {
      // This first lookup runs before the labeled block, unlike the others, but it is tested
      // inside the block in the same way.
      LinearLayout rightLayout = (LinearLayout)rootView.findViewById(R.id.right_layout);
      String missingId;
      // Each lookup that fails records the ID name of the missing view and leaves the block.
      lookup: {
         if(rightLayout != null) {
            LinearLayout customerLineLayout = (LinearLayout)rootView.findViewById(R.id.customerLineBack);
            if(customerLineLayout != null) {
               LinearLayout customerTitleLayout = (LinearLayout)rootView.findViewById(R.id.customer_title_layout);
               if(customerTitleLayout != null) {
                  EditText searchEdit = (EditText)rootView.findViewById(R.id.search_edit);
                  if(searchEdit != null) {
                     FrameLayout searchFrame = (FrameLayout)rootView.findViewById(R.id.search_frame_2);
                     if(searchFrame != null) {
                        ImageView rightIcon = (ImageView)rootView.findViewById(R.id.right_icon_2);
                        if(rightIcon != null) {
                           ImageView searchIcon = (ImageView)rootView.findViewById(R.id.search_icon);
                           if(searchIcon != null) {
                              LinearLayout searchLayout = (LinearLayout)rootView.findViewById(R.id.search_layout);
                              if(searchLayout != null) {
                                 LinearLayout tabLayout = (LinearLayout)rootView.findViewById(R.id.tab_layout);
                                 if(tabLayout != null) {
                                    RadioButton tab0Radio = (RadioButton)rootView.findViewById(R.id.rbTab0);
                                    if(tab0Radio != null) {
                                       RadioButton tab1Radio = (RadioButton)rootView.findViewById(R.id.rbTab1);
                                       if(tab1Radio != null) {
                                          // The group is checked after both of its buttons; if
                                          // rbTab1 is found but rgTab is not, missingId is
                                          // "rgTab".
                                          RadioGroup tabGroup = (RadioGroup)rootView.findViewById(R.id.rgTab);
                                          if(tabGroup != null) {
                                             RecyclerView salesList = (RecyclerView)rootView.findViewById(R.id.sales_list);
                                             if(salesList != null) {
                                                View salesView = rootView.findViewById(R.id.vSitg);
                                                if(salesView != null) {
                                                   // All fourteen lookups succeeded. The arguments
                                                   // follow constructor order, and the root cast
                                                   // requires a LinearLayout at the top of the layout.
                                                   return new ChooseSalesBinding2((LinearLayout)rootView, rightLayout, customerLineLayout, customerTitleLayout, searchEdit, searchFrame, rightIcon, searchIcon, searchLayout, tabLayout, tab0Radio, tab1Radio, tabGroup, salesList, salesView);
                                                }

                                                missingId = "vSitg";
                                                break lookup;
                                             }

                                             // The reported text comes from this literal, so a
                                             // missing sales_list is reported as
                                             // "rvChooseSalesList".
                                             missingId = "rvChooseSalesList";
                                             break lookup;
                                          }

                                          missingId = "rgTab";
                                          break lookup;
                                       }

                                       missingId = "rbTab1";
                                       break lookup;
                                    }

                                    missingId = "rbTab0";
                                    break lookup;
                                 }

                                 missingId = "llTab";
                                 break lookup;
                              }

                              missingId = "llSearch";
                              break lookup;
                           }

                           missingId = "ivSearch";
                           break lookup;
                        }

                        missingId = "ivRightIcon";
                        break lookup;
                     }

                     missingId = "flSearch";
                     break lookup;
                  }

                  missingId = "etSearch";
                  break lookup;
               }

               missingId = "customerTitle";
               break lookup;
            }

            missingId = "customerLineBack";
            break lookup;
         }

         // Reached by falling off the end of the block when right_layout is absent; no break is
         // needed because the throw follows directly.
         missingId = "LinRight";
      }

      // Any absent view leads to this one exception type; for example, a missing search_icon gives
      // "Missing required view with ID: ivSearch".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the same view that was passed to bind.
      return this.rootView;
   }
}
