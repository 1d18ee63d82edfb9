/*
 * Binds the views of layout k_t5, whose root must be a LinearLayout, to five typed final fields.
 * inflate builds the tree and passes its root to bind, which throws with the first missing ID
 * instead of returning a partial binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KT5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of the snake_case layout IDs, for example data_tracking_cb
   * becomes dataTrackingCb; each field is non-null once bind returns.
   */
  @NonNull
  public final CheckBox dataTrackingCb;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle1;

  private KT5Binding(@NonNull LinearLayout rootView, @NonNull CheckBox dataTrackingCb,
      @NonNull ImageView ivGuide, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.dataTrackingCb = dataTrackingCb;
    this.ivGuide = ivGuide;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KT5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KT5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params here; calling with attachToParent true and a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.k_t5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KT5Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups follow field order. If iv_guide and ll_content are both missing, id stops at
      // R.id.iv_guide and only that name is reported.
      id = R.id.data_tracking_cb;
      CheckBox dataTrackingCb = ViewBindings.findChildViewById(rootView, id);
      if (dataTrackingCb == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root is another class,
      // even after every child was found.
      return new KT5Binding((LinearLayout) rootView, dataTrackingCb, ivGuide, llContent,
          recyclerView, tvTitle1);
    }
    // Only a break reaches this point, so id always holds the ID of a view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
