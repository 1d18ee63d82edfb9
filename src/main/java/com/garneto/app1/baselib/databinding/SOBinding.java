/*
 * Binds the s_o layout, a ConstraintLayout root holding two RateBarView instances (awayRate,
 * homeRate) and five TextViews, to public final fields. Both inflate overloads produce the view
 * tree and pass it to bind, which also accepts a tree the caller inflated. bind looks up each of
 * the seven children by ID and returns an instance only when all are found.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.RateBarView;

public final class SOBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RateBarView awayRate;

  @NonNull
  public final RateBarView homeRate;

  @NonNull
  public final TextView tvAwayNum;

  @NonNull
  public final TextView tvDuplicateSeqLeft;

  @NonNull
  public final TextView tvDuplicateSeqRight;

  @NonNull
  public final TextView tvHomeNum;

  @NonNull
  public final TextView tvName;

  /**
   * Constructor parameters follow the same order as bind's lookups, so a new view needs a field, a
   * parameter and a lookup block added together.
   */
  private SOBinding(@NonNull ConstraintLayout rootView, @NonNull RateBarView awayRate,
      @NonNull RateBarView homeRate, @NonNull TextView tvAwayNum,
      @NonNull TextView tvDuplicateSeqLeft, @NonNull TextView tvDuplicateSeqRight,
      @NonNull TextView tvHomeNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.awayRate = awayRate;
    this.homeRate = homeRate;
    this.tvAwayNum = tvAwayNum;
    this.tvDuplicateSeqLeft = tvDuplicateSeqLeft;
    this.tvDuplicateSeqRight = tvDuplicateSeqRight;
    this.tvHomeNum = tvHomeNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SOBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent gives the root LayoutParams of the parent's type without attaching
    // it. With the one-argument overload, parent is null and no such params are built.
    View root = inflater.inflate(R.layout.s_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SOBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.awayRate;
      // The RateBarView type is checked at this assignment, because findChildViewById returns
      // whatever view type the caller expects. A mismatched view class throws ClassCastException
      // instead of a missing-ID error.
      RateBarView awayRate = ViewBindings.findChildViewById(rootView, id);
      if (awayRate == null) {
        break missingId;
      }

      id = R.id.homeRate;
      RateBarView homeRate = ViewBindings.findChildViewById(rootView, id);
      if (homeRate == null) {
        break missingId;
      }

      id = R.id.tvAwayNum;
      TextView tvAwayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayNum == null) {
        break missingId;
      }

      id = R.id.tvDuplicateSeqLeft;
      TextView tvDuplicateSeqLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateSeqLeft == null) {
        break missingId;
      }

      id = R.id.tvDuplicateSeqRight;
      TextView tvDuplicateSeqRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateSeqRight == null) {
        break missingId;
      }

      id = R.id.tvHomeNum;
      TextView tvHomeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type that getRoot declares.
      return new SOBinding((ConstraintLayout) rootView, awayRate, homeRate, tvAwayNum,
          tvDuplicateSeqLeft, tvDuplicateSeqRight, tvHomeNum, tvName);
    }
    // Only the first missing ID in lookup order is reported; with awayRate and tvName both absent,
    // the message ends in id/awayRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
