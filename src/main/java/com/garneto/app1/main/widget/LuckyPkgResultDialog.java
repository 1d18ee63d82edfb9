/*
 * Shows the result of opening a lucky package for about three seconds, with a success or failure
 * message, and can draw its panel at 70 percent size. showResult restarts the dialog, arms a
 * delayed dismiss on a handler that persists across calls, sizes the panel, and sets the texts.
 * setScaled stores a flag that updateLayout reads each time it runs. The close icon and Back both
 * end the dialog early.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.main.R;

public class LuckyPkgResultDialog extends Dialog {
    private ViewGroup parentLayout;
    private ViewGroup contentLayout;

    private TextView tip1Text;
    private TextView tip2Text;

    /**
     * Read inside the posted runnable when it runs, not when it is posted, so the latest value set
     * before then is the one applied.
     */
    private boolean scaled;

    public LuckyPkgResultDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        ImageView closeImage = findViewById(R.id.iv_close);
        contentLayout = findViewById(R.id.layout_content);
        parentLayout = findViewById(R.id.layout_parent);
        tip1Text = findViewById(R.id.tv_tip1);
        tip2Text = findViewById(R.id.tv_tip2);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the dialog, so
     * dismissTask runs on that thread.
     */
    private Handler handler = new Handler();

    public void setScaled(boolean scaled) {
        this.scaled = scaled;
        // While hidden, the new value is only stored and takes effect at the next showResult.
        if(isShowing()){
            updateLayout();
        }
    }

    private Runnable dismissTask=new Runnable() {
        @Override
        public void run() {
            // The dialog may already be closed by the close icon or Back before the three seconds
            // pass.
            if(isShowing()){
                dismiss();
            }
        }
    };

    public void showResult(boolean success,String amount) {
        // A second result while one is showing closes and reopens the dialog instead of only
        // changing its text.
        if (isShowing()) {
            dismiss();
        }
        // The first show() triggers onCreate, which inflates the layout and assigns contentLayout
        // and the tip texts; the setSelected calls below need those fields set.
        show();
        // Clearing the pending task gives each result a full 3000 ms from the latest call: a
        // second result at 2 s would otherwise be closed 1 s later by the first timer.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, 3000);

        updateLayout();

        // The selected state carries success or failure to these three views; how each state looks
        // comes from the layout resources.
        contentLayout.setSelected(success);
        tip1Text.setSelected(success);
        tip2Text.setSelected(success);
        if(success) {
            tip2Text.setText("领到" + DefaultV.orDefault(amount) + "球钻");
        }else{
            tip2Text.setText("下次一定有好运!");
        }
    }

    public void updateLayout() {
        // parentLayout is null until onCreate, so an early setScaled call skips this step.
        if (null != parentLayout) {
            // Posting defers the size change until the view's queue runs, after the dialog has
            // been shown and attached.
            parentLayout.post(new Runnable() {
                @Override
                public void run() {
                    // The cast assumes the panel's parent in the layout is a FrameLayout.
                    FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) parentLayout.getLayoutParams();
                    if (null != layoutParam) {
                        int width =(int)AppUtils.getDimension(R.dimen.dp_375);
                        int height = (int)AppUtils.getDimension(R.dimen.dp_375);
                        layoutParam.width = width;
                        layoutParam.height = height;

                        layoutParam.gravity = Gravity.CENTER;
                        parentLayout.setLayoutParams(layoutParam);

                        // Scaling changes only drawing, not layout: at 0.7 the panel still takes
                        // 375 dp square but appears about 262 dp wide, around its default center
                        // pivot.
                        float s = scaled ? 0.7f : 1f;
                        parentLayout.setScaleY(s);
                        parentLayout.setScaleX(s);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j_o);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        setCancelable(true);

        // Needs setContentView first, since the lookups search the inflated content.
        initViews();
    }

}
