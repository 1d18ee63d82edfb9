/*
 * Runs a sixty-second resend countdown on a send button and shows a centred toast with an icon.
 * The start methods store the view, the input field and the resources, then post a Runnable to the
 * main-thread Handler. Each tick shows the seconds left, disables the button, and reposts itself a
 * second later; at zero it tags the view "2" and restores the button through resetSendButton. The
 * view tag is "1" while running and null after stopCountdown, and the many alias methods forward
 * to these few.
 */
package com.garneto.app1.user.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.user.R;

public class UserLoginUtils {
    /**
     * Counts down from 60; resetSendButton and cancelCountDown put it back to 60.
     */
    private long countdownSeconds = 60;
    private boolean useBackground = true;
    /**
     * Bound to the main looper, so every tick runs on the UI thread and may touch views, whichever
     * thread built this object.
     */
    private Handler handler;
    private Runnable countdownRunnable;

    private Resources resources;
    private EditText codeEditText;
    private TextView countdownView;
    private Toast toast;

    public UserLoginUtils() {
        handler = new Handler(Looper.getMainLooper());
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                countdownView.setText(countdownSeconds + "秒后重发");
                countdownView.setEnabled(false);
                if (useBackground) {
                    countdownView.setBackgroundResource(R.drawable.n_6w);
                }
                countdownView.setTextColor(resources.getColor(R.color.color_FF999999));
                // Starting at 60, the ticks show 60 down to 0, which is 61 ticks about a second
                // apart.
                if (countdownSeconds > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    countdownView.setTag("2");
                    resetSendButton();
                }
                countdownSeconds--;
            }
        };
        // One Toast is reused for every showToast call, and each call swaps in a newly inflated
        // view.
        toast = new Toast(AppUtils.getContext());
    }

    /**
     * 开始重发倒计时
     */
    public void startCountdown(TextView tvDownTime, EditText codeEditText, Resources resources) {
        this.countdownView = tvDownTime;
        this.codeEditText = codeEditText;
        this.resources = resources;
        tvDownTime.setTag("1");
        // A zero delay runs the first tick on the next main-loop pass, not inside this call.
        handler.postDelayed(countdownRunnable, 0);
    }

    /**
     * 开始重发倒计时
     */
    public void startCountdownStyled(TextView tvDownTime, EditText codeEditText, Resources resources, boolean useBackground) {
        // useBackground is kept after this call, and startCountdown does not reset it, so a later
        // plain start still uses this choice.
        this.useBackground = useBackground;
        this.countdownView = tvDownTime;
        this.codeEditText = codeEditText;
        this.resources = resources;
        tvDownTime.setTag("1");
        handler.postDelayed(countdownRunnable, 0);

    }

    public void startCountDown(TextView tvDownTime, EditText codeEditText, Resources resources) {
        startCountdown(tvDownTime, codeEditText, resources);
    }

    public void startCountDown(TextView tvDownTime, EditText codeEditText, Resources resources, boolean useBackground) {
        startCountdownStyled(tvDownTime, codeEditText, resources, useBackground);
    }

    public void startCodeCountDown(TextView tvDownTime, EditText codeEditText, Resources resources) {
        startCountdown(tvDownTime, codeEditText, resources);
    }

    public void startCodeCountDown(TextView tvDownTime, EditText codeEditText, Resources resources, boolean useBackground) {
        startCountdownStyled(tvDownTime, codeEditText, resources, useBackground);
    }

    /**
     * Stops the ticks and rewinds the counter, leaving the button as it is.
     */
    public void cancelCountDown() {
        stopCountdown();
        countdownSeconds = 60;
    }

    /**
     * Stops the ticks and, once a countdown has run, restores the send button.
     */
    public void resetCountDown() {
        cancelCountDown();
        // countdownView is null until a start method has run, and resetSendButton would
        // dereference it.
        if (countdownView != null) {
            resetSendButton();
        }
    }

    public void resetCountdown() {
        resetCountDown();
    }

    /**
     * A non-empty first argument overrides the button label; otherwise the string resource k_wl is
     * shown.
     */
    private void resetSendButton(String... argss) {
        countdownView.setEnabled(true);
        countdownView.setTextColor(resources.getColor(R.color.color_67B6FF));
        if (useBackground) {
            countdownView.setBackgroundResource(R.drawable.n_6y);
        }
        if (argss.length > 0 && !TextUtils.isEmpty(argss[0])) {
            countdownView.setText(argss[0]);
        } else {
            countdownView.setText(resources.getString(R.string.k_wl));
        }
        countdownSeconds = 60;
    }

    public void stopCountdown() {
        // Before any start, countdownView is null, so the exception is caught and printed and
        // removeCallbacks is skipped, with no tick posted to remove.
        try {
            countdownView.setTag(null);
            handler.removeCallbacks(countdownRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(LayoutInflater inflater, String itemToast, int iconId) {
        int times = 0;
        // A duration of 0 is the value of Toast.LENGTH_SHORT.
        toast.setDuration(times);
        int gravity = Gravity.CENTER;
        int xOffset = 0;
        int yOffset = 0;
        toast.setGravity(gravity, xOffset, yOffset);
        // Inflated with a null root, so the layout's root parameters are not applied against a
        // parent.
        View view = inflater.inflate(com.garneto.app1.baselib.R.layout.s_f, null);
        TextView tvToastStr = view.findViewById(R.id.tvToastStr);
        ImageView ivToastIcon = view.findViewById(R.id.ivToastIcon);
        ivToastIcon.setImageResource(iconId);
        tvToastStr.setText(itemToast);
        toast.setView(view);
        toast.show();
    }

    public void showTip(LayoutInflater inflater, String itemToast, int iconId) {
        showToast(inflater, itemToast, iconId);
    }

    public void showCustomToast(LayoutInflater inflater, String itemToast, int iconId) {
        showToast(inflater, itemToast, iconId);
    }

    public void showToastWithIcon(LayoutInflater inflater, String itemToast, int iconId) {
        showToast(inflater, itemToast, iconId);
    }

    /**
     * Holds only static factories; each call builds a new instance, so getInstance does not return
     * a shared object.
     */
    public static class Companion {
        public Companion() {
        }

        public static UserLoginUtils getInstance() {
            return newInstance();
        }

        public static UserLoginUtils newInstance() {
            return new UserLoginUtils();
        }

    }
}
