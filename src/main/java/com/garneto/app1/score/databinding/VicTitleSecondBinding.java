/*
 * Binds layout R.layout.k_al, a LinearLayout root with one TextView, into a typed field. It
 * matches VicTitleBinding field for field, looking up the same id, but inflates a different
 * layout. inflate inflates detached, optionally adds the root to parent, and calls bind, which
 * builds the instance only when the text view is found and otherwise throws.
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

public final class VicTitleSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vicTitleTv;

  private VicTitleSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView vicTitleTv) {
    this.rootView = rootView;
    this.vicTitleTv = vicTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VicTitleSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VicTitleSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the root is returned; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.k_al, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VicTitleSecondBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Only one child is required, so this is the only id that can appear in the missing-view
      // message.
      id = R.id.vicTitleTv;
      TextView vicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vicTitleTv == null) {
        break missingId;
      }

      return new VicTitleSecondBinding((LinearLayout) rootView, vicTitleTv);
    }
    // Resolves the integer id to its package:id/vicTitleTv resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
