/*
 * Wraps an inflated view whose root is a RelativeLayout and exposes its checked image and its text
 * label as typed fields. inflate builds the view from layout a_e and hands it to bind, and bind
 * can also take a view inflated elsewhere. Every lookup must succeed before the instance is built,
 * so its fields are never null.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class AEBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemChecked;

  @NonNull
  public final TextView txtItem;

  private AEBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgItemChecked,
      @NonNull TextView txtItem) {
    this.rootView = rootView;
    this.imgItemChecked = imgItemChecked;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AEBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AEBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is done by hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AEBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgItemChecked;
      ImageView imgItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgItemChecked == null) {
        break missingId;
      }

      id = R.id.txtItem;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      return new AEBinding((RelativeLayout) rootView, imgItemChecked, txtItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
