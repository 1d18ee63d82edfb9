/*
 * Gives typed access to the h_q layout: a LinearLayout and a CustomViewPager held under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind looks up both
 * children by id and builds the binding only if both exist. Otherwise it throws an exception
 * naming the first id not found.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.banner.CustomViewPager;

public final class HQBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  @NonNull
  public final CustomViewPager mzbannerVp;

  private HQBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerIndicatorContainer, @NonNull CustomViewPager mzbannerVp) {
    this.rootView = rootView;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.mzbannerVp = mzbannerVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from it. The
    // addView below attaches the root only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.h_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HQBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // banner_indicator_container is checked before mzbanner_vp, so when both are absent the
      // message names banner_indicator_container.
      id = R.id.banner_indicator_container;
      LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.mzbanner_vp;
      CustomViewPager mzbannerVp = ViewBindings.findChildViewById(rootView, id);
      if (mzbannerVp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups passed. A root of another
      // type throws a ClassCastException at this point.
      return new HQBinding((RelativeLayout) rootView, bannerIndicatorContainer, mzbannerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
