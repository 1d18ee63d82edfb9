/*
 * Binds the k_ax layout, a LinearLayout root with two TextViews below it, to public final fields.
 * Both inflate overloads end in bind, which requires both TextViews and throws naming the first
 * one absent.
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

public final class KAxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvOuP;

  private KAxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCenter,
      @NonNull TextView tvOuP) {
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvOuP = tvOuP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KAxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KAxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is returned for bind. addView attaches it
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k_ax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KAxBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // Checks tv_center before tvOuP. A tree lacking both therefore reports tv_center, and the
    // second lookup is skipped.
    missingId: {
      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvOuP;
      TextView tvOuP = ViewBindings.findChildViewById(rootView, id);
      if (tvOuP == null) {
        break missingId;
      }

      return new KAxBinding((LinearLayout) rootView, tvCenter, tvOuP);
    }
    // Reached only by break; the resource name of the missing id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
