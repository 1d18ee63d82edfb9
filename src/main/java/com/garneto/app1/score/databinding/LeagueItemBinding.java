/*
 * Holds typed references to one league header row: two images, a right-side container, two text
 * views and the row's RelativeLayout root. inflate creates the row from the k_fa layout and
 * delegates to bind, which looks up the five children in a fixed order. bind returns a binding
 * only when every lookup succeeds, and otherwise throws a NullPointerException naming the first
 * missing view.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

/**
 * 比分联赛adapter的ViewBinding
 */
public final class LeagueItemBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. rlLeagueItem refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpanded;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Unlike the other fields, this is not found by id. bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout rlLeagueItem;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMatchCount;

  private LeagueItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivExpanded,
      @NonNull ImageView ivLeagueLogo, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlLeagueItem, @NonNull TextView tvLeagueName,
      @NonNull TextView tvMatchCount) {
    this.rootView = rootView;
    this.ivExpanded = ivExpanded;
    this.ivLeagueLogo = ivLeagueLogo;
    this.llRight = llRight;
    this.rlLeagueItem = rlLeagueItem;
    this.tvLeagueName = tvLeagueName;
    this.tvMatchCount = tvMatchCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, so the caller must add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A true value is honoured only by the
    // addView call that follows, so the root is attached at most once.
    View root = inflater.inflate(R.layout.k_fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labelled block, leaving id set to the view
    // that was not found.
    missingId: {
      // id is assigned before each search so the error path can name the failing view.
      id = R.id.iv_expanded;
      ImageView ivExpanded = ViewBindings.findChildViewById(rootView, id);
      if (ivExpanded == null) {
        break missingId;
      }

      id = R.id.iv_league_logo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups. A root of the wrong class that also
      // lacks iv_expanded therefore fails with the missing-view NullPointerException. A
      // ClassCastException appears only once iv_expanded, iv_league_logo and ll_right have all
      // been found.
      RelativeLayout rlLeagueItem = (RelativeLayout) rootView;

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_match_count;
      TextView tvMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCount == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and
      // rlLeagueItem refer to the same view.
      return new LeagueItemBinding((RelativeLayout) rootView, ivExpanded, ivLeagueLogo, llRight,
          rlLeagueItem, tvLeagueName, tvMatchCount);
    }
    // This is reached only when a lookup failed. getResourceName converts the id to its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
