/*
 * Holds typed references to the LinearLayout root of layout k_so and its fourteen required child
 * views, so callers read them as fields instead of looking each one up. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up every child in a fixed order. It
 * then builds the holder through the private constructor, or throws a NullPointerException naming
 * the first id it could not find. Every field is final and set once in that constructor.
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

public final class KSoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTalbe;

  @NonNull
  public final TextView tvLoss0;

  @NonNull
  public final TextView tvLoss1;

  @NonNull
  public final TextView tvLoss2;

  @NonNull
  public final TextView tvLoss3;

  @NonNull
  public final TextView tvLoss4;

  @NonNull
  public final TextView tvLoss5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWin;

  @NonNull
  public final TextView tvWin0;

  @NonNull
  public final TextView tvWin1;

  @NonNull
  public final TextView tvWin2;

  @NonNull
  public final TextView tvWin3;

  @NonNull
  public final TextView tvWin4;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it found
   * non-null.
   */
  private KSoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTalbe,
      @NonNull TextView tvLoss0, @NonNull TextView tvLoss1, @NonNull TextView tvLoss2,
      @NonNull TextView tvLoss3, @NonNull TextView tvLoss4, @NonNull TextView tvLoss5,
      @NonNull TextView tvTitle, @NonNull TextView tvWin, @NonNull TextView tvWin0,
      @NonNull TextView tvWin1, @NonNull TextView tvWin2, @NonNull TextView tvWin3,
      @NonNull TextView tvWin4) {
    this.rootView = rootView;
    this.llTalbe = llTalbe;
    this.tvLoss0 = tvLoss0;
    this.tvLoss1 = tvLoss1;
    this.tvLoss2 = tvLoss2;
    this.tvLoss3 = tvLoss3;
    this.tvLoss4 = tvLoss4;
    this.tvLoss5 = tvLoss5;
    this.tvTitle = tvTitle;
    this.tvWin = tvWin;
    this.tvWin0 = tvWin0;
    this.tvWin1 = tvWin1;
    this.tvWin2 = tvWin2;
    this.tvWin3 = tvWin3;
    this.tvWin4 = tvWin4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static KSoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.k_so, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched among rootView's descendants; the cast at construction throws
   * ClassCastException if rootView itself is not a LinearLayout.
   */
  @NonNull
  public static KSoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break out of this labeled block leaves it
    // holding the id that failed. For example, if ll_talbe and tv_loss_0 resolve but tv_loss_1
    // returns null, the block exits with id equal to R.id.tv_loss_1, and the later ids are never
    // looked up.
    missingId: {
      id = R.id.ll_talbe;
      LinearLayout llTalbe = ViewBindings.findChildViewById(rootView, id);
      if (llTalbe == null) {
        break missingId;
      }

      id = R.id.tv_loss_0;
      TextView tvLoss0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss0 == null) {
        break missingId;
      }

      id = R.id.tv_loss_1;
      TextView tvLoss1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss1 == null) {
        break missingId;
      }

      id = R.id.tv_loss_2;
      TextView tvLoss2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss2 == null) {
        break missingId;
      }

      id = R.id.tv_loss_3;
      TextView tvLoss3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss3 == null) {
        break missingId;
      }

      id = R.id.tv_loss_4;
      TextView tvLoss4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss4 == null) {
        break missingId;
      }

      id = R.id.tv_loss_5;
      TextView tvLoss5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_win;
      TextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      id = R.id.tv_win_0;
      TextView tvWin0 = ViewBindings.findChildViewById(rootView, id);
      if (tvWin0 == null) {
        break missingId;
      }

      id = R.id.tv_win_1;
      TextView tvWin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWin1 == null) {
        break missingId;
      }

      id = R.id.tv_win_2;
      TextView tvWin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWin2 == null) {
        break missingId;
      }

      id = R.id.tv_win_3;
      TextView tvWin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWin3 == null) {
        break missingId;
      }

      id = R.id.tv_win_4;
      TextView tvWin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWin4 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new KSoBinding((LinearLayout) rootView, llTalbe, tvLoss0, tvLoss1, tvLoss2, tvLoss3,
          tvLoss4, tvLoss5, tvTitle, tvWin, tvWin0, tvWin1, tvWin2, tvWin3, tvWin4);
    }
    // Reached only through a break; getResourceName turns the stored numeric id back into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
