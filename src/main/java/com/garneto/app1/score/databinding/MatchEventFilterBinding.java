/*
 * Gives typed access to nine children of one inflated layout whose root is a LinearLayout. Four
 * are TextViews whose ids begin with bottombar. The rest are two plain Views, a SlidingTabLayout,
 * an ImageView whose id is titlebar_back, and an XViewPager. The inflate overloads produce the
 * tree and pass it to bind, which resolves each id in constructor order. bind builds the holder
 * only when all nine are present. Otherwise it throws with the name of the first missing id, so
 * every field of an instance is non-null.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.widget.XViewPager;
import com.garneto.app1.score.R;

public final class MatchEventFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottombarAllSlt;

  @NonNull
  public final TextView bottombarAllUnslt;

  @NonNull
  public final TextView bottombarMatchCount;

  @NonNull
  public final TextView bottombarOkBtn;

  /**
   * Kept as a plain View, like viewLineMatchEvent, so only View methods are available on it.
   */
  @NonNull
  public final View statusbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView titlebarBack;

  @NonNull
  public final View viewLineMatchEvent;

  @NonNull
  public final XViewPager viewPager;

  /**
   * Private, so instances exist only after bind has found all nine children.
   */
  private MatchEventFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView bottombarAllSlt,
      @NonNull TextView bottombarAllUnslt, @NonNull TextView bottombarMatchCount,
      @NonNull TextView bottombarOkBtn, @NonNull View statusbar,
      @NonNull SlidingTabLayout tabLayout, @NonNull ImageView titlebarBack,
      @NonNull View viewLineMatchEvent, @NonNull XViewPager viewPager) {
    this.rootView = rootView;
    this.bottombarAllSlt = bottombarAllSlt;
    this.bottombarAllUnslt = bottombarAllUnslt;
    this.bottombarMatchCount = bottombarMatchCount;
    this.bottombarOkBtn = bottombarOkBtn;
    this.statusbar = statusbar;
    this.tabLayout = tabLayout;
    this.titlebarBack = titlebarBack;
    this.viewLineMatchEvent = viewLineMatchEvent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes are ignored and the tree comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is always inflated unattached. A parent only shapes the root's layout parameters
    // here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.k_1l, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, which needs a non-null parent, since addView is
      // invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the id being searched, so a break leaves the id that came
    // back null. The order matters for the message. Example: with bottombar_okBtn and statusbar
    // both absent, the four bottombar lookups run first and stop at bottombar_okBtn, which is the
    // only one reported.
    missingId: {
      id = R.id.bottombar_allSlt;
      TextView bottombarAllSlt = ViewBindings.findChildViewById(rootView, id);
      if (bottombarAllSlt == null) {
        break missingId;
      }

      id = R.id.bottombar_allUnslt;
      TextView bottombarAllUnslt = ViewBindings.findChildViewById(rootView, id);
      if (bottombarAllUnslt == null) {
        break missingId;
      }

      id = R.id.bottombar_matchCount;
      TextView bottombarMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (bottombarMatchCount == null) {
        break missingId;
      }

      id = R.id.bottombar_okBtn;
      TextView bottombarOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottombarOkBtn == null) {
        break missingId;
      }

      id = R.id.statusbar;
      View statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_back;
      ImageView titlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (titlebarBack == null) {
        break missingId;
      }

      id = R.id.viewLineMatchEvent;
      View viewLineMatchEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMatchEvent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view message.
      return new MatchEventFilterBinding((LinearLayout) rootView, bottombarAllSlt, bottombarAllUnslt,
          bottombarMatchCount, bottombarOkBtn, statusbar, tabLayout, titlebarBack,
          viewLineMatchEvent, viewPager);
    }
    // getResourceName turns the numeric id into its package:id/name form, which becomes the text
    // of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
