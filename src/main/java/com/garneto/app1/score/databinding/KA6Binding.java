/*
 * Binds a LinearLayout-rooted layout to a required ImageView and TextView. They are looked up
 * under the same ids, iv_event and tv_count, that KA4Binding uses, but are inflated from a
 * different layout resource. Creation runs from inflate through bind to the private constructor,
 * and bind throws rather than return an instance with a missing child.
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

public final class KA6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final TextView tvCount;

  private KA6Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivEvent,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivEvent = ivEvent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KA6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached, so the root's layout attributes
    // give no params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KA6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_a6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KA6Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with a ClassCastException,
      // after both children were already found.
      return new KA6Binding((LinearLayout) rootView, ivEvent, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
