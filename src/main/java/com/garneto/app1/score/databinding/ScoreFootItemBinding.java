/*
 * Wraps one inflated row whose root is a LinearLayout and holds typed references to its three
 * custom child views. Callers either use one of the two inflate overloads, which create the view
 * tree and end in bind, or pass an existing view straight to bind. bind is the only path to the
 * private constructor, so an instance always has every field filled.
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
import com.garneto.app1.score.ui.match.widget.ScoreFootNotStartView;
import com.garneto.app1.score.ui.match.widget.ScoreFootTopView;
import com.garneto.app1.score.ui.match.widget.ScoreModelItemDataView;

public final class ScoreFootItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same LinearLayout object as rootView, because bind casts the one root view for
   * both. Callers can therefore reach the root without calling getRoot().
   */
  @NonNull
  public final LinearLayout adapterRoot;

  @NonNull
  public final ScoreModelItemDataView scoreModelItemDataView;

  @NonNull
  public final ScoreFootTopView sfnTopItemView;

  @NonNull
  public final ScoreFootNotStartView sfnsvItemView;

  private ScoreFootItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adapterRoot,
      @NonNull ScoreModelItemDataView scoreModelItemDataView,
      @NonNull ScoreFootTopView sfnTopItemView, @NonNull ScoreFootNotStartView sfnsvItemView) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.scoreModelItemDataView = scoreModelItemDataView;
    this.sfnTopItemView = sfnTopItemView;
    this.sfnsvItemView = sfnsvItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreFootItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreFootItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from that parent while still returning the layout's own root for bind. The addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.k_fd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreFootItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view error.
    LinearLayout adapterRoot = (LinearLayout) rootView;

    // id holds the first view id that could not be found, for the error message
    int id;
    missingId: {
      id = R.id.scoreModelItemDataView;
      ScoreModelItemDataView scoreModelItemDataView = ViewBindings.findChildViewById(rootView, id);
      if (scoreModelItemDataView == null) {
        break missingId;
      }

      id = R.id.sfnTopItemView;
      ScoreFootTopView sfnTopItemView = ViewBindings.findChildViewById(rootView, id);
      if (sfnTopItemView == null) {
        break missingId;
      }

      id = R.id.sfnsvItemView;
      ScoreFootNotStartView sfnsvItemView = ViewBindings.findChildViewById(rootView, id);
      if (sfnsvItemView == null) {
        break missingId;
      }

      return new ScoreFootItemBinding((LinearLayout) rootView, adapterRoot, scoreModelItemDataView,
          sfnTopItemView, sfnsvItemView);
    }
    // This line is reached only through a break, and id still holds the first id whose lookup
    // returned null. For example, if scoreModelItemDataView is found but sfnTopItemView is not,
    // the message names sfnTopItemView and the third lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
