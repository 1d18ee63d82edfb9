/*
 * Holds typed references to the guest and host name text views inside one inflated layout. inflate
 * builds the layout and passes its root to bind; bind, also usable on an existing view, finds both
 * children or throws, so a returned binding always has both fields set.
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

import com.garneto.app1.score.R;

public final class TechnicalTeamNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTechnicalGuestName;

  @NonNull
  public final TextView tvTechnicalHostName;

  private TechnicalTeamNamesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTechnicalGuestName, @NonNull TextView tvTechnicalHostName) {
    this.rootView = rootView;
    this.tvTechnicalGuestName = tvTechnicalGuestName;
    this.tvTechnicalHostName = tvTechnicalHostName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicalTeamNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicalTeamNamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.k_ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicalTeamNamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_technical_guest_name;
      TextView tvTechnicalGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalGuestName == null) {
        break missingId;
      }

      id = R.id.tv_technical_host_name;
      TextView tvTechnicalHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalHostName == null) {
        break missingId;
      }

      return new TechnicalTeamNamesBinding((LinearLayout) rootView, tvTechnicalGuestName, tvTechnicalHostName);
    }
    // Reached only by a break; id holds whichever of the two lookups failed, and its resource name
    // goes into the message. Guest is checked first, so if both are missing only the guest id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
