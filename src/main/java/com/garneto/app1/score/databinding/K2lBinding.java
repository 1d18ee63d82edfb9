/*
 * Gives typed access to the k_2l layout: a LinearLayout root containing a NestedScrollView, a
 * details image, a placeholder view and a SmartRefreshLayout. Both inflate overloads end in bind,
 * which checks the four children in a fixed order. It builds the holder only when each is found
 * and otherwise throws, naming the first missing ID.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class K2lBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView ivDataDetails;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private K2lBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView container,
      @NonNull ImageView ivDataDetails, @NonNull PlaceholderView placeholder,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.ivDataDetails = ivDataDetails;
    this.placeholder = placeholder;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2lBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always unattached, so a non-null parent only supplies layout params. When
   * attachToParent is true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static K2lBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_2l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2lBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // The order is container, iv_data_details, placeholder, then smart_refresh_layout. For
      // example, a missing iv_data_details leaves id at that ID, and placeholder and the refresh
      // layout are never searched.
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_data_details;
      ImageView ivDataDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDataDetails == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a missing child
      // is reported before any ClassCastException.
      return new K2lBinding((LinearLayout) rootView, container, ivDataDetails, placeholder,
          smartRefreshLayout);
    }
    // id names the lookup that broke out, expanded to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
