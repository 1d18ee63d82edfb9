/*
 * Full-width centred dialog that shows one contributor's avatar, nickname, level, fan count and
 * follow state, with a follow button and a profile button reported through SureOrCancelListener.
 * Views are looked up in initViews, which onCreate runs only after setting up the window, so
 * bindContribution must come after the dialog is created, usually by show(); called earlier, the
 * view fields are still null.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.AnchorContribution;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;
import com.garneto.app1.manager.VibratorManager;

public class AnchorDialog extends Dialog {
    public TextView levelText;
    public TextView fansText;
    public ImageView medalImage;
    public ImageView headerImage;
    public TextView deleteButton;
    public TextView cancelButton;
    public TextView sureButton;
    public View centerLine;
    public Context context;
    private boolean isSelf;

    private SureOrCancelListener listener;

    /**
     * isSelf only chooses the profile button's label in initViews.
     */
    public AnchorDialog(@NonNull Context context ,boolean isSelf) {
        super(context, R.style.common_dialog);
        this.context=context;
        this.isSelf=isSelf;
    }

    private void initViews(){
        levelText = findViewById(R.id.tv_level);
        fansText = findViewById(R.id.tv_fens);
        medalImage = findViewById(R.id.iv_mons);
        headerImage = findViewById(R.id.iv_header);
        deleteButton = findViewById(R.id.tv_title_publish_del);
        cancelButton = findViewById(R.id.tv_title_publish_cancel);
        sureButton = findViewById(R.id.tv_title_publish_sure);
        centerLine = findViewById(R.id.view_line_center);

        sureButton.setOnClickListener(this::onSureClick);
        cancelButton.setOnClickListener(this::onCancelClick);

        if(isSelf){
            sureButton.setText("我的主页");
        }else{
            sureButton.setText("ta的主页");
        }
    }

    private void onSureClick(View view) {
        if(listener != null){
            listener.onSure();
        }
    }

    /**
     * Vibration happens only when a listener is set, and always before onCancel is called.
     */
    private void onCancelClick(View view) {
        if(listener != null){
            VibratorManager.INSTANCE.vibrate();
            listener.onCancel();
        }
    }

    /**
     * The nickname goes into deleteButton and the follow state into cancelButton: focus status 0
     * shows +关注 in colorPrimaryDark, any other value shows 已关注 in color_FF999999. Level 5 renders
     * as LV5 and 120 fans as 粉丝：120.
     */
    public void bindContribution(@NonNull AnchorContribution contribution){
        ImgLoadUtil.loadImageWithDefaultPlaceholder(context,contribution.getHeadImgUrl(),headerImage);
        deleteButton.setText(contribution.getNickname());
        levelText.setText("LV"+contribution.getLevel());
        cancelButton.setText(contribution.getFocusStatus() == 0 ?  "+关注":"已关注");
        cancelButton.setTextColor(contribution.getFocusStatus() == 0  ? context.getResources().getColor(R.color.colorPrimaryDark) : context.getResources().getColor(R.color.color_FF999999));
        fansText.setText("粉丝："+contribution.getFansCount());

    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_4);
        // Any exception while setting up the window or views is printed and swallowed; if
        // getWindow returns null, initViews is skipped and the buttons get no listeners.
        try {
            //设置可以取消（点击外部可取消对话框）
            setCanceledOnTouchOutside(true);

            Window win = getWindow();
            if (win != null) {
                WindowManager.LayoutParams params = win.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                win.setAttributes(params);
                initViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SureOrCancelListener{
        void onSure();
        void onCancel();
    }
}
