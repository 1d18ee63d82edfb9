/*
 * Wraps the view tree inflated from layout i_a: a LinearLayoutCompat root plus five descendant
 * views found by id. Both inflate overloads build the tree and pass it to bind. bind looks up each
 * id in a fixed order and either builds an instance holding every view or throws a
 * NullPointerException naming the first id it could not find. An instance has no other state, and
 * its fields are final, so a binding keeps pointing at the views it was built with.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class IABinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View rightView;

  /**
   * This is a separate view from rootView. bind finds it by the id root among the descendants,
   * because findChildViewById never matches the view it is called on.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private IABinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivLogo,
      @NonNull View rightView, @NonNull LinearLayout root, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rightView = rightView;
    this.root = root;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the returned
    // view is the layout's own root. Attaching is done afterwards by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.i_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayoutCompat, this cast throws ClassCastException
      // instead of the NullPointerException below.
      return new IABinding((LinearLayoutCompat) rootView, ivLogo, rightView, root, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
