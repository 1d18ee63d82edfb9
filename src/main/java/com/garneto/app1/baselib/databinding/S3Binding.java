/*
 * Gives typed access to the three required child views of layout s_3 under a LinearLayout root.
 * inflate parses the layout and delegates to bind, which finds each child by ID and throws on the
 * first one missing, so a returned instance has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class S3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  /**
   * Typed as a LinearLayout and bound to R.id.iv_select_tab.
   */
  @NonNull
  public final LinearLayout ivSelectTab;

  @NonNull
  public final TextView tvSelectTab;

  private S3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckStatus,
      @NonNull LinearLayout ivSelectTab, @NonNull TextView tvSelectTab) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.ivSelectTab = ivSelectTab;
    this.tvSelectTab = tvSelectTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static S3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.s_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static S3Binding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID just looked up, so the order of these lookups decides which
    // name the exception reports.
    missingId: {
      id = R.id.ivCheckStatus;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_select_tab;
      LinearLayout ivSelectTab = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTab == null) {
        break missingId;
      }

      id = R.id.tv_select_tab;
      TextView tvSelectTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTab == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new S3Binding((LinearLayout) rootView, ivCheckStatus, ivSelectTab, tvSelectTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
