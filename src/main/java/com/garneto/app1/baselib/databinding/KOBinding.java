/*
 * Inflates the k_o layout, or binds an existing tree, and exposes its LinearLayout root with six
 * required children: three TextViews plus a DayWheelView, a MonthWheelView and a YearWheelView.
 * Both inflate overloads end in bind, which looks up all six by id in a fixed order. It returns a
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first absent id. The binding holds references only and wires nothing between the views.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.picker.ex.DayWheelView;
import com.garneto.app1.common.widget.picker.ex.MonthWheelView;
import com.garneto.app1.common.widget.picker.ex.YearWheelView;

public final class KOBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final DayWheelView wvDay;

  @NonNull
  public final MonthWheelView wvMonth;

  @NonNull
  public final YearWheelView wvYear;

  private KOBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvYear, @NonNull DayWheelView wvDay,
      @NonNull MonthWheelView wvMonth, @NonNull YearWheelView wvYear) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KOBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false means the returned view is always the inflated root, with parent used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.k_o, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KOBinding bind(@NonNull View rootView) {
    int id;
    // The three TextViews are checked before the three wheel views; if tv_year and wv_day are both
    // missing, id ends as R.id.tv_year and only that is reported.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.wv_day;
      DayWheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_month;
      MonthWheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      YearWheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a missing child is reported before a
      // wrong root type.
      return new KOBinding((LinearLayout) rootView, tvDay, tvMonth, tvYear, wvDay, wvMonth, wvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
