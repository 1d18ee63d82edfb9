/*
 * Binds the views of layout k_ad to typed fields so callers reach them without lookups of their
 * own. Each inflate overload inflates the layout and hands its root to bind, which finds every
 * required child by id in a fixed order and only then builds the binding. The root must be a
 * LinearLayout and serves as llRoot as well. A binding exists only when all sixteen public fields
 * are filled: the first child that is missing stops bind with a NullPointerException naming that
 * id's resource. The fields are final, so a binding stays tied to the one view tree it was built
 * from.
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

import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballEventLeftView;
import com.garneto.app1.score.ui.detail.widget.FootballEventRightView;

public final class KAdBinding implements ViewBinding {
  /**
   * The same object as llRoot; it is kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FootballEventRightView eventViewFixedGoal;

  @NonNull
  public final FootballEventRightView eventViewGoal;

  @NonNull
  public final FootballEventRightView eventViewRedCard;

  @NonNull
  public final FootballEventRightView eventViewWlGoal;

  /**
   * The only event view of class FootballEventLeftView; the other five event fields, zugongCard
   * included, are FootballEventRightView.
   */
  @NonNull
  public final FootballEventLeftView eventViewYellowCard;

  @NonNull
  public final ImageView ivEventDown;

  @NonNull
  public final STCircleImageView ivTShirt;

  /**
   * Not a child: bind assigns the root view itself here, so llRoot and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTeamScore;

  /**
   * Declared as LinearLayout, so bind casts whatever view it finds under rl_down_event to that
   * class.
   */
  @NonNull
  public final LinearLayout rlDownEvent;

  @NonNull
  public final RelativeLayout rlTShirt;

  @NonNull
  public final TextView tvEventDownTime;

  @NonNull
  public final TextView tvPlayerNameCn;

  @NonNull
  public final TextView tvTShirtNum;

  @NonNull
  public final TextView tvTeamScore;

  @NonNull
  public final FootballEventRightView zugongCard;

  /**
   * Private, so bind is the only way to build a binding; the parameters run in the same
   * alphabetical order as the fields and as bind's lookups.
   */
  private KAdBinding(@NonNull LinearLayout rootView, @NonNull FootballEventRightView eventViewFixedGoal,
      @NonNull FootballEventRightView eventViewGoal, @NonNull FootballEventRightView eventViewRedCard,
      @NonNull FootballEventRightView eventViewWlGoal,
      @NonNull FootballEventLeftView eventViewYellowCard, @NonNull ImageView ivEventDown,
      @NonNull STCircleImageView ivTShirt, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTeamScore, @NonNull LinearLayout rlDownEvent,
      @NonNull RelativeLayout rlTShirt, @NonNull TextView tvEventDownTime,
      @NonNull TextView tvPlayerNameCn, @NonNull TextView tvTShirtNum,
      @NonNull TextView tvTeamScore, @NonNull FootballEventRightView zugongCard) {
    this.rootView = rootView;
    this.eventViewFixedGoal = eventViewFixedGoal;
    this.eventViewGoal = eventViewGoal;
    this.eventViewRedCard = eventViewRedCard;
    this.eventViewWlGoal = eventViewWlGoal;
    this.eventViewYellowCard = eventViewYellowCard;
    this.ivEventDown = ivEventDown;
    this.ivTShirt = ivTShirt;
    this.llRoot = llRoot;
    this.llTeamScore = llTeamScore;
    this.rlDownEvent = rlDownEvent;
    this.rlTShirt = rlTShirt;
    this.tvEventDownTime = tvEventDownTime;
    this.tvPlayerNameCn = tvPlayerNameCn;
    this.tvTShirtNum = tvTShirtNum;
    this.tvTeamScore = tvTeamScore;
    this.zugongCard = zugongCard;
  }

  /**
   * Returns the narrower LinearLayout type, so callers can use layout methods on the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, nothing is attached and the root gets no layout params generated
   * from a container; the caller places getRoot() itself.
   */
  @NonNull
  public static KAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with false and attaches by hand afterwards, so bind receives the layout's
    // own root rather than parent; with a non-null parent the root still gets layout params made
    // for that parent. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.k_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup first stores its id in id, so a break leaves the failing id behind; for
    // example, if iv_t_shirt and tv_team_score are both absent, the break at iv_t_shirt comes
    // first and the message names that id.
    missingId: {
      id = R.id.event_view_fixed_goal;
      // findChildViewById searches below the root's children, not the root itself, and returns
      // null when no view has the id; the assignment casts to the declared type, so a view of
      // another class under this id raises ClassCastException instead of the missing-view message.
      FootballEventRightView eventViewFixedGoal = ViewBindings.findChildViewById(rootView, id);
      if (eventViewFixedGoal == null) {
        break missingId;
      }

      id = R.id.event_view_goal;
      FootballEventRightView eventViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (eventViewGoal == null) {
        break missingId;
      }

      id = R.id.event_view_red_card;
      FootballEventRightView eventViewRedCard = ViewBindings.findChildViewById(rootView, id);
      if (eventViewRedCard == null) {
        break missingId;
      }

      id = R.id.event_view_wl_goal;
      FootballEventRightView eventViewWlGoal = ViewBindings.findChildViewById(rootView, id);
      if (eventViewWlGoal == null) {
        break missingId;
      }

      id = R.id.event_view_yellow_card;
      FootballEventLeftView eventViewYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (eventViewYellowCard == null) {
        break missingId;
      }

      id = R.id.iv_event_down;
      ImageView ivEventDown = ViewBindings.findChildViewById(rootView, id);
      if (ivEventDown == null) {
        break missingId;
      }

      id = R.id.iv_t_shirt;
      STCircleImageView ivTShirt = ViewBindings.findChildViewById(rootView, id);
      if (ivTShirt == null) {
        break missingId;
      }

      // The root is taken with a cast, not a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, once the first seven lookups have passed.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_team_score;
      LinearLayout llTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (llTeamScore == null) {
        break missingId;
      }

      id = R.id.rl_down_event;
      LinearLayout rlDownEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlDownEvent == null) {
        break missingId;
      }

      id = R.id.rl_t_shirt;
      RelativeLayout rlTShirt = ViewBindings.findChildViewById(rootView, id);
      if (rlTShirt == null) {
        break missingId;
      }

      id = R.id.tv_event_down_time;
      TextView tvEventDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDownTime == null) {
        break missingId;
      }

      id = R.id.tv_player_name_cn;
      TextView tvPlayerNameCn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNameCn == null) {
        break missingId;
      }

      id = R.id.tv_t_shirt_num;
      TextView tvTShirtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTShirtNum == null) {
        break missingId;
      }

      id = R.id.tv_team_score;
      TextView tvTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamScore == null) {
        break missingId;
      }

      // Last of the fifteen child lookups; getting past it means every required child was found.
      id = R.id.zugongCard;
      FootballEventRightView zugongCard = ViewBindings.findChildViewById(rootView, id);
      if (zugongCard == null) {
        break missingId;
      }

      // Casts the root a second time for the private rootView field; it is the same object already
      // held in llRoot.
      return new KAdBinding((LinearLayout) rootView, eventViewFixedGoal, eventViewGoal,
          eventViewRedCard, eventViewWlGoal, eventViewYellowCard, ivEventDown, ivTShirt, llRoot,
          llTeamScore, rlDownEvent, rlTShirt, tvEventDownTime, tvPlayerNameCn, tvTShirtNum,
          tvTeamScore, zugongCard);
    }
    // Reached only through a break, so id holds the first missing id; getResourceName turns it
    // into its full name, of the form package:id/tv_team_score, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
