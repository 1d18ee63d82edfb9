/*
 * Wraps the k_tb layout, whose root is a RelativeLayout, and keeps direct references to five of
 * its child views so callers need no repeated lookups. Both inflate overloads end in bind. bind
 * looks up each required child and throws if one is absent. Only then does it call the private
 * constructor, so every public field of a returned object is non-null. getRoot returns the same
 * view that bind received.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class KTbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowEventIconFootBall;

  @NonNull
  public final LinearLayout llEventIconFootBall;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvBattleArray;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private KTbBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShowEventIconFootBall,
      @NonNull LinearLayout llEventIconFootBall, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvBattleArray, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivShowEventIconFootBall = ivShowEventIconFootBall;
    this.llEventIconFootBall = llEventIconFootBall;
    this.placeholder = placeholder;
    this.rvBattleArray = rvBattleArray;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KTbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KTbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params. The addView
    // below does the attaching, and an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.k_tb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KTbBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in field order, so when several views are absent the error names the first one:
      // if both placeholder and rv_battle_array are gone, id holds R.id.placeholder at the break.
      id = R.id.ivShowEventIconFootBall;
      ImageView ivShowEventIconFootBall = ViewBindings.findChildViewById(rootView, id);
      if (ivShowEventIconFootBall == null) {
        break missingId;
      }

      id = R.id.llEventIconFootBall;
      LinearLayout llEventIconFootBall = ViewBindings.findChildViewById(rootView, id);
      if (llEventIconFootBall == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_battle_array;
      RecyclerView rvBattleArray = ViewBindings.findChildViewById(rootView, id);
      if (rvBattleArray == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the root of the bound view to be a RelativeLayout; another root type fails
      // here with ClassCastException instead of the missing-view error.
      return new KTbBinding((RelativeLayout) rootView, ivShowEventIconFootBall, llEventIconFootBall,
          placeholder, rvBattleArray, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
