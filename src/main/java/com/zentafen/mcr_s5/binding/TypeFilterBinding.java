/*
 * Binds the type_filter layout. Its RelativeLayout root holds two nested bindings, a
 * ShoppingItemBinding for the bottom content and a SearchTitleBinding for the title. It also holds
 * a top LinearLayout, a RadioGroup with four RadioButtons, a RelativeLayout container and five
 * RecyclerViews. bind walks fourteen lookups in order and binds each included subtree through its
 * own bind as soon as its root is found. It throws a NullPointerException naming the first absent
 * view. The constructor maps bind's local names onto differently named public fields, so a field's
 * name often does not match its view id.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import com.zentafen.mcr_s5.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TypeFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested ShoppingItemBinding, not the raw view, despite the ll prefix.
   */
  @NonNull
  public final ShoppingItemBinding llBottomContent;

  @NonNull
  public final SearchTitleBinding llTopContent;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RadioButton tabRadio0;

  @NonNull
  public final RadioButton tabRadio1;

  @NonNull
  public final RadioButton tabRadio2;

  @NonNull
  public final RadioButton tabRadio3;

  @NonNull
  public final RadioGroup rgType;

  /**
   * Holds the RelativeLayout found under rlTypeAll, despite the field name rlContent.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvColorScheme;

  /**
   * Holds the RecyclerView at id rlTypeContent; the rl prefix does not mean a RelativeLayout here.
   */
  @NonNull
  public final RecyclerView rlTypeContent;

  @NonNull
  public final RecyclerView rvPackList;

  @NonNull
  public final RecyclerView rvTemporary;

  /**
   * Receives the list found under rlTypeTitle, passed in as titleList.
   */
  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Parameter names follow bind's locals, and the body assigns each to a field of another name,
   * such as tabGroup to rgType and typeAllLayout to rlContent.
   */
  private TypeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ShoppingItemBinding bottomContent, @NonNull SearchTitleBinding titleBar,
      @NonNull LinearLayout topLayout, @NonNull RadioButton tabRadio0,
      @NonNull RadioButton tabRadio1, @NonNull RadioButton tabRadio2,
      @NonNull RadioButton tabRadio3, @NonNull RadioGroup tabGroup,
      @NonNull RelativeLayout typeAllLayout, @NonNull RecyclerView colorSchemeList,
      @NonNull RecyclerView contentList, @NonNull RecyclerView packList,
      @NonNull RecyclerView temporaryList, @NonNull RecyclerView titleList) {
    this.rootView = rootView;
    this.llBottomContent = bottomContent;
    this.llTopContent = titleBar;
    this.topLayout = topLayout;
    this.tabRadio0 = tabRadio0;
    this.tabRadio1 = tabRadio1;
    this.tabRadio2 = tabRadio2;
    this.tabRadio3 = tabRadio3;
    this.rgType = tabGroup;
    this.rlContent = typeAllLayout;
    this.rvColorScheme = colorSchemeList;
    this.rlTypeContent = contentList;
    this.rvPackList = packList;
    this.rvTemporary = temporaryList;
    this.rvCategory = titleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception can report which one is missing.
    String missingId;
    missingId: {
      missingId = "llBottomContent";
      View llBottomContent = rootView.findViewById(R.id.llBottomContent);
      if (llBottomContent == null) {
        break missingId;
      }
      // The included bottom view is bound right after its null test, so ShoppingItemBinding.bind
      // meets its own children before any later lookup here runs.
      ShoppingItemBinding bottomContent = ShoppingItemBinding.bind(llBottomContent);

      missingId = "llTitle";
      View llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }
      // The title include uses the id llTitle but is bound with SearchTitleBinding, so its nested
      // fields come from that class.
      SearchTitleBinding titleBar = SearchTitleBinding.bind(llTitle);

      missingId = "llTop";
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(R.id.llTop);
      if (topLayout == null) {
        break missingId;
      }

      // The four tab buttons, checked 0 to 3 in this order, carry the ids AutoTypeActivity switches on.
      missingId = "rbTab0";
      // When this view is absent the exception names rbTab0, while the lookup itself uses the
      // resource id allData. The next three tabs pair in the same way with allStandard, lastSystem
      // and lastStandard.
      RadioButton tabRadio0 = (RadioButton) rootView.findViewById(R.id.allData);
      if (tabRadio0 == null) {
        break missingId;
      }

      missingId = "rbTab1";
      RadioButton tabRadio1 = (RadioButton) rootView.findViewById(R.id.allStandard);
      if (tabRadio1 == null) {
        break missingId;
      }

      missingId = "rbTab2";
      RadioButton tabRadio2 = (RadioButton) rootView.findViewById(R.id.lastSystem);
      if (tabRadio2 == null) {
        break missingId;
      }

      missingId = "rbTab3";
      RadioButton tabRadio3 = (RadioButton) rootView.findViewById(R.id.lastStandard);
      if (tabRadio3 == null) {
        break missingId;
      }

      missingId = "rgTab";
      // The group is looked up after its buttons; since findViewById searches the whole tree, this
      // order does not depend on how the views are nested.
      RadioGroup tabGroup = (RadioGroup) rootView.findViewById(R.id.rgTab);
      if (tabGroup == null) {
        break missingId;
      }

      missingId = "rlTypeAll";
      RelativeLayout typeAllLayout = (RelativeLayout) rootView.findViewById(R.id.rlTypeAll);
      if (typeAllLayout == null) {
        break missingId;
      }

      missingId = "rlTypeColorScheme";
      // Five RecyclerViews follow, all of one type, so only their ids keep them apart.
      RecyclerView colorSchemeList = (RecyclerView) rootView.findViewById(R.id.rlTypeColorScheme);
      if (colorSchemeList == null) {
        break missingId;
      }

      missingId = "rlTypeContent";
      RecyclerView contentList = (RecyclerView) rootView.findViewById(R.id.rlTypeContent);
      if (contentList == null) {
        break missingId;
      }

      missingId = "rlTypePack";
      RecyclerView packList = (RecyclerView) rootView.findViewById(R.id.rlTypePack);
      if (packList == null) {
        break missingId;
      }

      missingId = "rlTypeTemporary";
      RecyclerView temporaryList = (RecyclerView) rootView.findViewById(R.id.rlTypeTemporary);
      if (temporaryList == null) {
        break missingId;
      }

      missingId = "rlTypeTitle";
      RecyclerView titleList = (RecyclerView) rootView.findViewById(R.id.rlTypeTitle);
      if (titleList == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several RadioButton
      // and RecyclerView arguments share a type, so a swap would still compile and silently bind
      // the wrong view.
      return new TypeFilterBinding((RelativeLayout) rootView, bottomContent, titleBar, topLayout,
          tabRadio0, tabRadio1, tabRadio2, tabRadio3, tabGroup, typeAllLayout, colorSchemeList,
          contentList, packList, temporaryList, titleList);
    }
    // For example, if rlTypeAll is absent, the nested bindings and the group before it have
    // already been resolved, and the message ends in rlTypeAll.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
