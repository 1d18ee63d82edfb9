/*
 * Binds layout k_a1 by finding two required descendants, content and icon. It exposes the
 * LinearLayout root twice, through getRoot and as layoutContainer. A missing ID ends bind with a
 * NullPointerException naming it.
 */
package com.garneto.app1.score.databinding;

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

import com.garneto.app1.score.R;

public final class KA1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  private KA1Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView icon, @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KA1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KA1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KA1Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Breaks reach the throw below with id set to the failed lookup. If both views are absent,
    // content is named, since it is checked first.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from rootView itself, not looked up. findChildViewById searches only the root's
      // descendants, so the root could not be found that way.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      return new KA1Binding((LinearLayout) rootView, content, icon, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
