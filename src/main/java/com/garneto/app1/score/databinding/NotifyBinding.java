/*
 * Binds a layout rooted in a ConstraintLayout that has one required TextView, tvNotify. inflate
 * creates the views and passes the root to bind. bind searches the root's descendants for tvNotify
 * and either returns a binding or throws NullPointerException naming the missing id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class NotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNotify;

  private NotifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it yet.
    View root = inflater.inflate(R.layout.k_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the error path with id still
    // set to R.id.tvNotify, the only id that can be missing.
    missingId: {
      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // The root cast runs only after tvNotify is found, so a non-ConstraintLayout root that has
      // that child fails here with ClassCastException.
      return new NotifyBinding((ConstraintLayout) rootView, tvNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
