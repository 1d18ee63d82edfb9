/*
 * Gives typed access to the children of the R.layout.k_b4 layout, all under a LinearLayout root:
 * two OptionPickerViews plus a cancel and a confirm TextView. Callers obtain an instance from
 * inflate or bind. Both inflate overloads route through bind, which resolves every child by id and
 * either returns a fully populated object or throws.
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

public final class KB4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionPickerView opvDialogRoundSelect1;

  @NonNull
  public final OptionPickerView opvDialogRoundSelect2;

  @NonNull
  public final TextView tvDialogRoundCancel;

  @NonNull
  public final TextView tvDialogRoundConfirm;

  private KB4Binding(@NonNull LinearLayout rootView,
      @NonNull OptionPickerView opvDialogRoundSelect1,
      @NonNull OptionPickerView opvDialogRoundSelect2, @NonNull TextView tvDialogRoundCancel,
      @NonNull TextView tvDialogRoundConfirm) {
    this.rootView = rootView;
    this.opvDialogRoundSelect1 = opvDialogRoundSelect1;
    this.opvDialogRoundSelect2 = opvDialogRoundSelect2;
    this.tvDialogRoundCancel = tvDialogRoundCancel;
    this.tvDialogRoundConfirm = tvDialogRoundConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KB4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KB4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root; attachment, if
    // requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.k_b4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KB4Binding bind(@NonNull View rootView) {
    // Breaking out of the block means the view with the current id was not found.
    int id;
    // Four lookups run in the order of the fields. If opv_dialog_round_select2 is absent, for
    // example, id keeps that value and the later text views are never searched.
    missingId: {
      id = R.id.opv_dialog_round_select1;
      OptionPickerView opvDialogRoundSelect1 =
          (OptionPickerView) ViewBindings.findChildViewById(rootView, id);
      if (opvDialogRoundSelect1 == null) {
        break missingId;
      }

      id = R.id.opv_dialog_round_select2;
      OptionPickerView opvDialogRoundSelect2 =
          (OptionPickerView) ViewBindings.findChildViewById(rootView, id);
      if (opvDialogRoundSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_round_cancel;
      TextView tvDialogRoundCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoundCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_round_confirm;
      TextView tvDialogRoundConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoundConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout raises
      // ClassCastException at the cast.
      return new KB4Binding((LinearLayout) rootView, opvDialogRoundSelect1, opvDialogRoundSelect2,
          tvDialogRoundCancel, tvDialogRoundConfirm);
    }
    // The message carries the resource name of the failed id in package:type/entry form, which
    // makes the missing view identifiable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
