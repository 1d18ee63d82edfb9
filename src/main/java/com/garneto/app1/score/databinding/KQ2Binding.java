/*
 * Holds typed references to the views of layout R.layout.k_q2, so callers reach them through final
 * fields instead of repeated findViewById calls. A caller either uses an inflate overload, which
 * inflates the layout and passes its root to bind, or calls bind on a view it has already
 * inflated. bind looks up each required child by ID in a fixed order. It either returns a binding
 * with every field filled or throws on the first ID it cannot find, so a returned instance has no
 * null field. The layout root must be a SmartRefreshLayout, and it also serves as the
 * smartRefreshLayout field.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballMatchArcView;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so a binding never changes after it is built.
 */
public final class KQ2Binding implements ViewBinding {
  /**
   * The inflated root. It is the same object as smartRefreshLayout, because bind passes the cast
   * root for both constructor arguments.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flAway;

  @NonNull
  public final FrameLayout flBigBall;

  @NonNull
  public final FrameLayout flHost;

  @NonNull
  public final ImageView ivMatchDataArrowBack;

  @NonNull
  public final ImageView ivRankBack;

  @NonNull
  public final ImageView ivTeamLogoAway;

  @NonNull
  public final ImageView ivTeamLogoHost;

  @NonNull
  public final FootballMatchArcView pieChartAway;

  @NonNull
  public final FootballMatchArcView pieChartBigBall;

  @NonNull
  public final FootballMatchArcView pieChartHost;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvHostAwayDataStatistics;

  @NonNull
  public final RecyclerView rvMatchList;

  /**
   * This view is not looked up among the children: bind casts the root view itself, so it is the
   * same view getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAvgAge;

  @NonNull
  public final TextView tvAvgHeight;

  @NonNull
  public final TextView tvAvgWeight;

  @NonNull
  public final TextView tvAwayWinNum;

  @NonNull
  public final TextView tvBigBallWinNum;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHostWinNum;

  @NonNull
  public final TextView tvMatchTeamNum;

  @NonNull
  public final TextView tvMatchTotalNum;

  @NonNull
  public final TextView tvPlayerTotalNum;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTeamNameAway;

  @NonNull
  public final TextView tvTeamNameHost;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinNumAway;

  @NonNull
  public final TextView tvWinNumHost;

  @NonNull
  public final TextView tvWtAway;

  @NonNull
  public final TextView tvWtBigBall;

  @NonNull
  public final TextView tvWtHost;

  /**
   * Private, so instances come only from bind after it has checked every argument for null; each
   * argument is stored in the field of the same name.
   */
  private KQ2Binding(@NonNull SmartRefreshLayout rootView, @NonNull FrameLayout flAway,
      @NonNull FrameLayout flBigBall, @NonNull FrameLayout flHost,
      @NonNull ImageView ivMatchDataArrowBack, @NonNull ImageView ivRankBack,
      @NonNull ImageView ivTeamLogoAway, @NonNull ImageView ivTeamLogoHost,
      @NonNull FootballMatchArcView pieChartAway, @NonNull FootballMatchArcView pieChartBigBall,
      @NonNull FootballMatchArcView pieChartHost, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvHostAwayDataStatistics, @NonNull RecyclerView rvMatchList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAvgAge, @NonNull TextView tvAvgHeight,
      @NonNull TextView tvAvgWeight, @NonNull TextView tvAwayWinNum,
      @NonNull TextView tvBigBallWinNum, @NonNull TextView tvEmpty, @NonNull TextView tvHostWinNum,
      @NonNull TextView tvMatchTeamNum, @NonNull TextView tvMatchTotalNum,
      @NonNull TextView tvPlayerTotalNum, @NonNull TextView tvRank, @NonNull TextView tvTeamNameAway,
      @NonNull TextView tvTeamNameHost, @NonNull TextView tvTitle, @NonNull TextView tvWinNumAway,
      @NonNull TextView tvWinNumHost, @NonNull TextView tvWtAway, @NonNull TextView tvWtBigBall,
      @NonNull TextView tvWtHost) {
    this.rootView = rootView;
    this.flAway = flAway;
    this.flBigBall = flBigBall;
    this.flHost = flHost;
    this.ivMatchDataArrowBack = ivMatchDataArrowBack;
    this.ivRankBack = ivRankBack;
    this.ivTeamLogoAway = ivTeamLogoAway;
    this.ivTeamLogoHost = ivTeamLogoHost;
    this.pieChartAway = pieChartAway;
    this.pieChartBigBall = pieChartBigBall;
    this.pieChartHost = pieChartHost;
    this.placeholder = placeholder;
    this.rvHostAwayDataStatistics = rvHostAwayDataStatistics;
    this.rvMatchList = rvMatchList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAvgAge = tvAvgAge;
    this.tvAvgHeight = tvAvgHeight;
    this.tvAvgWeight = tvAvgWeight;
    this.tvAwayWinNum = tvAwayWinNum;
    this.tvBigBallWinNum = tvBigBallWinNum;
    this.tvEmpty = tvEmpty;
    this.tvHostWinNum = tvHostWinNum;
    this.tvMatchTeamNum = tvMatchTeamNum;
    this.tvMatchTotalNum = tvMatchTotalNum;
    this.tvPlayerTotalNum = tvPlayerTotalNum;
    this.tvRank = tvRank;
    this.tvTeamNameAway = tvTeamNameAway;
    this.tvTeamNameHost = tvTeamNameHost;
    this.tvTitle = tvTitle;
    this.tvWinNumAway = tvWinNumAway;
    this.tvWinNumHost = tvWinNumHost;
    this.tvWtAway = tvWtAway;
    this.tvWtBigBall = tvWtBigBall;
    this.tvWtHost = tvWtHost;
  }

  /**
   * Returns the SmartRefreshLayout root, which is the view the caller must add to its hierarchy
   * when inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() itself.
   */
  @NonNull
  public static KQ2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * and would throw on null.
   */
  @NonNull
  public static KQ2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns parent instead of the
    // layout root, and bind needs the layout root to cast to SmartRefreshLayout. Passing parent
    // still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.k_q2, parent, false);
    // The view is attached by hand after inflating, so root keeps pointing at the inflated layout
    // root while the caller still gets an attached view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the IDs below, and the root must be a
   * SmartRefreshLayout. If an ID is missing, this throws NullPointerException; if the root has the
   * wrong type, the cast throws ClassCastException.
   */
  @NonNull
  public static KQ2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the ID that failed. The block ends in a return, so control reaches the code after it
    // only through a break.
    missingId: {
      // id is set before each search so the error names exactly the view that was not found. For
      // example, if R.id.fl_host is absent, the fl_away and fl_big_ball lookups succeed, id is
      // left at R.id.fl_host, and the exception names that ID.
      id = R.id.fl_away;
      // findChildViewById is generic, so the target type comes from this assignment. A view with
      // this ID but of a different class throws ClassCastException here instead of returning null.
      FrameLayout flAway = ViewBindings.findChildViewById(rootView, id);
      if (flAway == null) {
        break missingId;
      }

      id = R.id.fl_big_ball;
      FrameLayout flBigBall = ViewBindings.findChildViewById(rootView, id);
      if (flBigBall == null) {
        break missingId;
      }

      id = R.id.fl_host;
      FrameLayout flHost = ViewBindings.findChildViewById(rootView, id);
      if (flHost == null) {
        break missingId;
      }

      id = R.id.iv_match_data_arrow_back;
      ImageView ivMatchDataArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchDataArrowBack == null) {
        break missingId;
      }

      id = R.id.iv_rank_back;
      ImageView ivRankBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBack == null) {
        break missingId;
      }

      id = R.id.iv_team_logo_away;
      ImageView ivTeamLogoAway = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogoAway == null) {
        break missingId;
      }

      id = R.id.iv_team_logo_host;
      ImageView ivTeamLogoHost = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogoHost == null) {
        break missingId;
      }

      id = R.id.pie_chart_away;
      FootballMatchArcView pieChartAway = ViewBindings.findChildViewById(rootView, id);
      if (pieChartAway == null) {
        break missingId;
      }

      id = R.id.pie_chart_big_ball;
      FootballMatchArcView pieChartBigBall = ViewBindings.findChildViewById(rootView, id);
      if (pieChartBigBall == null) {
        break missingId;
      }

      id = R.id.pie_chart_host;
      FootballMatchArcView pieChartHost = ViewBindings.findChildViewById(rootView, id);
      if (pieChartHost == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_host_away_data_statistics;
      RecyclerView rvHostAwayDataStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvHostAwayDataStatistics == null) {
        break missingId;
      }

      id = R.id.rv_match_list;
      RecyclerView rvMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchList == null) {
        break missingId;
      }

      // The root is cast after the first thirteen lookups. A root that is not a SmartRefreshLayout
      // therefore fails here only if those IDs were all found; otherwise the missing ID is
      // reported first.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      // The remaining lookups follow the same pattern, and each view is required: any one missing
      // stops binding, even tvEmpty and the placeholder.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_avg_age;
      TextView tvAvgAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgAge == null) {
        break missingId;
      }

      id = R.id.tv_avg_height;
      TextView tvAvgHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeight == null) {
        break missingId;
      }

      id = R.id.tv_avg_weight;
      TextView tvAvgWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWeight == null) {
        break missingId;
      }

      id = R.id.tv_away_win_num;
      TextView tvAwayWinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayWinNum == null) {
        break missingId;
      }

      id = R.id.tv_big_ball_win_num;
      TextView tvBigBallWinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBigBallWinNum == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_host_win_num;
      TextView tvHostWinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHostWinNum == null) {
        break missingId;
      }

      id = R.id.tv_match_team_num;
      TextView tvMatchTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTeamNum == null) {
        break missingId;
      }

      id = R.id.tv_match_total_num;
      TextView tvMatchTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_player_total_num;
      TextView tvPlayerTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_team_name_away;
      TextView tvTeamNameAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameAway == null) {
        break missingId;
      }

      id = R.id.tv_team_name_host;
      TextView tvTeamNameHost = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameHost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_win_num_away;
      TextView tvWinNumAway = ViewBindings.findChildViewById(rootView, id);
      if (tvWinNumAway == null) {
        break missingId;
      }

      id = R.id.tv_win_num_host;
      TextView tvWinNumHost = ViewBindings.findChildViewById(rootView, id);
      if (tvWinNumHost == null) {
        break missingId;
      }

      id = R.id.tv_wt_away;
      TextView tvWtAway = ViewBindings.findChildViewById(rootView, id);
      if (tvWtAway == null) {
        break missingId;
      }

      id = R.id.tv_wt_big_ball;
      TextView tvWtBigBall = ViewBindings.findChildViewById(rootView, id);
      if (tvWtBigBall == null) {
        break missingId;
      }

      id = R.id.tv_wt_host;
      TextView tvWtHost = ViewBindings.findChildViewById(rootView, id);
      if (tvWtHost == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as smartRefreshLayout, which is why
      // both fields refer to the same view.
      return new KQ2Binding((SmartRefreshLayout) rootView, flAway, flBigBall, flHost,
          ivMatchDataArrowBack, ivRankBack, ivTeamLogoAway, ivTeamLogoHost, pieChartAway,
          pieChartBigBall, pieChartHost, placeholder, rvHostAwayDataStatistics, rvMatchList,
          smartRefreshLayout, tv1, tv2, tv3, tvAvgAge, tvAvgHeight, tvAvgWeight, tvAwayWinNum,
          tvBigBallWinNum, tvEmpty, tvHostWinNum, tvMatchTeamNum, tvMatchTotalNum, tvPlayerTotalNum,
          tvRank, tvTeamNameAway, tvTeamNameHost, tvTitle, tvWinNumAway, tvWinNumHost, tvWtAway,
          tvWtBigBall, tvWtHost);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException instead
    // if the ID is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a caller that wants to
    // recover from a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
