/*
 * Binds the s_m layout, a LinearLayout root with ten required children: a circular image view, a
 * CardView, two ImageViews, a LinearLayout, a NineGridView, an ExpandableTextView and three
 * TextViews. Callers get an instance either from inflate, which builds the tree and hands it to
 * bind, or by calling bind on a tree they already have. bind resolves every child by ID in a fixed
 * order and fails on the first one it cannot find, so a returned instance never has a null field.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.common.widget.textview.ExpandableTextView;

public final class SMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView avatarComment;

  @NonNull
  public final CardView cardVideoReply;

  @NonNull
  public final ImageView ivReplyVideoThumb;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final NineGridView nineGridViewReply;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final TextView tvCommentLikeCount;

  @NonNull
  public final ExpandableTextView tvContentComment;

  @NonNull
  public final TextView tvNameComment;

  @NonNull
  public final TextView tvTimeComment;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private SMBinding(@NonNull LinearLayout rootView, @NonNull STCircleImageView avatarComment,
      @NonNull CardView cardVideoReply, @NonNull ImageView ivReplyVideoThumb,
      @NonNull LinearLayout llContentLayout, @NonNull NineGridView nineGridViewReply,
      @NonNull ImageView startPlay, @NonNull TextView tvCommentLikeCount,
      @NonNull ExpandableTextView tvContentComment, @NonNull TextView tvNameComment,
      @NonNull TextView tvTimeComment) {
    this.rootView = rootView;
    this.avatarComment = avatarComment;
    this.cardVideoReply = cardVideoReply;
    this.ivReplyVideoThumb = ivReplyVideoThumb;
    this.llContentLayout = llContentLayout;
    this.nineGridViewReply = nineGridViewReply;
    this.startPlay = startPlay;
    this.tvCommentLikeCount = tvCommentLikeCount;
    this.tvContentComment = tvContentComment;
    this.tvNameComment = tvNameComment;
    this.tvTimeComment = tvTimeComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given, it only shapes the root's LayoutParams; attachment happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.s_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SMBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The ten lookups run in field order, which is also the order of the constructor parameters.
    // Adding a view means adding a field, a lookup block and a constructor argument together.
    missingId: {
      id = R.id.avatar_comment;
      // findChildViewById is generic, so the cast to STCircleImageView happens at this assignment.
      // A view with this ID but of another class throws ClassCastException rather than reaching
      // the missing-ID path.
      STCircleImageView avatarComment = ViewBindings.findChildViewById(rootView, id);
      if (avatarComment == null) {
        break missingId;
      }

      id = R.id.cardVideoReply;
      CardView cardVideoReply = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoReply == null) {
        break missingId;
      }

      id = R.id.ivReplyVideoThumb;
      ImageView ivReplyVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyVideoThumb == null) {
        break missingId;
      }

      // IDs mix underscore and camelCase styles; ll_content_layout backs the llContentLayout
      // field, a LinearLayout distinct from the root.
      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.nineGridViewReply;
      NineGridView nineGridViewReply = ViewBindings.findChildViewById(rootView, id);
      if (nineGridViewReply == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.tvCommentLikeCount;
      TextView tvCommentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_content_comment;
      ExpandableTextView tvContentComment = ViewBindings.findChildViewById(rootView, id);
      if (tvContentComment == null) {
        break missingId;
      }

      id = R.id.tv_name_comment;
      TextView tvNameComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNameComment == null) {
        break missingId;
      }

      id = R.id.tv_time_comment;
      TextView tvTimeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeComment == null) {
        break missingId;
      }

      return new SMBinding((LinearLayout) rootView, avatarComment, cardVideoReply, ivReplyVideoThumb,
          llContentLayout, nineGridViewReply, startPlay, tvCommentLikeCount, tvContentComment,
          tvNameComment, tvTimeComment);
    }
    // Only the first absent ID in lookup order is reported: if avatar_comment and tv_time_comment
    // are both missing, the message names avatar_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
