/*
 * Binds shop_detail_form by inflating it and resolving twenty-one child views: five re_details
 * views (one of them an editable remark field), a commit button, three LinearLayouts, eleven
 * further text views and a back view, all held alongside the FrameLayout root. Both inflate
 * overloads lead into bind. bind uses nested if/else rather than a labeled block. Each else
 * records the name of the first view not found, and every failing branch falls to a single
 * NullPointerException at the end.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ShopDetailFormBinding implements ViewBinding {
   @NonNull
   public final Button btnCommit;

   @NonNull
   public final TextView createText;

   @NonNull
   public final TextView ddsjText;

   @NonNull
   public final TextView gcjdText;

   @NonNull
   public final TextView jdscText;

   @NonNull
   public final TextView leaveText;

   @NonNull
   public final LinearLayout lineAppointment;

   @NonNull
   public final LinearLayout linPhone;

   @NonNull
   public final TextView lyText;

   /**
    * Found by the ID R.id.root inside the layout; this is distinct from the FrameLayout in
    * rootView that getRoot returns.
    */
   @NonNull
   public final LinearLayout root;

   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView qdText;

   @NonNull
   public final TextView reDetailsName;

   @NonNull
   public final TextView reDetailsPhone;

   /**
    * The only EditText among the bound views; the other detail values are held in TextViews.
    */
   @NonNull
   public final EditText reDetailsRemark;

   @NonNull
   public final TextView reDetailsSex;

   @NonNull
   public final TextView reDetailsTime;

   @NonNull
   public final TextView ysText;

   @NonNull
   public final TextView yylxText;

   @NonNull
   public final TextView ymbText;

   @NonNull
   public final TextView yyrText;

   /**
    * Kept as a plain View and looked up by the ID viewBack.
    */
   @NonNull
   public final View backView;

   /**
    * Arguments arrive in the same order in which bind finds them, so adding a view means changing
    * both this list and the lookup chain in matching order.
    */
   private ShopDetailFormBinding(@NonNull FrameLayout rootView, @NonNull TextView reDetailsName,
         @NonNull TextView reDetailsPhone, @NonNull EditText reDetailsRemark,
         @NonNull TextView reDetailsSex, @NonNull TextView reDetailsTime, @NonNull Button btnCommit,
         @NonNull LinearLayout linPhone, @NonNull LinearLayout lineAppointment,
         @NonNull LinearLayout root, @NonNull TextView createText, @NonNull TextView ddsjText,
         @NonNull TextView gcjdText, @NonNull TextView jdscText, @NonNull TextView leaveText,
         @NonNull TextView lyText, @NonNull TextView qdText, @NonNull TextView ysText,
         @NonNull TextView yylxText, @NonNull TextView ymbText, @NonNull TextView yyrText,
         @NonNull View backView) {
      this.rootView = rootView;
      this.reDetailsName = reDetailsName;
      this.reDetailsPhone = reDetailsPhone;
      this.reDetailsRemark = reDetailsRemark;
      this.reDetailsSex = reDetailsSex;
      this.reDetailsTime = reDetailsTime;
      this.btnCommit = btnCommit;
      this.linPhone = linPhone;
      this.lineAppointment = lineAppointment;
      this.root = root;
      this.createText = createText;
      this.ddsjText = ddsjText;
      this.gcjdText = gcjdText;
      this.jdscText = jdscText;
      this.leaveText = leaveText;
      this.lyText = lyText;
      this.qdText = qdText;
      this.ysText = ysText;
      this.yylxText = yylxText;
      this.ymbText = ymbText;
      this.yyrText = yyrText;
      this.backView = backView;
   }

   @NonNull
   public static ShopDetailFormBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ShopDetailFormBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the return value as the layout root; with attachToParent true, parent must be
      // non-null because addView is called on it.
      View root = inflater.inflate(R.layout.shop_detail_form, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ShopDetailFormBinding bind(@NonNull View rootView) {
      // Declared without a value; Java's definite-assignment check accepts the final throw only
      // because every failing branch below assigns it.
      String missingId;
      // Lookups run strictly in sequence, and each one is tried only when all before it returned
      // non-null.
      TextView reDetailsName = (TextView)rootView.findViewById(R.id.re_details_name);
      if(reDetailsName != null) {
         TextView reDetailsPhone = (TextView)rootView.findViewById(R.id.re_details_phone);
         if(reDetailsPhone != null) {
            EditText reDetailsRemark = (EditText)rootView.findViewById(R.id.re_details_remark);
            if(reDetailsRemark != null) {
               TextView reDetailsSex = (TextView)rootView.findViewById(R.id.re_details_sex);
               if(reDetailsSex != null) {
                  TextView reDetailsTime = (TextView)rootView.findViewById(R.id.re_details_time);
                  if(reDetailsTime != null) {
                     Button btnCommit = (Button)rootView.findViewById(R.id.btn_commit_3);
                     if(btnCommit != null) {
                        LinearLayout linPhone = (LinearLayout)rootView.findViewById(R.id.lin_phone_2);
                        if(linPhone != null) {
                           LinearLayout lineAppointment = (LinearLayout)rootView.findViewById(R.id.line_appointment);
                           if(lineAppointment != null) {
                              // Stored in the public root field, while the binding's top view
                              // stays in rootView.
                              LinearLayout root = (LinearLayout)rootView.findViewById(R.id.root);
                              if(root != null) {
                                 TextView createText = (TextView)rootView.findViewById(R.id.create_text);
                                 if(createText != null) {
                                    TextView ddsjText = (TextView)rootView.findViewById(R.id.ddsj_text);
                                    if(ddsjText != null) {
                                       TextView gcjdText = (TextView)rootView.findViewById(R.id.gcjd_text);
                                       if(gcjdText != null) {
                                          TextView jdscText = (TextView)rootView.findViewById(R.id.jdsc_text);
                                          if(jdscText != null) {
                                             TextView leaveText = (TextView)rootView.findViewById(R.id.leave_text);
                                             if(leaveText != null) {
                                                TextView lyText = (TextView)rootView.findViewById(R.id.ly_text);
                                                if(lyText != null) {
                                                   TextView qdText = (TextView)rootView.findViewById(R.id.qd_text);
                                                   if(qdText != null) {
                                                      TextView ysText = (TextView)rootView.findViewById(R.id.ys_text);
                                                      if(ysText != null) {
                                                         TextView yylxText = (TextView)rootView.findViewById(R.id.yylx_text);
                                                         if(yylxText != null) {
                                                            TextView ymbText = (TextView)rootView.findViewById(R.id.ymb_text);
                                                            if(ymbText != null) {
                                                               TextView yyrText = (TextView)rootView.findViewById(R.id.yyr_text);
                                                               if(yyrText != null) {
                                                                  // The last lookup; viewBack is not cast, so a widget
                                                                  // of any type is accepted.
                                                                  View viewBack = rootView.findViewById(R.id.viewBack);
                                                                  if(viewBack != null) {
                                                                     // Only reached with all twenty-one views found;
                                                                     // rootView must be a FrameLayout or the cast throws
                                                                     // ClassCastException.
                                                                     return new ShopDetailFormBinding((FrameLayout)rootView, reDetailsName, reDetailsPhone, reDetailsRemark, reDetailsSex, reDetailsTime, btnCommit, linPhone, lineAppointment, root, createText, ddsjText, gcjdText, jdscText, leaveText, lyText, qdText, ysText, yylxText, ymbText, yyrText, viewBack);
                                                                  }

                                                                  // A miss on viewBack has no else of its own, so it
                                                                  // is recorded after the inner if and control then
                                                                  // falls outward.
                                                                  missingId = "viewBack";
                                                               } else {
                                                                  // Each else records the name for the lookup its if
                                                                  // tested, for example "tvShopYyr" for a missing
                                                                  // yyr_text. Once a name is set, the enclosing ifs
                                                                  // have no further code, so control passes straight
                                                                  // to the throw.
                                                                  missingId = "tvShopYyr";
                                                               }
                                                            } else {
                                                               missingId = "tvShopYymb";
                                                            }
                                                         } else {
                                                            missingId = "tvShopYylx";
                                                         }
                                                      } else {
                                                         missingId = "tvShopYs";
                                                      }
                                                   } else {
                                                      missingId = "tvShopQd";
                                                   }
                                                } else {
                                                   missingId = "tvShopLy";
                                                }
                                             } else {
                                                missingId = "tvShopLeave";
                                             }
                                          } else {
                                             missingId = "tvShopJdsc";
                                          }
                                       } else {
                                          missingId = "tvShopGcjd";
                                       }
                                    } else {
                                       missingId = "tvShopDdsj";
                                    }
                                 } else {
                                    missingId = "tvShopCreate";
                                 }
                              } else {
                                 // A miss on R.id.root is recorded as "root", the same text as the
                                 // field name.
                                 missingId = "root";
                              }
                           } else {
                              missingId = "lineAppointment";
                           }
                        } else {
                           missingId = "linPhone";
                        }
                     } else {
                        missingId = "btnCommit";
                     }
                  } else {
                     missingId = "ReDdetailsTime";
                  }
               } else {
                  missingId = "ReDdetailsSex";
               }
            } else {
               missingId = "ReDdetailsRemark";
            }
         } else {
            missingId = "ReDdetailsPhone";
         }
      } else {
         // Outermost case: if re_details_name is missing, no other view is searched.
         missingId = "ReDdetailsName";
      }

      // Example: name, phone, remark and sex are found but re_details_time is missing, so
      // missingId is "ReDdetailsTime" and the exception reads "Missing required view with ID:
      // ReDdetailsTime".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      // Returns the FrameLayout that was passed to bind, not the inner LinearLayout held in the
      // root field.
      return this.rootView;
   }
}
