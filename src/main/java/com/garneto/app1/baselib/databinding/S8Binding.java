/*
 * Wraps layout s_8, a LinearLayout root holding one required LinearLayout child,
 * wheelIdPickerContainer. inflate delegates to bind, which returns a binding only when that child
 * is found and otherwise throws with its resource name.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class S8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate field from the root, found by ID under it rather than aliased to it.
   */
  @NonNull
  public final LinearLayout wheelIdPickerContainer;

  private S8Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout wheelIdPickerContainer) {
    this.rootView = rootView;
    this.wheelIdPickerContainer = wheelIdPickerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static S8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the root comes back. addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.s_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static S8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wheel_id_picker_container;
      LinearLayout wheelIdPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelIdPickerContainer == null) {
        break missingId;
      }

      return new S8Binding((LinearLayout) rootView, wheelIdPickerContainer);
    }
    // With a single lookup, this path always names R.id.wheel_id_picker_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
