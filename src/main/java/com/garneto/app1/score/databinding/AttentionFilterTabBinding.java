/*
 * Binds a layout whose LinearLayout root holds three CheckableTextView children, exposing them as
 * public final fields so callers skip repeated view lookups. Both inflate overloads create the
 * view tree and hand its root to bind, which finds each child by ID and builds the instance. bind
 * can also be called directly on a view tree that already exists. If a child is missing, bind
 * throws a NullPointerException naming the absent ID, so this class and the layout must keep the
 * same IDs.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.score.R;

public final class AttentionFilterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView tvAll;

  @NonNull
  public final CheckableTextView tvAttention;

  @NonNull
  public final CheckableTextView tvClose;

  private AttentionFilterTabBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView tvAll,
      @NonNull CheckableTextView tvAttention, @NonNull CheckableTextView tvClose) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvAttention = tvAttention;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttentionFilterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // parent's type. Attaching is left to the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.k_2y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionFilterTabBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out on the first one missing.
    int id;
    missingId: {
      id = R.id.tv_all;
      CheckableTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      CheckableTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_close;
      CheckableTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new AttentionFilterTabBinding((LinearLayout) rootView, tvAll, tvAttention, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
