/*
 * Asks a new user to register by showing the registration cash amount in a centred, full-width
 * dialog. onCreate builds the description text from the RegisterMoneyActivities passed to the
 * constructor. It then wires one button that opens the login/register screen and another that only
 * closes the dialog.
 */
package com.garneto.app1.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.RegisterMoneyActivities;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.main.R;

public class RegisterMoneyDialog extends Dialog {
    private RegisterMoneyActivities registerActivities;

    /**
     * registerActivities must not be null when onCreate runs, because its amount is read there
     * without a check.
     */
    protected RegisterMoneyDialog(Context context, RegisterMoneyActivities registerActivities) {
        super(context);
        this.registerActivities = registerActivities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_y);
        Window window = getWindow();
        // Only outside touches are ignored; the back key can still cancel the dialog, as Dialog
        // allows by default.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        // A match-parent width lets the dialog span the window horizontally, and the centre
        // gravity keeps it vertically centred.
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);


        TextView tv_register_desc = findViewById(R.id.tv_register_desc);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // The plain prefix comes first and the tinted amount follows, so only the money and its
        // unit appear in red.
        spannableStringBuilder.append("注册领取");
        // The amount text is built from the registerActivities that the constructor was given.
        int red = Color.parseColor("#ff4343");
        spannableStringBuilder.append(TextTinter.createColoredText(
                StringUtils.formatMoney(registerActivities.getLeastMoney()) + "元现金", red));

        tv_register_desc.setText(spannableStringBuilder);



        findViewById(R.id.tv_register_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channel 1 is passed to the login screen unchanged, and the dialog is dismissed
                // once navigation has been requested.
                ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .withInt("GO_USER_LOGIN_CHANNEL",1)
                        .navigation();
                dismiss();
            }
        });

        findViewById(R.id.iv_register_close).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
