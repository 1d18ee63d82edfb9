/*
 * Binds a tab strip layout: a LinearLayout root with three CheckableTextView children with the ids
 * tv_dxq, tv_op and tv_yp. Construction goes through bind, reached directly or through either
 * inflate overload. It succeeds only when all three children are found.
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

import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.score.R;

public final class OddsTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView tvDxq;

  @NonNull
  public final CheckableTextView tvOp;

  @NonNull
  public final CheckableTextView tvYp;

  private OddsTypeTabBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView tvDxq,
      @NonNull CheckableTextView tvOp, @NonNull CheckableTextView tvYp) {
    this.rootView = rootView;
    this.tvDxq = tvDxq;
    this.tvOp = tvOp;
    this.tvYp = tvYp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OddsTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OddsTypeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the code below so that root is the inflated layout and not the parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.k_x0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OddsTypeTabBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's id set.
    int id;
    // tv_dxq is looked up first, then tv_op, then tv_yp, so a layout containing only tv_dxq
    // reports tv_op as missing.
    missingId: {
      id = R.id.tv_dxq;
      CheckableTextView tvDxq = ViewBindings.findChildViewById(rootView, id);
      if (tvDxq == null) {
        break missingId;
      }

      id = R.id.tv_op;
      CheckableTextView tvOp = ViewBindings.findChildViewById(rootView, id);
      if (tvOp == null) {
        break missingId;
      }

      id = R.id.tv_yp;
      CheckableTextView tvYp = ViewBindings.findChildViewById(rootView, id);
      if (tvYp == null) {
        break missingId;
      }

      return new OddsTypeTabBinding((LinearLayout) rootView, tvDxq, tvOp, tvYp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a resource error, so callers
    // that handle this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
