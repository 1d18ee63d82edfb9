/*
 * Binds a layout whose root is a single TextView with no children to look up, so the binding's
 * only content is the root. inflate passes the inflated view to bind, which checks the view for
 * null and casts it.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.score.R;

public final class PlainTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PlainTextItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; otherwise addView throws before bind is
    // reached.
    View root = inflater.inflate(R.layout.k_4l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTextItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this explicit check is the only guard. A null
    // root throws a NullPointerException with the message "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a TextView; any other view type throws a
    // ClassCastException.
    return new PlainTextItemBinding((TextView) rootView);
  }
}
