/*
 * Binds the R.layout.s_1 tree: a LinearLayout root with thirteen children found by id. These are
 * three ImageViews, one AttentionView, four container layouts and five TextViews. Both inflate
 * overloads go through bind, which checks the children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned binding has all thirteen fields
 * set. The constructor is private and every field final, so bind is the only way to obtain an
 * instance, and its references do not change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.material.widget.AttentionView;

public final class S1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as AttentionView, not ImageView like ivComment, ivDelete and ivShare. The view under
   * ivLike must be of that class, or binding fails with ClassCastException.
   */
  @NonNull
  public final AttentionView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * Declared as a LinearLayout, while rlComment and rlShare are RelativeLayouts. The field type
   * must match the class the layout uses for this id.
   */
  @NonNull
  public final LinearLayout rlLike;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTopTag;

  private S1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivComment,
      @NonNull ImageView ivDelete, @NonNull AttentionView ivLike, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutDelete, @NonNull RelativeLayout rlComment,
      @NonNull LinearLayout rlLike, @NonNull RelativeLayout rlShare, @NonNull TextView tvComment,
      @NonNull TextView tvDelete, @NonNull TextView tvLike, @NonNull TextView tvShare,
      @NonNull TextView tvTopTag) {
    // rootView is stored uncast here because bind has already cast it; the other thirteen
    // arguments arrive non-null, checked one by one in bind.
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.layoutDelete = layoutDelete;
    this.rlComment = rlComment;
    this.rlLike = rlLike;
    this.rlShare = rlShare;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.tvTopTag = tvTopTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static S1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent-derived layout params and detached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and bind wraps that. addView runs
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.s_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static S1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order ivComment, ivDelete, ivLike, ivShare, layout_delete, then the rl
    // ids and the tv ids. Only the first absent id is reported, even when several are missing, and
    // a break must always follow an assignment to id for the throw below to compile.
    missingId: {
      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AttentionView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rlLike;
      LinearLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTopTag;
      TextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast throws ClassCastException if
      // bind is given a view that is not a LinearLayout.
      return new S1Binding((LinearLayout) rootView, ivComment, ivDelete, ivLike, ivShare,
          layoutDelete, rlComment, rlLike, rlShare, tvComment, tvDelete, tvLike, tvShare, tvTopTag);
    }
    // Example: if the layout lacks both tvLike and tvTopTag, the break at tvLike leaves id at
    // R.id.tvLike. The message names tvLike, and tvShare and tvTopTag are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
