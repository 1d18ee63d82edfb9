/*
 * Binds the h_f layout, a RelativeLayout root holding the LinearLayout bannerIndicatorContainer
 * and the CustomViewPager mzbannerVp, to typed references. Both inflate overloads lead into bind.
 * The single-argument form inflates with no parent; the three-argument form inflates against
 * parent and attaches only on request. bind resolves bannerIndicatorContainer before mzbannerVp
 * and throws a NullPointerException with the resource name of whichever is found missing first.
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

public final class HFBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  @NonNull
  public final CustomViewPager mzbannerVp;

  private HFBinding(@NonNull RelativeLayout rootView,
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
  public static HFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent together with false keeps the inflater from attaching the root. That way the
    // root can be handed to bind whether or not it is added below.
    View root = inflater.inflate(R.layout.h_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HFBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    missingId: {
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

      // Only here are all three views known to be non-null. A root that is not a RelativeLayout
      // makes the cast throw.
      return new HFBinding((RelativeLayout) rootView, bannerIndicatorContainer, mzbannerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
