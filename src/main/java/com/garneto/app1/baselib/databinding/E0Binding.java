/*
 * Gives typed access to the views of layout R.layout.e_0, with a RelativeLayout root. inflate
 * creates the tree and calls bind, which looks up a LinearLayout, a RecyclerView and a TextView in
 * that order. bind throws on the first missing view, so callers receive a binding only when all
 * three exist.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class E0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * A RecyclerView, which shows no items until the caller sets an adapter and a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvShareItem;

  @NonNull
  public final TextView tvCancel;

  private E0Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutShare,
      @NonNull RecyclerView rvShareItem, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutShare = layoutShare;
    this.rvShareItem = rvShareItem;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E0Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout_ attributes stay unapplied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. Attaching waits for the
    // check below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.e_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E0Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order layout_share, rv_share_item, tv_cancel. A null result breaks out
    // with id naming the first view that was missing.
    missingId: {
      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.rv_share_item;
      RecyclerView rvShareItem = ViewBindings.findChildViewById(rootView, id);
      if (rvShareItem == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws a ClassCastException if the
      // layout root is not a RelativeLayout.
      return new E0Binding((RelativeLayout) rootView, layoutShare, rvShareItem, tvCancel);
    }
    // For example, if layout_share and rv_share_item are found but tv_cancel is not, the message
    // ends with the resource name of R.id.tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
