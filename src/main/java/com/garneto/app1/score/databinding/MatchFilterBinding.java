/*
 * Binds layout R.layout.k_fh, a ConstraintLayout with a title, a RecyclerView and a bottom line
 * view. The inflate overloads inflate it and pass the root to bind, which looks up the three
 * children in order. All three must exist for an instance to be built; the first missing one is
 * named in a NullPointerException.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class MatchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMatchFilterTitle;

  private MatchFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBottom,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMatchFilterTitle) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.recyclerView = recyclerView;
    this.tvMatchFilterTitle = tvMatchFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent here only shapes the root's layout params; attachToParent true needs a non-null
    // parent for the explicit add below.
    View root = inflater.inflate(R.layout.k_fh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.line_bottom;
      // Typed as plain View, so the lookup succeeds for whatever view class carries this id; only
      // its absence stops binding.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the view reference is captured; bind sets no adapter or layout manager on the
      // RecyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMatchFilterTitle;
      TextView tvMatchFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchFilterTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match getRoot; a different root class throws
      // ClassCastException here.
      return new MatchFilterBinding((ConstraintLayout) rootView, lineBottom, recyclerView,
          tvMatchFilterTitle);
    }
    // For example, if recyclerView is absent, id still holds R.id.recyclerView, and the message
    // ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
