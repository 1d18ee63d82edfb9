/*
 * Inflates the k_i layout, or binds an existing tree, and exposes its ConstraintLayout root with
 * four required children: a FrameLayout, a LinearLayout, an EmojiLayout and a plain View. Both
 * inflate overloads end in bind, which finds each child by id and either returns a binding with
 * every field set or throws.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.chat.EmojiLayout;

public final class KIBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final EmojiLayout layoutEmoji2;

  /**
   * Declared as a plain View, so any view type with this id is accepted without a type check.
   */
  @NonNull
  public final View rlOutsideView;

  private KIBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutContainer,
      @NonNull LinearLayout layoutContent, @NonNull EmojiLayout layoutEmoji2,
      @NonNull View rlOutsideView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutEmoji2 = layoutEmoji2;
    this.rlOutsideView = rlOutsideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the result is always the new root; a non-null parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.k_i, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KIBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; id then names that view, for
    // example R.id.layout_emoji2 if the first two succeed and the third does not.
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_emoji2;
      EmojiLayout layoutEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji2 == null) {
        break missingId;
      }

      id = R.id.rl_outside_view;
      View rlOutsideView = ViewBindings.findChildViewById(rootView, id);
      if (rlOutsideView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found.
      return new KIBinding((ConstraintLayout) rootView, layoutContainer, layoutContent,
          layoutEmoji2, rlOutsideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
