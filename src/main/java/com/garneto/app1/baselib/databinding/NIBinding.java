/*
 * Wraps layout n_i, whose root is itself a RecyclerView, so the binding's only content is that
 * root, returned typed by getRoot.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

public final class NIBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private NIBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached means bind receives the RecyclerView rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.n_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NIBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so the explicit check rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NIBinding((RecyclerView) rootView);
  }
}
