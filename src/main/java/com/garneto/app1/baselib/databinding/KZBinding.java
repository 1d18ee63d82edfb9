/*
 * Wraps a layout that has a FrameLayout root and no bound child views. inflate inflates the
 * layout, and bind only checks the root and casts it.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

/*
 * This class is from baselib module
 */
public final class KZBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private KZBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KZBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.k_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KZBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, and no child ids are
    // checked. A non-null root that is not a FrameLayout throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KZBinding((FrameLayout) rootView);
  }
}
