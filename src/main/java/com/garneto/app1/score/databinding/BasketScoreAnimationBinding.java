/*
 * Gives typed, non-null references to the views in layout R.layout.k_aq so callers can set its
 * text, image and container views without repeated lookups. Either inflate overload inflates the
 * layout and passes the root to bind, or a caller runs bind directly on a view tree that already
 * exists. bind resolves thirteen children by id and reuses the root for one more field before the
 * private constructor runs. An instance therefore exists only when every lookup succeeded;
 * otherwise bind throws. The root and all child references stay fixed for the instance's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class BasketScoreAnimationBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout, so another root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivHomeLogo;

  /**
   * Holds the same LinearLayout as rootView: bind assigns the root itself here instead of
   * searching for a child with this id.
   */
  @NonNull
  public final LinearLayout llAnimationContainerBasket;

  @NonNull
  public final TextView tvAllScore;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView tvHostScore;

  @NonNull
  public final TextView tvHostTeamName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineT;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private BasketScoreAnimationBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRight,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAwayLogo,
      @NonNull ImageView ivHomeLogo, @NonNull LinearLayout llAnimationContainerBasket,
      @NonNull TextView tvAllScore, @NonNull TextView tvAwayScore,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvChapterNum,
      @NonNull TextView tvHostScore, @NonNull TextView tvHostTeamName,
      @NonNull TextView tvLocation, @NonNull View vLine, @NonNull View vLineT) {
    this.rootView = rootView;
    this.clRight = clRight;
    this.clRoot = clRoot;
    this.ivAwayLogo = ivAwayLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.llAnimationContainerBasket = llAnimationContainerBasket;
    this.tvAllScore = tvAllScore;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvChapterNum = tvChapterNum;
    this.tvHostScore = tvHostScore;
    this.tvHostTeamName = tvHostTeamName;
    this.tvLocation = tvLocation;
    this.vLine = vLine;
    this.vLineT = vLineT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached; the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static BasketScoreAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketScoreAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not parent, is returned while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.k_aq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a child is missing the root has already been
    // added to parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BasketScoreAnimationBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed; skipping
    // past the return is the only way to reach the throw below.
    missingId: {
      id = R.id.clRight;
      // findChildViewById searches the root's descendants; its generic result is cast to the
      // declared type, so a view with this id but another class fails with ClassCastException.
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivAwayLogo;
      ImageView ivAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.ivHomeLogo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      // No lookup here: the root view is used as this container, and the cast needs the root to be
      // a LinearLayout.
      LinearLayout llAnimationContainerBasket = (LinearLayout) rootView;

      id = R.id.tvAllScore;
      TextView tvAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      TextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tvHostScore;
      TextView tvHostScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHostScore == null) {
        break missingId;
      }

      id = R.id.tvHostTeamName;
      TextView tvHostTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTeamName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLineT;
      View vLineT = ViewBindings.findChildViewById(rootView, id);
      if (vLineT == null) {
        break missingId;
      }

      return new BasketScoreAnimationBinding((LinearLayout) rootView, clRight, clRoot, ivAwayLogo, ivHomeLogo,
          llAnimationContainerBasket, tvAllScore, tvAwayScore, tvAwayTeamName, tvChapterNum,
          tvHostScore, tvHostTeamName, tvLocation, vLine, vLineT);
    }
    // Turns the failing integer id into its full resource name, of the form package:id/tvLocation
    // when the tvLocation lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
