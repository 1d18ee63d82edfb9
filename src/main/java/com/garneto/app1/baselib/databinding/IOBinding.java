/*
 * Binds a layout whose FrameLayout root contains two text views and a RelativeLayout, giving
 * callers typed fields for them. Inflating goes through bind, which resolves imdDateTv, imdWeekTv
 * and rl_date_bg in that order and throws a NullPointerException naming the first that is absent.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class IOBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView imdDateTv;

  @NonNull
  public final TextView imdWeekTv;

  @NonNull
  public final RelativeLayout rlDateBg;

  private IOBinding(@NonNull FrameLayout rootView, @NonNull TextView imdDateTv,
      @NonNull TextView imdWeekTv, @NonNull RelativeLayout rlDateBg) {
    this.rootView = rootView;
    this.imdDateTv = imdDateTv;
    this.imdWeekTv = imdWeekTv;
    this.rlDateBg = rlDateBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IOBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; the root is added to it below
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.i_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IOBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The id variable is reassigned before each lookup so that, on a break, it still holds the
      // id that failed; a missing imdWeekTv yields a message with its resource name.
      id = R.id.imdDateTv;
      TextView imdDateTv = ViewBindings.findChildViewById(rootView, id);
      if (imdDateTv == null) {
        break missingId;
      }

      id = R.id.imdWeekTv;
      TextView imdWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (imdWeekTv == null) {
        break missingId;
      }

      id = R.id.rl_date_bg;
      RelativeLayout rlDateBg = ViewBindings.findChildViewById(rootView, id);
      if (rlDateBg == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new IOBinding((FrameLayout) rootView, imdDateTv, imdWeekTv, rlDateBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
