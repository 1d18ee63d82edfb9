/*
 * An admin dialog for one chat user that shows the avatar and a shortened nickname. In ban mode it
 * also shows two buttons that toggle device and IP bans. The constructor stores the user and mode;
 * onCreate inflates the layout, widens the window to full width and binds the user. A button click
 * hands the user to the OnActionListener and then closes the dialog; the dialog itself changes no
 * ban state.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

public class MatchChatAdminDialog extends Dialog {
    /**
     * A public, non-final static compared against type; only a type equal to it gets working
     * buttons.
     */
    public static int modeBan = 1; //禁封设备

    private Context context;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView leftButton;
    private TextView rightButton;

    // 设备相关
    private int type;
    /**
     * Read once, when the views are bound in onCreate.
     */
    private ChatUserInfo userInfo;
    private OnActionListener actionListener;

    public MatchChatAdminDialog(@NonNull Context context, ChatUserInfo userInfo, int type) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.userInfo = userInfo;
        this.type = type;
    }

    private void initViews() {
        avatarImage = findViewById(R.id.iv_avatar);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        nameText = findViewById(R.id.tv_name);
        leftButton = findViewById(R.id.bt_left);
        rightButton = findViewById(R.id.bt_right);

        bindUser(userInfo);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void bindUser(ChatUserInfo user) {
        // A null user leaves the name, avatar and buttons as the layout defines them.
        if (null == user) return;
        try {
            // Passes a limit of 7 to SubStringUtil.truncate for the nickname.
            nameText.setText(SubStringUtil.truncate(user.getNickname(), 7));
            ImgLoadUtil.loadAvatar(context, user.getHeadImgUrl(), avatarImage);

            // Any other type leaves both buttons with the layout's text and no click handling.
            if (type == modeBan) {
                leftButton.setBackgroundResource(R.drawable.v_v);
                // Each label reflects the ban state at bind time: a device already banned shows
                // the unban text.
                leftButton.setText(user.isBanDevice()?"解禁设备":"禁设备");
                rightButton.setBackgroundResource(R.drawable.v_v);
                rightButton.setText(user.isBanIP()?"解禁IP":"禁IP");

                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener a click does nothing and the dialog stays open;
                        // dismiss only follows a delivered action.
                        if (actionListener != null) {
                            actionListener.onDeviceBanClick(user);
                            dismiss();
                        }
                    }
                });
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onIpBanClick(user);
                            dismiss();
                        }
                    }
                });
            }
        } catch (Exception e){
            // Any exception while binding is printed and swallowed, so the dialog can appear only
            // partly filled.
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_n);
        try{
            // Touches outside do not close it, but Back does.
            setCanceledOnTouchOutside(false);
            setCancelable(true);

            Window window=getWindow();
            WindowManager.LayoutParams params=window.getAttributes();
            params.gravity= Gravity.CENTER;
            params.width= FrameLayout.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            // Views are bound only after the window is set up; an exception there skips binding
            // entirely.
            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * May be set after show, because the click handlers read the field at click time.
     */
    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnActionListener {
        void onDeviceBanClick(ChatUserInfo user);

        void onIpBanClick(ChatUserInfo user);
    }
}
