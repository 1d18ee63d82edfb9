/*
 * Turns the k_d3 layout into an object that holds typed references to its views. inflate builds
 * the tree under a FrameLayout root. bind resolves nine child views by id before calling the
 * private constructor. A lookup that finds nothing stops bind with a NullPointerException naming
 * that id, so an instance only exists when every view is present. flBody is a RelativeLayout and
 * tvData is a LinearLayout, so callers must treat both as containers.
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

public final class KD3Binding implements ViewBinding {
  /**
   * Same object that bind received; getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout flBody;

  @NonNull
  public final ImageView ivItemIcon01;

  @NonNull
  public final ImageView ivItemTeamIcon;

  @NonNull
  public final LinearLayout llTeamInfoLayout;

  /**
   * Typed as LinearLayout, so TextView methods are not available on it despite the prefix.
   */
  @NonNull
  public final LinearLayout tvData;

  @NonNull
  public final TextView tvData01;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemName02;

  @NonNull
  public final TextView tvItemTeamNum;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private KD3Binding(@NonNull FrameLayout rootView, @NonNull RelativeLayout flBody,
      @NonNull ImageView ivItemIcon01, @NonNull ImageView ivItemTeamIcon,
      @NonNull LinearLayout llTeamInfoLayout, @NonNull LinearLayout tvData,
      @NonNull TextView tvData01, @NonNull TextView tvItemName, @NonNull TextView tvItemName02,
      @NonNull TextView tvItemTeamNum) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.ivItemIcon01 = ivItemIcon01;
    this.ivItemTeamIcon = ivItemTeamIcon;
    this.llTeamInfoLayout = llTeamInfoLayout;
    this.tvData = tvData;
    this.tvData01 = tvData01;
    this.tvItemName = tvItemName;
    this.tvItemName02 = tvItemName02;
    this.tvItemTeamNum = tvItemTeamNum;
  }

  /**
   * Returns the root typed as FrameLayout, the same type bind cast it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KD3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params to the inflater. It is added to explicitly below,
   * and must be non-null when attachToParent is true.
   */
  @NonNull
  public static KD3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_d3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KD3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Lookups run in alphabetical id order, from fl_body to tv_item_team_num. A layout missing
    // both iv_item_team_icon and tv_data01 reports iv_item_team_icon.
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

      id = R.id.iv_item_team_icon;
      ImageView ivItemTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTeamIcon == null) {
        break missingId;
      }

      id = R.id.llTeamInfoLayout;
      LinearLayout llTeamInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTeamInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_data;
      LinearLayout tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_data01;
      TextView tvData01 = ViewBindings.findChildViewById(rootView, id);
      if (tvData01 == null) {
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

      // The root cast throws ClassCastException if a view of another type is passed in.
      return new KD3Binding((FrameLayout) rootView, flBody, ivItemIcon01, ivItemTeamIcon,
          llTeamInfoLayout, tvData, tvData01, tvItemName, tvItemName02, tvItemTeamNum);
    }
    // getResourceName turns the failing id constant into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
