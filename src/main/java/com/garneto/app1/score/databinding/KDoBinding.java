/*
 * Binds layout k_do, whose FrameLayout root holds two ImageViews, two LinearLayouts and four
 * TextViews, each exposed as a final field. Both inflate methods route through bind, which looks
 * up the eight children in a fixed order and stops at the first one that is absent. The resulting
 * NullPointerException carries that child's resource name, so a broken layout is reported by name
 * and not by number. Fields are set once in the private constructor.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KDoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout; the view under fl_body must be one, since bind assigns it to this type.
   */
  @NonNull
  public final LinearLayout flBody;

  @NonNull
  public final ImageView ivItemIcon01;

  @NonNull
  public final ImageView ivItemIcon02;

  @NonNull
  public final LinearLayout llTeamInfoLayout;

  @NonNull
  public final TextView tvItemData;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemName02;

  @NonNull
  public final TextView tvItemTeamNum;

  private KDoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flBody,
      @NonNull ImageView ivItemIcon01, @NonNull ImageView ivItemIcon02,
      @NonNull LinearLayout llTeamInfoLayout, @NonNull TextView tvItemData,
      @NonNull TextView tvItemName, @NonNull TextView tvItemName02,
      @NonNull TextView tvItemTeamNum) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.ivItemIcon01 = ivItemIcon01;
    this.ivItemIcon02 = ivItemIcon02;
    this.llTeamInfoLayout = llTeamInfoLayout;
    this.tvItemData = tvItemData;
    this.tvItemName = tvItemName;
    this.tvItemName02 = tvItemName02;
    this.tvItemTeamNum = tvItemTeamNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KDoBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below runs only when asked and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.k_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KDoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On a null lookup the labeled break jumps past the constructor call to the throw, with id
    // still set to that lookup's id. For example, if only tv_item_name02 is missing, seven lookups
    // run, id ends as R.id.tv_item_name02, and tv_item_team_num is never checked.
    missingId: {
      id = R.id.fl_body;
      LinearLayout flBody = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_item_data;
      TextView tvItemData = ViewBindings.findChildViewById(rootView, id);
      if (tvItemData == null) {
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

      // The root must itself be a FrameLayout for this cast to succeed.
      return new KDoBinding((FrameLayout) rootView, flBody, ivItemIcon01, ivItemIcon02,
          llTeamInfoLayout, tvItemData, tvItemName, tvItemName02, tvItemTeamNum);
    }
    // Turns the failing id into its resource name, such as package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
