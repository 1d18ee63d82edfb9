/*
 * Wraps the k_6s layout, whose root is itself a SelectorTextView, so the holder exposes only that
 * root; inflate defers to bind, which rejects a null view and casts it.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.common.widget.SelectorTextView;
import com.garneto.app1.score.R;

public final class K6sBinding implements ViewBinding {
  @NonNull
  private final SelectorTextView rootView;

  private K6sBinding(@NonNull SelectorTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelectorTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static K6sBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6sBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to addView below, so parent only supplies layout params; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.k_6s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6sBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the given view is a SelectorTextView.
    return new K6sBinding((SelectorTextView) rootView);
  }
}
