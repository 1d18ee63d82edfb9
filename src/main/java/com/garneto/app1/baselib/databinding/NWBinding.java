/*
 * Binds the R.layout.n_w layout, whose root is a RelativeLayout, to a RecyclerView, a TextView, a
 * plain View and a nested binding built from the child with ID line. bind finds the children by ID
 * in order, passes the line subtree to NQBinding.bind, and throws a NullPointerException naming
 * the first ID it cannot find.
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

public final class NWBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding rather than a view, so the contents of the line child are reached through this
   * object.
   */
  @NonNull
  public final NQBinding line;

  /**
   * Refers to the same object as the root, since bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvShareItemInfo;

  @NonNull
  public final TextView tvCancelInfoShare;

  @NonNull
  public final View viewBg;

  private NWBinding(@NonNull RelativeLayout rootView, @NonNull NQBinding line,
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
  public static NWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NWBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by NQBinding.bind propagates
      // before rv_share_item_info is checked.
      NQBinding binding_line = NQBinding.bind(line);

      // No lookup is made here: findChildViewById searches only descendants and could not return
      // the root, so rootView is cast instead, and getRoot and rlContent return the same object.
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

      return new NWBinding((RelativeLayout) rootView, binding_line, rlContent, rvShareItemInfo,
          tvCancelInfoShare, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
