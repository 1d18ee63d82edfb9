/*
 * Binds layout R.layout.a_s: a RelativeLayout root with cancel and confirm buttons, a LinearLayout
 * container and three LoopView pickers. Callers use inflate to create the tree, or bind to wrap
 * one that already exists. Either way, every one of the six IDs must resolve to a child view. The
 * first missing ID ends the search and is reported in a NullPointerException.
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

public final class ASBinding implements ViewBinding {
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

  private ASBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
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
  public static ASBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. The
   * inflater always gets false, so the root is attached only by the explicit addView below.
   */
  @NonNull
  public static ASBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASBinding bind(@NonNull View rootView) {
    // id tracks the ID under test, so a break reports the right name. For example, if btn_cancel
    // and btn_confirm resolve but container_picker does not, the message names container_picker
    // and the three pickers are never searched.
    int id;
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
      // The lookup is typed as LoopView, so a child with this ID of another view class fails with
      // ClassCastException instead of reaching the null check.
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

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ASBinding((RelativeLayout) rootView, btnCancel, btnConfirm, containerPicker,
          pickerDay, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
