/*
 * Holds typed references to the pieces of one inflated layout, whose root is a LinearLayout
 * containing one ViewPager. Both inflate overloads pass the new tree to bind. bind looks the pager
 * up by id and either builds the holder or throws, so every instance carries a non-null vpCus.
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
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.score.R;

public final class CustomViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpCus;

  /**
   * Private, so instances come only from bind, after the pager lookup has succeeded.
   */
  private CustomViewPagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vpCus) {
    this.rootView = rootView;
    this.vpCus = vpCus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached even when attaching is wanted. The parent only supplies
    // layout parameters here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.k_1s, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vp_cus;
      ViewPager vpCus = ViewBindings.findChildViewById(rootView, id);
      if (vpCus == null) {
        break missingId;
      }

      return new CustomViewPagerBinding((LinearLayout) rootView, vpCus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
