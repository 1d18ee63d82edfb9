/*
 * Turns the k_d4 layout into an object that holds typed references to its views. inflate creates
 * the tree, and bind resolves ten child views by id, then passes them with the FrameLayout root to
 * the private constructor. Several ids, such as fl_body, iv_item_icon01, llTeamInfoLayout and
 * tv_item_name, are the same constants KD3Binding looks up. The two layouts therefore use those
 * view ids in common and differ in the rest. bind stops at the first id it cannot find.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KD4Binding implements ViewBinding {
  /**
   * Same object that bind received; getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * flBody is a RelativeLayout; all other public fields are ImageView, LinearLayout or TextView.
   */
  @NonNull
  public final RelativeLayout flBody;

  @NonNull
  public final ImageView ivItemIcon01;

  @NonNull
  public final ImageView ivItemIcon02;

  @NonNull
  public final LinearLayout llTeamInfoLayout;

  @NonNull
  public final TextView tvChushou;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemName02;

  @NonNull
  public final TextView tvItemTeamNum;

  @NonNull
  public final TextView tvMingzhong;

  @NonNull
  public final TextView tvMingzhonglv;

  /**
   * Private, so only bind creates instances, and each argument has already been checked for null
   * there.
   */
  private KD4Binding(@NonNull FrameLayout rootView, @NonNull RelativeLayout flBody,
      @NonNull ImageView ivItemIcon01, @NonNull ImageView ivItemIcon02,
      @NonNull LinearLayout llTeamInfoLayout, @NonNull TextView tvChushou,
      @NonNull TextView tvItemName, @NonNull TextView tvItemName02, @NonNull TextView tvItemTeamNum,
      @NonNull TextView tvMingzhong, @NonNull TextView tvMingzhonglv) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.ivItemIcon01 = ivItemIcon01;
    this.ivItemIcon02 = ivItemIcon02;
    this.llTeamInfoLayout = llTeamInfoLayout;
    this.tvChushou = tvChushou;
    this.tvItemName = tvItemName;
    this.tvItemName02 = tvItemName02;
    this.tvItemTeamNum = tvItemTeamNum;
    this.tvMingzhong = tvMingzhong;
    this.tvMingzhonglv = tvMingzhonglv;
  }

  /**
   * Returns the root as FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KD4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KD4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches the root. The parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.k_d4, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KD4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Lookups run in alphabetical id order. If iv_item_icon02 and tv_mingzhonglv are both missing,
    // only iv_item_icon02 is named.
    missingId: {
      id = R.id.fl_body;
      RelativeLayout flBody = ViewBindings.findChildViewById(rootView, id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.iv_item_icon01;
      ImageView ivItemIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon01 == null) {
        break missingId;
      }

      id = R.id.iv_item_icon02;
      ImageView ivItemIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon02 == null) {
        break missingId;
      }

      id = R.id.llTeamInfoLayout;
      LinearLayout llTeamInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTeamInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_chushou;
      TextView tvChushou = ViewBindings.findChildViewById(rootView, id);
      if (tvChushou == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_name02;
      TextView tvItemName02 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName02 == null) {
        break missingId;
      }

      id = R.id.tv_item_team_num;
      TextView tvItemTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamNum == null) {
        break missingId;
      }

      id = R.id.tv_mingzhong;
      TextView tvMingzhong = ViewBindings.findChildViewById(rootView, id);
      if (tvMingzhong == null) {
        break missingId;
      }

      id = R.id.tv_mingzhonglv;
      TextView tvMingzhonglv = ViewBindings.findChildViewById(rootView, id);
      if (tvMingzhonglv == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast throws ClassCastException unless the root is a
      // FrameLayout.
      return new KD4Binding((FrameLayout) rootView, flBody, ivItemIcon01, ivItemIcon02,
          llTeamInfoLayout, tvChushou, tvItemName, tvItemName02, tvItemTeamNum, tvMingzhong,
          tvMingzhonglv);
    }
    // id still holds the constant whose lookup returned null, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
