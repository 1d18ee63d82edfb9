/*
 * Binds a layout with a RelativeLayout root and eight required children as public final fields:
 * one STCircleImageView, one ImageView, two LinearLayouts and four TextViews. inflate creates the
 * tree and passes its root to bind. bind resolves the children in the order the constructor takes
 * them and builds the binding only after all eight lookups succeed. Apart from these view
 * references, the instance holds no state.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;

public final class PlayerEventItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STCircleImageView civCoachHeadViewHost;

  @NonNull
  public final ImageView ivCause;

  @NonNull
  public final LinearLayout llEventLayout;

  @NonNull
  public final LinearLayout llHeaderInfo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvCause2;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private so every instance comes through bind, which guarantees each argument was found in the
   * tree. The fields are therefore non-null for the binding's lifetime.
   */
  private PlayerEventItemBinding(@NonNull RelativeLayout rootView,
      @NonNull STCircleImageView civCoachHeadViewHost, @NonNull ImageView ivCause,
      @NonNull LinearLayout llEventLayout, @NonNull LinearLayout llHeaderInfo,
      @NonNull TextView playerName, @NonNull TextView tvCause, @NonNull TextView tvCause2,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.civCoachHeadViewHost = civCoachHeadViewHost;
    this.ivCause = ivCause;
    this.llEventLayout = llEventLayout;
    this.llHeaderInfo = llHeaderInfo;
    this.playerName = playerName;
    this.tvCause = tvCause;
    this.tvCause2 = tvCause2;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws. The no-parent overload
    // passes false, so it never reaches that call.
    View root = inflater.inflate(R.layout.k_2v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerEventItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out on the first one missing.
    int id;
    // Each lookup first stores its ID in id, so the error path after the block knows which one
    // failed. Adding a child means adding another assign, find and null-check group here, plus a
    // constructor parameter.
    missingId: {
      id = R.id.civCoachHeadViewHost;
      STCircleImageView civCoachHeadViewHost = ViewBindings.findChildViewById(rootView, id);
      if (civCoachHeadViewHost == null) {
        break missingId;
      }

      id = R.id.iv_cause;
      ImageView ivCause = ViewBindings.findChildViewById(rootView, id);
      if (ivCause == null) {
        break missingId;
      }

      id = R.id.ll_event_layout;
      LinearLayout llEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEventLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_info;
      LinearLayout llHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderInfo == null) {
        break missingId;
      }

      // The IDs mix camelCase and snake_case, so each R.id name must match the layout's android:id
      // value exactly rather than follow one convention.
      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_cause2;
      TextView tvCause2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCause2 == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new PlayerEventItemBinding((RelativeLayout) rootView, civCoachHeadViewHost, ivCause, llEventLayout,
          llHeaderInfo, playerName, tvCause, tvCause2, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
