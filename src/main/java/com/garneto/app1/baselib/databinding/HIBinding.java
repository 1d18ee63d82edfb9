/*
 * Binds the h_i layout, a RelativeLayout root with four required children: two LinearLayouts
 * (bottomToolbar and topToolbar), the TextView tvBack and the FixedViewPager viewpager. The
 * inflate overloads create the tree detached and attach it to parent only when attachToParent is
 * true; both end in bind. bind resolves the children in the order bottomToolbar, topToolbar,
 * tvBack, viewpager. It throws a NullPointerException naming the first ID it cannot find, so no
 * later child is looked up after a failure. All references are final and fixed by the private
 * constructor.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.base.user.photopreview.FixedViewPager;
import com.garneto.app1.baselib.R;

public final class HIBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final LinearLayout topToolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final FixedViewPager viewpager;

  private HIBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomToolbar,
      @NonNull LinearLayout topToolbar, @NonNull TextView tvBack,
      @NonNull FixedViewPager viewpager) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.topToolbar = topToolbar;
    this.tvBack = tvBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.h_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HIBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID that just failed,
    // which is the one the error message reports.
    missingId: {
      id = R.id.bottom_toolbar;
      LinearLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      LinearLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new HIBinding((RelativeLayout) rootView, bottomToolbar, topToolbar, tvBack, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
