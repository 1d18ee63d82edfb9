/*
 * Binds the views of the k_d6 layout to typed fields so callers can reach its twenty child views
 * without their own lookups. Both inflate overloads load the layout and pass its root to bind.
 * bind finds every required child by ID and only then calls the private constructor. If a child is
 * absent, bind throws a NullPointerException naming that ID. The root must be a FrameLayout; it is
 * stored twice, as rootView and as flItemScheduleRoot, and all fields are final and set once.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KD6Binding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot; bind sets it to the same object it
   * passes for flItemScheduleRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID: bind passes the root itself here, so this field and rootView always hold
   * the identical FrameLayout.
   */
  @NonNull
  public final FrameLayout flItemScheduleRoot;

  @NonNull
  public final LinearLayout llItemScheduleScoreContainer;

  @NonNull
  public final LinearLayout llLastItem;

  @NonNull
  public final LinearLayout llLastSecondItem;

  @NonNull
  public final TextView tvItemMatchBigSmall;

  @NonNull
  public final TextView tvItemMatchBigSmallResult;

  @NonNull
  public final TextView tvItemMatchCorners;

  @NonNull
  public final TextView tvItemMatchCornersHg;

  @NonNull
  public final TextView tvItemMatchDate;

  @NonNull
  public final TextView tvItemMatchGuestName;

  @NonNull
  public final TextView tvItemMatchGuestRank;

  @NonNull
  public final TextView tvItemMatchGuestRedCard;

  @NonNull
  public final TextView tvItemMatchHalfScore;

  @NonNull
  public final TextView tvItemMatchHostName;

  @NonNull
  public final TextView tvItemMatchHostRank;

  @NonNull
  public final TextView tvItemMatchHostRedCard;

  @NonNull
  public final TextView tvItemMatchRangQ;

  @NonNull
  public final TextView tvItemMatchRangQResult;

  @NonNull
  public final TextView tvItemMatchTime;

  @NonNull
  public final TextView tvItemMatchVs;

  @NonNull
  public final TextView tvItemMatchWholeScore;

  private KD6Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItemScheduleRoot,
      @NonNull LinearLayout llItemScheduleScoreContainer, @NonNull LinearLayout llLastItem,
      @NonNull LinearLayout llLastSecondItem, @NonNull TextView tvItemMatchBigSmall,
      @NonNull TextView tvItemMatchBigSmallResult, @NonNull TextView tvItemMatchCorners,
      @NonNull TextView tvItemMatchCornersHg, @NonNull TextView tvItemMatchDate,
      @NonNull TextView tvItemMatchGuestName, @NonNull TextView tvItemMatchGuestRank,
      @NonNull TextView tvItemMatchGuestRedCard, @NonNull TextView tvItemMatchHalfScore,
      @NonNull TextView tvItemMatchHostName, @NonNull TextView tvItemMatchHostRank,
      @NonNull TextView tvItemMatchHostRedCard, @NonNull TextView tvItemMatchRangQ,
      @NonNull TextView tvItemMatchRangQResult, @NonNull TextView tvItemMatchTime,
      @NonNull TextView tvItemMatchVs, @NonNull TextView tvItemMatchWholeScore) {
    this.rootView = rootView;
    this.flItemScheduleRoot = flItemScheduleRoot;
    this.llItemScheduleScoreContainer = llItemScheduleScoreContainer;
    this.llLastItem = llLastItem;
    this.llLastSecondItem = llLastSecondItem;
    this.tvItemMatchBigSmall = tvItemMatchBigSmall;
    this.tvItemMatchBigSmallResult = tvItemMatchBigSmallResult;
    this.tvItemMatchCorners = tvItemMatchCorners;
    this.tvItemMatchCornersHg = tvItemMatchCornersHg;
    this.tvItemMatchDate = tvItemMatchDate;
    this.tvItemMatchGuestName = tvItemMatchGuestName;
    this.tvItemMatchGuestRank = tvItemMatchGuestRank;
    this.tvItemMatchGuestRedCard = tvItemMatchGuestRedCard;
    this.tvItemMatchHalfScore = tvItemMatchHalfScore;
    this.tvItemMatchHostName = tvItemMatchHostName;
    this.tvItemMatchHostRank = tvItemMatchHostRank;
    this.tvItemMatchHostRedCard = tvItemMatchHostRedCard;
    this.tvItemMatchRangQ = tvItemMatchRangQ;
    this.tvItemMatchRangQResult = tvItemMatchRangQResult;
    this.tvItemMatchTime = tvItemMatchTime;
    this.tvItemMatchVs = tvItemMatchVs;
    this.tvItemMatchWholeScore = tvItemMatchWholeScore;
  }

  /**
   * Returns the same object as flItemScheduleRoot, typed as FrameLayout rather than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller must add it to a hierarchy itself if needed.
   */
  @NonNull
  public static KD6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KD6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.k_d6, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the k_d6 IDs, not only one just inflated by this
   * class, and builds a new binding on each call.
   */
  @NonNull
  public static KD6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the ID that failed. For example, if the score container is
    // found but llLastItem is not, id is R.id.llLastItem when the break runs, and no later lookup
    // is tried.
    missingId: {
      id = R.id.ll_item_schedule_score_container;
      LinearLayout llItemScheduleScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemScheduleScoreContainer == null) {
        break missingId;
      }

      id = R.id.llLastItem;
      LinearLayout llLastItem = ViewBindings.findChildViewById(rootView, id);
      if (llLastItem == null) {
        break missingId;
      }

      id = R.id.llLastSecondItem;
      LinearLayout llLastSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (llLastSecondItem == null) {
        break missingId;
      }

      id = R.id.tv_item_match_big_small;
      TextView tvItemMatchBigSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchBigSmall == null) {
        break missingId;
      }

      id = R.id.tv_item_match_big_small_result;
      TextView tvItemMatchBigSmallResult = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchBigSmallResult == null) {
        break missingId;
      }

      id = R.id.tv_item_match_corners;
      TextView tvItemMatchCorners = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchCorners == null) {
        break missingId;
      }

      id = R.id.tv_item_match_corners_hg;
      TextView tvItemMatchCornersHg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchCornersHg == null) {
        break missingId;
      }

      id = R.id.tv_item_match_date;
      TextView tvItemMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchDate == null) {
        break missingId;
      }

      id = R.id.tv_item_match_guest_name;
      TextView tvItemMatchGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchGuestName == null) {
        break missingId;
      }

      id = R.id.tv_item_match_guest_rank;
      TextView tvItemMatchGuestRank = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchGuestRank == null) {
        break missingId;
      }

      id = R.id.tv_item_match_guest_red_card;
      TextView tvItemMatchGuestRedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchGuestRedCard == null) {
        break missingId;
      }

      id = R.id.tv_item_match_half_score;
      TextView tvItemMatchHalfScore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchHalfScore == null) {
        break missingId;
      }

      id = R.id.tv_item_match_host_name;
      TextView tvItemMatchHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchHostName == null) {
        break missingId;
      }

      id = R.id.tv_item_match_host_rank;
      TextView tvItemMatchHostRank = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchHostRank == null) {
        break missingId;
      }

      id = R.id.tv_item_match_host_red_card;
      TextView tvItemMatchHostRedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchHostRedCard == null) {
        break missingId;
      }

      id = R.id.tv_item_match_rang_q;
      TextView tvItemMatchRangQ = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchRangQ == null) {
        break missingId;
      }

      id = R.id.tv_item_match_rang_q_result;
      TextView tvItemMatchRangQResult = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchRangQResult == null) {
        break missingId;
      }

      id = R.id.tv_item_match_time;
      TextView tvItemMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_item_match_vs;
      TextView tvItemMatchVs = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchVs == null) {
        break missingId;
      }

      id = R.id.tv_item_match_whole_score;
      TextView tvItemMatchWholeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchWholeScore == null) {
        break missingId;
      }

      // The root and flItemScheduleRoot arguments are the same cast of rootView. A root that is
      // not a FrameLayout fails here with a ClassCastException, but only after all twenty child
      // lookups have passed.
      return new KD6Binding((FrameLayout) rootView, (FrameLayout) rootView,
          llItemScheduleScoreContainer, llLastItem, llLastSecondItem, tvItemMatchBigSmall,
          tvItemMatchBigSmallResult, tvItemMatchCorners, tvItemMatchCornersHg, tvItemMatchDate,
          tvItemMatchGuestName, tvItemMatchGuestRank, tvItemMatchGuestRedCard, tvItemMatchHalfScore,
          tvItemMatchHostName, tvItemMatchHostRank, tvItemMatchHostRedCard, tvItemMatchRangQ,
          tvItemMatchRangQResult, tvItemMatchTime, tvItemMatchVs, tvItemMatchWholeScore);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows a
    // readable ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a mismatch between the layout and this binding always surfaces as
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
