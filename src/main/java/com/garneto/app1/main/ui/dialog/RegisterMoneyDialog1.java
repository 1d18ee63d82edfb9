package com.garneto.app1.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garneto.app1.main.R;

/**
 * Register-reward dialog kept by the live tab for logged-out users; the tab dismisses it when it
 * goes away.
 */
public class RegisterMoneyDialog1 extends Dialog {

    public RegisterMoneyDialog1(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }
}
