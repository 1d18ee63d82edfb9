/*
 * Gives typed access to the views of layout R.layout.c_w, whose root is a FrameLayout. The inflate
 * overloads create the tree and hand its root to bind. bind looks up nine children by id, in the
 * order the fields are declared, and throws on the first one it cannot find, so a binding exists
 * only when all nine views are present.
 */
package com.garneto.app1.baselib.databinding;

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

import com.garneto.app1.baselib.R;

public final class CWBinding implements ViewBinding {
  /**
   * Root of the tree, cast to FrameLayout in bind and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnchorId;

  @NonNull
  public final ImageView ivAnchorLevel;

  @NonNull
  public final ImageView ivAnimGift;

  @NonNull
  public final ImageView ivGongxi;

  @NonNull
  public final ImageView ivNobleLevel;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvText;

  private CWBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnchorId,
      @NonNull ImageView ivAnchorLevel, @NonNull ImageView ivAnimGift, @NonNull ImageView ivGongxi,
      @NonNull ImageView ivNobleLevel, @NonNull ImageView ivWealthLevel,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutContent,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAnchorId = ivAnchorId;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivAnimGift = ivAnimGift;
    this.ivGongxi = ivGongxi;
    this.ivNobleLevel = ivNobleLevel;
    this.ivWealthLevel = ivWealthLevel;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CWBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree. The root's layout_ attributes are not applied until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the value returned is the layout root itself and not the
    // parent. The parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.c_w, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CWBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup overwrites id with the next one to try. A null result breaks out
    // holding the id that was not found, and the views after it are never searched.
    missingId: {
      id = R.id.iv_anchor_id;
      ImageView ivAnchorId = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorId == null) {
        break missingId;
      }

      id = R.id.iv_anchor_level;
      ImageView ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = R.id.iv_anim_gift;
      ImageView ivAnimGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimGift == null) {
        break missingId;
      }

      id = R.id.iv_gongxi;
      ImageView ivGongxi = ViewBindings.findChildViewById(rootView, id);
      if (ivGongxi == null) {
        break missingId;
      }

      id = R.id.iv_noble_level;
      ImageView ivNobleLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleLevel == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a FrameLayout fails here
      // with a ClassCastException.
      return new CWBinding((FrameLayout) rootView, ivAnchorId, ivAnchorLevel, ivAnimGift, ivGongxi,
          ivNobleLevel, ivWealthLevel, layoutContainer, layoutContent, tvText);
    }
    // Turns the failing id into its resource name for the message. If only tv_text were absent,
    // the text would end with the name for R.id.tv_text, and the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
