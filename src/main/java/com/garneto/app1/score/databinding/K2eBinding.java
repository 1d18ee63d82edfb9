/*
 * Gives typed access to the k_2e layout: a ScrollView root holding seven CheckableTextViewCheckbox
 * toggles and a push-count text view. Both inflate overloads end in bind, which checks the eight
 * children in a fixed order. It either returns a holder with all of them or throws, naming the
 * first missing ID. The fields are public and final, so callers read and change the views directly
 * but cannot replace them.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.CheckableTextViewCheckbox;
import com.garneto.app1.score.R;

public final class K2eBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckableTextViewCheckbox checktvFinishMatchSwitch;

  @NonNull
  public final CheckableTextViewCheckbox checktvJiaoQiuSwitch;

  @NonNull
  public final CheckableTextViewCheckbox checktvLiveupSwitch;

  @NonNull
  public final CheckableTextViewCheckbox checktvRedcardSwitch;

  @NonNull
  public final CheckableTextViewCheckbox checktvScoreSwitch;

  @NonNull
  public final CheckableTextViewCheckbox checktvStartMatchSwitch;

  @NonNull
  public final CheckableTextViewCheckbox checktvYellowcardSwitch;

  @NonNull
  public final TextView tvPushCount;

  /**
   * Private, so instances come only from bind, and every field therefore holds a view that bind
   * confirmed non-null.
   */
  private K2eBinding(@NonNull ScrollView rootView,
      @NonNull CheckableTextViewCheckbox checktvFinishMatchSwitch,
      @NonNull CheckableTextViewCheckbox checktvJiaoQiuSwitch,
      @NonNull CheckableTextViewCheckbox checktvLiveupSwitch,
      @NonNull CheckableTextViewCheckbox checktvRedcardSwitch,
      @NonNull CheckableTextViewCheckbox checktvScoreSwitch,
      @NonNull CheckableTextViewCheckbox checktvStartMatchSwitch,
      @NonNull CheckableTextViewCheckbox checktvYellowcardSwitch, @NonNull TextView tvPushCount) {
    this.rootView = rootView;
    this.checktvFinishMatchSwitch = checktvFinishMatchSwitch;
    this.checktvJiaoQiuSwitch = checktvJiaoQiuSwitch;
    this.checktvLiveupSwitch = checktvLiveupSwitch;
    this.checktvRedcardSwitch = checktvRedcardSwitch;
    this.checktvScoreSwitch = checktvScoreSwitch;
    this.checktvStartMatchSwitch = checktvStartMatchSwitch;
    this.checktvYellowcardSwitch = checktvYellowcardSwitch;
    this.tvPushCount = tvPushCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout_ attributes have no container to resolve against, and
   * the view is returned unattached.
   */
  @NonNull
  public static K2eBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so a non-null parent only shapes the layout params. With
   * attachToParent true the root is added here instead, and parent must then be non-null or
   * addView fails.
   */
  @NonNull
  public static K2eBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_2e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2eBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null. For example, if
      // checktv_liveupSwitch is absent, id holds that ID at the break, and the red-card, score,
      // start-match, yellow-card and push-count views are never searched.
      id = R.id.checktv_finishMatchSwitch;
      CheckableTextViewCheckbox checktvFinishMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checktvFinishMatchSwitch == null) {
        break missingId;
      }

      id = R.id.checktv_JiaoQiuSwitch;
      CheckableTextViewCheckbox checktvJiaoQiuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checktvJiaoQiuSwitch == null) {
        break missingId;
      }

      id = R.id.checktv_liveupSwitch;
      CheckableTextViewCheckbox checktvLiveupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checktvLiveupSwitch == null) {
        break missingId;
      }

      id = R.id.checktv_redcardSwitch;
      CheckableTextViewCheckbox checktvRedcardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checktvRedcardSwitch == null) {
        break missingId;
      }

      id = R.id.checktv_scoreSwitch;
      CheckableTextViewCheckbox checktvScoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checktvScoreSwitch == null) {
        break missingId;
      }

      id = R.id.checktv_startMatchSwitch;
      CheckableTextViewCheckbox checktvStartMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checktvStartMatchSwitch == null) {
        break missingId;
      }

      id = R.id.checktv_yellowcardSwitch;
      CheckableTextViewCheckbox checktvYellowcardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checktvYellowcardSwitch == null) {
        break missingId;
      }

      id = R.id.tv_push_count;
      TextView tvPushCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all eight lookups succeed. A missing child is
      // therefore reported before a root of the wrong type would raise ClassCastException.
      return new K2eBinding((ScrollView) rootView, checktvFinishMatchSwitch, checktvJiaoQiuSwitch,
          checktvLiveupSwitch, checktvRedcardSwitch, checktvScoreSwitch, checktvStartMatchSwitch,
          checktvYellowcardSwitch, tvPushCount);
    }
    // id is whichever lookup broke out of the block. The failure surfaces as NullPointerException
    // with its resource name, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
