/*
 * Wraps the R.layout.e_m view tree in an object that keeps typed references to its LinearLayout
 * root, a CalendarView, two ImageViews and four TextViews. Both inflate overloads create the tree
 * and hand its root to bind, which looks up each child by ID in a fixed order. bind returns a
 * filled instance only when all seven children are found; otherwise it throws with the first
 * missing ID. All fields are final and the constructor is private, so bind is the only way an
 * instance is made.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.garneto.app1.baselib.R;

public final class EMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvYearMonth;

  private EMBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurrent, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCurrent = tvCurrent;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EMBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML have no container to apply to, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated root rather than the parent;
    // parent is passed only to give the root matching layout params.
    View root = inflater.inflate(R.layout.e_m, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EMBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // id is set before each lookup, so after a break it names the missing view. Example: with
    // iv_left and tv_cancel both absent, the break fires at iv_left and only that ID is reported.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      return new EMBinding((LinearLayout) rootView, calendarView, ivLeft, ivRight, tvCancel,
          tvConfirm, tvCurrent, tvYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
