/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes three of its descendants as
 * typed final fields: layoutEmpty, tvEmpty and vFoot. Both inflate overloads build the view tree
 * and hand it to bind. bind resolves each child by ID and throws as soon as one is absent, so
 * every instance holds non-null references fixed at construction.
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

public final class EmptyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View vFoot;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field can
   * be null.
   */
  private EmptyFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutEmpty,
      @NonNull TextView tvEmpty, @NonNull View vFoot) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.tvEmpty = tvEmpty;
    this.vFoot = vFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; the addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.k_8w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and the first null leaves the block with id still holding
    // that view's ID. If both tv_empty and vFoot are missing, the message names tv_empty.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.vFoot;
      View vFoot = ViewBindings.findChildViewById(rootView, id);
      if (vFoot == null) {
        break missingId;
      }

      return new EmptyFooterBinding((LinearLayout) rootView, layoutEmpty, tvEmpty, vFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
