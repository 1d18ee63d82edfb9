/*
 * Gives typed access to the k_6t layout: a LinearLayout root with eight TextViews, including three
 * pk views tvPk01 to tvPk03 alongside league, host, guest, score and time. inflate builds the view
 * tree and then calls bind. bind resolves every child by id in a fixed order and creates the
 * holder only if all eight exist; otherwise it throws naming the first id missing. The public
 * final fields give callers direct access to these views with no further lookups.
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

public final class K6tBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivLeague;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvPk01;

  @NonNull
  public final TextView tvPk02;

  @NonNull
  public final TextView tvPk03;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only path to an instance is bind, after every lookup has succeeded.
   */
  private K6tBinding(@NonNull LinearLayout rootView, @NonNull TextView ivLeague,
      @NonNull TextView tvGuest, @NonNull TextView tvHost, @NonNull TextView tvPk01,
      @NonNull TextView tvPk02, @NonNull TextView tvPk03, @NonNull TextView tvScore,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLeague = ivLeague;
    this.tvGuest = tvGuest;
    this.tvHost = tvHost;
    this.tvPk01 = tvPk01;
    this.tvPk02 = tvPk02;
    this.tvPk03 = tvPk03;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K6tBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6tBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching the view, and parent only provides layout params;
    // with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.k_6t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6tBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_league;
      TextView ivLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLeague == null) {
        break missingId;
      }

      id = R.id.tv_guest;
      TextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      // The pk lookups are checked in order tv_pk01, tv_pk02, tv_pk03. If only tv_pk03 is absent,
      // the first two resolve and the message names tv_pk03.
      id = R.id.tv_pk01;
      TextView tvPk01 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk01 == null) {
        break missingId;
      }

      id = R.id.tv_pk02;
      TextView tvPk02 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk02 == null) {
        break missingId;
      }

      id = R.id.tv_pk03;
      TextView tvPk03 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk03 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new K6tBinding((LinearLayout) rootView, ivLeague, tvGuest, tvHost, tvPk01, tvPk02,
          tvPk03, tvScore, tvTime);
    }
    // id holds the last id tried. getResourceName turns it into a package:type/entry string and
    // throws Resources.NotFoundException for an id those resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
