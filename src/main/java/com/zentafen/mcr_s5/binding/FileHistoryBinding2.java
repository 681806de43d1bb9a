/*
 * Binds the file_history2 layout, whose RelativeLayout root holds a Button, a title bar and a
 * RecyclerView. The inflate overloads create the tree and pass its root to bind. bind resolves the
 * three children in order and hands the title bar subtree to TopToolbarBinding.bind, so that
 * subtree is exposed as a nested binding. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FileHistoryBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commitButton;

  /**
   * Nested binding for the subtree found under llTitle, rather than a raw view.
   */
  @NonNull
  public final TopToolbarBinding titleBar;

  @NonNull
  public final RecyclerView fileHistoryList;

  private FileHistoryBinding2(@NonNull RelativeLayout rootView, @NonNull Button commitButton,
      @NonNull TopToolbarBinding titleBar, @NonNull RecyclerView fileHistoryList) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.titleBar = titleBar;
    this.fileHistoryList = fileHistoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileHistoryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileHistoryBinding2 bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception can report which one is missing.
    String missingId;
    missingId: {
      missingId = "btnOrderCommit";
      Button commitButton = (Button) rootView.findViewById(R.id.btnOrderCommit);
      if (commitButton == null) {
        break missingId;
      }

      missingId = "llTitle";
      // Fetched as plain View because TopToolbarBinding.bind takes that subtree's root and does
      // its own lookups inside it.
      View llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only after the null test above; a failure inside this nested bind comes from that
      // method and is not reported through missingId here.
      TopToolbarBinding titleBar = TopToolbarBinding.bind(llTitle);

      missingId = "rclFileHistory";
      RecyclerView fileHistoryList = (RecyclerView) rootView.findViewById(R.id.rclFileHistory);
      if (fileHistoryList == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast.
      return new FileHistoryBinding2((RelativeLayout) rootView, commitButton, titleBar,
          fileHistoryList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
