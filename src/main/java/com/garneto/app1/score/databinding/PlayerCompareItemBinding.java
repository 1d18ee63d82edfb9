/*
 * Holds typed references to the views of one inflated row: a title and two mirrored sets, host and
 * guest, each with a logo image, a name text, a value text and a bar view. inflate builds the row
 * from its layout and passes the root to bind, while bind can also wrap an existing view. bind
 * looks up all nine children in a fixed order and either returns a binding with every field set or
 * throws on the first missing child, so no partly filled instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class PlayerCompareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGustPlayerLogo;

  @NonNull
  public final ImageView ivHostPlayerLogo;

  @NonNull
  public final TextView tvGuestPlayerName;

  @NonNull
  public final TextView tvGuestValue;

  @NonNull
  public final TextView tvHostPlayerName;

  @NonNull
  public final TextView tvHostValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two bar fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View vGuestBar;

  @NonNull
  public final View vHostBar;

  /**
   * Private so that instances come only from bind, after all nine lookups have succeeded.
   */
  private PlayerCompareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGustPlayerLogo,
      @NonNull ImageView ivHostPlayerLogo, @NonNull TextView tvGuestPlayerName,
      @NonNull TextView tvGuestValue, @NonNull TextView tvHostPlayerName,
      @NonNull TextView tvHostValue, @NonNull TextView tvTitle, @NonNull View vGuestBar,
      @NonNull View vHostBar) {
    this.rootView = rootView;
    this.ivGustPlayerLogo = ivGustPlayerLogo;
    this.ivHostPlayerLogo = ivHostPlayerLogo;
    this.tvGuestPlayerName = tvGuestPlayerName;
    this.tvGuestValue = tvGuestValue;
    this.tvHostPlayerName = tvHostPlayerName;
    this.tvHostValue = tvHostValue;
    this.tvTitle = tvTitle;
    this.vGuestBar = vGuestBar;
    this.vHostBar = vHostBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form inflates with no parent and does not attach, so the caller must add
   * getRoot() to a hierarchy.
   */
  @NonNull
  public static PlayerCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.k_af, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCompareItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null the break leaves
    // id naming that view. For example, if only tvTitle is absent, the first six lookups pass, id
    // is set to tvTitle's id, the lookup returns null, and the exception below names tvTitle.
    missingId: {
      id = R.id.ivGustPlayerLogo;
      ImageView ivGustPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGustPlayerLogo == null) {
        break missingId;
      }

      id = R.id.ivHostPlayerLogo;
      ImageView ivHostPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHostPlayerLogo == null) {
        break missingId;
      }

      id = R.id.tvGuestPlayerName;
      TextView tvGuestPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestPlayerName == null) {
        break missingId;
      }

      id = R.id.tvGuestValue;
      TextView tvGuestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestValue == null) {
        break missingId;
      }

      id = R.id.tvHostPlayerName;
      TextView tvHostPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostPlayerName == null) {
        break missingId;
      }

      id = R.id.tvHostValue;
      TextView tvHostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHostValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vGuestBar;
      View vGuestBar = ViewBindings.findChildViewById(rootView, id);
      if (vGuestBar == null) {
        break missingId;
      }

      id = R.id.vHostBar;
      View vHostBar = ViewBindings.findChildViewById(rootView, id);
      if (vHostBar == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout fails here with
      // ClassCastException even after every child was found.
      return new PlayerCompareItemBinding((LinearLayout) rootView, ivGustPlayerLogo, ivHostPlayerLogo,
          tvGuestPlayerName, tvGuestValue, tvHostPlayerName, tvHostValue, tvTitle, vGuestBar,
          vHostBar);
    }
    // Reached only through a break; the resource name of the failed id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
