/*
 * Holds typed references to the root and the four required child views of one football match row.
 * inflate creates the row from the k_f8 layout and always ends in bind, which is also the entry
 * point for a view inflated elsewhere. bind searches for each child in a fixed order. It returns a
 * fully populated binding only when all four are present, and otherwise throws a
 * NullPointerException naming the first absent one.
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
import com.garneto.app1.score.ui.match.widget.ScoreFootHadStartItemView;
import com.garneto.app1.score.ui.match.widget.ScoreFootTopView;
import com.garneto.app1.score.ui.match.widget.ScoreListEventLayout;
import com.garneto.app1.score.ui.match.widget.ScoreModelItemDataView;

/**
 * 足球赛事adapter的ViewBinding
 */
public final class FootballMatchItemBinding implements ViewBinding {
  /**
   * This is the same object as adapterRoot, because both come from the single view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the root cast to LinearLayout, not a child found by id.
   */
  @NonNull
  public final LinearLayout adapterRoot;

  @NonNull
  public final ScoreListEventLayout scoreListEventLayout;

  @NonNull
  public final ScoreModelItemDataView scoreModelItemDataView;

  @NonNull
  public final ScoreFootHadStartItemView sfHasStartView;

  @NonNull
  public final ScoreFootTopView sfnTopItemView;

  private FootballMatchItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adapterRoot,
      @NonNull ScoreListEventLayout scoreListEventLayout,
      @NonNull ScoreModelItemDataView scoreModelItemDataView,
      @NonNull ScoreFootHadStartItemView sfHasStartView, @NonNull ScoreFootTopView sfnTopItemView) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.scoreListEventLayout = scoreListEventLayout;
    this.scoreModelItemDataView = scoreModelItemDataView;
    this.sfHasStartView = sfHasStartView;
    this.sfnTopItemView = sfnTopItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating without a parent, which leaves the root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballMatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the explicit addView
    // below does the attaching, so the view joins the parent exactly once and still gets the
    // parent's layout params.
    View root = inflater.inflate(R.layout.k_f8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballMatchItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id set to whatever lookup just failed.
    missingId: {
      // A root of any other class throws a ClassCastException here, before the missing-view check
      // can run.
      LinearLayout adapterRoot = (LinearLayout) rootView;

      id = R.id.scoreListEventLayout;
      // findChildViewById is generic, so the declared local type is checked only on assignment. An
      // id that names a view of another class throws a ClassCastException, not the missing-view
      // error.
      ScoreListEventLayout scoreListEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreListEventLayout == null) {
        break missingId;
      }

      id = R.id.scoreModelItemDataView;
      ScoreModelItemDataView scoreModelItemDataView = ViewBindings.findChildViewById(rootView, id);
      if (scoreModelItemDataView == null) {
        break missingId;
      }

      // If scoreListEventLayout and scoreModelItemDataView are found but this lookup returns null,
      // the error names sfHasStartView and sfnTopItemView is not searched.
      id = R.id.sfHasStartView;
      ScoreFootHadStartItemView sfHasStartView = ViewBindings.findChildViewById(rootView, id);
      if (sfHasStartView == null) {
        break missingId;
      }

      id = R.id.sfnTopItemView;
      ScoreFootTopView sfnTopItemView = ViewBindings.findChildViewById(rootView, id);
      if (sfnTopItemView == null) {
        break missingId;
      }

      return new FootballMatchItemBinding((LinearLayout) rootView, adapterRoot, scoreListEventLayout,
          scoreModelItemDataView, sfHasStartView, sfnTopItemView);
    }
    // The message carries the resource name, for example package:id/entry, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
