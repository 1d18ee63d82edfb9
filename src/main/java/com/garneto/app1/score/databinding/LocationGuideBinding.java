/*
 * Binds layout R.layout.k_ah, whose root is a ConstraintLayout, exposing its ImageView and
 * LinearLayout children as typed fields. inflate inflates the layout without attaching it,
 * optionally adds it to parent, and hands the root to bind. bind finds both children by id before
 * constructing the instance and throws with the resource name of the first one it cannot find.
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

public final class LocationGuideBinding implements ViewBinding {
  /**
   * Unlike most of the bindings here, the root is a ConstraintLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideArrow;

  /**
   * Found among the root's descendants by id, not the root itself, so the layout must contain a
   * separate LinearLayout with this id.
   */
  @NonNull
  public final LinearLayout llLocation;

  private LocationGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideArrow,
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
  public static LocationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the root; parent, when given, only provides
    // layout params until addView runs below.
    View root = inflater.inflate(R.layout.k_ah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivGuideArrow;
      ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow == null) {
        break missingId;
      }

      // The generic lookup is cast to LinearLayout, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new LocationGuideBinding((ConstraintLayout) rootView, ivGuideArrow, llLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
