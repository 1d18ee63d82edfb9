/*
 * Binds the LinearLayout root of layout c_1 to its refresh header image, an inner container layout
 * and a refresh text view. Callers either inflate the layout through one of the inflate overloads
 * or hand an existing view to bind. bind checks each child in a fixed order and builds the
 * instance only when all three are present.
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

import com.garneto.app1.baselib.R;

public final class C1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefreshHeader;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvRefresh;

  private C1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefreshHeader,
      @NonNull LinearLayout layoutContainer, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivRefreshHeader = ivRefreshHeader;
    this.layoutContainer = layoutContainer;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each lookup, the label's exit path always knows which required
    // child was missing; e.g. a missing tv_refresh leaves id equal to R.id.tv_refresh.
    missingId: {
      id = R.id.ivRefreshHeader;
      ImageView ivRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshHeader == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // layoutContainer is a separate LinearLayout below the root; assigning the lookup result to
      // this type throws ClassCastException if the view with that id is of another class.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new C1Binding((LinearLayout) rootView, ivRefreshHeader, layoutContainer, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
