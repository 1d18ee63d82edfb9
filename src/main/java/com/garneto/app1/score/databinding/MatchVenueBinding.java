/*
 * Exposes seven child views of a layout rooted at a LinearLayout, among them a FrameLayout, three
 * nested LinearLayouts and two text views. Every instance is created by bind, which checks each ID
 * in turn and builds the object only if all are found. The result holds final references, so the
 * binding describes one fixed view tree.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class MatchVenueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clWeatherRoot is declared as FrameLayout, so the view found under that ID must be a
   * FrameLayout or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout clWeatherRoot;

  /**
   * layoutEmpty, tvEmpty and vFoot use the same ID names as EmptyFooterBinding's fields. Here they
   * are resolved only against this binding's own root, not against any other layout.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llFootLogo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final View vFoot;

  private MatchVenueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout clWeatherRoot,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout llFootLogo,
      @NonNull LinearLayout llRoot, @NonNull TextView tvEmpty, @NonNull TextView tvField,
      @NonNull View vFoot) {
    this.rootView = rootView;
    this.clWeatherRoot = clWeatherRoot;
    this.layoutEmpty = layoutEmpty;
    this.llFootLogo = llFootLogo;
    this.llRoot = llRoot;
    this.tvEmpty = tvEmpty;
    this.tvField = tvField;
    this.vFoot = vFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchVenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the inflated root itself rather than
    // parent, which it would return when attaching, so bind receives the right view.
    View root = inflater.inflate(R.layout.k_8n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchVenueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If llRoot were missing, clWeatherRoot, layoutEmpty and llFootLogo would be found first. The
    // fourth lookup would then break out with id set to llRoot's ID, and that ID's name becomes
    // the exception message.
    missingId: {
      id = R.id.clWeatherRoot;
      FrameLayout clWeatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherRoot == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.llFootLogo;
      LinearLayout llFootLogo = ViewBindings.findChildViewById(rootView, id);
      if (llFootLogo == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvField;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.vFoot;
      View vFoot = ViewBindings.findChildViewById(rootView, id);
      if (vFoot == null) {
        break missingId;
      }

      return new MatchVenueBinding((LinearLayout) rootView, clWeatherRoot, layoutEmpty, llFootLogo,
          llRoot, tvEmpty, tvField, vFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
