/*
 * Binds a ConstraintLayout-rooted layout to eleven required children: seven TextViews, an
 * ImageView, a LottieAnimationView and two plain Views. bind walks the eleven ids in declaration
 * order, storing each found view and stopping at the first null. It then passes them all to the
 * private constructor in that same order. The inflate overloads supply the root, and getRoot hands
 * back the ConstraintLayout so the caller can attach or measure it.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneto.app1.score.R;

public final class MatchInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hisfrMatchGradeTv;

  @NonNull
  public final TextView hisfrMatchGradeTv2;

  @NonNull
  public final TextView hisfrMatchNameTv;

  @NonNull
  public final TextView hisfrMatchTimeTv;

  @NonNull
  public final ImageView ivOnlineNumIcon;

  @NonNull
  public final LottieAnimationView lavHotAnimation;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvOnlinePeopleNum;

  @NonNull
  public final TextView tvTip;

  /**
   * The field named view holds a plain View found by R.id.view. It is distinct from rootView and
   * from line1.
   */
  @NonNull
  public final View view;

  /**
   * Parameter order matches field order and the order in which bind looks them up. Swapping two
   * same-typed arguments, such as two TextViews, would compile but bind the wrong views.
   */
  private MatchInfoHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hisfrMatchGradeTv,
      @NonNull TextView hisfrMatchGradeTv2, @NonNull TextView hisfrMatchNameTv,
      @NonNull TextView hisfrMatchTimeTv, @NonNull ImageView ivOnlineNumIcon,
      @NonNull LottieAnimationView lavHotAnimation, @NonNull View line1,
      @NonNull TextView tvMaterial, @NonNull TextView tvOnlinePeopleNum, @NonNull TextView tvTip,
      @NonNull View view) {
    this.rootView = rootView;
    this.hisfrMatchGradeTv = hisfrMatchGradeTv;
    this.hisfrMatchGradeTv2 = hisfrMatchGradeTv2;
    this.hisfrMatchNameTv = hisfrMatchNameTv;
    this.hisfrMatchTimeTv = hisfrMatchTimeTv;
    this.ivOnlineNumIcon = ivOnlineNumIcon;
    this.lavHotAnimation = lavHotAnimation;
    this.line1 = line1;
    this.tvMaterial = tvMaterial;
    this.tvOnlinePeopleNum = tvOnlinePeopleNum;
    this.tvTip = tvTip;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it. With
    // false, parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.k_dv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchInfoHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.hisfrMatchGradeTv;
      TextView hisfrMatchGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchGradeTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchGradeTv2;
      TextView hisfrMatchGradeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchGradeTv2 == null) {
        break missingId;
      }

      id = R.id.hisfrMatchNameTv;
      TextView hisfrMatchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchNameTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTimeTv;
      TextView hisfrMatchTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_online_num_icon;
      ImageView ivOnlineNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineNumIcon == null) {
        break missingId;
      }

      // Example: if the four hisfr views and the icon exist but this one does not, the break
      // leaves id at R.id.lav_hot_animation, and the later views are never searched.
      id = R.id.lav_hot_animation;
      // If the view found under this id is of another type, the assignment from findChildViewById
      // throws ClassCastException rather than reporting a missing view.
      LottieAnimationView lavHotAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavHotAnimation == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_online_people_num;
      TextView tvOnlinePeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new MatchInfoHeaderBinding((ConstraintLayout) rootView, hisfrMatchGradeTv, hisfrMatchGradeTv2,
          hisfrMatchNameTv, hisfrMatchTimeTv, ivOnlineNumIcon, lavHotAnimation, line1, tvMaterial,
          tvOnlinePeopleNum, tvTip, view);
    }
    // getResourceName gives the full package:type/entry name of the id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
