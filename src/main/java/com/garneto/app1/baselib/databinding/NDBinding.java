/*
 * Binds layout n_d, a RelativeLayout root containing one PhotoView, to a typed field. inflate
 * builds the tree and passes it to bind, which looks up pv_pic and throws if it is absent. A
 * returned binding therefore holds a non-null pvPic.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.garneto.app1.baselib.R;

public final class NDBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView pvPic;

  private NDBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView pvPic) {
    this.rootView = rootView;
    this.pvPic = pvPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind gets the new root. A null parent with attachToParent true fails
   * at addView.
   */
  @NonNull
  public static NDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NDBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, the only id the exception can name is pv_pic.
    missingId: {
      id = R.id.pv_pic;
      PhotoView pvPic = ViewBindings.findChildViewById(rootView, id);
      if (pvPic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new NDBinding((RelativeLayout) rootView, pvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
