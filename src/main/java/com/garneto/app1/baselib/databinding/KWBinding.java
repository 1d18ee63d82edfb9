/*
 * Binds a layout whose LinearLayout root holds one required LinearLayout, llContainer; the root
 * itself is also exposed as sbody. inflate builds the tree and passes its root to bind. bind looks
 * up the child and throws naming llContainer if it is absent.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/*
 * This class is from baselib module
 */
public final class KWBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same object as the one getRoot returns, because bind assigns the root view here instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout sbody;

  private KWBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout sbody) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.sbody = sbody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KWBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root that is not a LinearLayout throws
      // ClassCastException here, after llContainer has already been found.
      LinearLayout sbody = (LinearLayout) rootView;

      return new KWBinding((LinearLayout) rootView, llContainer, sbody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
