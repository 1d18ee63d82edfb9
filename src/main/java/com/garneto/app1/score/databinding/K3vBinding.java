/*
 * Binds layout k_3v, a FrameLayout root with one TextView child, fsaToAttention, found by id.
 * inflate passes the new root to bind, which casts the root, looks up the child and throws
 * NullPointerException naming the id if it is absent.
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

import com.garneto.app1.score.R;

public final class K3vBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView; bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final FrameLayout fsaLayout;

  @NonNull
  public final TextView fsaToAttention;

  private K3vBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fsaLayout,
      @NonNull TextView fsaToAttention) {
    this.rootView = rootView;
    this.fsaLayout = fsaLayout;
    this.fsaToAttention = fsaToAttention;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K3vBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3vBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_3v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3vBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before the child
      // lookup. The only break follows the assignment of id below, so id is always set when it is
      // read after the block.
      FrameLayout fsaLayout = (FrameLayout) rootView;

      id = R.id.fsaToAttention;
      TextView fsaToAttention = ViewBindings.findChildViewById(rootView, id);
      if (fsaToAttention == null) {
        break missingId;
      }

      return new K3vBinding((FrameLayout) rootView, fsaLayout, fsaToAttention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
