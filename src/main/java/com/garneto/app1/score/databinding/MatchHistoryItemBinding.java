/*
 * Binds a history row under a RelativeLayout root: an image view, a score container with two score
 * texts, a time container, and six numbered text views. bind looks up eleven children in a fixed
 * order and reports the first one that is missing. The row's outer layout is not looked up; the
 * root itself fills that field. The result exposes every piece as a final field, and it is built
 * only through inflate or bind.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class MatchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOt;

  @NonNull
  public final LinearLayout llScoreLayout;

  /**
   * The same object as rootView, so getRoot and this field return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMatchHistoryItemLayout;

  @NonNull
  public final RelativeLayout rlMatchTimeLayout;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tvScore01;

  @NonNull
  public final TextView tvScore02;

  /**
   * Private, so it is reached only from bind. The root is passed twice, once as rootView and once
   * as rlMatchHistoryItemLayout.
   */
  private MatchHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOt,
      @NonNull LinearLayout llScoreLayout, @NonNull RelativeLayout rlMatchHistoryItemLayout,
      @NonNull RelativeLayout rlMatchTimeLayout, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05, @NonNull TextView tv06,
      @NonNull TextView tvScore01, @NonNull TextView tvScore02) {
    this.rootView = rootView;
    this.ivOt = ivOt;
    this.llScoreLayout = llScoreLayout;
    this.rlMatchHistoryItemLayout = rlMatchHistoryItemLayout;
    this.rlMatchTimeLayout = rlMatchTimeLayout;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tvScore01 = tvScore01;
    this.tvScore02 = tvScore02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params; the inflater does not attach, so root is the
    // layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.k_41, parent, false);
    // Attached by hand. Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // iv_ot is checked first, so if it and any text view are both absent, the error names iv_ot.
      id = R.id.iv_ot;
      ImageView ivOt = ViewBindings.findChildViewById(rootView, id);
      if (ivOt == null) {
        break missingId;
      }

      id = R.id.ll_score_layout;
      LinearLayout llScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScoreLayout == null) {
        break missingId;
      }

      // The root plays this role itself, so no id is set and nothing is checked. This cast runs in
      // the middle of the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the time container and the text views are searched. The id still
      // holds ll_score_layout here, but the next step overwrites it before any break can use it.
      RelativeLayout rlMatchHistoryItemLayout = (RelativeLayout) rootView;

      id = R.id.rl_match_time_layout;
      RelativeLayout rlMatchTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMatchTimeLayout == null) {
        break missingId;
      }

      // The six numbered text views are checked in numeric order, so if tv_02 and tv_05 are both
      // absent, the error names tv_02.
      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_06;
      TextView tv06 = ViewBindings.findChildViewById(rootView, id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv_score_01;
      TextView tvScore01 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore01 == null) {
        break missingId;
      }

      id = R.id.tv_score_02;
      TextView tvScore02 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore02 == null) {
        break missingId;
      }

      // This cast repeats the one done earlier, which already succeeded by this point, so it
      // cannot fail here.
      return new MatchHistoryItemBinding((RelativeLayout) rootView, ivOt, llScoreLayout, rlMatchHistoryItemLayout,
          rlMatchTimeLayout, tv01, tv02, tv03, tv04, tv05, tv06, tvScore01, tvScore02);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
