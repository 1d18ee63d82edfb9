/*
 * Binds the k_s8 layout: a LinearLayout root with nine required children, among them a
 * PlaceholderView, a RecyclerView and a SmartRefreshLayout. Each inflate overload builds the view
 * tree and delegates to bind. bind resolves the nine children one id at a time in field order and
 * stops at the first one not found, then throws a NullPointerException carrying that id's resource
 * name. A successful bind passes every found view to the private constructor, which stores each in
 * a final field.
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

public final class KS8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoachLogo;

  @NonNull
  public final LinearLayout llCoach;

  /**
   * Typed as the shared baselib PlaceholderView, so a view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rcPlayer;

  /**
   * Typed as the SmartRefreshLayout library class, so callers reach its refresh methods directly
   * without casting.
   */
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

  private KS8Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoachLogo,
      @NonNull LinearLayout llCoach, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rcPlayer, @NonNull SmartRefreshLayout srlMatchLibRefreshLayout,
      @NonNull TextView tvCoachName, @NonNull TextView tvCoachRemark,
      @NonNull TextView tvCoachStart, @NonNull TextView tvCoachWin) {
    this.rootView = rootView;
    this.ivCoachLogo = ivCoachLogo;
    this.llCoach = llCoach;
    this.placeholder = placeholder;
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
  public static KS8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KS8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters. The explicit
    // addView below then attaches only on request.
    View root = inflater.inflate(R.layout.k_s8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KS8Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Lookups run from iv_coach_logo down to tv_coach_win and stop at the first null. If ll_coach
    // is missing, the message names ll_coach, and placeholder and every later id are never
    // searched.
    missingId: {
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

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rc_player;
      RecyclerView rcPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rcPlayer == null) {
        break missingId;
      }

      id = R.id.srl_match_lib_refresh_layout;
      // findChildViewById is generic, so its result is assigned straight to the library type. A
      // view with this id but another class fails at this assignment with a ClassCastException,
      // not with the missing-view error.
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

      // The root cast runs only after all nine lookups succeed. A non-LinearLayout root therefore
      // surfaces here as a ClassCastException.
      return new KS8Binding((LinearLayout) rootView, ivCoachLogo, llCoach, placeholder, rcPlayer,
          srlMatchLibRefreshLayout, tvCoachName, tvCoachRemark, tvCoachStart, tvCoachWin);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
