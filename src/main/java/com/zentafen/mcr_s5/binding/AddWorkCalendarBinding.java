/*
 * Holds typed references to the two time labels and two text inputs of the add_work_calendar
 * layout, whose root is a LinearLayout. Both inflate overloads lead to bind, which looks up each
 * view by ID in a fixed order. It then either returns an instance with every field non-null or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AddWorkCalendarBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows View to LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView endTime;

  public final EditText remarks;

  public final TextView startTime;

  public final EditText titleInput;

  private AddWorkCalendarBinding(LinearLayout rootView, TextView endTime, EditText remarks,
      TextView startTime, EditText titleInput) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.remarks = remarks;
    this.startTime = startTime;
    this.titleInput = titleInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddWorkCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddWorkCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take its layout params from
    // parent without being added to it. Attaching happens below only on request, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_work_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddWorkCalendarBinding bind(View rootView) {
    // Each failed lookup records the missing view's name and leaves the block.
    String missingId;
    // Lookups run in declaration order and the first miss wins. If both the remarks and title
    // inputs are absent, the message ends with "addWorkcalendarRemarks" and the title lookup never
    // runs.
    missingId: {
      TextView endTime;
      endTime = rootView.findViewById(R.id.addWorkcalendarEndtime);
      if (endTime == null) {
        missingId = "addWorkcalendarEndtime";
        break missingId;
      }

      EditText remarks;
      remarks = rootView.findViewById(R.id.addWorkcalendarRemarks);
      if (remarks == null) {
        missingId = "addWorkcalendarRemarks";
        break missingId;
      }

      TextView startTime;
      startTime = rootView.findViewById(R.id.addWorkcalendarStarttime);
      if (startTime == null) {
        missingId = "addWorkcalendarStarttime";
        break missingId;
      }

      EditText titleInput;
      titleInput = rootView.findViewById(R.id.addWorkcalendarTitle);
      if (titleInput == null) {
        missingId = "addWorkcalendarTitle";
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new AddWorkCalendarBinding((LinearLayout) rootView, endTime, remarks, startTime,
          titleInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
