/*
 * Wraps the R.layout.a_8 layout, rooted in a RelativeLayout, in an object exposing six required
 * child views as final public fields. Callers either inflate the layout, which funnels into bind,
 * or call bind on a tree they already hold. bind resolves the children in a fixed order and stops
 * at the first absent one, turning its id into a readable name for the thrown exception.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;

public final class A8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STCircleImageView ivAnimGift;

  @NonNull
  public final LinearLayout llAnimContainer;

  @NonNull
  public final TextView tvAnimCenter;

  @NonNull
  public final TextView tvAnimEnd;

  @NonNull
  public final TextView tvAnimReceiverName;

  @NonNull
  public final TextView tvAnimSenderName;

  private A8Binding(@NonNull RelativeLayout rootView, @NonNull STCircleImageView ivAnimGift,
      @NonNull LinearLayout llAnimContainer, @NonNull TextView tvAnimCenter,
      @NonNull TextView tvAnimEnd, @NonNull TextView tvAnimReceiverName,
      @NonNull TextView tvAnimSenderName) {
    this.rootView = rootView;
    this.ivAnimGift = ivAnimGift;
    this.llAnimContainer = llAnimContainer;
    this.tvAnimCenter = tvAnimCenter;
    this.tvAnimEnd = tvAnimEnd;
    this.tvAnimReceiverName = tvAnimReceiverName;
    this.tvAnimSenderName = tvAnimSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the result is the inflated root; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.a_8, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A8Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each null check leave by break with id still set, so the code after
    // the block always knows which lookup failed.
    missingId: {
      id = R.id.iv_anim_gift;
      STCircleImageView ivAnimGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimGift == null) {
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

      id = R.id.tv_anim_end;
      TextView tvAnimEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimEnd == null) {
        break missingId;
      }

      id = R.id.tv_anim_receiver_name;
      TextView tvAnimReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_anim_sender_name;
      TextView tvAnimSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimSenderName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only when all six children were found; with a different root
      // type it throws a ClassCastException here.
      return new A8Binding((RelativeLayout) rootView, ivAnimGift, llAnimContainer, tvAnimCenter,
          tvAnimEnd, tvAnimReceiverName, tvAnimSenderName);
    }
    // Resources.getResourceName gives the package:type/entry form, so a missing tv_anim_end yields
    // a message ending in id/tv_anim_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
