/*
 * Wraps a layout whose root is itself an EditText and exposes that same view as tvVoteItem. bind
 * does no id lookup, so it fails only on a null root or a root that is not an EditText.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

public final class ANBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText tvVoteItem;

  private ANBinding(@NonNull EditText rootView, @NonNull EditText tvVoteItem) {
    this.rootView = rootView;
    this.tvVoteItem = tvVoteItem;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ANBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the casts below, since casting null
    // succeeds, and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditText tvVoteItem = (EditText) rootView;

    // rootView and tvVoteItem end up as the same object.
    return new ANBinding((EditText) rootView, tvVoteItem);
  }
}
