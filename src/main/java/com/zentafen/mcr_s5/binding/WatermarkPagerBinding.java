/*
 * Gives typed access to a screen made of a content frame, a watermark text view, a pager and a
 * bottom selector bar. Inflate builds the layout, and bind looks up the four views in order,
 * throwing on the first one it cannot find.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

public final class WatermarkPagerBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * A nested binding built from the llBottom view, so the bar's own views are reached through it.
   */
  public final AppSelectorBinding bottomBar;

  public final FrameLayout contentRoot;

  public final TextView watermark;

  public final NoPreloadViewPager viewPager;

  private WatermarkPagerBinding(FrameLayout rootView, AppSelectorBinding bottomBar,
      FrameLayout contentRoot, TextView watermark, NoPreloadViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentRoot = contentRoot;
    this.watermark = watermark;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WatermarkPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; attaching is done by hand after inflating,
   * before bind runs.
   */
  public static WatermarkPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout resource of the watermarked pager screen.
    View root = inflater.inflate(R.layout.watermark_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a FrameLayout containing all four IDs; otherwise bind throws
   * ClassCastException or NullPointerException.
   */
  public static WatermarkPagerBinding bind(View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.llBottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        missingId = "llBottom";
        break missingId;
      }
      // The bottom bar is wrapped before the remaining lookups, so this happens even if a later
      // view then turns out to be missing.
      AppSelectorBinding bottomBar = AppSelectorBinding.bind(llBottom);

      id = R.id.root;
      FrameLayout contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        missingId = "root";
        break missingId;
      }

      id = R.id.tvWatermark;
      TextView watermark = rootView.findViewById(id);
      if (watermark == null) {
        missingId = "tvWatermark";
        break missingId;
      }

      id = R.id.viewpagerID;
      NoPreloadViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewpagerID";
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new WatermarkPagerBinding((FrameLayout) rootView, bottomBar, contentRoot, watermark,
          viewPager);
    }
    // Reached only after a break; the message names the first missing view, for example
    // viewpagerID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
