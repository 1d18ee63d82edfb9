/*
 * Holds the FrameLayout root of layout c_3 together with its close, full-screen and mute image
 * views. inflate produces the view tree and bind resolves the three children by id, throwing if
 * any is absent. Because the constructor is private and every field is final, bind is the only
 * place an instance is made.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class C3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFloatFullScreen;

  @NonNull
  public final ImageView ivFloatMute;

  private C3Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFloatFullScreen, @NonNull ImageView ivFloatMute) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFloatFullScreen = ivFloatFullScreen;
    this.ivFloatMute = ivFloatMute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; the root is added to parent only when attachToParent is true,
    // and in that case parent must not be null.
    View root = inflater.inflate(R.layout.c_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The three lookups happen in field order; the first one that returns null ends the block, and
    // later views are not searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_float_full_screen;
      ImageView ivFloatFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_float_mute;
      ImageView ivFloatMute = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatMute == null) {
        break missingId;
      }

      // Root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new C3Binding((FrameLayout) rootView, ivClose, ivFloatFullScreen, ivFloatMute);
    }
    // getResourceName gives a readable package:type/entry name, so the message shows which id is
    // missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
