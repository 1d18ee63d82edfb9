/*
 * Binds the k_d1 layout, a LinearLayout root with one required descendant, using the same
 * inflate-then-bind flow as the other bindings: bind either finds ll_contains and builds the
 * object or throws with that id's resource name.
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

import com.garneto.app1.score.R;

public final class KD1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llContains;

    private KD1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContains) {
      this.rootView = rootView;
      this.llContains = llContains;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static KD1Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static KD1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Attach stays false so the root is returned; a non-null parent only supplies layout params,
      // and attaching below needs one.
      View root = inflater.inflate(R.layout.k_d1, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static KD1Binding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.ll_contains;
        LinearLayout llContains = ViewBindings.findChildViewById(rootView, id);
        if (llContains == null) {
          break missingId;
        }

        // A non-ViewGroup root fails the lookup above first; a ViewGroup root of another class
        // throws ClassCastException at this cast.
        return new KD1Binding((LinearLayout) rootView, llContains);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
