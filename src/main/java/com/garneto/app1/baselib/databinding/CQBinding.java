/*
 * Gives typed access to the c_q layout: a RelativeLayout root holding one ImageView and one
 * TextView. Both inflate overloads pass the inflated root to bind, which finds the two children by
 * ID in a fixed order and builds the binding only when both exist. A missing child causes a
 * NullPointerException that names its resource, so neither public field is ever null.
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

public final class CQBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tvTabRightIcon;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private CQBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvTabRightIcon,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabRightIcon = tvTabRightIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; when attachToParent is true,
    // addView then adds it to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.c_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CQBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its ID is then reported.
    int id;
    // The icon is checked before the title, so if both are missing, the message names
    // tv_tab_rightIcon.
    missingId: {
      id = R.id.tv_tab_rightIcon;
      ImageView tvTabRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout.
      return new CQBinding((RelativeLayout) rootView, tvTabRightIcon, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
