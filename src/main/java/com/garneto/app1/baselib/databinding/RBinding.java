/*
 * Binds the R.layout.r tree: a FrameLayout root, exposed both through getRoot and as the container
 * field, and nine children found by id, among them a HackyViewPager, a PhotoViewContainer and a
 * BlankView. All inflation goes through bind. bind checks the children in declaration order and
 * throws a NullPointerException naming the first missing id, so no partly filled binding escapes.
 * Fields are public and final, fixed at construction.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.xpopup.BlankView;
import com.garneto.app1.common.widget.xpopup.HackyViewPager;
import com.garneto.app1.common.widget.xpopup.PhotoViewContainer;

public final class RBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPagerIndicator;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvPagerAll;

  @NonNull
  public final TextView tvPagerIndicator;

  private RBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout flSave, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPagerIndicator, @NonNull HackyViewPager pager,
      @NonNull PhotoViewContainer photoViewContainer, @NonNull BlankView placeholderView,
      @NonNull TextView tvDivide, @NonNull TextView tvPagerAll, @NonNull TextView tvPagerIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.flSave = flSave;
    this.ivClose = ivClose;
    this.llPagerIndicator = llPagerIndicator;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
    this.tvDivide = tvDivide;
    this.tvPagerAll = tvPagerAll;
    this.tvPagerIndicator = tvPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent-derived layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout root rather than parent. Attaching
    // is done by addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken as container without a lookup, so this step cannot break out. If the
      // root is not a FrameLayout, the cast throws ClassCastException before any child is
      // searched. No id is set before this line, and every later break still follows an assignment
      // to id, as the throw below requires.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.fl_save;
      FrameLayout flSave = ViewBindings.findChildViewById(rootView, id);
      if (flSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_pager_indicator;
      LinearLayout llPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llPagerIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      // HackyViewPager, PhotoViewContainer and BlankView are custom view classes, and the
      // assignment casts the found view to each. A view of another class under that id throws
      // ClassCastException instead of the missing-view message.
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      BlankView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_divide;
      TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide == null) {
        break missingId;
      }

      id = R.id.tv_pager_all;
      TextView tvPagerAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerAll == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator;
      TextView tvPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView and container are passed as the same
      // FrameLayout.
      return new RBinding((FrameLayout) rootView, container, flSave, ivClose, llPagerIndicator,
          pager, photoViewContainer, placeholderView, tvDivide, tvPagerAll, tvPagerIndicator);
    }
    // Example: if fl_save, iv_close and ll_pager_indicator are found but pager is absent, the
    // break leaves id at R.id.pager. The message ends with that id's resource name, and the later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
