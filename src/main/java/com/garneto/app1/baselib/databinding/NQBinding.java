/*
 * Wraps the root of the n_q layout with no child references, keeping it as a plain View so any
 * root type is accepted. inflate creates the tree and calls bind, which only checks for null.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

public final class NQBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NQBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static NQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, and the parent only supplies layout params. Attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.n_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NQBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so unlike the LinearLayout-rooted bindings this cannot throw
    // ClassCastException.
    return new NQBinding(rootView);
  }
}
