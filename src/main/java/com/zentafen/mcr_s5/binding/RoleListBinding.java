/*
 * Binds the role_list layout, whose ConstraintLayout root holds a toolbar include and one
 * RecyclerView. inflate builds the tree from R.layout.role_list and passes it to bind. bind finds
 * the toolbar at ll_title and wraps it in TopToolbarBinding, then requires rl_role; the first
 * absent ID stops the walk and is named in a NullPointerException.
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

public final class RoleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopToolbarBinding titleBinding;

  @NonNull
  public final RecyclerView roleRecyclerView;

  private RoleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopToolbarBinding titleBinding, @NonNull RecyclerView roleRecyclerView) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.roleRecyclerView = roleRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's root for bind; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_title;
      missingId = "llTitle";
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      TopToolbarBinding titleBinding = TopToolbarBinding.bind(titleView);

      id = R.id.rl_role;
      missingId = "rlRole";
      // Cast to RecyclerView on assignment, so a different widget class under rl_role throws
      // ClassCastException.
      RecyclerView roleRecyclerView = rootView.findViewById(id);
      if (roleRecyclerView == null) {
        break missingId;
      }

      // Requires the view given to bind to be a ConstraintLayout.
      return new RoleListBinding((ConstraintLayout) rootView, titleBinding, roleRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
