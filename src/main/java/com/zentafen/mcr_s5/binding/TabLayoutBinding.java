/*
 * Builds or wraps a tabbed screen from R.layout.tab_layout whose root is a FrameLayout. It exposes
 * a search bar, a right-hand title area, two tab RadioButtons in a RadioGroup and a
 * NoPreloadViewPager, all found by resource ID. inflate creates the tree, attaches it by hand when
 * asked and passes the root to bind. bind checks fifteen IDs in alphabetical order and throws
 * naming the first absent one; otherwise it hands all fifteen to the private constructor. It
 * shares four IDs with SearchTitleBinding2, but its search field and frame come from etSearch and
 * flSearch rather than tvSearch and LinSearch.
 */
package com.zentafen.mcr_s5.binding;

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
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.NoPreloadViewPager;

public final class TabLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot. It is a different object from rootLinearLayout,
   * which is bound from the ID root.
   */
  private final FrameLayout rootView;

  public final LinearLayout rightLinearLayout;

  public final LinearLayout customerLineBackLayout;

  public final LinearLayout customerTitleLayout;

  public final EditText searchEditText;

  public final FrameLayout searchFrameLayout;

  public final ImageView rightIconImage;

  public final ImageView searchImage;

  public final LinearLayout searchLayout;

  public final LinearLayout tabLayout;

  /**
   * Typed as NoPreloadViewPager, so a view with ID mvpOrderDetail of any other class fails at the
   * assignment in bind.
   */
  public final NoPreloadViewPager orderDetailPager;

  /**
   * Found by ID rbTab0. bind looks up rbTab0, rbTab1 and rgTab independently and never checks that
   * the buttons sit inside that group.
   */
  public final RadioButton tab0RadioButton;

  public final RadioButton tab1RadioButton;

  public final RadioGroup tabRadioGroup;

  /**
   * Found by ID root. This field can never be the FrameLayout root: if the FrameLayout carried
   * that ID, findViewById would return it first and the cast to LinearLayout would throw.
   */
  public final LinearLayout rootLinearLayout;

  /**
   * Found by ID vSitg and typed as plain View, so any view class satisfies it.
   */
  public final View sitgView;

  /**
   * Parameters follow the lookup order in bind and are matched by position only. Adding a view
   * means updating the fields, this signature, the assignments and the call in bind together.
   */
  private TabLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rightLinearLayout,
      @NonNull LinearLayout customerLineBackLayout, @NonNull LinearLayout customerTitleLayout,
      @NonNull EditText searchEditText, @NonNull FrameLayout searchFrameLayout,
      @NonNull ImageView rightIconImage, @NonNull ImageView searchImage,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout tabLayout,
      @NonNull NoPreloadViewPager orderDetailPager, @NonNull RadioButton tab0RadioButton,
      @NonNull RadioButton tab1RadioButton, @NonNull RadioGroup tabRadioGroup,
      @NonNull LinearLayout rootLinearLayout, @NonNull View sitgView) {
    this.rootView = rootView;
    this.rightLinearLayout = rightLinearLayout;
    this.customerLineBackLayout = customerLineBackLayout;
    this.customerTitleLayout = customerTitleLayout;
    this.searchEditText = searchEditText;
    this.searchFrameLayout = searchFrameLayout;
    this.rightIconImage = rightIconImage;
    this.searchImage = searchImage;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.orderDetailPager = orderDetailPager;
    this.tab0RadioButton = tab0RadioButton;
    this.tab1RadioButton = tab1RadioButton;
    this.tabRadioGroup = tabRadioGroup;
    this.rootLinearLayout = rootLinearLayout;
    this.sitgView = sitgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself, while a non-null parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly. If bind then
    // throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the error.
    String missingName;
    // A failed lookup breaks out of this labeled block to the throw. The return is reached only
    // after all fifteen lookups return non-null.
    missingId: {
      // missingName is set before each lookup so the exception names the ID being searched. IDs
      // starting with a capital letter sort first, so LinRight is checked before customerLineBack.
      missingName = "LinRight";
      LinearLayout rightLinearLayout = rootView.findViewById(R.id.LinRight);
      if (rightLinearLayout == null) {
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

      missingName = "etSearch";
      // Bound from etSearch as an EditText. A view with this ID but another class throws
      // ClassCastException here rather than the missing-view exception.
      EditText searchEditText = rootView.findViewById(R.id.etSearch);
      if (searchEditText == null) {
        break missingId;
      }

      missingName = "flSearch";
      FrameLayout searchFrameLayout = rootView.findViewById(R.id.flSearch);
      if (searchFrameLayout == null) {
        break missingId;
      }

      missingName = "ivRightIcon";
      ImageView rightIconImage = rootView.findViewById(R.id.ivRightIcon);
      if (rightIconImage == null) {
        break missingId;
      }

      missingName = "ivSearch";
      ImageView searchImage = rootView.findViewById(R.id.ivSearch);
      if (searchImage == null) {
        break missingId;
      }

      missingName = "llSearch";
      LinearLayout searchLayout = rootView.findViewById(R.id.llSearch);
      if (searchLayout == null) {
        break missingId;
      }

      missingName = "llTab";
      LinearLayout tabLayout = rootView.findViewById(R.id.llTab);
      if (tabLayout == null) {
        break missingId;
      }

      missingName = "mvpOrderDetail";
      NoPreloadViewPager orderDetailPager = rootView.findViewById(R.id.mvpOrderDetail);
      if (orderDetailPager == null) {
        break missingId;
      }

      // Worked example: if both rbTab0 and vSitg are absent, the break at rbTab0 fires first, so
      // the message ends with rbTab0 and vSitg is never searched.
      missingName = "rbTab0";
      RadioButton tab0RadioButton = rootView.findViewById(R.id.rbTab0);
      if (tab0RadioButton == null) {
        break missingId;
      }

      missingName = "rbTab1";
      RadioButton tab1RadioButton = rootView.findViewById(R.id.rbTab1);
      if (tab1RadioButton == null) {
        break missingId;
      }

      missingName = "rgTab";
      RadioGroup tabRadioGroup = rootView.findViewById(R.id.rgTab);
      if (tabRadioGroup == null) {
        break missingId;
      }

      // findViewById checks the root view itself before its children, so this lookup must land on
      // a LinearLayout descendant for the assignment to succeed.
      missingName = "root";
      LinearLayout rootLinearLayout = rootView.findViewById(R.id.root);
      if (rootLinearLayout == null) {
        break missingId;
      }

      missingName = "vSitg";
      View sitgView = rootView.findViewById(R.id.vSitg);
      if (sitgView == null) {
        break missingId;
      }

      // The FrameLayout cast on the root happens only here, after every child lookup has passed.
      return new TabLayoutBinding((FrameLayout) rootView, rightLinearLayout, customerLineBackLayout,
          customerTitleLayout, searchEditText, searchFrameLayout, rightIconImage, searchImage,
          searchLayout, tabLayout, orderDetailPager, tab0RadioButton, tab1RadioButton,
          tabRadioGroup, rootLinearLayout, sitgView);
    }
    // Reached only through a break, so missingName holds the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
