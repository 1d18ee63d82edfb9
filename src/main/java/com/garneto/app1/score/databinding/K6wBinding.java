/*
 * Binds the k_6w layout, a LinearLayout root with two ImageViews, tvFrom and tvTo, and three
 * TextViews, to typed fields. inflate creates the views and delegates to bind. bind resolves each
 * child by id in order and builds the holder only when all five are present; otherwise it throws
 * with the first missing id.
 */
package com.garneto.app1.score.databinding;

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

import com.garneto.app1.score.R;

public final class K6wBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, looked up under tv_from; tvTo below is likewise an ImageView.
   */
  @NonNull
  public final ImageView tvFrom;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView tvTo;

  private K6wBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvFrom,
      @NonNull TextView tvReason, @NonNull TextView tvSalary, @NonNull TextView tvTime,
      @NonNull ImageView tvTo) {
    this.rootView = rootView;
    this.tvFrom = tvFrom;
    this.tvReason = tvReason;
    this.tvSalary = tvSalary;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K6wBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6wBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by the explicit addView below, so parent only provides layout params;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.k_6w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6wBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups follow this order. If tv_from resolves but both tv_salary and tv_to are absent,
      // the message names tv_salary, because it is checked first.
      id = R.id.tv_from;
      ImageView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to;
      ImageView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, not the
      // missing-id exception.
      return new K6wBinding((LinearLayout) rootView, tvFrom, tvReason, tvSalary, tvTime, tvTo);
    }
    // getResourceName renders the int id as package:type/entry and throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
