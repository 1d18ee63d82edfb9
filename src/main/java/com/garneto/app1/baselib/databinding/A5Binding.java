/*
 * Gives typed access to the views of the R.layout.a_5 layout: inflate builds the view tree and
 * hands its root to bind, which finds each required child by id and either returns a binding
 * holding all of them or throws on the first one absent. The root must be a FrameLayout and fills
 * both the private rootView, returned by getRoot, and the public flAnimRoot field. Every field is
 * final and set once by the private constructor, so instances come only from inflate or bind.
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

public final class A5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnimRoot;

  @NonNull
  public final STCircleImageView ivAnimHeaderIcon;

  @NonNull
  public final ImageView ivAnimLevel;

  @NonNull
  public final LinearLayout llAnimContainer;

  @NonNull
  public final TextView tvAnimCenter;

  @NonNull
  public final TextView tvAnimFirst;

  @NonNull
  public final TextView tvAnimNum;

  @NonNull
  public final TextView tvAnimSenderName;

  private A5Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnimRoot,
      @NonNull STCircleImageView ivAnimHeaderIcon, @NonNull ImageView ivAnimLevel,
      @NonNull LinearLayout llAnimContainer, @NonNull TextView tvAnimCenter,
      @NonNull TextView tvAnimFirst, @NonNull TextView tvAnimNum,
      @NonNull TextView tvAnimSenderName) {
    this.rootView = rootView;
    this.flAnimRoot = flAnimRoot;
    this.ivAnimHeaderIcon = ivAnimHeaderIcon;
    this.ivAnimLevel = ivAnimLevel;
    this.llAnimContainer = llAnimContainer;
    this.tvAnimCenter = tvAnimCenter;
    this.tvAnimFirst = tvAnimFirst;
    this.tvAnimNum = tvAnimNum;
    this.tvAnimSenderName = tvAnimSenderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view, so the returned value is always the new root; attaching, if
    // wanted, is done separately below.
    View root = inflater.inflate(R.layout.a_5, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A5Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so only
    // the first missing view in this order is reported and the lookups after it never run.
    missingId: {
      // The root itself serves as flAnimRoot, so a root that is not a FrameLayout throws a
      // ClassCastException here, before any child lookup.
      FrameLayout flAnimRoot = (FrameLayout) rootView;

      id = R.id.iv_anim_header_icon;
      STCircleImageView ivAnimHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_anim_level;
      ImageView ivAnimLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimLevel == null) {
        break missingId;
      }

      id = R.id.ll_anim_container;
      LinearLayout llAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnimContainer == null) {
        break missingId;
      }

      id = R.id.tv_anim_center;
      TextView tvAnimCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimCenter == null) {
        break missingId;
      }

      id = R.id.tv_anim_first;
      TextView tvAnimFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimFirst == null) {
        break missingId;
      }

      id = R.id.tv_anim_num;
      TextView tvAnimNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimNum == null) {
        break missingId;
      }

      id = R.id.tv_anim_sender_name;
      TextView tvAnimSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimSenderName == null) {
        break missingId;
      }

      return new A5Binding((FrameLayout) rootView, flAnimRoot, ivAnimHeaderIcon, ivAnimLevel,
          llAnimContainer, tvAnimCenter, tvAnimFirst, tvAnimNum, tvAnimSenderName);
    }
    // For example, if tv_anim_num is absent, the five lookups before it succeed, id ends as
    // R.id.tv_anim_num, and its resource name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
