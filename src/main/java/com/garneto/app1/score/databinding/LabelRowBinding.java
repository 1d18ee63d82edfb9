/*
 * Exposes the single TextView tv10 of a LinearLayout row. bind can be reached through inflate or
 * called directly on an existing view. It succeeds only if tv_10 is found under the root and the
 * root is a LinearLayout.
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

public final class LabelRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv10;

  private LabelRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tv10) {
    this.rootView = rootView;
    this.tv10 = tv10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here parent supplies layout params only. When requested, the root is attached afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.k_4z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelRowBinding bind(@NonNull View rootView) {
    // Set before the lookup so the code after the labeled block can name the missing ID.
    int id;
    missingId: {
      id = R.id.tv_10;
      TextView tv_10 = ViewBindings.findChildViewById(rootView, id);
      if (tv_10 == null) {
        break missingId;
      }

      return new LabelRowBinding((LinearLayout) rootView, tv_10);
    }
    // Runs only when the break was taken, that is, when tv_10 was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
