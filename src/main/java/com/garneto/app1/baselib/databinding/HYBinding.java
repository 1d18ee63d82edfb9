/*
 * Holds typed references to the views of layout h_y: a RelativeLayout root, a ProgressBar and two
 * TextViews. inflate builds the view tree and passes it to bind, which checks the three children
 * by id before the private constructor runs, so no field is null after construction. The root
 * appears twice, as rootView and as voteView.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class HYBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarSupport;

  @NonNull
  public final TextView txLeftSupport;

  @NonNull
  public final TextView txRightSupport;

  @NonNull
  public final RelativeLayout voteView;

  private HYBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBarSupport,
      @NonNull TextView txLeftSupport, @NonNull TextView txRightSupport,
      @NonNull RelativeLayout voteView) {
    this.rootView = rootView;
    this.progressBarSupport = progressBarSupport;
    this.txLeftSupport = txLeftSupport;
    this.txRightSupport = txRightSupport;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HYBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HYBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater itself never attaches the layout; the addView below does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.h_y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HYBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to the id just
    // tried. The code after the block turns that id into a readable resource name.
    missingId: {
      id = R.id.progress_bar_support;
      ProgressBar progressBarSupport = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSupport == null) {
        break missingId;
      }

      id = R.id.tx_left_support;
      TextView txLeftSupport = ViewBindings.findChildViewById(rootView, id);
      if (txLeftSupport == null) {
        break missingId;
      }

      id = R.id.tx_right_support;
      TextView txRightSupport = ViewBindings.findChildViewById(rootView, id);
      if (txRightSupport == null) {
        break missingId;
      }

      // voteView is not searched for: it is the root itself, so voteView and getRoot return the
      // same object.
      RelativeLayout voteView = (RelativeLayout) rootView;

      return new HYBinding((RelativeLayout) rootView, progressBarSupport, txLeftSupport,
          txRightSupport, voteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
