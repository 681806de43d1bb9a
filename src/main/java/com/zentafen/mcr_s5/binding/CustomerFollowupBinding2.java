/*
 * Maps the customer_followup2 layout, whose root is a FrameLayout, to fourteen typed views: six
 * buttons, two input fields, an image, three linear containers and two labels. inflate creates the
 * tree, adds it to a parent only on request, and hands the root to bind. bind searches for each
 * child by ID in a fixed sequence and builds the binding only once all fourteen are found. The
 * first absent child ends the search with a NullPointerException naming it. Fields are final and
 * non-null, so callers can read them freely after construction.
 */
package com.zentafen.mcr_s5.binding;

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

import com.zentafen.mcr_s5.R;

public final class CustomerFollowupBinding2 implements ViewBinding {
  /**
   * The FrameLayout that bind cast from its argument; getRoot returns this same view.
   */
  private final FrameLayout rootView;

  public final Button btnCustomerFollowupActualTime;

  public final Button btnCustomerFollowupAddress;

  public final Button btnCustomerFollowupCommit;

  public final Button btnCustomerFollowupLevel;

  public final Button btnCustomerFollowupNextTime;

  public final Button btnCustomerFollowupType;

  public final LinearLayout customerFollowupNameActivity;

  public final EditText edtCustomerFollowupContent;

  public final EditText edtMemberLp;

  public final ImageView ivCustomerFollowupVoice;

  public final LinearLayout lineCustomerFollowupNextTime;

  public final LinearLayout llCustomerFollow;

  public final TextView tvCustomerFollowupName;

  public final TextView tvUploadImage;

  /**
   * Parameters are matched by position only. Six Buttons, two EditTexts and three LinearLayouts
   * share types, so reordering arguments of the same type compiles but wires the wrong views.
   */
  private CustomerFollowupBinding2(FrameLayout rootView, Button btnCustomerFollowupActualTime,
      Button btnCustomerFollowupAddress, Button btnCustomerFollowupCommit,
      Button btnCustomerFollowupLevel, Button btnCustomerFollowupNextTime,
      Button btnCustomerFollowupType, LinearLayout customerFollowupNameActivity,
      EditText edtCustomerFollowupContent, EditText edtMemberLp, ImageView ivCustomerFollowupVoice,
      LinearLayout lineCustomerFollowupNextTime, LinearLayout llCustomerFollow,
      TextView tvCustomerFollowupName, TextView tvUploadImage) {
    this.rootView = rootView;
    this.btnCustomerFollowupActualTime = btnCustomerFollowupActualTime;
    this.btnCustomerFollowupAddress = btnCustomerFollowupAddress;
    this.btnCustomerFollowupCommit = btnCustomerFollowupCommit;
    this.btnCustomerFollowupLevel = btnCustomerFollowupLevel;
    this.btnCustomerFollowupNextTime = btnCustomerFollowupNextTime;
    this.btnCustomerFollowupType = btnCustomerFollowupType;
    this.customerFollowupNameActivity = customerFollowupNameActivity;
    this.edtCustomerFollowupContent = edtCustomerFollowupContent;
    this.edtMemberLp = edtMemberLp;
    this.ivCustomerFollowupVoice = ivCustomerFollowupVoice;
    this.lineCustomerFollowupNextTime = lineCustomerFollowupNextTime;
    this.llCustomerFollow = llCustomerFollow;
    this.tvCustomerFollowupName = tvCustomerFollowupName;
    this.tvUploadImage = tvUploadImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CustomerFollowupBinding2 inflate(LayoutInflater inflater) {
    // Gives a root with no parent and therefore no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static CustomerFollowupBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind needs. When attaching is
    // requested, addView does it afterwards, and a null parent then throws there.
    View view = inflater.inflate(R.layout.customer_followup2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static CustomerFollowupBinding2 bind(View rootView) {
    // Each lookup records its view name so a missing view can be reported below.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_customer_followup_actual_time;
      missingId = "btnCustomerFollowupActualTime";
      // The lookups below follow this order, and each one runs only if the one before it
      // succeeded, so a missing early button hides any later gaps.
      Button btnCustomerFollowupActualTime = rootView.findViewById(id);
      if (btnCustomerFollowupActualTime == null) {
        break missingId;
      }

      id = R.id.btn_customer_followup_address;
      missingId = "btnCustomerFollowupAddress";
      Button btnCustomerFollowupAddress = rootView.findViewById(id);
      if (btnCustomerFollowupAddress == null) {
        break missingId;
      }

      id = R.id.btn_customer_followup_commit;
      missingId = "btnCustomerFollowupCommit";
      Button btnCustomerFollowupCommit = rootView.findViewById(id);
      if (btnCustomerFollowupCommit == null) {
        break missingId;
      }

      id = R.id.btn_customer_followup_level;
      missingId = "btnCustomerFollowupLevel";
      Button btnCustomerFollowupLevel = rootView.findViewById(id);
      if (btnCustomerFollowupLevel == null) {
        break missingId;
      }

      id = R.id.btn_customer_followup_next_time;
      missingId = "btnCustomerFollowupNextTime";
      Button btnCustomerFollowupNextTime = rootView.findViewById(id);
      if (btnCustomerFollowupNextTime == null) {
        break missingId;
      }

      id = R.id.btn_customer_followup_type;
      missingId = "btnCustomerFollowupType";
      Button btnCustomerFollowupType = rootView.findViewById(id);
      if (btnCustomerFollowupType == null) {
        break missingId;
      }

      id = R.id.customer_followup_name_activity;
      missingId = "customerFollowupNameActivity";
      LinearLayout customerFollowupNameActivity = rootView.findViewById(id);
      if (customerFollowupNameActivity == null) {
        break missingId;
      }

      id = R.id.edt_customer_followup_content;
      missingId = "edtCustomerFollowupContent";
      EditText edtCustomerFollowupContent = rootView.findViewById(id);
      if (edtCustomerFollowupContent == null) {
        break missingId;
      }

      // A missing edt_member_lp is reported as "edtMemberLp". Lookups after it, starting with the
      // voice icon, are not attempted.
      id = R.id.edt_member_lp;
      missingId = "edtMemberLp";
      EditText edtMemberLp = rootView.findViewById(id);
      if (edtMemberLp == null) {
        break missingId;
      }

      id = R.id.iv_customer_followup_voice;
      missingId = "ivCustomerFollowupVoice";
      // findViewById casts to the declared type. A non-ImageView under this ID throws
      // ClassCastException, not the NullPointerException used for absent views.
      ImageView ivCustomerFollowupVoice = rootView.findViewById(id);
      if (ivCustomerFollowupVoice == null) {
        break missingId;
      }

      id = R.id.line_customer_followup_next_time;
      missingId = "lineCustomerFollowupNextTime";
      LinearLayout lineCustomerFollowupNextTime = rootView.findViewById(id);
      if (lineCustomerFollowupNextTime == null) {
        break missingId;
      }

      id = R.id.ll_customer_follow;
      missingId = "llCustomerFollow";
      LinearLayout llCustomerFollow = rootView.findViewById(id);
      if (llCustomerFollow == null) {
        break missingId;
      }

      id = R.id.tv_customer_followup_name;
      missingId = "tvCustomerFollowupName";
      TextView tvCustomerFollowupName = rootView.findViewById(id);
      if (tvCustomerFollowupName == null) {
        break missingId;
      }

      id = R.id.tv_upload_image;
      missingId = "tvUploadImage";
      TextView tvUploadImage = rootView.findViewById(id);
      if (tvUploadImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is called on a view that is not a
      // FrameLayout, even when all fourteen children are present.
      return new CustomerFollowupBinding2((FrameLayout) rootView, btnCustomerFollowupActualTime,
          btnCustomerFollowupAddress, btnCustomerFollowupCommit, btnCustomerFollowupLevel,
          btnCustomerFollowupNextTime, btnCustomerFollowupType, customerFollowupNameActivity,
          edtCustomerFollowupContent, edtMemberLp, ivCustomerFollowupVoice,
          lineCustomerFollowupNextTime, llCustomerFollow, tvCustomerFollowupName, tvUploadImage);
    }
    // Example: a layout missing only tv_upload_image runs all thirteen earlier lookups, then
    // throws with a message ending in "tvUploadImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
