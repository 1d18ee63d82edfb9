/*
 * Wraps one inflated layout whose root is a LinearLayout holding three CheckableTextView children,
 * and gives typed references to them. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * each child up by id and builds an instance only when all three exist. The fields are final and
 * set once, so a binding stays tied to the view tree it was built from.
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

import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.score.R;

public final class BasketballFilterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView tvAllMatch;

  @NonNull
  public final CheckableTextView tvAttentionBasketball;

  @NonNull
  public final CheckableTextView tvCloseBasketball;

  private BasketballFilterTabBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView tvAllMatch,
      @NonNull CheckableTextView tvAttentionBasketball,
      @NonNull CheckableTextView tvCloseBasketball) {
    this.rootView = rootView;
    this.tvAllMatch = tvAllMatch;
    this.tvAttentionBasketball = tvAttentionBasketball;
    this.tvCloseBasketball = tvCloseBasketball;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketballFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketballFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.k_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketballFilterTabBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's id set.
    int id;
    missingId: {
      id = R.id.tv_all_match;
      CheckableTextView tvAllMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMatch == null) {
        break missingId;
      }

      id = R.id.tv_attention_basketball;
      CheckableTextView tvAttentionBasketball = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionBasketball == null) {
        break missingId;
      }

      id = R.id.tv_close_basketball;
      CheckableTextView tvCloseBasketball = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBasketball == null) {
        break missingId;
      }

      return new BasketballFilterTabBinding((LinearLayout) rootView, tvAllMatch, tvAttentionBasketball,
          tvCloseBasketball);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
