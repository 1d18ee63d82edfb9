/*
 * Holds the FrameLayout root of layout k_sx and three required children: two ImageViews and a
 * TextView. Both inflate overloads inflate the layout and call bind, which resolves the children
 * in field order. bind stops at the first missing child and throws a NullPointerException carrying
 * its resource name; otherwise it builds the holder through the private constructor.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KSxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScoreHotDelete;

  @NonNull
  public final ImageView ivScorePersonalFlag;

  @NonNull
  public final TextView tvScorePersonalHotName;

  /**
   * Private, so instances exist only through bind, and every field is known to be non-null.
   */
  private KSxBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivScoreHotDelete,
      @NonNull ImageView ivScorePersonalFlag, @NonNull TextView tvScorePersonalHotName) {
    this.rootView = rootView;
    this.ivScoreHotDelete = ivScoreHotDelete;
    this.ivScorePersonalFlag = ivScorePersonalFlag;
    this.tvScorePersonalHotName = tvScorePersonalHotName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KSxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent gives only layout params here; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.k_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KSxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. If iv_score_hot_delete is found and
      // iv_score_personal_flag is not, id is R.id.iv_score_personal_flag at the break, and
      // tv_score_personal_hot_name is never searched.
      id = R.id.iv_score_hot_delete;
      ImageView ivScoreHotDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreHotDelete == null) {
        break missingId;
      }

      id = R.id.iv_score_personal_flag;
      ImageView ivScorePersonalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivScorePersonalFlag == null) {
        break missingId;
      }

      id = R.id.tv_score_personal_hot_name;
      TextView tvScorePersonalHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePersonalHotName == null) {
        break missingId;
      }

      return new KSxBinding((FrameLayout) rootView, ivScoreHotDelete, ivScorePersonalFlag,
          tvScorePersonalHotName);
    }
    // Converts the stored int id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
