/*
 * Holds typed references to the views of a layout rooted in a NestedScrollView: two FlexboxLayout
 * containers, two FootballLineupShareView instances, five ImageView and ten TextView children.
 * inflate builds the view tree and passes its root to bind. bind resolves the nineteen children by
 * id in a fixed order and constructs the binding only when every one is present. The first absent
 * id ends binding with a NullPointerException that carries that id's resource name.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballLineupShareView;

public final class LineupShareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final FlexboxLayout flAway;

  @NonNull
  public final FlexboxLayout flHost;

  @NonNull
  public final FootballLineupShareView fpyGuestPos0;

  @NonNull
  public final FootballLineupShareView fpyHostPos0;

  @NonNull
  public final ImageView ivGuestLogo;

  @NonNull
  public final ImageView ivGuestLogo2;

  @NonNull
  public final ImageView ivHostLogo;

  @NonNull
  public final ImageView ivHostLogo2;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Public alias of the root: bind fills it with rootView2, a cast of the very view it was given,
   * so it is the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvCoachNickNameAway;

  @NonNull
  public final TextView tvCoachNickNameHost;

  @NonNull
  public final TextView tvFormationAway;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvHostFormation;

  @NonNull
  public final TextView tvHostName2;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvRefereeName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVs;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores references.
   */
  private LineupShareBinding(@NonNull NestedScrollView root, @NonNull FlexboxLayout flAway,
      @NonNull FlexboxLayout flHost, @NonNull FootballLineupShareView fpyGuestPos0,
      @NonNull FootballLineupShareView fpyHostPos0, @NonNull ImageView ivGuestLogo,
      @NonNull ImageView ivGuestLogo2, @NonNull ImageView ivHostLogo,
      @NonNull ImageView ivHostLogo2, @NonNull ImageView ivQrCode, @NonNull NestedScrollView rootView,
      @NonNull TextView tvCoachNickNameAway, @NonNull TextView tvCoachNickNameHost,
      @NonNull TextView tvFormationAway, @NonNull TextView tvGuestName,
      @NonNull TextView tvHostFormation, @NonNull TextView tvHostName2, @NonNull TextView tvLeague,
      @NonNull TextView tvRefereeName, @NonNull TextView tvTime, @NonNull TextView tvVs) {
    this.root = root;
    this.flAway = flAway;
    this.flHost = flHost;
    this.fpyGuestPos0 = fpyGuestPos0;
    this.fpyHostPos0 = fpyHostPos0;
    this.ivGuestLogo = ivGuestLogo;
    this.ivGuestLogo2 = ivGuestLogo2;
    this.ivHostLogo = ivHostLogo;
    this.ivHostLogo2 = ivHostLogo2;
    this.ivQrCode = ivQrCode;
    this.rootView = rootView;
    this.tvCoachNickNameAway = tvCoachNickNameAway;
    this.tvCoachNickNameHost = tvCoachNickNameHost;
    this.tvFormationAway = tvFormationAway;
    this.tvGuestName = tvGuestName;
    this.tvHostFormation = tvHostFormation;
    this.tvHostName2 = tvHostName2;
    this.tvLeague = tvLeague;
    this.tvRefereeName = tvRefereeName;
    this.tvTime = tvTime;
    this.tvVs = tvVs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LineupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater ignores the root's own layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated NestedScrollView itself, which bind
    // needs. Attaching to the parent is done separately by addView.
    View root = inflater.inflate(R.layout.k_2z, parent, false);
    // A true flag combined with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere, provided it is a NestedScrollView containing all nineteen
   * ids; nothing is inflated here.
   */
  @NonNull
  public static LineupShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Example: if flAway and flHost are found but fpyGuestPos0 is not, id equals R.id.fpyGuestPos0
    // at the break. The sixteen later lookups are never attempted.
    missingId: {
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
      FootballLineupShareView fpyGuestPos0 = ViewBindings.findChildViewById(rootView, id);
      if (fpyGuestPos0 == null) {
        break missingId;
      }

      id = R.id.fpyHostPos0;
      FootballLineupShareView fpyHostPos0 = ViewBindings.findChildViewById(rootView, id);
      if (fpyHostPos0 == null) {
        break missingId;
      }

      id = R.id.iv_guest_logo;
      ImageView ivGuestLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestLogo == null) {
        break missingId;
      }

      id = R.id.iv_guest_logo_2;
      ImageView ivGuestLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_host_logo;
      ImageView ivHostLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHostLogo == null) {
        break missingId;
      }

      id = R.id.iv_host_logo_2;
      ImageView ivHostLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHostLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // This is a cast, not a lookup, because the field is the root itself. A root of another type
      // throws ClassCastException here, but only after the nine earlier lookups have succeeded.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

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

      id = R.id.tvFormationAway;
      TextView tvFormationAway = ViewBindings.findChildViewById(rootView, id);
      if (tvFormationAway == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tvHostFormation;
      TextView tvHostFormation = ViewBindings.findChildViewById(rootView, id);
      if (tvHostFormation == null) {
        break missingId;
      }

      id = R.id.tv_host_name2;
      TextView tvHostName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName2 == null) {
        break missingId;
      }

      id = R.id.tv_league;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tv_referee_name;
      TextView tvRefereeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRefereeName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, which is what lets every
      // constructor parameter be non-null.
      return new LineupShareBinding((NestedScrollView) rootView, flAway, flHost, fpyGuestPos0, fpyHostPos0,
          ivGuestLogo, ivGuestLogo2, ivHostLogo, ivHostLogo2, ivQrCode, rootView2,
          tvCoachNickNameAway, tvCoachNickNameHost, tvFormationAway, tvGuestName, tvHostFormation,
          tvHostName2, tvLeague, tvRefereeName, tvTime, tvVs);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
