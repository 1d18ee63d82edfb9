/*
 * Binds a layout whose LinearLayout root contains one required TextView, tv_show_params. The
 * inflate overloads inflate that layout and pass its root to bind, which looks the text view up
 * and either builds the instance or throws.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/*
 * This class is from baselib module
 */
public final class KSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShowParams;

  private KSBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShowParams) {
    this.rootView = rootView;
    this.tvShowParams = tvShowParams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by hand, so bind always receives
    // the layout's root.
    View root = inflater.inflate(R.layout.k_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KSBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single lookup, tv_show_params is the only id a failure can report. A root that is
      // not a LinearLayout throws ClassCastException at the cast below, after this lookup
      // succeeds.
      id = R.id.tv_show_params;
      TextView tvShowParams = ViewBindings.findChildViewById(rootView, id);
      if (tvShowParams == null) {
        break missingId;
      }

      return new KSBinding((LinearLayout) rootView, tvShowParams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
