/*
 * Binds the file_history layout, rooted in a RelativeLayout, to a commit button, a nested
 * TopToolbarBinding for the title bar and a RecyclerView. inflate passes the inflated root to
 * bind. bind checks the three IDs in order and throws NullPointerException naming the first absent
 * one.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FileHistoryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button orderCommit;
  /**
   * Same object as orderCommit, assigned in the constructor; either name reaches the same Button.
   */
  public final Button commitButton;

  public final TopToolbarBinding title;
  /**
   * Same TopToolbarBinding instance as title; there is one nested binding, not two.
   */
  public final TopToolbarBinding titleBar;

  public final RecyclerView fileHistoryList;

  /**
   * Takes four arguments for six public fields because the two alias fields are filled from
   * orderCommit and title.
   */
  private FileHistoryBinding(RelativeLayout rootView, Button orderCommit, TopToolbarBinding title,
      RecyclerView fileHistoryList) {
    this.rootView = rootView;
    this.orderCommit = orderCommit;
    this.title = title;
    this.fileHistoryList = fileHistoryList;
    this.commitButton = orderCommit;
    this.titleBar = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FileHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FileHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FileHistoryBinding bind(View rootView) {
    // Each failed lookup records the missing view's name and leaves the block.
    String missingId;
    missingId: {
      Button orderCommit;
      orderCommit = rootView.findViewById(R.id.btnOrderCommit);
      if (orderCommit == null) {
        missingId = "btnOrderCommit";
        break missingId;
      }

      View title;
      title = rootView.findViewById(R.id.llTitle);
      TopToolbarBinding titleBinding;
      if (title == null) {
        missingId = "llTitle";
        break missingId;
      }

      // Bound only once the llTitle view is known to be non-null; a later miss on rclFileHistory
      // discards this nested binding along with the rest.
      titleBinding = TopToolbarBinding.bind(title);
      RecyclerView fileHistoryList;
      fileHistoryList = rootView.findViewById(R.id.rclFileHistory);
      if (fileHistoryList == null) {
        missingId = "rclFileHistory";
        break missingId;
      }

      return new FileHistoryBinding((RelativeLayout) rootView, orderCommit, titleBinding, fileHistoryList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
