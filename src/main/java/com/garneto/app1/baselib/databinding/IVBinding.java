/*
 * Binds a layout with a FrameLayout root holding a RelativeLayout and a text view. bind looks up
 * rl_bg then tv_name, throwing a NullPointerException with the resource name of the first missing
 * one, and casts the root only after both are found; the inflate overloads end in bind.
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

public final class IVBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvName;

  private IVBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IVBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; addView attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.i_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IVBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // Reached only when rl_bg was found, so a message naming tv_name means the background layout
      // is present.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new IVBinding((FrameLayout) rootView, rlBg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
