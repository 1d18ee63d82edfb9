/*
 * Holds typed references to the views of layout i_4: a FrameLayout root, two ImageViews, a
 * RelativeLayout and a TextView. Both inflate overloads end in bind, which looks up the four
 * children by id in field order and builds the instance only when all are present. The first
 * absent one stops the search and is named in the thrown NullPointerException. getRoot returns the
 * FrameLayout passed to bind.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class I4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlAnchor;

  @NonNull
  public final TextView tvName;

  private I4Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnchor,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlAnchor, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivDelete = ivDelete;
    this.rlAnchor = rlAnchor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static I4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static I4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching here would make inflate return the parent instead of the layout root, so the root
    // is added by hand below; parent must then be non-null.
    View root = inflater.inflate(R.layout.i_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static I4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one throw, and id always holds the id of
    // the lookup that failed. For example, if ivAnchor and ivDelete were found but rlAnchor was
    // not, id is R.id.rl_anchor.
    missingId: {
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_anchor;
      RelativeLayout rlAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rlAnchor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new I4Binding((FrameLayout) rootView, ivAnchor, ivDelete, rlAnchor, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
