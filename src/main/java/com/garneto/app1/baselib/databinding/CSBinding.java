/*
 * Gives typed access to the c_s layout: a FrameLayout root holding three ImageViews. Either
 * inflate overload passes the inflated root to bind, which finds the three images by ID in a fixed
 * order and constructs the binding only when every one exists. The first missing image ends the
 * lookups with a NullPointerException that names its resource, so callers never see a partly
 * filled binding.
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

public final class CSBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFloatFullScreen;

  @NonNull
  public final ImageView ivFloatMute;

  /**
   * Private, so the only way to get an instance is bind, which has checked all three images.
   */
  private CSBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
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

  /**
   * Uses no parent, so the root comes back unattached and without layout params from a container.
   */
  @NonNull
  public static CSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here even when a parent is given, so the inflater returns the layout's own
    // root; the optional addView below then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.c_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its ID is then reported.
    int id;
    // Lookups run in the order iv_close, iv_float_full_screen, iv_float_mute; for example, if only
    // the last two are missing, the message names iv_float_full_screen.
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

      // The cast requires the root of the layout to be a FrameLayout.
      return new CSBinding((FrameLayout) rootView, ivClose, ivFloatFullScreen, ivFloatMute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
