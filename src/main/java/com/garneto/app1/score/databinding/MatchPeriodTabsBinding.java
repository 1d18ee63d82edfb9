/*
 * Gives typed access to a FrameLayout root and seven views beneath it: a PlaceholderView, a
 * RadioGroup, two RadioButtons, a SmartRefreshLayout, an IndexViewPager and a SlidingTabLayout.
 * Either inflate overload builds the tree from R.layout.k_tl and hands it to bind. bind resolves
 * every id before the private constructor runs, so all public fields are non-null and fixed for
 * the life of the binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.IndexViewPager;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class MatchPeriodTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbHalf;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IndexViewPager viewPager;

  @NonNull
  public final SlidingTabLayout xTab;

  private MatchPeriodTabsBinding(@NonNull FrameLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAll, @NonNull RadioButton rbHalf,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull IndexViewPager viewPager,
      @NonNull SlidingTabLayout xTab) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbHalf = rbHalf;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewPager = viewPager;
    this.xTab = xTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind was given, the same object on every call.
    return rootView;
  }

  @NonNull
  public static MatchPeriodTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither supplies a parent nor attaches, so the root gets no layout
    // parameters from a parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchPeriodTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the returned view is the layout's root
    // carrying the parent's layout parameters; attaching is done explicitly below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.k_tl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchPeriodTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven lookups run in field order: with placeholder and radio_group present but rb_all
    // absent, id is R.id.rb_all when the block exits, the message names that entry, and rb_half
    // onward are not searched.
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_half;
      RadioButton rbHalf = ViewBindings.findChildViewById(rootView, id);
      if (rbHalf == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      IndexViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.x_tab;
      SlidingTabLayout xTab = ViewBindings.findChildViewById(rootView, id);
      if (xTab == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new MatchPeriodTabsBinding((FrameLayout) rootView, placeholder, radioGroup, rbAll, rbHalf,
          smartRefreshLayout, viewPager, xTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
