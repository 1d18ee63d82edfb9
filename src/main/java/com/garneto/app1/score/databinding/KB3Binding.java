/*
 * Holds typed references to the three named children of the R.layout.k_b3 layout, an
 * OptionPickerView and two TextViews under a LinearLayout root. Both inflate overloads end in
 * bind, which is also the entry point for a view tree that already exists. bind builds the object
 * only once every child id resolves, so no field is ever null.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.picker.OptionPickerView;
import com.garneto.app1.score.R;

public final class KB3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionPickerView opvDialogDateSelect;

  @NonNull
  public final TextView tvDialogSeasonCancel;

  @NonNull
  public final TextView tvDialogSeasonConfirm;

  private KB3Binding(@NonNull LinearLayout rootView,
      @NonNull OptionPickerView opvDialogDateSelect, @NonNull TextView tvDialogSeasonCancel,
      @NonNull TextView tvDialogSeasonConfirm) {
    this.rootView = rootView;
    this.opvDialogDateSelect = opvDialogDateSelect;
    this.tvDialogSeasonCancel = tvDialogSeasonCancel;
    this.tvDialogSeasonConfirm = tvDialogSeasonConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KB3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KB3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root rather than
    // the parent, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.k_b3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KB3Binding bind(@NonNull View rootView) {
    // Breaking out of the block means the view with the current id was not found.
    int id;
    // Ids are checked in field order and the first absent view ends the search, so id names
    // exactly that view when control reaches the throw.
    missingId: {
      id = R.id.opv_dialog_date_select;
      OptionPickerView opvDialogDateSelect =
          (OptionPickerView) ViewBindings.findChildViewById(rootView, id);
      if (opvDialogDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_dialog_season_cancel;
      TextView tvDialogSeasonCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSeasonCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_season_confirm;
      TextView tvDialogSeasonConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSeasonConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new KB3Binding((LinearLayout) rootView, opvDialogDateSelect, tvDialogSeasonCancel,
          tvDialogSeasonConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
