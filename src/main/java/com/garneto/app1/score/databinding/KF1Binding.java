/*
 * Binds the k_f1 layout, whose root is a LinearLayout, to a holder of thirteen required child
 * views of several widget types. inflate creates the tree from that layout and passes its root to
 * bind, which looks each child up in a fixed order and builds the holder only if every lookup
 * succeeds. All fields are final and set once in the private constructor, so a holder keeps
 * pointing at the views of the tree it was bound to. Binding fails fast with a
 * NullPointerException naming the first child id that could not be found.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.SelectorTextView;
import com.garneto.app1.common.widget.TabSelector;
import com.garneto.app1.score.R;

public final class KF1Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClubRank;

  @NonNull
  public final ImageView ivEsportRank;

  @NonNull
  public final ImageView ivFIBARank;

  @NonNull
  public final ImageView ivFifaRank;

  @NonNull
  public final LinearLayout layoutFifa;

  @NonNull
  public final RecyclerView recyclerViewHead;

  @NonNull
  public final LinearLayout rlClub;

  @NonNull
  public final LinearLayout rlEsportRank;

  @NonNull
  public final LinearLayout rlFiba;

  @NonNull
  public final PlaceholderView subPlaceholder;

  @NonNull
  public final TabSelector tabMatch;

  @NonNull
  public final RecyclerView tabSelector;

  @NonNull
  public final SelectorTextView tvEdit;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private KF1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClubRank,
      @NonNull ImageView ivEsportRank, @NonNull ImageView ivFIBARank,
      @NonNull ImageView ivFifaRank, @NonNull LinearLayout layoutFifa,
      @NonNull RecyclerView recyclerViewHead, @NonNull LinearLayout rlClub,
      @NonNull LinearLayout rlEsportRank, @NonNull LinearLayout rlFiba,
      @NonNull PlaceholderView subPlaceholder, @NonNull TabSelector tabMatch,
      @NonNull RecyclerView tabSelector, @NonNull SelectorTextView tvEdit) {
    this.rootView = rootView;
    this.ivClubRank = ivClubRank;
    this.ivEsportRank = ivEsportRank;
    this.ivFIBARank = ivFIBARank;
    this.ivFifaRank = ivFifaRank;
    this.layoutFifa = layoutFifa;
    this.recyclerViewHead = recyclerViewHead;
    this.rlClub = rlClub;
    this.rlEsportRank = rlEsportRank;
    this.rlFiba = rlFiba;
    this.subPlaceholder = subPlaceholder;
    this.tabMatch = tabMatch;
    this.tabSelector = tabSelector;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KF1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is not attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KF1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; attaching is done
    // separately below so that this inflate call always returns the layout's own root.
    View root = inflater.inflate(R.layout.k_f1, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KF1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in this order, and the first one that returns null ends the block, so the
    // order decides which id the error reports and the later children are never looked up.
    missingId: {
      id = R.id.iv_club_rank;
      ImageView ivClubRank = ViewBindings.findChildViewById(rootView, id);
      if (ivClubRank == null) {
        break missingId;
      }

      id = R.id.iv_esport_rank;
      ImageView ivEsportRank = ViewBindings.findChildViewById(rootView, id);
      if (ivEsportRank == null) {
        break missingId;
      }

      id = R.id.iv_FIBA_rank;
      ImageView ivFIBARank = ViewBindings.findChildViewById(rootView, id);
      if (ivFIBARank == null) {
        break missingId;
      }

      id = R.id.iv_fifa_rank;
      ImageView ivFifaRank = ViewBindings.findChildViewById(rootView, id);
      if (ivFifaRank == null) {
        break missingId;
      }

      id = R.id.layout_fifa;
      LinearLayout layoutFifa = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifa == null) {
        break missingId;
      }

      id = R.id.recyclerView_head;
      RecyclerView recyclerViewHead = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHead == null) {
        break missingId;
      }

      id = R.id.rl_club;
      LinearLayout rlClub = ViewBindings.findChildViewById(rootView, id);
      if (rlClub == null) {
        break missingId;
      }

      id = R.id.rl_esport_rank;
      LinearLayout rlEsportRank = ViewBindings.findChildViewById(rootView, id);
      if (rlEsportRank == null) {
        break missingId;
      }

      id = R.id.rl_fiba;
      LinearLayout rlFiba = ViewBindings.findChildViewById(rootView, id);
      if (rlFiba == null) {
        break missingId;
      }

      id = R.id.sub_placeholder;
      PlaceholderView subPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (subPlaceholder == null) {
        break missingId;
      }

      id = R.id.tab_match;
      TabSelector tabMatch = ViewBindings.findChildViewById(rootView, id);
      if (tabMatch == null) {
        break missingId;
      }

      id = R.id.tab_selector;
      RecyclerView tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      SelectorTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all thirteen lookups succeed, so a root of
      // another type that still holds every child throws ClassCastException here rather than the
      // missing-view error.
      return new KF1Binding((LinearLayout) rootView, ivClubRank, ivEsportRank, ivFIBARank,
          ivFifaRank, layoutFifa, recyclerViewHead, rlClub, rlEsportRank, rlFiba, subPlaceholder,
          tabMatch, tabSelector, tvEdit);
    }
    // getResourceName gives the full package:type/entry name; if only tv_edit is missing, every
    // earlier lookup passed, id still equals R.id.tv_edit, and the message ends in id/tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
