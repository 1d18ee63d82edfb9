/*
 * Binds a LinearLayout panel made of four nested OddsRowBinding rows and two TextViews. For each
 * nested row, bind finds the child view by id and immediately wraps it with OddsRowBinding.bind,
 * then moves on to the next id. A failure therefore stops the whole panel. That can be a missing
 * id here or an exception thrown by a nested bind. The finished binding holds all six parts in
 * fields that never change, so callers reach a row's views through the nested binding rather than
 * through this one.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class OddsPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four row fields is a full nested binding, not a raw view. Its own fields give
   * access to the views inside that row, and its getRoot() gives the row's container.
   */
  @NonNull
  public final OddsRowBinding layoutGeustDxq;

  @NonNull
  public final OddsRowBinding layoutGeustYpan;

  @NonNull
  public final OddsRowBinding layoutHostDxq;

  @NonNull
  public final OddsRowBinding layoutHostYpan;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvRangQ;

  private OddsPanelBinding(@NonNull LinearLayout rootView, @NonNull OddsRowBinding layoutGeustDxq,
      @NonNull OddsRowBinding layoutGeustYpan, @NonNull OddsRowBinding layoutHostDxq,
      @NonNull OddsRowBinding layoutHostYpan, @NonNull TextView tvBig, @NonNull TextView tvRangQ) {
    this.rootView = rootView;
    this.layoutGeustDxq = layoutGeustDxq;
    this.layoutGeustYpan = layoutGeustYpan;
    this.layoutHostDxq = layoutHostDxq;
    this.layoutHostYpan = layoutHostYpan;
    this.tvBig = tvBig;
    this.tvRangQ = tvRangQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OddsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OddsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the panel is added to parent after inflation; with a null
    // parent, that add would throw before bind runs.
    View root = inflater.inflate(R.layout.k_4d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OddsPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in the order geust dxq, geust ypan, host dxq, host ypan, then the two
      // TextViews, and the first missing id ends the search.
      id = R.id.layout_geust_dxq;
      View layoutGeustDxq = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeustDxq == null) {
        break missingId;
      }
      // The row's own bind runs before any later id is checked. Any exception it throws leaves
      // this method at once, and the remaining children are never looked up.
      OddsRowBinding binding_layoutGeustDxq = OddsRowBinding.bind(layoutGeustDxq);

      id = R.id.layout_geust_ypan;
      View layoutGeustYpan = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeustYpan == null) {
        break missingId;
      }
      OddsRowBinding binding_layoutGeustYpan = OddsRowBinding.bind(layoutGeustYpan);

      id = R.id.layout_host_dxq;
      View layoutHostDxq = ViewBindings.findChildViewById(rootView, id);
      if (layoutHostDxq == null) {
        break missingId;
      }
      OddsRowBinding binding_layoutHostDxq = OddsRowBinding.bind(layoutHostDxq);

      id = R.id.layout_host_ypan;
      View layoutHostYpan = ViewBindings.findChildViewById(rootView, id);
      if (layoutHostYpan == null) {
        break missingId;
      }
      OddsRowBinding binding_layoutHostYpan = OddsRowBinding.bind(layoutHostYpan);

      // The plain TextViews are checked only after all four rows have bound successfully, so a
      // missing tv_big is reported only when every row is complete.
      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_rang_q;
      TextView tvRangQ = ViewBindings.findChildViewById(rootView, id);
      if (tvRangQ == null) {
        break missingId;
      }

      // The constructor's parameter order matches the field order, with the four rows first and
      // then tvBig and tvRangQ; swapping two OddsRowBinding arguments would compile but bind the
      // wrong rows.
      return new OddsPanelBinding((LinearLayout) rootView, binding_layoutGeustDxq, binding_layoutGeustYpan,
          binding_layoutHostDxq, binding_layoutHostYpan, tvBig, tvRangQ);
    }
    // id still holds the last assigned value, which is the id whose lookup returned null; a
    // failure inside a nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
