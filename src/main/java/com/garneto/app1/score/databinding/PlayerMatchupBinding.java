/*
 * Binds one layout with a LinearLayout root and exposes twelve children: two STCircleImageView
 * icons, a nested LinearLayout, six TextViews split into left and right triples, and three plain
 * Views. The inflate methods build the tree from the layout resource, and bind resolves each child
 * by id in the order the fields are declared. Construction happens only once every lookup has
 * succeeded. The first absent id aborts binding with a NullPointerException carrying its resource
 * name, so a layout edit that drops or renames any of the twelve ids breaks this binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;

public final class PlayerMatchupBinding implements ViewBinding {
  /**
   * The outer LinearLayout, reached only via getRoot; llRoot below is a separate field that bind
   * finds by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView ivLeftPlayerIcon;

  @NonNull
  public final STCircleImageView ivRightPlayerIcon;

  /**
   * A LinearLayout looked up by the id llRoot, held apart from rootView, which the constructor
   * takes as its own argument.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The left and right sides each get a name, number and position TextView; the six are bound
   * independently, so one missing id on either side fails the whole binding.
   */
  @NonNull
  public final TextView tvLeftPlayerName;

  @NonNull
  public final TextView tvLeftPlayerNum;

  @NonNull
  public final TextView tvLeftPlayerPos;

  @NonNull
  public final TextView tvRightPlayerName;

  @NonNull
  public final TextView tvRightPlayerNum;

  @NonNull
  public final TextView tvRightPlayerPos;

  /**
   * These three are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDotLeft;

  @NonNull
  public final View vDotRight;

  /**
   * Private so that holders come only from bind, which guarantees every argument is non-null
   * before this runs.
   */
  private PlayerMatchupBinding(@NonNull LinearLayout rootView, @NonNull STCircleImageView ivLeftPlayerIcon,
      @NonNull STCircleImageView ivRightPlayerIcon, @NonNull LinearLayout llRoot,
      @NonNull TextView tvLeftPlayerName, @NonNull TextView tvLeftPlayerNum,
      @NonNull TextView tvLeftPlayerPos, @NonNull TextView tvRightPlayerName,
      @NonNull TextView tvRightPlayerNum, @NonNull TextView tvRightPlayerPos,
      @NonNull View vDivider, @NonNull View vDotLeft, @NonNull View vDotRight) {
    this.rootView = rootView;
    this.ivLeftPlayerIcon = ivLeftPlayerIcon;
    this.ivRightPlayerIcon = ivRightPlayerIcon;
    this.llRoot = llRoot;
    this.tvLeftPlayerName = tvLeftPlayerName;
    this.tvLeftPlayerNum = tvLeftPlayerNum;
    this.tvLeftPlayerPos = tvLeftPlayerPos;
    this.tvRightPlayerName = tvRightPlayerName;
    this.tvRightPlayerNum = tvRightPlayerNum;
    this.tvRightPlayerPos = tvRightPlayerPos;
    this.vDivider = vDivider;
    this.vDotLeft = vDotLeft;
    this.vDotRight = vDotRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMatchupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are dropped until the caller attaches it
    // with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMatchupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build LayoutParams for the root; attaching is left to addView
    // so that root stays the inflated view rather than the parent that inflate would return with
    // attach true.
    View root = inflater.inflate(R.layout.k_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMatchupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Twelve lookups follow in declaration order; when several ids are missing, the earliest one
      // here is the one reported.
      id = R.id.iv_left_player_icon;
      STCircleImageView ivLeftPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPlayerIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_player_icon;
      STCircleImageView ivRightPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPlayerIcon == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_left_player_name;
      TextView tvLeftPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_left_player_num;
      TextView tvLeftPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPlayerNum == null) {
        break missingId;
      }

      id = R.id.tv_left_player_pos;
      TextView tvLeftPlayerPos = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPlayerPos == null) {
        break missingId;
      }

      id = R.id.tv_right_player_name;
      TextView tvRightPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_right_player_num;
      TextView tvRightPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPlayerNum == null) {
        break missingId;
      }

      id = R.id.tv_right_player_pos;
      TextView tvRightPlayerPos = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPlayerPos == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_dot_left;
      View vDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (vDotLeft == null) {
        break missingId;
      }

      id = R.id.v_dot_right;
      View vDotRight = ViewBindings.findChildViewById(rootView, id);
      if (vDotRight == null) {
        break missingId;
      }

      // Each argument has passed its null check by this point; the cast needs the layout root to
      // be a LinearLayout, and a different root type throws ClassCastException.
      return new PlayerMatchupBinding((LinearLayout) rootView, ivLeftPlayerIcon, ivRightPlayerIcon, llRoot,
          tvLeftPlayerName, tvLeftPlayerNum, tvLeftPlayerPos, tvRightPlayerName, tvRightPlayerNum,
          tvRightPlayerPos, vDivider, vDotLeft, vDotRight);
    }
    // Reached only after a break, with id left at the failed lookup; getResourceName yields the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
