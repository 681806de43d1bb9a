package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * View binding for the about screen layout.
 */
public final class AboutBinding implements ViewBinding {

  private final LinearLayout root;

  public final LinearLayout historyLayout;

  public final LinearLayout introduceLayout;

  public final LinearLayout privacyPolicyLayout;

  public final TopToolbarBinding titleBar;

  public final TextView versionText;

  private AboutBinding(LinearLayout root, LinearLayout historyLayout,
      LinearLayout introduceLayout, LinearLayout privacyPolicyLayout, TopToolbarBinding titleBar,
      TextView versionText) {
    this.root = root;
    this.historyLayout = historyLayout;
    this.introduceLayout = introduceLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.titleBar = titleBar;
    this.versionText = versionText;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @return A new binding for the inflated layout.
   */
  public static AboutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup) null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param attachToParent True to try and attach the inflated layout to the {@code parent},
   *     false otherwise.
   *
   * @return A new binding for the inflated layout.
   */
  public static AboutBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred to the explicit addView so inflation never adds the view to parent
    // itself.
    View view = layoutInflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up all required subviews of the given root view.
   *
   * @param view Root view of the layout.
   *
   * @return A new binding for the given view.
   * @throws NullPointerException if a required view is missing.
   */
  public static AboutBinding bind(View view) {
    // Missing IDs
    String missingId;

    // Lookups run in order and stop at the first missing ID, which is the one named in the
    // exception.
    checkMissing: {
    // Views
    LinearLayout historyLayout = view.findViewById(R.id.llAboutMatchHistory);
    if (historyLayout == null) {
      missingId = "llAboutMatchHistory";
      break checkMissing;
    }

    LinearLayout introduceLayout = view.findViewById(R.id.llAboutMatchIntroduce);
    if (introduceLayout == null) {
      missingId = "llAboutMatchIntroduce";
      break checkMissing;
    }

    LinearLayout privacyPolicyLayout = view.findViewById(R.id.llAboutMatchPrivacyPolicy);
    if (privacyPolicyLayout == null) {
      missingId = "llAboutMatchPrivacyPolicy";
      break checkMissing;
    }

    // The title bar is an included layout, so its root is found as a plain View and bound
    // separately below.
    View titleBarView = view.findViewById(R.id.llTitle);
    if (titleBarView == null) {
      missingId = "llTitle";
      break checkMissing;
    }
    // Delegated binding can throw its own NullPointerException for IDs missing inside the included
    // title bar, naming those IDs rather than llTitle.
    TopToolbarBinding titleBar = TopToolbarBinding.bind(titleBarView);

    TextView versionText = view.findViewById(R.id.tvAboutMatchVersion);
    if (versionText == null) {
      missingId = "tvAboutMatchVersion";
      break checkMissing;
    }

    // The passed view must be a LinearLayout for this cast to succeed.
    return new AboutBinding((LinearLayout) view, historyLayout, introduceLayout, privacyPolicyLayout, titleBar, versionText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
