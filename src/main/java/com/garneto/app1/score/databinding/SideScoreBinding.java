/*
 * Binds layout R.layout.k_an, a LinearLayout root containing two image views, two inner
 * LinearLayouts and two score text views, into typed fields. inflate inflates the layout detached,
 * optionally adds it to parent, then calls bind. bind resolves each child by id in a fixed order
 * and assigns the root itself to llRootView; only when all are found does it build the instance,
 * otherwise it throws naming the missing id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class SideScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id im_hostside; the field name differs in prefix from ivAwayside, but both are
   * ImageViews found the same way.
   */
  @NonNull
  public final ImageView imHostside;

  @NonNull
  public final ImageView ivAwayside;

  @NonNull
  public final LinearLayout llAway;

  @NonNull
  public final LinearLayout llHost;

  /**
   * Same object as rootView; bind does not search for it.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvHostScore;

  private SideScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imHostside,
      @NonNull ImageView ivAwayside, @NonNull LinearLayout llAway, @NonNull LinearLayout llHost,
      @NonNull LinearLayout llRootView, @NonNull TextView tvAwayScore,
      @NonNull TextView tvHostScore) {
    this.rootView = rootView;
    this.imHostside = imHostside;
    this.ivAwayside = ivAwayside;
    this.llAway = llAway;
    this.llHost = llHost;
    this.llRootView = llRootView;
    this.tvAwayScore = tvAwayScore;
    this.tvHostScore = tvHostScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the root is returned; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.k_an, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order (im_hostside, iv_awayside, ll_away, ll_host, tv_awayScore,
      // tv_hostScore), so with several missing the earliest one is reported.
      id = R.id.im_hostside;
      ImageView imHostside = ViewBindings.findChildViewById(rootView, id);
      if (imHostside == null) {
        break missingId;
      }

      id = R.id.iv_awayside;
      ImageView ivAwayside = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayside == null) {
        break missingId;
      }

      id = R.id.ll_away;
      LinearLayout llAway = ViewBindings.findChildViewById(rootView, id);
      if (llAway == null) {
        break missingId;
      }

      id = R.id.ll_host;
      LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      // Casting here requires the root to be a LinearLayout; another root type throws
      // ClassCastException before the score views are looked up.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tv_awayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_hostScore;
      TextView tvHostScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHostScore == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and llRootView hold
      // the same object.
      return new SideScoreBinding((LinearLayout) rootView, imHostside, ivAwayside, llAway, llHost,
          llRootView, tvAwayScore, tvHostScore);
    }
    // getResourceName converts the failing integer id, such as the one for tv_hostScore, into its
    // full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
