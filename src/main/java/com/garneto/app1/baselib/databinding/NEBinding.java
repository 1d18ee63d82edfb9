/*
 * Binds layout n_e to typed fields: a RelativeLayout root, a RecyclerView, a TextView and a plain
 * View. inflate builds the tree and hands it to bind. bind reuses the root as rlContent and finds
 * the other three by id in a fixed order, throwing on the first one that is absent.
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

public final class NEBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvShareItemInfo;

  @NonNull
  public final TextView tvCancelInfoShare;

  @NonNull
  public final View viewBg;

  private NEBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvShareItemInfo, @NonNull TextView tvCancelInfoShare,
      @NonNull View viewBg) {
    this.rootView = rootView;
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
  public static NEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only contributes layout params to inflation. The root is added by hand when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static NEBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NEBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rlContent is the root cast directly, so rootView and rlContent are the same object, and no
      // missing-view case exists for it.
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

      // viewBg is typed as View, so any widget carrying the view_bg id satisfies the lookup.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new NEBinding((RelativeLayout) rootView, rlContent, rvShareItemInfo, tvCancelInfoShare,
          viewBg);
    }
    // For example, if rv_share_item_info is missing, id still holds R.id.rv_share_item_info, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
