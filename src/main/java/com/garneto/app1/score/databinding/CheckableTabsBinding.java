/*
 * Binds the layout k_xv, a LinearLayout holding three CheckableTextView children, into typed
 * fields. Either inflate overload creates the view tree and passes it to bind. bind looks up each
 * child by id and throws as soon as one is absent, so a returned instance always has all three
 * views.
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

import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.score.R;

public final class CheckableTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView tvOz;

  @NonNull
  public final CheckableTextView tvRf;

  @NonNull
  public final CheckableTextView tvZf;

  private CheckableTabsBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView tvOz,
      @NonNull CheckableTextView tvRf, @NonNull CheckableTextView tvZf) {
    this.rootView = rootView;
    this.tvOz = tvOz;
    this.tvRf = tvRf;
    this.tvZf = tvZf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, and the addView
    // below does the attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.k_xv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableTabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id in the order
    // tv_oz, tv_rf, tv_zf, and the exception names that id.
    missingId: {
      id = R.id.tv_oz;
      CheckableTextView tvOz = ViewBindings.findChildViewById(rootView, id);
      if (tvOz == null) {
        break missingId;
      }

      id = R.id.tv_rf;
      CheckableTextView tvRf = ViewBindings.findChildViewById(rootView, id);
      if (tvRf == null) {
        break missingId;
      }

      id = R.id.tv_zf;
      CheckableTextView tvZf = ViewBindings.findChildViewById(rootView, id);
      if (tvZf == null) {
        break missingId;
      }

      return new CheckableTabsBinding((LinearLayout) rootView, tvOz, tvRf, tvZf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
