/*
 * Holds typed references to the two logo ImageViews and the ScoreListEventView inside a layout
 * rooted at a LinearLayout. Both inflate overloads inflate that layout and hand the root to bind,
 * which checks the three children in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.ScoreListEventView;

public final class KDbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final ImageView hostLogo;

  @NonNull
  public final ScoreListEventView scoreListEventView;

  /**
   * Private; only bind calls it, after each child has been found.
   */
  private KDbBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayLogo,
      @NonNull ImageView hostLogo, @NonNull ScoreListEventView scoreListEventView) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.hostLogo = hostLogo;
    this.scoreListEventView = scoreListEventView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; attaching, when requested, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.k_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other binding, the root cast happens only at the return, so lookups run before a
   * wrong root type is detected.
   */
  @NonNull
  public static KDbBinding bind(@NonNull View rootView) {
    // Holds the id under check, so after a break the error path reports the failing one.
    int id;
    missingId: {
      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.hostLogo;
      ImageView hostLogo = ViewBindings.findChildViewById(rootView, id);
      if (hostLogo == null) {
        break missingId;
      }

      id = R.id.scoreListEventView;
      ScoreListEventView scoreListEventView = ViewBindings.findChildViewById(rootView, id);
      if (scoreListEventView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though all
      // three children were found.
      return new KDbBinding((LinearLayout) rootView, awayLogo, hostLogo, scoreListEventView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
