/*
 * Binds the k_at layout: a LinearLayout root holding a ConstraintLayout, two LinearLayouts and
 * five TextViews, kept as public final fields so callers read views without repeated lookups. Both
 * inflate overloads inflate R.layout.k_at and pass the tree to bind. bind looks up eight children
 * in a fixed order and throws on the first absent one. It builds the binding only when every child
 * was found. One field, llAnimationContainerBasket, is not a child at all but the root itself.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView guestTeamNameTv;

  @NonNull
  public final TextView hostTeamNameTv;

  /**
   * Same object as rootView and getRoot(), since bind assigns the cast root here; views added to
   * it go straight into the root.
   */
  @NonNull
  public final LinearLayout llAnimationContainerBasket;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout toastScoresLayout;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView vsaGuestScoreTv;

  @NonNull
  public final TextView vsaHostScoreTv;

  private KAtBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull TextView guestTeamNameTv, @NonNull TextView hostTeamNameTv,
      @NonNull LinearLayout llAnimationContainerBasket, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout toastScoresLayout, @NonNull TextView tvChapterNum,
      @NonNull TextView vsaGuestScoreTv, @NonNull TextView vsaHostScoreTv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guestTeamNameTv = guestTeamNameTv;
    this.hostTeamNameTv = hostTeamNameTv;
    this.llAnimationContainerBasket = llAnimationContainerBasket;
    this.nameLayout = nameLayout;
    this.toastScoresLayout = toastScoresLayout;
    this.tvChapterNum = tvChapterNum;
    this.vsaGuestScoreTv = vsaGuestScoreTv;
    this.vsaHostScoreTv = vsaHostScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent. The
    // parent, if given, still supplies layout params. Attaching is then done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.k_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KAtBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the id that was last tried.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.guestTeamNameTv;
      TextView guestTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guestTeamNameTv == null) {
        break missingId;
      }

      id = R.id.hostTeamNameTv;
      TextView hostTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hostTeamNameTv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this field and getRoot() always refer to one
      // view and no missing-id check applies to it.
      LinearLayout llAnimationContainerBasket = (LinearLayout) rootView;

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.toastScoresLayout;
      LinearLayout toastScoresLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastScoresLayout == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      TextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.vsaGuestScoreTv;
      TextView vsaGuestScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (vsaGuestScoreTv == null) {
        break missingId;
      }

      id = R.id.vsaHostScoreTv;
      TextView vsaHostScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (vsaHostScoreTv == null) {
        break missingId;
      }

      // Every lookup succeeded. A rootView that is not a LinearLayout throws ClassCastException
      // here instead of producing a binding.
      return new KAtBinding((LinearLayout) rootView, clRoot, guestTeamNameTv, hostTeamNameTv,
          llAnimationContainerBasket, nameLayout, toastScoresLayout, tvChapterNum, vsaGuestScoreTv,
          vsaHostScoreTv);
    }
    // Reached only through a break, so id is the first missing one. For example, if cl_root
    // through toastScoresLayout are present but tv_chapter_num is not, the message names
    // tv_chapter_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
