/*
 * Shows the invite screen with visit and reward totals, a scrollable rule text, a withdraw button
 * and an invite-share button, backed by InviteVM. The template base class drives loading.
 * onSuccessHandler copies each fetched InviteBean into fields that the withdraw button, the title
 * bar's record action and the totals text read later. onResume, a RESULT_OK activity result and
 * the KEY_INVITE_SHARE_SUCCESS bus event each ask the view model to reload. The invite URL from
 * each load is stored in LoginManager, where the share button reads it.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.template.ItemTemplateActivity;
import com.garneto.app1.common.base.template.ItemTemplateVM;
import com.garneto.app1.common.livedata.DataResultExt;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ImageDecoder;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.InviteBean;
import com.garneto.app1.user.ui.account.activity.vm.InviteVM;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;

@Route(path = "/USER/AccountInviteActivity")
public class AccountInviteActivity extends ItemTemplateActivity<InviteBean> {
    private Button wd;
    private Button visit;
    private InviteVM mPresenter;
    private TextView tvVisit, award;
    /**
     * svisit and saward hold the string forms of the last loaded totals and stay null until a load
     * succeeds; they are handed to the record screen.
     */
    private String svisit;
    private String saward;
    /**
     * alreadyMoney, totalMoney and totalCommiss keep the raw integers from the last InviteBean.
     * They are shown divided by 100 and forwarded unchanged to WdActivity, and they are 0 before
     * any load.
     */
    private int alreadyMoney;//已经提现金额
    private int totalMoney;
    private String ruleExplain;//细则说明
    /**
     * leastMoney comes from the launching intent and is passed on to WdActivity as received.
     */
    private String leastMoney;
    private int totalCommiss;
    private TextView wdTip;


    /**
     * Decodes the bundled invite_logo.png asset, re-encodes it as PNG at quality 100 into a cache
     * file of the same name, frees the bitmap and returns the file's absolute path. Any I/O or
     * decode exception goes to the caller.
     */
    private String saveImage() throws Exception {
        AssetManager am = mContext.getAssets();

       Bitmap mBitmap=BitmapFactory.decodeStream(am.open("invite_logo.png"));


        final File image = ImageDecoder.createCacheFile(mContext, "invite_logo.png");
        FileOutputStream fos = new FileOutputStream(image);
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
        mBitmap.recycle();
        return image.getAbsolutePath();
    }




    /**
     * The extras written here are read back under the same keys by getUid and initView.
     */
    public static void startActivity(Context context, String uid, String ruleExplain, String leastMoney) {
        Intent intent = new Intent();
        intent.setClass(context, AccountInviteActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("ruleExplain", ruleExplain);
        intent.putExtra("leastMoney", leastMoney);

        context.startActivity(intent);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_account_invite;
    }

    @Override
    protected String getCenterText() {
        return null;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return null;
    }

    /**
     * Reads the extra on every call rather than caching it, and gives null when the launcher
     * supplied no uid.
     */
    public String getUid() {
        return getIntent().getStringExtra("uid");
    }

    @Override
    public ItemTemplateVM getVM() {
        // Gives null until initVM has assigned mPresenter.
        return mPresenter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Pull-to-refresh is switched off; reloads come from onResume, RESULT_OK activity results
        // and the share-success event instead.
        getSmartRefreshLayout().setEnableRefresh(false);


        wd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the totals from the most recent successful load, or 0 for each if none
                    // has succeeded.
                    WdActivity.startActivity(AccountInviteActivity.this, getUid(), alreadyMoney, totalMoney, totalCommiss, leastMoney);
                } catch (Exception e) {

                }
            }
        });
        visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The URL is the one saved by onSuccessHandler, and the click does nothing while
                // it is null or empty.
                String url = LoginManager.getInviteUrl();

                if (!TextUtils.isEmpty(url)) {

                    // Work in subscribe runs on the background scheduler, and results are
                    // delivered to the observer on the main thread, where the share UI is started.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        }
                    })
                            .subscribeOn(SchedulersUtils.background())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String s) {
                                    ShareSdkParamBean bean;
                                    // The payload is built from the invite URL, the rule text (an
                                    // empty string when missing), the emitted value, the URL
                                    // again, the uid and a fixed "0", in that order.
                                    bean = new ShareSdkParamBean(StringChartEncrypt.user_d_q_chang_xiang,
                                            url, TextUtils.isEmpty(ruleExplain) ? "" : ruleExplain,
                                            s, url, getUid(), "0");
                                    ShareSdkUtils.share(AccountInviteActivity.this,bean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any error in the pipeline ends with a share-failed toast
                                    // instead of a share.
                                    ToastUtils.show(AppUtils.getString2(R.string.share_failed));
                                }

                                @Override
                                public void onComplete() {

                                }


                            });
                }


            }
        });
        // A successful money result replaces the withdrawn-amount tip with the value as received,
        // with no division by 100. Failed results leave the tip unchanged.
        mPresenter.liveData.observe(this, new androidx.lifecycle.Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> money) {
                if (money.isSucceeded()) {
                    wdTip.setText("已" + StringChartEncrypt.tx + money.getData() + "元");
                }
            }
        });
        // A share-success event posted on the app-wide bus reloads both the account and the invite
        // data. It is observed only while this activity's lifecycle allows.
        LiveEventBus.get("KEY_INVITE_SHARE_SUCCESS", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                mPresenter.getAccount();
                mPresenter.loadData();
            }
        });

    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(InviteVM.class);
    }

    @Override
    protected void initView() {
        super.initView();

        // The extras are read here, before any click handler can use ruleExplain or leastMoney.
        // When the rule text is empty, the layout's own text stays, and the scrolling movement
        // method lets a long rule scroll inside its TextView.
        ruleExplain = getIntent().getStringExtra("ruleExplain");
        leastMoney = getIntent().getStringExtra("leastMoney");
        if (!TextUtils.isEmpty(ruleExplain)) {
            ((TextView) findViewById(R.id.ruleExplain)).setText(ruleExplain);
        }
        ((TextView) findViewById(R.id.ruleExplain)).setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView title = commonTitleBar.getCenterTextView();
        title.setText(AppUtils.getString2(R.string.invite_title));
        title.setTextColor(Color.parseColor("#1e1e1e"));
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        commonTitleBar.getRightImageButton().setImageResource(R.drawable.ic_invite_record);


        // These lookups must happen here because initData attaches click listeners to wd and
        // visit.
        wd = findViewById(R.id.btn_tx);
        visit = findViewById(R.id.btn_visit);
        tvVisit = findViewById(R.id.tv_visit);
        award = findViewById(R.id.award);
        wdTip = findViewById(R.id.wd_tip);
        wd.setText("立即" + StringChartEncrypt.tx);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 1 and 2 are the left side of the title bar, 3 and 4 the right side
                if (action == 2 || action == 1) {
                    onLeftClick();
                } else if (action == 4 || action == 3) {
                    // svisit and saward are still null if no load has succeeded yet.
                    AccountInviteRecordActivity.startActivity(AccountInviteActivity.this, getUid(), svisit, saward);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; other result codes keep the data already shown.
        if (resultCode == RESULT_OK) {
            mPresenter.loadData();
        }

    }

    @Override
    public void onFailedHandler(int code, String msg) {
        // The error placeholder is shown whatever the code and message are.
        getPlaceholder().showError(AppUtils.getString2(R.string.load_failed));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen becomes visible, including the first time, so both account
        // and invite data are fetched again on each return.
        mPresenter.getAccount();
        mPresenter.loadData();
    }

    @Override
    public void onSuccessHandler(DataResultExt resultExt) {
        // The placeholder is hidden before the null check, so a result without data hides it and
        // leaves fields and views unchanged.
        placeholder.stopAndHide();
        if (resultExt.getData() != null) {
            InviteBean b = (InviteBean) resultExt.getData();
            svisit = String.valueOf(b.getTotalCount());
            saward = String.valueOf(b.getTotalCommiss());
            alreadyMoney = b.getAlreadyMoney();
            totalMoney = b.getTotalMoney();
            totalCommiss = b.getTotalCommiss();


            tvVisit.setText(svisit);
            // Integer division drops the remainder: a totalCommiss of 1250 shows as 12.
            award.setText(Integer.parseInt(saward) / 100 + "");
            // The same truncation applies here: an alreadyMoney of 350 shows as 3.
            wdTip.setText("已" + StringChartEncrypt.tx + " " + alreadyMoney / 100 + "元");
            // Stores the URL for the share button, which reads it back through LoginManager.
            LoginManager.setInviteUrl(b.getInviteUrl());

        }


    }
}
