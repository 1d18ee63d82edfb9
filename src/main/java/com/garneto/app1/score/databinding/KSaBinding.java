/*
 * Binds the k_sa layout: a LinearLayout root holding fourteen required children. These include
 * four LinearLayouts, two ImageViews, two RecyclerViews, a PlaceholderView, a SmartRefreshLayout
 * and four coach TextViews. Both inflate overloads build the tree and funnel into bind. bind
 * resolves the children by id in field order and fails fast on the first absent one, throwing a
 * NullPointerException with that id's resource name. On success, all fourteen views plus the root
 * go into final fields through the private constructor, so a binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class KSaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout despite the fl prefix, so the view with this id in the layout must
   * be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout flScheduleRoundContainer;

  @NonNull
  public final ImageView ivAnimationView;

  @NonNull
  public final ImageView ivCoachLogo;

  @NonNull
  public final LinearLayout llCoach;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * One of two RecyclerView fields. rcInfo and rcPlayer are bound to separate ids and are
   * independent views.
   */
  @NonNull
  public final RecyclerView rcInfo;

  @NonNull
  public final RecyclerView rcPlayer;

  @NonNull
  public final SmartRefreshLayout srlMatchLibRefreshLayout;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvCoachRemark;

  @NonNull
  public final TextView tvCoachStart;

  @NonNull
  public final TextView tvCoachWin;

  private KSaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flScheduleRoundContainer, @NonNull ImageView ivAnimationView,
      @NonNull ImageView ivCoachLogo, @NonNull LinearLayout llCoach, @NonNull LinearLayout llTable,
      @NonNull LinearLayout llTabs, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rcInfo, @NonNull RecyclerView rcPlayer,
      @NonNull SmartRefreshLayout srlMatchLibRefreshLayout, @NonNull TextView tvCoachName,
      @NonNull TextView tvCoachRemark, @NonNull TextView tvCoachStart,
      @NonNull TextView tvCoachWin) {
    this.rootView = rootView;
    this.flScheduleRoundContainer = flScheduleRoundContainer;
    this.ivAnimationView = ivAnimationView;
    this.ivCoachLogo = ivCoachLogo;
    this.llCoach = llCoach;
    this.llTable = llTable;
    this.llTabs = llTabs;
    this.placeholder = placeholder;
    this.rcInfo = rcInfo;
    this.rcPlayer = rcPlayer;
    this.srlMatchLibRefreshLayout = srlMatchLibRefreshLayout;
    this.tvCoachName = tvCoachName;
    this.tvCoachRemark = tvCoachRemark;
    this.tvCoachStart = tvCoachStart;
    this.tvCoachWin = tvCoachWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and is told not to attach. Attaching
    // is done once, below, when attachToParent is true.
    View root = inflater.inflate(R.layout.k_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KSaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Fourteen lookups share one failure path. The first null breaks out, and id still holds that
    // lookup's id. For example, if ll_tabs is missing, the exception names ll_tabs, and
    // placeholder, rc_info and everything after are never searched.
    missingId: {
      id = R.id.fl_schedule_round_container;
      LinearLayout flScheduleRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScheduleRoundContainer == null) {
        break missingId;
      }

      id = R.id.iv_animation_view;
      // The generic lookup is checked against the declared type at this assignment. A view with
      // this id that is not an ImageView throws a ClassCastException here instead of reporting a
      // missing view.
      ImageView ivAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationView == null) {
        break missingId;
      }

      id = R.id.iv_coach_logo;
      ImageView ivCoachLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachLogo == null) {
        break missingId;
      }

      id = R.id.ll_coach;
      LinearLayout llCoach = ViewBindings.findChildViewById(rootView, id);
      if (llCoach == null) {
        break missingId;
      }

      id = R.id.ll_table;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rc_info;
      RecyclerView rcInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcInfo == null) {
        break missingId;
      }

      id = R.id.rc_player;
      RecyclerView rcPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rcPlayer == null) {
        break missingId;
      }

      id = R.id.srl_match_lib_refresh_layout;
      // The library type must match the view found under this id, or the assignment throws a
      // ClassCastException.
      SmartRefreshLayout srlMatchLibRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlMatchLibRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_coach_remark;
      TextView tvCoachRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachRemark == null) {
        break missingId;
      }

      id = R.id.tv_coach_start;
      TextView tvCoachStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachStart == null) {
        break missingId;
      }

      id = R.id.tv_coach_win;
      TextView tvCoachWin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachWin == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups returned non-null. The root cast then requires the
      // bound view itself to be a LinearLayout.
      return new KSaBinding((LinearLayout) rootView, flScheduleRoundContainer, ivAnimationView,
          ivCoachLogo, llCoach, llTable, llTabs, placeholder, rcInfo, rcPlayer,
          srlMatchLibRefreshLayout, tvCoachName, tvCoachRemark, tvCoachStart, tvCoachWin);
    }
    // Turns the last attempted id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
