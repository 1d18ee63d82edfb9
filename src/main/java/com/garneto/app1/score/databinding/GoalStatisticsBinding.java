/*
 * Wraps a view tree whose root is a LinearLayout in one object that holds typed references to
 * thirteen of its child views. inflate builds the tree from R.layout.k_t6 and hands the root to
 * bind, which looks up each required id in a fixed order. Eight of the found views are passed on
 * to their own binding classes, and five are kept as TableList views. If an id is absent, bind
 * stops at the first missing one and throws a NullPointerException that names it. Only bind calls
 * the private constructor, so every instance has all of its final fields set.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.score.R;

public final class GoalStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both sum-goal fields use the same binding type, SumGoalBinding, and each is bound to a
   * different included view (layout_guest_sum_goal and layout_host_sum_goal).
   */
  @NonNull
  public final SumGoalBinding layoutGuestSumGoal;

  @NonNull
  public final SumGoalBinding layoutHostSumGoal;

  @NonNull
  public final AllGoalHeaderBinding rlAllGoalHeaderLayout;

  @NonNull
  public final HotScoreHeaderBinding rlHotScoreHeaderLayout;

  /**
   * The five TableList fields hold the found views themselves; unlike the header and title fields,
   * no nested binding is built for them.
   */
  @NonNull
  public final TableList tableGoalNum;

  @NonNull
  public final TableList tableHotScore;

  @NonNull
  public final TableList tableHotScoreTop;

  @NonNull
  public final TableList tableTime;

  @NonNull
  public final TableList tableTrend;

  /**
   * The four title fields share the TableTitleBinding type, with one instance for each included
   * title view.
   */
  @NonNull
  public final TableTitleBinding titleBdan;

  @NonNull
  public final TableTitleBinding titleGoalNum;

  @NonNull
  public final TableTitleBinding titleTime;

  @NonNull
  public final TableTitleBinding titleTrend;

  private GoalStatisticsBinding(@NonNull LinearLayout rootView, @NonNull SumGoalBinding layoutGuestSumGoal,
      @NonNull SumGoalBinding layoutHostSumGoal, @NonNull AllGoalHeaderBinding rlAllGoalHeaderLayout,
      @NonNull HotScoreHeaderBinding rlHotScoreHeaderLayout, @NonNull TableList tableGoalNum,
      @NonNull TableList tableHotScore, @NonNull TableList tableHotScoreTop,
      @NonNull TableList tableTime, @NonNull TableList tableTrend, @NonNull TableTitleBinding titleBdan,
      @NonNull TableTitleBinding titleGoalNum, @NonNull TableTitleBinding titleTime,
      @NonNull TableTitleBinding titleTrend) {
    this.rootView = rootView;
    this.layoutGuestSumGoal = layoutGuestSumGoal;
    this.layoutHostSumGoal = layoutHostSumGoal;
    this.rlAllGoalHeaderLayout = rlAllGoalHeaderLayout;
    this.rlHotScoreHeaderLayout = rlHotScoreHeaderLayout;
    this.tableGoalNum = tableGoalNum;
    this.tableHotScore = tableHotScore;
    this.tableHotScoreTop = tableHotScoreTop;
    this.tableTime = tableTime;
    this.tableTrend = tableTrend;
    this.titleBdan = titleBdan;
    this.titleGoalNum = titleGoalNum;
    this.titleTime = titleTime;
    this.titleTrend = titleTrend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, which holds because bind casts the
    // root to LinearLayout before construction.
    return rootView;
  }

  @NonNull
  public static GoalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the returned
    // root starts detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root;
    // attachToRoot is false so that the inflater never attaches, and the step below is the only
    // place that adds the view.
    View root = inflater.inflate(R.layout.k_t6, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if bind throws for a missing id the view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static GoalStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so at any break the variable holds the id that
    // failed. For example, if table_time and title_trend are both absent, the break happens at
    // table_time (checked first) and the message names that id.
    missingId: {
      id = R.id.layout_guest_sum_goal;
      // ViewBindings.findChildViewById searches below the root and returns null when the id is not
      // found; that null is what triggers each break.
      View layoutGuestSumGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestSumGoal == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before any later id is checked.
      SumGoalBinding binding_layoutGuestSumGoal = SumGoalBinding.bind(layoutGuestSumGoal);

      id = R.id.layout_host_sum_goal;
      View layoutHostSumGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutHostSumGoal == null) {
        break missingId;
      }
      SumGoalBinding binding_layoutHostSumGoal = SumGoalBinding.bind(layoutHostSumGoal);

      id = R.id.rl_all_goal_header_layout;
      View rlAllGoalHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAllGoalHeaderLayout == null) {
        break missingId;
      }
      AllGoalHeaderBinding binding_rlAllGoalHeaderLayout = AllGoalHeaderBinding.bind(rlAllGoalHeaderLayout);

      id = R.id.rl_hot_score_header_layout;
      View rlHotScoreHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHotScoreHeaderLayout == null) {
        break missingId;
      }
      HotScoreHeaderBinding binding_rlHotScoreHeaderLayout = HotScoreHeaderBinding.bind(rlHotScoreHeaderLayout);

      id = R.id.table_goal_num;
      // The assignment to TableList adds an implicit cast, so a view of another type under this id
      // throws ClassCastException instead of being reported as missing.
      TableList tableGoalNum = ViewBindings.findChildViewById(rootView, id);
      if (tableGoalNum == null) {
        break missingId;
      }

      id = R.id.table_hot_score;
      TableList tableHotScore = ViewBindings.findChildViewById(rootView, id);
      if (tableHotScore == null) {
        break missingId;
      }

      id = R.id.table_hot_score_top;
      TableList tableHotScoreTop = ViewBindings.findChildViewById(rootView, id);
      if (tableHotScoreTop == null) {
        break missingId;
      }

      id = R.id.table_time;
      TableList tableTime = ViewBindings.findChildViewById(rootView, id);
      if (tableTime == null) {
        break missingId;
      }

      id = R.id.table_trend;
      TableList tableTrend = ViewBindings.findChildViewById(rootView, id);
      if (tableTrend == null) {
        break missingId;
      }

      id = R.id.title_bdan;
      View titleBdan = ViewBindings.findChildViewById(rootView, id);
      if (titleBdan == null) {
        break missingId;
      }
      TableTitleBinding binding_titleBdan = TableTitleBinding.bind(titleBdan);

      id = R.id.title_goal_num;
      View titleGoalNum = ViewBindings.findChildViewById(rootView, id);
      if (titleGoalNum == null) {
        break missingId;
      }
      TableTitleBinding binding_titleGoalNum = TableTitleBinding.bind(titleGoalNum);

      id = R.id.title_time;
      View titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }
      TableTitleBinding binding_titleTime = TableTitleBinding.bind(titleTime);

      id = R.id.title_trend;
      View titleTrend = ViewBindings.findChildViewById(rootView, id);
      if (titleTrend == null) {
        break missingId;
      }
      TableTitleBinding binding_titleTrend = TableTitleBinding.bind(titleTrend);

      // This line is reached only after all thirteen lookups succeed. The cast requires the root
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new GoalStatisticsBinding((LinearLayout) rootView, binding_layoutGuestSumGoal,
          binding_layoutHostSumGoal, binding_rlAllGoalHeaderLayout, binding_rlHotScoreHeaderLayout,
          tableGoalNum, tableHotScore, tableHotScoreTop, tableTime, tableTrend, binding_titleBdan,
          binding_titleGoalNum, binding_titleTime, binding_titleTrend);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
