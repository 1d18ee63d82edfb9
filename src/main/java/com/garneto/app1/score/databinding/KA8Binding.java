/*
 * Binds a RelativeLayout-rooted layout to 29 required children, each held in a public final field.
 * They are four STCircleImageViews, two FlexboxLayouts, two FootballLineupViews, two ImageViews,
 * five LinearLayouts, two nested RelativeLayouts and twelve TextViews. inflate builds the view
 * tree and hands its root to bind. bind looks up every child in a fixed order and only then calls
 * the private constructor, so a returned instance has every field set. The first absent child
 * stops binding and is named in the thrown exception.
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

import com.google.android.flexbox.FlexboxLayout;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballLineupView;

public final class KA8Binding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which is typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four STCircleImageView fields keep that exact type, so callers reach its own methods
   * without casting.
   */
  @NonNull
  public final STCircleImageView civAwayTeamLogo;

  @NonNull
  public final STCircleImageView civCoachHeadViewAway;

  @NonNull
  public final STCircleImageView civCoachHeadViewHost;

  @NonNull
  public final STCircleImageView civHostTeamLogo;

  @NonNull
  public final FlexboxLayout flAway;

  @NonNull
  public final FlexboxLayout flHost;

  /**
   * fpyGuestPos0 and fpyHostPos0 are bound by type, so the layout must declare FootballLineupView
   * or a subclass at those ids.
   */
  @NonNull
  public final FootballLineupView fpyGuestPos0;

  @NonNull
  public final FootballLineupView fpyHostPos0;

  @NonNull
  public final ImageView ivGuestLogo;

  @NonNull
  public final ImageView ivHostLogo;

  /**
   * ivShare is typed as a TextView, so ImageView methods such as setImageResource are not
   * available on it despite the field's prefix.
   */
  @NonNull
  public final TextView ivShare;

  @NonNull
  public final LinearLayout llBottomLeft;

  @NonNull
  public final LinearLayout llBottomRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMainList;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlDialogLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView tvAwayFormationDesc;

  @NonNull
  public final TextView tvBattleArrayTip;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCoachNickNameAway;

  @NonNull
  public final TextView tvCoachNickNameHost;

  @NonNull
  public final TextView tvCoachValueAway;

  @NonNull
  public final TextView tvFormationAway;

  @NonNull
  public final TextView tvHostCoachValue;

  @NonNull
  public final TextView tvHostFormation;

  @NonNull
  public final TextView tvHostFormationDesc;

  @NonNull
  public final TextView tvRefereeName;

  /**
   * Only bind calls this constructor, after confirming every argument is non-null. Many parameters
   * share a type, so a swapped argument here or at the call in bind would still compile and wire
   * the wrong view to a field.
   */
  private KA8Binding(@NonNull RelativeLayout rootView,
      @NonNull STCircleImageView civAwayTeamLogo,
      @NonNull STCircleImageView civCoachHeadViewAway,
      @NonNull STCircleImageView civCoachHeadViewHost,
      @NonNull STCircleImageView civHostTeamLogo, @NonNull FlexboxLayout flAway,
      @NonNull FlexboxLayout flHost, @NonNull FootballLineupView fpyGuestPos0,
      @NonNull FootballLineupView fpyHostPos0, @NonNull ImageView ivGuestLogo,
      @NonNull ImageView ivHostLogo, @NonNull TextView ivShare,
      @NonNull LinearLayout llBottomLeft, @NonNull LinearLayout llBottomRight,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llMainList,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlDialogLayout,
      @NonNull RelativeLayout shareLayout, @NonNull TextView tvAwayFormationDesc,
      @NonNull TextView tvBattleArrayTip, @NonNull TextView tvClose,
      @NonNull TextView tvCoachNickNameAway, @NonNull TextView tvCoachNickNameHost,
      @NonNull TextView tvCoachValueAway, @NonNull TextView tvFormationAway,
      @NonNull TextView tvHostCoachValue, @NonNull TextView tvHostFormation,
      @NonNull TextView tvHostFormationDesc, @NonNull TextView tvRefereeName) {
    this.rootView = rootView;
    this.civAwayTeamLogo = civAwayTeamLogo;
    this.civCoachHeadViewAway = civCoachHeadViewAway;
    this.civCoachHeadViewHost = civCoachHeadViewHost;
    this.civHostTeamLogo = civHostTeamLogo;
    this.flAway = flAway;
    this.flHost = flHost;
    this.fpyGuestPos0 = fpyGuestPos0;
    this.fpyHostPos0 = fpyHostPos0;
    this.ivGuestLogo = ivGuestLogo;
    this.ivHostLogo = ivHostLogo;
    this.ivShare = ivShare;
    this.llBottomLeft = llBottomLeft;
    this.llBottomRight = llBottomRight;
    this.llLeft = llLeft;
    this.llMainList = llMainList;
    this.llRight = llRight;
    this.rlDialogLayout = rlDialogLayout;
    this.shareLayout = shareLayout;
    this.tvAwayFormationDesc = tvAwayFormationDesc;
    this.tvBattleArrayTip = tvBattleArrayTip;
    this.tvClose = tvClose;
    this.tvCoachNickNameAway = tvCoachNickNameAway;
    this.tvCoachNickNameHost = tvCoachNickNameHost;
    this.tvCoachValueAway = tvCoachValueAway;
    this.tvFormationAway = tvFormationAway;
    this.tvHostCoachValue = tvHostCoachValue;
    this.tvHostFormation = tvHostFormation;
    this.tvHostFormationDesc = tvHostFormationDesc;
    this.tvRefereeName = tvRefereeName;
  }

  /**
   * Returns the RelativeLayout passed to bind; every child field lives beneath it, so this is the
   * view a caller attaches or shows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KA8Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KA8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own
    // RelativeLayout rather than the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.k_a8, parent, false);
    // When this is true, parent must be non-null, and the root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view, which must be a RelativeLayout containing every id below, so
   * it can also wrap a tree inflated elsewhere.
   */
  @NonNull
  public static KA8Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both flHost and tv_close are absent, id is R.id.flHost
      // when the block is left, and only flHost is reported.
      id = R.id.civAwayTeamLogo;
      STCircleImageView civAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (civAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.civCoachHeadViewAway;
      STCircleImageView civCoachHeadViewAway = ViewBindings.findChildViewById(rootView, id);
      if (civCoachHeadViewAway == null) {
        break missingId;
      }

      id = R.id.civCoachHeadViewHost;
      STCircleImageView civCoachHeadViewHost = ViewBindings.findChildViewById(rootView, id);
      if (civCoachHeadViewHost == null) {
        break missingId;
      }

      id = R.id.civHostTeamLogo;
      STCircleImageView civHostTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (civHostTeamLogo == null) {
        break missingId;
      }

      id = R.id.flAway;
      FlexboxLayout flAway = ViewBindings.findChildViewById(rootView, id);
      if (flAway == null) {
        break missingId;
      }

      id = R.id.flHost;
      FlexboxLayout flHost = ViewBindings.findChildViewById(rootView, id);
      if (flHost == null) {
        break missingId;
      }

      id = R.id.fpyGuestPos0;
      FootballLineupView fpyGuestPos0 = ViewBindings.findChildViewById(rootView, id);
      if (fpyGuestPos0 == null) {
        break missingId;
      }

      id = R.id.fpyHostPos0;
      FootballLineupView fpyHostPos0 = ViewBindings.findChildViewById(rootView, id);
      if (fpyHostPos0 == null) {
        break missingId;
      }

      // From here ids mix snake case and camel case, but each field takes the camel-case form.
      // R.id.iv_guest_logo fills ivGuestLogo, while R.id.flAway kept its name unchanged.
      id = R.id.iv_guest_logo;
      ImageView ivGuestLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestLogo == null) {
        break missingId;
      }

      id = R.id.iv_host_logo;
      ImageView ivHostLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHostLogo == null) {
        break missingId;
      }

      // The view under iv_share is assigned as a TextView. If the layout puts a non-TextView at
      // that id, this fails with a ClassCastException instead of the missing-view error.
      id = R.id.iv_share;
      TextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom_left;
      LinearLayout llBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom_right;
      LinearLayout llBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRight == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llMainList;
      LinearLayout llMainList = ViewBindings.findChildViewById(rootView, id);
      if (llMainList == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // rlDialogLayout and shareLayout are checked like any other child, so removing either from
      // the layout makes every bind fail, even for callers that never touch them.
      id = R.id.rl_dialog_layout;
      RelativeLayout rlDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tvAwayFormationDesc;
      TextView tvAwayFormationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayFormationDesc == null) {
        break missingId;
      }

      id = R.id.tv_battle_array_tip;
      TextView tvBattleArrayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBattleArrayTip == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCoachNickNameAway;
      TextView tvCoachNickNameAway = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachNickNameAway == null) {
        break missingId;
      }

      id = R.id.tvCoachNickNameHost;
      TextView tvCoachNickNameHost = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachNickNameHost == null) {
        break missingId;
      }

      id = R.id.tvCoachValueAway;
      TextView tvCoachValueAway = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachValueAway == null) {
        break missingId;
      }

      id = R.id.tvFormationAway;
      TextView tvFormationAway = ViewBindings.findChildViewById(rootView, id);
      if (tvFormationAway == null) {
        break missingId;
      }

      id = R.id.tvHostCoachValue;
      TextView tvHostCoachValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHostCoachValue == null) {
        break missingId;
      }

      id = R.id.tvHostFormation;
      TextView tvHostFormation = ViewBindings.findChildViewById(rootView, id);
      if (tvHostFormation == null) {
        break missingId;
      }

      id = R.id.tvHostFormationDesc;
      TextView tvHostFormationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHostFormationDesc == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 29 children were found.
      id = R.id.tv_referee_name;
      TextView tvRefereeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRefereeName == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a root of the wrong type throws
      // ClassCastException even when every child exists.
      return new KA8Binding((RelativeLayout) rootView, civAwayTeamLogo, civCoachHeadViewAway,
          civCoachHeadViewHost, civHostTeamLogo, flAway, flHost, fpyGuestPos0, fpyHostPos0,
          ivGuestLogo, ivHostLogo, ivShare, llBottomLeft, llBottomRight, llLeft, llMainList,
          llRight, rlDialogLayout, shareLayout, tvAwayFormationDesc, tvBattleArrayTip, tvClose,
          tvCoachNickNameAway, tvCoachNickNameHost, tvCoachValueAway, tvFormationAway,
          tvHostCoachValue, tvHostFormation, tvHostFormationDesc, tvRefereeName);
    }
    // id still holds the id that failed, and getResourceName turns it into a full name such as
    // <package>:id/tv_referee_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partial
    // binding, and the message names only the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
