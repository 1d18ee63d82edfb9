/*
 * Wraps the R.layout.e_q view tree, a LinearLayout root, with typed references to fifteen
 * children: an STCircleImageView, an ImageView, two RelativeLayouts and eleven TextViews. The two
 * inflate overloads create the tree from that layout and pass its root to bind. bind resolves
 * every child by ID, stops at the first one that is absent and throws with its resource name, and
 * otherwise passes all fifteen to the private constructor. Nothing is held besides these final
 * references, so one instance describes exactly one inflated tree.
 */
package com.garneto.app1.baselib.databinding;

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

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;

public final class EQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView civFootballPersonHeadPic;

  @NonNull
  public final ImageView ivCountryLogo;

  @NonNull
  public final RelativeLayout rlGetScoreContainer;

  @NonNull
  public final RelativeLayout rlHeaderLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFootballTeamNum;

  @NonNull
  public final TextView tvGetScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalBodyInfo;

  @NonNull
  public final TextView tvPersonalData1;

  @NonNull
  public final TextView tvPersonalData1Des;

  @NonNull
  public final TextView tvPersonalData2;

  @NonNull
  public final TextView tvPersonalData2Des;

  @NonNull
  public final TextView tvScoreDes;

  /**
   * Parameter order must match the argument order in bind: eleven parameters share the TextView
   * type, so swapping two would still compile but wire fields to the wrong views.
   */
  private EQBinding(@NonNull LinearLayout rootView,
      @NonNull STCircleImageView civFootballPersonHeadPic, @NonNull ImageView ivCountryLogo,
      @NonNull RelativeLayout rlGetScoreContainer, @NonNull RelativeLayout rlHeaderLayout,
      @NonNull TextView tvClose, @NonNull TextView tvCountry, @NonNull TextView tvFootballTeamNum,
      @NonNull TextView tvGetScore, @NonNull TextView tvName, @NonNull TextView tvPersonalBodyInfo,
      @NonNull TextView tvPersonalData1, @NonNull TextView tvPersonalData1Des,
      @NonNull TextView tvPersonalData2, @NonNull TextView tvPersonalData2Des,
      @NonNull TextView tvScoreDes) {
    this.rootView = rootView;
    this.civFootballPersonHeadPic = civFootballPersonHeadPic;
    this.ivCountryLogo = ivCountryLogo;
    this.rlGetScoreContainer = rlGetScoreContainer;
    this.rlHeaderLayout = rlHeaderLayout;
    this.tvClose = tvClose;
    this.tvCountry = tvCountry;
    this.tvFootballTeamNum = tvFootballTeamNum;
    this.tvGetScore = tvGetScore;
    this.tvName = tvName;
    this.tvPersonalBodyInfo = tvPersonalBodyInfo;
    this.tvPersonalData1 = tvPersonalData1;
    this.tvPersonalData1Des = tvPersonalData1Des;
    this.tvPersonalData2 = tvPersonalData2;
    this.tvPersonalData2Des = tvPersonalData2Des;
    this.tvScoreDes = tvScoreDes;
  }

  /**
   * Returns the same object that bind cast and stored, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EQBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is built detached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the inflated root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.e_q, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EQBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // Fifteen lookups run in the order listed, and id is updated before each, so the first null
    // leaves id on the missing view. Example: if tv_name and tv_score_des are both absent, the
    // break at tv_name fires and tv_score_des is never checked.
    missingId: {
      id = R.id.civFootballPersonHeadPic;
      // A view found under this ID must be an STCircleImageView; another type fails here with
      // ClassCastException, not the missing-ID error.
      STCircleImageView civFootballPersonHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (civFootballPersonHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_country_logo;
      ImageView ivCountryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryLogo == null) {
        break missingId;
      }

      id = R.id.rl_get_score_container;
      RelativeLayout rlGetScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGetScoreContainer == null) {
        break missingId;
      }

      id = R.id.rlHeaderLayout;
      RelativeLayout rlHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_football_team_num;
      TextView tvFootballTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFootballTeamNum == null) {
        break missingId;
      }

      id = R.id.tv_get_score;
      TextView tvGetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_body_info;
      TextView tvPersonalBodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalBodyInfo == null) {
        break missingId;
      }

      id = R.id.tv_personal_data1;
      TextView tvPersonalData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData1 == null) {
        break missingId;
      }

      id = R.id.tv_personal_data1_des;
      TextView tvPersonalData1Des = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData1Des == null) {
        break missingId;
      }

      id = R.id.tv_personal_data2;
      TextView tvPersonalData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData2 == null) {
        break missingId;
      }

      id = R.id.tv_personal_data2_des;
      TextView tvPersonalData2Des = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData2Des == null) {
        break missingId;
      }

      id = R.id.tv_score_des;
      TextView tvScoreDes = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDes == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; arguments follow the constructor's parameter order.
      return new EQBinding((LinearLayout) rootView, civFootballPersonHeadPic, ivCountryLogo,
          rlGetScoreContainer, rlHeaderLayout, tvClose, tvCountry, tvFootballTeamNum, tvGetScore,
          tvName, tvPersonalBodyInfo, tvPersonalData1, tvPersonalData1Des, tvPersonalData2,
          tvPersonalData2Des, tvScoreDes);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
