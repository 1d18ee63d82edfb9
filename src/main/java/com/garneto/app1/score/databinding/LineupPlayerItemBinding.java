/*
 * Gives typed access to ten child views of a layout with a LinearLayout root, grouped as matching
 * left and right sets of icon, name, number, position text and a plain View. inflate inflates
 * unattached, optionally attaches the root to the given parent, and delegates to bind. bind
 * resolves every child by id in a fixed order and constructs the binding only if all ten exist;
 * otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class LineupPlayerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView ivLeftPlayerIcon;

  @NonNull
  public final STCircleImageView ivRightPlayerIcon;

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
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDotLeft;

  @NonNull
  public final View vDotRight;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private LineupPlayerItemBinding(@NonNull LinearLayout rootView, @NonNull STCircleImageView ivLeftPlayerIcon,
      @NonNull STCircleImageView ivRightPlayerIcon, @NonNull TextView tvLeftPlayerName,
      @NonNull TextView tvLeftPlayerNum, @NonNull TextView tvLeftPlayerPos,
      @NonNull TextView tvRightPlayerName, @NonNull TextView tvRightPlayerNum,
      @NonNull TextView tvRightPlayerPos, @NonNull View vDotLeft, @NonNull View vDotRight) {
    this.rootView = rootView;
    this.ivLeftPlayerIcon = ivLeftPlayerIcon;
    this.ivRightPlayerIcon = ivRightPlayerIcon;
    this.tvLeftPlayerName = tvLeftPlayerName;
    this.tvLeftPlayerNum = tvLeftPlayerNum;
    this.tvLeftPlayerPos = tvLeftPlayerPos;
    this.tvRightPlayerName = tvRightPlayerName;
    this.tvRightPlayerNum = tvRightPlayerNum;
    this.tvRightPlayerPos = tvRightPlayerPos;
    this.vDotLeft = vDotLeft;
    this.vDotRight = vDotRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; parent, when given,
    // only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.k_b2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPlayerItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // On success the block returns from inside; reaching the code after it means a break ran, with
    // id set to the failing lookup.
    missingId: {
      id = R.id.iv_left_player_icon;
      // The generic lookup casts to STCircleImageView unchecked, so a view of another type under
      // this id throws ClassCastException here.
      STCircleImageView ivLeftPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPlayerIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_player_icon;
      STCircleImageView ivRightPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPlayerIcon == null) {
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

      // The root must itself be a LinearLayout for this cast to succeed.
      return new LineupPlayerItemBinding((LinearLayout) rootView, ivLeftPlayerIcon, ivRightPlayerIcon,
          tvLeftPlayerName, tvLeftPlayerNum, tvLeftPlayerPos, tvRightPlayerName, tvRightPlayerNum,
          tvRightPlayerPos, vDotLeft, vDotRight);
    }
    // Example: with both icons and tv_left_player_name found but tv_left_player_num absent, id
    // equals R.id.tv_left_player_num here, the remaining six lookups are skipped, and the
    // exception message appends that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
