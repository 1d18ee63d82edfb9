/*
 * Binds layout R.layout.a_t, a FrameLayout root with a RelativeLayout and a TextView below it.
 * inflate builds the tree and bind wraps it, failing on the first missing child ID. The public
 * field root refers to the same view that getRoot returns.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class ATBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvName;

  private ATBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull FrameLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView. Passing parent with false gives
    // the root layout params without attaching it.
    View root = inflater.inflate(R.layout.a_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // The root is taken by cast, not searched for, because the child lookup only looks below
      // rootView. So root and getRoot() return the same FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ATBinding((FrameLayout) rootView, rlBg, root, tvName);
    }
    // Reached only through a break, when id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
