/*
 * Binds layout e_x, a RelativeLayout with four text views and a background view, into a binding
 * with one field per view. bind takes the root itself as the content layout. It then looks up the
 * remaining views by ID in a fixed order, throwing with the name of the first one absent. inflate
 * only creates the tree and hands it to bind.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class EXBinding implements ViewBinding {
  /**
   * Same object as rlContent, since bind assigns both from the one passed view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSingle;

  /**
   * Typed as a plain View, so whatever kind of view carries view_bg in the layout is accepted.
   */
  @NonNull
  public final View viewBg;

  private EXBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvAll, @NonNull TextView tvClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvSingle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvAll = tvAll;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvSingle = tvSingle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing true for attachToParent needs a non-null parent; the parent is otherwise used only
    // for layout params during inflation.
    View root = inflater.inflate(R.layout.e_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EXBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the content layout
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // The content layout is cast from the root before this first lookup, so a root that is not a
      // RelativeLayout fails with ClassCastException before any ID is checked.
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // For example, if only view_bg is absent, the four text lookups pass, id ends as
      // R.id.view_bg, and the message names that resource.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new EXBinding((RelativeLayout) rootView, rlContent, tvAll, tvClose, tvConfirm,
          tvSingle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
