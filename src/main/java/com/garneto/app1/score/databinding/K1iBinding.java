/*
 * Binds the k_1i layout, a LinearLayout root holding a title TextView and a dot view, to typed
 * fields. Both inflate overloads lead into bind, which looks up tv_title_name and then view_dot,
 * and throws a NullPointerException naming whichever is missing first.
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

import com.garneto.app1.score.R;

public final class K1iBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Declared as a plain View, so any view class carrying the view_dot id passes the lookup.
   */
  @NonNull
  public final View viewDot;

  private K1iBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleName,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvTitleName = tvTitleName;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K1iBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K1iBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_1i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K1iBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException when given a root that
      // is not a LinearLayout.
      return new K1iBinding((LinearLayout) rootView, tvTitleName, viewDot);
    }
    // For example, with tv_title_name present but view_dot absent, id is R.id.view_dot and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
