/*
 * Binds the R.layout.n_y view tree: a RelativeLayout root, a nested binding built from the child
 * with id line, a RecyclerView, a TextView and a plain View. The inflate overloads produce the
 * root and delegate to bind. bind stops at the first absent child and throws a
 * NullPointerException naming its id, so a returned binding always has every field set. Unlike the
 * other fields, rlContent is not looked up; it is the root itself.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class NYBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NQBinding line;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvShareItemInfo;

  @NonNull
  public final TextView tvCancelInfoShare;

  @NonNull
  public final View viewBg;

  private NYBinding(@NonNull RelativeLayout rootView, @NonNull NQBinding line,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvShareItemInfo,
      @NonNull TextView tvCancelInfoShare, @NonNull View viewBg) {
    this.rootView = rootView;
    this.line = line;
    this.rlContent = rlContent;
    this.rvShareItemInfo = rvShareItemInfo;
    this.tvCancelInfoShare = tvCancelInfoShare;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NYBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NYBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attachment goes through addView so the binding
    // wraps the layout root, and a null parent with attachToParent true fails at that addView
    // call.
    View root = inflater.inflate(R.layout.n_y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NYBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The child found under R.id.line is passed to NQBinding.bind, and the result is stored as
      // line. Anything that call throws escapes before the remaining lookups run.
      NQBinding binding_line = NQBinding.bind(line);

      // rlContent and rootView are the same object, so this step needs no lookup or null check and
      // cannot break out of the block.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rv_share_item_info;
      RecyclerView rvShareItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvShareItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel_info_share;
      TextView tvCancelInfoShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelInfoShare == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Casting rootView again yields the same RelativeLayout already held in rlContent; a root of
      // another class fails earlier, at the rlContent cast.
      return new NYBinding((RelativeLayout) rootView, binding_line, rlContent, rvShareItemInfo,
          tvCancelInfoShare, viewBg);
    }
    // Example: if line and rv_share_item_info are found but tv_cancel_info_share is absent, id
    // holds R.id.tv_cancel_info_share and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
