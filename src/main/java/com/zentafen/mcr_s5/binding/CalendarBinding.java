/*
 * Binds the calendar screen's views to typed fields. inflate creates R.layout.calendar without
 * attaching it, optionally adds it to the parent, and passes the root to bind, which checks its
 * child views in order and throws a NullPointerException naming the first one missing. The
 * constructor stores those views and also looks up the toolbar container and LinReback itself, so
 * those two take no part in bind's checks.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class CalendarBinding implements ViewBinding {

  private final LinearLayout root;

  public final RecyclerView rvCalendar;

  public final LinearLayout content;

  public final TextView tvCalendarDate;

  public final TextView tvDatetimeLeft;

  public final TextView tvDatetimeRight;

  public final Button workCalendarAdd;

  public final RecyclerView workCalendarListview;

  public final SwipeRefreshLayout workSwipe;
  public final TopToolbarBinding headtoolbar;
  public final LinearLayout LinReback;

  private CalendarBinding(LinearLayout rootView, RecyclerView calendarList, LinearLayout content,
      TextView calendarDate, TextView dateLeft, TextView dateRight, Button addButton,
      RecyclerView workList, SwipeRefreshLayout refreshLayout) {
    this.root = rootView;
    this.rvCalendar = calendarList;
    this.content = content;
    this.tvCalendarDate = calendarDate;
    this.tvDatetimeLeft = dateLeft;
    this.tvDatetimeRight = dateRight;
    this.workCalendarAdd = addButton;
    this.workCalendarListview = workList;
    this.workSwipe = refreshLayout;
    // Looked up here rather than in bind, so the absence of ll_title produces no missing-view
    // message from bind.
    this.headtoolbar = TopToolbarBinding.bind(rootView.findViewById(R.id.ll_title));
    this.LinReback = rootView.findViewById(R.id.LinReback);
  }

  public static CalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarBinding bind(View rootView) {
    // Each step records the name reported if its view turns out to be missing.
    String missingId;
    // A break from this block skips the constructor call and reaches the throw with the last
    // assigned name; for example, if workCalendarAdd is absent, the message ends with
    // "workCalendarAdd".
    missingId: {
      missingId = "rvCalendar";
      RecyclerView calendarList = rootView.findViewById(R.id.rvCalendar);
      if (calendarList == null) {
        break missingId;
      }
      // The reported name is the resource id "st", while the view ends up in the field content.
      missingId = "st";
      LinearLayout content = rootView.findViewById(R.id.st);
      if (content == null) {
        break missingId;
      }
      missingId = "tvCalendarDate";
      TextView calendarDate = rootView.findViewById(R.id.tvCalendarDate);
      if (calendarDate == null) {
        break missingId;
      }
      missingId = "tvDatetimeLeft";
      TextView dateLeft = rootView.findViewById(R.id.tvDatetimeLeft);
      if (dateLeft == null) {
        break missingId;
      }
      missingId = "tvDatetimeRight";
      TextView dateRight = rootView.findViewById(R.id.tvDatetimeRight);
      if (dateRight == null) {
        break missingId;
      }
      missingId = "workCalendarAdd";
      Button addButton = rootView.findViewById(R.id.workCalendarAdd);
      if (addButton == null) {
        break missingId;
      }
      missingId = "workCalendarListview";
      RecyclerView workList = rootView.findViewById(R.id.workCalendarListview);
      if (workList == null) {
        break missingId;
      }
      missingId = "workSwipe";
      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.workSwipe);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with a different root type throws
      // ClassCastException.
      return new CalendarBinding((LinearLayout) rootView, calendarList, content, calendarDate,
          dateLeft, dateRight, addButton, workList, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
