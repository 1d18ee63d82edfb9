/*
 * Gives typed access to the views of layout R.layout.c_y. bind searches the LinearLayout root for
 * sixteen children in field order. It reuses the root itself for llHostContainer rather than
 * searching for it, and throws on the first missing child. The inflate overloads only create the
 * tree and delegate to bind. So every binding that exists holds seventeen non-null view references
 * into one tree, and two of those references, the root and llHostContainer, are the same object.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class CYBinding implements ViewBinding {
  /**
   * Root LinearLayout, the object getRoot returns; it is the same instance as llHostContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, since nothing more specific is needed to reach divider1 and divider2.
   * Callers needing a subclass must cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBarrageLeft;

  @NonNull
  public final ImageView ivBarrageMid;

  @NonNull
  public final ImageView ivBarrageRight;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivText;

  /**
   * Not a separate child: it refers to the root view, so changes made through it, such as
   * visibility or padding, affect the whole layout.
   */
  @NonNull
  public final LinearLayout llHostContainer;

  @NonNull
  public final LinearLayout llImgBarrage;

  @NonNull
  public final RelativeLayout rlTextColor;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final TextView tvBarrage;

  @NonNull
  public final TextView tvBarrageLevel;

  @NonNull
  public final TextView tvBarrageName;

  @NonNull
  public final TextView tvHornShow;

  /**
   * Plain View, like the dividers, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBarrage;

  private CYBinding(@NonNull LinearLayout rootView, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView ivBarrageLeft, @NonNull ImageView ivBarrageMid,
      @NonNull ImageView ivBarrageRight, @NonNull ImageView ivColor, @NonNull ImageView ivHorn,
      @NonNull ImageView ivText, @NonNull LinearLayout llHostContainer,
      @NonNull LinearLayout llImgBarrage, @NonNull RelativeLayout rlTextColor,
      @NonNull RecyclerView rvTextColor, @NonNull TextView tvBarrage,
      @NonNull TextView tvBarrageLevel, @NonNull TextView tvBarrageName,
      @NonNull TextView tvHornShow, @NonNull View vBarrage) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBarrageLeft = ivBarrageLeft;
    this.ivBarrageMid = ivBarrageMid;
    this.ivBarrageRight = ivBarrageRight;
    this.ivColor = ivColor;
    this.ivHorn = ivHorn;
    this.ivText = ivText;
    this.llHostContainer = llHostContainer;
    this.llImgBarrage = llImgBarrage;
    this.rlTextColor = rlTextColor;
    this.rvTextColor = rvTextColor;
    this.tvBarrage = tvBarrage;
    this.tvBarrageLevel = tvBarrageLevel;
    this.tvBarrageName = tvBarrageName;
    this.tvHornShow = tvHornShow;
    this.vBarrage = vBarrage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CYBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no LayoutParams from a container yet and its
    // layout_ attributes are ignored until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CYBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the tree itself; doing that would make inflate return the parent
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.c_y, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CYBinding bind(@NonNull View rootView) {
    int id;
    // Everything up to the constructor call lives in this labelled block. Any null lookup breaks
    // out with id set to the view that failed, so the order of lookups decides which missing id is
    // reported.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivBarrageLeft;
      ImageView ivBarrageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBarrageLeft == null) {
        break missingId;
      }

      id = R.id.ivBarrageMid;
      ImageView ivBarrageMid = ViewBindings.findChildViewById(rootView, id);
      if (ivBarrageMid == null) {
        break missingId;
      }

      id = R.id.ivBarrageRight;
      ImageView ivBarrageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarrageRight == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivHorn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.ivText;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      // The id for llHostContainer belongs to the root itself, and the child lookup used elsewhere
      // searches only inside the root, so the root is cast directly here. It needs no null check,
      // and it throws a ClassCastException if the root is not a LinearLayout.
      LinearLayout llHostContainer = (LinearLayout) rootView;

      id = R.id.llImgBarrage;
      LinearLayout llImgBarrage = ViewBindings.findChildViewById(rootView, id);
      if (llImgBarrage == null) {
        break missingId;
      }

      id = R.id.rlTextColor;
      RelativeLayout rlTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rlTextColor == null) {
        break missingId;
      }

      id = R.id.rvTextColor;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.tvBarrage;
      TextView tvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrage == null) {
        break missingId;
      }

      id = R.id.tvBarrageLevel;
      TextView tvBarrageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrageLevel == null) {
        break missingId;
      }

      id = R.id.tvBarrageName;
      TextView tvBarrageName = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrageName == null) {
        break missingId;
      }

      id = R.id.tvHornShow;
      TextView tvHornShow = ViewBindings.findChildViewById(rootView, id);
      if (tvHornShow == null) {
        break missingId;
      }

      id = R.id.vBarrage;
      View vBarrage = ViewBindings.findChildViewById(rootView, id);
      if (vBarrage == null) {
        break missingId;
      }

      // Passes rootView twice in effect, once as the root and once through llHostContainer, so the
      // fields rootView and llHostContainer refer to the same view.
      return new CYBinding((LinearLayout) rootView, divider1, divider2, ivBarrageLeft, ivBarrageMid,
          ivBarrageRight, ivColor, ivHorn, ivText, llHostContainer, llImgBarrage, rlTextColor,
          rvTextColor, tvBarrage, tvBarrageLevel, tvBarrageName, tvHornShow, vBarrage);
    }
    // For example, if every view through tvBarrageName is found but tvHornShow is missing, id is
    // R.id.tvHornShow and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
