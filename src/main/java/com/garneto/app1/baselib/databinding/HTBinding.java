/*
 * Gives typed access to the h_t layout: two TextViews held under a LinearLayout root. inflate
 * creates the tree and hands its root to bind. bind looks up tv_mission_item_money and then
 * tv_mission_item_title, and builds the binding only if both are found. Otherwise it throws with
 * the first missing id's resource name.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class HTBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMissionItemMoney;

  @NonNull
  public final TextView tvMissionItemTitle;

  private HTBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMissionItemMoney,
      @NonNull TextView tvMissionItemTitle) {
    this.rootView = rootView;
    this.tvMissionItemMoney = tvMissionItemMoney;
    this.tvMissionItemTitle = tvMissionItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HTBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The root is added below only when attachToParent is true, and a null parent then cannot take
    // it.
    View root = inflater.inflate(R.layout.h_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HTBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_mission_item_money;
      TextView tvMissionItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionItemMoney == null) {
        break missingId;
      }

      // This is reached only if tv_mission_item_money was found. So when both TextViews are
      // absent, the message names tv_mission_item_money.
      id = R.id.tv_mission_item_title;
      TextView tvMissionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups. A root of another type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new HTBinding((LinearLayout) rootView, tvMissionItemMoney, tvMissionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
