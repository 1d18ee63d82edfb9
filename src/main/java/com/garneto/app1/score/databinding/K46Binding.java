/*
 * Binds layout k_46, whose RelativeLayout root holds two LinearLayouts, a nested RelativeLayout
 * and eight TextViews, all looked up by id. The root is exposed twice, through getRoot and as
 * rlMatchHistoryItemLayout. Both inflate overloads pass the new tree to bind, which runs eleven
 * lookups in field order and throws with the name of the first id it cannot find. A holder exists
 * only when every lookup succeeds.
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

public final class K46Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llScoreLayout;

  /**
   * This is the same object as rootView: bind assigns the root directly instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout rlMatchHistoryItemLayout;

  @NonNull
  public final RelativeLayout rlMatchTimeLayout;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  /**
   * Despite its name, this field holds a LinearLayout, so TextView methods are not available on
   * it.
   */
  @NonNull
  public final LinearLayout tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv07;

  @NonNull
  public final TextView tv08;

  @NonNull
  public final TextView tvScore01;

  @NonNull
  public final TextView tvScore02;

  private K46Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llScoreLayout,
      @NonNull RelativeLayout rlMatchHistoryItemLayout,
      @NonNull RelativeLayout rlMatchTimeLayout, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull LinearLayout tv03, @NonNull TextView tv04, @NonNull TextView tv05,
      @NonNull TextView tv07, @NonNull TextView tv08, @NonNull TextView tvScore01,
      @NonNull TextView tvScore02) {
    this.rootView = rootView;
    this.llScoreLayout = llScoreLayout;
    this.rlMatchHistoryItemLayout = rlMatchHistoryItemLayout;
    this.rlMatchTimeLayout = rlMatchTimeLayout;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv07 = tv07;
    this.tv08 = tv08;
    this.tvScore01 = tvScore01;
    this.tvScore02 = tvScore02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K46Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K46Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params to the root here; the following lines need parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.k_46, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K46Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view's id;
    // only a full set of matches reaches the return inside.
    missingId: {
      id = R.id.ll_score_layout;
      LinearLayout llScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScoreLayout == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot fail and id keeps R.id.ll_score_layout; the
      // cast still throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlMatchHistoryItemLayout = (RelativeLayout) rootView;

      id = R.id.rl_match_time_layout;
      RelativeLayout rlMatchTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMatchTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      // The view with id tv_03 must be a LinearLayout or subclass in k_46, or this assignment
      // throws ClassCastException.
      LinearLayout tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_07;
      TextView tv07 = ViewBindings.findChildViewById(rootView, id);
      if (tv07 == null) {
        break missingId;
      }

      id = R.id.tv_08;
      TextView tv08 = ViewBindings.findChildViewById(rootView, id);
      if (tv08 == null) {
        break missingId;
      }

      id = R.id.tv_score_01;
      TextView tvScore01 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore01 == null) {
        break missingId;
      }

      id = R.id.tv_score_02;
      TextView tvScore02 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore02 == null) {
        break missingId;
      }

      // The first two layout arguments are the same root object, cast once here and once above.
      return new K46Binding((RelativeLayout) rootView, llScoreLayout, rlMatchHistoryItemLayout,
          rlMatchTimeLayout, tv01, tv02, tv03, tv04, tv05, tv07, tv08, tvScore01, tvScore02);
    }
    // Example: if every view through tv_05 is found but tv_07 is not, id equals R.id.tv_07 and the
    // message ends with id/tv_07.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
