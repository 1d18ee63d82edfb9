/*
 * Wraps the k_td layout, whose root is a LinearLayout, and exposes nineteen of its child views as
 * public final fields, among them a RadarView and a RecyclerView. inflate creates the view tree
 * from R.layout.k_td and passes its root to bind. bind finds each required child beneath that root
 * in a fixed order and builds the object only when all nineteen are present; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are set once in the private
 * constructor and never reassigned, so a binding holds the same views for its whole life.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.RadarView;
import com.garneto.app1.score.R;

public final class KTdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryLogo;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final LinearLayout llBelongContry;

  @NonNull
  public final LinearLayout llClub;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final RecyclerView rvMatchList;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvAllTranserFee;

  @NonNull
  public final TextView tvBirdday;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftBottom;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPostions;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightBottom;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWeakness;

  /**
   * Private, so bind is the only caller. It copies the nineteen references without checks because
   * bind has already rejected nulls. Argument order must match the call in bind, since many
   * parameters share the type TextView and a swapped pair would still compile.
   */
  private KTdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountryLogo,
      @NonNull ImageView ivTeamLogo, @NonNull LinearLayout llBelongContry,
      @NonNull LinearLayout llClub, @NonNull RadarView radarView,
      @NonNull RecyclerView rvMatchList, @NonNull TextView tvAdvance,
      @NonNull TextView tvAllTranserFee, @NonNull TextView tvBirdday, @NonNull TextView tvBodyHeight,
      @NonNull TextView tvLeft, @NonNull TextView tvLeftBottom, @NonNull TextView tvMore,
      @NonNull TextView tvPostions, @NonNull TextView tvRight, @NonNull TextView tvRightBottom,
      @NonNull TextView tvSalary, @NonNull TextView tvTop, @NonNull TextView tvWeakness) {
    this.rootView = rootView;
    this.ivCountryLogo = ivCountryLogo;
    this.ivTeamLogo = ivTeamLogo;
    this.llBelongContry = llBelongContry;
    this.llClub = llClub;
    this.radarView = radarView;
    this.rvMatchList = rvMatchList;
    this.tvAdvance = tvAdvance;
    this.tvAllTranserFee = tvAllTranserFee;
    this.tvBirdday = tvBirdday;
    this.tvBodyHeight = tvBodyHeight;
    this.tvLeft = tvLeft;
    this.tvLeftBottom = tvLeftBottom;
    this.tvMore = tvMore;
    this.tvPostions = tvPostions;
    this.tvRight = tvRight;
    this.tvRightBottom = tvRightBottom;
    this.tvSalary = tvSalary;
    this.tvTop = tvTop;
    this.tvWeakness = tvWeakness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KTdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without container layout params; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KTdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent, when given, only supplies layout params. The
    // addView below attaches the root, and an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.k_td, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KTdBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so whichever check fails leaves id set to that
      // view. If only tv_more is absent, the first twelve lookups succeed and id holds
      // R.id.tv_more at the break.
      id = R.id.iv_country_logo;
      ImageView ivCountryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryLogo == null) {
        break missingId;
      }

      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.ll_belong_contry;
      LinearLayout llBelongContry = ViewBindings.findChildViewById(rootView, id);
      if (llBelongContry == null) {
        break missingId;
      }

      id = R.id.ll_club;
      LinearLayout llClub = ViewBindings.findChildViewById(rootView, id);
      if (llClub == null) {
        break missingId;
      }

      id = R.id.radar_view;
      // findChildViewById is generic and its result is cast to the local's type. A view of another
      // class under radar_view therefore fails with ClassCastException here, not with the
      // missing-view error.
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.rv_match_list;
      RecyclerView rvMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchList == null) {
        break missingId;
      }

      id = R.id.tv_advance;
      TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance == null) {
        break missingId;
      }

      // The lookup uses R.id.tv_all_transerFee as spelled and is independent of the field name.
      // Renaming the field leaves binding unchanged, but renaming the id in the layout requires
      // this constant to change with it.
      id = R.id.tv_all_transerFee;
      TextView tvAllTranserFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTranserFee == null) {
        break missingId;
      }

      id = R.id.tv_birdday;
      TextView tvBirdday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdday == null) {
        break missingId;
      }

      id = R.id.tv_body_height;
      TextView tvBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_bottom;
      TextView tvLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBottom == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_postions;
      TextView tvPostions = ViewBindings.findChildViewById(rootView, id);
      if (tvPostions == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_bottom;
      TextView tvRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBottom == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_weakness;
      TextView tvWeakness = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakness == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new KTdBinding((LinearLayout) rootView, ivCountryLogo, ivTeamLogo, llBelongContry,
          llClub, radarView, rvMatchList, tvAdvance, tvAllTranserFee, tvBirdday, tvBodyHeight,
          tvLeft, tvLeftBottom, tvMore, tvPostions, tvRight, tvRightBottom, tvSalary, tvTop,
          tvWeakness);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
