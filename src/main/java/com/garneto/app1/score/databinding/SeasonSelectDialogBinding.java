/*
 * Binds a dialog layout with a LinearLayout root to an OptionPickerView plus three TextViews,
 * exposed as final public fields. inflate creates the tree from the layout resource and passes its
 * root to bind. bind resolves the picker first and then the cancel, confirm and title texts,
 * returning a binding only if all four exist and throwing otherwise.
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

public final class SeasonSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionPickerView opvDialogDateSelect;

  @NonNull
  public final TextView tvDialogSeasonCancel;

  @NonNull
  public final TextView tvDialogSeasonConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after every child has been checked non-null.
   */
  private SeasonSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull OptionPickerView opvDialogDateSelect,
      @NonNull TextView tvDialogSeasonCancel, @NonNull TextView tvDialogSeasonConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.opvDialogDateSelect = opvDialogDateSelect;
    this.tvDialogSeasonCancel = tvDialogSeasonCancel;
    this.tvDialogSeasonConfirm = tvDialogSeasonConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_bs, parent, false);
    if (attachToParent) {
      // Adds the root only after a detached inflate, so bind below always sees the same root
      // whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.opv_dialog_date_select;
      OptionPickerView opvDialogDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (opvDialogDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_dialog_season_cancel;
      TextView tvDialogSeasonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSeasonCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_season_confirm;
      TextView tvDialogSeasonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSeasonConfirm == null) {
        break missingId;
      }

      // Checked last, so a missing title is reported only when the picker and both action texts
      // were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SeasonSelectDialogBinding((LinearLayout) rootView, opvDialogDateSelect, tvDialogSeasonCancel,
          tvDialogSeasonConfirm, tvTitle);
    }
    // Resolves id to its resource name for the exception text; the thrown type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
