/*
 * Binds the drive_info layout to a commit button, two EditTexts, four TextViews and a
 * LinearLayout, each found under the root by id. bind checks eight ids in order and throws a
 * NullPointerException naming the first missing one. Otherwise it casts the root to LinearLayout
 * and passes all views to the constructor. Each lookup must find a view of its field's type, and
 * that type does not always follow the id's edt or tv prefix.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class DriveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button driveCommitButton;

  /**
   * Comes from id edtDriveBrand but is typed as TextView. The lookup accepts any TextView there,
   * including an EditText, since EditText extends TextView.
   */
  @NonNull
  public final TextView driveBrandEdit;

  /**
   * Comes from id edtDriveId; a view there that is not an EditText makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText driveIdEdit;

  /**
   * Comes from id llUploadLicense.
   */
  @NonNull
  public final LinearLayout uploadLicenseLayout;

  @NonNull
  public final TextView driveDateText;

  @NonNull
  public final TextView driveFirstTimeText;

  @NonNull
  public final TextView driveNameText;

  /**
   * Comes from id tvDrivePhone but is typed as EditText. A plain TextView under that id makes the
   * assignment in bind throw ClassCastException rather than return.
   */
  @NonNull
  public final EditText drivePhoneEdit;

  private DriveInfoBinding(@NonNull LinearLayout rootView, @NonNull Button driveCommitButton,
      @NonNull TextView driveBrandEdit, @NonNull EditText driveIdEdit,
      @NonNull LinearLayout uploadLicenseLayout, @NonNull TextView driveDateText,
      @NonNull TextView driveFirstTimeText, @NonNull TextView driveNameText,
      @NonNull EditText drivePhoneEdit) {
    this.rootView = rootView;
    this.driveCommitButton = driveCommitButton;
    this.driveBrandEdit = driveBrandEdit;
    this.driveIdEdit = driveIdEdit;
    this.uploadLicenseLayout = uploadLicenseLayout;
    this.driveDateText = driveDateText;
    this.driveFirstTimeText = driveFirstTimeText;
    this.driveNameText = driveNameText;
    this.drivePhoneEdit = drivePhoneEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is separate and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.drive_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; missingId names the first one that is absent.
    String missingId;
    // A failed lookup breaks out of this labelled block to the throw; success runs through to the
    // constructor.
    missingId: {
      missingId = "btnDriveCommit";
      Button driveCommitButton = rootView.findViewById(R.id.btnDriveCommit);
      if (driveCommitButton == null) {
        break missingId;
      }

      missingId = "edtDriveBrand";
      TextView driveBrandEdit = rootView.findViewById(R.id.edtDriveBrand);
      if (driveBrandEdit == null) {
        break missingId;
      }

      missingId = "edtDriveId";
      EditText driveIdEdit = rootView.findViewById(R.id.edtDriveId);
      if (driveIdEdit == null) {
        break missingId;
      }

      missingId = "llUploadLicense";
      LinearLayout uploadLicenseLayout = rootView.findViewById(R.id.llUploadLicense);
      if (uploadLicenseLayout == null) {
        break missingId;
      }

      missingId = "tvDriveDate";
      TextView driveDateText = rootView.findViewById(R.id.tvDriveDate);
      if (driveDateText == null) {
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

      // A failure here reads "Missing required view with ID: tvDrivePhone", which is the id, not
      // the field name drivePhoneEdit.
      missingId = "tvDrivePhone";
      EditText drivePhoneEdit = rootView.findViewById(R.id.tvDrivePhone);
      if (drivePhoneEdit == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a root that is not a LinearLayout surfaces
      // as ClassCastException.
      return new DriveInfoBinding((LinearLayout) rootView, driveCommitButton, driveBrandEdit,
          driveIdEdit, uploadLicenseLayout, driveDateText, driveFirstTimeText, driveNameText,
          drivePhoneEdit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
