/*
 * Withdrawal screen. It receives balances as integers in hundredths of the displayed unit and
 * shows them divided by 100. The user picks a method from a two-item wheel, enters a whole-unit
 * amount and an account, and postData checks these before posting the amount times 100 through
 * UserHttpApi. On success it waits one second, sets RESULT_OK and finishes, which the caller
 * receives for request code 1100. Many labels are built by concatenating StringChartEncrypt.tx
 * with fixed text, and a bus event updates the withdrawn-amount label.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.ColumnWheelDialog;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.regex.Pattern;

import jsc.kit.wheel.base.IWheel;

/**
 * 提款
 */
public class WdActivity extends SystemBarActivity {
    private UserHttpApi userHttpApi = new UserHttpApi();
    private Button btnWd;
    private CommonEditText cetWithrawal;
    private CommonEditText cetWithrawalAccount;
    private TextView tvWithrawal,tvAward;
    private TextView tv_withrawal_way;
    private TextView tvVisit,tvVisitHint;

    /**
     * Returns true only when the whole string is 5 to 19 characters made of letters, digits,
     * underscore or hyphen. For example, "ab_12" passes and "abcd" fails.
     */
    public static boolean checkWX(String weixin) {
        String regex = "^[a-zA-Z0-9_-]{5,19}$"; // 微信规则
        return Pattern.matches(regex, weixin);
    }

    /**
     * Launches the screen for a result with request code 1100. leastMoney is passed as a string
     * and is later parsed as an integer.
     */
    public static void startActivity(Activity activity, String uid, int alreadyMoney,
                                     int totalMoney, int totalCommiss, String leastMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, WdActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("alreadyMoney", alreadyMoney);
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("totalCommiss", totalCommiss);
        intent.putExtra("leastMoney", leastMoney);
        activity.startActivityForResult(intent, 1100);
    }

    /**
     * Amounts are in hundredths and are shown with integer division, so 12345 displays as "123".
     */
    int alreadyMoney;
    int totalMoney;
    int totalCommiss;
    private String leastMoney;
    CommonTitleBar commonTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.k_85;
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        commonTitleBar.setCenterTitle("佣金"+ StringChartEncrypt.tx);
        tvVisit = (TextView) findViewById(R.id.tv_visit);
        tvAward = (TextView) findViewById(R.id.award);
        tvWithrawal = (TextView) findViewById(R.id.tv_withrawal);
        cetWithrawal = findViewById(R.id.cetWithrawal);
        cetWithrawalAccount = findViewById(R.id.cet_withrawal_account);
        btnWd = (Button) findViewById(R.id.btn_tx);
        tvVisitHint=findViewById(R.id.tv_visit_hint);
        tv_withrawal_way = (TextView) findViewById(R.id.tv_withrawal_way);
        tv_withrawal_way.setHint(StringChartEncrypt.txfs);
        // Missing integer extras default to 0.
        alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        totalCommiss = getIntent().getIntExtra("totalCommiss", 0);
        leastMoney = getIntent().getStringExtra("leastMoney");
        tvVisit.setText(totalMoney / 100 +"");
        tvAward.setText(alreadyMoney / 100 +"");
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        commonTitleBar.getRightImageButton().setImageResource(R.drawable.e_zs);
        ((TextView)findViewById(R.id.tv_tip)).setText("最低"+ StringChartEncrypt.tx+"金额为"+Integer.parseInt(leastMoney) / 100 + "元");
        cetWithrawal.setHint("最低"+StringChartEncrypt.tx+"为" +Integer.parseInt(leastMoney) / 100 + "元");
        cetWithrawalAccount.setHint("请输入"+ StringChartEncrypt.tx+"账号");
        tv_withrawal_way.setHint("请选择"+ StringChartEncrypt.tx+"方式");
        commonTitleBar.setCenterTitle("佣金"+ StringChartEncrypt.tx);
        tvWithrawal.setText("全部"+ StringChartEncrypt.tx);
        btnWd.setText("确认"+ StringChartEncrypt.tx);
        ((TextView)findViewById(R.id.tv1)).setText("可"+StringChartEncrypt.tx+"金额");
        ((TextView)findViewById(R.id.tv2)).setText("已"+StringChartEncrypt.tx+"金额");
        ((TextView)findViewById(R.id.tv3)).setText(StringChartEncrypt.tx+"金额");
        ((TextView)findViewById(R.id.tv4)).setText(StringChartEncrypt.tx+"方式");
        ((TextView)findViewById(R.id.tv5)).setText(StringChartEncrypt.tx+"账号");
        ((TextView)findViewById(R.id.tv6)).setText("请输入正确的"+StringChartEncrypt.tx+"账户，避免因账号错误导致损失");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initVM() {

    }

    @Override
    protected void bindEvent() {
        tv_withrawal_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        tvWithrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the full balance in whole units, truncated, so a totalMoney of 12345
                // gives "123".
                cetWithrawal.setText(String.valueOf(totalMoney / 100));
            }
        });
        // Limits the account field to the listed characters and reports the password text
        // variation as its input type.
        cetWithrawalAccount.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                //设置只能输入某些字符
                String accepted = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`";
                return accepted.toCharArray();
            }
        });
        btnWd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Actions 1 and 2 both close the screen, and actions 3 and 4 open the record
                // screen with the intent values of totalCommiss and alreadyMoney.
                if (action == 2) {
                    finish();
                } else if (action == 1) {
                    finish();
                } else if (action == 4 || action == 3) {
                    WdRecordActivity.startActivity(WdActivity.this, totalCommiss, alreadyMoney);
                }
            }
        });
        LiveEventBus.get("KEY_WD_ALREADYMONEY",Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer money) {
                // Only the label changes; the alreadyMoney field keeps its intent value, and the
                // record screen receives that value.
                tvAward.setText(money/100+"");
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Checks run in a fixed order: method chosen, amount present, account present, amount numeric,
     * balance, minimum. The first failure shows a toast and returns without sending a request.
     */
    private void postData() {
        String money = cetWithrawal.getText().toString().trim();
        String account = cetWithrawalAccount.getText().toString().trim();
        if (-1 == wdWay) {
            ToastUtils.show("请选择" + StringChartEncrypt.tx + "方式");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show("请填写" + StringChartEncrypt.tx + "金额");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入" + StringChartEncrypt.tx + "支付宝账号");
            return;
        }

        int amount;
        try {
            amount = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            ToastUtils.show("请填写" + StringChartEncrypt.tx + "金额");
            return;
        }
        // The cast to long stops the multiplication from overflowing int; an amount of 30000000
        // gives 3000000000, which is larger than int allows. With totalMoney 12345, an amount of
        // 124 (12400) is rejected and 123 passes.
        if ((long) amount * 100 > totalMoney) {
            ToastUtils.show("余额不足");
            return;
        }

        // The minimum is compared in whole units after integer division, so with leastMoney "550"
        // the minimum is 5, and 5 passes.
        if (Integer.parseInt(money) < Integer.parseInt(leastMoney) / 100) {
            ToastUtils.show("最低" + StringChartEncrypt.tx + "金额为" + Integer.parseInt(leastMoney) / 100 + "元");
            return;
        }
        showDialogLoading();
        // The product cannot overflow here because the check above already kept amount*100 at or
        // below the int totalMoney; for example, 123 is sent as "12300".
        userHttpApi.postDrawMoney(account, String.valueOf(Integer.parseInt(money) * 100),
                wdWay, new LifecycleCallback<String>(WdActivity.this) {
                    @Override
                    public void onSuccess(String msg) {
                        // On success the loading dialog stays up for 1000 ms, and then the screen
                        // shows a toast, sets RESULT_OK and finishes.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(StringChartEncrypt.tx + "成功，等待审核");
                                WdActivity.this.setResult(Activity.RESULT_OK);
                                WdActivity.this.finish();
                            }
                        }, 1000);

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure the screen stays open and shows the message from the
                        // callback.
                        hideDialogLoading();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * -1 means no method has been chosen yet, which blocks postData. The OK callback sets it to 2
     * or 1.
     */
    private int wdWay = -1;

    private void showDialog() {
        ColumnWheelDialog wheelDialog = new ColumnWheelDialog<>(this);
        wheelDialog.setVisibleItemCount(4);
        // The wheel shows four rows; the title and items are set after show().
        wheelDialog.setItemVerticalSpace((int) getResources().getDimension(R.dimen.dp_20));
        wheelDialog.setTextSize(getResources().getDimension(R.dimen.sp_17));
        wheelDialog.show();
        wheelDialog.setTitle("请选择" + StringChartEncrypt.tx + "方式");
        wheelDialog.setItems(wheels);
        wheelDialog.setCancelButton(
                TextTinter.createColoredText(AppUtils.getString2(R.string.k_xn), Color.parseColor("#a5a5a5")), new ColumnWheelDialog.OnClickCallBack<IWheel>() {
                    @Override
                    public boolean callBack(View view, IWheel data) {
                        if (wheelDialog != null) {
                            wheelDialog.dismiss();
                        }
                        return false;
                    }
                });
        wheelDialog.setOKButton(TextTinter.createColoredText(AppUtils.getString2(R.string.k_mb), Color.parseColor("#cb9a66")),
                new ColumnWheelDialog.OnClickCallBack<IWheel>() {
                    @Override
                    public boolean callBack(View v, IWheel data) {
                        if (wheelDialog != null) {
                            wheelDialog.dismiss();
                        }
                        // Text equal to the first wheel item's string gives method 2; any other
                        // choice, meaning the second item, gives 1.
                        if (data.getShowText().equals(AppUtils.getString2(R.string.k_10))) {
                            wdWay = 2;
                        } else {
                            wdWay = 1;
                        }
                        tv_withrawal_way.setText(data.getShowText());
                        return false;
                    }
                });

    }

    /**
     * Two fixed choices whose display text comes from string resources; their order matches the
     * mapping in the OK callback.
     */
    IWheel[] wheels = {new IWheel() {
        @Override
        public String getShowText() {
            return AppUtils.getString2(R.string.k_10);
        }
    }, new IWheel() {
        @Override
        public String getShowText() {
            return AppUtils.getString2(R.string.k_1i);
        }
    }};

}
