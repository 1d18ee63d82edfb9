/*
 * Gives typed access to the two children of one inflated layout whose root is a LinearLayout: an
 * UnScrollViewPager and a SlidingTabLayout. The inflate overloads build the tree and pass it to
 * bind. bind looks up viewPager, then x_tab, and constructs the holder only if both exist.
 * Otherwise it throws naming the first missing id, so both fields of every instance are non-null.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.widget.UnScrollViewPager;
import com.garneto.app1.score.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnScrollViewPager viewPager;

  @NonNull
  public final SlidingTabLayout xTab;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull UnScrollViewPager viewPager,
      @NonNull SlidingTabLayout xTab) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.xTab = xTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached. A given parent only supplies layout parameters, and the addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds whichever lookup failed when the block is left by break. Example: if viewPager is
    // absent, x_tab is never searched and only viewPager is reported.
    missingId: {
      id = R.id.viewPager;
      UnScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.x_tab;
      SlidingTabLayout xTab = ViewBindings.findChildViewById(rootView, id);
      if (xTab == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout, and fails with ClassCastException
      // otherwise.
      return new TabPagerBinding((LinearLayout) rootView, viewPager, xTab);
    }
    // getResourceName maps the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
