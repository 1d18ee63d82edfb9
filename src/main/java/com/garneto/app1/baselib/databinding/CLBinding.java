/*
 * Gives typed access to the c_l layout: a LinearLayout root with two children, one ImageView and
 * one ScrollView. Both inflate overloads pass the inflated root to bind, which finds both children
 * by ID before it builds the binding, so neither field is ever null. If a child is missing, bind
 * throws a NullPointerException with that child's resource name.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class CLBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHelpBack;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so every instance comes from bind, after both children have been found.
   */
  private CLBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHelpBack,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ivHelpBack = ivHelpBack;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies only layout params here; the attaching is done by the explicit
    // addView below, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.c_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CLBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its ID is then reported.
    int id;
    // The icon is looked up before the ScrollView, so if both are missing, the message names
    // iv_help_back.
    missingId: {
      id = R.id.iv_help_back;
      ImageView ivHelpBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new CLBinding((LinearLayout) rootView, ivHelpBack, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
