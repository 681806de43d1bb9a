/*
 * Wraps the reservation detail layout in a holder of twenty-five typed child views under a
 * FrameLayout root. Callers either inflate R.layout.reserve_detail through the two inflate
 * overloads, which end in bind, or call bind directly on an already inflated tree. bind resolves
 * each ID in order. It either returns a fully populated instance through the private constructor
 * or throws NullPointerException naming the first ID it could not find, so no field of a returned
 * binding is null.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * View binding for the reservation detail layout.
 */
public final class ReserveDetailBinding implements ViewBinding {

  /**
   * Same object as the view given to bind. getRoot returns it as a FrameLayout.
   */
  private final FrameLayout root;

  /**
   * The three Buttons come first in lookup order, so a layout lacking any of them fails before any
   * text field is checked.
   */
  public final Button cancelButton;

  public final Button finishButton;

  public final Button lateButton;

  public final TextView nameText;

  public final TextView phoneText;

  public final EditText remarkInput;

  public final TextView sexText;

  public final TextView timeText;

  public final LinearLayout clickTypeLayout;

  public final LinearLayout phoneLayout;

  public final LinearLayout appointmentLayout;

  /**
   * Filled from the child whose ID is root. It is a LinearLayout, so it is a different view from
   * the FrameLayout held in the root field.
   */
  public final LinearLayout contentLayout;

  public final TextView closeTimeText;

  public final TextView createText;

  public final TextView dealTimeText;

  public final TextView progressText;

  public final TextView leaveText;

  public final TextView lyText;

  public final TextView channelText;

  public final TextView paymentText;

  public final TextView revenueText;

  public final TextView ylxText;

  public final TextView ymbText;

  public final TextView yrText;

  /**
   * Typed as plain View, so any widget with ID viewBack satisfies the lookup.
   */
  public final View backView;

  /**
   * Private; only bind calls it, after checking every argument for null.
   */
  private ReserveDetailBinding(FrameLayout root, Button cancelButton, Button finishButton,
      Button lateButton, TextView nameText, TextView phoneText, EditText remarkInput,
      TextView sexText, TextView timeText, LinearLayout clickTypeLayout, LinearLayout phoneLayout,
      LinearLayout appointmentLayout, LinearLayout contentLayout, TextView closeTimeText,
      TextView createText, TextView dealTimeText, TextView progressText, TextView leaveText,
      TextView lyText, TextView channelText, TextView paymentText, TextView revenueText,
      TextView ylxText, TextView ymbText, TextView yrText, View backView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.finishButton = finishButton;
    this.lateButton = lateButton;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.remarkInput = remarkInput;
    this.sexText = sexText;
    this.timeText = timeText;
    this.clickTypeLayout = clickTypeLayout;
    this.phoneLayout = phoneLayout;
    this.appointmentLayout = appointmentLayout;
    this.contentLayout = contentLayout;
    this.closeTimeText = closeTimeText;
    this.createText = createText;
    this.dealTimeText = dealTimeText;
    this.progressText = progressText;
    this.leaveText = leaveText;
    this.lyText = lyText;
    this.channelText = channelText;
    this.paymentText = paymentText;
    this.revenueText = revenueText;
    this.ylxText = ylxText;
    this.ymbText = ymbText;
    this.yrText = yrText;
    this.backView = backView;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @return A new binding for the inflated layout.
   */
  public static ReserveDetailBinding inflate(LayoutInflater layoutInflater) {
    // With no parent, the view gets no container layout parameters and is not attached. The caller
    // adds getRoot to a hierarchy itself.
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
  public static ReserveDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs. Attaching is handled by the next step instead.
    View view = layoutInflater.inflate(R.layout.reserve_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(view);
    }
    // If a required child is missing, this throws after the view has already been attached to
    // parent, leaving it in the hierarchy.
    return bind(view);
  }

  @Override
  public FrameLayout getRoot() {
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
  public static ReserveDetailBinding bind(View view) {
    // Missing IDs
    String missingId;

    // Each check stores the missing ID's name and breaks out of this block to the single throw at
    // its end. Only a complete set of lookups reaches the return inside.
    checkMissing: {
    // Views
    Button cancelButton = view.findViewById(R.id.ReDdetailsCancel);
    // Order matters for diagnostics: the first absent ID in this sequence is the only one
    // reported.
    if (cancelButton == null) {
      missingId = "ReDdetailsCancel";
      break checkMissing;
    }

    Button finishButton = view.findViewById(R.id.ReDdetailsFinish);
    if (finishButton == null) {
      missingId = "ReDdetailsFinish";
      break checkMissing;
    }

    Button lateButton = view.findViewById(R.id.ReDdetailsLate);
    if (lateButton == null) {
      missingId = "ReDdetailsLate";
      break checkMissing;
    }

    TextView nameText = view.findViewById(R.id.ReDdetailsName);
    if (nameText == null) {
      missingId = "ReDdetailsName";
      break checkMissing;
    }

    TextView phoneText = view.findViewById(R.id.ReDdetailsPhone);
    if (phoneText == null) {
      missingId = "ReDdetailsPhone";
      break checkMissing;
    }

    EditText remarkInput = view.findViewById(R.id.ReDdetailsRemark);
    if (remarkInput == null) {
      missingId = "ReDdetailsRemark";
      break checkMissing;
    }

    TextView sexText = view.findViewById(R.id.ReDdetailsSex);
    if (sexText == null) {
      missingId = "ReDdetailsSex";
      break checkMissing;
    }

    TextView timeText = view.findViewById(R.id.ReDdetailsTime);
    if (timeText == null) {
      missingId = "ReDdetailsTime";
      break checkMissing;
    }

    LinearLayout clickTypeLayout = view.findViewById(R.id.linClickType);
    if (clickTypeLayout == null) {
      missingId = "linClickType";
      break checkMissing;
    }

    LinearLayout phoneLayout = view.findViewById(R.id.linPhone);
    if (phoneLayout == null) {
      missingId = "linPhone";
      break checkMissing;
    }

    LinearLayout appointmentLayout = view.findViewById(R.id.lineAppointment);
    if (appointmentLayout == null) {
      missingId = "lineAppointment";
      break checkMissing;
    }

    // findViewById also tests the view it is called on. If the root FrameLayout itself carried
    // this ID, the result would not be a LinearLayout and the assignment would throw
    // ClassCastException.
    LinearLayout contentLayout = view.findViewById(R.id.root);
    if (contentLayout == null) {
      missingId = "root";
      break checkMissing;
    }

    TextView closeTimeText = view.findViewById(R.id.tvShopClsj);
    if (closeTimeText == null) {
      missingId = "tvShopClsj";
      break checkMissing;
    }

    TextView createText = view.findViewById(R.id.tvShopCreate);
    if (createText == null) {
      missingId = "tvShopCreate";
      break checkMissing;
    }

    TextView dealTimeText = view.findViewById(R.id.tvShopDdsj);
    if (dealTimeText == null) {
      missingId = "tvShopDdsj";
      break checkMissing;
    }

    TextView progressText = view.findViewById(R.id.tvShopGcjd);
    if (progressText == null) {
      missingId = "tvShopGcjd";
      break checkMissing;
    }

    TextView leaveText = view.findViewById(R.id.tvShopLeave);
    if (leaveText == null) {
      missingId = "tvShopLeave";
      break checkMissing;
    }

    TextView lyText = view.findViewById(R.id.tvShopLy);
    if (lyText == null) {
      missingId = "tvShopLy";
      break checkMissing;
    }

    TextView channelText = view.findViewById(R.id.tvShopQd);
    if (channelText == null) {
      missingId = "tvShopQd";
      break checkMissing;
    }

    TextView paymentText = view.findViewById(R.id.tvShopSfdd);
    if (paymentText == null) {
      missingId = "tvShopSfdd";
      break checkMissing;
    }

    TextView revenueText = view.findViewById(R.id.tvShopYs);
    if (revenueText == null) {
      missingId = "tvShopYs";
      break checkMissing;
    }

    TextView ylxText = view.findViewById(R.id.tvShopYylx);
    if (ylxText == null) {
      missingId = "tvShopYylx";
      break checkMissing;
    }

    TextView ymbText = view.findViewById(R.id.tvShopYymb);
    if (ymbText == null) {
      missingId = "tvShopYymb";
      break checkMissing;
    }

    TextView yrText = view.findViewById(R.id.tvShopYyr);
    if (yrText == null) {
      missingId = "tvShopYyr";
      break checkMissing;
    }

    // Last lookup; a failure here still means every earlier ID was present.
    View backView = view.findViewById(R.id.viewBack);
    if (backView == null) {
      missingId = "viewBack";
      break checkMissing;
    }

    // Twenty-five children are passed by position. With so many TextView neighbours, reordering
    // them would compile but bind the wrong views to fields. The cast throws ClassCastException if
    // the layout root is not a FrameLayout.
    return new ReserveDetailBinding((FrameLayout) view, cancelButton, finishButton, lateButton, nameText, phoneText, remarkInput, sexText, timeText, clickTypeLayout, phoneLayout, appointmentLayout, contentLayout, closeTimeText, createText, dealTimeText, progressText, leaveText, lyText, channelText, paymentText, revenueText, ylxText, ymbText, yrText, backView);
    }
    // Uses the ID as written in resources, such as "Missing required view with ID: viewBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
