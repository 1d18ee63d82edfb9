/*
 * Holds typed references to the views of layout s_a: a RecyclerView and three TextViews under a
 * LinearLayout root. inflate produces the root and passes it to bind, which resolves recyclerView,
 * tv_time, tv_title and tv_total_num in that order. It builds the binding only if none is missing.
 * The RecyclerView is only referenced here; no adapter or layout manager is set in this class.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class SABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel case while the looked-up IDs use underscores; for example, tvTime comes
   * from R.id.tv_time.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalNum;

  private SABinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView so the returned view is the layout root. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.s_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SABinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id pointing at the view that failed. For example, a layout
    // that has the first two views but lacks tv_title reports R.id.tv_title.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      return new SABinding((LinearLayout) rootView, recyclerView, tvTime, tvTitle, tvTotalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
