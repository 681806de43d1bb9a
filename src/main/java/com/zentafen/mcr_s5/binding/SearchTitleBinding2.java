/*
 * Wraps an existing search title bar whose root is a LinearLayout, exposing seven child views
 * found by resource ID. It has no inflate method, so it only binds a hierarchy the caller already
 * has. bind looks up each ID in turn, throws naming the first one that returns null, and otherwise
 * passes every view to the private constructor. Because that constructor can only be reached from
 * bind, every field of an instance is non-null. Several IDs (LinRight, customerLineBack,
 * customerTitle, ivRightIcon) are also looked up by TabLayoutBinding.
 */
package com.zentafen.mcr_s5.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class SearchTitleBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout rightLayout;

  /**
   * Found by ID LinSearch, which must be a FrameLayout even though LinRight is bound as a
   * LinearLayout.
   */
  public final FrameLayout searchFrameLayout;

  public final LinearLayout customerLineBackLayout;

  public final LinearLayout customerTitleLayout;

  public final ImageView rightIconImage;

  /**
   * Found by ID rightBtnOnbgReback. Only the TextView class is required.
   */
  public final TextView rightBackTextView;

  /**
   * Found by ID tvSearch but typed EditText. A plain TextView with that ID passes the null check
   * and then fails with ClassCastException at the assignment.
   */
  public final EditText searchEditText;

  private SearchTitleBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout rightLayout,
      @NonNull FrameLayout searchFrameLayout, @NonNull LinearLayout customerLineBackLayout,
      @NonNull LinearLayout customerTitleLayout, @NonNull ImageView rightIconImage,
      @NonNull TextView rightBackTextView, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.rightLayout = rightLayout;
    this.searchFrameLayout = searchFrameLayout;
    this.customerLineBackLayout = customerLineBackLayout;
    this.customerTitleLayout = customerTitleLayout;
    this.rightIconImage = rightIconImage;
    this.rightBackTextView = rightBackTextView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTitleBinding2 bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the error.
    String missingName;
    // A failed lookup breaks out of this block to the throw. Falling through to the return means
    // all seven views were found.
    missingId: {
      // missingName is set before each lookup. For example, if ivRightIcon is absent, the message
      // ends with ivRightIcon, and rightBtnOnbgReback and tvSearch are never looked up.
      missingName = "LinRight";
      LinearLayout rightLayout = rootView.findViewById(R.id.LinRight);
      if (rightLayout == null) {
        break missingId;
      }

      missingName = "LinSearch";
      FrameLayout searchFrameLayout = rootView.findViewById(R.id.LinSearch);
      if (searchFrameLayout == null) {
        break missingId;
      }

      missingName = "customerLineBack";
      LinearLayout customerLineBackLayout = rootView.findViewById(R.id.customerLineBack);
      if (customerLineBackLayout == null) {
        break missingId;
      }

      missingName = "customerTitle";
      LinearLayout customerTitleLayout = rootView.findViewById(R.id.customerTitle);
      if (customerTitleLayout == null) {
        break missingId;
      }

      missingName = "ivRightIcon";
      ImageView rightIconImage = rootView.findViewById(R.id.ivRightIcon);
      if (rightIconImage == null) {
        break missingId;
      }

      missingName = "rightBtnOnbgReback";
      TextView rightBackTextView = rootView.findViewById(R.id.rightBtnOnbgReback);
      if (rightBackTextView == null) {
        break missingId;
      }

      missingName = "tvSearch";
      EditText searchEditText = rootView.findViewById(R.id.tvSearch);
      if (searchEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another class fails after all
      // seven lookups have succeeded.
      return new SearchTitleBinding2((LinearLayout) rootView, rightLayout, searchFrameLayout,
          customerLineBackLayout, customerTitleLayout, rightIconImage, rightBackTextView,
          searchEditText);
    }
    // Reached only by break, with missingName holding the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
