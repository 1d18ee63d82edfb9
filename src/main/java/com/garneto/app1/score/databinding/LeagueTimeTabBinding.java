/*
 * Wraps a LinearLayout-rooted layout with two CheckableTextView children, tvLeague and tvTime,
 * held as public final fields. The inflate overloads build the tree and then call bind, which
 * looks up both children by ID and constructs the binding only when both are present.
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

import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.score.R;

public final class LeagueTimeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView tvLeague;

  @NonNull
  public final CheckableTextView tvTime;

  private LeagueTimeTabBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView tvLeague,
      @NonNull CheckableTextView tvTime) {
    this.rootView = rootView;
    this.tvLeague = tvLeague;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueTimeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueTimeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_2w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueTimeTabBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out on the first one missing.
    int id;
    missingId: {
      id = R.id.tv_league;
      CheckableTextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CheckableTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after both children were found.
      return new LeagueTimeTabBinding((LinearLayout) rootView, tvLeague, tvTime);
    }
    // Reached only when a lookup broke out of the block. id still holds the ID that failed: if
    // tv_league was found but tv_time was not, it is R.id.tv_time, so the message names exactly
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
