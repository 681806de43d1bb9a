/*
 * Turns the clue_details layout into one holder of typed child views, plus a nested
 * TopToolbarBinding for the title area, so callers read fields instead of repeating lookups.
 * Callers get an instance from inflate, which builds the view tree, or from bind, which takes a
 * tree that already exists. bind checks thirty IDs in a fixed order and builds the holder only
 * after every check passes, so a returned instance never holds a null field. The root is kept as a
 * RelativeLayout and is what getRoot hands back to the host screen.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * @desc: 线索详情数据绑定
 */
public final class ClueDetailsBinding implements ViewBinding {
  /**
   * This is the top view of the inflated tree; every other field is a descendant found under it.
   */
  private final RelativeLayout rootView;

  public final Button contactButton;

  public final Button haveIntentionButton;

  public final Button unintentionalButton;

  public final RecyclerView callRecycler;

  public final RecyclerView clueRecycler;

  public final ImageView cardImage;

  public final ImageView detailsContactsImage;

  public final ImageView detailsNavigationImage;

  public final ImageView editImage;

  public final ImageView phoneImage;

  public final ImageView smsImage;

  public final ImageView wxImage;

  public final LinearLayout featuresLayout;

  /**
   * A nested binding over the view with ID lineTitle, not a plain view, so the title's own
   * children are reached through it.
   */
  public final TopToolbarBinding titleBinding;

  public final LinearLayout tabTextLayout;

  public final RadioButton tab1Radio;

  public final RadioButton tab2Radio;

  public final RadioGroup tabGroup;

  public final RelativeLayout headerLayout;

  public final RelativeLayout resultLayout;

  public final TextView addressText;

  public final TextView clueFansText;

  public final TextView customerNameText;

  public final TextView intentionText;

  public final TextView phoneNumberText;

  public final TextView remarkText;

  public final TextView salesText;

  public final TextView sourceText;

  public final TextView statusText;

  public final TextView timeText;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; the arguments
   * follow the same order as the lookups.
   */
  private ClueDetailsBinding(RelativeLayout rootView, Button contactButton,
      Button haveIntentionButton, Button unintentionalButton, RecyclerView callRecycler,
      RecyclerView clueRecycler, ImageView cardImage, ImageView detailsContactsImage,
      ImageView detailsNavigationImage, ImageView editImage, ImageView phoneImage,
      ImageView smsImage, ImageView wxImage, LinearLayout featuresLayout,
      TopToolbarBinding titleBinding, LinearLayout tabTextLayout,
      RadioButton tab1Radio, RadioButton tab2Radio, RadioGroup tabGroup,
      RelativeLayout headerLayout, RelativeLayout resultLayout, TextView addressText,
      TextView clueFansText, TextView customerNameText, TextView intentionText,
      TextView phoneNumberText, TextView remarkText, TextView salesText,
      TextView sourceText, TextView statusText, TextView timeText) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.haveIntentionButton = haveIntentionButton;
    this.unintentionalButton = unintentionalButton;
    this.callRecycler = callRecycler;
    this.clueRecycler = clueRecycler;
    this.cardImage = cardImage;
    this.detailsContactsImage = detailsContactsImage;
    this.detailsNavigationImage = detailsNavigationImage;
    this.editImage = editImage;
    this.phoneImage = phoneImage;
    this.smsImage = smsImage;
    this.wxImage = wxImage;
    this.featuresLayout = featuresLayout;
    this.titleBinding = titleBinding;
    this.tabTextLayout = tabTextLayout;
    this.tab1Radio = tab1Radio;
    this.tab2Radio = tab2Radio;
    this.tabGroup = tabGroup;
    this.headerLayout = headerLayout;
    this.resultLayout = resultLayout;
    this.addressText = addressText;
    this.clueFansText = clueFansText;
    this.customerNameText = customerNameText;
    this.intentionText = intentionText;
    this.phoneNumberText = phoneNumberText;
    this.remarkText = remarkText;
    this.salesText = salesText;
    this.sourceText = sourceText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  public static ClueDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClueDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the attach step is done by hand below.
    View root = inflater.inflate(R.layout.clue_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the view is added before binding,
      // so it is already attached by the time bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from clue_details, whether it came from inflate or from elsewhere; the
   * lookups search rootView and its descendants.
   */
  public static ClueDetailsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID name.
    String missingId;
    // The labeled block acts as a single exit for failures: every break jumps straight to the
    // throw after the block. The only way the block ends normally is the return inside it. For
    // example, if ivClueSms is missing but the eleven IDs before it are present, the break after
    // that lookup leaves missingId as "ivClueSms", and the IDs after it are never checked.
    missingId: {
      missingId = "btnClueContact";
      // findViewById returns null when no view with the ID exists. It also casts the result to the
      // declared type, so a view of a different class fails with a ClassCastException rather than
      // a null.
      Button contactButton = rootView.findViewById(R.id.btnClueContact);
      if (contactButton == null) {
        break missingId;
      }

      missingId = "btnClueHaveIntention";
      Button haveIntentionButton = rootView.findViewById(R.id.btnClueHaveIntention);
      if (haveIntentionButton == null) {
        break missingId;
      }

      missingId = "btnClueUnintentional";
      Button unintentionalButton = rootView.findViewById(R.id.btnClueUnintentional);
      if (unintentionalButton == null) {
        break missingId;
      }

      missingId = "clueCallRcy";
      RecyclerView callRecycler = rootView.findViewById(R.id.clueCallRcy);
      if (callRecycler == null) {
        break missingId;
      }

      missingId = "clueRcy";
      RecyclerView clueRecycler = rootView.findViewById(R.id.clueRcy);
      if (clueRecycler == null) {
        break missingId;
      }

      missingId = "ivClueCard";
      ImageView cardImage = rootView.findViewById(R.id.ivClueCard);
      if (cardImage == null) {
        break missingId;
      }

      missingId = "ivClueDetailsContacts";
      ImageView detailsContactsImage = rootView.findViewById(R.id.ivClueDetailsContacts);
      if (detailsContactsImage == null) {
        break missingId;
      }

      missingId = "ivClueDetailsNavigation";
      ImageView detailsNavigationImage = rootView.findViewById(R.id.ivClueDetailsNavigation);
      if (detailsNavigationImage == null) {
        break missingId;
      }

      missingId = "ivClueEdit";
      ImageView editImage = rootView.findViewById(R.id.ivClueEdit);
      if (editImage == null) {
        break missingId;
      }

      missingId = "ivCluePhone";
      ImageView phoneImage = rootView.findViewById(R.id.ivCluePhone);
      if (phoneImage == null) {
        break missingId;
      }

      missingId = "ivClueSms";
      ImageView smsImage = rootView.findViewById(R.id.ivClueSms);
      if (smsImage == null) {
        break missingId;
      }

      missingId = "ivClueWx";
      ImageView wxImage = rootView.findViewById(R.id.ivClueWx);
      if (wxImage == null) {
        break missingId;
      }

      missingId = "lineClueFeatures";
      LinearLayout featuresLayout = rootView.findViewById(R.id.lineClueFeatures);
      if (featuresLayout == null) {
        break missingId;
      }

      missingId = "lineTitle";
      // This lookup is typed only as View, because the view is handed to the nested binding
      // instead of being stored directly.
      View titleView = rootView.findViewById(R.id.lineTitle);
      if (titleView == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the remaining lookups, so anything it raises
      // surfaces ahead of a later missing ID in this layout.
      TopToolbarBinding titleBinding = TopToolbarBinding.bind(titleView);

      missingId = "llTabText";
      LinearLayout tabTextLayout = rootView.findViewById(R.id.llTabText);
      if (tabTextLayout == null) {
        break missingId;
      }

      missingId = "rbClueTab1";
      // The two tab buttons and their RadioGroup are checked separately; each must be present
      // under its own ID.
      RadioButton tab1Radio = rootView.findViewById(R.id.rbClueTab1);
      if (tab1Radio == null) {
        break missingId;
      }

      missingId = "rbClueTab2";
      RadioButton tab2Radio = rootView.findViewById(R.id.rbClueTab2);
      if (tab2Radio == null) {
        break missingId;
      }

      missingId = "rgClueTab";
      RadioGroup tabGroup = rootView.findViewById(R.id.rgClueTab);
      if (tabGroup == null) {
        break missingId;
      }

      missingId = "rlClueHeader";
      RelativeLayout headerLayout = rootView.findViewById(R.id.rlClueHeader);
      if (headerLayout == null) {
        break missingId;
      }

      missingId = "rlResult";
      RelativeLayout resultLayout = rootView.findViewById(R.id.rlResult);
      if (resultLayout == null) {
        break missingId;
      }

      missingId = "tvClueAddress";
      TextView addressText = rootView.findViewById(R.id.tvClueAddress);
      if (addressText == null) {
        break missingId;
      }

      missingId = "tvClueClueFans";
      TextView clueFansText = rootView.findViewById(R.id.tvClueClueFans);
      if (clueFansText == null) {
        break missingId;
      }

      missingId = "tvClueCustomerName";
      TextView customerNameText = rootView.findViewById(R.id.tvClueCustomerName);
      if (customerNameText == null) {
        break missingId;
      }

      missingId = "tvClueIntention";
      TextView intentionText = rootView.findViewById(R.id.tvClueIntention);
      if (intentionText == null) {
        break missingId;
      }

      missingId = "tvCluePhoneNumber";
      TextView phoneNumberText = rootView.findViewById(R.id.tvCluePhoneNumber);
      if (phoneNumberText == null) {
        break missingId;
      }

      missingId = "tvClueRemark";
      TextView remarkText = rootView.findViewById(R.id.tvClueRemark);
      if (remarkText == null) {
        break missingId;
      }

      missingId = "tvClueSales";
      TextView salesText = rootView.findViewById(R.id.tvClueSales);
      if (salesText == null) {
        break missingId;
      }

      missingId = "tvClueSource";
      TextView sourceText = rootView.findViewById(R.id.tvClueSource);
      if (sourceText == null) {
        break missingId;
      }

      missingId = "tvClueStatus";
      TextView statusText = rootView.findViewById(R.id.tvClueStatus);
      if (statusText == null) {
        break missingId;
      }

      missingId = "tvClueTime";
      TextView timeText = rootView.findViewById(R.id.tvClueTime);
      if (timeText == null) {
        break missingId;
      }

      // This is reached only after all thirty checks pass. The cast requires the root of the
      // layout to be a RelativeLayout.
      return new ClueDetailsBinding((RelativeLayout) rootView, contactButton, haveIntentionButton,
          unintentionalButton, callRecycler, clueRecycler, cardImage, detailsContactsImage,
          detailsNavigationImage, editImage, phoneImage, smsImage, wxImage, featuresLayout,
          titleBinding, tabTextLayout, tab1Radio, tab2Radio, tabGroup, headerLayout, resultLayout,
          addressText, clueFansText, customerNameText, intentionText, phoneNumberText, remarkText,
          salesText, sourceText, statusText, timeText);
    }
    // Reached only through a break, with missingId holding the name of the first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
