/*
 * Binds the R.layout.a_d layout, rooted in a FrameLayout, to seven required children: a button,
 * two FrameLayout containers and four ImageView fields. The root fills two fields, the private
 * rootView returned by getRoot and the public llContent, so both refer to the same object. inflate
 * builds the tree and passes it to bind, which resolves each child in a fixed order and throws,
 * naming the first missing id, before any binding exists.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class ADBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFloatLogin;

  @NonNull
  public final FrameLayout flFloatLoginContainer;

  @NonNull
  public final FrameLayout flFloatVideoContainer;

  @NonNull
  public final ImageView ivFloatClose;

  @NonNull
  public final ImageView ivFloatFullScreen;

  @NonNull
  public final ImageView ivFloatLoginClose;

  @NonNull
  public final ImageView ivFloatMute;

  @NonNull
  public final FrameLayout llContent;

  private ADBinding(@NonNull FrameLayout rootView, @NonNull Button btnFloatLogin,
      @NonNull FrameLayout flFloatLoginContainer, @NonNull FrameLayout flFloatVideoContainer,
      @NonNull ImageView ivFloatClose, @NonNull ImageView ivFloatFullScreen,
      @NonNull ImageView ivFloatLoginClose, @NonNull ImageView ivFloatMute,
      @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.btnFloatLogin = btnFloatLogin;
    this.flFloatLoginContainer = flFloatLoginContainer;
    this.flFloatVideoContainer = flFloatVideoContainer;
    this.ivFloatClose = ivFloatClose;
    this.ivFloatFullScreen = ivFloatFullScreen;
    this.ivFloatLoginClose = ivFloatLoginClose;
    this.ivFloatMute = ivFloatMute;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params for that parent while
    // keeping it detached, so the inflater returns the root itself.
    View root = inflater.inflate(R.layout.a_d, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id left at that lookup's id, so exactly one missing view is
    // reported, the first in this order.
    missingId: {
      id = R.id.btn_float_login;
      Button btnFloatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatLogin == null) {
        break missingId;
      }

      id = R.id.fl_float_login_container;
      FrameLayout flFloatLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFloatLoginContainer == null) {
        break missingId;
      }

      id = R.id.fl_float_video_container;
      FrameLayout flFloatVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFloatVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_float_close;
      ImageView ivFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatClose == null) {
        break missingId;
      }

      // For example, if iv_float_full_screen is absent, the four lookups before it succeed, the
      // two after are skipped, and the message names iv_float_full_screen.
      id = R.id.iv_float_full_screen;
      ImageView ivFloatFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_float_login_close;
      ImageView ivFloatLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatLoginClose == null) {
        break missingId;
      }

      id = R.id.iv_float_mute;
      ImageView ivFloatMute = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatMute == null) {
        break missingId;
      }

      // llContent is the root itself, not a child lookup, so it can never be missing; the cast
      // happens only after all seven children are found, so a root that is not a FrameLayout
      // throws a ClassCastException here.
      FrameLayout llContent = (FrameLayout) rootView;

      return new ADBinding((FrameLayout) rootView, btnFloatLogin, flFloatLoginContainer,
          flFloatVideoContainer, ivFloatClose, ivFloatFullScreen, ivFloatLoginClose, ivFloatMute,
          llContent);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
