/*
 * Binds the k_qd layout, rooted at a LinearLayout, to final references for eight descendants: four
 * LinearLayouts (fu, llProgress, ping, sheng) and four TextViews (tvFu, tvPing, tvRemark,
 * tvSheng). The inflate overloads build the tree and pass its root to bind. bind searches for each
 * ID in a fixed order and throws a NullPointerException naming the first one it cannot find. Only
 * when all eight are present does it call the private constructor and return the binding.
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

public final class KQdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fu;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout ping;

  @NonNull
  public final LinearLayout sheng;

  @NonNull
  public final TextView tvFu;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSheng;

  /**
   * Private, so every instance comes from bind, with all eight references already confirmed
   * non-null.
   */
  private KQdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fu,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout ping, @NonNull LinearLayout sheng,
      @NonNull TextView tvFu, @NonNull TextView tvPing, @NonNull TextView tvRemark,
      @NonNull TextView tvSheng) {
    this.rootView = rootView;
    this.fu = fu;
    this.llProgress = llProgress;
    this.ping = ping;
    this.sheng = sheng;
    this.tvFu = tvFu;
    this.tvPing = tvPing;
    this.tvRemark = tvRemark;
    this.tvSheng = tvSheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs; attaching
    // to a non-null parent is handled just below when requested.
    View root = inflater.inflate(R.layout.k_qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQdBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error below.
    int id;
    // Because id is overwritten just before each search, a failed check leaves it on that view.
    // For example, with tv_ping missing, the first five lookups succeed and the sixth breaks with
    // id equal to R.id.tv_ping.
    missingId: {
      id = R.id.fu;
      LinearLayout fu = ViewBindings.findChildViewById(rootView, id);
      if (fu == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ping;
      LinearLayout ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.sheng;
      LinearLayout sheng = ViewBindings.findChildViewById(rootView, id);
      if (sheng == null) {
        break missingId;
      }

      id = R.id.tv_fu;
      TextView tvFu = ViewBindings.findChildViewById(rootView, id);
      if (tvFu == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sheng;
      TextView tvSheng = ViewBindings.findChildViewById(rootView, id);
      if (tvSheng == null) {
        break missingId;
      }

      return new KQdBinding((LinearLayout) rootView, fu, llProgress, ping, sheng, tvFu, tvPing,
          tvRemark, tvSheng);
    }
    // getResourceName yields the full resource name of that ID, which the exception message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
