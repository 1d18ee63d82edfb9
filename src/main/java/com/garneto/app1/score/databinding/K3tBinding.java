/*
 * Binds layout k_3t, rooted in a LinearLayout, to typed fields for two ImageViews, a TextView, a
 * PlaceholderView, a SlidingTabLayout and a ViewPager. inflate builds the tree and passes the root
 * to bind. bind looks up each child by id in a fixed order and stops at the first one missing,
 * reporting it by resource name in a NullPointerException. The fields are final, so one binding
 * always refers to the single tree it was bound to.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class K3tBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Assigned the root itself in bind, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout flMatchLibDetailRoot;

  @NonNull
  public final ImageView ivMatchBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final PlaceholderView viewPalcehoderview;

  @NonNull
  public final SlidingTabLayout viewTab;

  @NonNull
  public final ViewPager viewViewpager;

  private K3tBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout flMatchLibDetailRoot, @NonNull ImageView ivMatchBg,
      @NonNull TextView title, @NonNull PlaceholderView viewPalcehoderview,
      @NonNull SlidingTabLayout viewTab, @NonNull ViewPager viewViewpager) {
    this.rootView = rootView;
    this.back = back;
    this.flMatchLibDetailRoot = flMatchLibDetailRoot;
    this.ivMatchBg = ivMatchBg;
    this.title = title;
    this.viewPalcehoderview = viewPalcehoderview;
    this.viewTab = viewTab;
    this.viewViewpager = viewViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K3tBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3tBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent, but the root is attached only when attachToParent is true. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.k_3t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3tBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by name.
    int id;
    // Lookup order is back, iv_match_bg, title, view_palcehoderview, view_tab, view_viewpager. The
    // first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is cast, not found by id, because the lookups search beneath it. This cast runs
      // after back is found, so a missing back is reported before a wrong root type.
      LinearLayout flMatchLibDetailRoot = (LinearLayout) rootView;

      id = R.id.iv_match_bg;
      ImageView ivMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_palcehoderview;
      PlaceholderView viewPalcehoderview = ViewBindings.findChildViewById(rootView, id);
      if (viewPalcehoderview == null) {
        break missingId;
      }

      id = R.id.view_tab;
      SlidingTabLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.view_viewpager;
      ViewPager viewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewViewpager == null) {
        break missingId;
      }

      return new K3tBinding((LinearLayout) rootView, back, flMatchLibDetailRoot, ivMatchBg, title,
          viewPalcehoderview, viewTab, viewViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
