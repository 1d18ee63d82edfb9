/*
 * Binds the views of layout e_t into one object with a final field per view. The layout's
 * LinearLayout root holds an STCircleImageView, two ImageViews, a RelativeLayout header and the
 * text views. The static inflate methods build the view tree and pass it to bind. bind looks up
 * each required child by ID in a fixed order, and either builds the binding or throws an error
 * naming the first ID it could not find. Callers then read the public fields and use getRoot as
 * the view to show; the binding keeps no other state.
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

public final class ETBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView civFootballCoachHeadPic;

  @NonNull
  public final ImageView ivCountryLogo;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final RelativeLayout rlHeaderLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCoachAge;

  @NonNull
  public final TextView tvCoachData1;

  @NonNull
  public final TextView tvCoachData2;

  @NonNull
  public final TextView tvCoachData3;

  @NonNull
  public final TextView tvCoachStartTime;

  @NonNull
  public final TextView tvCountryCoach;

  @NonNull
  public final TextView tvNameCoach;

  @NonNull
  public final TextView tvPersonalData1Des;

  @NonNull
  public final TextView tvPersonalData2Des;

  @NonNull
  public final TextView tvPersonalData3Des;

  /**
   * Private so that instances come only from bind, after every child lookup has returned a
   * non-null view.
   */
  private ETBinding(@NonNull LinearLayout rootView, @NonNull STCircleImageView civFootballCoachHeadPic,
      @NonNull ImageView ivCountryLogo, @NonNull ImageView ivTeamLogo,
      @NonNull RelativeLayout rlHeaderLayout, @NonNull TextView tvClose,
      @NonNull TextView tvCoachAge, @NonNull TextView tvCoachData1, @NonNull TextView tvCoachData2,
      @NonNull TextView tvCoachData3, @NonNull TextView tvCoachStartTime,
      @NonNull TextView tvCountryCoach, @NonNull TextView tvNameCoach,
      @NonNull TextView tvPersonalData1Des, @NonNull TextView tvPersonalData2Des,
      @NonNull TextView tvPersonalData3Des) {
    this.rootView = rootView;
    this.civFootballCoachHeadPic = civFootballCoachHeadPic;
    this.ivCountryLogo = ivCountryLogo;
    this.ivTeamLogo = ivTeamLogo;
    this.rlHeaderLayout = rlHeaderLayout;
    this.tvClose = tvClose;
    this.tvCoachAge = tvCoachAge;
    this.tvCoachData1 = tvCoachData1;
    this.tvCoachData2 = tvCoachData2;
    this.tvCoachData3 = tvCoachData3;
    this.tvCoachStartTime = tvCoachStartTime;
    this.tvCountryCoach = tvCountryCoach;
    this.tvNameCoach = tvNameCoach;
    this.tvPersonalData1Des = tvPersonalData1Des;
    this.tvPersonalData2Des = tvPersonalData2Des;
    this.tvPersonalData3Des = tvPersonalData3Des;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ETBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static ETBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent's type, while the add itself is done separately below.
    View root = inflater.inflate(R.layout.e_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ETBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still holds the one that was not
    // found, which is what the error message reports.
    int id;
    // Every failed lookup breaks out of this labeled block and goes straight to the throw below;
    // the label and the later String share a name but live in separate namespaces.
    missingId: {
      id = R.id.civFootballCoachHeadPic;
      STCircleImageView civFootballCoachHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (civFootballCoachHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_country_logo;
      ImageView ivCountryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryLogo == null) {
        break missingId;
      }

      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.rlHeaderLayout;
      RelativeLayout rlHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderLayout == null) {
        break missingId;
      }

      // For example, if the layout lacks tv_close, the four lookups above succeed, id is left as
      // R.id.tv_close, and bind throws naming that resource even if later IDs are also missing.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_coach_age;
      TextView tvCoachAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachAge == null) {
        break missingId;
      }

      id = R.id.tv_coach_data1;
      TextView tvCoachData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachData1 == null) {
        break missingId;
      }

      id = R.id.tv_coach_data2;
      TextView tvCoachData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachData2 == null) {
        break missingId;
      }

      id = R.id.tv_coach_data3;
      TextView tvCoachData3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachData3 == null) {
        break missingId;
      }

      id = R.id.tv_coach_start_time;
      TextView tvCoachStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachStartTime == null) {
        break missingId;
      }

      id = R.id.tv_country_coach;
      TextView tvCountryCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCoach == null) {
        break missingId;
      }

      id = R.id.tv_name_coach;
      TextView tvNameCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCoach == null) {
        break missingId;
      }

      id = R.id.tv_personal_data1_des;
      TextView tvPersonalData1Des = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData1Des == null) {
        break missingId;
      }

      id = R.id.tv_personal_data2_des;
      TextView tvPersonalData2Des = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData2Des == null) {
        break missingId;
      }

      id = R.id.tv_personal_data3_des;
      TextView tvPersonalData3Des = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData3Des == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the passed view, cast to LinearLayout,
      // becomes rootView.
      return new ETBinding((LinearLayout) rootView, civFootballCoachHeadPic, ivCountryLogo,
          ivTeamLogo, rlHeaderLayout, tvClose, tvCoachAge, tvCoachData1, tvCoachData2,
          tvCoachData3, tvCoachStartTime, tvCountryCoach, tvNameCoach, tvPersonalData1Des,
          tvPersonalData2Des, tvPersonalData3Des);
    }
    // getResourceName turns the int ID into its full package:type/name form, so the message names
    // the view in words rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so only handlers catching that type or a supertype will
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
