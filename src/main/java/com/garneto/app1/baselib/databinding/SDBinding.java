/*
 * Gives typed access to the six required children of layout s_d, which has a RelativeLayout root.
 * The inflate overloads inflate the layout detached, add it to a parent if asked, and hand the
 * root to bind. bind looks up ivShowBlock, the STCircleImageView iv_user_head_info, the
 * RelativeLayout layout_user_header_info and three TextViews in that order. It returns an instance
 * only when all are found and otherwise throws with the first missing ID.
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
import com.garneto.app1.common.widget.STCircleImageView;

public final class SDBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowBlock;

  @NonNull
  public final STCircleImageView ivUserHeadInfo;

  /**
   * A RelativeLayout found by ID beneath the root, held separately from rootView even though both
   * share the type.
   */
  @NonNull
  public final RelativeLayout layoutUserHeaderInfo;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvNameInfo;

  private SDBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShowBlock,
      @NonNull STCircleImageView ivUserHeadInfo, @NonNull RelativeLayout layoutUserHeaderInfo,
      @NonNull TextView tvAttention, @NonNull TextView tvDateInfo, @NonNull TextView tvNameInfo) {
    this.rootView = rootView;
    this.ivShowBlock = ivShowBlock;
    this.ivUserHeadInfo = ivUserHeadInfo;
    this.layoutUserHeaderInfo = layoutUserHeaderInfo;
    this.tvAttention = tvAttention;
    this.tvDateInfo = tvDateInfo;
    this.tvNameInfo = tvNameInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. Attaching is done by addView,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.s_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still holding that view's ID,
    // so only the earliest missing view is reported even if several are absent.
    missingId: {
      id = R.id.ivShowBlock;
      ImageView ivShowBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBlock == null) {
        break missingId;
      }

      id = R.id.iv_user_head_info;
      STCircleImageView ivUserHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadInfo == null) {
        break missingId;
      }

      id = R.id.layout_user_header_info;
      RelativeLayout layoutUserHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserHeaderInfo == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups succeed.
      return new SDBinding((RelativeLayout) rootView, ivShowBlock, ivUserHeadInfo,
          layoutUserHeaderInfo, tvAttention, tvDateInfo, tvNameInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
