/*
 * Wraps the views of the k_q1 layout so callers reach them through typed fields instead of
 * repeated id lookups. Either inflate method turns the layout into a view tree and hands its root
 * to bind, which searches that tree for 28 required child ids in declaration order and casts the
 * root to SmartRefreshLayout. Only when every lookup succeeds does bind call the private
 * constructor, so every public field of a returned binding is non-null and fixed for its lifetime.
 * A missing view stops the process with a NullPointerException naming that view's resource, and no
 * binding is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.material.widget.MatchLibGraphView;
import com.garneto.app1.score.R;

/**
 * Instances exist only through bind, which is the single caller of the private constructor.
 */
public final class KQ1Binding implements ViewBinding {
  /**
   * Same object as the public smartRefreshLayout field, held separately to back getRoot.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Each view field from here on was found by id below the root inside bind, so it is non-null
   * once the binding exists.
   */
  @NonNull
  public final ImageView ivChart02Bg;

  @NonNull
  public final ImageView ivDataDesc;

  @NonNull
  public final MatchLibGraphView layoutBar;

  @NonNull
  public final LinearLayout layoutBarTitle;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout llAnalysisMore;

  @NonNull
  public final MultTextView mtTv02;

  @NonNull
  public final PieChart pieChart01;

  @NonNull
  public final PieChart pieChart02;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvTeamAnalysis;

  /**
   * Not looked up by id: bind fills it with the root itself cast to SmartRefreshLayout, so this
   * field and getRoot return the same view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tv0101;

  @NonNull
  public final TextView tv0102;

  @NonNull
  public final TextView tv0103;

  @NonNull
  public final TextView tvAnalysisType;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvHpDown;

  @NonNull
  public final TextView tvHpDraw;

  @NonNull
  public final TextView tvHpUpper;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvRangQFenBu;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvSizeDistribution;

  @NonNull
  public final TextView tvTeamSeason;

  @NonNull
  public final TextView tvTotalBig;

  @NonNull
  public final TextView tvTotalDraw;

  @NonNull
  public final TextView tvTotalSmall;

  @NonNull
  public final TextView tvWin;

  /**
   * Parameter order must match the argument order in bind's single call, because many neighbouring
   * parameters share a type (17 are TextView) and a swapped pair would still compile while wiring
   * fields to the wrong views.
   */
  private KQ1Binding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivChart02Bg,
      @NonNull ImageView ivDataDesc, @NonNull MatchLibGraphView layoutBar,
      @NonNull LinearLayout layoutBarTitle, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout llAnalysisMore, @NonNull MultTextView mtTv02,
      @NonNull PieChart pieChart01, @NonNull PieChart pieChart02, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvTeamAnalysis, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tv0101, @NonNull TextView tv0102, @NonNull TextView tv0103,
      @NonNull TextView tvAnalysisType, @NonNull TextView tvDraw, @NonNull TextView tvHpDown,
      @NonNull TextView tvHpDraw, @NonNull TextView tvHpUpper, @NonNull TextView tvLose,
      @NonNull TextView tvRangQFenBu, @NonNull TextView tvRefreshTime,
      @NonNull TextView tvSizeDistribution, @NonNull TextView tvTeamSeason,
      @NonNull TextView tvTotalBig, @NonNull TextView tvTotalDraw, @NonNull TextView tvTotalSmall,
      @NonNull TextView tvWin) {
    this.rootView = rootView;
    this.ivChart02Bg = ivChart02Bg;
    this.ivDataDesc = ivDataDesc;
    this.layoutBar = layoutBar;
    this.layoutBarTitle = layoutBarTitle;
    this.layoutInfo = layoutInfo;
    this.llAnalysisMore = llAnalysisMore;
    this.mtTv02 = mtTv02;
    this.pieChart01 = pieChart01;
    this.pieChart02 = pieChart02;
    this.placeholder = placeholder;
    this.rvTeamAnalysis = rvTeamAnalysis;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tv0101 = tv0101;
    this.tv0102 = tv0102;
    this.tv0103 = tv0103;
    this.tvAnalysisType = tvAnalysisType;
    this.tvDraw = tvDraw;
    this.tvHpDown = tvHpDown;
    this.tvHpDraw = tvHpDraw;
    this.tvHpUpper = tvHpUpper;
    this.tvLose = tvLose;
    this.tvRangQFenBu = tvRangQFenBu;
    this.tvRefreshTime = tvRefreshTime;
    this.tvSizeDistribution = tvSizeDistribution;
    this.tvTeamSeason = tvTeamSeason;
    this.tvTotalBig = tvTotalBig;
    this.tvTotalDraw = tvTotalDraw;
    this.tvTotalSmall = tvTotalSmall;
    this.tvWin = tvWin;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the SmartRefreshLayout that bind received, which is the view a caller adds to the
    // screen.
    return rootView;
  }

  @NonNull
  public static KQ1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so any sizing must come from whoever later adds the returned root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQ1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a non-null
    // parent is still passed so the root gets layout params from it. Passing false also makes
    // inflate return the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.k_q1, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is added, so if a required view is missing the exception arrives
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static KQ1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported.
    int id;
    // id is written before each lookup and left unchanged by break, so when control leaves this
    // block early id holds exactly the resource that was not found. Example: if tv_lose is absent,
    // the lookups up to tv_hp_upper pass, id becomes R.id.tv_lose, and the break skips every later
    // lookup and the constructor.
    missingId: {
      id = R.id.iv_chart_02_bg;
      ImageView ivChart02Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivChart02Bg == null) {
        break missingId;
      }

      id = R.id.iv_data_desc;
      ImageView ivDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDataDesc == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      MatchLibGraphView layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layout_bar_title;
      LinearLayout layoutBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarTitle == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.ll_analysis_more;
      LinearLayout llAnalysisMore = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisMore == null) {
        break missingId;
      }

      id = R.id.mt_tv_02;
      MultTextView mtTv02 = ViewBindings.findChildViewById(rootView, id);
      if (mtTv02 == null) {
        break missingId;
      }

      id = R.id.pie_chart_01;
      PieChart pieChart01 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart01 == null) {
        break missingId;
      }

      id = R.id.pie_chart_02;
      PieChart pieChart02 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart02 == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_team_analysis;
      RecyclerView rvTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAnalysis == null) {
        break missingId;
      }

      // Casts instead of looking up, since the root itself is the refresh layout. A root of any
      // other type throws ClassCastException here, only after the first eleven lookups have
      // passed.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_01_01;
      TextView tv0101 = ViewBindings.findChildViewById(rootView, id);
      if (tv0101 == null) {
        break missingId;
      }

      id = R.id.tv_01_02;
      TextView tv0102 = ViewBindings.findChildViewById(rootView, id);
      if (tv0102 == null) {
        break missingId;
      }

      id = R.id.tv_01_03;
      TextView tv0103 = ViewBindings.findChildViewById(rootView, id);
      if (tv0103 == null) {
        break missingId;
      }

      id = R.id.tv_analysis_type;
      TextView tvAnalysisType = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisType == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_hp_down;
      TextView tvHpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvHpDown == null) {
        break missingId;
      }

      id = R.id.tv_hp_draw;
      TextView tvHpDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvHpDraw == null) {
        break missingId;
      }

      id = R.id.tv_hp_upper;
      TextView tvHpUpper = ViewBindings.findChildViewById(rootView, id);
      if (tvHpUpper == null) {
        break missingId;
      }

      id = R.id.tv_lose;
      TextView tvLose = ViewBindings.findChildViewById(rootView, id);
      if (tvLose == null) {
        break missingId;
      }

      id = R.id.tv_rang_q_fen_bu;
      TextView tvRangQFenBu = ViewBindings.findChildViewById(rootView, id);
      if (tvRangQFenBu == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_size_distribution;
      TextView tvSizeDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeDistribution == null) {
        break missingId;
      }

      id = R.id.tv_team_season;
      TextView tvTeamSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamSeason == null) {
        break missingId;
      }

      id = R.id.tv_total_big;
      TextView tvTotalBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBig == null) {
        break missingId;
      }

      id = R.id.tv_total_draw;
      TextView tvTotalDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDraw == null) {
        break missingId;
      }

      id = R.id.tv_total_small;
      TextView tvTotalSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSmall == null) {
        break missingId;
      }

      id = R.id.tv_win;
      TextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view; the root is passed both as rootView and,
      // already cast, as smartRefreshLayout.
      return new KQ1Binding((SmartRefreshLayout) rootView, ivChart02Bg, ivDataDesc, layoutBar,
          layoutBarTitle, layoutInfo, llAnalysisMore, mtTv02, pieChart01, pieChart02, placeholder,
          rvTeamAnalysis, smartRefreshLayout, tv0101, tv0102, tv0103, tvAnalysisType, tvDraw,
          tvHpDown, tvHpDraw, tvHpUpper, tvLose, tvRangQFenBu, tvRefreshTime, tvSizeDistribution,
          tvTeamSeason, tvTotalBig, tvTotalDraw, tvTotalSmall, tvWin);
    }
    // Reached only through a break. getResourceName turns the integer id into its full name of the
    // form package:id/entry, ending in id/tv_lose for the case above, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
