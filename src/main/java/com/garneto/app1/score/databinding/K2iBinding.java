/*
 * Binds the k_2i layout: a LinearLayout root with an UnScrollViewPager and a SlidingTabLayout.
 * Both inflate overloads end in bind, which requires both children. It returns the holder or
 * throws a NullPointerException naming the first ID not found.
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

public final class K2iBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnScrollViewPager viewPager;

  @NonNull
  public final SlidingTabLayout xTab;

  private K2iBinding(@NonNull LinearLayout rootView, @NonNull UnScrollViewPager viewPager,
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
  public static K2iBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; with attachToParent true the root is added afterwards, so parent
   * must then be non-null.
   */
  @NonNull
  public static K2iBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_2i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2iBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // viewPager is checked before x_tab, so when both are absent only viewPager is named in the
      // exception.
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

      return new K2iBinding((LinearLayout) rootView, viewPager, xTab);
    }
    // getResourceName turns the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
