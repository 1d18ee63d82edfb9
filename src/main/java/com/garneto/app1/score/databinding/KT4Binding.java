/*
 * Binds the views of layout k_t4 to typed, final fields so callers can reach them without repeated
 * lookups. inflate builds the view tree from the layout and hands its root to bind. bind looks up
 * each child by ID in a fixed order and builds the binding through the private constructor only
 * when every lookup succeeds; otherwise it throws, naming the first missing ID. The root must be a
 * ConstraintLayout, which getRoot returns, and instances hold no state beyond these view
 * references.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.PointsView;
import com.garneto.app1.common.widget.RecordDetails;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.common.widget.SelectorView;
import com.garneto.app1.score.R;
import com.garneto.app1.widget.PeriodResultView;
import com.garneto.app1.widget.PowerTextView;
import com.garneto.app1.widget.RangeSeekBar;
import com.garneto.app1.widget.TextArrayLineView;

public final class KT4Binding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the given root to that class; it
   * is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the private constructor. Only bind calls that
   * constructor, and only after the lookup for each field's ID returned non-null, so none of these
   * fields is null on a built binding.
   */
  @NonNull
  public final PowerTextView bg1;

  @NonNull
  public final PowerTextView bg2;

  @NonNull
  public final PowerTextView bg3;

  /**
   * Declared as plain View, so a view of any class under this ID satisfies the lookup. Typed
   * fields such as the PointsView ones need a view of that class or a subclass.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView easyResultPeriod;

  @NonNull
  public final PeriodResultView prvAway;

  @NonNull
  public final PeriodResultView prvHome;

  @NonNull
  public final PointsView pvConcede;

  @NonNull
  public final PointsView pvConcedeForRecord;

  @NonNull
  public final PointsView pvGoal;

  @NonNull
  public final PointsView pvGoalForRecord;

  @NonNull
  public final PointsView pvHighScoreForRecord;

  @NonNull
  public final PointsView pvOnTarget;

  @NonNull
  public final PointsView pvPenaltyWon;

  @NonNull
  public final PointsView pvPointOrRank;

  @NonNull
  public final PointsView pvShot;

  @NonNull
  public final PointsView pvWinOrLose;

  @NonNull
  public final PointsView pvWinOrLoseForRecord;

  @NonNull
  public final PointsView pvWnRateForRecord;

  @NonNull
  public final RecordDetails rdHighScore;

  @NonNull
  public final RecordDetails rdWinOrLoseRate;

  @NonNull
  public final RecordDetails rdWnRate;

  @NonNull
  public final RangeSeekBar sbOutcome;

  @NonNull
  public final SelectorView svSameLeagueForRecord;

  @NonNull
  public final SelectorView svSameTeamForGoal;

  @NonNull
  public final SelectorView svSameTeamForRecord;

  /**
   * Typed as Selector, a different class from the SelectorView fields above, so the view under
   * this ID must be of its own declared class.
   */
  @NonNull
  public final Selector switchNum;

  @NonNull
  public final TextArrayLineView talv;

  @NonNull
  public final PowerTextView tvAwayNameForPoints;

  @NonNull
  public final PowerTextView tvAwayNameForPoints0;

  @NonNull
  public final PowerTextView tvAwayNameForRecord;

  @NonNull
  public final TextView tvAwayTotal;

  @NonNull
  public final PowerTextView tvHomeNameForPoints;

  @NonNull
  public final PowerTextView tvHomeNameForPoints0;

  @NonNull
  public final PowerTextView tvHomeNameForRecord;

  @NonNull
  public final TextView tvHomeTotal;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vSpace2;

  /**
   * Private so that bind is the only way to build an instance; it stores its arguments as given
   * and checks nothing itself.
   */
  private KT4Binding(@NonNull ConstraintLayout rootView, @NonNull PowerTextView bg1,
      @NonNull PowerTextView bg2, @NonNull PowerTextView bg3, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull TextView easyResultPeriod,
      @NonNull PeriodResultView prvAway, @NonNull PeriodResultView prvHome,
      @NonNull PointsView pvConcede, @NonNull PointsView pvConcedeForRecord,
      @NonNull PointsView pvGoal, @NonNull PointsView pvGoalForRecord,
      @NonNull PointsView pvHighScoreForRecord, @NonNull PointsView pvOnTarget,
      @NonNull PointsView pvPenaltyWon, @NonNull PointsView pvPointOrRank,
      @NonNull PointsView pvShot, @NonNull PointsView pvWinOrLose,
      @NonNull PointsView pvWinOrLoseForRecord, @NonNull PointsView pvWnRateForRecord,
      @NonNull RecordDetails rdHighScore, @NonNull RecordDetails rdWinOrLoseRate,
      @NonNull RecordDetails rdWnRate, @NonNull RangeSeekBar sbOutcome,
      @NonNull SelectorView svSameLeagueForRecord, @NonNull SelectorView svSameTeamForGoal,
      @NonNull SelectorView svSameTeamForRecord, @NonNull Selector switchNum,
      @NonNull TextArrayLineView talv, @NonNull PowerTextView tvAwayNameForPoints,
      @NonNull PowerTextView tvAwayNameForPoints0, @NonNull PowerTextView tvAwayNameForRecord,
      @NonNull TextView tvAwayTotal, @NonNull PowerTextView tvHomeNameForPoints,
      @NonNull PowerTextView tvHomeNameForPoints0, @NonNull PowerTextView tvHomeNameForRecord,
      @NonNull TextView tvHomeTotal, @NonNull View vSpace, @NonNull View vSpace2) {
    // Each field is set from the parameter of the same name, and there is no other state, so the
    // binding is complete once this body runs.
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.easyResultPeriod = easyResultPeriod;
    this.prvAway = prvAway;
    this.prvHome = prvHome;
    this.pvConcede = pvConcede;
    this.pvConcedeForRecord = pvConcedeForRecord;
    this.pvGoal = pvGoal;
    this.pvGoalForRecord = pvGoalForRecord;
    this.pvHighScoreForRecord = pvHighScoreForRecord;
    this.pvOnTarget = pvOnTarget;
    this.pvPenaltyWon = pvPenaltyWon;
    this.pvPointOrRank = pvPointOrRank;
    this.pvShot = pvShot;
    this.pvWinOrLose = pvWinOrLose;
    this.pvWinOrLoseForRecord = pvWinOrLoseForRecord;
    this.pvWnRateForRecord = pvWnRateForRecord;
    this.rdHighScore = rdHighScore;
    this.rdWinOrLoseRate = rdWinOrLoseRate;
    this.rdWnRate = rdWnRate;
    this.sbOutcome = sbOutcome;
    this.svSameLeagueForRecord = svSameLeagueForRecord;
    this.svSameTeamForGoal = svSameTeamForGoal;
    this.svSameTeamForRecord = svSameTeamForRecord;
    this.switchNum = switchNum;
    this.talv = talv;
    this.tvAwayNameForPoints = tvAwayNameForPoints;
    this.tvAwayNameForPoints0 = tvAwayNameForPoints0;
    this.tvAwayNameForRecord = tvAwayNameForRecord;
    this.tvAwayTotal = tvAwayTotal;
    this.tvHomeNameForPoints = tvHomeNameForPoints;
    this.tvHomeNameForPoints0 = tvHomeNameForPoints0;
    this.tvHomeNameForRecord = tvHomeNameForRecord;
    this.tvHomeTotal = tvHomeTotal;
    this.vSpace = vSpace;
    this.vSpace2 = vSpace2;
  }

  /**
   * Returns the view bind received, cast to ConstraintLayout, which is the top of the inflated
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and is not added to any view.
   */
  @NonNull
  public static KT4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it; parent may be null otherwise.
   */
  @NonNull
  public static KT4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. parent still lets the root's layout params be generated from its layout
    // attributes.
    View root = inflater.inflate(R.layout.k_t4, parent, false);
    // Attaching here gives the same tree as inflating with attachment, but it happens before bind
    // runs. If a view is missing, bind still throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both cases, so the returned binding is the same whether or not the
    // root was attached.
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of an inflated k_t4 layout and is a ConstraintLayout. Any
   * other class throws ClassCastException at the final cast, after all lookups have passed.
   */
  @NonNull
  public static KT4Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in alphabetical order of field name, so when several views are missing, the one
    // reported is the first of them in that order.
    missingId: {
      // Worked case: if bg1 and bg2 are found but bg3 is absent, id is R.id.bg3 at the break and
      // the error names bg3. Later IDs are never looked up.
      id = R.id.bg1;
      // The result is cast to the declared type on assignment. A view that exists under this ID
      // but is not a PowerTextView therefore throws ClassCastException here rather than the
      // missing-view error.
      PowerTextView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      PowerTextView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      PowerTextView bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Typed as the platform TextView, so any subclass of TextView under this ID is also
      // accepted.
      id = R.id.easyResultPeriod;
      TextView easyResultPeriod = ViewBindings.findChildViewById(rootView, id);
      if (easyResultPeriod == null) {
        break missingId;
      }

      id = R.id.prvAway;
      PeriodResultView prvAway = ViewBindings.findChildViewById(rootView, id);
      if (prvAway == null) {
        break missingId;
      }

      id = R.id.prvHome;
      PeriodResultView prvHome = ViewBindings.findChildViewById(rootView, id);
      if (prvHome == null) {
        break missingId;
      }

      // Twelve PointsView lookups follow. Because they share a type, only the ID tells them apart,
      // so an ID swapped in the layout would bind the wrong view without any error.
      id = R.id.pvConcede;
      PointsView pvConcede = ViewBindings.findChildViewById(rootView, id);
      if (pvConcede == null) {
        break missingId;
      }

      id = R.id.pvConcedeForRecord;
      PointsView pvConcedeForRecord = ViewBindings.findChildViewById(rootView, id);
      if (pvConcedeForRecord == null) {
        break missingId;
      }

      id = R.id.pvGoal;
      PointsView pvGoal = ViewBindings.findChildViewById(rootView, id);
      if (pvGoal == null) {
        break missingId;
      }

      id = R.id.pvGoalForRecord;
      PointsView pvGoalForRecord = ViewBindings.findChildViewById(rootView, id);
      if (pvGoalForRecord == null) {
        break missingId;
      }

      id = R.id.pvHighScoreForRecord;
      PointsView pvHighScoreForRecord = ViewBindings.findChildViewById(rootView, id);
      if (pvHighScoreForRecord == null) {
        break missingId;
      }

      id = R.id.pvOnTarget;
      PointsView pvOnTarget = ViewBindings.findChildViewById(rootView, id);
      if (pvOnTarget == null) {
        break missingId;
      }

      id = R.id.pvPenaltyWon;
      PointsView pvPenaltyWon = ViewBindings.findChildViewById(rootView, id);
      if (pvPenaltyWon == null) {
        break missingId;
      }

      id = R.id.pvPointOrRank;
      PointsView pvPointOrRank = ViewBindings.findChildViewById(rootView, id);
      if (pvPointOrRank == null) {
        break missingId;
      }

      id = R.id.pvShot;
      PointsView pvShot = ViewBindings.findChildViewById(rootView, id);
      if (pvShot == null) {
        break missingId;
      }

      id = R.id.pvWinOrLose;
      PointsView pvWinOrLose = ViewBindings.findChildViewById(rootView, id);
      if (pvWinOrLose == null) {
        break missingId;
      }

      id = R.id.pvWinOrLoseForRecord;
      PointsView pvWinOrLoseForRecord = ViewBindings.findChildViewById(rootView, id);
      if (pvWinOrLoseForRecord == null) {
        break missingId;
      }

      id = R.id.pvWnRateForRecord;
      PointsView pvWnRateForRecord = ViewBindings.findChildViewById(rootView, id);
      if (pvWnRateForRecord == null) {
        break missingId;
      }

      id = R.id.rdHighScore;
      RecordDetails rdHighScore = ViewBindings.findChildViewById(rootView, id);
      if (rdHighScore == null) {
        break missingId;
      }

      id = R.id.rdWinOrLoseRate;
      RecordDetails rdWinOrLoseRate = ViewBindings.findChildViewById(rootView, id);
      if (rdWinOrLoseRate == null) {
        break missingId;
      }

      id = R.id.rdWnRate;
      RecordDetails rdWnRate = ViewBindings.findChildViewById(rootView, id);
      if (rdWnRate == null) {
        break missingId;
      }

      id = R.id.sbOutcome;
      RangeSeekBar sbOutcome = ViewBindings.findChildViewById(rootView, id);
      if (sbOutcome == null) {
        break missingId;
      }

      id = R.id.svSameLeagueForRecord;
      SelectorView svSameLeagueForRecord = ViewBindings.findChildViewById(rootView, id);
      if (svSameLeagueForRecord == null) {
        break missingId;
      }

      id = R.id.svSameTeamForGoal;
      SelectorView svSameTeamForGoal = ViewBindings.findChildViewById(rootView, id);
      if (svSameTeamForGoal == null) {
        break missingId;
      }

      id = R.id.svSameTeamForRecord;
      SelectorView svSameTeamForRecord = ViewBindings.findChildViewById(rootView, id);
      if (svSameTeamForRecord == null) {
        break missingId;
      }

      id = R.id.switchNum;
      Selector switchNum = ViewBindings.findChildViewById(rootView, id);
      if (switchNum == null) {
        break missingId;
      }

      id = R.id.talv;
      TextArrayLineView talv = ViewBindings.findChildViewById(rootView, id);
      if (talv == null) {
        break missingId;
      }

      id = R.id.tvAwayNameForPoints;
      PowerTextView tvAwayNameForPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayNameForPoints == null) {
        break missingId;
      }

      id = R.id.tvAwayNameForPoints0;
      PowerTextView tvAwayNameForPoints0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayNameForPoints0 == null) {
        break missingId;
      }

      id = R.id.tvAwayNameForRecord;
      PowerTextView tvAwayNameForRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayNameForRecord == null) {
        break missingId;
      }

      id = R.id.tvAwayTotal;
      TextView tvAwayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTotal == null) {
        break missingId;
      }

      id = R.id.tvHomeNameForPoints;
      PowerTextView tvHomeNameForPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNameForPoints == null) {
        break missingId;
      }

      id = R.id.tvHomeNameForPoints0;
      PowerTextView tvHomeNameForPoints0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNameForPoints0 == null) {
        break missingId;
      }

      id = R.id.tvHomeNameForRecord;
      PowerTextView tvHomeNameForRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNameForRecord == null) {
        break missingId;
      }

      id = R.id.tvHomeTotal;
      TextView tvHomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTotal == null) {
        break missingId;
      }

      // The two plain View lookups come last, so their absence is reported only when every earlier
      // view is present.
      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.vSpace2;
      View vSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, so
      // swapping two PointsView or PowerTextView arguments still compiles but fills the wrong
      // fields.
      return new KT4Binding((ConstraintLayout) rootView, bg1, bg2, bg3, divider1, divider2, divider3,
          easyResultPeriod, prvAway, prvHome, pvConcede, pvConcedeForRecord, pvGoal, pvGoalForRecord,
          pvHighScoreForRecord, pvOnTarget, pvPenaltyWon, pvPointOrRank, pvShot, pvWinOrLose,
          pvWinOrLoseForRecord, pvWnRateForRecord, rdHighScore, rdWinOrLoseRate, rdWnRate, sbOutcome,
          svSameLeagueForRecord, svSameTeamForGoal, svSameTeamForRecord, switchNum, talv,
          tvAwayNameForPoints, tvAwayNameForPoints0, tvAwayNameForRecord, tvAwayTotal,
          tvHomeNameForPoints, tvHomeNameForPoints0, tvHomeNameForRecord, tvHomeTotal, vSpace,
          vSpace2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
