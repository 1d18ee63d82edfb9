/*
 * Binds a layout with a RelativeLayout root to twelve typed child references: three buttons, two
 * LinearLayouts, an image, a PlaceholderView, a text view, a tab RelativeLayout and three
 * RecyclerViews. inflate builds the view tree from the layout resource and hands the root to bind,
 * which is also the entry point when the tree already exists. bind checks every child in a fixed
 * order and returns a binding only when all twelve are present. The fields are final afterwards,
 * and getRoot returns the same RelativeLayout the binding was built from.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class MatchDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnAwayPlace;

  @NonNull
  public final Button btnHostPlace;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivAnimationView;

  @NonNull
  public final LinearLayout linerZhuge;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rvDataLeft;

  @NonNull
  public final RecyclerView rvDataRight;

  @NonNull
  public final RecyclerView xTabMatchData;

  private MatchDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnAwayPlace, @NonNull Button btnHostPlace,
      @NonNull LinearLayout contentView, @NonNull ImageView ivAnimationView,
      @NonNull LinearLayout linerZhuge, @NonNull PlaceholderView placeholder,
      @NonNull TextView remark, @NonNull RelativeLayout rlTab, @NonNull RecyclerView rvDataLeft,
      @NonNull RecyclerView rvDataRight, @NonNull RecyclerView xTabMatchData) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnAwayPlace = btnAwayPlace;
    this.btnHostPlace = btnHostPlace;
    this.contentView = contentView;
    this.ivAnimationView = ivAnimationView;
    this.linerZhuge = linerZhuge;
    this.placeholder = placeholder;
    this.remark = remark;
    this.rlTab = rlTab;
    this.rvDataLeft = rvDataLeft;
    this.rvDataRight = rvDataRight;
    this.xTabMatchData = xTabMatchData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so bind runs on the inflated root itself, not on the parent
    // that an attaching inflate would return instead.
    View root = inflater.inflate(R.layout.k_bl, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the failed one. For
    // example, if remark and rlTab are both absent, the search stops at remark and rlTab is never
    // queried.
    missingId: {
      id = R.id.btn_all;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view with that id exists.
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_away_place;
      Button btnAwayPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnAwayPlace == null) {
        break missingId;
      }

      id = R.id.btn_host_place;
      Button btnHostPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnHostPlace == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_animation_view;
      ImageView ivAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationView == null) {
        break missingId;
      }

      id = R.id.liner_zhuge;
      LinearLayout linerZhuge = ViewBindings.findChildViewById(rootView, id);
      if (linerZhuge == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rv_dataLeft;
      RecyclerView rvDataLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvDataLeft == null) {
        break missingId;
      }

      id = R.id.rv_dataRight;
      RecyclerView rvDataRight = ViewBindings.findChildViewById(rootView, id);
      if (rvDataRight == null) {
        break missingId;
      }

      id = R.id.x_tab_match_data;
      RecyclerView xTabMatchData = ViewBindings.findChildViewById(rootView, id);
      if (xTabMatchData == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException only after all twelve lookups pass.
      return new MatchDataBinding((RelativeLayout) rootView, btnAll, btnAwayPlace, btnHostPlace,
          contentView, ivAnimationView, linerZhuge, placeholder, remark, rlTab, rvDataLeft,
          rvDataRight, xTabMatchData);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
