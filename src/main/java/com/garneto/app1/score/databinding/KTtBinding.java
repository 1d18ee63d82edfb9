/*
 * Binds the views of layout k_tt, whose root is a NestedScrollView, to typed public fields so
 * callers can reach them without further lookups. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind, and both paths end in bind.
 * bind looks up every required child by id, wraps each included title and half-full layout in its
 * own binding, and only then calls the private constructor. If any child is absent, bind throws
 * instead of returning a partly filled object, so every field of a returned instance is non-null.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.IntegralProgress;

public final class KTtBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it already typed as NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout jfpm;

  /**
   * Holds the binding of the include, not the raw view; the included view itself is reached
   * through its getRoot.
   */
  @NonNull
  public final HalfFullLayoutBinding layoutHalfFull;

  @NonNull
  public final TableList tableFeatureGuest;

  @NonNull
  public final TableList tableFeatureHost;

  @NonNull
  public final TableList tableHistory;

  @NonNull
  public final TableList tableRank;

  @NonNull
  public final TableList tableRecentGuest;

  @NonNull
  public final TableList tableRecentHost;

  /**
   * The two feature titles share one binding type, and the history, recent guest and recent host
   * titles share RecordTitleBinding, so a change to either included layout affects all of its uses
   * here.
   */
  @NonNull
  public final FeatureTitleBinding titleFeatureGuest;

  @NonNull
  public final FeatureTitleBinding titleFeatureHost;

  @NonNull
  public final RecordTitleBinding titleHistory;

  @NonNull
  public final RankTitleBinding titleRank;

  @NonNull
  public final RecordTitleBinding titleRecentGuest;

  @NonNull
  public final RecordTitleBinding titleRecentHost;

  @NonNull
  public final IntegralProgress tvGuestTeamHint;

  @NonNull
  public final IntegralProgress tvHistoryHint;

  @NonNull
  public final IntegralProgress tvHostTeamHint;

  /**
   * Private, so every instance passes through bind's checks first; it only stores the references
   * it is given.
   */
  private KTtBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout jfpm,
      @NonNull HalfFullLayoutBinding layoutHalfFull, @NonNull TableList tableFeatureGuest,
      @NonNull TableList tableFeatureHost, @NonNull TableList tableHistory,
      @NonNull TableList tableRank, @NonNull TableList tableRecentGuest,
      @NonNull TableList tableRecentHost, @NonNull FeatureTitleBinding titleFeatureGuest,
      @NonNull FeatureTitleBinding titleFeatureHost, @NonNull RecordTitleBinding titleHistory,
      @NonNull RankTitleBinding titleRank, @NonNull RecordTitleBinding titleRecentGuest,
      @NonNull RecordTitleBinding titleRecentHost, @NonNull IntegralProgress tvGuestTeamHint,
      @NonNull IntegralProgress tvHistoryHint, @NonNull IntegralProgress tvHostTeamHint) {
    this.rootView = rootView;
    this.jfpm = jfpm;
    this.layoutHalfFull = layoutHalfFull;
    this.tableFeatureGuest = tableFeatureGuest;
    this.tableFeatureHost = tableFeatureHost;
    this.tableHistory = tableHistory;
    this.tableRank = tableRank;
    this.tableRecentGuest = tableRecentGuest;
    this.tableRecentHost = tableRecentHost;
    this.titleFeatureGuest = titleFeatureGuest;
    this.titleFeatureHost = titleFeatureHost;
    this.titleHistory = titleHistory;
    this.titleRank = titleRank;
    this.titleRecentGuest = titleRecentGuest;
    this.titleRecentHost = titleRecentHost;
    this.tvGuestTeamHint = tvGuestTeamHint;
    this.tvHistoryHint = tvHistoryHint;
    this.tvHostTeamHint = tvHostTeamHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KTtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so inflate returns the layout's own root rather than parent, which
    // is the view bind needs. parent is still passed so the root's layout params are built for it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.k_tt, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KTtBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every lookup sets id before searching, so after a break id names the view that was missing.
    // For example, if table_history is absent, the search stops after the two feature tables, no
    // later view is tried, and the message names table_history.
    missingId: {
      id = R.id.jfpm;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      LinearLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.layout_half_full;
      View layoutHalfFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalfFull == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped in its own binding, which is what the
      // field stores.
      HalfFullLayoutBinding binding_layoutHalfFull = HalfFullLayoutBinding.bind(layoutHalfFull);

      id = R.id.table_feature__guest;
      TableList tableFeatureGuest = ViewBindings.findChildViewById(rootView, id);
      if (tableFeatureGuest == null) {
        break missingId;
      }

      id = R.id.table_feature_host;
      TableList tableFeatureHost = ViewBindings.findChildViewById(rootView, id);
      if (tableFeatureHost == null) {
        break missingId;
      }

      id = R.id.table_history;
      TableList tableHistory = ViewBindings.findChildViewById(rootView, id);
      if (tableHistory == null) {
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

      id = R.id.title_history;
      View titleHistory = ViewBindings.findChildViewById(rootView, id);
      if (titleHistory == null) {
        break missingId;
      }
      RecordTitleBinding binding_titleHistory = RecordTitleBinding.bind(titleHistory);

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
      RecordTitleBinding binding_titleRecentGuest = RecordTitleBinding.bind(titleRecentGuest);

      id = R.id.title_recent_host;
      View titleRecentHost = ViewBindings.findChildViewById(rootView, id);
      if (titleRecentHost == null) {
        break missingId;
      }
      RecordTitleBinding binding_titleRecentHost = RecordTitleBinding.bind(titleRecentHost);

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

      // The cast requires rootView to be a NestedScrollView, so the root of a different layout
      // that happens to contain all these ids fails here.
      return new KTtBinding((NestedScrollView) rootView, rankContainer, binding_layoutHalfFull,
          tableFeatureGuest, tableFeatureHost, tableHistory, tableRank, tableRecentGuest,
          tableRecentHost, binding_titleFeatureGuest, binding_titleFeatureHost, binding_titleHistory,
          binding_titleRank, binding_titleRecentGuest, binding_titleRecentHost, tvGuestTeamHint,
          tvHistoryHint, tvHostTeamHint);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
