/*
 * Binds the k_fs layout: a RelativeLayout root holding a flag view and two custom score widgets,
 * each found once by id and exposed as a final field. Both inflate overloads go through bind,
 * which throws on the first absent id and otherwise builds the binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.ScoreBasketNotStartView;
import com.garneto.app1.score.ui.match.widget.ScoreBasketTopView;

public final class KFsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adapterRoot;

  /**
   * Typed as plain View, so whatever view class sits under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View hisfrMatchLeagueFlag;

  @NonNull
  public final ScoreBasketNotStartView sbasketNotStartView;

  @NonNull
  public final ScoreBasketTopView sbasketTopView;

  private KFsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adapterRoot,
      @NonNull View hisfrMatchLeagueFlag,
      @NonNull ScoreBasketNotStartView sbasketNotStartView,
      @NonNull ScoreBasketTopView sbasketTopView) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.hisfrMatchLeagueFlag = hisfrMatchLeagueFlag;
    this.sbasketNotStartView = sbasketNotStartView;
    this.sbasketTopView = sbasketTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KFsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KFsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; passing true for
    // attachToParent with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.k_fs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KFsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root becomes adapterRoot without an id lookup, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      final RelativeLayout adapterRoot = (RelativeLayout) rootView;

      id = R.id.hisfrMatchLeagueFlag;
      View hisfrMatchLeagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchLeagueFlag == null) {
        break missingId;
      }

      id = R.id.sbasketNotStartView;
      ScoreBasketNotStartView sbasketNotStartView = ViewBindings.findChildViewById(rootView, id);
      if (sbasketNotStartView == null) {
        break missingId;
      }

      // Checks run hisfrMatchLeagueFlag, then sbasketNotStartView, then sbasketTopView; if the
      // last two were both absent, the exception would name only sbasketNotStartView.
      id = R.id.sbasketTopView;
      ScoreBasketTopView sbasketTopView = ViewBindings.findChildViewById(rootView, id);
      if (sbasketTopView == null) {
        break missingId;
      }

      return new KFsBinding((RelativeLayout) rootView, adapterRoot, hisfrMatchLeagueFlag,
          sbasketNotStartView, sbasketTopView);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
