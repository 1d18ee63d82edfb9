/*
 * Binds a RelativeLayout item that shows two PercentLineView bars with left and right value labels
 * and a score-type label. Inflation routes through bind, which finds five children by id and
 * exposes the root under a second field name. After bind succeeds, every field is non-null and
 * final.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.PercentLineView;
import com.garneto.app1.score.R;

public final class PercentLineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PercentLineView percentLineViewLeft;

  @NonNull
  public final PercentLineView percentLineViewRight;

  /**
   * Refers to the same RelativeLayout object that getRoot() returns; it is assigned from the root,
   * not found among the children.
   */
  @NonNull
  public final RelativeLayout smartRefreshLayout;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvScoreType;

  private PercentLineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PercentLineView percentLineViewLeft,
      @NonNull PercentLineView percentLineViewRight,
      @NonNull RelativeLayout smartRefreshLayout,
      @NonNull TextView tvLeftValue,
      @NonNull TextView tvRightValue,
      @NonNull TextView tvScoreType) {
    this.rootView = rootView;
    this.percentLineViewLeft = percentLineViewLeft;
    this.percentLineViewRight = percentLineViewRight;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvLeftValue = tvLeftValue;
    this.tvRightValue = tvRightValue;
    this.tvScoreType = tvScoreType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_4i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentLineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups proceed left bar, right bar, left value, right value, score type, and the
      // first null breaks out with that child's id.
      id = R.id.percentLineView_left;
      PercentLineView percentLineViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (percentLineViewLeft == null) {
        break missingId;
      }

      id = R.id.percentLineView_right;
      PercentLineView percentLineViewRight = ViewBindings.findChildViewById(rootView, id);
      if (percentLineViewRight == null) {
        break missingId;
      }

      // This step has no lookup because ViewBindings.findChildViewById searches only below the
      // root, never the root itself. The root is cast and reused, so this step cannot fail with a
      // missing id. id keeps the right bar's value, but the next step overwrites it before any
      // further break.
      RelativeLayout smartRefreshLayout = (RelativeLayout) rootView;

      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tv_score_type;
      TextView tvScoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreType == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as smartRefreshLayout, so both names
      // point at one view.
      return new PercentLineItemBinding((RelativeLayout) rootView, percentLineViewLeft, percentLineViewRight,
          smartRefreshLayout, tvLeftValue, tvRightValue, tvScoreType);
    }
    // Names the first child that was not found, using the id assigned just before its failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
