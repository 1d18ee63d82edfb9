/*
 * Binds a layout that holds a progress bar and three text views named left, middle and right, all
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind, which looks
 * up the four children in a fixed order and throws as soon as one is absent. The resulting object
 * exposes the views as final fields for the caller to update.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class ComparedProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbContent;

  @NonNull
  public final TextView tvComparedLeft;

  @NonNull
  public final TextView tvComparedMiddle;

  @NonNull
  public final TextView tvComparedRight;

  private ComparedProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbContent,
      @NonNull TextView tvComparedLeft, @NonNull TextView tvComparedMiddle,
      @NonNull TextView tvComparedRight) {
    this.rootView = rootView;
    this.pbContent = pbContent;
    this.tvComparedLeft = tvComparedLeft;
    this.tvComparedMiddle = tvComparedMiddle;
    this.tvComparedRight = tvComparedRight;
  }

  /**
   * Returns the root as ConstraintLayout, a narrower type than the View that the interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparedProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params; the inflater never attaches here, which keeps
    // the returned root the layout itself.
    View root = inflater.inflate(R.layout.k_3x, parent, false);
    // Attaching is done by hand. A true flag with a null parent fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparedProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // pb_content is checked first, so if both it and a text view are absent, the error names
    // pb_content.
    missingId: {
      id = R.id.pb_content;
      ProgressBar pbContent = ViewBindings.findChildViewById(rootView, id);
      if (pbContent == null) {
        break missingId;
      }

      id = R.id.tv_compared_left;
      TextView tvComparedLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLeft == null) {
        break missingId;
      }

      id = R.id.tv_compared_middle;
      TextView tvComparedMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedMiddle == null) {
        break missingId;
      }

      id = R.id.tv_compared_right;
      TextView tvComparedRight = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedRight == null) {
        break missingId;
      }

      // The cast happens after every child lookup has passed, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new ComparedProgressBinding((ConstraintLayout) rootView, pbContent, tvComparedLeft,
          tvComparedMiddle, tvComparedRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException carrying the resource name, for example
    // when tv_compared_middle is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
