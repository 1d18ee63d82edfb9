/*
 * Wraps a layout whose root view is itself a RecyclerView and exposes that one view as both the
 * root and rcvIntegralSub. Callers either inflate the layout through this class or pass an already
 * inflated root to bind. bind does no lookup; it only casts, so a root of any other type fails
 * with ClassCastException.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.score.R;

public final class IntegralSubBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvIntegralSub;

  private IntegralSubBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcvIntegralSub) {
    this.rootView = rootView;
    this.rcvIntegralSub = rcvIntegralSub;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent, while parent (if
    // given) still supplies layout params.
    View root = inflater.inflate(R.layout.k_34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralSubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rcvIntegralSub = (RecyclerView) rootView;

    return new IntegralSubBinding((RecyclerView) rootView, rcvIntegralSub);
  }
}
