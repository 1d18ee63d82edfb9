/*
 * Wraps the k_t2 layout in a holder with one final field per view. The layout has a FrameLayout
 * root with fifteen ComparedView rows and a PlaceholderView. inflate creates the tree from the
 * layout resource and always finishes with bind. bind fetches all sixteen children by id, in
 * alphabetical id order, before calling the private constructor. The holder is built only when
 * every lookup succeeds; on the first miss, bind throws with that view's resource name.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.ComparedView;

public final class KT2Binding implements ViewBinding {
  /**
   * Not looked up by id. This is the view passed to bind, cast to FrameLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComparedView comparedAssists;

  @NonNull
  public final ComparedView comparedCap;

  @NonNull
  public final ComparedView comparedFieldGoal;

  @NonNull
  public final ComparedView comparedFreeGoal;

  @NonNull
  public final ComparedView comparedHitThreePoints;

  @NonNull
  public final ComparedView comparedMistake;

  @NonNull
  public final ComparedView comparedPenalty;

  @NonNull
  public final ComparedView comparedRebound;

  @NonNull
  public final ComparedView comparedReboundDefensive;

  @NonNull
  public final ComparedView comparedReboundOffensive;

  @NonNull
  public final ComparedView comparedScore;

  @NonNull
  public final ComparedView comparedShoot;

  @NonNull
  public final ComparedView comparedSteal;

  @NonNull
  public final ComparedView comparedThreePoints;

  @NonNull
  public final ComparedView comparedTimePossession;

  /**
   * The only field that is not a ComparedView. A view with the placeholder id must exist in this
   * layout too, or bind fails after checking all fifteen ComparedView ids.
   */
  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Only bind calls this, after every lookup has returned non-null, so all sixteen fields are set
   * once and never null.
   */
  private KT2Binding(@NonNull FrameLayout rootView, @NonNull ComparedView comparedAssists,
      @NonNull ComparedView comparedCap, @NonNull ComparedView comparedFieldGoal,
      @NonNull ComparedView comparedFreeGoal, @NonNull ComparedView comparedHitThreePoints,
      @NonNull ComparedView comparedMistake, @NonNull ComparedView comparedPenalty,
      @NonNull ComparedView comparedRebound, @NonNull ComparedView comparedReboundDefensive,
      @NonNull ComparedView comparedReboundOffensive, @NonNull ComparedView comparedScore,
      @NonNull ComparedView comparedShoot, @NonNull ComparedView comparedSteal,
      @NonNull ComparedView comparedThreePoints, @NonNull ComparedView comparedTimePossession,
      @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.comparedAssists = comparedAssists;
    this.comparedCap = comparedCap;
    this.comparedFieldGoal = comparedFieldGoal;
    this.comparedFreeGoal = comparedFreeGoal;
    this.comparedHitThreePoints = comparedHitThreePoints;
    this.comparedMistake = comparedMistake;
    this.comparedPenalty = comparedPenalty;
    this.comparedRebound = comparedRebound;
    this.comparedReboundDefensive = comparedReboundDefensive;
    this.comparedReboundOffensive = comparedReboundOffensive;
    this.comparedScore = comparedScore;
    this.comparedShoot = comparedShoot;
    this.comparedSteal = comparedSteal;
    this.comparedThreePoints = comparedThreePoints;
    this.comparedTimePossession = comparedTimePossession;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KT2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams derived from a container, so prefer the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KT2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs.
    // Attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.k_t2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KT2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps out of this block, skipping the constructor call, to the throw
    // below with id left at the view that was not found.
    missingId: {
      id = R.id.compared_assists;
      // The generic result is cast to ComparedView at this assignment. A view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
      ComparedView comparedAssists = ViewBindings.findChildViewById(rootView, id);
      if (comparedAssists == null) {
        break missingId;
      }

      id = R.id.compared_cap;
      ComparedView comparedCap = ViewBindings.findChildViewById(rootView, id);
      if (comparedCap == null) {
        break missingId;
      }

      id = R.id.compared_field_goal;
      ComparedView comparedFieldGoal = ViewBindings.findChildViewById(rootView, id);
      if (comparedFieldGoal == null) {
        break missingId;
      }

      id = R.id.compared_free_goal;
      ComparedView comparedFreeGoal = ViewBindings.findChildViewById(rootView, id);
      if (comparedFreeGoal == null) {
        break missingId;
      }

      id = R.id.compared_hit_three_points;
      ComparedView comparedHitThreePoints = ViewBindings.findChildViewById(rootView, id);
      if (comparedHitThreePoints == null) {
        break missingId;
      }

      id = R.id.compared_mistake;
      ComparedView comparedMistake = ViewBindings.findChildViewById(rootView, id);
      if (comparedMistake == null) {
        break missingId;
      }

      id = R.id.compared_penalty;
      ComparedView comparedPenalty = ViewBindings.findChildViewById(rootView, id);
      if (comparedPenalty == null) {
        break missingId;
      }

      id = R.id.compared_rebound;
      ComparedView comparedRebound = ViewBindings.findChildViewById(rootView, id);
      if (comparedRebound == null) {
        break missingId;
      }

      id = R.id.compared_rebound_defensive;
      ComparedView comparedReboundDefensive = ViewBindings.findChildViewById(rootView, id);
      if (comparedReboundDefensive == null) {
        break missingId;
      }

      id = R.id.compared_rebound_offensive;
      ComparedView comparedReboundOffensive = ViewBindings.findChildViewById(rootView, id);
      if (comparedReboundOffensive == null) {
        break missingId;
      }

      id = R.id.compared_score;
      ComparedView comparedScore = ViewBindings.findChildViewById(rootView, id);
      if (comparedScore == null) {
        break missingId;
      }

      id = R.id.compared_shoot;
      ComparedView comparedShoot = ViewBindings.findChildViewById(rootView, id);
      if (comparedShoot == null) {
        break missingId;
      }

      id = R.id.compared_steal;
      ComparedView comparedSteal = ViewBindings.findChildViewById(rootView, id);
      if (comparedSteal == null) {
        break missingId;
      }

      id = R.id.compared_three_points;
      ComparedView comparedThreePoints = ViewBindings.findChildViewById(rootView, id);
      if (comparedThreePoints == null) {
        break missingId;
      }

      id = R.id.compared_time_possession;
      ComparedView comparedTimePossession = ViewBindings.findChildViewById(rootView, id);
      if (comparedTimePossession == null) {
        break missingId;
      }

      // Checked last, so if both a ComparedView and the placeholder are absent, the message names
      // the ComparedView.
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a FrameLayout. The arguments must stay in
      // the constructor's parameter order: all fifteen ComparedView parameters share one type, so
      // a swap would still compile.
      return new KT2Binding((FrameLayout) rootView, comparedAssists, comparedCap, comparedFieldGoal,
          comparedFreeGoal, comparedHitThreePoints, comparedMistake, comparedPenalty, comparedRebound,
          comparedReboundDefensive, comparedReboundOffensive, comparedScore, comparedShoot,
          comparedSteal, comparedThreePoints, comparedTimePossession, placeholder);
    }
    // For a missing compared_steal, the name ends in id/compared_steal, so the message is the
    // fixed prefix followed by that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
