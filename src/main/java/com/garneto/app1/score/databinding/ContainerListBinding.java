/*
 * Wraps a layout whose root is a LinearLayout and exposes its one required child LinearLayout as a
 * field. Both inflate overloads end in bind, which finds that child under the root and builds the
 * instance, or throws a NullPointerException naming the id when the child is absent.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class ContainerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContains;

  private ContainerListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContains) {
    this.rootView = rootView;
    this.llContains = llContains;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.k_dx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_contains;
      LinearLayout llContains = ViewBindings.findChildViewById(rootView, id);
      if (llContains == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ContainerListBinding((LinearLayout) rootView, llContains);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
