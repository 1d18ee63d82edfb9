/*
 * Binds a match row with a host block and a guest block, each with a logo, name and score, plus
 * four circular anchor images in their own container and text for league, time and reservation.
 * The object comes from inflate or bind. bind resolves sixteen children under a LinearLayout root
 * one after another and stops at the first one it cannot find. The STCircleImageView fields are
 * requested at that exact type, so an id that points to a different view class in the layout fails
 * with ClassCastException when the lookup result is assigned. Callers fill the row through the
 * public fields; the binding keeps no other state.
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

public final class MatchAnchorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four anchor image slots are required by bind, so a layout that lacks any one of iv_anchor1
   * to iv_anchor4 makes bind throw.
   */
  @NonNull
  public final STCircleImageView ivAnchor1;

  @NonNull
  public final STCircleImageView ivAnchor2;

  @NonNull
  public final STCircleImageView ivAnchor3;

  @NonNull
  public final STCircleImageView ivAnchor4;

  @NonNull
  public final ImageView ivGuestLogo;

  @NonNull
  public final ImageView ivHostLogo;

  /**
   * This container is found by its own id; bind does not check that the anchor images are inside
   * it.
   */
  @NonNull
  public final LinearLayout layoutAnchor1;

  @NonNull
  public final RelativeLayout layoutGuest;

  @NonNull
  public final RelativeLayout layoutHost;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvGuestScore;

  /**
   * Bound to R.id.tv_host_name2; bind looks up no other host name view.
   */
  @NonNull
  public final TextView tvHostName2;

  @NonNull
  public final TextView tvHostScore;

  @NonNull
  public final TextView tvLeague;

  /**
   * The only child here found by a camelCase id, R.id.tvReservation. The layout must use that
   * exact id or bind throws.
   */
  @NonNull
  public final TextView tvReservation;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views in the same order bind finds them. Being private, it is reached only after
   * every lookup has succeeded.
   */
  private MatchAnchorItemBinding(@NonNull LinearLayout rootView, @NonNull STCircleImageView ivAnchor1,
      @NonNull STCircleImageView ivAnchor2, @NonNull STCircleImageView ivAnchor3,
      @NonNull STCircleImageView ivAnchor4, @NonNull ImageView ivGuestLogo,
      @NonNull ImageView ivHostLogo, @NonNull LinearLayout layoutAnchor1,
      @NonNull RelativeLayout layoutGuest, @NonNull RelativeLayout layoutHost,
      @NonNull TextView tvGuestName, @NonNull TextView tvGuestScore, @NonNull TextView tvHostName2,
      @NonNull TextView tvHostScore, @NonNull TextView tvLeague, @NonNull TextView tvReservation,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAnchor1 = ivAnchor1;
    this.ivAnchor2 = ivAnchor2;
    this.ivAnchor3 = ivAnchor3;
    this.ivAnchor4 = ivAnchor4;
    this.ivGuestLogo = ivGuestLogo;
    this.ivHostLogo = ivHostLogo;
    this.layoutAnchor1 = layoutAnchor1;
    this.layoutGuest = layoutGuest;
    this.layoutHost = layoutHost;
    this.tvGuestName = tvGuestName;
    this.tvGuestScore = tvGuestScore;
    this.tvHostName2 = tvHostName2;
    this.tvHostScore = tvHostScore;
    this.tvLeague = tvLeague;
    this.tvReservation = tvReservation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds an unattached row with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static MatchAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchAnchorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always off here so the layout's own root comes back; the parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.k_40, parent, false);
    // Attached by hand. Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchAnchorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The lookups run in declaration order, so the anchor images are checked before the team
    // blocks. If iv_anchor3 and tv_league are both absent, the error names iv_anchor3.
    missingId: {
      id = R.id.iv_anchor1;
      // findChildViewById returns null when nothing with this id is found; the null test below
      // turns that into a jump out of the block.
      STCircleImageView ivAnchor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor1 == null) {
        break missingId;
      }

      id = R.id.iv_anchor2;
      STCircleImageView ivAnchor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor2 == null) {
        break missingId;
      }

      id = R.id.iv_anchor3;
      STCircleImageView ivAnchor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor3 == null) {
        break missingId;
      }

      id = R.id.iv_anchor4;
      STCircleImageView ivAnchor4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor4 == null) {
        break missingId;
      }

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

      id = R.id.layout_anchor1;
      LinearLayout layoutAnchor1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnchor1 == null) {
        break missingId;
      }

      id = R.id.layout_guest;
      RelativeLayout layoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuest == null) {
        break missingId;
      }

      id = R.id.layout_host;
      RelativeLayout layoutHost = ViewBindings.findChildViewById(rootView, id);
      if (layoutHost == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_guest_score;
      TextView tvGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestScore == null) {
        break missingId;
      }

      id = R.id.tv_host_name2;
      TextView tvHostName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName2 == null) {
        break missingId;
      }

      id = R.id.tv_host_score;
      TextView tvHostScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHostScore == null) {
        break missingId;
      }

      id = R.id.tv_league;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      // The id is set before the lookup, like the others, so a missing reservation view is
      // reported as tvReservation.
      id = R.id.tvReservation;
      TextView tvReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvReservation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children were found, so a root that is not a
      // LinearLayout shows up as ClassCastException rather than a missing-view error.
      return new MatchAnchorItemBinding((LinearLayout) rootView, ivAnchor1, ivAnchor2, ivAnchor3, ivAnchor4,
          ivGuestLogo, ivHostLogo, layoutAnchor1, layoutGuest, layoutHost, tvGuestName,
          tvGuestScore, tvHostName2, tvHostScore, tvLeague, tvReservation, tvTime);
    }
    // Resolves the id left by the last lookup to its resource name, which is the only detail in
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
