/*
 * Binds the k_6v layout, a RelativeLayout root holding an ImageView, two child RelativeLayouts,
 * two TextViews and a plain View, to typed fields. Unlike the other holders here, the root also
 * appears as a named field, rlMyCusRootView, so getRoot and that field return the same object.
 * inflate ends in bind, which resolves the children by id and throws naming the first one absent.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K6vBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicMyCus;

  @NonNull
  public final RelativeLayout rlLeftCusDel;

  @NonNull
  public final RelativeLayout rlMyCusRootView;

  @NonNull
  public final RelativeLayout rlRightCusTop;

  @NonNull
  public final TextView tvNameMyCus;

  @NonNull
  public final TextView tvTopCus;

  /**
   * Declared as a plain View, so a view of any type with the view_bot_cus id satisfies the lookup.
   */
  @NonNull
  public final View viewBotCus;

  private K6vBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPicMyCus,
      @NonNull RelativeLayout rlLeftCusDel, @NonNull RelativeLayout rlMyCusRootView,
      @NonNull RelativeLayout rlRightCusTop, @NonNull TextView tvNameMyCus,
      @NonNull TextView tvTopCus, @NonNull View viewBotCus) {
    this.rootView = rootView;
    this.ivPicMyCus = ivPicMyCus;
    this.rlLeftCusDel = rlLeftCusDel;
    this.rlMyCusRootView = rlMyCusRootView;
    this.rlRightCusTop = rlRightCusTop;
    this.tvNameMyCus = tvNameMyCus;
    this.tvTopCus = tvTopCus;
    this.viewBotCus = viewBotCus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K6vBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6vBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view, and parent only supplies layout params; parent must
    // be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.k_6v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6vBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_pic_my_cus;
      ImageView ivPicMyCus = ViewBindings.findChildViewById(rootView, id);
      if (ivPicMyCus == null) {
        break missingId;
      }

      id = R.id.rl_left_cus_del;
      RelativeLayout rlLeftCusDel = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftCusDel == null) {
        break missingId;
      }

      // The root layout itself carries this id.
      RelativeLayout rlMyCusRootView = (RelativeLayout) rootView;

      // The root cast just above sets no id and has no break, so a root that is not a
      // RelativeLayout fails there with ClassCastException instead of reaching the missing-id
      // message.
      id = R.id.rl_right_cus_top;
      RelativeLayout rlRightCusTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRightCusTop == null) {
        break missingId;
      }

      id = R.id.tv_name_my_cus;
      TextView tvNameMyCus = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMyCus == null) {
        break missingId;
      }

      id = R.id.tv_top_cus;
      TextView tvTopCus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCus == null) {
        break missingId;
      }

      id = R.id.view_bot_cus;
      View viewBotCus = ViewBindings.findChildViewById(rootView, id);
      if (viewBotCus == null) {
        break missingId;
      }

      // rlMyCusRootView is passed twice, as the root and as its named field, so both references
      // point at the same RelativeLayout.
      return new K6vBinding(rlMyCusRootView, ivPicMyCus, rlLeftCusDel, rlMyCusRootView,
          rlRightCusTop, tvNameMyCus, tvTopCus, viewBotCus);
    }
    // id holds the last id tried. For example, if every child except view_bot_cus resolves, id is
    // R.id.view_bot_cus and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
