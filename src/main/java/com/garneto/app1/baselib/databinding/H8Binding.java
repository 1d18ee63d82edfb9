/*
 * Binds the h_8 toast layout, a LinearLayout root holding one TextView, to typed references. Both
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * hand it to bind. bind needs only the toast_text view to be present, and otherwise throws a
 * NullPointerException naming its ID.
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

public final class H8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastRoot;

  @NonNull
  public final TextView toastText;

  private H8Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastRoot,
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
  public static H8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument, false, keeps the inflater from attaching the root. The explicit addView
    // below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.h_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H8Binding bind(@NonNull View rootView) {
    // The root layout doubles as the toast root.
    LinearLayout rootView1 = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The same LinearLayout instance is stored as both rootView and toastRoot, so getRoot() and
      // toastRoot return one object.
      return new H8Binding((LinearLayout) rootView, rootView1, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
