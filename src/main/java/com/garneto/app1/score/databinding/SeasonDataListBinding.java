/*
 * Binds one layout with a LinearLayout root and keeps references to seven of its children: a
 * nested LinearLayout, three ImageViews, a PlaceholderView, a RecyclerView and a TextView. The
 * inflate methods inflate the layout resource and send the root to bind. bind looks the children
 * up by id one at a time and builds the holder only when all seven are present. If one is absent,
 * it throws with that id's resource name instead.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class SeasonDataListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imLogo;

  /**
   * Looked up through the same R.id constant as the placeholder in MatchLibScheduleBinding; ids
   * are shared across the app's layouts, and each binding searches only its own tree.
   */
  @NonNull
  public final PlaceholderView pvMatchLibPlaceholder;

  @NonNull
  public final RecyclerView rcData;

  /**
   * Declared and bound as an ImageView; code that treats it as a TextView because of its name will
   * not compile without a cast.
   */
  @NonNull
  public final ImageView tvSesionButton;

  @NonNull
  public final TextView tvSession;

  private SeasonDataListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imBack, @NonNull ImageView imLogo,
      @NonNull PlaceholderView pvMatchLibPlaceholder, @NonNull RecyclerView rcData,
      @NonNull ImageView tvSesionButton, @NonNull TextView tvSession) {
    this.rootView = rootView;
    this.container = container;
    this.imBack = imBack;
    this.imLogo = imLogo;
    this.pvMatchLibPlaceholder = pvMatchLibPlaceholder;
    this.rcData = rcData;
    this.tvSesionButton = tvSesionButton;
    this.tvSession = tvSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so that root is the inflated view and not
    // the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.k_bw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonDataListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Seven lookups in this order; the first null ends the block, so later ids are not checked
      // at all.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_logo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.pv_match_lib_placeholder;
      PlaceholderView pvMatchLibPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pvMatchLibPlaceholder == null) {
        break missingId;
      }

      id = R.id.rc_data;
      RecyclerView rcData = ViewBindings.findChildViewById(rootView, id);
      if (rcData == null) {
        break missingId;
      }

      id = R.id.tv_sesion_button;
      ImageView tvSesionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSesionButton == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException here.
      return new SeasonDataListBinding((LinearLayout) rootView, container, imBack, imLogo, pvMatchLibPlaceholder,
          rcData, tvSesionButton, tvSession);
    }
    // Only reachable through a break, so id is the lookup that returned null, and its resource
    // name labels the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
