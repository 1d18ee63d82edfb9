/*
 * Holds typed references to a RelativeLayout root and its four required children: an EditText, a
 * TextView and two plain Views. Either inflate overload builds the layout and passes the root to
 * bind. bind looks up each child by id and returns a binding only when all four are found. Callers
 * then reach the children through the public final fields and the root through getRoot.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class ContentInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View vLineDn;

  @NonNull
  public final View vLineUp;

  private ContentInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvNum, @NonNull View vLineDn, @NonNull View vLineUp) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvNum = tvNum;
    this.vLineDn = vLineDn;
    this.vLineUp = vLineUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, and attaching is done
    // below with addView; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.n_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order below and stop at the first miss, so only that id is reported; if
    // etContent is found but tvNum is not, id still holds R.id.tvNum when the block exits.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.vLineDn;
      View vLineDn = ViewBindings.findChildViewById(rootView, id);
      if (vLineDn == null) {
        break missingId;
      }

      id = R.id.vLineUp;
      View vLineUp = ViewBindings.findChildViewById(rootView, id);
      if (vLineUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ContentInputBinding((RelativeLayout) rootView, etContent, tvNum, vLineDn, vLineUp);
    }
    // getResourceName turns the int id into its resource name, so the message shows the view's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
