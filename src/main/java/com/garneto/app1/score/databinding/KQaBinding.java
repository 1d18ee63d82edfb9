/*
 * Binds the k_qa layout, rooted at a LinearLayout, to final references for seven descendants: four
 * LinearLayouts (fu, llProgress, ping, sheng) and three TextViews. inflate builds the tree and
 * hands the root to bind. bind checks the seven IDs in order and throws a NullPointerException
 * naming the first missing one. Only a complete set reaches the private constructor.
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

public final class KQaBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout that bind was given.
   */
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
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSheng;

  private KQaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fu,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout ping, @NonNull LinearLayout sheng,
      @NonNull TextView tvFu, @NonNull TextView tvRemark, @NonNull TextView tvSheng) {
    this.rootView = rootView;
    this.fu = fu;
    this.llProgress = llProgress;
    this.ping = ping;
    this.sheng = sheng;
    this.tvFu = tvFu;
    this.tvRemark = tvRemark;
    this.tvSheng = tvSheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.k_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQaBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error below.
    int id;
    // Lookups run in the order fu, ll_progress, ping, sheng, tv_fu, tv_remark, tv_sheng. For
    // example, if only tv_remark is absent, six lookups run and the sixth breaks out with id set
    // to R.id.tv_remark.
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

      // Requires the root itself to be a LinearLayout, or the cast throws ClassCastException.
      return new KQaBinding((LinearLayout) rootView, fu, llProgress, ping, sheng, tvFu, tvRemark,
          tvSheng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
