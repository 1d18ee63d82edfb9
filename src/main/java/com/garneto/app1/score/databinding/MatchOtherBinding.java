/*
 * Binds a layout whose RelativeLayout root holds two ImageViews, a MatchTennisBaseBallTab and a
 * NoScrollViewPager, exposing them as final public fields. Callers either inflate the layout,
 * which then goes through bind, or call bind on an existing root. bind looks the four children up
 * in order and throws on the first absent one, so a returned binding always has every field set.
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

import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.MatchTennisBaseBallTab;

public final class MatchOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMatchOtherType;

  @NonNull
  public final ImageView ivSwitchIcon;

  @NonNull
  public final MatchTennisBaseBallTab tennisBaseMatchTypeTab;

  @NonNull
  public final NoScrollViewPager viewpagerOther;

  private MatchOtherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMatchOtherType,
      @NonNull ImageView ivSwitchIcon, @NonNull MatchTennisBaseBallTab tennisBaseMatchTypeTab,
      @NonNull NoScrollViewPager viewpagerOther) {
    this.rootView = rootView;
    this.ivMatchOtherType = ivMatchOtherType;
    this.ivSwitchIcon = ivSwitchIcon;
    this.tennisBaseMatchTypeTab = tennisBaseMatchTypeTab;
    this.viewpagerOther = viewpagerOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so layout params still come from parent, while the explicit
    // addView below decides attachment.
    View root = inflater.inflate(R.layout.k_bn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_match_other_type;
      ImageView ivMatchOtherType = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchOtherType == null) {
        break missingId;
      }

      id = R.id.ivSwitchIcon;
      ImageView ivSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchIcon == null) {
        break missingId;
      }

      id = R.id.tennisBaseMatchTypeTab;
      // The generic lookup takes its type from this assignment, so a view with this id but of
      // another class fails with ClassCastException here rather than yielding null.
      MatchTennisBaseBallTab tennisBaseMatchTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (tennisBaseMatchTypeTab == null) {
        break missingId;
      }

      id = R.id.viewpager_other;
      NoScrollViewPager viewpagerOther = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOther == null) {
        break missingId;
      }

      return new MatchOtherBinding((RelativeLayout) rootView, ivMatchOtherType, ivSwitchIcon,
          tennisBaseMatchTypeTab, viewpagerOther);
    }
    // Reached only through a break, with id naming the first missing child: for example
    // ivSwitchIcon when that view is absent but iv_match_other_type was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
