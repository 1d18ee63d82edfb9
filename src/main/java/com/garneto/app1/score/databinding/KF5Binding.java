/*
 * Turns the k_f5 layout into one object holding typed references to its views. The inflate
 * overloads build the view tree from R.layout.k_f5 and pass its root to bind. bind looks up 39
 * descendant views by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When every lookup succeeds, bind hands the root and all
 * found views to the private constructor, which only stores them in final fields. Callers then
 * read the views straight from the public fields and never search the tree again.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.score.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the layout's root
 * through getRoot. Instances come only from the static inflate and bind methods, because the
 * constructor is private.
 */
public final class KF5Binding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the passed view to LinearLayout before any lookup, so a layout whose
   * top element is another type fails at that cast with a ClassCastException rather than with a
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, because bind passes its one cast root into
   * both constructor slots. Changing one therefore changes what the other field shows.
   */
  @NonNull
  public final LinearLayout adapterRoot;

  /**
   * Found by the id anchor_view. The field type is ScoreAnchorView, so the element with that id in
   * the layout must be that widget or a subclass of it.
   */
  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final TextView currentGuestPoint;

  @NonNull
  public final TextView currentGuestSocre;

  @NonNull
  public final TextView currentHostPoint;

  @NonNull
  public final TextView currentHostSocre;

  @NonNull
  public final ImageView hisfrLvModeIv;

  @NonNull
  public final TextView hisfrMatchGradeTv;

  @NonNull
  public final TextView hisfrMatchNameTv;

  @NonNull
  public final TextView hisfrMatchSocre1Tv;

  @NonNull
  public final TextView hisfrMatchSocre2Tv;

  @NonNull
  public final TextView hisfrMatchTeamLeftTv;

  @NonNull
  public final TextView hisfrMatchTeamRightTv;

  @NonNull
  public final TextView hisfrMatchTimeTv;

  /**
   * The lookup for hisfrStarIv is typed as ShineButton, so the element with that id must be a
   * ShineButton for bind to succeed.
   */
  @NonNull
  public final ShineButton hisfrStarIv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBtbAwayGradient;

  @NonNull
  public final ImageView ivBtbHomeGradient;

  @NonNull
  public final ImageView ivOnlineNumIcon;

  /**
   * The lookup for lavHotAnimation is typed as LottieAnimationView, so the view with id
   * lav_hot_animation must be one for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lavHotAnimation;

  @NonNull
  public final LinearLayout layoutOdd;

  @NonNull
  public final LinearLayout llCurrentPoint;

  @NonNull
  public final LinearLayout llCurrentSocre;

  @NonNull
  public final LinearLayout llRankLayout;

  @NonNull
  public final LinearLayout llTennisBallNameLayout;

  @NonNull
  public final RelativeLayout rlHomeNameLayout;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final LinearLayout tennisballGuest;

  @NonNull
  public final ImageView tennisballGuestImg;

  @NonNull
  public final LinearLayout tennisballHost;

  @NonNull
  public final ImageView tennisballHostImg;

  @NonNull
  public final TextView tvAwayRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvOddCenter;

  @NonNull
  public final TextView tvOddDown;

  @NonNull
  public final TextView tvOddUp;

  @NonNull
  public final TextView tvOnlinePeopleNum;

  /**
   * vLocation, view and vline are held as plain View, so their ids can belong to any kind of view
   * in the layout.
   */
  @NonNull
  public final View vLocation;

  @NonNull
  public final View view;

  @NonNull
  public final View vline;

  /**
   * Only stores its arguments and performs no checks of its own. It relies on bind having already
   * confirmed that none of the views is null.
   */
  private KF5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout adapterRoot,
      @NonNull ScoreAnchorView anchorView, @NonNull TextView currentGuestPoint,
      @NonNull TextView currentGuestSocre, @NonNull TextView currentHostPoint,
      @NonNull TextView currentHostSocre, @NonNull ImageView hisfrLvModeIv,
      @NonNull TextView hisfrMatchGradeTv, @NonNull TextView hisfrMatchNameTv,
      @NonNull TextView hisfrMatchSocre1Tv, @NonNull TextView hisfrMatchSocre2Tv,
      @NonNull TextView hisfrMatchTeamLeftTv, @NonNull TextView hisfrMatchTeamRightTv,
      @NonNull TextView hisfrMatchTimeTv, @NonNull ShineButton hisfrStarIv, @NonNull ImageView iv1,
      @NonNull ImageView ivBtbAwayGradient, @NonNull ImageView ivBtbHomeGradient,
      @NonNull ImageView ivOnlineNumIcon, @NonNull LottieAnimationView lavHotAnimation,
      @NonNull LinearLayout layoutOdd, @NonNull LinearLayout llCurrentPoint,
      @NonNull LinearLayout llCurrentSocre, @NonNull LinearLayout llRankLayout,
      @NonNull LinearLayout llTennisBallNameLayout, @NonNull RelativeLayout rlHomeNameLayout,
      @NonNull RelativeLayout rlLocation, @NonNull LinearLayout tennisballGuest,
      @NonNull ImageView tennisballGuestImg, @NonNull LinearLayout tennisballHost,
      @NonNull ImageView tennisballHostImg, @NonNull TextView tvAwayRank,
      @NonNull TextView tvHomeRank, @NonNull TextView tvOddCenter, @NonNull TextView tvOddDown,
      @NonNull TextView tvOddUp, @NonNull TextView tvOnlinePeopleNum, @NonNull View vLocation,
      @NonNull View view, @NonNull View vline) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.anchorView = anchorView;
    this.currentGuestPoint = currentGuestPoint;
    this.currentGuestSocre = currentGuestSocre;
    this.currentHostPoint = currentHostPoint;
    this.currentHostSocre = currentHostSocre;
    this.hisfrLvModeIv = hisfrLvModeIv;
    this.hisfrMatchGradeTv = hisfrMatchGradeTv;
    this.hisfrMatchNameTv = hisfrMatchNameTv;
    this.hisfrMatchSocre1Tv = hisfrMatchSocre1Tv;
    this.hisfrMatchSocre2Tv = hisfrMatchSocre2Tv;
    this.hisfrMatchTeamLeftTv = hisfrMatchTeamLeftTv;
    this.hisfrMatchTeamRightTv = hisfrMatchTeamRightTv;
    this.hisfrMatchTimeTv = hisfrMatchTimeTv;
    this.hisfrStarIv = hisfrStarIv;
    this.iv1 = iv1;
    this.ivBtbAwayGradient = ivBtbAwayGradient;
    this.ivBtbHomeGradient = ivBtbHomeGradient;
    this.ivOnlineNumIcon = ivOnlineNumIcon;
    this.lavHotAnimation = lavHotAnimation;
    this.layoutOdd = layoutOdd;
    this.llCurrentPoint = llCurrentPoint;
    this.llCurrentSocre = llCurrentSocre;
    this.llRankLayout = llRankLayout;
    this.llTennisBallNameLayout = llTennisBallNameLayout;
    this.rlHomeNameLayout = rlHomeNameLayout;
    this.rlLocation = rlLocation;
    this.tennisballGuest = tennisballGuest;
    this.tennisballGuestImg = tennisballGuestImg;
    this.tennisballHost = tennisballHost;
    this.tennisballHostImg = tennisballHostImg;
    this.tvAwayRank = tvAwayRank;
    this.tvHomeRank = tvHomeRank;
    this.tvOddCenter = tvOddCenter;
    this.tvOddDown = tvOddDown;
    this.tvOddUp = tvOddUp;
    this.tvOnlinePeopleNum = tvOnlinePeopleNum;
    this.vLocation = vLocation;
    this.view = view;
    this.vline = vline;
  }

  /**
   * Returns the top view of the inflated tree. This is the view a caller adds to the screen or
   * returns from a view factory.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout parameters are then not computed
   * against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static KF5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. Both overloads end in bind, so they share the same
   * missing-view rules.
   */
  @NonNull
  public static KF5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here and attaches by hand below. This way the returned root is the
    // layout's own top view, while any given parent can still supply layout parameters during
    // inflation.
    View root = inflater.inflate(R.layout.k_f5, parent, false);
    // Attaching needs a non-null parent. With attachToParent true and parent null, the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the views are looked up in a tree that may
    // already sit inside the parent.
    return bind(root);
  }

  /**
   * Works on any already-built view tree whose root is a LinearLayout, not only on trees made by
   * inflate. For example, it can bind a view that a list adapter reuses.
   */
  @NonNull
  public static KF5Binding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. When a lookup fails, the code after the block
    // turns exactly that id into the error message.
    int id;
    // Each failed lookup leaves this labeled block early, skipping the constructor call and
    // falling through to the throw after the block. A successful run returns from inside the
    // block, so that throw is reached only on failure.
    missingId: {
      // Cast once at the start and later passed as adapterRoot. A root of the wrong type stops
      // here before any child is searched.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = R.id.anchor_view;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // id. The generic result is cast to the declared type, so a view of the wrong class throws a
      // ClassCastException instead of being reported as missing.
      ScoreAnchorView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // Every lookup follows the same pattern, so the order of these blocks sets which id is
      // reported. If both currentGuestPoint and vline were absent, the message would name
      // currentGuestPoint, because the block stops at the first failure.
      id = R.id.currentGuestPoint;
      TextView currentGuestPoint = ViewBindings.findChildViewById(rootView, id);
      if (currentGuestPoint == null) {
        break missingId;
      }

      id = R.id.currentGuestSocre;
      TextView currentGuestSocre = ViewBindings.findChildViewById(rootView, id);
      if (currentGuestSocre == null) {
        break missingId;
      }

      id = R.id.currentHostPoint;
      TextView currentHostPoint = ViewBindings.findChildViewById(rootView, id);
      if (currentHostPoint == null) {
        break missingId;
      }

      id = R.id.currentHostSocre;
      TextView currentHostSocre = ViewBindings.findChildViewById(rootView, id);
      if (currentHostSocre == null) {
        break missingId;
      }

      id = R.id.hisfrLvModeIv;
      ImageView hisfrLvModeIv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrLvModeIv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchGradeTv;
      TextView hisfrMatchGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchGradeTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchNameTv;
      TextView hisfrMatchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchNameTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre1Tv;
      TextView hisfrMatchSocre1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre1Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre2Tv;
      TextView hisfrMatchSocre2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre2Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTeamLeftTv;
      TextView hisfrMatchTeamLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTeamLeftTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTeamRightTv;
      TextView hisfrMatchTeamRightTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTeamRightTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTimeTv;
      TextView hisfrMatchTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTimeTv == null) {
        break missingId;
      }

      id = R.id.hisfrStarIv;
      ShineButton hisfrStarIv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrStarIv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivBtbAwayGradient;
      ImageView ivBtbAwayGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivBtbAwayGradient == null) {
        break missingId;
      }

      id = R.id.ivBtbHomeGradient;
      ImageView ivBtbHomeGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivBtbHomeGradient == null) {
        break missingId;
      }

      id = R.id.iv_online_num_icon;
      ImageView ivOnlineNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineNumIcon == null) {
        break missingId;
      }

      id = R.id.lav_hot_animation;
      LottieAnimationView lavHotAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavHotAnimation == null) {
        break missingId;
      }

      // Lookups continue in the same fixed order. A new view added to the layout needs its own
      // block here, a constructor parameter and a field, all kept in the same position in each
      // list.
      id = R.id.layoutOdd;
      LinearLayout layoutOdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdd == null) {
        break missingId;
      }

      id = R.id.ll_current_point;
      LinearLayout llCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentPoint == null) {
        break missingId;
      }

      id = R.id.ll_current_socre;
      LinearLayout llCurrentSocre = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentSocre == null) {
        break missingId;
      }

      id = R.id.llRankLayout;
      LinearLayout llRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRankLayout == null) {
        break missingId;
      }

      id = R.id.ll_tennis_ball_name_layout;
      LinearLayout llTennisBallNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTennisBallNameLayout == null) {
        break missingId;
      }

      id = R.id.rlHomeNameLayout;
      RelativeLayout rlHomeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeNameLayout == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.tennisball_guest;
      LinearLayout tennisballGuest = ViewBindings.findChildViewById(rootView, id);
      if (tennisballGuest == null) {
        break missingId;
      }

      id = R.id.tennisball_guestImg;
      ImageView tennisballGuestImg = ViewBindings.findChildViewById(rootView, id);
      if (tennisballGuestImg == null) {
        break missingId;
      }

      id = R.id.tennisball_host;
      LinearLayout tennisballHost = ViewBindings.findChildViewById(rootView, id);
      if (tennisballHost == null) {
        break missingId;
      }

      id = R.id.tennisball_hostImg;
      ImageView tennisballHostImg = ViewBindings.findChildViewById(rootView, id);
      if (tennisballHostImg == null) {
        break missingId;
      }

      id = R.id.tvAwayRank;
      TextView tvAwayRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayRank == null) {
        break missingId;
      }

      id = R.id.tvHomeRank;
      TextView tvHomeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRank == null) {
        break missingId;
      }

      id = R.id.tvOddCenter;
      TextView tvOddCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvOddCenter == null) {
        break missingId;
      }

      id = R.id.tvOddDown;
      TextView tvOddDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOddDown == null) {
        break missingId;
      }

      id = R.id.tvOddUp;
      TextView tvOddUp = ViewBindings.findChildViewById(rootView, id);
      if (tvOddUp == null) {
        break missingId;
      }

      id = R.id.tv_online_people_num;
      TextView tvOnlinePeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePeopleNum == null) {
        break missingId;
      }

      id = R.id.vLocation;
      View vLocation = ViewBindings.findChildViewById(rootView, id);
      if (vLocation == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // vline is the last required view. Only after it is found does control reach the constructor
      // call below.
      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // rootView appears twice, once cast again here and once as rootView_. That is why the
      // rootView and adapterRoot fields refer to the same object.
      return new KF5Binding((LinearLayout) rootView, rootView_, anchorView, currentGuestPoint,
          currentGuestSocre, currentHostPoint, currentHostSocre, hisfrLvModeIv, hisfrMatchGradeTv,
          hisfrMatchNameTv, hisfrMatchSocre1Tv, hisfrMatchSocre2Tv, hisfrMatchTeamLeftTv,
          hisfrMatchTeamRightTv, hisfrMatchTimeTv, hisfrStarIv, iv1, ivBtbAwayGradient,
          ivBtbHomeGradient, ivOnlineNumIcon, lavHotAnimation, layoutOdd, llCurrentPoint,
          llCurrentSocre, llRankLayout, llTennisBallNameLayout, rlHomeNameLayout, rlLocation,
          tennisballGuest, tennisballGuestImg, tennisballHost, tennisballHostImg, tvAwayRank,
          tvHomeRank, tvOddCenter, tvOddDown, tvOddUp, tvOnlinePeopleNum, vLocation, view, vline);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name. Callers see it at
    // bind time, not later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
