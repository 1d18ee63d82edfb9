/*
 * Holds the RelativeLayout root of layout c_6 with an anchor icon, an image, three relative
 * layouts, two text views and a background view. inflate creates the tree and bind resolves seven
 * children by id in a fixed order before building the instance. One field, rlContent, is not
 * looked up at all: it refers to the root itself, so rlContent and getRoot return the same object.
 */
package com.garneto.app1.baselib.databinding;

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

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;

public final class C6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STCircleImageView ivAnchorIcon;

  @NonNull
  public final ImageView ivDialogAnchorImage;

  @NonNull
  public final RelativeLayout rlAttentionAnchor;

  /**
   * Same object as rootView; it is filled from the root in bind, not found among the children.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvAnchorHint;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final View viewBg;

  private C6Binding(@NonNull RelativeLayout rootView, @NonNull STCircleImageView ivAnchorIcon,
      @NonNull ImageView ivDialogAnchorImage, @NonNull RelativeLayout rlAttentionAnchor,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlIcon,
      @NonNull TextView tvAnchorHint, @NonNull TextView tvAnchorName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAnchorIcon = ivAnchorIcon;
    this.ivDialogAnchorImage = ivDialogAnchorImage;
    this.rlAttentionAnchor = rlAttentionAnchor;
    this.rlContent = rlContent;
    this.rlIcon = rlIcon;
    this.tvAnchorHint = tvAnchorHint;
    this.tvAnchorName = tvAnchorName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching comes afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C6Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven ids are checked in order; the first missing one ends the block with id still set to
    // it, e.g. a missing tv_anchor_name leaves id equal to R.id.tv_anchor_name.
    missingId: {
      id = R.id.iv_anchor_icon;
      // Assigning to STCircleImageView casts the result, so a view of another class with this id
      // throws ClassCastException.
      STCircleImageView ivAnchorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorIcon == null) {
        break missingId;
      }

      id = R.id.iv_dialog_anchor_image;
      ImageView ivDialogAnchorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogAnchorImage == null) {
        break missingId;
      }

      id = R.id.rl_attention_anchor;
      RelativeLayout rlAttentionAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rlAttentionAnchor == null) {
        break missingId;
      }

      // The root itself serves as rlContent, so this step sets no id and cannot cause a break; it
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_anchor_hint;
      TextView tvAnchorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorHint == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Typed as View, so the background can be any view class.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new C6Binding((RelativeLayout) rootView, ivAnchorIcon, ivDialogAnchorImage,
          rlAttentionAnchor, rlContent, rlIcon, tvAnchorHint, tvAnchorName, viewBg);
    }
    // Only reached after a break; the exception names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
