/*
 * Shows the payment step for a lucky package: the amount to pay, the user's balance, and one
 * action button. The button's label and what a click does both depend on whether the balance
 * covers the amount. showPayInfo stores the params and balance, recomputes that flag, redraws the
 * texts and makes the view visible. The click listeners read the same stored state at click time
 * and report to a LuckyPkgManager.OnViewClickListener with codes 5, 6 or 7.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneto.app1.baselib.data.live.data.entity.LuckyPkgParams;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.manager.LuckyPkgManager;

public class LuckyPkgPayView extends RelativeLayout {
    private TextView payMountText;
    private TextView surplusMountText;
    private TextView comePayButton;
    private TextView backButton;

    private LuckyPkgManager.OnViewClickListener clickListener;

    /**
     * Amount taken from the params and shown as-is; it is multiplied by 100 only when compared
     * with balance.
     */
    private long mount;

    private long balance;
    /**
     * Set only in showPayInfo; it picks both the texts in refreshViews and the branch taken on a
     * pay-button click, so the two stay in step.
     */
    private boolean enoughBalance;

    private LuckyPkgParams params;

    private Context context;

    public LuckyPkgPayView(Context context) {
        this(context,null);
    }

    public LuckyPkgPayView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LuckyPkgPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    // The back button always reports code 5, whatever the balance state.
                    clickListener.onClick(5);
                }
            }
        });

        comePayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag at click time, so the outcome matches the label drawn by the last
                // refreshViews.
                if(enoughBalance){
                    if(clickListener != null){
                        // 确认支付操作。
                        clickListener.onViewAction(6,params); 
                    }
                }else{
                    if(clickListener != null){
                        // When the balance is short, code 7 is sent without params instead of the
                        // confirm action.
                        clickListener.onClick(7);
                    }
                }
            }
        });
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.j_6,this,true);
        payMountText = (TextView) findViewById(R.id.tv_pay_mount);
        surplusMountText = (TextView) findViewById(R.id.tv_surplus_mount);
        comePayButton = (TextView) findViewById(R.id.tv_come_pay);
        backButton = (TextView) findViewById(R.id.tv_back);

        // Runs with defaults (mount 0, balance 0, enoughBalance false), so until showPayInfo the
        // view shows 0 and the insufficient-balance texts.
        refreshViews();
    }

    private void refreshViews() {
        // The pay amount is printed raw, while both balance texts go through
        // StringUtils.formatAmount on the balance's decimal string.
        payMountText.setText(mount + "球钻");
        if(enoughBalance){
            surplusMountText.setText("余额: " + StringUtils.formatAmount("" + balance) + "球钻");
            surplusMountText.setTextColor(Color.parseColor("#a2a2a2"));
            comePayButton.setText("确认支付");
        }else{
            surplusMountText.setText("余额不足(余额" + StringUtils.formatAmount(""+balance) + "球钻)");
            surplusMountText.setTextColor(Color.parseColor("#f5001e"));
            comePayButton.setText("去充值");
        }
    }


    public void showPayInfo(LuckyPkgParams params, long balance) {
        long mount;
        // Null params leave the previous values, texts and visibility untouched.
        if(params == null){
            return;
        }
        mount = params.getMount();

        this.mount = mount;
        this.balance = balance;
        // The balance must reach mount times 100: for mount 5, balance 500 gives true and balance
        // 499 gives false, which turns the button into the code 7 path.
        this.enoughBalance = this.balance >= (mount * 100);
        this.params = params;

        refreshViews();

        // Visibility is set only here; nothing in this class hides the view again.
        setVisibility(VISIBLE);
    }

    public void setOnViewClickListener(LuckyPkgManager.OnViewClickListener listener){
        this.clickListener = listener;
    }

}
