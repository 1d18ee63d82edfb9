/*
 * Inflates or binds a view tree whose root must be a SelectorTextView, and exposes that root
 * twice: through getRoot and through the public tvFollow field. Both inflate overloads end in
 * bind, which rejects a null root and then casts it.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.SelectorTextView;

public final class KDBinding implements ViewBinding {
  @NonNull
  private final SelectorTextView rootView;

  /**
   * Same object as rootView; bind reuses the cast root rather than searching the children.
   */
  @NonNull
  public final SelectorTextView tvFollow;

  private KDBinding(@NonNull SelectorTextView rootView, @NonNull SelectorTextView tvFollow) {
    this.rootView = rootView;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public SelectorTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated view as the result; parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.k_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KDBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SelectorTextView tvFollow = (SelectorTextView) rootView;

    return new KDBinding((SelectorTextView) rootView, tvFollow);
  }
}
