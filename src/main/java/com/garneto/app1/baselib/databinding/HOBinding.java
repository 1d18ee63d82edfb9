/*
 * Gives typed access to the h_o layout: three ImageViews and three RelativeLayouts under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up the six
 * children in a fixed order and builds the binding only after all of them are found. The first id
 * that is not found is the one reported in the thrown exception, and the lookups after it are
 * skipped.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class HOBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconInfoAv;

  @NonNull
  public final ImageView ivIconInfoImgTxt;

  @NonNull
  public final ImageView ivIconInfoOther;

  @NonNull
  public final RelativeLayout rlPublishArticle;

  @NonNull
  public final RelativeLayout rlPublishAv;

  @NonNull
  public final RelativeLayout rlPublishNoCheck;

  /**
   * This is private, so instances come only from bind, which has already checked every argument
   * for null.
   */
  private HOBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconInfoAv,
      @NonNull ImageView ivIconInfoImgTxt, @NonNull ImageView ivIconInfoOther,
      @NonNull RelativeLayout rlPublishArticle, @NonNull RelativeLayout rlPublishAv,
      @NonNull RelativeLayout rlPublishNoCheck) {
    this.rootView = rootView;
    this.ivIconInfoAv = ivIconInfoAv;
    this.ivIconInfoImgTxt = ivIconInfoImgTxt;
    this.ivIconInfoOther = ivIconInfoOther;
    this.rlPublishArticle = rlPublishArticle;
    this.rlPublishAv = rlPublishAv;
    this.rlPublishNoCheck = rlPublishNoCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HOBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. With true, the root is
    // added right after, so the parent must be non-null then.
    View root = inflater.inflate(R.layout.h_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HOBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are absent. For example, if both
      // iv_icon_info_other and rl_publish_av are missing, only iv_icon_info_other is named.
      id = R.id.iv_icon_info_av;
      ImageView ivIconInfoAv = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInfoAv == null) {
        break missingId;
      }

      id = R.id.iv_icon_info_img_txt;
      ImageView ivIconInfoImgTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInfoImgTxt == null) {
        break missingId;
      }

      id = R.id.iv_icon_info_other;
      ImageView ivIconInfoOther = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInfoOther == null) {
        break missingId;
      }

      id = R.id.rl_publish_article;
      RelativeLayout rlPublishArticle = ViewBindings.findChildViewById(rootView, id);
      if (rlPublishArticle == null) {
        break missingId;
      }

      id = R.id.rl_publish_av;
      RelativeLayout rlPublishAv = ViewBindings.findChildViewById(rootView, id);
      if (rlPublishAv == null) {
        break missingId;
      }

      id = R.id.rl_publish_no_check;
      RelativeLayout rlPublishNoCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlPublishNoCheck == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root of the wrong type fails here
      // with a ClassCastException, not with the missing-view exception.
      return new HOBinding((LinearLayout) rootView, ivIconInfoAv, ivIconInfoImgTxt, ivIconInfoOther,
          rlPublishArticle, rlPublishAv, rlPublishNoCheck);
    }
    // id holds the value set just before the failed lookup, and getResourceName turns that number
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
