/*
 * Binds the RelativeLayout root of layout c_4 to a cancel image and a confirm text view. inflate
 * creates the tree and bind finds both children by id, throwing when one is missing. All fields
 * are final and set once.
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

public final class C4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvSure;

  private C4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created detached and only added to parent afterwards when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.c_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Trace: if ivCancel is found but tvSure is not, id has already been set to R.id.tvSure, the
    // block is left, and the exception names tvSure.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new C4Binding((RelativeLayout) rootView, ivCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
