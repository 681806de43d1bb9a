/*
 * Turns an inflated follow-up layout into a typed holder of twenty-two child views plus its
 * FrameLayout root. Both inflate overloads funnel into the three-argument one, which inflates
 * R.layout.customer_followup, optionally adds the result to a parent, and hands it to bind. bind
 * looks up each child by ID in a fixed order. It either builds the holder through the private
 * constructor or throws on the first missing ID, so every instance has all fields non-null. Fields
 * are final and set once, so a binding reflects one view tree for its whole life.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.FlowLayout;

/**
 * View binding for the customer follow-up layout.
 */
public final class CustomerFollowupBinding implements ViewBinding {

  /**
   * Top-level view of the inflated layout. It is the same object passed to bind, cast to
   * FrameLayout, and getRoot returns it.
   */
  private final FrameLayout root;

  public final Button actualTimeButton;

  public final Button addressButton;

  public final Button commitButton;

  public final Button levelButton;

  public final Button nextTimeButton;

  public final Button styleButton;

  public final CheckBox gjCheckBox;

  public final LinearLayout nameLayout;

  public final EditText contentEdit;

  public final FlowLayout flowLayout;

  public final ImageView voiceImage;

  public final LinearLayout nextTimeLayout;

  public final LinearLayout followLayout;

  public final RadioButton defeatButton;

  public final RadioButton isDefeatButton;

  public final RecyclerView commentList;

  public final RadioGroup defeatGroup;

  public final TextView contentText;

  public final TextView nameText;

  public final LinearLayout commentLayout;

  public final TextView commentTitleText;

  public final TextView uploadText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are stored as given, with no further checks.
   */
  private CustomerFollowupBinding(FrameLayout root, Button actualTimeButton, Button addressButton,
      Button commitButton, Button levelButton, Button nextTimeButton, Button styleButton,
      CheckBox gjCheckBox, LinearLayout nameLayout, EditText contentEdit, FlowLayout flowLayout,
      ImageView voiceImage, LinearLayout nextTimeLayout, LinearLayout followLayout,
      RadioButton defeatButton, RadioButton isDefeatButton, RecyclerView commentList,
      RadioGroup defeatGroup, TextView contentText, TextView nameText, LinearLayout commentLayout,
      TextView commentTitleText, TextView uploadText) {
    this.root = root;
    this.actualTimeButton = actualTimeButton;
    this.addressButton = addressButton;
    this.commitButton = commitButton;
    this.levelButton = levelButton;
    this.nextTimeButton = nextTimeButton;
    this.styleButton = styleButton;
    this.gjCheckBox = gjCheckBox;
    this.nameLayout = nameLayout;
    this.contentEdit = contentEdit;
    this.flowLayout = flowLayout;
    this.voiceImage = voiceImage;
    this.nextTimeLayout = nextTimeLayout;
    this.followLayout = followLayout;
    this.defeatButton = defeatButton;
    this.isDefeatButton = isDefeatButton;
    this.commentList = commentList;
    this.defeatGroup = defeatGroup;
    this.contentText = contentText;
    this.nameText = nameText;
    this.commentLayout = commentLayout;
    this.commentTitleText = commentTitleText;
    this.uploadText = uploadText;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   *
   * @return A new binding for the inflated layout.
   */
  public static CustomerFollowupBinding inflate(LayoutInflater layoutInflater) {
    // A null parent with attachToParent false inflates the view standalone, without layout
    // parameters from any container, and the caller must attach getRoot itself.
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
  public static CustomerFollowupBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the parent only as a source of layout parameters. Attaching is done
    // separately below, so bind always receives the layout's own root rather than the parent the
    // inflater would otherwise return.
    View view = layoutInflater.inflate(R.layout.customer_followup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(view);
    }
    // A missing child ID surfaces here as an exception, possibly after the view has already been
    // added to parent.
    return bind(view);
  }

  @Override
  public FrameLayout getRoot() {
    // The narrowed return type lets callers use FrameLayout methods without casting.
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
  public static CustomerFollowupBinding bind(View view) {
    // Missing IDs
    String missingId;

    // The labeled block acts as a single exit for failures. Each null check records the ID name
    // and breaks to the throw below, while success returns from inside the block, so the throw is
    // reached only when a view is missing.
    checkMissing: {
    // Views
    Button actualTimeButton = view.findViewById(R.id.btn_customer_followup_actual_time);
    // Checks run in field order and stop at the first miss. For example, if both
    // btn_customer_followup_address and btn_customer_followup_level are absent, only the address
    // ID is reported.
    if (actualTimeButton == null) {
      missingId = "btn_customer_followup_actual_time";
      break checkMissing;
    }

    Button addressButton = view.findViewById(R.id.btn_customer_followup_address);
    if (addressButton == null) {
      missingId = "btn_customer_followup_address";
      break checkMissing;
    }

    Button commitButton = view.findViewById(R.id.btn_customer_followup_commit);
    if (commitButton == null) {
      missingId = "btn_customer_followup_commit";
      break checkMissing;
    }

    Button levelButton = view.findViewById(R.id.btn_customer_followup_level);
    if (levelButton == null) {
      missingId = "btn_customer_followup_level";
      break checkMissing;
    }

    Button nextTimeButton = view.findViewById(R.id.btn_customer_followup_next_time);
    if (nextTimeButton == null) {
      missingId = "btn_customer_followup_next_time";
      break checkMissing;
    }

    Button styleButton = view.findViewById(R.id.btn_customer_followup_style);
    if (styleButton == null) {
      missingId = "btn_customer_followup_style";
      break checkMissing;
    }

    CheckBox gjCheckBox = view.findViewById(R.id.cb_customer_gj);
    if (gjCheckBox == null) {
      missingId = "cb_customer_gj";
      break checkMissing;
    }

    LinearLayout nameLayout = view.findViewById(R.id.customer_followup_name_activity);
    if (nameLayout == null) {
      missingId = "customer_followup_name_activity";
      break checkMissing;
    }

    EditText contentEdit = view.findViewById(R.id.edt_customer_followup_content);
    if (contentEdit == null) {
      missingId = "edt_customer_followup_content";
      break checkMissing;
    }

    // A view with this ID that is not a FlowLayout makes the assignment throw ClassCastException
    // rather than take the null branch. The same holds for every typed lookup here.
    FlowLayout flowLayout = view.findViewById(R.id.flowLayout);
    if (flowLayout == null) {
      missingId = "flowLayout";
      break checkMissing;
    }

    ImageView voiceImage = view.findViewById(R.id.iv_customer_followup_voice);
    if (voiceImage == null) {
      missingId = "iv_customer_followup_voice";
      break checkMissing;
    }

    LinearLayout nextTimeLayout = view.findViewById(R.id.line_customer_followup_next_time);
    if (nextTimeLayout == null) {
      missingId = "line_customer_followup_next_time";
      break checkMissing;
    }

    LinearLayout followLayout = view.findViewById(R.id.ll_customer_follow);
    if (followLayout == null) {
      missingId = "ll_customer_follow";
      break checkMissing;
    }

    // The two radio buttons and their group are looked up independently by ID, so the binding does
    // not check that these buttons sit inside defeatGroup.
    RadioButton defeatButton = view.findViewById(R.id.rb_customer_defeat);
    if (defeatButton == null) {
      missingId = "rb_customer_defeat";
      break checkMissing;
    }

    RadioButton isDefeatButton = view.findViewById(R.id.rb_customer_isdefeat);
    if (isDefeatButton == null) {
      missingId = "rb_customer_isdefeat";
      break checkMissing;
    }

    RecyclerView commentList = view.findViewById(R.id.rcl_follow_comment);
    if (commentList == null) {
      missingId = "rcl_follow_comment";
      break checkMissing;
    }

    RadioGroup defeatGroup = view.findViewById(R.id.rg_customer_isdefeat);
    if (defeatGroup == null) {
      missingId = "rg_customer_isdefeat";
      break checkMissing;
    }

    TextView contentText = view.findViewById(R.id.tvCustomerFollowupContent);
    if (contentText == null) {
      missingId = "tvCustomerFollowupContent";
      break checkMissing;
    }

    TextView nameText = view.findViewById(R.id.tv_customer_followup_name);
    if (nameText == null) {
      missingId = "tv_customer_followup_name";
      break checkMissing;
    }

    // This lookup expects a LinearLayout even though the ID starts with tv_. The field type, not
    // the ID name, decides what the view must be.
    LinearLayout commentLayout = view.findViewById(R.id.tv_follow_comment);
    if (commentLayout == null) {
      missingId = "tv_follow_comment";
      break checkMissing;
    }

    TextView commentTitleText = view.findViewById(R.id.tv_follow_comment_title);
    if (commentTitleText == null) {
      missingId = "tv_follow_comment_title";
      break checkMissing;
    }

    TextView uploadText = view.findViewById(R.id.tv_upload_image);
    if (uploadText == null) {
      missingId = "tv_upload_image";
      break checkMissing;
    }

    // Reached only when all twenty-two lookups succeed. The cast throws ClassCastException if the
    // inflated root is not a FrameLayout. Argument order must match the constructor exactly, since
    // many neighbouring parameters share a type and a swap would still compile.
    return new CustomerFollowupBinding((FrameLayout) view, actualTimeButton, addressButton, commitButton, levelButton, nextTimeButton, styleButton, gjCheckBox, nameLayout, contentEdit, flowLayout, voiceImage, nextTimeLayout, followLayout, defeatButton, isDefeatButton, commentList, defeatGroup, contentText, nameText, commentLayout, commentTitleText, uploadText);
    }
    // The message names the resource ID as written in the layout, such as "Missing required view
    // with ID: tv_upload_image", not the Java field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
