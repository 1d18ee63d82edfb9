/*
 * Holds the RelativeLayout root of layout k_44 and its three required TextViews. Either inflate
 * overload builds the tree and passes it to bind, which finds the views by id; if one is absent,
 * no holder is built and an exception names that id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K44Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  private K44Binding(@NonNull RelativeLayout rootView, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03) {
    this.rootView = rootView;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K44Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params here; the view is added below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.k_44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K44Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several children are absent only the first is reported,
    // for example tv_01 ahead of tv_03.
    missingId: {
      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new K44Binding((RelativeLayout) rootView, tv01, tv02, tv03);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
