/*
 * Binds layout k_8z. Besides its LinearLayout root, the only required view is the descendant with
 * ID TableLayout2, and bind returns the pair or throws a NullPointerException if that ID is
 * missing.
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

public final class K8zBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout field; the view with this ID must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout TableLayout2;

  private K8zBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout TableLayout2) {
    this.rootView = rootView;
    this.TableLayout2 = TableLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K8zBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K8zBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_8z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K8zBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed. The error is thrown right where the check
    // fails, and getResourceName supplies the ID's name.
    int id = R.id.TableLayout2;
    LinearLayout TableLayout2 = ViewBindings.findChildViewById(rootView, id);
    if (TableLayout2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new K8zBinding((LinearLayout) rootView, TableLayout2);
  }
}
