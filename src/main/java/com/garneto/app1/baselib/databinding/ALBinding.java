/*
 * Wraps a FrameLayout-rooted view and exposes seven children: four ImageView fields, one
 * STCircleImageView and two text views. inflate builds layout a_l and hands it to bind, and bind
 * also accepts a view inflated elsewhere. Lookups run in declaration order and the first absent id
 * ends them, so a returned binding holds every field non-null.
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

public final class ALBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnimEnd;

  @NonNull
  public final ImageView ivAnimGift;

  @NonNull
  public final STCircleImageView ivAnimHeaderIcon;

  @NonNull
  public final ImageView ivAnimNobleIcon;

  @NonNull
  public final ImageView ivAnimWealthIcon;

  @NonNull
  public final TextView tvAnimContent;

  @NonNull
  public final TextView tvAnimSenderName;

  /**
   * Called only from bind once every view has been found. It just stores the references.
   */
  private ALBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnimEnd,
      @NonNull ImageView ivAnimGift, @NonNull STCircleImageView ivAnimHeaderIcon,
      @NonNull ImageView ivAnimNobleIcon, @NonNull ImageView ivAnimWealthIcon,
      @NonNull TextView tvAnimContent, @NonNull TextView tvAnimSenderName) {
    this.rootView = rootView;
    this.ivAnimEnd = ivAnimEnd;
    this.ivAnimGift = ivAnimGift;
    this.ivAnimHeaderIcon = ivAnimHeaderIcon;
    this.ivAnimNobleIcon = ivAnimNobleIcon;
    this.ivAnimWealthIcon = ivAnimWealthIcon;
    this.tvAnimContent = tvAnimContent;
    this.tvAnimSenderName = tvAnimSenderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ALBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ALBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the new root instead of parent, which bind needs. The
    // optional attach happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.a_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ALBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_anim_end;
      ImageView ivAnimEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimEnd == null) {
        break missingId;
      }

      id = R.id.iv_anim_gift;
      // AHBinding looks up the same id but types it as STCircleImageView, while here it is typed
      // as ImageView. The inferred cast fails if the layout puts an incompatible class at this id.
      ImageView ivAnimGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimGift == null) {
        break missingId;
      }

      id = R.id.iv_anim_header_icon;
      STCircleImageView ivAnimHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_anim_noble_icon;
      ImageView ivAnimNobleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimNobleIcon == null) {
        break missingId;
      }

      id = R.id.iv_anim_wealth_icon;
      ImageView ivAnimWealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimWealthIcon == null) {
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

      // The root must be a FrameLayout, or this cast throws after all seven lookups have passed.
      return new ALBinding((FrameLayout) rootView, ivAnimEnd, ivAnimGift, ivAnimHeaderIcon,
          ivAnimNobleIcon, ivAnimWealthIcon, tvAnimContent, tvAnimSenderName);
    }
    // getResourceName gives a name of the form package:id/entry. For example, it ends in
    // id/iv_anim_end when the first lookup fails, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
