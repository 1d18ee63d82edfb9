/*
 * Binds a FrameLayout-rooted layout that holds a HomePlaceholderView and a RecyclerView, both
 * required. Callers either inflate the layout through inflate, which always routes to bind, or
 * pass an existing root to bind directly. The returned instance keeps fixed references to the root
 * and both children.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.score.R;

public final class HomePlaceholderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomePlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so bind is the only way to build an instance, which keeps every
   * field non-null.
   */
  private HomePlaceholderListBinding(@NonNull FrameLayout rootView, @NonNull HomePlaceholderView placeholder,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePlaceholderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePlaceholderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives parent but attachToRoot false. Adding to the parent happens
    // afterwards, so the view is attached at most once.
    View root = inflater.inflate(R.layout.k_dt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePlaceholderListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.placeholder;
      HomePlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Example: if placeholder is found but this lookup returns null, id still holds
      // R.id.recyclerView, so the error names that id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HomePlaceholderListBinding((FrameLayout) rootView, placeholder, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
