/*
 * Wraps layout k_ol, a LinearLayout root with one TextView, tvSl. inflate builds the tree and
 * optionally attaches it to a parent, then passes it to bind. bind looks up that single child and
 * throws if it is absent.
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

public final class KOlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSl;

  /**
   * Private, so only bind creates instances, after tvSl is found.
   */
  private KOlBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSl) {
    this.rootView = rootView;
    this.tvSl = tvSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KOlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KOlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below attaches exactly once; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.k_ol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KOlBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new KOlBinding((LinearLayout) rootView, tvSl);
    }
    // Only tv_sl can fail here, so id is always R.id.tv_sl when this is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
