/*
 * Binds a layout whose root is a LinearLayout to two required children, an ImageView and a
 * TextView, and exposes them as final fields. Both inflate overloads end in bind. bind finds every
 * child before the private constructor runs, so an instance never holds a null view, and getRoot
 * returns the same root that was bound.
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

public final class KA4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final TextView tvCount;

  private KA4Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivEvent,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivEvent = ivEvent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KA4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KA4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned view the layout's own root, which bind
    // needs, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.k_a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KA4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new KA4Binding((LinearLayout) rootView, ivEvent, tvCount);
    }
    // The resource name is fully qualified, so a missing tv_count gives a message ending in
    // <package>:id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
