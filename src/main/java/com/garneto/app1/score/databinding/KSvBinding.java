/*
 * Wraps the LinearLayout root of layout k_sv. The holder exposes no child views, so bind only
 * checks the root and casts it.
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

public final class KSvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KSvBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KSvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent, if given, only provides layout params here; addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.k_sv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KSvBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root; the
    // cast below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KSvBinding((LinearLayout) rootView);
  }
}
