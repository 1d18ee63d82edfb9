/*
 * Binds the views of the k_d0 layout, whose root is a ConstraintLayout, to typed fields. Both
 * inflate overloads build the tree and pass it to bind. bind looks up fourteen descendants by id
 * in field order and throws with the resource name of the first one missing; otherwise it hands
 * them, with the root, to the private constructor. Unlike KBzBinding no field shares the root, and
 * line1 and view are typed as plain View, so any view class under those ids is accepted.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.score.R;

public final class KD0Binding implements ViewBinding {
    /**
     * Top of the tree, returned by getRoot; no other field refers to it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView hisfrLvModeTv;
    @NonNull
    public final TextView hisfrMatchNameTv;
    @NonNull
    public final TextView hisfrMatchTimeTv;
    @NonNull
    public final ImageView ivOnlineNumIcon;
    @NonNull
    public final LottieAnimationView lavHotAnimation;
    @NonNull
    public final TextView leftText;
    /**
     * Typed as View, so bind accepts any widget under this id without a class check.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final LinearLayout llCenter;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView tvMaterial;
    @NonNull
    public final TextView tvOnlinePeopleNum;
    @NonNull
    public final FlickerClock tvScoreTag;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final View view;

    /**
     * Private; reached only from bind once all fourteen lookups have returned non-null views.
     */
    private KD0Binding(@NonNull ConstraintLayout rootView, @NonNull TextView hisfrLvModeTv,
                        @NonNull TextView hisfrMatchNameTv, @NonNull TextView hisfrMatchTimeTv,
                        @NonNull ImageView ivOnlineNumIcon, @NonNull LottieAnimationView lavHotAnimation,
                        @NonNull TextView leftText, @NonNull View line1, @NonNull LinearLayout llCenter,
                        @NonNull TextView rightText, @NonNull TextView tvMaterial,
                        @NonNull TextView tvOnlinePeopleNum, @NonNull FlickerClock tvScoreTag,
                        @NonNull TextView tvTip, @NonNull View view) {
      this.rootView = rootView;
      this.hisfrLvModeTv = hisfrLvModeTv;
      this.hisfrMatchNameTv = hisfrMatchNameTv;
      this.hisfrMatchTimeTv = hisfrMatchTimeTv;
      this.ivOnlineNumIcon = ivOnlineNumIcon;
      this.lavHotAnimation = lavHotAnimation;
      this.leftText = leftText;
      this.line1 = line1;
      this.llCenter = llCenter;
      this.rightText = rightText;
      this.tvMaterial = tvMaterial;
      this.tvOnlinePeopleNum = tvOnlinePeopleNum;
      this.tvScoreTag = tvScoreTag;
      this.tvTip = tvTip;
      this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * With no parent the root gets no layout params from its XML layout_ attributes.
     */
    @NonNull
    public static KD0Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, as parent.addView would otherwise throw a
     * NullPointerException; if bind then throws, the root is already attached.
     */
    @NonNull
    public static KD0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Attach stays false so the new root, not parent, is returned and handed to bind.
      View root = inflater.inflate(R.layout.k_d0, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * A root that is not a ViewGroup fails the first lookup; a ViewGroup root of another class
     * that holds all fourteen children throws ClassCastException at the final cast.
     */
    @NonNull
    public static KD0Binding bind(@NonNull View rootView) {
      // Each missing child breaks out with its id, which is reported below.
      int id;
      // Every break lands after this block with id holding the lookup that failed; the return
      // inside runs only when none failed.
      missingId: {
        id = R.id.hisfrLvModeTv;
        // findChildViewById skips the root and casts its match to the declared type, so a match of
        // the wrong class throws ClassCastException rather than being reported as missing.
        TextView hisfrLvModeTv = ViewBindings.findChildViewById(rootView, id);
        if (hisfrLvModeTv == null) {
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

        id = R.id.lav_hot_animation;
        LottieAnimationView lavHotAnimation = ViewBindings.findChildViewById(rootView, id);
        if (lavHotAnimation == null) {
          break missingId;
        }

        id = R.id.leftText;
        TextView leftText = ViewBindings.findChildViewById(rootView, id);
        if (leftText == null) {
          break missingId;
        }

        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
          break missingId;
        }

        id = R.id.llCenter;
        LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
        if (llCenter == null) {
          break missingId;
        }

        id = R.id.rightText;
        TextView rightText = ViewBindings.findChildViewById(rootView, id);
        if (rightText == null) {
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

        id = R.id.tvScoreTag;
        FlickerClock tvScoreTag = ViewBindings.findChildViewById(rootView, id);
        if (tvScoreTag == null) {
          break missingId;
        }

        id = R.id.tv_tip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
          break missingId;
        }

        // Last lookup: with only this view absent, the message names id/view.
        id = R.id.view;
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
          break missingId;
        }

        // The root is cast only here, after all lookups, unlike KBzBinding where the cast happens
        // midway.
        return new KD0Binding((ConstraintLayout) rootView, hisfrLvModeTv, hisfrMatchNameTv,
            hisfrMatchTimeTv, ivOnlineNumIcon, lavHotAnimation, leftText, line1, llCenter, rightText,
            tvMaterial, tvOnlinePeopleNum, tvScoreTag, tvTip, view);
      }
      // getResourceName gives the package:type/entry form, such as a name ending in id/tv_tip when
      // the tv_tip lookup fails.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
