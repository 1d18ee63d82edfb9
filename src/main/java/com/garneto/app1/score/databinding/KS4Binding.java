/*
 * Binds the k_s4 layout, whose root must be a LinearLayout, and keeps typed references to its two
 * required children. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order, then either builds the binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KS4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTalbe;

  @NonNull
  public final TextView tvTitle;

  private KS4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTalbe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTalbe = llTalbe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KS4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KS4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout parameters and
    // attaching stays under this method's control. The same root reaches bind either way.
    View root = inflater.inflate(R.layout.k_s4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KS4Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, so the return inside is reached
    // only when every required view was found.
    missingId: {
      id = R.id.ll_talbe;
      LinearLayout llTalbe = ViewBindings.findChildViewById(rootView, id);
      if (llTalbe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a LinearLayout, or it fails with a
      // ClassCastException.
      return new KS4Binding((LinearLayout) rootView, llTalbe, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
