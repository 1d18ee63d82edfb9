/*
 * Binds a section whose root is a LinearLayout and holds its seven named children: a text view, an
 * image view, two RelativeLayouts, a PlaceholderView, a SlidingTabLayout and a ViewPager. The
 * inflate overloads create the view tree and pass it to bind. bind resolves the children in
 * declaration order and either returns them all or throws for the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class ScoreTabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentionCountTv;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RelativeLayout rlHeaderTitleLayout;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * A RelativeLayout, not a TextView, despite the tv prefix. ivSet is a separate ImageView with
   * its own id.
   */
  @NonNull
  public final RelativeLayout tvSet;

  /**
   * The ViewPager and slidingTabLayout are only held here. Linking the tab strip to the pager is
   * left to the code using this binding.
   */
  @NonNull
  public final ViewPager viewPagerScore;

  private ScoreTabPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionCountTv,
      @NonNull ImageView ivSet, @NonNull PlaceholderView placeholder,
      @NonNull RelativeLayout rlHeaderTitleLayout, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull RelativeLayout tvSet, @NonNull ViewPager viewPagerScore) {
    this.rootView = rootView;
    this.attentionCountTv = attentionCountTv;
    this.ivSet = ivSet;
    this.placeholder = placeholder;
    this.rlHeaderTitleLayout = rlHeaderTitleLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.tvSet = tvSet;
    this.viewPagerScore = viewPagerScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind. With true it
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.k_fe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the match-row binding, this method does not cast the root until the constructor call. A
   * root that is not a LinearLayout therefore passes all seven lookups and only then fails with
   * ClassCastException.
   */
  @NonNull
  public static ScoreTabPagerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    missingId: {
      // id is set before each lookup so the message after the block can name the first one that
      // came back null. For example, a layout without placeholder reports that id after
      // attentionCountTv and iv_set were found.
      id = R.id.attentionCountTv;
      TextView attentionCountTv = ViewBindings.findChildViewById(rootView, id);
      if (attentionCountTv == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rl_header_title_layout;
      RelativeLayout rlHeaderTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderTitleLayout == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tvSet;
      RelativeLayout tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.viewPagerScore;
      ViewPager viewPagerScore = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerScore == null) {
        break missingId;
      }

      return new ScoreTabPagerBinding((LinearLayout) rootView, attentionCountTv, ivSet, placeholder,
          rlHeaderTitleLayout, slidingTabLayout, tvSet, viewPagerScore);
    }
    // Reached only by a break. The exception carries the full resource name of the first missing
    // child, and no later lookups have run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
