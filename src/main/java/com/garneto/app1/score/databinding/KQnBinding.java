/*
 * Binds layout k_qn, whose root must be a LinearLayout, to four children: a PlaceholderView, a
 * SlidingTabLayout, the FrameLayout tablayoutParent and an XViewPager. Both inflate overloads end
 * in bind, which looks the four children up by id and throws a NullPointerException naming the
 * first one missing. A returned binding therefore has every field set.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.widget.XViewPager;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class KQnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Bound as a separate child; bind does not check whether tabLayout sits inside it.
   */
  @NonNull
  public final FrameLayout tablayoutParent;

  @NonNull
  public final XViewPager viewPager;

  private KQnBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull SlidingTabLayout tabLayout, @NonNull FrameLayout tablayoutParent,
      @NonNull XViewPager viewPager) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.tabLayout = tabLayout;
    this.tablayoutParent = tablayoutParent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind sees the layout's own root; attaching follows by hand and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.k_qn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order is placeholder, tabLayout, tablayoutParent, viewPager; a layout lacking both
    // tabLayout and viewPager is reported as missing tabLayout.
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tablayoutParent;
      FrameLayout tablayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutParent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment casts the found view to XViewPager, so a view of another class under this
      // id throws ClassCastException rather than the missing-view message.
      XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new KQnBinding((LinearLayout) rootView, placeholder, tabLayout, tablayoutParent,
          viewPager);
    }
    // Reached only by a break; getResourceName gives the full name of the id that failed, which
    // the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
