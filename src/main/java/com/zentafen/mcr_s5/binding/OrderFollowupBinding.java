/*
 * Binds the order_followup layout, rooted in a FrameLayout, to three buttons, a content input, a
 * voice image, three layout rows and two labels. The two inflate overloads end in bind, which
 * resolves ten IDs one after another. On the first null it stops and throws NullPointerException
 * carrying that ID; otherwise every public field is non-null. Callers read the public fields
 * directly and reach the root through getRoot.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class OrderFollowupBinding implements ViewBinding {
  /**
   * The root given to bind, cast to FrameLayout; getRoot returns it with that narrower type.
   */
  private final FrameLayout rootView;

  public final Button actualTimeButton;

  public final Button commitButton;

  public final Button nextTimeButton;

  /**
   * Editable content input; contentText below is a separate TextView found under its own ID.
   */
  public final EditText content;

  public final ImageView voice;

  /**
   * 下次跟进时间
   */
  public final LinearLayout nextTimeLine;

  /**
   * 跟进
   */
  public final LinearLayout followLayout;

  /**
   * 姓名活动
   */
  public final LinearLayout nameActivityLayout;

  public final TextView contentText;

  public final TextView nameText;

  /**
   * Parameter order must match the call at the end of bind, where every argument has already been
   * checked non-null.
   */
  private OrderFollowupBinding(FrameLayout rootView, Button actualTimeButton, Button commitButton,
      Button nextTimeButton, EditText content, ImageView voice, LinearLayout nextTimeLine,
      LinearLayout followLayout, LinearLayout nameActivityLayout, TextView contentText,
      TextView nameText) {
    this.rootView = rootView;
    this.actualTimeButton = actualTimeButton;
    this.commitButton = commitButton;
    this.nextTimeButton = nextTimeButton;
    this.content = content;
    this.voice = voice;
    this.nextTimeLine = nextTimeLine;
    this.followLayout = followLayout;
    this.nameActivityLayout = nameActivityLayout;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrderFollowupBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and takes no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  public static OrderFollowupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent's LayoutParams apply to the root.
    // addView below attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.order_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderFollowupBinding bind(View rootView) {
    // Each failed lookup records the missing view's name and leaves the block.
    String missingId;
    // Checks follow the field order, so the reported ID is the earliest miss. A layout without
    // ivOrderFollowupVoice and tvOrderFollowupName fails with "Missing required view with ID:
    // ivOrderFollowupVoice".
    missingId: {
      Button actualTimeButton;
      actualTimeButton = rootView.findViewById(R.id.btnOrderFollowupActualTime);
      if (actualTimeButton == null) {
        missingId = "btnOrderFollowupActualTime";
        break missingId;
      }

      Button commitButton;
      commitButton = rootView.findViewById(R.id.btnOrderFollowupCommit);
      if (commitButton == null) {
        missingId = "btnOrderFollowupCommit";
        break missingId;
      }

      Button nextTimeButton;
      nextTimeButton = rootView.findViewById(R.id.btnOrderFollowupNextTime);
      if (nextTimeButton == null) {
        missingId = "btnOrderFollowupNextTime";
        break missingId;
      }

      EditText content;
      content = rootView.findViewById(R.id.etOrderFollowupContent);
      if (content == null) {
        missingId = "etOrderFollowupContent";
        break missingId;
      }

      ImageView voice;
      voice = rootView.findViewById(R.id.ivOrderFollowupVoice);
      if (voice == null) {
        missingId = "ivOrderFollowupVoice";
        break missingId;
      }

      LinearLayout nextTimeLine;
      nextTimeLine = rootView.findViewById(R.id.lineOrderFollowupNextTime);
      if (nextTimeLine == null) {
        missingId = "lineOrderFollowupNextTime";
        break missingId;
      }

      LinearLayout followLayout;
      followLayout = rootView.findViewById(R.id.llOrderFollow);
      if (followLayout == null) {
        missingId = "llOrderFollow";
        break missingId;
      }

      LinearLayout nameActivityLayout;
      nameActivityLayout = rootView.findViewById(R.id.llOrderFollowupNameActivity);
      if (nameActivityLayout == null) {
        missingId = "llOrderFollowupNameActivity";
        break missingId;
      }

      TextView contentText;
      contentText = rootView.findViewById(R.id.tvOrderFollowupContent);
      if (contentText == null) {
        missingId = "tvOrderFollowupContent";
        break missingId;
      }

      TextView nameText;
      nameText = rootView.findViewById(R.id.tvOrderFollowupName);
      if (nameText == null) {
        missingId = "tvOrderFollowupName";
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here instead.
      return new OrderFollowupBinding((FrameLayout) rootView, actualTimeButton, commitButton,
          nextTimeButton, content, voice, nextTimeLine, followLayout, nameActivityLayout, contentText,
          nameText);
    }
    // Builds the message from the ID name in missingId, which every break path sets before leaving
    // the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
