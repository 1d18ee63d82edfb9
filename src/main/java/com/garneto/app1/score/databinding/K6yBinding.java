/*
 * Binds the k_6y layout, a LinearLayout root with one TextView child, tv10. inflate creates the
 * view and delegates to bind, which looks the child up and throws naming tv_10 if it is absent.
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

public final class K6yBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv10;

  private K6yBinding(@NonNull LinearLayout rootView, @NonNull TextView tv10) {
    this.rootView = rootView;
    this.tv10 = tv10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K6yBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6yBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false leaves attachment to the addView below, while parent still supplies layout params;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.k_6y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6yBinding bind(@NonNull View rootView) {
    // Reports the id of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when tv_10 was
      // found.
      return new K6yBinding((LinearLayout) rootView, tv10);
    }
    // id can only be R.id.tv_10 here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
