/*
 * Binds layout k_3q, whose root is a LinearLayout with no child views exposed, so the binding only
 * hands back that root. Both inflate overloads feed the new root to bind, which wraps it.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.score.R;

public final class K3qBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private K3qBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K3qBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3qBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_3q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3qBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView. A non-null root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new K3qBinding((LinearLayout) rootView);
  }
}
