/*
 * Gives typed, final references to the views of the k_1f layout, either by inflating it or by
 * attaching to a root that is already inflated. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order and passes the results to the private constructor. A
 * returned binding therefore never holds a null view. The layout's root also serves as
 * matchInfoContainer and must be a ConstraintLayout. A lookup that finds nothing stops binding at
 * once and raises a NullPointerException naming that resource, instead of returning a partly
 * filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.score.R;

public final class K1fBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind stores the same object again in
   * matchInfoContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout coutDownLayout;

  @NonNull
  public final ImageView currentRoundGuestIndicator;

  @NonNull
  public final TextView currentRoundGuestPoint;

  @NonNull
  public final ImageView currentRoundHostIndicator;

  @NonNull
  public final TextView currentRoundHostPoint;

  @NonNull
  public final LinearLayout currentRoundLayout;

  @NonNull
  public final TextView currentRoundLine;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, but bind still treats it as
   * required like the visible views, so removing it from the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivGuestLogo;

  @NonNull
  public final ImageView ivGuestLogo2;

  @NonNull
  public final ImageView ivHostLogo;

  @NonNull
  public final ImageView ivHostLogo2;

  @NonNull
  public final TextView libs;

  @NonNull
  public final LinearLayout llGuest;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView matchDateTv;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout matchInfoContainer;

  @NonNull
  public final TextView matchStatusTv;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvGuestRank;

  @NonNull
  public final TextView tvHostLogo;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostRank;

  @NonNull
  public final TextView tvMatchDQScore;

  @NonNull
  public final TextView tvMatchGuestScore;

  @NonNull
  public final TextView tvMatchHalfScore;

  @NonNull
  public final TextView tvMatchHostScore;

  @NonNull
  public final TextView tvMatchLeagueName;

  @NonNull
  public final LinearLayout tvMatchScoreLayout;

  @NonNull
  public final TextView tvPointsDif;

  /**
   * Typed as the custom FlickerClock widget, so the view carrying the tvScoreTag id in the layout
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final FlickerClock tvScoreTag;

  @NonNull
  public final TextView tvSepLine02;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView vsMatch;

  /**
   * Only bind calls this, after every view has passed its null check; the arguments are
   * positional, so adding or reordering a view means changing the parameter list, the assignments
   * and the call in bind together.
   */
  private K1fBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout coutDownLayout,
      @NonNull ImageView currentRoundGuestIndicator, @NonNull TextView currentRoundGuestPoint,
      @NonNull ImageView currentRoundHostIndicator, @NonNull TextView currentRoundHostPoint,
      @NonNull LinearLayout currentRoundLayout, @NonNull TextView currentRoundLine,
      @NonNull Guideline guideline, @NonNull ImageView ivGuestLogo, @NonNull ImageView ivGuestLogo2,
      @NonNull ImageView ivHostLogo, @NonNull ImageView ivHostLogo2, @NonNull TextView libs,
      @NonNull LinearLayout llGuest, @NonNull LinearLayout llHost, @NonNull LinearLayout llRight,
      @NonNull TextView matchDateTv, @NonNull ConstraintLayout matchInfoContainer,
      @NonNull TextView matchStatusTv, @NonNull LinearLayout top, @NonNull TextView tvGuestName,
      @NonNull TextView tvGuestRank, @NonNull TextView tvHostLogo, @NonNull TextView tvHostName,
      @NonNull TextView tvHostRank, @NonNull TextView tvMatchDQScore,
      @NonNull TextView tvMatchGuestScore, @NonNull TextView tvMatchHalfScore,
      @NonNull TextView tvMatchHostScore, @NonNull TextView tvMatchLeagueName,
      @NonNull LinearLayout tvMatchScoreLayout, @NonNull TextView tvPointsDif,
      @NonNull FlickerClock tvScoreTag, @NonNull TextView tvSepLine02,
      @NonNull TextView tvTotalScore, @NonNull TextView txtTime, @NonNull TextView vsMatch) {
    this.rootView = rootView;
    this.coutDownLayout = coutDownLayout;
    this.currentRoundGuestIndicator = currentRoundGuestIndicator;
    this.currentRoundGuestPoint = currentRoundGuestPoint;
    this.currentRoundHostIndicator = currentRoundHostIndicator;
    this.currentRoundHostPoint = currentRoundHostPoint;
    this.currentRoundLayout = currentRoundLayout;
    this.currentRoundLine = currentRoundLine;
    this.guideline = guideline;
    this.ivGuestLogo = ivGuestLogo;
    this.ivGuestLogo2 = ivGuestLogo2;
    this.ivHostLogo = ivHostLogo;
    this.ivHostLogo2 = ivHostLogo2;
    this.libs = libs;
    this.llGuest = llGuest;
    this.llHost = llHost;
    this.llRight = llRight;
    this.matchDateTv = matchDateTv;
    this.matchInfoContainer = matchInfoContainer;
    this.matchStatusTv = matchStatusTv;
    this.top = top;
    this.tvGuestName = tvGuestName;
    this.tvGuestRank = tvGuestRank;
    this.tvHostLogo = tvHostLogo;
    this.tvHostName = tvHostName;
    this.tvHostRank = tvHostRank;
    this.tvMatchDQScore = tvMatchDQScore;
    this.tvMatchGuestScore = tvMatchGuestScore;
    this.tvMatchHalfScore = tvMatchHalfScore;
    this.tvMatchHostScore = tvMatchHostScore;
    this.tvMatchLeagueName = tvMatchLeagueName;
    this.tvMatchScoreLayout = tvMatchScoreLayout;
    this.tvPointsDif = tvPointsDif;
    this.tvScoreTag = tvScoreTag;
    this.tvSepLine02 = tvSepLine02;
    this.tvTotalScore = tvTotalScore;
    this.txtTime = txtTime;
    this.vsMatch = vsMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into layout
   * params until the root is added to some container.
   */
  @NonNull
  public static K1fBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K1fBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the call
    // returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.k_1f, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Does no inflation itself and can be used on any root inflated from k_1f; rootView must be a
   * ConstraintLayout, since it is cast without a check both for matchInfoContainer and for the
   * root.
   */
  @NonNull
  public static K1fBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the error path knows which
    // view was missing.
    int id;
    // A labeled block used as a forward jump: any failed lookup breaks out to the throw below,
    // while the success path returns from inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest missing
      // id is reported even when several are absent.
      id = R.id.coutDownLayout;
      // findChildViewById is generic, so its result is cast to the declared variable type at the
      // assignment; a view of another class under this id fails with a ClassCastException rather
      // than a null.
      LinearLayout coutDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (coutDownLayout == null) {
        break missingId;
      }

      id = R.id.currentRoundGuestIndicator;
      ImageView currentRoundGuestIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentRoundGuestIndicator == null) {
        break missingId;
      }

      id = R.id.currentRoundGuestPoint;
      TextView currentRoundGuestPoint = ViewBindings.findChildViewById(rootView, id);
      if (currentRoundGuestPoint == null) {
        break missingId;
      }

      id = R.id.currentRoundHostIndicator;
      ImageView currentRoundHostIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentRoundHostIndicator == null) {
        break missingId;
      }

      id = R.id.currentRoundHostPoint;
      TextView currentRoundHostPoint = ViewBindings.findChildViewById(rootView, id);
      if (currentRoundHostPoint == null) {
        break missingId;
      }

      id = R.id.currentRoundLayout;
      LinearLayout currentRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentRoundLayout == null) {
        break missingId;
      }

      id = R.id.currentRoundLine;
      TextView currentRoundLine = ViewBindings.findChildViewById(rootView, id);
      if (currentRoundLine == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivGuestLogo;
      ImageView ivGuestLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestLogo == null) {
        break missingId;
      }

      id = R.id.ivGuestLogo2;
      ImageView ivGuestLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestLogo2 == null) {
        break missingId;
      }

      id = R.id.ivHostLogo;
      ImageView ivHostLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHostLogo == null) {
        break missingId;
      }

      id = R.id.ivHostLogo2;
      ImageView ivHostLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHostLogo2 == null) {
        break missingId;
      }

      id = R.id.libs;
      TextView libs = ViewBindings.findChildViewById(rootView, id);
      if (libs == null) {
        break missingId;
      }

      // The resource id is ll_Guest while the field is llGuest; ll_host, ll_right, tv_points_dif
      // and tv_total_score likewise differ from their field names, so search by the id when
      // tracing a view into the layout.
      id = R.id.ll_Guest;
      LinearLayout llGuest = ViewBindings.findChildViewById(rootView, id);
      if (llGuest == null) {
        break missingId;
      }

      id = R.id.ll_host;
      LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.matchDateTv;
      TextView matchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (matchDateTv == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is matchInfoContainer, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout matchInfoContainer = (ConstraintLayout) rootView;

      id = R.id.matchStatusTv;
      TextView matchStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusTv == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvGuestName;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tvGuestRank;
      TextView tvGuestRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestRank == null) {
        break missingId;
      }

      id = R.id.tvHostLogo;
      TextView tvHostLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvHostLogo == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvHostRank;
      TextView tvHostRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHostRank == null) {
        break missingId;
      }

      id = R.id.tvMatchDQScore;
      TextView tvMatchDQScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDQScore == null) {
        break missingId;
      }

      id = R.id.tvMatchGuestScore;
      TextView tvMatchGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchGuestScore == null) {
        break missingId;
      }

      id = R.id.tvMatchHalfScore;
      TextView tvMatchHalfScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchHalfScore == null) {
        break missingId;
      }

      id = R.id.tvMatchHostScore;
      TextView tvMatchHostScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchHostScore == null) {
        break missingId;
      }

      id = R.id.tvMatchLeagueName;
      TextView tvMatchLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLeagueName == null) {
        break missingId;
      }

      id = R.id.tvMatchScoreLayout;
      LinearLayout tvMatchScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchScoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_points_dif;
      TextView tvPointsDif = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDif == null) {
        break missingId;
      }

      // The only lookup typed as a widget from the app's own baselib package; a plain TextView
      // under this id would fail the cast.
      id = R.id.tvScoreTag;
      FlickerClock tvScoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTag == null) {
        break missingId;
      }

      id = R.id.tvSepLine02;
      TextView tvSepLine02 = ViewBindings.findChildViewById(rootView, id);
      if (tvSepLine02 == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.vsMatch;
      TextView vsMatch = ViewBindings.findChildViewById(rootView, id);
      if (vsMatch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and as
      // matchInfoContainer.
      return new K1fBinding((ConstraintLayout) rootView, coutDownLayout, currentRoundGuestIndicator,
          currentRoundGuestPoint, currentRoundHostIndicator, currentRoundHostPoint,
          currentRoundLayout, currentRoundLine, guideline, ivGuestLogo, ivGuestLogo2, ivHostLogo,
          ivHostLogo2, libs, llGuest, llHost, llRight, matchDateTv, matchInfoContainer,
          matchStatusTv, top, tvGuestName, tvGuestRank, tvHostLogo, tvHostName, tvHostRank,
          tvMatchDQScore, tvMatchGuestScore, tvMatchHalfScore, tvMatchHostScore, tvMatchLeagueName,
          tvMatchScoreLayout, tvPointsDif, tvScoreTag, tvSepLine02, tvTotalScore, txtTime, vsMatch);
    }
    // Reached only through a break, while id still names the lookup that failed; for example, if
    // coutDownLayout resolves but currentRoundGuestIndicator does not, id is
    // R.id.currentRoundGuestIndicator and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
