/*
 * Gives typed references to the views of the k_q4 layout, whose root is a RelativeLayout, so
 * callers can reach each child without their own findViewById calls. Both inflate overloads
 * inflate R.layout.k_q4 and pass the root to bind. bind looks up all 40 child IDs in a fixed order
 * and builds an instance only when every one of them is found. The first lookup that returns null
 * ends the search, and bind throws a NullPointerException that names that ID. Every field is final
 * and set once in the private constructor, so an instance keeps pointing at the same views for its
 * whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballMatchArcView;

public final class KQ4Binding implements ViewBinding {
  /**
   * The root of the bound hierarchy, kept private and exposed through getRoot; bind gets it by
   * casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and all the public fields below are found among the root's descendants, never the
   * root itself, because ViewBindings.findChildViewById skips the view it starts from.
   */
  @NonNull
  public final FootballMatchArcView footballGoalKicks;

  @NonNull
  public final FootballMatchArcView footballPossession;

  @NonNull
  public final FootballMatchArcView footballShootOnGoal;

  /**
   * The only child typed as plain View, so bind accepts a view of any class under R.id.lineArc
   * here.
   */
  @NonNull
  public final View lineArc;

  @NonNull
  public final LinearLayout llArcView;

  @NonNull
  public final LinearLayout llGuestScore;

  @NonNull
  public final LinearLayout llHostScore;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rcPan;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView tennisballGuestImg1;

  @NonNull
  public final ImageView tennisballGuestImg2;

  /**
   * Despite the tv prefix, this field, tvAceBarBgTop, tvPfBarBg and tvPfBarBgTop are
   * RelativeLayouts, as bind looks them up, so only RelativeLayout calls apply to them.
   */
  @NonNull
  public final RelativeLayout tvAceBarBg;

  @NonNull
  public final RelativeLayout tvAceBarBgTop;

  @NonNull
  public final TextView tvBo;

  @NonNull
  public final TextView tvGuestAce;

  @NonNull
  public final TextView tvGuestBreakCountRate;

  @NonNull
  public final TextView tvGuestFirstServeRate;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvGuestName2;

  @NonNull
  public final TextView tvGuestPf;

  @NonNull
  public final TextView tvHostAce;

  @NonNull
  public final TextView tvHostBreakCountRate;

  @NonNull
  public final TextView tvHostFirstServeRate;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostName2;

  @NonNull
  public final TextView tvHostPf;

  @NonNull
  public final RelativeLayout tvPfBarBg;

  @NonNull
  public final RelativeLayout tvPfBarBgTop;

  @NonNull
  public final TextView tvScoreTitle1;

  @NonNull
  public final TextView tvScoreTitle2;

  @NonNull
  public final TextView tvScoreTitle3;

  @NonNull
  public final TextView tvScoreTitle4;

  @NonNull
  public final TextView tvScoreTitle5;

  @NonNull
  public final ImageView vGuestTeamLogo;

  @NonNull
  public final ImageView vGuestTeamLogo2;

  @NonNull
  public final ImageView vHostTeamLogo;

  @NonNull
  public final ImageView vHostTeamLogo2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself only stores references and checks nothing.
   */
  private KQ4Binding(@NonNull RelativeLayout rootView, @NonNull FootballMatchArcView footballGoalKicks,
      @NonNull FootballMatchArcView footballPossession,
      @NonNull FootballMatchArcView footballShootOnGoal, @NonNull View lineArc,
      @NonNull LinearLayout llArcView, @NonNull LinearLayout llGuestScore,
      @NonNull LinearLayout llHostScore, @NonNull LinearLayout llScore,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView rcPan,
      @NonNull SlidingTabLayout slideTab, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ImageView tennisballGuestImg1, @NonNull ImageView tennisballGuestImg2,
      @NonNull RelativeLayout tvAceBarBg, @NonNull RelativeLayout tvAceBarBgTop,
      @NonNull TextView tvBo, @NonNull TextView tvGuestAce,
      @NonNull TextView tvGuestBreakCountRate, @NonNull TextView tvGuestFirstServeRate,
      @NonNull TextView tvGuestName, @NonNull TextView tvGuestName2, @NonNull TextView tvGuestPf,
      @NonNull TextView tvHostAce, @NonNull TextView tvHostBreakCountRate,
      @NonNull TextView tvHostFirstServeRate, @NonNull TextView tvHostName,
      @NonNull TextView tvHostName2, @NonNull TextView tvHostPf, @NonNull RelativeLayout tvPfBarBg,
      @NonNull RelativeLayout tvPfBarBgTop, @NonNull TextView tvScoreTitle1,
      @NonNull TextView tvScoreTitle2, @NonNull TextView tvScoreTitle3,
      @NonNull TextView tvScoreTitle4, @NonNull TextView tvScoreTitle5,
      @NonNull ImageView vGuestTeamLogo, @NonNull ImageView vGuestTeamLogo2,
      @NonNull ImageView vHostTeamLogo, @NonNull ImageView vHostTeamLogo2) {
    this.rootView = rootView;
    this.footballGoalKicks = footballGoalKicks;
    this.footballPossession = footballPossession;
    this.footballShootOnGoal = footballShootOnGoal;
    this.lineArc = lineArc;
    this.llArcView = llArcView;
    this.llGuestScore = llGuestScore;
    this.llHostScore = llHostScore;
    this.llScore = llScore;
    this.placeholder = placeholder;
    this.rcPan = rcPan;
    this.slideTab = slideTab;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tennisballGuestImg1 = tennisballGuestImg1;
    this.tennisballGuestImg2 = tennisballGuestImg2;
    this.tvAceBarBg = tvAceBarBg;
    this.tvAceBarBgTop = tvAceBarBgTop;
    this.tvBo = tvBo;
    this.tvGuestAce = tvGuestAce;
    this.tvGuestBreakCountRate = tvGuestBreakCountRate;
    this.tvGuestFirstServeRate = tvGuestFirstServeRate;
    this.tvGuestName = tvGuestName;
    this.tvGuestName2 = tvGuestName2;
    this.tvGuestPf = tvGuestPf;
    this.tvHostAce = tvHostAce;
    this.tvHostBreakCountRate = tvHostBreakCountRate;
    this.tvHostFirstServeRate = tvHostFirstServeRate;
    this.tvHostName = tvHostName;
    this.tvHostName2 = tvHostName2;
    this.tvHostPf = tvHostPf;
    this.tvPfBarBg = tvPfBarBg;
    this.tvPfBarBgTop = tvPfBarBgTop;
    this.tvScoreTitle1 = tvScoreTitle1;
    this.tvScoreTitle2 = tvScoreTitle2;
    this.tvScoreTitle3 = tvScoreTitle3;
    this.tvScoreTitle4 = tvScoreTitle4;
    this.tvScoreTitle5 = tvScoreTitle5;
    this.vGuestTeamLogo = vGuestTeamLogo;
    this.vGuestTeamLogo2 = vGuestTeamLogo2;
    this.vHostTeamLogo = vHostTeamLogo;
    this.vHostTeamLogo2 = vHostTeamLogo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQ4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: with no parent, LayoutInflater has no parent
    // LayoutParams to build from the root's layout_ attributes, and the root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQ4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching, so that
    // LayoutInflater returns the layout's own root instead of parent; parent still supplies
    // LayoutParams for that root when it is non-null.
    View root = inflater.inflate(R.layout.k_q4, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation; attachToParent true with a null parent fails with
      // a NullPointerException at this call, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQ4Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last ID tried survives a break and reaches the
    // error message below.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call, so bind either
    // returns a fully populated binding or throws; it never returns a partial one.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported: if both
      // R.id.llScore and R.id.rc_pan are absent, the search stops at llScore and the message names
      // that ID alone.
      id = R.id.footballGoalKicks;
      // findChildViewById is generic, so a view with this ID but another class does not return
      // null; it raises a ClassCastException at this assignment instead of taking the missing-ID
      // path.
      FootballMatchArcView footballGoalKicks = ViewBindings.findChildViewById(rootView, id);
      if (footballGoalKicks == null) {
        break missingId;
      }

      id = R.id.footballPossession;
      FootballMatchArcView footballPossession = ViewBindings.findChildViewById(rootView, id);
      if (footballPossession == null) {
        break missingId;
      }

      id = R.id.footballShootOnGoal;
      FootballMatchArcView footballShootOnGoal = ViewBindings.findChildViewById(rootView, id);
      if (footballShootOnGoal == null) {
        break missingId;
      }

      id = R.id.lineArc;
      // The target type is View, so no class mismatch can happen here; only a view missing under
      // R.id.lineArc takes the break.
      View lineArc = ViewBindings.findChildViewById(rootView, id);
      if (lineArc == null) {
        break missingId;
      }

      id = R.id.ll_arc_view;
      LinearLayout llArcView = ViewBindings.findChildViewById(rootView, id);
      if (llArcView == null) {
        break missingId;
      }

      id = R.id.ll_guest_score;
      LinearLayout llGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (llGuestScore == null) {
        break missingId;
      }

      id = R.id.ll_host_score;
      LinearLayout llHostScore = ViewBindings.findChildViewById(rootView, id);
      if (llHostScore == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rc_pan;
      RecyclerView rcPan = ViewBindings.findChildViewById(rootView, id);
      if (rcPan == null) {
        break missingId;
      }

      id = R.id.slide_tab;
      SlidingTabLayout slideTab = ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tennisball_guestImg1;
      ImageView tennisballGuestImg1 = ViewBindings.findChildViewById(rootView, id);
      if (tennisballGuestImg1 == null) {
        break missingId;
      }

      id = R.id.tennisball_guestImg2;
      ImageView tennisballGuestImg2 = ViewBindings.findChildViewById(rootView, id);
      if (tennisballGuestImg2 == null) {
        break missingId;
      }

      id = R.id.tv_aceBarBg;
      RelativeLayout tvAceBarBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAceBarBg == null) {
        break missingId;
      }

      id = R.id.tv_aceBarBgTop;
      RelativeLayout tvAceBarBgTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAceBarBgTop == null) {
        break missingId;
      }

      id = R.id.tv_bo;
      TextView tvBo = ViewBindings.findChildViewById(rootView, id);
      if (tvBo == null) {
        break missingId;
      }

      id = R.id.tv_guest_ace;
      TextView tvGuestAce = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestAce == null) {
        break missingId;
      }

      id = R.id.tv_guestBreakCountRate;
      TextView tvGuestBreakCountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestBreakCountRate == null) {
        break missingId;
      }

      id = R.id.tv_guestFirstServeRate;
      TextView tvGuestFirstServeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestFirstServeRate == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_guest_name2;
      TextView tvGuestName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName2 == null) {
        break missingId;
      }

      id = R.id.tv_guest_pf;
      TextView tvGuestPf = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestPf == null) {
        break missingId;
      }

      id = R.id.tv_host_ace;
      TextView tvHostAce = ViewBindings.findChildViewById(rootView, id);
      if (tvHostAce == null) {
        break missingId;
      }

      id = R.id.tv_hostBreakCountRate;
      TextView tvHostBreakCountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHostBreakCountRate == null) {
        break missingId;
      }

      id = R.id.tv_hostFirstServeRate;
      TextView tvHostFirstServeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHostFirstServeRate == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_name2;
      TextView tvHostName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName2 == null) {
        break missingId;
      }

      id = R.id.tv_host_pf;
      TextView tvHostPf = ViewBindings.findChildViewById(rootView, id);
      if (tvHostPf == null) {
        break missingId;
      }

      id = R.id.tv_pfBarBg;
      RelativeLayout tvPfBarBg = ViewBindings.findChildViewById(rootView, id);
      if (tvPfBarBg == null) {
        break missingId;
      }

      id = R.id.tv_pfBarBgTop;
      RelativeLayout tvPfBarBgTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPfBarBgTop == null) {
        break missingId;
      }

      id = R.id.tv_score_title_1;
      TextView tvScoreTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_score_title_2;
      TextView tvScoreTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_score_title_3;
      TextView tvScoreTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_score_title_4;
      TextView tvScoreTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_score_title_5;
      TextView tvScoreTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle5 == null) {
        break missingId;
      }

      id = R.id.v_guestTeamLogo;
      ImageView vGuestTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (vGuestTeamLogo == null) {
        break missingId;
      }

      id = R.id.v_guestTeamLogo2;
      ImageView vGuestTeamLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuestTeamLogo2 == null) {
        break missingId;
      }

      id = R.id.v_hostTeamLogo;
      ImageView vHostTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (vHostTeamLogo == null) {
        break missingId;
      }

      id = R.id.v_hostTeamLogo2;
      ImageView vHostTeamLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (vHostTeamLogo2 == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeeded. The cast holds for roots that come from
      // inflate, but a view passed straight to bind that is not a RelativeLayout throws
      // ClassCastException here.
      return new KQ4Binding((RelativeLayout) rootView, footballGoalKicks, footballPossession,
          footballShootOnGoal, lineArc, llArcView, llGuestScore, llHostScore, llScore, placeholder,
          rcPan, slideTab, smartRefreshLayout, tennisballGuestImg1, tennisballGuestImg2, tvAceBarBg,
          tvAceBarBgTop, tvBo, tvGuestAce, tvGuestBreakCountRate, tvGuestFirstServeRate,
          tvGuestName, tvGuestName2, tvGuestPf, tvHostAce, tvHostBreakCountRate,
          tvHostFirstServeRate, tvHostName, tvHostName2, tvHostPf, tvPfBarBg, tvPfBarBgTop,
          tvScoreTitle1, tvScoreTitle2, tvScoreTitle3, tvScoreTitle4, tvScoreTitle5,
          vGuestTeamLogo, vGuestTeamLogo2, vHostTeamLogo, vHostTeamLogo2);
    }
    // Reached only through a break, with id holding the ID that failed; getResourceName turns it
    // into the package:type/entry form for the message, and it throws Resources.NotFoundException
    // if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and a layout without one of
    // the required views fails at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
