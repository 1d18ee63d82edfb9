/*
 * Holds typed references into an inflated item layout: a LinearLayout root with an image, three
 * text views and a plain View. bind looks the five children up in a fixed order and stops at the
 * first absent one, reporting its resource name in a NullPointerException. The inflate overloads
 * only create the view tree and then delegate to bind. llRootBg and the private root refer to the
 * same LinearLayout object.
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

import com.garneto.app1.score.R;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * This is the same object as rootView, but unlike rootView it is a public field.
   */
  @NonNull
  public final LinearLayout llRootBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewColor;

  private EventItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llRootBg, @NonNull TextView tvContent, @NonNull TextView tvScore,
      @NonNull TextView tvTime, @NonNull View viewColor) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llRootBg = llRootBg;
    this.tvContent = tvContent;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the inflater
    // still returns the item's own root, which is the view bind expects. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.k_x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's id set.
    int id;
    // Checks run in declaration order, so if both tv_content and view_color are absent, the
    // exception names only tv_content.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root view itself serves as llRootBg.
      LinearLayout llRootBg = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new EventItemBinding((LinearLayout) rootView, ivBg, llRootBg, tvContent, tvScore, tvTime,
          viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
