/*
 * Binds the h_a layout, a LinearLayout root with four required children: the STCircleImageView
 * ivCover, the ImageView ivDel, the LinearLayout llSuspensionRoot and the TextView tvTitle.
 * Inflation never attaches through the inflater; the root is added to the parent only when
 * attachToParent is true, and is then passed to bind. bind looks the children up in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find. For example, a layout
 * missing both ivDel and tvTitle reports ivDel.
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
import com.garneto.app1.common.widget.STCircleImageView;

public final class HABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView ivCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llSuspensionRoot;

  @NonNull
  public final TextView tvTitle;

  private HABinding(@NonNull LinearLayout rootView, @NonNull STCircleImageView ivCover,
      @NonNull ImageView ivDel, @NonNull LinearLayout llSuspensionRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDel = ivDel;
    this.llSuspensionRoot = llSuspensionRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.h_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HABinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the error path, with
    // id still set to the ID that failed.
    missingId: {
      id = R.id.ivCover;
      STCircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.llSuspensionRoot;
      LinearLayout llSuspensionRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSuspensionRoot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all four lookups return non-null. The cast requires the
      // root to be a LinearLayout.
      return new HABinding((LinearLayout) rootView, ivCover, ivDel, llSuspensionRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
