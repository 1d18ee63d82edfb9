/*
 * Holds typed references to the root and the three required child views of one basketball match
 * row. inflate builds the row from the k_fb layout and passes it to bind, and bind can also be
 * called directly on an already inflated view. bind either returns a binding whose fields are all
 * non-null or throws a NullPointerException that names the first required child it could not find.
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
import com.garneto.app1.score.ui.match.widget.ScoreBasketHadStartView;
import com.garneto.app1.score.ui.match.widget.ScoreBasketTopView;

/**
 * 篮球赛事adapter的ViewBinding
 */
public final class BasketballMatchItemBinding implements ViewBinding {
  /**
   * The inflated or supplied root. getRoot returns it, and bind stores the same object in
   * adapterRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a child lookup: bind casts the root itself, so this field and getRoot refer to the
   * same view.
   */
  @NonNull
  public final RelativeLayout adapterRoot;

  @NonNull
  public final View hisfrMatchLeagueFlag;

  @NonNull
  public final ScoreBasketHadStartView sBasketHasView;

  @NonNull
  public final ScoreBasketTopView sbasketTopView;

  private BasketballMatchItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adapterRoot,
      @NonNull View hisfrMatchLeagueFlag, @NonNull ScoreBasketHadStartView sBasketHasView,
      @NonNull ScoreBasketTopView sbasketTopView) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.hisfrMatchLeagueFlag = hisfrMatchLeagueFlag;
    this.sBasketHasView = sBasketHasView;
    this.sbasketTopView = sbasketTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketballMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketballMatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but it never attaches
    // the view. Attaching happens only below, so the view is added at most once.
    View root = inflater.inflate(R.layout.k_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketballMatchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the identifier
    // being searched for, so the code after the block can report that view.
    missingId: {
      // A root that is not a RelativeLayout fails here with a ClassCastException before any child
      // is checked.
      RelativeLayout adapterRoot = (RelativeLayout) rootView;

      id = R.id.hisfrMatchLeagueFlag;
      View hisfrMatchLeagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchLeagueFlag == null) {
        break missingId;
      }

      // The lookups run in order and stop at the first miss. If hisfrMatchLeagueFlag exists but
      // sBasketHasView does not, id equals R.id.sBasketHasView at the break, and sbasketTopView is
      // never searched.
      id = R.id.sBasketHasView;
      ScoreBasketHadStartView sBasketHasView = ViewBindings.findChildViewById(rootView, id);
      if (sBasketHasView == null) {
        break missingId;
      }

      id = R.id.sbasketTopView;
      ScoreBasketTopView sbasketTopView = ViewBindings.findChildViewById(rootView, id);
      if (sbasketTopView == null) {
        break missingId;
      }

      return new BasketballMatchItemBinding((RelativeLayout) rootView, adapterRoot, hisfrMatchLeagueFlag,
          sBasketHasView, sbasketTopView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
