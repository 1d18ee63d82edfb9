/*
 * Binds layout k_a2 to its LinearLayout root and two required TextViews, tv_center and tv_pk,
 * found among the root's descendants. If either is missing, bind throws a NullPointerException
 * naming it.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KA2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both TextView fields are final and set once. The views with these IDs must be TextViews or
   * subclasses of TextView, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvPk;

  private KA2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCenter,
      @NonNull TextView tvPk) {
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvPk = tvPk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KA2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KA2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KA2Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // tv_center is checked before tv_pk, so when both are missing the message names tv_center.
    // When a break jumps out, id keeps the last ID tried.
    missingId: {
      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_pk;
      TextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      // Both lookups succeeded to reach here; the cast requires a LinearLayout root.
      return new KA2Binding((LinearLayout) rootView, tvCenter, tvPk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
