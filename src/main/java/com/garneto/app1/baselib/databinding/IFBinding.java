/*
 * Wraps layout i_f, whose root is one ImageView. inflate creates the view and bind casts it,
 * exposing it both through getRoot and through the field iv.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

public final class IFBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same object as rootView, not a child: bind assigns the root view itself to both
   * fields.
   */
  @NonNull
  public final ImageView iv;

  private IFBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A root that is not an
    // ImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView iv = (ImageView) rootView;

    return new IFBinding((ImageView) rootView, iv);
  }
}
