/*
 * Binds the views of the k_di layout, whose root is a LinearLayout, to typed public fields.
 * inflate creates the tree from R.layout.k_di and optionally attaches it, then delegates to bind.
 * bind resolves twenty-one children by id in a fixed order. It builds the binding through the
 * private constructor only if none is missing, and otherwise throws naming the first absent id.
 * Callers hold the returned binding and use its fields and getRoot; the binding keeps no state
 * beyond these references.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.ScoreModelDataView;

public final class KDiBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; because bind casts to LinearLayout, the k_di layout's
   * top element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once a binding exists and refers to a view inside the tree
   * under getRoot, so its lifetime follows that tree.
   */
  @NonNull
  public final RelativeLayout endView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ShineButton hisfrStarIv2;

  @NonNull
  public final ScoreAnchorView ivMatchAnchor;

  @NonNull
  public final ImageView ivMatchAni;

  @NonNull
  public final ImageView ivMatchIconAway;

  @NonNull
  public final ImageView ivMatchIconHome;

  @NonNull
  public final TextView ivMatchNameAway;

  @NonNull
  public final TextView ivMatchNameHome;

  @NonNull
  public final LinearLayout llNameRank;

  @NonNull
  public final LinearLayout llTotalScore;

  /**
   * Custom view type from this module, found by id like the platform widgets; bind only checks
   * that it exists, not how it is configured.
   */
  @NonNull
  public final ScoreModelDataView scoreModelDataView;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvMatchAwayScore;

  @NonNull
  public final TextView tvMatchHomeScore;

  @NonNull
  public final TextView tvMatchRankAway;

  @NonNull
  public final TextView tvMatchRankHome;

  @NonNull
  public final TextView tvRedCardAway;

  @NonNull
  public final TextView tvRedCardHome;

  @NonNull
  public final TextView tvYellowCardAway;

  @NonNull
  public final TextView tvYellowCardHome;

  /**
   * Private, so bind is the only path to an instance and its checks always run before a binding
   * can be created; the constructor only stores the references.
   */
  private KDiBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout endView,
      @NonNull FrameLayout flIcon, @NonNull ShineButton hisfrStarIv2,
      @NonNull ScoreAnchorView ivMatchAnchor, @NonNull ImageView ivMatchAni,
      @NonNull ImageView ivMatchIconAway, @NonNull ImageView ivMatchIconHome,
      @NonNull TextView ivMatchNameAway, @NonNull TextView ivMatchNameHome,
      @NonNull LinearLayout llNameRank, @NonNull LinearLayout llTotalScore,
      @NonNull ScoreModelDataView scoreModelDataView, @NonNull TextView tvJc,
      @NonNull TextView tvMatchAwayScore, @NonNull TextView tvMatchHomeScore,
      @NonNull TextView tvMatchRankAway, @NonNull TextView tvMatchRankHome,
      @NonNull TextView tvRedCardAway, @NonNull TextView tvRedCardHome,
      @NonNull TextView tvYellowCardAway, @NonNull TextView tvYellowCardHome) {
    this.rootView = rootView;
    this.endView = endView;
    this.flIcon = flIcon;
    this.hisfrStarIv2 = hisfrStarIv2;
    this.ivMatchAnchor = ivMatchAnchor;
    this.ivMatchAni = ivMatchAni;
    this.ivMatchIconAway = ivMatchIconAway;
    this.ivMatchIconHome = ivMatchIconHome;
    this.ivMatchNameAway = ivMatchNameAway;
    this.ivMatchNameHome = ivMatchNameHome;
    this.llNameRank = llNameRank;
    this.llTotalScore = llTotalScore;
    this.scoreModelDataView = scoreModelDataView;
    this.tvJc = tvJc;
    this.tvMatchAwayScore = tvMatchAwayScore;
    this.tvMatchHomeScore = tvMatchHomeScore;
    this.tvMatchRankAway = tvMatchRankAway;
    this.tvMatchRankHome = tvMatchRankHome;
    this.tvRedCardAway = tvRedCardAway;
    this.tvRedCardHome = tvRedCardHome;
    this.tvYellowCardAway = tvYellowCardAway;
    this.tvYellowCardHome = tvYellowCardHome;
  }

  /**
   * Overrides the ViewBinding accessor with the narrower LinearLayout type, so no cast is needed
   * to use linear-layout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params are applied and the root
   * is left unattached.
   */
  @NonNull
  public static KDiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a parent, the root receives layout
   * params generated by that parent.
   */
  @NonNull
  public static KDiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the k_di root itself,
    // which bind must receive to cast and search from.
    View root = inflater.inflate(R.layout.k_di, parent, false);
    // Attachment is done here rather than by the inflater so the root, not the parent, is what
    // gets bound; a null parent with true would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated k_di tree; the view given must be that layout's LinearLayout
   * root, holding all twenty-one required children.
   */
  @NonNull
  public static KDiBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message below.
    int id;
    // The first lookup that returns null leaves the labeled block, skipping every later lookup and
    // the return. If end_view were missing, for instance, id would stay R.id.end_view and the
    // error would name it even when other views were also absent.
    missingId: {
      id = R.id.end_view;
      RelativeLayout endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.hisfrStarIv2;
      ShineButton hisfrStarIv2 = ViewBindings.findChildViewById(rootView, id);
      if (hisfrStarIv2 == null) {
        break missingId;
      }

      id = R.id.iv_match_anchor;
      ScoreAnchorView ivMatchAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchAnchor == null) {
        break missingId;
      }

      id = R.id.iv_match_ani;
      ImageView ivMatchAni = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchAni == null) {
        break missingId;
      }

      id = R.id.iv_match_icon_away;
      ImageView ivMatchIconAway = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchIconAway == null) {
        break missingId;
      }

      id = R.id.iv_match_icon_home;
      ImageView ivMatchIconHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchIconHome == null) {
        break missingId;
      }

      id = R.id.iv_match_name_away;
      TextView ivMatchNameAway = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchNameAway == null) {
        break missingId;
      }

      id = R.id.iv_match_name_home;
      TextView ivMatchNameHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchNameHome == null) {
        break missingId;
      }

      id = R.id.ll_name_rank;
      LinearLayout llNameRank = ViewBindings.findChildViewById(rootView, id);
      if (llNameRank == null) {
        break missingId;
      }

      id = R.id.llTotalScore;
      LinearLayout llTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (llTotalScore == null) {
        break missingId;
      }

      id = R.id.scoreModelDataView;
      ScoreModelDataView scoreModelDataView = ViewBindings.findChildViewById(rootView, id);
      if (scoreModelDataView == null) {
        break missingId;
      }

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_match_away_score;
      TextView tvMatchAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_match_home_score;
      TextView tvMatchHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_match_rank_away;
      TextView tvMatchRankAway = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRankAway == null) {
        break missingId;
      }

      id = R.id.tv_match_rank_home;
      TextView tvMatchRankHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRankHome == null) {
        break missingId;
      }

      id = R.id.tv_red_card_away;
      TextView tvRedCardAway = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCardAway == null) {
        break missingId;
      }

      id = R.id.tv_red_card_home;
      TextView tvRedCardHome = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCardHome == null) {
        break missingId;
      }

      id = R.id.tv_yellow_card_away;
      TextView tvYellowCardAway = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowCardAway == null) {
        break missingId;
      }

      id = R.id.tv_yellow_card_home;
      TextView tvYellowCardHome = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowCardHome == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast throws ClassCastException
      // if bind was handed a view of another type.
      return new KDiBinding((LinearLayout) rootView, endView, flIcon, hisfrStarIv2, ivMatchAnchor,
          ivMatchAni, ivMatchIconAway, ivMatchIconHome, ivMatchNameAway, ivMatchNameHome, llNameRank,
          llTotalScore, scoreModelDataView, tvJc, tvMatchAwayScore, tvMatchHomeScore, tvMatchRankAway,
          tvMatchRankHome, tvRedCardAway, tvRedCardHome, tvYellowCardAway, tvYellowCardHome);
    }
    // id still holds the value set just before the failing lookup, and getResourceName resolves it
    // to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so a mismatch between this class and the k_di layout shows up as soon
    // as binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
