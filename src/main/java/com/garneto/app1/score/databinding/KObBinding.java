/*
 * Wraps the views of layout k_ob, a RelativeLayout root holding one ImageView and two TextViews,
 * as typed fields so callers avoid repeated ID lookups. Both inflate overloads build the view tree
 * and hand it to bind, which resolves every child once and throws if any is absent. Callers either
 * inflate a new tree or bind one that already exists. The resulting object keeps no state beyond
 * these view references.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KObBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnaHotScoreToPro;

  @NonNull
  public final TextView tvAnaHotScoreToScore;

  @NonNull
  public final TextView tvAnaHotScoreToSession;

  private KObBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnaHotScoreToPro,
      @NonNull TextView tvAnaHotScoreToScore, @NonNull TextView tvAnaHotScoreToSession) {
    this.rootView = rootView;
    this.ivAnaHotScoreToPro = ivAnaHotScoreToPro;
    this.tvAnaHotScoreToScore = tvAnaHotScoreToScore;
    this.tvAnaHotScoreToSession = tvAnaHotScoreToSession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KObBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here;
    // when attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.k_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KObBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_ana_hot_score_to_pro;
      ImageView ivAnaHotScoreToPro = ViewBindings.findChildViewById(rootView, id);
      if (ivAnaHotScoreToPro == null) {
        break missingId;
      }

      id = R.id.tv_ana_hot_score_to_score;
      TextView tvAnaHotScoreToScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaHotScoreToScore == null) {
        break missingId;
      }

      id = R.id.tv_ana_hot_score_to_session;
      TextView tvAnaHotScoreToSession = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaHotScoreToSession == null) {
        break missingId;
      }

      // The cast requires the root of k_ob to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new KObBinding((RelativeLayout) rootView, ivAnaHotScoreToPro, tvAnaHotScoreToScore,
          tvAnaHotScoreToSession);
    }
    // id still holds the lookup that failed: if tv_ana_hot_score_to_score is absent, id was set to
    // it just before the break, so its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
