/*
 * Inflates a layout whose LinearLayoutCompat root holds a SlidingTabLayout and a
 * NoScrollViewPager, and returns both as final fields. Inflation goes through bind, which checks
 * the tab layout first and then the pager. The first view that is missing stops the search and
 * raises an exception naming it. Nothing in this class links the tabs to the pager.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.score.R;

public final class LeagueMatchTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SlidingTabLayout sTabLayoutLeague;

  @NonNull
  public final NoScrollViewPager vpMatchContainer;

  private LeagueMatchTabsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SlidingTabLayout sTabLayoutLeague, @NonNull NoScrollViewPager vpMatchContainer) {
    this.rootView = rootView;
    this.sTabLayoutLeague = sTabLayoutLeague;
    this.vpMatchContainer = vpMatchContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueMatchTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueMatchTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed on. The view is inflated detached and added below only if
    // asked, so bind always gets the layout root itself.
    View root = inflater.inflate(R.layout.k_qs, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueMatchTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.sTabLayoutLeague;
      SlidingTabLayout sTabLayoutLeague = ViewBindings.findChildViewById(rootView, id);
      if (sTabLayoutLeague == null) {
        break missingId;
      }

      id = R.id.vpMatchContainer;
      // This runs only after the tab layout was found. If both views are missing, the error
      // therefore names sTabLayoutLeague.
      NoScrollViewPager vpMatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpMatchContainer == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root element is not a LinearLayoutCompat.
      return new LeagueMatchTabsBinding((LinearLayoutCompat) rootView, sTabLayoutLeague, vpMatchContainer);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
