/*
 * Binds the R.layout.a_b layout, whose root must be a RelativeLayout, to six required children:
 * cancel and confirm buttons, a LinearLayout container and three LoopView fields named for day,
 * month and year. inflate builds the tree and defers to bind, which finds each child by id and
 * throws, naming the id, as soon as one is absent.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.datepicker.LoopView;

public final class ABBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout containerPicker;

  @NonNull
  public final LoopView pickerDay;

  @NonNull
  public final LoopView pickerMonth;

  @NonNull
  public final LoopView pickerYear;

  private ABBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout containerPicker,
      @NonNull LoopView pickerDay, @NonNull LoopView pickerMonth, @NonNull LoopView pickerYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerPicker = containerPicker;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and parent only supplies matching
    // layout params; attaching happens below.
    View root = inflater.inflate(R.layout.a_b, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run from btn_cancel to picker_year; a missing picker_month, for example, leaves id
    // at R.id.picker_month and picker_year is never looked up.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container_picker;
      LinearLayout containerPicker = ViewBindings.findChildViewById(rootView, id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.picker_day;
      LoopView pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      LoopView pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      LoopView pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all six lookups succeed; a root of another
      // type throws a ClassCastException here.
      return new ABBinding((RelativeLayout) rootView, btnCancel, btnConfirm, containerPicker,
          pickerDay, pickerMonth, pickerYear);
    }
    // The resolved name, not the raw integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
