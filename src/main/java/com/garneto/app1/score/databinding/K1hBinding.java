/*
 * Binds the k_1h layout, whose LinearLayout root holds a FrameLayout container, a
 * HomePlaceholderView and a status view. inflate always inflates detached, optionally adds the
 * root to parent and then calls bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first id it does not find.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.score.R;

public final class K1hBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Typed as HomePlaceholderView, so the view with the placeholder id must be of that class for
   * the cast in bind to pass.
   */
  @NonNull
  public final HomePlaceholderView placeholder;

  /**
   * Kept as a plain View, so any view class under the statusView id is accepted.
   */
  @NonNull
  public final View statusView;

  private K1hBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutContainer,
      @NonNull HomePlaceholderView placeholder, @NonNull View statusView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.placeholder = placeholder;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K1hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K1hBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.k_1h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K1hBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      HomePlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new K1hBinding((LinearLayout) rootView, layoutContainer, placeholder, statusView);
    }
    // id still holds the lookup that failed, for example R.id.placeholder when layout_container
    // was found but the placeholder was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
