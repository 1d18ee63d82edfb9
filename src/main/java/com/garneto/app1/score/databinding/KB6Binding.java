/*
 * Wraps the R.layout.k_b6 layout in an object with typed final fields; the layout is a
 * LinearLayout root holding three OptionPickerViews plus a cancel and a confirm TextView. Every
 * creation path passes through bind, which resolves the five ids one after another. bind
 * constructs the object only when none is missing; otherwise it throws, naming the absent id.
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

public final class KB6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three picker fields map one-to-one onto R.id.opv_dialog_round_select1 through select3 in
   * bind.
   */
  @NonNull
  public final OptionPickerView opvDialogRoundSelect1;

  @NonNull
  public final OptionPickerView opvDialogRoundSelect2;

  @NonNull
  public final OptionPickerView opvDialogRoundSelect3;

  @NonNull
  public final TextView tvDialogRoundCancel;

  @NonNull
  public final TextView tvDialogRoundConfirm;

  private KB6Binding(@NonNull LinearLayout rootView,
      @NonNull OptionPickerView opvDialogRoundSelect1,
      @NonNull OptionPickerView opvDialogRoundSelect2,
      @NonNull OptionPickerView opvDialogRoundSelect3, @NonNull TextView tvDialogRoundCancel,
      @NonNull TextView tvDialogRoundConfirm) {
    this.rootView = rootView;
    this.opvDialogRoundSelect1 = opvDialogRoundSelect1;
    this.opvDialogRoundSelect2 = opvDialogRoundSelect2;
    this.opvDialogRoundSelect3 = opvDialogRoundSelect3;
    this.tvDialogRoundCancel = tvDialogRoundCancel;
    this.tvDialogRoundConfirm = tvDialogRoundConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KB6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the result is a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KB6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflater always returns the layout
    // root and never the parent, which bind needs.
    View root = inflater.inflate(R.layout.k_b6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KB6Binding bind(@NonNull View rootView) {
    // Breaking out of the block means the view with the current id was not found.
    int id;
    // Order matters only for error reporting: lookups run as select1, select2, select3, cancel,
    // confirm, and the first one that fails is the id reported.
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

      // If only the third picker is absent, the first two lookups succeed, id becomes
      // R.id.opv_dialog_round_select3 and control breaks here to the throw.
      id = R.id.opv_dialog_round_select3;
      OptionPickerView opvDialogRoundSelect3 =
          (OptionPickerView) ViewBindings.findChildViewById(rootView, id);
      if (opvDialogRoundSelect3 == null) {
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

      // Casts the root to LinearLayout; another root type throws ClassCastException instead of
      // returning a binding.
      return new KB6Binding((LinearLayout) rootView, opvDialogRoundSelect1, opvDialogRoundSelect2,
          opvDialogRoundSelect3, tvDialogRoundCancel, tvDialogRoundConfirm);
    }
    // Resolves the failed id to its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
