/*
 * Binds a layout with a RelativeLayout root to three children: a PlaceholderView, a
 * SeasonStageGroupLayout and a NoScrollViewPager. The inflate methods build the tree from the
 * layout resource and hand the root to bind, which resolves the three ids in order. The holder is
 * created only when all three are found. Otherwise a NullPointerException names the first missing
 * id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.SeasonStageGroupLayout;

public final class SeasonStagePagerBinding implements ViewBinding {
  /**
   * Private root, exposed as a RelativeLayout through getRoot because bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SeasonStageGroupLayout seasonStageGroupLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private SeasonStagePagerBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull SeasonStageGroupLayout seasonStageGroupLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.seasonStageGroupLayout = seasonStageGroupLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonStagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes become no LayoutParams, and the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonStagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent by hand rather than through inflate, because attaching there
    // would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.k_bv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonStagePagerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Three lookups in this order; the earliest missing id is reported.
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.seasonStageGroupLayout;
      SeasonStageGroupLayout seasonStageGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonStageGroupLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here.
      return new SeasonStagePagerBinding((RelativeLayout) rootView, placeholder, seasonStageGroupLayout,
          viewPager);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
