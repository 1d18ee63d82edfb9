/*
 * Binds the views of layout u by inflating it or taking an already-inflated root, looking up six
 * required child views by ID and keeping them, with the ConstraintLayout root, in an immutable
 * object. Both inflate overloads end in bind, so every instance passes the same required-view
 * checks before callers use the public final fields.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.baselib.R;

public final class UBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout guideIndicatorLayout;

  @NonNull
  public final View guideIndicatorOne;

  @NonNull
  public final View guideIndicatorThree;

  @NonNull
  public final View guideIndicatorTwo;

  @NonNull
  public final ImageView guideNextStep;

  @NonNull
  public final ViewPager guidePager;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once it
   * returns.
   */
  private UBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout guideIndicatorLayout,
      @NonNull View guideIndicatorOne, @NonNull View guideIndicatorThree,
      @NonNull View guideIndicatorTwo, @NonNull ImageView guideNextStep,
      @NonNull ViewPager guidePager) {
    this.rootView = rootView;
    this.guideIndicatorLayout = guideIndicatorLayout;
    this.guideIndicatorOne = guideIndicatorOne;
    this.guideIndicatorThree = guideIndicatorThree;
    this.guideIndicatorTwo = guideIndicatorTwo;
    this.guideNextStep = guideNextStep;
    this.guidePager = guidePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater the parent but attach=false lets it build layout params for the root
    // without adding it; the add happens below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Lookups run in this order: indicator layout, one, three, two, next step, pager. If several
    // views are missing, only the first in that order is reported.
    missingId: {
      id = R.id.guide_indicatorLayout;
      LinearLayout guideIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.guide_indicator_one;
      View guideIndicatorOne = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicatorOne == null) {
        break missingId;
      }

      id = R.id.guide_indicator_three;
      View guideIndicatorThree = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicatorThree == null) {
        break missingId;
      }

      id = R.id.guide_indicator_two;
      View guideIndicatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicatorTwo == null) {
        break missingId;
      }

      id = R.id.guideNextStep;
      ImageView guideNextStep = ViewBindings.findChildViewById(rootView, id);
      if (guideNextStep == null) {
        break missingId;
      }

      id = R.id.guidePager;
      ViewPager guidePager = ViewBindings.findChildViewById(rootView, id);
      if (guidePager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException, not with a missing-ID message.
      return new UBinding((ConstraintLayout) rootView, guideIndicatorLayout, guideIndicatorOne,
          guideIndicatorThree, guideIndicatorTwo, guideNextStep, guidePager);
    }
    // This is reached only through a break, with id still holding the lookup that failed, and
    // getResourceName turns that ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
