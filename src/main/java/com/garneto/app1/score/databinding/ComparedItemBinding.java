/*
 * Wraps a FrameLayout whose only required child is a ComparedView, exposed as comparedView.
 * inflate creates the layout and delegates to bind, which either returns the binding or throws
 * naming the missing ID.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.ComparedView;

public final class ComparedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComparedView comparedView;

  private ComparedItemBinding(@NonNull FrameLayout rootView, @NonNull ComparedView comparedView) {
    this.rootView = rootView;
    this.comparedView = comparedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so parent only lends
    // layout params here.
    View root = inflater.inflate(R.layout.k_66, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparedItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the code after the labeled block can report it by name.
    int id;
    missingId: {
      id = R.id.compared_view;
      ComparedView comparedView = ViewBindings.findChildViewById(rootView, id);
      if (comparedView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new ComparedItemBinding((FrameLayout) rootView, comparedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
