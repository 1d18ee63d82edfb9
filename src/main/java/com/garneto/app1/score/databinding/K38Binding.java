/*
 * Wraps layout k_38, which exposes no child views: inflate builds the view tree, and bind only
 * checks and casts its root, a FrameLayout, which getRoot then returns.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.score.R;

public final class K38Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private K38Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K38Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K38Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the value passed to bind is always the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.k_38, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K38Binding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, since the cast below
    // would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new K38Binding((FrameLayout) rootView);
  }
}
