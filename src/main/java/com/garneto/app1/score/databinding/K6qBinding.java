/*
 * Gives typed access to the k_6q layout: a LinearLayout root with seven TextViews, among them
 * ivLeague, tvHost, tvGuest, tvScore, tvTime and two pk views. inflate builds the view tree and
 * finishes through bind. bind looks each child up by id in a fixed order and constructs the holder
 * only once all seven are found. The fields are final and public, so a holder is a fixed set of
 * the views found at bind time.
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

public final class K6qBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivLeague;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvPk1;

  @NonNull
  public final TextView tvPk2;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  private K6qBinding(@NonNull LinearLayout rootView, @NonNull TextView ivLeague,
      @NonNull TextView tvGuest, @NonNull TextView tvHost, @NonNull TextView tvPk1,
      @NonNull TextView tvPk2, @NonNull TextView tvScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLeague = ivLeague;
    this.tvGuest = tvGuest;
    this.tvHost = tvHost;
    this.tvPk1 = tvPk1;
    this.tvPk2 = tvPk2;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K6qBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6qBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view, and parent only supplies layout params; parent must
    // be non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.k_6q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6qBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both tv_guest and tv_time are absent, only tv_guest is
      // reported.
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

      id = R.id.tv_pk1;
      TextView tvPk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk1 == null) {
        break missingId;
      }

      id = R.id.tv_pk2;
      TextView tvPk2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk2 == null) {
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

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException rather than with the missing-id message.
      return new K6qBinding((LinearLayout) rootView, ivLeague, tvGuest, tvHost, tvPk1, tvPk2, tvScore,
          tvTime);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry. It
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
