/*
 * Wraps the layout R.layout.k_tv, whose root is a ScrollView, exposing six ImageView and
 * RelativeLayout pairs named voice1 to voice6 and voice1Layout to voice6Layout. inflate builds the
 * view tree and hands its root to bind. bind looks up the twelve children by ID, alternating image
 * then layout for each number. Only when every lookup succeeds does it create the object;
 * otherwise it throws a NullPointerException naming the first missing ID. The fields are final and
 * set once, so the object only holds references into the tree it was bound to.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class VoiceOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView voice1;

  @NonNull
  public final RelativeLayout voice1Layout;

  @NonNull
  public final ImageView voice2;

  @NonNull
  public final RelativeLayout voice2Layout;

  @NonNull
  public final ImageView voice3;

  @NonNull
  public final RelativeLayout voice3Layout;

  @NonNull
  public final ImageView voice4;

  @NonNull
  public final RelativeLayout voice4Layout;

  @NonNull
  public final ImageView voice5;

  @NonNull
  public final RelativeLayout voice5Layout;

  @NonNull
  public final ImageView voice6;

  @NonNull
  public final RelativeLayout voice6Layout;

  private VoiceOptionsBinding(@NonNull ScrollView rootView, @NonNull ImageView voice1,
      @NonNull RelativeLayout voice1Layout, @NonNull ImageView voice2,
      @NonNull RelativeLayout voice2Layout, @NonNull ImageView voice3,
      @NonNull RelativeLayout voice3Layout, @NonNull ImageView voice4,
      @NonNull RelativeLayout voice4Layout, @NonNull ImageView voice5,
      @NonNull RelativeLayout voice5Layout, @NonNull ImageView voice6,
      @NonNull RelativeLayout voice6Layout) {
    this.rootView = rootView;
    this.voice1 = voice1;
    this.voice1Layout = voice1Layout;
    this.voice2 = voice2;
    this.voice2Layout = voice2Layout;
    this.voice3 = voice3;
    this.voice3Layout = voice3Layout;
    this.voice4 = voice4;
    this.voice4Layout = voice4Layout;
    this.voice5 = voice5;
    this.voice5Layout = voice5Layout;
    this.voice6 = voice6;
    this.voice6Layout = voice6Layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is detached and has no
   * container LayoutParams yet.
   */
  @NonNull
  public static VoiceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes LayoutParams and the inflater
    // never adds the view itself.
    View root = inflater.inflate(R.layout.k_tv, parent, false);
    // Attaching is a separate step, so a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in the order voice1, voice1Layout, voice2 and so on up to voice6Layout, and id
    // is set before each one. If voice3Layout and voice5 are both missing, the break happens at
    // the sixth lookup, id holds R.id.voice3Layout, and that is the name reported. Adding a view
    // means adding a lookup here as well as a field and a constructor parameter.
    missingId: {
      id = R.id.voice1;
      ImageView voice1 = ViewBindings.findChildViewById(rootView, id);
      if (voice1 == null) {
        break missingId;
      }

      id = R.id.voice1Layout;
      RelativeLayout voice1Layout = ViewBindings.findChildViewById(rootView, id);
      if (voice1Layout == null) {
        break missingId;
      }

      id = R.id.voice2;
      ImageView voice2 = ViewBindings.findChildViewById(rootView, id);
      if (voice2 == null) {
        break missingId;
      }

      id = R.id.voice2Layout;
      RelativeLayout voice2Layout = ViewBindings.findChildViewById(rootView, id);
      if (voice2Layout == null) {
        break missingId;
      }

      id = R.id.voice3;
      ImageView voice3 = ViewBindings.findChildViewById(rootView, id);
      if (voice3 == null) {
        break missingId;
      }

      id = R.id.voice3Layout;
      RelativeLayout voice3Layout = ViewBindings.findChildViewById(rootView, id);
      if (voice3Layout == null) {
        break missingId;
      }

      id = R.id.voice4;
      ImageView voice4 = ViewBindings.findChildViewById(rootView, id);
      if (voice4 == null) {
        break missingId;
      }

      id = R.id.voice4Layout;
      RelativeLayout voice4Layout = ViewBindings.findChildViewById(rootView, id);
      if (voice4Layout == null) {
        break missingId;
      }

      id = R.id.voice5;
      ImageView voice5 = ViewBindings.findChildViewById(rootView, id);
      if (voice5 == null) {
        break missingId;
      }

      id = R.id.voice5Layout;
      RelativeLayout voice5Layout = ViewBindings.findChildViewById(rootView, id);
      if (voice5Layout == null) {
        break missingId;
      }

      id = R.id.voice6;
      ImageView voice6 = ViewBindings.findChildViewById(rootView, id);
      if (voice6 == null) {
        break missingId;
      }

      id = R.id.voice6Layout;
      RelativeLayout voice6Layout = ViewBindings.findChildViewById(rootView, id);
      if (voice6Layout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ScrollView.
      return new VoiceOptionsBinding((ScrollView) rootView, voice1, voice1Layout, voice2, voice2Layout,
          voice3, voice3Layout, voice4, voice4Layout, voice5, voice5Layout, voice6, voice6Layout);
    }
    // getResourceName maps the integer ID back to its resource name, so the message ends in a
    // readable name such as id/voice3Layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
