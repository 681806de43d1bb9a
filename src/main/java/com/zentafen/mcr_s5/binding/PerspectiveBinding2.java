/*
 * Binds the perspective2 layout: a LinearLayout root with a HorizontalScrollView, two
 * RecyclerViews and a toolbar. inflate builds the root and calls bind, which finds each view by id
 * in order and throws naming the first one absent. Three fields are named differently from their
 * ids: rlName becomes nameList, rlPerspective becomes perspectiveList and llTitle becomes title.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PerspectiveBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsv;

  /**
   * Built in bind from the view with the llTitle id.
   */
  @NonNull
  public final TopToolbarBinding title;

  /**
   * Found under the rlName id.
   */
  @NonNull
  public final RecyclerView nameList;

  /**
   * Found under the rlPerspective id.
   */
  @NonNull
  public final RecyclerView perspectiveList;

  private PerspectiveBinding2(@NonNull LinearLayout rootView, @NonNull HorizontalScrollView hsv,
      @NonNull TopToolbarBinding llTitle, @NonNull RecyclerView rlName,
      @NonNull RecyclerView rlPerspective) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.title = llTitle;
    this.nameList = rlName;
    this.perspectiveList = rlPerspective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerspectiveBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerspectiveBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.perspective2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerspectiveBinding2 bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break reports the view that was absent. For
    // example, it reports rlName if the toolbar was found but that list was not.
    missingId: {
      missingId = "hsv";
      HorizontalScrollView hsv = rootView.findViewById(R.id.hsv);
      if (hsv == null) {
        break missingId;
      }

      missingId = "llTitle";
      View llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

      missingId = "rlName";
      RecyclerView rlName = rootView.findViewById(R.id.rlName);
      if (rlName == null) {
        break missingId;
      }

      missingId = "rlPerspective";
      RecyclerView rlPerspective = rootView.findViewById(R.id.rlPerspective);
      if (rlPerspective == null) {
        break missingId;
      }

      // All four lookups succeeded. The toolbar is stored as its binding object, so callers reach
      // its views through title.
      return new PerspectiveBinding2((LinearLayout) rootView, hsv, binding_llTitle, rlName,
          rlPerspective);
    }
    // Reached only by a break out of the block above, with missingId naming the view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
