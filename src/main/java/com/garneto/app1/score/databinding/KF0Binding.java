/*
 * Binds the k_f0 layout: inflate builds the view tree from that layout and hands its root to bind,
 * which looks up three required children under the root and wraps them, with the root, in a holder
 * whose fields are final. The root itself, a RelativeLayout, is exposed both through getRoot and
 * as cosContent, so both refer to the same view. A missing child stops binding with a
 * NullPointerException naming its resource id, so callers either get a holder with every field set
 * or no holder at all.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KF0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cosContent;

  @NonNull
  public final ImageView ivMatchEventFilterSelect;

  @NonNull
  public final TextView tvMatchEventFilterLeagueName;

  @NonNull
  public final TextView tvMatchEventFilterLeagueNumber;

  private KF0Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cosContent,
      @NonNull ImageView ivMatchEventFilterSelect, @NonNull TextView tvMatchEventFilterLeagueName,
      @NonNull TextView tvMatchEventFilterLeagueNumber) {
    this.rootView = rootView;
    this.cosContent = cosContent;
    this.ivMatchEventFilterSelect = ivMatchEventFilterSelect;
    this.tvMatchEventFilterLeagueName = tvMatchEventFilterLeagueName;
    this.tvMatchEventFilterLeagueNumber = tvMatchEventFilterLeagueNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KF0Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KF0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, while attaching is
    // left to the next step; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.k_f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KF0Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root doubles as cosContent, so rootView must be a RelativeLayout or this cast throws
      // ClassCastException before any child is looked up.
      RelativeLayout cosContent = (RelativeLayout) rootView;

      id = R.id.ivMatchEventFilterSelect;
      ImageView ivMatchEventFilterSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchEventFilterSelect == null) {
        break missingId;
      }

      id = R.id.tvMatchEventFilterLeagueName;
      TextView tvMatchEventFilterLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchEventFilterLeagueName == null) {
        break missingId;
      }

      id = R.id.tvMatchEventFilterLeagueNumber;
      TextView tvMatchEventFilterLeagueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchEventFilterLeagueNumber == null) {
        break missingId;
      }

      return new KF0Binding((RelativeLayout) rootView, cosContent, ivMatchEventFilterSelect,
          tvMatchEventFilterLeagueName, tvMatchEventFilterLeagueNumber);
    }
    // id still holds the last id tried, which is the first missing one: if
    // tvMatchEventFilterLeagueName is absent, tvMatchEventFilterLeagueNumber is never looked up
    // and the message names the former.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
