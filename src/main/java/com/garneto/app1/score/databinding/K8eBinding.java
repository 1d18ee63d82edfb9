/*
 * Binds the R.layout.k_8e layout, rooted at a LinearLayout, to its two required TextViews, bgBlock
 * and tvName. The inflate overloads create the tree and pass it to bind. bind checks bg_block
 * before tv_name and throws NullPointerException naming the first id that is absent.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K8eBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bgBlock;

  @NonNull
  public final TextView tvName;

  private K8eBinding(@NonNull LinearLayout rootView, @NonNull TextView bgBlock,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgBlock = bgBlock;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K8eBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K8eBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so layout params can come from parent, then attaches only on request.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.k_8e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K8eBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_block;
      TextView bgBlock = ViewBindings.findChildViewById(rootView, id);
      if (bgBlock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast here throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new K8eBinding((LinearLayout) rootView, bgBlock, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
