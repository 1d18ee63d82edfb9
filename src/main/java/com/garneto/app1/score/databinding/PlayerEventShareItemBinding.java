/*
 * Holds typed references to one inflated row whose root LinearLayout contains five event views of
 * two custom types, a shirt area with an image and number text, a down-event area with an icon and
 * time text, and a name text. inflate creates the row and passes its root to bind, and bind can
 * also be called on a view obtained elsewhere. bind checks twelve child ids in turn and throws on
 * the first one absent, so a returned binding has every field set.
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
import com.garneto.app1.score.ui.detail.widget.FootballEventLeftShareView;
import com.garneto.app1.score.ui.detail.widget.FootballEventRightShareView;

public final class PlayerEventShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five event fields use two view types: eventViewFixedGoal and eventViewGoal are
   * FootballEventRightShareView, the other three FootballEventLeftShareView, and the lookups in
   * bind request the same types.
   */
  @NonNull
  public final FootballEventRightShareView eventViewFixedGoal;

  @NonNull
  public final FootballEventRightShareView eventViewGoal;

  @NonNull
  public final FootballEventLeftShareView eventViewRedCard;

  @NonNull
  public final FootballEventLeftShareView eventViewWlGoal;

  @NonNull
  public final FootballEventLeftShareView eventViewYellowCard;

  @NonNull
  public final ImageView ivEventDown;

  @NonNull
  public final ImageView ivTShirt;

  /**
   * llRoot is not found by id; bind sets it to the root view itself, so llRoot and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * rlDownEvent is typed LinearLayout and rlTShirt RelativeLayout; the views in the layout must
   * have these types, or the assignment in bind throws ClassCastException.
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

  /**
   * Receives the root twice, as rootView and as llRoot, because bind passes the same cast view for
   * both.
   */
  private PlayerEventShareItemBinding(@NonNull LinearLayout rootView, @NonNull FootballEventRightShareView eventViewFixedGoal,
      @NonNull FootballEventRightShareView eventViewGoal,
      @NonNull FootballEventLeftShareView eventViewRedCard,
      @NonNull FootballEventLeftShareView eventViewWlGoal,
      @NonNull FootballEventLeftShareView eventViewYellowCard, @NonNull ImageView ivEventDown,
      @NonNull ImageView ivTShirt, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout rlDownEvent, @NonNull RelativeLayout rlTShirt,
      @NonNull TextView tvEventDownTime, @NonNull TextView tvPlayerNameCn,
      @NonNull TextView tvTShirtNum) {
    this.rootView = rootView;
    this.eventViewFixedGoal = eventViewFixedGoal;
    this.eventViewGoal = eventViewGoal;
    this.eventViewRedCard = eventViewRedCard;
    this.eventViewWlGoal = eventViewWlGoal;
    this.eventViewYellowCard = eventViewYellowCard;
    this.ivEventDown = ivEventDown;
    this.ivTShirt = ivTShirt;
    this.llRoot = llRoot;
    this.rlDownEvent = rlDownEvent;
    this.rlTShirt = rlTShirt;
    this.tvEventDownTime = tvEventDownTime;
    this.tvPlayerNameCn = tvPlayerNameCn;
    this.tvTShirtNum = tvTShirtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerEventShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerEventShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added with addView only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.k_aa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerEventShareItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // event_view_wl_goal is missing, the first three lookups pass, id is set to its id, the lookup
    // returns null, the break skips the remaining lookups, and the message names
    // event_view_wl_goal.
    missingId: {
      id = R.id.event_view_fixed_goal;
      FootballEventRightShareView eventViewFixedGoal = ViewBindings.findChildViewById(rootView, id);
      if (eventViewFixedGoal == null) {
        break missingId;
      }

      id = R.id.event_view_goal;
      FootballEventRightShareView eventViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (eventViewGoal == null) {
        break missingId;
      }

      id = R.id.event_view_red_card;
      FootballEventLeftShareView eventViewRedCard = ViewBindings.findChildViewById(rootView, id);
      if (eventViewRedCard == null) {
        break missingId;
      }

      id = R.id.event_view_wl_goal;
      FootballEventLeftShareView eventViewWlGoal = ViewBindings.findChildViewById(rootView, id);
      if (eventViewWlGoal == null) {
        break missingId;
      }

      id = R.id.event_view_yellow_card;
      FootballEventLeftShareView eventViewYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (eventViewYellowCard == null) {
        break missingId;
      }

      id = R.id.iv_event_down;
      ImageView ivEventDown = ViewBindings.findChildViewById(rootView, id);
      if (ivEventDown == null) {
        break missingId;
      }

      id = R.id.iv_t_shirt;
      ImageView ivTShirt = ViewBindings.findChildViewById(rootView, id);
      if (ivTShirt == null) {
        break missingId;
      }

      // Taken from the root rather than from a child lookup, so no id is set and no null check is
      // needed; the cast throws if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      return new PlayerEventShareItemBinding((LinearLayout) rootView, eventViewFixedGoal, eventViewGoal,
          eventViewRedCard, eventViewWlGoal, eventViewYellowCard, ivEventDown, ivTShirt, llRoot,
          rlDownEvent, rlTShirt, tvEventDownTime, tvPlayerNameCn, tvTShirtNum);
    }
    // Reached only through a break, with id still holding the failed lookup's id, whose resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
