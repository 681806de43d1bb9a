/*
 * Gives typed access to the coupon layout: a commit button, the included toolbar, and nine text
 * views for the coupon's fields. inflate inflates the layout and hands the root to bind. bind
 * finds each child in a fixed order, wraps the toolbar in its own binding, and throws on the first
 * absent view. The constructor only stores the results, so an instance always has every view set.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CouponBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button commitButton;

  /**
   * Nested toolbar binding, built by bind from the llTitle view.
   */
  public final TopToolbarBinding title;

  public final TextView codeText;

  public final TextView countText;

  public final TextView endTimeText;

  public final TextView nameText;

  public final TextView remainingCountText;

  public final TextView remarkText;

  public final TextView startTimeText;

  public final TextView storeNameText;

  public final TextView vinText;

  /**
   * The twelve arguments follow bind's lookup order. The toolbar binding comes second, right after
   * the commit button.
   */
  private CouponBinding(LinearLayout rootView, Button commitButton,
      TopToolbarBinding title, TextView codeText, TextView countText, TextView endTimeText,
      TextView nameText, TextView remainingCountText, TextView remarkText, TextView startTimeText,
      TextView storeNameText, TextView vinText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.title = title;
    this.codeText = codeText;
    this.countText = countText;
    this.endTimeText = endTimeText;
    this.nameText = nameText;
    this.remainingCountText = remainingCountText;
    this.remarkText = remarkText;
    this.startTimeText = startTimeText;
    this.storeNameText = storeNameText;
    this.vinText = vinText;
  }

  public static CouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request. attachToParent=true
    // with a null parent is not handled here.
    View view = inflater.inflate(R.layout.coupon, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * The order is commit_button, llTitle, code_text, count_text, end_time_text, name_text_2,
   * remaining_count_text, remark_text, start_time_text, store_name_text, tvCouponVin. Each branch
   * records its own label for the message. For example, a missing end_time_text stops the chain
   * there, with "tvCouponEndTime" as the reported id, and the five later views are not searched.
   */
  public static CouponBinding bind(View rootView) {
    String missingId;
    Button commitButton = rootView.findViewById(R.id.commit_button);
    if (commitButton != null) {
      View view = rootView.findViewById(R.id.llTitle);
      if (view != null) {
        // The toolbar binding is created before any text view is checked. It is therefore built
        // even when a later lookup fails and the method throws.
        TopToolbarBinding toolbarBinding = TopToolbarBinding.bind(view);
        TextView codeText = rootView.findViewById(R.id.code_text);
        if (codeText != null) {
          TextView countText = rootView.findViewById(R.id.count_text);
          if (countText != null) {
            TextView endTimeText = rootView.findViewById(R.id.end_time_text);
            if (endTimeText != null) {
              TextView nameText = rootView.findViewById(R.id.name_text_2);
              if (nameText != null) {
                TextView remainingCountText = rootView.findViewById(R.id.remaining_count_text);
                if (remainingCountText != null) {
                  TextView remarkText = rootView.findViewById(R.id.remark_text);
                  if (remarkText != null) {
                    TextView startTimeText = rootView.findViewById(R.id.start_time_text);
                    if (startTimeText != null) {
                      TextView storeNameText = rootView.findViewById(R.id.store_name_text);
                      if (storeNameText != null) {
                        TextView vinText = rootView.findViewById(R.id.tvCouponVin);
                        if (vinText != null)
                          return new CouponBinding((LinearLayout)rootView, commitButton, toolbarBinding, codeText, countText, endTimeText, nameText, remainingCountText, remarkText, startTimeText, storeNameText, vinText);
                        missingId = "tvCouponVin";
                      } else {
                        missingId = "tvCouponStoreName";
                      }
                    } else {
                      missingId = "tvCouponStartTime";
                    }
                  } else {
                    missingId = "tvCouponRemark";
                  }
                } else {
                  missingId = "tvCouponRemainingCount";
                }
              } else {
                missingId = "tvCouponName";
              }
            } else {
              missingId = "tvCouponEndTime";
            }
          } else {
            missingId = "tvCouponCount";
          }
        } else {
          missingId = "tvCouponCode";
        }
      } else {
        missingId = "llTitle";
      }
    } else {
      missingId = "btnCouponCommit";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
