/*
 * Binds the s_v layout, a FrameLayout root with three TextView children whose ids end in cancel,
 * ok and title, and exposes them as final fields. Either inflate overload ends in bind, which
 * looks the children up in a fixed order and throws, naming the first one it cannot find. As a
 * result, a returned SVBinding always has all three fields set.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class SVBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView wheelIdTitleBarCancel;

  @NonNull
  public final TextView wheelIdTitleBarOk;

  @NonNull
  public final TextView wheelIdTitleBarTitle;

  private SVBinding(@NonNull FrameLayout rootView, @NonNull TextView wheelIdTitleBarCancel,
      @NonNull TextView wheelIdTitleBarOk, @NonNull TextView wheelIdTitleBarTitle) {
    this.rootView = rootView;
    this.wheelIdTitleBarCancel = wheelIdTitleBarCancel;
    this.wheelIdTitleBarOk = wheelIdTitleBarOk;
    this.wheelIdTitleBarTitle = wheelIdTitleBarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is the layout root
    // rather than parent, and bind always sees the right tree.
    View root = inflater.inflate(R.layout.s_v, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SVBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Control reaches the code after this block only through a break, with id still set to the
    // lookup that failed; the successful path returns from inside.
    missingId: {
      id = R.id.wheel_id_title_bar_cancel;
      TextView wheelIdTitleBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (wheelIdTitleBarCancel == null) {
        break missingId;
      }

      id = R.id.wheel_id_title_bar_ok;
      TextView wheelIdTitleBarOk = ViewBindings.findChildViewById(rootView, id);
      if (wheelIdTitleBarOk == null) {
        break missingId;
      }

      id = R.id.wheel_id_title_bar_title;
      TextView wheelIdTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (wheelIdTitleBarTitle == null) {
        break missingId;
      }

      return new SVBinding((FrameLayout) rootView, wheelIdTitleBarCancel, wheelIdTitleBarOk,
          wheelIdTitleBarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; id
    // here is always one of the resource ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
