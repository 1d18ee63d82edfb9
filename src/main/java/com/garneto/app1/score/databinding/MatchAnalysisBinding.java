/*
 * Binds a scrolling screen made of tables, progress views and repeated title rows to typed fields.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves 24 children in
 * the order of the constructor arguments. Fourteen of them are kept as plain views. The other ten
 * are included sub-layouts: for each one, bind finds the container view and wraps it in that
 * sub-layout's own binding. If any required view is missing, either here or inside a nested bind
 * call, an exception is thrown and no instance is created, so every field is non-null once built.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.IntegralProgress;

public final class MatchAnalysisBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ScrollView, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout jfpm;

  /**
   * A binding for an included sub-layout rather than a view; its own root and children are reached
   * through this object.
   */
  @NonNull
  public final HalfFullBinding layoutHalfFull;

  @NonNull
  public final LinearLayout llSad;

  @NonNull
  public final RecyclerView rvCpaMatch;

  @NonNull
  public final TableList tableGustFeature;

  @NonNull
  public final TableList tableGustShangqing;

  @NonNull
  public final TableList tableHistory;

  @NonNull
  public final TableList tableHostFeature;

  @NonNull
  public final TableList tableHostShangqing;

  @NonNull
  public final TableList tableRank;

  @NonNull
  public final TableList tableRecentGuest;

  @NonNull
  public final TableList tableRecentHost;

  /**
   * titleAnaTeam1 and titleAnaTeam2 share a binding type but wrap two different included views,
   * each bound separately in bind.
   */
  @NonNull
  public final AnalysisTeamTitleBinding titleAnaTeam1;

  @NonNull
  public final AnalysisTeamTitleBinding titleAnaTeam2;

  @NonNull
  public final FeatureTitleBinding titleFeatureGuest;

  @NonNull
  public final FeatureTitleBinding titleFeatureHost;

  @NonNull
  public final MatchRecordTitleBinding titleHistory;

  @NonNull
  public final RankTitleBinding titleRank;

  @NonNull
  public final MatchRecordTitleBinding titleRecentGuest;

  @NonNull
  public final MatchRecordTitleBinding titleRecentHost;

  @NonNull
  public final FeatureTitleBinding titleShangqing;

  /**
   * The three IntegralProgress fields are looked up directly as custom views and are not wrapped
   * in a nested binding.
   */
  @NonNull
  public final IntegralProgress tvGuestTeamHint;

  @NonNull
  public final IntegralProgress tvHistoryHint;

  @NonNull
  public final IntegralProgress tvHostTeamHint;

  /**
   * Private, so the only way to build an instance is through bind, which checks each argument for
   * null first.
   */
  private MatchAnalysisBinding(@NonNull ScrollView rootView, @NonNull LinearLayout jfpm,
      @NonNull HalfFullBinding layoutHalfFull, @NonNull LinearLayout llSad,
      @NonNull RecyclerView rvCpaMatch, @NonNull TableList tableGustFeature,
      @NonNull TableList tableGustShangqing, @NonNull TableList tableHistory,
      @NonNull TableList tableHostFeature, @NonNull TableList tableHostShangqing,
      @NonNull TableList tableRank, @NonNull TableList tableRecentGuest,
      @NonNull TableList tableRecentHost, @NonNull AnalysisTeamTitleBinding titleAnaTeam1,
      @NonNull AnalysisTeamTitleBinding titleAnaTeam2, @NonNull FeatureTitleBinding titleFeatureGuest,
      @NonNull FeatureTitleBinding titleFeatureHost, @NonNull MatchRecordTitleBinding titleHistory,
      @NonNull RankTitleBinding titleRank, @NonNull MatchRecordTitleBinding titleRecentGuest,
      @NonNull MatchRecordTitleBinding titleRecentHost, @NonNull FeatureTitleBinding titleShangqing,
      @NonNull IntegralProgress tvGuestTeamHint, @NonNull IntegralProgress tvHistoryHint,
      @NonNull IntegralProgress tvHostTeamHint) {
    this.rootView = rootView;
    this.jfpm = jfpm;
    this.layoutHalfFull = layoutHalfFull;
    this.llSad = llSad;
    this.rvCpaMatch = rvCpaMatch;
    this.tableGustFeature = tableGustFeature;
    this.tableGustShangqing = tableGustShangqing;
    this.tableHistory = tableHistory;
    this.tableHostFeature = tableHostFeature;
    this.tableHostShangqing = tableHostShangqing;
    this.tableRank = tableRank;
    this.tableRecentGuest = tableRecentGuest;
    this.tableRecentHost = tableRecentHost;
    this.titleAnaTeam1 = titleAnaTeam1;
    this.titleAnaTeam2 = titleAnaTeam2;
    this.titleFeatureGuest = titleFeatureGuest;
    this.titleFeatureHost = titleFeatureHost;
    this.titleHistory = titleHistory;
    this.titleRank = titleRank;
    this.titleRecentGuest = titleRecentGuest;
    this.titleRecentHost = titleRecentHost;
    this.titleShangqing = titleShangqing;
    this.tvGuestTeamHint = tvGuestTeamHint;
    this.tvHistoryHint = tvHistoryHint;
    this.tvHostTeamHint = tvHostTeamHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root is returned detached and without layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent without being
    // added. When attachToParent is true, it is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.k_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block acts as a shared failure path: every lookup sets id first, and any null
    // result breaks here, leaving id set to the view that was missing.
    missingId: {
      id = R.id.jfpm;
      LinearLayout jfpm = ViewBindings.findChildViewById(rootView, id);
      if (jfpm == null) {
        break missingId;
      }

      // For included layouts only a plain View is looked up, because the container's type is
      // checked later by the nested binding's bind method.
      id = R.id.layout_half_full;
      View layoutHalfFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalfFull == null) {
        break missingId;
      }
      // Runs before the next lookup, so if the sub-layout itself lacks a view, the exception comes
      // from HalfFullBinding.bind and names that inner id, not an id from this layout.
      HalfFullBinding binding_layoutHalfFull = HalfFullBinding.bind(layoutHalfFull);

      id = R.id.ll_sad;
      LinearLayout llSad = ViewBindings.findChildViewById(rootView, id);
      if (llSad == null) {
        break missingId;
      }

      id = R.id.rv_cpa_match;
      RecyclerView rvCpaMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvCpaMatch == null) {
        break missingId;
      }

      id = R.id.table_gust_feature;
      TableList tableGustFeature = ViewBindings.findChildViewById(rootView, id);
      if (tableGustFeature == null) {
        break missingId;
      }

      id = R.id.table_gust_shangqing;
      TableList tableGustShangqing = ViewBindings.findChildViewById(rootView, id);
      if (tableGustShangqing == null) {
        break missingId;
      }

      id = R.id.table_history;
      TableList tableHistory = ViewBindings.findChildViewById(rootView, id);
      if (tableHistory == null) {
        break missingId;
      }

      id = R.id.table_host_feature;
      TableList tableHostFeature = ViewBindings.findChildViewById(rootView, id);
      if (tableHostFeature == null) {
        break missingId;
      }

      id = R.id.table_host_shangqing;
      TableList tableHostShangqing = ViewBindings.findChildViewById(rootView, id);
      if (tableHostShangqing == null) {
        break missingId;
      }

      id = R.id.table_rank;
      TableList tableRank = ViewBindings.findChildViewById(rootView, id);
      if (tableRank == null) {
        break missingId;
      }

      id = R.id.table_recent_guest;
      TableList tableRecentGuest = ViewBindings.findChildViewById(rootView, id);
      if (tableRecentGuest == null) {
        break missingId;
      }

      id = R.id.table_recent_host;
      TableList tableRecentHost = ViewBindings.findChildViewById(rootView, id);
      if (tableRecentHost == null) {
        break missingId;
      }

      // The title lookups follow the same two-step pattern: find the included container, then bind
      // it with its own class, so a nested failure ends this method with that class's exception.
      id = R.id.title_ana_team1;
      View titleAnaTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (titleAnaTeam1 == null) {
        break missingId;
      }
      AnalysisTeamTitleBinding binding_titleAnaTeam1 = AnalysisTeamTitleBinding.bind(titleAnaTeam1);

      id = R.id.title_ana_team2;
      View titleAnaTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (titleAnaTeam2 == null) {
        break missingId;
      }
      AnalysisTeamTitleBinding binding_titleAnaTeam2 = AnalysisTeamTitleBinding.bind(titleAnaTeam2);

      id = R.id.title_feature_guest;
      View titleFeatureGuest = ViewBindings.findChildViewById(rootView, id);
      if (titleFeatureGuest == null) {
        break missingId;
      }
      FeatureTitleBinding binding_titleFeatureGuest = FeatureTitleBinding.bind(titleFeatureGuest);

      id = R.id.title_feature_host;
      View titleFeatureHost = ViewBindings.findChildViewById(rootView, id);
      if (titleFeatureHost == null) {
        break missingId;
      }
      FeatureTitleBinding binding_titleFeatureHost = FeatureTitleBinding.bind(titleFeatureHost);

      // titleHistory, titleRecentGuest and titleRecentHost all use MatchRecordTitleBinding, each
      // bound to its own view, so they can be updated one at a time.
      id = R.id.title_history;
      View titleHistory = ViewBindings.findChildViewById(rootView, id);
      if (titleHistory == null) {
        break missingId;
      }
      MatchRecordTitleBinding binding_titleHistory = MatchRecordTitleBinding.bind(titleHistory);

      id = R.id.title_rank;
      View titleRank = ViewBindings.findChildViewById(rootView, id);
      if (titleRank == null) {
        break missingId;
      }
      RankTitleBinding binding_titleRank = RankTitleBinding.bind(titleRank);

      id = R.id.title_recent_guest;
      View titleRecentGuest = ViewBindings.findChildViewById(rootView, id);
      if (titleRecentGuest == null) {
        break missingId;
      }
      MatchRecordTitleBinding binding_titleRecentGuest = MatchRecordTitleBinding.bind(titleRecentGuest);

      id = R.id.title_recent_host;
      View titleRecentHost = ViewBindings.findChildViewById(rootView, id);
      if (titleRecentHost == null) {
        break missingId;
      }
      MatchRecordTitleBinding binding_titleRecentHost = MatchRecordTitleBinding.bind(titleRecentHost);

      id = R.id.title_shangqing;
      View titleShangqing = ViewBindings.findChildViewById(rootView, id);
      if (titleShangqing == null) {
        break missingId;
      }
      FeatureTitleBinding binding_titleShangqing = FeatureTitleBinding.bind(titleShangqing);

      // The last three lookups are the IntegralProgress views; a missing one still ends in the
      // shared failure path below.
      id = R.id.tv_guest_team_hint;
      IntegralProgress tvGuestTeamHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTeamHint == null) {
        break missingId;
      }

      id = R.id.tv_history_hint;
      IntegralProgress tvHistoryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryHint == null) {
        break missingId;
      }

      id = R.id.tv_host_team_hint;
      IntegralProgress tvHostTeamHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTeamHint == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The nested bindings are passed in place of
      // their container views, in the same order as the constructor parameters.
      return new MatchAnalysisBinding((ScrollView) rootView, jfpm, binding_layoutHalfFull, llSad, rvCpaMatch,
          tableGustFeature, tableGustShangqing, tableHistory, tableHostFeature, tableHostShangqing,
          tableRank, tableRecentGuest, tableRecentHost, binding_titleAnaTeam1, binding_titleAnaTeam2,
          binding_titleFeatureGuest, binding_titleFeatureHost, binding_titleHistory,
          binding_titleRank, binding_titleRecentGuest, binding_titleRecentHost,
          binding_titleShangqing, tvGuestTeamHint, tvHistoryHint, tvHostTeamHint);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which makes the
    // message point to a specific view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
