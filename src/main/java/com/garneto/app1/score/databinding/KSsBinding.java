/*
 * Holds the LinearLayout root of layout k_ss and its two required children, the RecyclerView
 * rcHistory and the ImageView tvLogo. inflate builds the view tree and defers to bind. bind looks
 * up the children in field order and returns a new holder, or throws a NullPointerException naming
 * the first id that had no matching view.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KSsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcHistory;

  @NonNull
  public final ImageView tvLogo;

  private KSsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcHistory,
      @NonNull ImageView tvLogo) {
    this.rootView = rootView;
    this.rcHistory = rcHistory;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KSsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.k_ss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KSsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both ids are missing the message names rc_history; tv_logo is
      // checked only after rc_history is found.
      id = R.id.rc_history;
      RecyclerView rcHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcHistory == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      return new KSsBinding((LinearLayout) rootView, rcHistory, tvLogo);
    }
    // Reached only by a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
