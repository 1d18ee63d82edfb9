/*
 * Runs a 60-second countdown on a verification-code button, using a main-looper Handler that
 * reposts one Runnable every second. startCountdown must be called before anything else, because
 * it supplies the button, phone field and resources that the Runnable and resetButton use.
 * stopCountdown cancels pending ticks. The button's tag records the state: "1" while counting, "2"
 * once the count has run out, and null after a stop.
 */
package com.garneto.app1.information.ui.auth.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.information.R;

public class SpecialAuthUtils {

    private TextView codeButton;
    private EditText phoneInput;
    private Resources resources;
    /**
     * Seconds left to display; each tick shows the value before decrementing it, so a run starting
     * at 60 shows 60 down to 0.
     */
    private long countdownSeconds = 60;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            codeButton.setText(countdownSeconds + AppUtils.getString2(R.string.o_s));
            codeButton.setEnabled(false);
            codeButton.setBackgroundResource(R.drawable.k_xt);
            codeButton.setTextColor(resources.getColor(R.color.color_FF999999));
            // While the count is above zero the tick reschedules itself one second later; the tick
            // that shows 0 ends the run and restores the button through resetButton.
            if (countdownSeconds > 0) {
                handler.postDelayed(this, 1000);
            } else {
                //标记为2  单纯用来当前倒计时是否走完
                codeButton.setTag("2");
                resetButton();
            }
            countdownSeconds--;
        }
    };
    private Toast toast = new Toast(AppUtils.getContext());

    public void stopCountdown() {
        codeButton.setTag(null);
        handler.removeCallbacks(countdownTask);
    }

    public void startCountdown(TextView codeButton, EditText phoneInput, Resources resources) {
        this.codeButton = codeButton;
        this.phoneInput = phoneInput;
        this.resources = resources;
        this.codeButton.setTag("1");
        // A zero delay queues the first tick at once on the main thread, so the button is disabled
        // without a one-second wait.
        handler.postDelayed(countdownTask, 0);
    }


    private void resetButton(String... resetTitle) {

        // When the count ends, the button is re-enabled and highlighted only if the phone field
        // has text; otherwise it stays disabled and grey.
        if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
            codeButton.setEnabled(true);
            codeButton.setTextColor(resources.getColor(R.color.color_ff6b00));
            codeButton.setBackgroundResource(R.drawable.k_x2);

        } else {
            codeButton.setEnabled(false);
            codeButton.setBackgroundResource(R.drawable.k_xt);
            codeButton.setTextColor(resources.getColor(R.color.color_FF999999));
        }
        if (resetTitle.length > 0 && TextUtils.isEmpty(resetTitle[0])) {
            codeButton.setText(resetTitle[0]);
        } else {
            codeButton.setText(AppUtils.getString2(R.string.o_b));
        }
        countdownSeconds = 60;
    }

    public static class Companion {
        public static SpecialAuthUtils create() {
            return new SpecialAuthUtils();
        }
    }
}
