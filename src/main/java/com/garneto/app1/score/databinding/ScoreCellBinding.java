/*
 * Binds a FrameLayout cell holding a MultTextView and a score TextView. inflate inflates the
 * cell's layout and calls bind, which resolves mult_tv and then tv_score. If either is missing,
 * bind throws a NullPointerException carrying that ID's resource name, so a caller never gets a
 * half-filled binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class ScoreCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultTextView multTv;

  @NonNull
  public final TextView tvScore;

  private ScoreCellBinding(@NonNull FrameLayout rootView, @NonNull MultTextView multTv,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.multTv = multTv;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. addView below attaches the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.k_62, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCellBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mult_tv;
      MultTextView multTv = ViewBindings.findChildViewById(rootView, id);
      if (multTv == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // A ClassCastException results if the cell's root is not a FrameLayout.
      return new ScoreCellBinding((FrameLayout) rootView, multTv, tvScore);
    }
    // When both views are missing, id still holds mult_tv, so only that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
