/*
 * Binds layout k_a3 to its LinearLayout root, an ImageView iv_event and a TextView tv_count. bind
 * checks both IDs among the root's descendants and throws a NullPointerException naming the first
 * one missing.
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

public final class KA3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final TextView tvCount;

  private KA3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivEvent,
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
  public static KA3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KA3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // inflate still returns the root itself. Attaching then happens below only when asked for, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.k_a3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KA3Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // If iv_event and tv_count are both absent, only iv_event is reported, as it is checked first.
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

      return new KA3Binding((LinearLayout) rootView, ivEvent, tvCount);
    }
    // getResourceName turns the numeric ID into a name such as <package>:id/tv_count for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
