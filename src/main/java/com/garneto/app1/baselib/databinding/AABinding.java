/*
 * Binds the R.layout.a_a layout, rooted in a FrameLayout, to six required children: a FrameLayout
 * container, two STCircleImageView instances, an ImageView and two text views. inflate produces
 * the tree and calls bind; bind resolves each id in order and only builds the object once all are
 * present. The first absent child stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;

public final class AABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnimContainer;

  @NonNull
  public final STCircleImageView ivAnimGift;

  @NonNull
  public final STCircleImageView ivAnimHeaderIcon;

  @NonNull
  public final ImageView ivAnimMedal;

  @NonNull
  public final TextView tvAnimContent;

  @NonNull
  public final TextView tvAnimSenderName;

  private AABinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnimContainer,
      @NonNull STCircleImageView ivAnimGift, @NonNull STCircleImageView ivAnimHeaderIcon,
      @NonNull ImageView ivAnimMedal, @NonNull TextView tvAnimContent,
      @NonNull TextView tvAnimSenderName) {
    this.rootView = rootView;
    this.flAnimContainer = flAnimContainer;
    this.ivAnimGift = ivAnimGift;
    this.ivAnimHeaderIcon = ivAnimHeaderIcon;
    this.ivAnimMedal = ivAnimMedal;
    this.tvAnimContent = tvAnimContent;
    this.tvAnimSenderName = tvAnimSenderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the new root gets layout params for that
    // parent but stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.a_a, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AABinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past this block with id unchanged, so the failure message below always
    // names the first child absent in this order.
    missingId: {
      id = R.id.fl_anim_container;
      FrameLayout flAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAnimContainer == null) {
        break missingId;
      }

      id = R.id.iv_anim_gift;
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

      id = R.id.tv_anim_content;
      TextView tvAnimContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimContent == null) {
        break missingId;
      }

      id = R.id.tv_anim_sender_name;
      TextView tvAnimSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimSenderName == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before any ClassCastException from
      // a root that is not a FrameLayout.
      return new AABinding((FrameLayout) rootView, flAnimContainer, ivAnimGift, ivAnimHeaderIcon,
          ivAnimMedal, tvAnimContent, tvAnimSenderName);
    }
    // For example, if iv_anim_medal is absent, the three lookups before it succeed,
    // tv_anim_content and tv_anim_sender_name are never searched, and the message names
    // iv_anim_medal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
