/*
 * Binds a small item layout whose FrameLayout root holds one TextView. The root is also exposed
 * under its own field name. inflate creates the tree and bind resolves the text view, throwing
 * with its resource name when absent.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class ScoreHotItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, since bind takes it from the root rather
   * than searching for it.
   */
  @NonNull
  public final FrameLayout flScoreHotRoot;

  @NonNull
  public final TextView tvScoreMainHotName;

  private ScoreHotItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flScoreHotRoot,
      @NonNull TextView tvScoreMainHotName) {
    this.rootView = rootView;
    this.flScoreHotRoot = flScoreHotRoot;
    this.tvScoreMainHotName = tvScoreMainHotName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the FrameLayout root, not the parent, is returned to bind. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.k_s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreHotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, because a child search below rootView would not
      // match the root itself. The cast throws ClassCastException before any lookup if the root is
      // not a FrameLayout.
      FrameLayout flScoreHotRoot = (FrameLayout) rootView;

      id = R.id.tv_score_main_hot_name;
      TextView tvScoreMainHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMainHotName == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as flScoreHotRoot.
      return new ScoreHotItemBinding((FrameLayout) rootView, flScoreHotRoot, tvScoreMainHotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only tv_score_main_hot_name can reach this throw, because a wrong root type fails earlier at
    // the cast.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
