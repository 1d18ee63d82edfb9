/*
 * Gives typed access to a RelativeLayout root and eight views beneath it: two ImageViews, a plain
 * View, three MultTextViews, a PlaceholderView and a SmartRefreshLayout. Both inflate overloads
 * build the tree from R.layout.k_ti and pass its root to bind. bind looks up each id in field
 * order and calls the private constructor only once all eight are found; otherwise it throws,
 * naming the first id that was missing.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class MatchTeamsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuest;

  @NonNull
  public final ImageView ivHome;

  /**
   * Typed as View, so whatever view class the layout puts under R.id.lineArc satisfies the lookup.
   */
  @NonNull
  public final View lineArc;

  @NonNull
  public final MultTextView mtGuest;

  @NonNull
  public final MultTextView mtHeader;

  @NonNull
  public final MultTextView mtHome;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private MatchTeamsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuest,
      @NonNull ImageView ivHome, @NonNull View lineArc, @NonNull MultTextView mtGuest,
      @NonNull MultTextView mtHeader, @NonNull MultTextView mtHome,
      @NonNull PlaceholderView placeholder, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivGuest = ivGuest;
    this.ivHome = ivHome;
    this.lineArc = lineArc;
    this.mtGuest = mtGuest;
    this.mtHeader = mtHeader;
    this.mtHome = mtHome;
    this.placeholder = placeholder;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTeamsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeamsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root while
    // using the parent's layout parameters; the later addView requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.k_ti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTeamsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The break leaves id holding the failed lookup: if iv_guest and iv_home are found but lineArc
    // is not, the exception names R.id.lineArc and the five lookups after it are skipped.
    missingId: {
      id = R.id.iv_guest;
      ImageView ivGuest = ViewBindings.findChildViewById(rootView, id);
      if (ivGuest == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.lineArc;
      View lineArc = ViewBindings.findChildViewById(rootView, id);
      if (lineArc == null) {
        break missingId;
      }

      id = R.id.mt_guest;
      MultTextView mtGuest = ViewBindings.findChildViewById(rootView, id);
      if (mtGuest == null) {
        break missingId;
      }

      id = R.id.mt_header;
      MultTextView mtHeader = ViewBindings.findChildViewById(rootView, id);
      if (mtHeader == null) {
        break missingId;
      }

      id = R.id.mt_home;
      MultTextView mtHome = ViewBindings.findChildViewById(rootView, id);
      if (mtHome == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // All eight fields are non-null here; the cast throws ClassCastException if rootView is any
      // view other than a RelativeLayout.
      return new MatchTeamsHeaderBinding((RelativeLayout) rootView, ivGuest, ivHome, lineArc, mtGuest, mtHeader,
          mtHome, placeholder, smartRefreshLayout);
    }
    // getResourceName turns the stored integer id into its resource name for the message, so the
    // error shows which entry the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
