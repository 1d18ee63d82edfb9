/*
 * Binds layout k_xf, a RelativeLayout whose one bound child, ll_start_layout, is handed to
 * K1iBinding.bind rather than stored as a plain view. inflate builds the tree and defers to bind.
 * A missing ll_start_layout ends in a NullPointerException naming that id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KXfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the K1iBinding result for the child, not the child view itself.
   */
  @NonNull
  public final K1iBinding llStartLayout;

  private KXfBinding(@NonNull RelativeLayout rootView, @NonNull K1iBinding llStartLayout) {
    this.rootView = rootView;
    this.llStartLayout = llStartLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KXfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KXfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_xf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KXfBinding bind(@NonNull View rootView) {
    int id;
    // Same exit pattern as the other bindings but with one lookup, so ll_start_layout is the only
    // id a failure here can report.
    missingId: {
      id = R.id.ll_start_layout;
      View llStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }
      // Runs only once the child is known to exist. Nothing here catches what K1iBinding.bind
      // throws, so any exception passes straight to the caller.
      K1iBinding binding_llStartLayout = K1iBinding.bind(llStartLayout);

      return new KXfBinding((RelativeLayout) rootView, binding_llStartLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
