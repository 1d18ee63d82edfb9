package com.garneto.app1.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the vote title row included in layout n_2 as tv_vote_title; its callers use only the root.
 */
public final class VoteTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VoteTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VoteTitleBinding(rootView);
  }
}
