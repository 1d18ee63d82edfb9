/*
 * Wraps the k_t0 layout in a holder with one field per view. Its RelativeLayout root holds a tab
 * strip, the strip's wrapper, a ViewPager and a PlaceholderView. The inflate methods build the
 * tree and always go through bind. bind looks up the four children by id in a fixed order and
 * builds the holder only when every one is found. Otherwise it throws, naming the first id that
 * was missing.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class KT0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSlidingTabLayout;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private KT0Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSlidingTabLayout,
      @NonNull PlaceholderView placeholder, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llSlidingTabLayout = llSlidingTabLayout;
    this.placeholder = placeholder;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KT0Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams. Use the
    // three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KT0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_t0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KT0Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out to the code
    // after it, with id still holding the id that failed.
    missingId: {
      id = R.id.ll_slidingTabLayout;
      LinearLayout llSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed, and the cast requires the inflated
      // root to be a RelativeLayout.
      return new KT0Binding((RelativeLayout) rootView, llSlidingTabLayout, placeholder,
          slidingTabLayout, viewPager);
    }
    // For a missing viewPager, the message ends in id/viewPager, in the package:type/name form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
