/*
 * Holds typed references to the views of the dealer_followup layout so callers need no lookups of
 * their own. Both inflate overloads build the tree from R.layout.dealer_followup and hand its root
 * to bind. bind looks up each required child by ID and returns a binding only when all of them are
 * present; otherwise it throws a NullPointerException naming the first one absent. The nested
 * toolbar is exposed as a TopToolbarBinding rather than a raw view, and the private constructor
 * leaves the static factories as the only way to get an instance.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

/**
 * Every public field is final and is set once in the constructor, so a binding's references never
 * change after bind returns, and each points at a view inside rootView's tree.
 */
public final class DealerFollowupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actualTimeButton;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final Button dealersButton;

  @NonNull
  public final Button levelButton;

  @NonNull
  public final Button nextTimeButton;

  @NonNull
  public final Button styleButton;

  @NonNull
  public final CheckBox gjCheckBox;

  @NonNull
  public final LinearLayout nameActivityLayout;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ImageView voiceImageView;

  @NonNull
  public final LinearLayout nextTimeLayout;

  @NonNull
  public final LinearLayout customerFollowLayout;

  /**
   * Wraps the view found at ll_title in its own binding, so the toolbar's children are reached as
   * fields of titleBinding rather than here.
   */
  @NonNull
  public final TopToolbarBinding titleBinding;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView followCommentTitleTextView;

  @NonNull
  public final TextView uploadImageTextView;

  private DealerFollowupBinding(@NonNull FrameLayout rootView, @NonNull Button actualTimeButton,
      @NonNull Button commitButton, @NonNull Button dealersButton, @NonNull Button levelButton,
      @NonNull Button nextTimeButton, @NonNull Button styleButton, @NonNull CheckBox gjCheckBox,
      @NonNull LinearLayout nameActivityLayout, @NonNull EditText contentEditText,
      @NonNull ImageView voiceImageView, @NonNull LinearLayout nextTimeLayout,
      @NonNull LinearLayout customerFollowLayout, @NonNull TopToolbarBinding titleBinding,
      @NonNull RecyclerView commentRecyclerView, @NonNull TextView contentTextView,
      @NonNull TextView nameTextView, @NonNull TextView followCommentTitleTextView,
      @NonNull TextView uploadImageTextView) {
    this.rootView = rootView;
    this.actualTimeButton = actualTimeButton;
    this.commitButton = commitButton;
    this.dealersButton = dealersButton;
    this.levelButton = levelButton;
    this.nextTimeButton = nextTimeButton;
    this.styleButton = styleButton;
    this.gjCheckBox = gjCheckBox;
    this.nameActivityLayout = nameActivityLayout;
    this.contentEditText = contentEditText;
    this.voiceImageView = voiceImageView;
    this.nextTimeLayout = nextTimeLayout;
    this.customerFollowLayout = customerFollowLayout;
    this.titleBinding = titleBinding;
    this.commentRecyclerView = commentRecyclerView;
    this.contentTextView = contentTextView;
    this.nameTextView = nameTextView;
    this.followCommentTitleTextView = followCommentTitleTextView;
    this.uploadImageTextView = uploadImageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached, so
    // the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dealer_followup, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException; if
    // bind later fails, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerFollowupBinding bind(@NonNull View rootView) {
    // id and missingId are set before each lookup, so when a lookup fails and the block is left,
    // missingId names the view that was absent.
    int id;
    String missingId;
    // Breaking out of this labelled block skips the return and falls through to the throw, so only
    // the first missing view in this fixed order is reported. For example, if both the commit and
    // the style buttons are absent, the message ends in btnDealerFollowupCommit.
    missingId: {
      id = R.id.btn_dealer_followup_actual_time;
      missingId = "btnDealerFollowupActualTime";
      // The generic findViewById result is cast to the declared type on assignment, so a view of
      // another class under this ID throws ClassCastException before the null check.
      Button actualTimeButton = rootView.findViewById(id);
      if (actualTimeButton == null) {
        break missingId;
      }

      id = R.id.btn_dealer_followup_commit;
      missingId = "btnDealerFollowupCommit";
      Button commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.btn_dealer_followup_dealers;
      missingId = "btnDealerFollowupDealers";
      Button dealersButton = rootView.findViewById(id);
      if (dealersButton == null) {
        break missingId;
      }

      id = R.id.btn_dealer_followup_level;
      missingId = "btnDealerFollowupLevel";
      Button levelButton = rootView.findViewById(id);
      if (levelButton == null) {
        break missingId;
      }

      id = R.id.btn_dealer_followup_next_time;
      missingId = "btnDealerFollowupNextTime";
      Button nextTimeButton = rootView.findViewById(id);
      if (nextTimeButton == null) {
        break missingId;
      }

      id = R.id.btn_dealer_followup_style;
      missingId = "btnDealerFollowupStyle";
      Button styleButton = rootView.findViewById(id);
      if (styleButton == null) {
        break missingId;
      }

      id = R.id.cb_dealer_gj;
      missingId = "cbDealerGj";
      CheckBox gjCheckBox = rootView.findViewById(id);
      if (gjCheckBox == null) {
        break missingId;
      }

      id = R.id.dealer_followup_name_activity;
      missingId = "dealerFollowupNameActivity";
      LinearLayout nameActivityLayout = rootView.findViewById(id);
      if (nameActivityLayout == null) {
        break missingId;
      }

      id = R.id.edt_dealer_followup_content;
      missingId = "edtDealerFollowupContent";
      EditText contentEditText = rootView.findViewById(id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.iv_dealer_followup_voice;
      missingId = "ivDealerFollowupVoice";
      ImageView voiceImageView = rootView.findViewById(id);
      if (voiceImageView == null) {
        break missingId;
      }

      id = R.id.line_dealer_followup_next_time;
      missingId = "lineDealerFollowupNextTime";
      LinearLayout nextTimeLayout = rootView.findViewById(id);
      if (nextTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_customer_follow;
      missingId = "llCustomerFollow";
      LinearLayout customerFollowLayout = rootView.findViewById(id);
      if (customerFollowLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingId = "llTitle";
      // Typed only as View because it is handed straight to TopToolbarBinding.bind.
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      TopToolbarBinding titleBinding = TopToolbarBinding.bind(titleView);

      id = R.id.rcl_follow_comment;
      missingId = "rclFollowComment";
      RecyclerView commentRecyclerView = rootView.findViewById(id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dealer_followup_content;
      missingId = "tvDealerFollowupContent";
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.tv_dealer_followup_name;
      missingId = "tvDealerFollowupName";
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.tv_follow_comment_title;
      missingId = "tvFollowCommentTitle";
      TextView followCommentTitleTextView = rootView.findViewById(id);
      if (followCommentTitleTextView == null) {
        break missingId;
      }

      id = R.id.tv_upload_image;
      missingId = "tvUploadImage";
      TextView uploadImageTextView = rootView.findViewById(id);
      if (uploadImageTextView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; otherwise it throws
      // ClassCastException, but only after every lookup has passed.
      return new DealerFollowupBinding((FrameLayout) rootView, actualTimeButton, commitButton,
          dealersButton, levelButton, nextTimeButton, styleButton, gjCheckBox, nameActivityLayout,
          contentEditText, voiceImageView, nextTimeLayout, customerFollowLayout, titleBinding,
          commentRecyclerView, contentTextView, nameTextView, followCommentTitleTextView,
          uploadImageTextView);
    }
    // Reached only through a break, for example as Missing required view with ID: tvUploadImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
