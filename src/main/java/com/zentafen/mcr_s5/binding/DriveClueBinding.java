/*
 * Binds the drive_clue layout: three buttons, seven text fields, two container layouts and nine
 * display TextViews become final fields of one object. Callers get an instance from either inflate
 * overload or from bind on a tree they inflated themselves. bind finds all twenty-one views in
 * alphabetical ID order and passes them to the private constructor in that same order. Any absent
 * ID aborts bind with a NullPointerException that names it, so a caller never receives an object
 * with a null field.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class DriveClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final Button haveIntentionButton;

  @NonNull
  public final Button unintentionalButton;

  /**
   * The seven fields named as inputs are typed TextView, so callers get only TextView methods from
   * them; any subclass of TextView under these IDs is accepted by bind.
   */
  @NonNull
  public final TextView afterOdoInput;

  @NonNull
  public final TextView brandInput;

  @NonNull
  public final TextView customerInput;

  @NonNull
  public final TextView frontOdoInput;

  @NonNull
  public final TextView idInput;

  @NonNull
  public final TextView plateInput;

  @NonNull
  public final TextView remarkInput;

  @NonNull
  public final LinearLayout uploadLicenseLayout;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final TextView customerFollowupText;

  @NonNull
  public final TextView driveDateText;

  @NonNull
  public final TextView driveEndTimeText;

  @NonNull
  public final TextView driveFirstTimeText;

  @NonNull
  public final TextView driveNameText;

  @NonNull
  public final TextView drivePhoneText;

  @NonNull
  public final TextView driveReservationDateText;

  @NonNull
  public final TextView driveSalesText;

  @NonNull
  public final TextView driveStartTimeText;

  /**
   * Stores each argument as given; being private, it is reached only from bind, where every
   * argument has already passed a null check.
   */
  private DriveClueBinding(@NonNull LinearLayout rootView, @NonNull Button contactButton,
      @NonNull Button haveIntentionButton, @NonNull Button unintentionalButton,
      @NonNull TextView afterOdoInput, @NonNull TextView brandInput,
      @NonNull TextView customerInput, @NonNull TextView frontOdoInput, @NonNull TextView idInput,
      @NonNull TextView plateInput, @NonNull TextView remarkInput,
      @NonNull LinearLayout uploadLicenseLayout, @NonNull RelativeLayout resultLayout,
      @NonNull TextView customerFollowupText, @NonNull TextView driveDateText,
      @NonNull TextView driveEndTimeText, @NonNull TextView driveFirstTimeText,
      @NonNull TextView driveNameText, @NonNull TextView drivePhoneText,
      @NonNull TextView driveReservationDateText, @NonNull TextView driveSalesText,
      @NonNull TextView driveStartTimeText) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.haveIntentionButton = haveIntentionButton;
    this.unintentionalButton = unintentionalButton;
    this.afterOdoInput = afterOdoInput;
    this.brandInput = brandInput;
    this.customerInput = customerInput;
    this.frontOdoInput = frontOdoInput;
    this.idInput = idInput;
    this.plateInput = plateInput;
    this.remarkInput = remarkInput;
    this.uploadLicenseLayout = uploadLicenseLayout;
    this.resultLayout = resultLayout;
    this.customerFollowupText = customerFollowupText;
    this.driveDateText = driveDateText;
    this.driveEndTimeText = driveEndTimeText;
    this.driveFirstTimeText = driveFirstTimeText;
    this.driveNameText = driveNameText;
    this.drivePhoneText = drivePhoneText;
    this.driveReservationDateText = driveReservationDateText;
    this.driveSalesText = driveSalesText;
    this.driveStartTimeText = driveStartTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is returned detached and its layout_
   * attributes are not turned into layout parameters.
   */
  @NonNull
  public static DriveClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout parameters here; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.drive_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveClueBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so a failed lookup reports that name.
    String missingId;
    // A null from any lookup breaks to the throw after this block; the String and the label share
    // the name missingId in separate namespaces.
    missingId: {
      missingId = "btnClueContact";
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

      missingId = "edtDriveAfterOdo";
      // Looked up as TextView although the ID names an input, so this check only proves a
      // TextView-compatible view exists; a view of an unrelated type under this ID fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      TextView afterOdoInput = rootView.findViewById(R.id.edtDriveAfterOdo);
      if (afterOdoInput == null) {
        break missingId;
      }

      missingId = "edtDriveBrand";
      TextView brandInput = rootView.findViewById(R.id.edtDriveBrand);
      if (brandInput == null) {
        break missingId;
      }

      missingId = "edtDriveCustomer";
      TextView customerInput = rootView.findViewById(R.id.edtDriveCustomer);
      if (customerInput == null) {
        break missingId;
      }

      missingId = "edtDriveFrontOdo";
      TextView frontOdoInput = rootView.findViewById(R.id.edtDriveFrontOdo);
      if (frontOdoInput == null) {
        break missingId;
      }

      missingId = "edtDriveId";
      TextView idInput = rootView.findViewById(R.id.edtDriveId);
      if (idInput == null) {
        break missingId;
      }

      missingId = "edtDrivePlate";
      TextView plateInput = rootView.findViewById(R.id.edtDrivePlate);
      if (plateInput == null) {
        break missingId;
      }

      missingId = "edtDriveRemark";
      TextView remarkInput = rootView.findViewById(R.id.edtDriveRemark);
      if (remarkInput == null) {
        break missingId;
      }

      missingId = "llUploadLicense";
      // The two containers are read as different types, LinearLayout here and RelativeLayout for
      // rlResult; each cast is checked at its own assignment.
      LinearLayout uploadLicenseLayout = rootView.findViewById(R.id.llUploadLicense);
      if (uploadLicenseLayout == null) {
        break missingId;
      }

      missingId = "rlResult";
      RelativeLayout resultLayout = rootView.findViewById(R.id.rlResult);
      if (resultLayout == null) {
        break missingId;
      }

      missingId = "tvCustomerFollowupContent";
      TextView customerFollowupText = rootView.findViewById(R.id.tvCustomerFollowupContent);
      if (customerFollowupText == null) {
        break missingId;
      }

      missingId = "tvDriveDate";
      TextView driveDateText = rootView.findViewById(R.id.tvDriveDate);
      if (driveDateText == null) {
        break missingId;
      }

      missingId = "tvDriveEndTime";
      TextView driveEndTimeText = rootView.findViewById(R.id.tvDriveEndTime);
      if (driveEndTimeText == null) {
        break missingId;
      }

      missingId = "tvDriveFirstTime";
      TextView driveFirstTimeText = rootView.findViewById(R.id.tvDriveFirstTime);
      if (driveFirstTimeText == null) {
        break missingId;
      }

      missingId = "tvDriveName";
      TextView driveNameText = rootView.findViewById(R.id.tvDriveName);
      if (driveNameText == null) {
        break missingId;
      }

      missingId = "tvDrivePhone";
      TextView drivePhoneText = rootView.findViewById(R.id.tvDrivePhone);
      if (drivePhoneText == null) {
        break missingId;
      }

      missingId = "tvDriveReservationDate";
      TextView driveReservationDateText = rootView.findViewById(R.id.tvDriveReservationDate);
      if (driveReservationDateText == null) {
        break missingId;
      }

      missingId = "tvDriveSales";
      TextView driveSalesText = rootView.findViewById(R.id.tvDriveSales);
      if (driveSalesText == null) {
        break missingId;
      }

      missingId = "tvDriveStartTime";
      TextView driveStartTimeText = rootView.findViewById(R.id.tvDriveStartTime);
      if (driveStartTimeText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; with twenty-one mostly
      // TextView parameters, swapping two same-typed arguments still compiles but binds fields to
      // the wrong views.
      return new DriveClueBinding((LinearLayout) rootView, contactButton, haveIntentionButton,
          unintentionalButton, afterOdoInput, brandInput, customerInput, frontOdoInput, idInput,
          plateInput, remarkInput, uploadLicenseLayout, resultLayout, customerFollowupText,
          driveDateText, driveEndTimeText, driveFirstTimeText, driveNameText, drivePhoneText,
          driveReservationDateText, driveSalesText, driveStartTimeText);
    }
    // Lookups run in the order above, so if both tvDrivePhone and edtDriveRemark are absent,
    // edtDriveRemark is checked first and the message names only it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
