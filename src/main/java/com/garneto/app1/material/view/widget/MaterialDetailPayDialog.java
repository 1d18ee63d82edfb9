/*
 * Bottom-docked payment confirmation dialog. onCreate inflates the layout, sizes the window like a
 * bottom sheet and calls initViews. initViews wires the close and pay buttons to a
 * SureOrCancelListener and looks up the price text views. Neither button dismisses the dialog
 * itself; both only call the listener.
 */
package com.garneto.app1.material.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garneto.app1.information.R;
import com.garneto.app1.manager.VibratorManager;

public class MaterialDetailPayDialog extends Dialog{
    private TextView priceText;
    private TextView discountText;
    private TextView payPriceText;
    private TextView accountMoneyText;
    private TextView payText;

    /**
     * While this is null, both buttons do nothing.
     */
    private SureOrCancelListener listener;

    protected MaterialDetailPayDialog(Context context) {
        super(context);
    }

    protected void initViews(){
        findViewById(R.id.iv_Cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon does not dismiss the dialog; whether it closes is left to the
                // listener's cancel().
                if(listener != null)
                    listener.cancel();
            }
        });
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The vibration happens only when a listener is present, right before sure()
                    // is called.
                    VibratorManager.INSTANCE.vibrate();
                    listener.sure();
                }
            }
        });

        priceText = (TextView) findViewById(R.id.tv_price);
        discountText = (TextView) findViewById(R.id.tv_discount);
        payPriceText = (TextView) findViewById(R.id.tv_pay_price);
        accountMoneyText = (TextView) findViewById(R.id.tv_account_money);
        payText = (TextView) findViewById(R.id.tv_pay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_q);

        try {
            // The window and views are set up after setContentView, so initViews finds the views
            // of layout b_q.
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * sure() is called from the pay button and cancel() from the close icon.
     */
    public interface SureOrCancelListener{
        void sure();
        void cancel();
    }
}
