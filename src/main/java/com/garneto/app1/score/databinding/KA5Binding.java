/*
 * Binds a layout whose root is a ConstraintLayout to two required children: an ImageView bound as
 * ivGuideArrow and a LinearLayout bound as llLocation. Inflation goes through bind, which fails
 * before construction if either child is absent, so both fields are set on every instance that is
 * returned.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KA5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideArrow;

  @NonNull
  public final LinearLayout llLocation;

  private KA5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideArrow,
      @NonNull LinearLayout llLocation) {
    this.rootView = rootView;
    this.ivGuideArrow = ivGuideArrow;
    this.llLocation = llLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KA5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied, and the view stays detached
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KA5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_a5, parent, false);
    // This branch is only meaningful with a non-null parent, which gets the inflated root appended
    // as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KA5Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivGuideArrow;
      ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If ivGuideArrow is found but llLocation is not, id
      // still holds R.id.llLocation when the break reaches the throw.
      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      return new KA5Binding((ConstraintLayout) rootView, ivGuideArrow, llLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
