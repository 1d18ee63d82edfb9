/*
 * Gives typed access to the views of a header layout: a LinearLayout root holding a back
 * ImageView, two MultTextView widgets and a name TextView. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order. It returns an instance only when all four
 * children exist, and otherwise throws with the name of the first missing ID. Fields are final and
 * are set only through the private constructor.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class BackTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultTextView multTv01;

  @NonNull
  public final MultTextView multTv02;

  @NonNull
  public final TextView tvName;

  private BackTitleHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MultTextView multTv01, @NonNull MultTextView multTv02, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.multTv01 = multTv01;
    this.multTv02 = multTv02;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. The view is
    // added by hand afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.k_61, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackTitleHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mult_tv_01;
      MultTextView multTv01 = ViewBindings.findChildViewById(rootView, id);
      if (multTv01 == null) {
        break missingId;
      }

      id = R.id.mult_tv_02;
      MultTextView multTv02 = ViewBindings.findChildViewById(rootView, id);
      if (multTv02 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BackTitleHeaderBinding((LinearLayout) rootView, ivBack, multTv01, multTv02, tvName);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // ID stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
