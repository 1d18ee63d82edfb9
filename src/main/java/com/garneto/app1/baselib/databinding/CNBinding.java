/*
 * Gives typed access to the c_n layout: a LinearLayout root holding one TextView. Either inflate
 * overload passes the root to bind, which finds the text view by ID and builds the binding only if
 * it exists. If the text view is missing, bind throws a NullPointerException with its resource
 * name.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class CNBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastText;

  /**
   * Private, so an instance exists only after bind has found the text view.
   */
  private CNBinding(@NonNull LinearLayout rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CNBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the view is attached by the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CNBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its ID is then reported.
    int id;
    // With a single lookup, the only ID the failure path can report is R.id.toast_text.
    missingId: {
      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new CNBinding((LinearLayout) rootView, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
