/*
 * Binds the operation_edit layout, a LinearLayout root with two EditText inputs, two TextViews and
 * two Buttons. inflate creates the view tree and passes its root to bind. bind resolves the six
 * children in order and either returns the finished binding or throws a NullPointerException
 * naming the first id not found. All fields are final and assigned once in the private
 * constructor.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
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

public final class OperationEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id addWorkcalendarRemarks; the field name does not follow the id, so search
   * the layout by id rather than by this name.
   */
  @NonNull
  public final EditText remarksInput;

  @NonNull
  public final Button deleteButton;

  /**
   * Typed as TextView, so any TextView subclass at this id, an EditText included, passes the cast
   * in bind.
   */
  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final EditText titleInput;

  private OperationEditBinding(@NonNull LinearLayout rootView, @NonNull EditText remarksInput,
      @NonNull Button deleteButton, @NonNull TextView endTimeText, @NonNull Button finishButton,
      @NonNull TextView startTimeText, @NonNull EditText titleInput) {
    this.rootView = rootView;
    this.remarksInput = remarksInput;
    this.deleteButton = deleteButton;
    this.endTimeText = endTimeText;
    this.finishButton = finishButton;
    this.startTimeText = startTimeText;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.operation_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationEditBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception can report which one is missing.
    String missingId;
    missingId: {
      missingId = "addWorkcalendarRemarks";
      // The lookups run in the constructor's parameter order, so when several ids are absent only
      // the first in this order is reported.
      EditText remarksInput = (EditText) rootView.findViewById(R.id.addWorkcalendarRemarks);
      if (remarksInput == null) {
        break missingId;
      }

      missingId = "operationDelete";
      Button deleteButton = (Button) rootView.findViewById(R.id.operationDelete);
      if (deleteButton == null) {
        break missingId;
      }

      missingId = "operationEndtime";
      TextView endTimeText = (TextView) rootView.findViewById(R.id.operationEndtime);
      if (endTimeText == null) {
        break missingId;
      }

      missingId = "operationFinish";
      Button finishButton = (Button) rootView.findViewById(R.id.operationFinish);
      if (finishButton == null) {
        break missingId;
      }

      missingId = "operationStarttime";
      TextView startTimeText = (TextView) rootView.findViewById(R.id.operationStarttime);
      if (startTimeText == null) {
        break missingId;
      }

      missingId = "operationTitle";
      EditText titleInput = (EditText) rootView.findViewById(R.id.operationTitle);
      if (titleInput == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new OperationEditBinding((LinearLayout) rootView, remarksInput, deleteButton,
          endTimeText, finishButton, startTimeText, titleInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
