/*
 * Binds layout k_x8, whose LinearLayout root must hold a PieChart and two TextViews, into one
 * object with a final field per view. The inflate overloads inflate that layout and pass its root
 * to bind. bind resolves the three children by id in turn and throws as soon as one is missing.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;
import com.garneto.app1.score.R;

public final class KX8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tv00;

  @NonNull
  public final TextView tv01;

  private KX8Binding(@NonNull LinearLayout rootView, @NonNull PieChart pieChart,
      @NonNull TextView tv00, @NonNull TextView tv01) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.tv00 = tv00;
    this.tv01 = tv01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KX8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KX8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given, the root's layout parameters come from it, even though attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.k_x8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KX8Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    // The PieChart is looked up first, so a layout lacking both it and tv_00 reports pie_chart.
    missingId: {
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_00;
      TextView tv00 = ViewBindings.findChildViewById(rootView, id);
      if (tv00 == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must also be a LinearLayout for
      // the cast to succeed.
      return new KX8Binding((LinearLayout) rootView, pieChart, tv00, tv01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
