/*
 * Binds the views of the R.layout.k_6z layout to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind, which
 * finds each required child by id and constructs the binding only when every one is present. bind
 * can also be called on a view inflated elsewhere. The root must be a RelativeLayout, and it fills
 * both rootView and rlMoreCompCus.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K6zBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); bind sets it to the same object as the public rlMoreCompCus
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rlAddCus;

  @NonNull
  public final RelativeLayout rlMoreCompCus;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvLegNameDate;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvTeamScore;

  @NonNull
  public final TextView tvWin;

  @NonNull
  public final View viewBotCus;

  /**
   * Private, so instances come only from bind(), which passes a found view for every argument.
   */
  private K6zBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rlAddCus,
      @NonNull RelativeLayout rlMoreCompCus, @NonNull TextView tvDraw,
      @NonNull TextView tvLegNameDate, @NonNull TextView tvLose, @NonNull TextView tvTeamScore,
      @NonNull TextView tvWin, @NonNull View viewBotCus) {
    this.rootView = rootView;
    this.rlAddCus = rlAddCus;
    this.rlMoreCompCus = rlMoreCompCus;
    this.tvDraw = tvDraw;
    this.tvLegNameDate = tvLegNameDate;
    this.tvLose = tvLose;
    this.tvTeamScore = tvTeamScore;
    this.tvWin = tvWin;
    this.viewBotCus = viewBotCus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static K6zBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6zBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without attaching. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.k_6z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6zBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path. Reaching the return inside
    // means all seven lookups succeeded.
    missingId: {
      id = R.id.rl_add_cus;
      LinearLayout rlAddCus = ViewBindings.findChildViewById(rootView, id);
      if (rlAddCus == null) {
        break missingId;
      }

      // The root view itself is rlMoreCompCus.
      RelativeLayout rlMoreCompCus = (RelativeLayout) rootView;

      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_leg_name_date;
      TextView tvLegNameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLegNameDate == null) {
        break missingId;
      }

      id = R.id.tv_lose;
      TextView tvLose = ViewBindings.findChildViewById(rootView, id);
      if (tvLose == null) {
        break missingId;
      }

      id = R.id.tv_team_score;
      TextView tvTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_win;
      TextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      id = R.id.view_bot_cus;
      View viewBotCus = ViewBindings.findChildViewById(rootView, id);
      if (viewBotCus == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and rlMoreCompCus are one object. A root that is
      // not a RelativeLayout already failed with ClassCastException at the earlier cast, which
      // runs right after rl_add_cus is found.
      return new K6zBinding((RelativeLayout) rootView, rlAddCus, rlMoreCompCus, tvDraw,
          tvLegNameDate, tvLose, tvTeamScore, tvWin, viewBotCus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_lose
    // gives a message ending in id/tv_lose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
