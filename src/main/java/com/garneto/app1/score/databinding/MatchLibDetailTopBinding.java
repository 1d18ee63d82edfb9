/*
 * Binds layout R.layout.k_am, with a LinearLayout root, into ten typed public fields: an attention
 * icon and a circular image, an attention container and six text views, plus the root itself. The
 * inflate overloads inflate the layout detached, optionally add it to parent, and delegate to
 * bind. bind looks up nine children by id and reuses the root for llMatchLibDetailTopRoot. The
 * private constructor runs only after every lookup has succeeded, so no field is ever null;
 * otherwise bind throws naming the first id it failed to find.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;

public final class MatchLibDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMatchLibAttentionIcon;

  /**
   * Typed as the custom STCircleImageView, so the view with this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final STCircleImageView ivMatchLibDetailIcon;

  @NonNull
  public final LinearLayout llMatchLibAttention;

  /**
   * Refers to the same object as rootView; bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final LinearLayout llMatchLibDetailTopRoot;

  @NonNull
  public final TextView tvMatchLibAttentionText;

  @NonNull
  public final TextView tvMatchLibDetailCnName;

  @NonNull
  public final TextView tvMatchLibDetailEnName;

  @NonNull
  public final TextView tvMatchLibDetailPlayerNum;

  @NonNull
  public final TextView tvMatchLibDetailTeamNum;

  @NonNull
  public final TextView tvMatchLibDetailWorth;

  /**
   * Private, so the only way to obtain an instance is through bind, after all nine lookups have
   * returned non-null views.
   */
  private MatchLibDetailTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMatchLibAttentionIcon,
      @NonNull STCircleImageView ivMatchLibDetailIcon,
      @NonNull LinearLayout llMatchLibAttention, @NonNull LinearLayout llMatchLibDetailTopRoot,
      @NonNull TextView tvMatchLibAttentionText, @NonNull TextView tvMatchLibDetailCnName,
      @NonNull TextView tvMatchLibDetailEnName, @NonNull TextView tvMatchLibDetailPlayerNum,
      @NonNull TextView tvMatchLibDetailTeamNum, @NonNull TextView tvMatchLibDetailWorth) {
    this.rootView = rootView;
    this.ivMatchLibAttentionIcon = ivMatchLibAttentionIcon;
    this.ivMatchLibDetailIcon = ivMatchLibDetailIcon;
    this.llMatchLibAttention = llMatchLibAttention;
    this.llMatchLibDetailTopRoot = llMatchLibDetailTopRoot;
    this.tvMatchLibAttentionText = tvMatchLibAttentionText;
    this.tvMatchLibDetailCnName = tvMatchLibDetailCnName;
    this.tvMatchLibDetailEnName = tvMatchLibDetailEnName;
    this.tvMatchLibDetailPlayerNum = tvMatchLibDetailPlayerNum;
    this.tvMatchLibDetailTeamNum = tvMatchLibDetailTeamNum;
    this.tvMatchLibDetailWorth = tvMatchLibDetailWorth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchLibDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchLibDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root is returned; parent, if non-null, supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.k_am, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static MatchLibDetailTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break happens it still holds the id that just
    // failed.
    missingId: {
      id = R.id.iv_match_lib_attention_icon;
      ImageView ivMatchLibAttentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchLibAttentionIcon == null) {
        break missingId;
      }

      id = R.id.iv_match_lib_detail_icon;
      // The generic result is cast to STCircleImageView at this assignment; a view with this id
      // but a different class throws ClassCastException, not the missing-view exception.
      STCircleImageView ivMatchLibDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchLibDetailIcon == null) {
        break missingId;
      }

      id = R.id.ll_match_lib_attention;
      LinearLayout llMatchLibAttention = ViewBindings.findChildViewById(rootView, id);
      if (llMatchLibAttention == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; no id lookup is done for this
      // field.
      LinearLayout llMatchLibDetailTopRoot = (LinearLayout) rootView;

      id = R.id.tv_match_lib_attention_text;
      TextView tvMatchLibAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLibAttentionText == null) {
        break missingId;
      }

      id = R.id.tv_match_lib_detail_cn_name;
      TextView tvMatchLibDetailCnName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLibDetailCnName == null) {
        break missingId;
      }

      id = R.id.tv_match_lib_detail_en_name;
      TextView tvMatchLibDetailEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLibDetailEnName == null) {
        break missingId;
      }

      id = R.id.tv_match_lib_detail_player_num;
      TextView tvMatchLibDetailPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLibDetailPlayerNum == null) {
        break missingId;
      }

      id = R.id.tv_match_lib_detail_team_num;
      TextView tvMatchLibDetailTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLibDetailTeamNum == null) {
        break missingId;
      }

      id = R.id.tv_match_lib_detail_worth;
      TextView tvMatchLibDetailWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLibDetailWorth == null) {
        break missingId;
      }

      return new MatchLibDetailTopBinding((LinearLayout) rootView, ivMatchLibAttentionIcon, ivMatchLibDetailIcon,
          llMatchLibAttention, llMatchLibDetailTopRoot, tvMatchLibAttentionText,
          tvMatchLibDetailCnName, tvMatchLibDetailEnName, tvMatchLibDetailPlayerNum,
          tvMatchLibDetailTeamNum, tvMatchLibDetailWorth);
    }
    // The message carries the full resource name, for example package:id/tv_match_lib_detail_worth
    // when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
