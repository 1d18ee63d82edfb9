/*
 * Holds typed references to the views of layout h_x: a LinearLayout root and four TextViews. Both
 * inflate methods end in bind, which can also take an existing root. bind finds each child by id
 * and only then calls the private constructor, so an instance always has every field non-null.
 * getRoot returns the same root that bind received.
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

public final class HXBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llMissionGoOut1;

  @NonNull
  public final TextView tvMissionCancel1;

  @NonNull
  public final TextView tvMissionDate;

  @NonNull
  public final TextView tvMissionMoney;

  private HXBinding(@NonNull LinearLayout rootView, @NonNull TextView llMissionGoOut1,
      @NonNull TextView tvMissionCancel1, @NonNull TextView tvMissionDate,
      @NonNull TextView tvMissionMoney) {
    this.rootView = rootView;
    this.llMissionGoOut1 = llMissionGoOut1;
    this.tvMissionCancel1 = tvMissionCancel1;
    this.tvMissionDate = tvMissionDate;
    this.tvMissionMoney = tvMissionMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent supplies layout parameters, but attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.h_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HXBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the first view not
    // found; with tv_mission_date absent, id is R.id.tv_mission_date when control reaches the
    // throw.
    missingId: {
      id = R.id.ll_mission_go_out_1;
      TextView llMissionGoOut1 = ViewBindings.findChildViewById(rootView, id);
      if (llMissionGoOut1 == null) {
        break missingId;
      }

      id = R.id.tv_mission_cancel_1;
      TextView tvMissionCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionCancel1 == null) {
        break missingId;
      }

      id = R.id.tv_mission_date;
      TextView tvMissionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionDate == null) {
        break missingId;
      }

      id = R.id.tv_mission_money;
      TextView tvMissionMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionMoney == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // NullPointerException below.
      return new HXBinding((LinearLayout) rootView, llMissionGoOut1, tvMissionCancel1,
          tvMissionDate, tvMissionMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
