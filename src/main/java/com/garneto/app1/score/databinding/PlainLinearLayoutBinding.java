/*
 * Wraps the layout k_xw and exposes only its LinearLayout root through getRoot. Both inflate
 * overloads end in bind, which checks for null and casts without looking up any children.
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

public final class PlainLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PlainLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainLinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when requested,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.k_xw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainLinearLayoutBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView; a root that is not a LinearLayout
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlainLinearLayoutBinding((LinearLayout) rootView);
  }
}
