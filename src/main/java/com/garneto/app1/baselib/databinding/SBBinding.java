/*
 * Binds layout s_b, a LinearLayout root with an ImageView ufiIcon and a TextView ufiText. Both
 * inflate overloads end in bind, which looks up ufiIcon then ufiText and throws
 * NullPointerException naming the first one not found.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class SBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ufiIcon;

  @NonNull
  public final TextView ufiText;

  private SBBinding(@NonNull LinearLayout rootView, @NonNull ImageView ufiIcon,
      @NonNull TextView ufiText) {
    this.rootView = rootView;
    this.ufiIcon = ufiIcon;
    this.ufiText = ufiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SBBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and attaching afterwards keeps the return value as the inflated root. addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.s_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ufiIcon;
      ImageView ufiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ufiIcon == null) {
        break missingId;
      }

      id = R.id.ufiText;
      TextView ufiText = ViewBindings.findChildViewById(rootView, id);
      if (ufiText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so neither public field is null; the
      // root cast can still throw ClassCastException.
      return new SBBinding((LinearLayout) rootView, ufiIcon, ufiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
