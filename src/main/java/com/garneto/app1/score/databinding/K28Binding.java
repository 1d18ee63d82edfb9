/*
 * Binds the k_28 layout, whose root is a RelativeLayout, to ten typed child references, one of
 * them an STCircleImageView. Either inflate overload inflates the layout and passes its root to
 * bind. bind checks each id in turn and either builds the binding through the private constructor
 * or throws, naming the first absent id.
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

public final class K28Binding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STCircleImageView civCoachHeadViewHost;

  @NonNull
  public final ImageView ivCause;

  @NonNull
  public final LinearLayout llEventLayout;

  @NonNull
  public final LinearLayout llHeaderInfo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvCause2;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTeamScore;

  private K28Binding(@NonNull RelativeLayout rootView,
      @NonNull STCircleImageView civCoachHeadViewHost, @NonNull ImageView ivCause,
      @NonNull LinearLayout llEventLayout, @NonNull LinearLayout llHeaderInfo,
      @NonNull TextView playerName, @NonNull TextView tvCause, @NonNull TextView tvCause2,
      @NonNull TextView tvNumber, @NonNull TextView tvPosition, @NonNull TextView tvTeamScore) {
    this.rootView = rootView;
    this.civCoachHeadViewHost = civCoachHeadViewHost;
    this.ivCause = ivCause;
    this.llEventLayout = llEventLayout;
    this.llHeaderInfo = llHeaderInfo;
    this.playerName = playerName;
    this.tvCause = tvCause;
    this.tvCause2 = tvCause2;
    this.tvNumber = tvNumber;
    this.tvPosition = tvPosition;
    this.tvTeamScore = tvTeamScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K28Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K28Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root, not
    // parent; parent still shapes the root's layout params, and addView below does the attaching,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k_28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K28Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, it still holds the id that came back null.
    int id;
    // Example: if civCoachHeadViewHost and iv_cause resolve but ll_event_layout does not, control
    // leaves the block with id set to R.id.ll_event_layout and the remaining seven lookups never
    // run.
    missingId: {
      id = R.id.civCoachHeadViewHost;
      // Only a null result is caught here; a view of some other class under this id would fail
      // with ClassCastException on assignment, not with the missing-view message.
      STCircleImageView civCoachHeadViewHost = ViewBindings.findChildViewById(rootView, id);
      if (civCoachHeadViewHost == null) {
        break missingId;
      }

      id = R.id.iv_cause;
      ImageView ivCause = ViewBindings.findChildViewById(rootView, id);
      if (ivCause == null) {
        break missingId;
      }

      id = R.id.ll_event_layout;
      LinearLayout llEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEventLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_info;
      LinearLayout llHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderInfo == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_cause2;
      TextView tvCause2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCause2 == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_team_score;
      TextView tvTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamScore == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout assumes the layout's root is one; the constructor only
      // stores the references.
      return new K28Binding((RelativeLayout) rootView, civCoachHeadViewHost, ivCause, llEventLayout,
          llHeaderInfo, playerName, tvCause, tvCause2, tvNumber, tvPosition, tvTeamScore);
    }
    // Reached only after a break; the resource's full name makes the NullPointerException message
    // identify which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
