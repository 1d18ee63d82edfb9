/*
 * Binds a basketball team-statistics screen, inflated from one layout resource, to typed
 * references for sixteen child views and its RelativeLayout root. Callers either use inflate,
 * which builds the view tree and passes it to bind, or call bind directly on a tree inflated
 * elsewhere. bind is the only place views are resolved, and it fails fast with a
 * NullPointerException that names the first absent id. After construction the references never
 * change, and getRoot returns the root for the caller to place in a window or parent.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.BestPlayerView;

public final class BasketballTeamStatBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which is how the ViewBinding contract
   * exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BestPlayerView bpvAssist;

  @NonNull
  public final BestPlayerView bpvRebound;

  @NonNull
  public final BestPlayerView bpvScore;

  @NonNull
  public final ImageView ivGuestTeamLogo;

  @NonNull
  public final ImageView ivHostTeamLogo;

  @NonNull
  public final RelativeLayout layoutStat;

  @NonNull
  public final LinearLayout llGuestStat;

  @NonNull
  public final LinearLayout llHostStat;

  @NonNull
  public final LinearLayout llThreeMost;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RadioButton rbGuestStat;

  @NonNull
  public final RadioButton rbHostStat;

  @NonNull
  public final RadioGroup rgStatSwitch;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvGuestTeamName;

  @NonNull
  public final TextView tvHostTeamName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor itself checks nothing and only stores the references.
   */
  private BasketballTeamStatBinding(@NonNull RelativeLayout rootView, @NonNull BestPlayerView bpvAssist,
      @NonNull BestPlayerView bpvRebound, @NonNull BestPlayerView bpvScore,
      @NonNull ImageView ivGuestTeamLogo, @NonNull ImageView ivHostTeamLogo,
      @NonNull RelativeLayout layoutStat, @NonNull LinearLayout llGuestStat,
      @NonNull LinearLayout llHostStat, @NonNull LinearLayout llThreeMost,
      @NonNull PlaceholderView placeholder, @NonNull RadioButton rbGuestStat,
      @NonNull RadioButton rbHostStat, @NonNull RadioGroup rgStatSwitch,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvGuestTeamName,
      @NonNull TextView tvHostTeamName) {
    this.rootView = rootView;
    this.bpvAssist = bpvAssist;
    this.bpvRebound = bpvRebound;
    this.bpvScore = bpvScore;
    this.ivGuestTeamLogo = ivGuestTeamLogo;
    this.ivHostTeamLogo = ivHostTeamLogo;
    this.layoutStat = layoutStat;
    this.llGuestStat = llGuestStat;
    this.llHostStat = llHostStat;
    this.llThreeMost = llThreeMost;
    this.placeholder = placeholder;
    this.rbGuestStat = rbGuestStat;
    this.rbHostStat = rbHostStat;
    this.rgStatSwitch = rgStatSwitch;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvGuestTeamName = tvGuestTeamName;
    this.tvHostTeamName = tvHostTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes get no container to build LayoutParams from,
   * and nothing is attached. The caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static BasketballTeamStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketballTeamStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build LayoutParams suited
    // to the parent's type. It still returns the inflated root itself rather than the parent,
    // which bind needs in order to search children and cast to RelativeLayout.
    View root = inflater.inflate(R.layout.k_qy, parent, false);
    // Attachment is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere. The root must
   * be a RelativeLayout, because the cast in the final return throws ClassCastException even after
   * every lookup has succeeded.
   */
  @NonNull
  public static BasketballTeamStatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. That skips the constructor and falls through to the exception below. The lookups run in
    // a fixed order, so only the first absent view is reported, even when several are missing.
    missingId: {
      id = R.id.bpvAssist;
      BestPlayerView bpvAssist = ViewBindings.findChildViewById(rootView, id);
      if (bpvAssist == null) {
        break missingId;
      }

      id = R.id.bpvRebound;
      BestPlayerView bpvRebound = ViewBindings.findChildViewById(rootView, id);
      if (bpvRebound == null) {
        break missingId;
      }

      id = R.id.bpvScore;
      BestPlayerView bpvScore = ViewBindings.findChildViewById(rootView, id);
      if (bpvScore == null) {
        break missingId;
      }

      id = R.id.ivGuestTeamLogo;
      ImageView ivGuestTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivHostTeamLogo;
      ImageView ivHostTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHostTeamLogo == null) {
        break missingId;
      }

      // Here the resource id name and the field name differ: layout_stat fills layoutStat, and
      // later smart_refresh_layout fills smartRefreshLayout. Search by the id name when changing
      // the layout.
      id = R.id.layout_stat;
      RelativeLayout layoutStat = ViewBindings.findChildViewById(rootView, id);
      if (layoutStat == null) {
        break missingId;
      }

      id = R.id.llGuestStat;
      LinearLayout llGuestStat = ViewBindings.findChildViewById(rootView, id);
      if (llGuestStat == null) {
        break missingId;
      }

      id = R.id.llHostStat;
      LinearLayout llHostStat = ViewBindings.findChildViewById(rootView, id);
      if (llHostStat == null) {
        break missingId;
      }

      id = R.id.llThreeMost;
      LinearLayout llThreeMost = ViewBindings.findChildViewById(rootView, id);
      if (llThreeMost == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rbGuestStat;
      RadioButton rbGuestStat = ViewBindings.findChildViewById(rootView, id);
      if (rbGuestStat == null) {
        break missingId;
      }

      id = R.id.rbHostStat;
      RadioButton rbHostStat = ViewBindings.findChildViewById(rootView, id);
      if (rbHostStat == null) {
        break missingId;
      }

      id = R.id.rgStatSwitch;
      RadioGroup rgStatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgStatSwitch == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvGuestTeamName;
      TextView tvGuestTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTeamName == null) {
        break missingId;
      }

      id = R.id.tvHostTeamName;
      TextView tvHostTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTeamName == null) {
        break missingId;
      }

      // This point is reached only when all sixteen lookups returned non-null, which is what lets
      // every field be marked NonNull.
      return new BasketballTeamStatBinding((RelativeLayout) rootView, bpvAssist, bpvRebound, bpvScore,
          ivGuestTeamLogo, ivHostTeamLogo, layoutStat, llGuestStat, llHostStat, llThreeMost,
          placeholder, rbGuestStat, rbHostStat, rgStatSwitch, smartRefreshLayout, tvGuestTeamName,
          tvHostTeamName);
    }
    // getResourceName turns the numeric id into a full package:type/entry name. For example, if
    // bpvAssist is found but bpvRebound is not, the message ends in id/bpvRebound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
