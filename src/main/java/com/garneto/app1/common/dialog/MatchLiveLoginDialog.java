/*
 * A non-cancelable fragment dialog prompting for login. The back key, outside taps and cancel are
 * all blocked, so it closes only through the close button or a dismiss call from outside. Taps on
 * the login button or the content image report onLogin without closing; the close button dismisses
 * and then reports onClose. onDismiss forwards every dismissal, whatever its cause, to
 * OnDialogDismissListener. setShowClose toggles the close button after a delay and moves the
 * window to match.
 */
package com.garneto.app1.common.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.utils.DpUtil;

public class MatchLiveLoginDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.e_a;
    }

    private Button loginBtn;
    private Button closeBtn;
    private ImageView iv_content;
    /**
     * Built with this fragment; setShowClose posts its delayed work through it.
     */
    private Handler mHandler = new LifecycleHandler(this);

    @Override
    protected void initView() {
        loginBtn = (Button) findView(R.id.btn_dialog_match_live_login);
        closeBtn = (Button) findView(R.id.btn_dialog_match_close);
        iv_content = (ImageView) findView(R.id.iv_content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDialog() {
        // Without a dialog there is no window to configure, so the method does nothing.
        if (getDialog() == null) return;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (getDialog().getWindow() != null) {
            // Color 0 is fully transparent, so only the layout's own backgrounds show.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps the dialog open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void setListener() {
        loginBtn.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onLogin();
            }
        });
        // Dismisses before calling onClose, so this button also leads to the dismiss listener
        // being called.
        closeBtn.setOnClickListener(view -> {
            dismiss();
            if (closeClickListener != null) {
                closeClickListener.onClose();
            }
        });
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onLogin();
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    private OnDialogDismissListener dismissListener;

    public interface OnDialogDismissListener {
        void dismiss();
    }

    public void setOnDialogDismissListener(OnDialogDismissListener listener) {
        dismissListener = listener;
    }

    private OnLoginClickListener clickListener;

    public void setOnLoginClickListener(OnLoginClickListener listener) {
        clickListener = listener;
    }

    public interface OnLoginClickListener {
        void onLogin();
    }

    private OnCloseClickListener closeClickListener;

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeClickListener = listener;
    }

    public interface OnCloseClickListener {
        void onClose();
    }

    /**
     * The update runs 200 ms later and only if closeBtn is set by then, so a call takes effect
     * only if initView has run when the delayed task executes. With the button shown, the window
     * is centered. With it hidden, the window becomes 311 dp wide, wraps its height and sits at
     * the top with a 44 dp offset.
     */
    public void setShowClose(boolean showClose) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeBtn != null) {
                    closeBtn.setVisibility(showClose ? View.VISIBLE : View.GONE);

                    if (showClose) {
                        if (getDialog() != null && getDialog().getWindow() != null) {
                            getDialog().getWindow().setGravity(Gravity.CENTER);
                        }
                    } else {
                        if (getDialog() != null && getDialog().getWindow() != null) {
                            getDialog().getWindow().setLayout(DpUtil.dp2px(311f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                            params.y = DpUtil.dp2px(44f);
                            getDialog().getWindow().setAttributes(params);
                            getDialog().getWindow().setGravity(Gravity.TOP);
                        }
                    }
                }
            }
        }, 200);
    }
}
