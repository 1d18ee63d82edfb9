/*
 * Binds a FrameLayout-rooted item layout to a plain View and a TextView, and also exposes the root
 * itself a second time as flItemTeamArchiveRoot. bind takes the root as that field without any
 * lookup. Only the View and the TextView can produce the missing-view error, and each is checked
 * in turn before the private constructor receives all four references.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class ItemTeamArchiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind assigns both from the one root reference.
   */
  @NonNull
  public final FrameLayout flItemTeamArchiveRoot;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineItemTeamArchive;

  @NonNull
  public final TextView tvItemTeamArchiveName;

  private ItemTeamArchiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItemTeamArchiveRoot,
      @NonNull View lineItemTeamArchive, @NonNull TextView tvItemTeamArchiveName) {
    this.rootView = rootView;
    this.flItemTeamArchiveRoot = flItemTeamArchiveRoot;
    this.lineItemTeamArchive = lineItemTeamArchive;
    this.tvItemTeamArchiveName = tvItemTeamArchiveName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params even when not attaching. With attachToParent true, it must be
    // non-null.
    View root = inflater.inflate(R.layout.k_ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamArchiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Cast before any lookup. A root that is not a FrameLayout throws ClassCastException here,
      // ahead of any missing-view error.
      FrameLayout flItemTeamArchiveRoot = (FrameLayout) rootView;

      id = R.id.line_item_team_archive;
      View lineItemTeamArchive = ViewBindings.findChildViewById(rootView, id);
      if (lineItemTeamArchive == null) {
        break missingId;
      }

      id = R.id.tv_item_team_archive_name;
      TextView tvItemTeamArchiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamArchiveName == null) {
        break missingId;
      }

      return new ItemTeamArchiveBinding((FrameLayout) rootView, flItemTeamArchiveRoot, lineItemTeamArchive,
          tvItemTeamArchiveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
