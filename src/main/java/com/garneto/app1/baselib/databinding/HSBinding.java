/*
 * Gives typed access to the h_s layout, whose root is a SwipeMenuLayout holding one FrameLayout
 * and two SwipeMenuViews. inflate builds the tree and hands its root to bind. bind looks up
 * swipe_content, swipe_left and swipe_right in that order and passes them to the private
 * constructor. The first id not found stops binding with an exception naming it.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.swiperecyclerview.SwipeMenuLayout;
import com.garneto.app1.common.widget.swiperecyclerview.SwipeMenuView;

public final class HSBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout swipeContent;

  @NonNull
  public final SwipeMenuView swipeLeft;

  @NonNull
  public final SwipeMenuView swipeRight;

  /**
   * This is reachable only from bind, so each argument here has already passed a null check.
   */
  private HSBinding(@NonNull SwipeMenuLayout rootView, @NonNull FrameLayout swipeContent,
      @NonNull SwipeMenuView swipeLeft, @NonNull SwipeMenuView swipeRight) {
    this.rootView = rootView;
    this.swipeContent = swipeContent;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView
    // call, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.h_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HSBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This order decides the reported id. If swipe_content exists but both menu views are
      // absent, id stops at swipe_left, and swipe_right is never looked up.
      id = R.id.swipe_content;
      FrameLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.swipe_left;
      SwipeMenuView swipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeft == null) {
        break missingId;
      }

      id = R.id.swipe_right;
      SwipeMenuView swipeRight = ViewBindings.findChildViewById(rootView, id);
      if (swipeRight == null) {
        break missingId;
      }

      // The root has to be a SwipeMenuLayout. It is cast only after all three lookups succeed, so
      // a wrong root type surfaces as a ClassCastException here.
      return new HSBinding((SwipeMenuLayout) rootView, swipeContent, swipeLeft, swipeRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
