/*
 * Binds the s_y layout, a LinearLayout root holding a circular image and a text view, to two typed
 * final fields. Both inflate overloads end in bind, which throws naming the first of the two ids
 * it cannot find, so a returned SYBinding always has both fields set.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;

public final class SYBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView ivCircleLogo;

  @NonNull
  public final TextView tvCircleName;

  private SYBinding(@NonNull LinearLayout rootView, @NonNull STCircleImageView ivCircleLogo,
      @NonNull TextView tvCircleName) {
    this.rootView = rootView;
    this.ivCircleLogo = ivCircleLogo;
    this.tvCircleName = tvCircleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SYBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the root's layout_ attributes, and the root gets
    // default params when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SYBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_y, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SYBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If ivCircleLogo is missing, the break happens before id is reassigned, so the message names
    // ivCircleLogo even when tvCircleName is also absent.
    missingId: {
      id = R.id.ivCircleLogo;
      STCircleImageView ivCircleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleLogo == null) {
        break missingId;
      }

      id = R.id.tvCircleName;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      // The root cast comes only after both children were found, and throws ClassCastException if
      // the root is not a LinearLayout.
      return new SYBinding((LinearLayout) rootView, ivCircleLogo, tvCircleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
