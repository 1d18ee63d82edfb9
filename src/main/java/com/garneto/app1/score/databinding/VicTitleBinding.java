/*
 * Binds layout R.layout.k_ai, a LinearLayout root with one TextView, into a typed field. inflate
 * inflates the layout detached, optionally adds it to parent, and passes the root to bind. bind
 * finds the text view by id and builds the instance, or throws naming the id if it is absent.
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

public final class VicTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vicTitleTv;

  private VicTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView vicTitleTv) {
    this.rootView = rootView;
    this.vicTitleTv = vicTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VicTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so this root, not parent, is returned; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.k_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VicTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // VicTitleSecondBinding looks up the same id in layout R.layout.k_al, so both layouts must
      // keep a view with this id.
      id = R.id.vicTitleTv;
      TextView vicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vicTitleTv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException instead
      // of the missing-view exception.
      return new VicTitleBinding((LinearLayout) rootView, vicTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
