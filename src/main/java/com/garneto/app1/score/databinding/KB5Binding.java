/*
 * Binds eight children of the R.layout.k_b5 layout under a FrameLayout root: two LinearLayouts,
 * two PlaceholderViews, two RecyclerViews, a SmartRefreshLayout and a TextView. inflate creates
 * the tree and hands it to bind, and bind can also wrap a tree inflated elsewhere. Lookup is
 * all-or-nothing, so a returned object has every field set, and the fields keep pointing at those
 * same views.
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

public final class KB5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTeamTitleLayout;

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

  /**
   * Typed LinearLayout, not TextView, matching the cast made for R.id.tv_title in bind; calling
   * TextView methods on it will not compile.
   */
  @NonNull
  public final LinearLayout tvTitle;

  private KB5Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTeamTitleLayout,
      @NonNull PlaceholderView pvBestTeamPlaceholder,
      @NonNull PlaceholderView pvBestWholePlaceholder, @NonNull RecyclerView rcvBestTeamArchive,
      @NonNull RecyclerView rcvBestTeamContainer,
      @NonNull SmartRefreshLayout srlBestTeamRefreshLayout, @NonNull TextView tvBestNameTitle,
      @NonNull LinearLayout tvTitle) {
    this.rootView = rootView;
    this.llTeamTitleLayout = llTeamTitleLayout;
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
    // Returns the FrameLayout that was passed to bind, which is the inflated layout root when the
    // object comes from inflate.
    return rootView;
  }

  @NonNull
  public static KB5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KB5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while asking the inflater not to attach yields the layout root with
    // parent-appropriate layout params; a null parent, as from the one-argument overload, skips
    // those params.
    View root = inflater.inflate(R.layout.k_b5, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KB5Binding bind(@NonNull View rootView) {
    // Breaking out of the block means the view with the current id was not found.
    int id;
    // Eight lookups run in the field order below. Each assigns id before searching, so on any
    // break id identifies the view that was not found.
    missingId: {
      id = R.id.llTeamTitleLayout;
      LinearLayout llTeamTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTeamTitleLayout == null) {
        break missingId;
      }

      id = R.id.pv_best_team_placeholder;
      PlaceholderView pvBestTeamPlaceholder =
          (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (pvBestTeamPlaceholder == null) {
        break missingId;
      }

      id = R.id.pv_best_whole_placeholder;
      PlaceholderView pvBestWholePlaceholder =
          (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (pvBestWholePlaceholder == null) {
        break missingId;
      }

      id = R.id.rcv_best_team_archive;
      RecyclerView rcvBestTeamArchive = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvBestTeamArchive == null) {
        break missingId;
      }

      id = R.id.rcv_best_team_container;
      RecyclerView rcvBestTeamContainer =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvBestTeamContainer == null) {
        break missingId;
      }

      id = R.id.srl_best_team_refresh_layout;
      SmartRefreshLayout srlBestTeamRefreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlBestTeamRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_best_name_title;
      TextView tvBestNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBestNameTitle == null) {
        break missingId;
      }

      // The view found under R.id.tv_title is cast to LinearLayout; if the layout declares another
      // type there, ClassCastException is thrown rather than the missing-view error.
      id = R.id.tv_title;
      LinearLayout tvTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views resolved, so the constructor receives no nulls; the root itself must be a
      // FrameLayout for this cast to succeed.
      return new KB5Binding((FrameLayout) rootView, llTeamTitleLayout, pvBestTeamPlaceholder,
          pvBestWholePlaceholder, rcvBestTeamArchive, rcvBestTeamContainer,
          srlBestTeamRefreshLayout, tvBestNameTitle, tvTitle);
    }
    // Example: a layout lacking pv_best_whole_placeholder breaks at the third check, and the
    // exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
