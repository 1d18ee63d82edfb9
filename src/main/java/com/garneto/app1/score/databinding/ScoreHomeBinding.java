/*
 * Binds layout R.layout.k_fm, a LinearLayout screen holding a header layout, a settings icon and
 * container, a count text, a PlaceholderView, a SlidingTabLayout and a ViewPager. Both inflate
 * overloads inflate the layout and send its root to bind, which finds the seven children in a
 * fixed order. An instance is built only when all seven are present, so callers can use every
 * field without null checks; otherwise bind throws a NullPointerException naming the first missing
 * id.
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

public final class ScoreHomeBinding implements ViewBinding {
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
   * Typed as RelativeLayout, so callers treat it as a container and cannot set text on it
   * directly.
   */
  @NonNull
  public final RelativeLayout tvSet;

  @NonNull
  public final ViewPager viewPagerScore;

  /**
   * Private; every argument has passed a null check in bind before arriving here.
   */
  private ScoreHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionCountTv,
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
  public static ScoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params to the inflater; with attachToParent true it must be
    // non-null because it is added to explicitly.
    View root = inflater.inflate(R.layout.k_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Seven lookups in order, from attentionCountTv to viewPagerScore; the first null exits the
    // block, so later ids are never checked.
    missingId: {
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

      // The lookup is generic, so the declared RelativeLayout type is what the id's view is cast
      // to; a view of another class there fails with a ClassCastException, not the missing-view
      // error.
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

      // Requires the layout root to be a LinearLayout, the type getRoot returns; another root
      // class throws here.
      return new ScoreHomeBinding((LinearLayout) rootView, attentionCountTv, ivSet, placeholder,
          rlHeaderTitleLayout, slidingTabLayout, tvSet, viewPagerScore);
    }
    // For example, if only the PlaceholderView is absent, two lookups succeed, id is
    // R.id.placeholder at the break, and the message ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
