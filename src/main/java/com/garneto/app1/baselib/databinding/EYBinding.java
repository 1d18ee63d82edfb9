/*
 * Binds layout e_y, a LinearLayout with title, content, cancel and submit text views, into a
 * binding that exposes each one as a final field. inflate creates the tree and hands it to bind.
 * bind finds the four views by ID in the order cancel, content, submit, title, and throws a
 * NullPointerException naming the first one absent.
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

public final class EYBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView titleTv;

  private EYBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView contentTv, @NonNull TextView submitTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EYBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EYBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the layout params here; with attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.e_y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EYBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's ID, which the throw turns into a
    // resource name.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // Looked up last, so an error names titleTv only when the other three views were all found.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The passed view must be a LinearLayout, or this cast throws ClassCastException.
      return new EYBinding((LinearLayout) rootView, cancelTv, contentTv, submitTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
