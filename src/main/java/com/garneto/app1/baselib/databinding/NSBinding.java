/*
 * Binds the twenty TextViews of the R.layout.n_s layout, whose root is a LinearLayout, into one
 * object with a public final field per view. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by ID in a fixed order and calls the private constructor only after
 * every lookup succeeds, so an instance never has a null field. The first missing ID aborts the
 * whole bind with a NullPointerException naming that ID.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class NSBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public text view field is set once in the constructor from a lookup in bind, so every one
   * is non-null and a descendant of rootView.
   */
  @NonNull
  public final TextView tvBeiQingfan;

  @NonNull
  public final TextView tvBujiu;

  @NonNull
  public final TextView tvChuChangTime;

  @NonNull
  public final TextView tvChuQiu;

  @NonNull
  public final TextView tvChuangqiuSuccess;

  @NonNull
  public final TextView tvDaipanSuccess;

  @NonNull
  public final TextView tvDangerousShemeng;

  @NonNull
  public final TextView tvDiushiQiuquan;

  @NonNull
  public final TextView tvDuikangSuccess;

  @NonNull
  public final TextView tvFangui;

  @NonNull
  public final TextView tvGuanjianChuangqiu;

  @NonNull
  public final TextView tvHuangpai;

  @NonNull
  public final TextView tvJiewei;

  @NonNull
  public final TextView tvJinQiu;

  @NonNull
  public final TextView tvLanjie;

  @NonNull
  public final TextView tvRedpai;

  @NonNull
  public final TextView tvShemengShezheng;

  @NonNull
  public final TextView tvYuewei;

  @NonNull
  public final TextView tvZhengdingSuccess;

  @NonNull
  public final TextView tvZhuGong;

  /**
   * Private so that bind is the only way to build an instance; it stores the references it is
   * given and checks nothing itself.
   */
  private NSBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeiQingfan,
      @NonNull TextView tvBujiu, @NonNull TextView tvChuChangTime, @NonNull TextView tvChuQiu,
      @NonNull TextView tvChuangqiuSuccess, @NonNull TextView tvDaipanSuccess,
      @NonNull TextView tvDangerousShemeng, @NonNull TextView tvDiushiQiuquan,
      @NonNull TextView tvDuikangSuccess, @NonNull TextView tvFangui,
      @NonNull TextView tvGuanjianChuangqiu, @NonNull TextView tvHuangpai,
      @NonNull TextView tvJiewei, @NonNull TextView tvJinQiu, @NonNull TextView tvLanjie,
      @NonNull TextView tvRedpai, @NonNull TextView tvShemengShezheng, @NonNull TextView tvYuewei,
      @NonNull TextView tvZhengdingSuccess, @NonNull TextView tvZhuGong) {
    this.rootView = rootView;
    this.tvBeiQingfan = tvBeiQingfan;
    this.tvBujiu = tvBujiu;
    this.tvChuChangTime = tvChuChangTime;
    this.tvChuQiu = tvChuQiu;
    this.tvChuangqiuSuccess = tvChuangqiuSuccess;
    this.tvDaipanSuccess = tvDaipanSuccess;
    this.tvDangerousShemeng = tvDangerousShemeng;
    this.tvDiushiQiuquan = tvDiushiQiuquan;
    this.tvDuikangSuccess = tvDuikangSuccess;
    this.tvFangui = tvFangui;
    this.tvGuanjianChuangqiu = tvGuanjianChuangqiu;
    this.tvHuangpai = tvHuangpai;
    this.tvJiewei = tvJiewei;
    this.tvJinQiu = tvJinQiu;
    this.tvLanjie = tvLanjie;
    this.tvRedpai = tvRedpai;
    this.tvShemengShezheng = tvShemengShezheng;
    this.tvYuewei = tvYuewei;
    this.tvZhengdingSuccess = tvZhengdingSuccess;
    this.tvZhuGong = tvZhuGong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes from the XML are not turned into layout params.
   */
  @NonNull
  public static NSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true it is dereferenced to add the
   * view.
   */
  @NonNull
  public static NSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attachment is
    // always false here and is done below, so bind receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.n_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at the end throws ClassCastException after all
   * the lookups have already succeeded.
   */
  @NonNull
  public static NSBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, when a lookup returns null and control breaks
    // out of this labeled block, id still holds the ID that was not found. Lookups stop at the
    // first miss, so if both tv_bujiu and tv_redpai are absent, only tv_bujiu is reported.
    missingId: {
      id = R.id.tv_bei_qingfan;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant carries the ID.
      TextView tvBeiQingfan = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiQingfan == null) {
        break missingId;
      }

      id = R.id.tv_bujiu;
      TextView tvBujiu = ViewBindings.findChildViewById(rootView, id);
      if (tvBujiu == null) {
        break missingId;
      }

      id = R.id.tv_chu_chang_time;
      TextView tvChuChangTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChuChangTime == null) {
        break missingId;
      }

      id = R.id.tv_chu_qiu;
      TextView tvChuQiu = ViewBindings.findChildViewById(rootView, id);
      if (tvChuQiu == null) {
        break missingId;
      }

      id = R.id.tv_chuangqiu_success;
      TextView tvChuangqiuSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvChuangqiuSuccess == null) {
        break missingId;
      }

      id = R.id.tv_daipan_success;
      TextView tvDaipanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDaipanSuccess == null) {
        break missingId;
      }

      id = R.id.tv_dangerous_shemeng;
      TextView tvDangerousShemeng = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerousShemeng == null) {
        break missingId;
      }

      id = R.id.tv_diushi_qiuquan;
      TextView tvDiushiQiuquan = ViewBindings.findChildViewById(rootView, id);
      if (tvDiushiQiuquan == null) {
        break missingId;
      }

      id = R.id.tv_duikang_success;
      TextView tvDuikangSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDuikangSuccess == null) {
        break missingId;
      }

      id = R.id.tv_fangui;
      TextView tvFangui = ViewBindings.findChildViewById(rootView, id);
      if (tvFangui == null) {
        break missingId;
      }

      id = R.id.tv_guanjian_chuangqiu;
      TextView tvGuanjianChuangqiu = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanjianChuangqiu == null) {
        break missingId;
      }

      id = R.id.tv_huangpai;
      TextView tvHuangpai = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangpai == null) {
        break missingId;
      }

      id = R.id.tv_jiewei;
      TextView tvJiewei = ViewBindings.findChildViewById(rootView, id);
      if (tvJiewei == null) {
        break missingId;
      }

      id = R.id.tv_jin_qiu;
      TextView tvJinQiu = ViewBindings.findChildViewById(rootView, id);
      if (tvJinQiu == null) {
        break missingId;
      }

      id = R.id.tv_lanjie;
      TextView tvLanjie = ViewBindings.findChildViewById(rootView, id);
      if (tvLanjie == null) {
        break missingId;
      }

      id = R.id.tv_redpai;
      TextView tvRedpai = ViewBindings.findChildViewById(rootView, id);
      if (tvRedpai == null) {
        break missingId;
      }

      id = R.id.tv_shemeng_shezheng;
      TextView tvShemengShezheng = ViewBindings.findChildViewById(rootView, id);
      if (tvShemengShezheng == null) {
        break missingId;
      }

      id = R.id.tv_yuewei;
      TextView tvYuewei = ViewBindings.findChildViewById(rootView, id);
      if (tvYuewei == null) {
        break missingId;
      }

      id = R.id.tv_zhengding_success;
      TextView tvZhengdingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengdingSuccess == null) {
        break missingId;
      }

      id = R.id.tv_zhu_gong;
      TextView tvZhuGong = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuGong == null) {
        break missingId;
      }

      return new NSBinding((LinearLayout) rootView, tvBeiQingfan, tvBujiu, tvChuChangTime,
          tvChuQiu, tvChuangqiuSuccess, tvDaipanSuccess, tvDangerousShemeng, tvDiushiQiuquan,
          tvDuikangSuccess, tvFangui, tvGuanjianChuangqiu, tvHuangpai, tvJiewei, tvJinQiu,
          tvLanjie, tvRedpai, tvShemengShezheng, tvYuewei, tvZhengdingSuccess, tvZhuGong);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a failed
    // tv_bujiu lookup yields a message ending in id/tv_bujiu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
