/*
 * Binds layout R.layout.a_v: a FrameLayout root holding a container FrameLayout, two
 * SVGAImageViews and two TextViews. inflate creates the tree and bind resolves the five children
 * by ID in a fixed order. A child whose ID is absent stops binding with a NullPointerException
 * that carries its resource name. Callers then work with the views through the public final
 * fields.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.garneto.app1.baselib.R;

public final class AVBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnimContainer;

  @NonNull
  public final SVGAImageView ivAnimMount;

  @NonNull
  public final SVGAImageView ivAnimMountBar;

  @NonNull
  public final TextView tvAnimContent;

  @NonNull
  public final TextView tvAnimNickname;

  private AVBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnimContainer,
      @NonNull SVGAImageView ivAnimMount, @NonNull SVGAImageView ivAnimMountBar,
      @NonNull TextView tvAnimContent, @NonNull TextView tvAnimNickname) {
    this.rootView = rootView;
    this.flAnimContainer = flAnimContainer;
    this.ivAnimMount = ivAnimMount;
    this.ivAnimMountBar = ivAnimMountBar;
    this.tvAnimContent = tvAnimContent;
    this.tvAnimNickname = tvAnimNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it. With
   * a null parent and false, the root gets no layout params from a parent.
   */
  @NonNull
  public static AVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AVBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup so the error names the missing view. For example, if
    // fl_anim_container and iv_anim_mount are found but iv_anim_mount_bar is not, the message
    // names iv_anim_mount_bar.
    int id;
    missingId: {
      id = R.id.fl_anim_container;
      FrameLayout flAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAnimContainer == null) {
        break missingId;
      }

      id = R.id.iv_anim_mount;
      // The lookup is typed as SVGAImageView, so a child with this ID of another class fails with
      // ClassCastException rather than null.
      SVGAImageView ivAnimMount = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimMount == null) {
        break missingId;
      }

      id = R.id.iv_anim_mount_bar;
      SVGAImageView ivAnimMountBar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimMountBar == null) {
        break missingId;
      }

      id = R.id.tv_anim_content;
      TextView tvAnimContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimContent == null) {
        break missingId;
      }

      id = R.id.tv_anim_nickname;
      TextView tvAnimNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimNickname == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout.
      return new AVBinding((FrameLayout) rootView, flAnimContainer, ivAnimMount, ivAnimMountBar,
          tvAnimContent, tvAnimNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
