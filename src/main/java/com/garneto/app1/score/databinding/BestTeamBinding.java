/*
 * Gives typed access to the child views of one inflated layout whose root is a FrameLayout, so
 * callers read fields instead of searching by id. Both inflate overloads inflate the layout
 * unattached, add the root to a parent only when asked, and pass it to bind. bind looks up nine
 * required children in a fixed order and builds the binding only when all are found, so a returned
 * instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.MatchFloatTab;

public final class BestTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTeamTitleLayout;

  @NonNull
  public final MatchFloatTab matchFloatTab;

  @NonNull
  public final PlaceholderView pvBestTeamPlaceholder;

  @NonNull
  public final PlaceholderView pvBestWholePlaceholder;

  @NonNull
  public final RecyclerView rcvBestTeamArchive;

  @NonNull
  public final RecyclerView rcvBestTeamContainer;

  @NonNull
  public final SmartRefreshLayout srlBestTeamRefreshLayout;

  @NonNull
  public final TextView tvBestNameTitle;

  @NonNull
  public final LinearLayout tvTitle;

  /**
   * Private, so bind is the only caller, and it passes each child only after checking that it is
   * non-null.
   */
  private BestTeamBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTeamTitleLayout,
      @NonNull MatchFloatTab matchFloatTab, @NonNull PlaceholderView pvBestTeamPlaceholder,
      @NonNull PlaceholderView pvBestWholePlaceholder, @NonNull RecyclerView rcvBestTeamArchive,
      @NonNull RecyclerView rcvBestTeamContainer,
      @NonNull SmartRefreshLayout srlBestTeamRefreshLayout, @NonNull TextView tvBestNameTitle,
      @NonNull LinearLayout tvTitle) {
    this.rootView = rootView;
    this.llTeamTitleLayout = llTeamTitleLayout;
    this.matchFloatTab = matchFloatTab;
    this.pvBestTeamPlaceholder = pvBestTeamPlaceholder;
    this.pvBestWholePlaceholder = pvBestWholePlaceholder;
    this.rcvBestTeamArchive = rcvBestTeamArchive;
    this.rcvBestTeamContainer = rcvBestTeamContainer;
    this.srlBestTeamRefreshLayout = srlBestTeamRefreshLayout;
    this.tvBestNameTitle = tvBestNameTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.k_b0, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestTeamBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // Apart from the return inside it, the block can only be left by a break, so the lines after
    // it run only when a lookup came back null.
    missingId: {
      id = R.id.llTeamTitleLayout;
      // findChildViewById is generic, so the declared type acts as an unchecked cast; a view of
      // another type under this id throws ClassCastException here instead of the missing-view
      // error.
      LinearLayout llTeamTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTeamTitleLayout == null) {
        break missingId;
      }

      id = R.id.matchFloatTab;
      MatchFloatTab matchFloatTab = ViewBindings.findChildViewById(rootView, id);
      if (matchFloatTab == null) {
        break missingId;
      }

      id = R.id.pv_best_team_placeholder;
      PlaceholderView pvBestTeamPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pvBestTeamPlaceholder == null) {
        break missingId;
      }

      id = R.id.pv_best_whole_placeholder;
      PlaceholderView pvBestWholePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pvBestWholePlaceholder == null) {
        break missingId;
      }

      id = R.id.rcv_best_team_archive;
      RecyclerView rcvBestTeamArchive = ViewBindings.findChildViewById(rootView, id);
      if (rcvBestTeamArchive == null) {
        break missingId;
      }

      id = R.id.rcv_best_team_container;
      RecyclerView rcvBestTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcvBestTeamContainer == null) {
        break missingId;
      }

      id = R.id.srl_best_team_refresh_layout;
      SmartRefreshLayout srlBestTeamRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlBestTeamRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_best_name_title;
      TextView tvBestNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LinearLayout tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a FrameLayout, otherwise ClassCastException is
      // thrown even though every child was found.
      return new BestTeamBinding((FrameLayout) rootView, llTeamTitleLayout, matchFloatTab,
          pvBestTeamPlaceholder, pvBestWholePlaceholder, rcvBestTeamArchive, rcvBestTeamContainer,
          srlBestTeamRefreshLayout, tvBestNameTitle, tvTitle);
    }
    // Example: if llTeamTitleLayout and matchFloatTab are found but pv_best_team_placeholder is
    // not, id still holds R.id.pv_best_team_placeholder, later views are never searched, and the
    // message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
