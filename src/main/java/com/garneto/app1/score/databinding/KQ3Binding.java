/*
 * Holds typed references to the views of layout R.layout.k_q3: inflate inflates the layout and
 * passes its root to bind, or bind runs on a view that is already inflated. bind looks up fifteen
 * child views by ID and returns a binding only when all of them are found; otherwise it throws,
 * naming the first missing ID. Here the root is a RelativeLayout, and the SmartRefreshLayout is
 * one of the children looked up by ID.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class KQ3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class with this ID is accepted, and a caller that needs a
   * narrower type must cast it.
   */
  @NonNull
  public final View ivLeftBattle;

  @NonNull
  public final View ivRightBattle;

  @NonNull
  public final LinearLayout llBad;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llNor;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Found by ID inside the root, so unlike the root in KQ2Binding this is a different object from
   * getRoot().
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvGuestTeamName;

  @NonNull
  public final TextView tvHostTeamName;

  @NonNull
  public final TextView tvTeam1Bad;

  @NonNull
  public final TextView tvTeam1Good;

  @NonNull
  public final TextView tvTeam1Nor;

  @NonNull
  public final TextView tvTeam2Bad;

  @NonNull
  public final TextView tvTeam2Good;

  @NonNull
  public final TextView tvTeam2Nor;

  /**
   * Private, so every instance comes from bind after every argument has been checked for null;
   * each argument is stored in the field of the same name.
   */
  private KQ3Binding(@NonNull RelativeLayout rootView, @NonNull View ivLeftBattle,
      @NonNull View ivRightBattle, @NonNull LinearLayout llBad, @NonNull LinearLayout llGood,
      @NonNull LinearLayout llNor, @NonNull PlaceholderView placeholder,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvGuestTeamName,
      @NonNull TextView tvHostTeamName, @NonNull TextView tvTeam1Bad, @NonNull TextView tvTeam1Good,
      @NonNull TextView tvTeam1Nor, @NonNull TextView tvTeam2Bad, @NonNull TextView tvTeam2Good,
      @NonNull TextView tvTeam2Nor) {
    this.rootView = rootView;
    this.ivLeftBattle = ivLeftBattle;
    this.ivRightBattle = ivRightBattle;
    this.llBad = llBad;
    this.llGood = llGood;
    this.llNor = llNor;
    this.placeholder = placeholder;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvGuestTeamName = tvGuestTeamName;
    this.tvHostTeamName = tvHostTeamName;
    this.tvTeam1Bad = tvTeam1Bad;
    this.tvTeam1Good = tvTeam1Good;
    this.tvTeam1Nor = tvTeam1Nor;
    this.tvTeam2Bad = tvTeam2Bad;
    this.tvTeam2Good = tvTeam2Good;
    this.tvTeam2Nor = tvTeam2Nor;
  }

  /**
   * Returns the RelativeLayout root, which the caller must add to its hierarchy when inflate did
   * not attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static KQ3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it then receives addView.
   */
  @NonNull
  public static KQ3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout root, which bind casts to
    // RelativeLayout, rather than parent.
    View root = inflater.inflate(R.layout.k_q3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout whose subtree contains all fifteen IDs below.
   */
  @NonNull
  public static KQ3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block with id holding the ID that was not found; the only
    // normal way out of the block is the return.
    missingId: {
      id = R.id.iv_left_battle;
      View ivLeftBattle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBattle == null) {
        break missingId;
      }

      id = R.id.iv_right_battle;
      View ivRightBattle = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBattle == null) {
        break missingId;
      }

      id = R.id.llBad;
      LinearLayout llBad = ViewBindings.findChildViewById(rootView, id);
      if (llBad == null) {
        break missingId;
      }

      id = R.id.llGood;
      LinearLayout llGood = ViewBindings.findChildViewById(rootView, id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.llNor;
      LinearLayout llNor = ViewBindings.findChildViewById(rootView, id);
      if (llNor == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The SmartRefreshLayout is found like any other child, so it can sit anywhere below the
      // root.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_guest_team_name;
      TextView tvGuestTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTeamName == null) {
        break missingId;
      }

      id = R.id.tv_host_team_name;
      TextView tvHostTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeam1Bad;
      TextView tvTeam1Bad = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Bad == null) {
        break missingId;
      }

      id = R.id.tvTeam1Good;
      TextView tvTeam1Good = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Good == null) {
        break missingId;
      }

      id = R.id.tvTeam1Nor;
      TextView tvTeam1Nor = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Nor == null) {
        break missingId;
      }

      id = R.id.tvTeam2Bad;
      TextView tvTeam2Bad = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Bad == null) {
        break missingId;
      }

      id = R.id.tvTeam2Good;
      TextView tvTeam2Good = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Good == null) {
        break missingId;
      }

      id = R.id.tvTeam2Nor;
      TextView tvTeam2Nor = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Nor == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a wrong root type shows up as
      // ClassCastException only when every ID is present.
      return new KQ3Binding((RelativeLayout) rootView, ivLeftBattle, ivRightBattle, llBad, llGood,
          llNor, placeholder, smartRefreshLayout, tvGuestTeamName, tvHostTeamName, tvTeam1Bad,
          tvTeam1Good, tvTeam1Nor, tvTeam2Bad, tvTeam2Good, tvTeam2Nor);
    }
    // getResourceName gives the package:type/entry name of the missing ID for the message; for an
    // ID the resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
