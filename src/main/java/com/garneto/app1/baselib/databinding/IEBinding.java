/*
 * Wraps layout i_e, whose root is a single TextView with no child views bound. inflate creates the
 * view and bind casts it, so getRoot is the only accessor.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

public final class IEBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IEBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IEBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IEBinding bind(@NonNull View rootView) {
    // The explicit check still runs because @NonNull is not enforced at runtime. A non-null view
    // that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IEBinding((TextView) rootView);
  }
}
