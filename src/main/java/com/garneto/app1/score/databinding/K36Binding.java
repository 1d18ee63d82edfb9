/*
 * Wraps layout k_36, whose root is itself a TextView: inflate builds the view and passes it to
 * bind, which stores that one view as both the root and tvTabView.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.score.R;

public final class K36Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabView;

  private K36Binding(@NonNull TextView rootView, @NonNull TextView tvTabView) {
    this.rootView = rootView;
    this.tvTabView = tvTabView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static K36Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K36Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_36, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K36Binding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a null root would leave both
    // fields null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same object, so changing tvTabView changes the root; the cast
    // throws ClassCastException if the root is not a TextView.
    TextView tvTabView = (TextView) rootView;

    return new K36Binding((TextView) rootView, tvTabView);
  }
}
