/*
 * Gives typed access to the h_v layout, whose LinearLayout root holds one required TextView with
 * the toast_text id. inflate builds the tree and passes the root to bind. bind exposes the root
 * twice, as rootView and as toastRoot, and throws with the toast_text name if that TextView cannot
 * be found.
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

public final class HVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastRoot;

  @NonNull
  public final TextView toastText;

  private HVBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastRoot,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastRoot = toastRoot;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params here. When attachToParent is true, the root is
    // added afterward, so the parent must not be null.
    View root = inflater.inflate(R.layout.h_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HVBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // the root. A non-LinearLayout root throws a ClassCastException here, before toast_text is
      // checked.
      LinearLayout toastRoot = (LinearLayout) rootView;

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The first and second arguments are the same object, so rootView and toastRoot always refer
      // to one view.
      return new HVBinding((LinearLayout) rootView, toastRoot, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
