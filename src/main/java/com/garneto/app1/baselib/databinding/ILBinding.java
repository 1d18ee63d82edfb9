/*
 * Wraps layout i_l: a LinearLayout root holding an ImageView and a SelectorTextView looked up by
 * id. Either inflate overload builds the tree and calls bind. bind finds iv_follow, reuses the
 * root as llRoot, then finds tv_follow. A missing id ends in a NullPointerException naming it, and
 * a root of the wrong type ends in ClassCastException.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.SelectorTextView;

public final class ILBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  /**
   * This is not a separate child. bind sets it to the root view itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SelectorTextView tvFollow;

  private ILBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFollow,
      @NonNull LinearLayout llRoot, @NonNull SelectorTextView tvFollow) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.llRoot = llRoot;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ILBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ILBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only provides layout parameters during inflation. Attaching happens
    // through addView, which is reached only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.i_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ILBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      // This cast sits between the two lookups without touching id. A root that is not a
      // LinearLayout therefore fails here with ClassCastException, and tv_follow is never checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_follow;
      SelectorTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      return new ILBinding((LinearLayout) rootView, ivFollow, llRoot, tvFollow);
    }
    // id is still the value set before the failed lookup, either iv_follow or tv_follow. It is
    // turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
