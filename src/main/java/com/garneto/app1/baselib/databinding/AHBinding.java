/*
 * Holds typed references to eleven views inside a LinearLayout-rooted view: a frame container, two
 * STCircleImageView instances, a medal image, a number container and six text views. inflate
 * builds layout a_h and delegates to bind, and bind can also wrap a view obtained elsewhere. bind
 * resolves the ids one after another in the order the fields are declared and stops at the first
 * miss, so the exception names exactly one id even when several are absent. The constructor is
 * private, which makes bind the only way to get an instance.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;

public final class AHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAnimContainer;

  @NonNull
  public final STCircleImageView ivAnimGift;

  @NonNull
  public final STCircleImageView ivAnimHeaderIcon;

  @NonNull
  public final ImageView ivAnimMedal;

  @NonNull
  public final LinearLayout llAnimNumContainer;

  @NonNull
  public final TextView tvAnimCbCount;

  @NonNull
  public final TextView tvAnimContent;

  @NonNull
  public final TextView tvAnimGiftId;

  @NonNull
  public final TextView tvAnimRepeatCount;

  @NonNull
  public final TextView tvAnimSenderId;

  @NonNull
  public final TextView tvAnimSenderName;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is non-null. It
   * stores the references and does no checks of its own.
   */
  private AHBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAnimContainer,
      @NonNull STCircleImageView ivAnimGift, @NonNull STCircleImageView ivAnimHeaderIcon,
      @NonNull ImageView ivAnimMedal, @NonNull LinearLayout llAnimNumContainer,
      @NonNull TextView tvAnimCbCount, @NonNull TextView tvAnimContent,
      @NonNull TextView tvAnimGiftId, @NonNull TextView tvAnimRepeatCount,
      @NonNull TextView tvAnimSenderId, @NonNull TextView tvAnimSenderName) {
    this.rootView = rootView;
    this.flAnimContainer = flAnimContainer;
    this.ivAnimGift = ivAnimGift;
    this.ivAnimHeaderIcon = ivAnimHeaderIcon;
    this.ivAnimMedal = ivAnimMedal;
    this.llAnimNumContainer = llAnimNumContainer;
    this.tvAnimCbCount = tvAnimCbCount;
    this.tvAnimContent = tvAnimContent;
    this.tvAnimGiftId = tvAnimGiftId;
    this.tvAnimRepeatCount = tvAnimRepeatCount;
    this.tvAnimSenderId = tvAnimSenderId;
    this.tvAnimSenderName = tvAnimSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AHBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is created without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_h, parent, false);
    // Adding the view here, rather than letting inflate attach it, keeps the return value of
    // inflate as the new root instead of parent. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AHBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_anim_container;
      FrameLayout flAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAnimContainer == null) {
        break missingId;
      }

      id = R.id.iv_anim_gift;
      // The view type is inferred from the variable, so a view of another class at this id fails
      // with ClassCastException instead of being treated as missing.
      STCircleImageView ivAnimGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimGift == null) {
        break missingId;
      }

      id = R.id.iv_anim_header_icon;
      STCircleImageView ivAnimHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_anim_medal;
      ImageView ivAnimMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimMedal == null) {
        break missingId;
      }

      id = R.id.ll_anim_num_container;
      LinearLayout llAnimNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnimNumContainer == null) {
        break missingId;
      }

      id = R.id.tv_anim_cb_count;
      TextView tvAnimCbCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimCbCount == null) {
        break missingId;
      }

      id = R.id.tv_anim_content;
      TextView tvAnimContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimContent == null) {
        break missingId;
      }

      id = R.id.tv_anim_gift_id;
      TextView tvAnimGiftId = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimGiftId == null) {
        break missingId;
      }

      id = R.id.tv_anim_repeat_count;
      TextView tvAnimRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimRepeatCount == null) {
        break missingId;
      }

      id = R.id.tv_anim_sender_id;
      TextView tvAnimSenderId = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimSenderId == null) {
        break missingId;
      }

      id = R.id.tv_anim_sender_name;
      TextView tvAnimSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimSenderName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a view whose root is of that
      // type.
      return new AHBinding((LinearLayout) rootView, flAnimContainer, ivAnimGift, ivAnimHeaderIcon,
          ivAnimMedal, llAnimNumContainer, tvAnimCbCount, tvAnimContent, tvAnimGiftId,
          tvAnimRepeatCount, tvAnimSenderId, tvAnimSenderName);
    }
    // Example: if fl_anim_container and tv_anim_content are both absent, id still holds
    // fl_anim_container here, because the first break happens before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
