/*
 * Binds layout R.layout.k_ao, whose LinearLayout root holds an ImageView and a TextView, into
 * typed public fields. The inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be called on a view that is already inflated. The instance is built only after
 * both children are found; otherwise bind throws with the missing id's resource name.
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

public final class EventCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final TextView tvCount;

  private EventCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEvent,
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
  public static EventCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned; when attachToParent is true, parent
    // must be non-null because it is added to explicitly.
    View root = inflater.inflate(R.layout.k_ao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCountBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // iv_event is checked before tv_count, so if both are missing the message names iv_event.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EventCountBinding((LinearLayout) rootView, ivEvent, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
