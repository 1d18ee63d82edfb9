/*
 * A bottom-anchored, full-width dialog that shows one chat user's avatar, name and level badges,
 * plus moderation buttons that depend on the viewer's role. `onCreate` sets the layout and window,
 * then `initViews` finds the views and calls `bindUser`. Every button forwards the bound user to
 * `OnActionListener` and then dismisses the dialog. If no listener is set, the buttons do nothing
 * and the dialog stays open.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.baselib.utils.utils.VipConfigUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;
import com.garneto.app1.utils.CacheVideoHeightManager;

/**
 * 直播详情页聊天用户管理弹窗
 */
public class LiveChatAdminDialog extends Dialog {


    /**
     * `bindUser` compares `role` against these values; any value other than 1 or 2 gets the same
     * buttons as `ROLE_USER`.
     */
    public static int ROLE_ADMIN = 1;//超管
    public static int ROLE_ROOM_ADMIN = 2;//房管
    public static int ROLE_USER = 0;//普通用户，游客

    private int role;

    private ChatUserInfo userInfo;
    private Context context;

    private ImageView avatarView;
    private TextView nameView;

    private ImageView nobleLevelView;

    private TextView bgButton;
    private TextView leftButton;
    private TextView rightButton;

    private ImageView wealthLevelView;
    private TextView kickOutView;
    private ViewGroup smallButtonLayout;

    /**
     * Only stores its arguments; views are looked up and bound later in `onCreate`, when the
     * dialog is first shown.
     */
    public LiveChatAdminDialog(@NonNull Context context, ChatUserInfo userInfo, int role) {
        super(context, R.style.LiveGiftDialog);
        this.context = context;
        this.userInfo = userInfo;
        this.role = role;
    }

    /**
     * A level that parses to 0 or less gives null, which hides the noble badge in `bindUser`.
     */
    private Drawable getNobleLevelDrawable(String nobleLevel) {
        int level = StringParser.parseInt(nobleLevel);
        if (level > 0) {
            return AppUtils.getDrawable(VipConfigUtils.getNobleIcon(level));
        } else {
            return null;
        }

    }

    /**
     * Must run after `setContentView`, since every lookup here reads the inflated layout.
     */
    private void initViews() {


        avatarView = this.findViewById(R.id.iv_avatar);

        this.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        nameView = this.findViewById(R.id.tv_name);
        nobleLevelView = this.findViewById(R.id.iv_noble_level);

        bgButton = this.findViewById(R.id.bt_bg);
        leftButton = this.findViewById(R.id.bt_left);
        rightButton = this.findViewById(R.id.bt_right);

        wealthLevelView = this.findViewById(R.id.iv_wealth_level);
        kickOutView = this.findViewById(R.id.tv_kickOut);
        smallButtonLayout = this.findViewById(R.id.layout_small_bt);


        View viewBg = this.findViewById(R.id.view_bg);

        // The background view's top margin is the height from `CacheVideoHeightManager` minus 2px,
        // so it starts that far down the screen. The `RelativeLayout` params assume its parent is
        // a `RelativeLayout`.
        ViewGroup.MarginLayoutParams marginLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        marginLayoutParams.setMargins(0, CacheVideoHeightManager.getHeight() - 2, 0, 0);

        viewBg.setLayoutParams(marginLayoutParams);
        // Taps on the background, the content area and the close icon all simply dismiss the
        // dialog.
        viewBg.setOnClickListener(this::onBgClick);
        this.findViewById(com.garneto.app1.baselib.R.id.rl_content).setOnClickListener(this::onContentClick);


        // Runs last so that every view field is already assigned when binding.
        bindUser(userInfo);


    }

    private void onCloseClick(View view) {
        dismiss();
    }


    private void onBgClick(View view) {
        dismiss();
    }

    private void onContentClick(View view) {
        dismiss();
    }

    /**
     * Read when a button is clicked, not when the dialog is built, so it can be set before or
     * after `show`.
     */
    private OnActionListener actionListener;

    /**
     * A noble level of "5" hides the kick-out action. If `getNobleLevel` returns null, the
     * `equals` call throws and the catch skips all the binding after it.
     */
    private void bindUser(ChatUserInfo user) {
        if (user == null)
            return;
        try {
            if (user.getNobleLevel().equals("5"))
                kickOutView.setVisibility(View.GONE);
            else
                kickOutView.setVisibility(View.VISIBLE);

            //名称
            nameView.setText(SubStringUtil.truncate(user.getNickname(), 7));
            // The name shown is the nickname truncated by `SubStringUtil` with a limit of 7.
            ImgLoadUtil.loadImageWithDefaultPlaceholder(context, user.getHeadImgUrl(), avatarView);

            Drawable drawable = getNobleLevelDrawable(user.getNobleLevel());
            if (drawable == null) {
                nobleLevelView.setVisibility(View.GONE);
            } else {
                nobleLevelView.setVisibility(View.VISIBLE);
                nobleLevelView.setImageDrawable(drawable);
            }
            //财富等级
            if (TextUtils.isEmpty(user.getWealthLevelUrl())) {
                wealthLevelView.setVisibility(View.GONE);
            } else {
                wealthLevelView.setVisibility(View.VISIBLE);
                ImgLoadUtil.loadImageWithDefaultPlaceholder(context, user.getWealthLevelUrl(), wealthLevelView);
            }


            kickOutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onKickOut(user);
                        dismiss();
                    }
                }
            });

            // A super admin gets a full-width mute toggle plus the device-ban and IP-ban buttons.
            // Each label reflects the user's current state, so the same button both bans and lifts
            // a ban.
            if (role == ROLE_ADMIN) {
                bgButton.setVisibility(View.VISIBLE);
                bgButton.setBackgroundResource(R.drawable.t_m);
                bgButton.setText(user.isMute() ? "解除禁言" : "禁发言");

                smallButtonLayout.setVisibility(View.VISIBLE);
                leftButton.setBackgroundResource(R.drawable.t_m);
                leftButton.setText(user.isBanDevice() ? "解禁设备" : "禁设备");

                rightButton.setBackgroundResource(R.drawable.t_m);
                rightButton.setText(user.isBanIP() ? "解禁IP" : "禁IP");

                bgButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onToggleMute(user);
                            dismiss();
                        }
                    }
                });

                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onBanDevice(user);
                            dismiss();
                        }
                    }
                });

                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onBanIp(user);
                            dismiss();
                        }
                    }
                });
            } else if (role == ROLE_ROOM_ADMIN) {
                bgButton.setVisibility(View.GONE);
                bgButton.setBackgroundResource(R.drawable.t_m);
                smallButtonLayout.setVisibility(View.VISIBLE);


                leftButton.setBackgroundResource(R.drawable.t_m);
                leftButton.setText(user.isMute() ? "解除禁言" : "禁发言");


                rightButton.setBackgroundResource(R.drawable.t_m);
                rightButton.setText(user.isRoomAdmin() ? "取消房管" : "设为房管");


                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onToggleMute(user);
                            dismiss();
                        }
                    }
                });

                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onToggleRoomAdmin(user);
                            dismiss();
                        }
                    }
                });

            } else {
                // `ROLE_USER` and any unknown role see only the mute toggle. This branch sets no
                // background resource on it.
                bgButton.setVisibility(View.VISIBLE);
                bgButton.setText(user.isMute() ? "解除禁言" : "禁发言");

                smallButtonLayout.setVisibility(View.GONE);
                bgButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onToggleMute(user);
                            dismiss();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Touching outside does not cancel, but the back key does. The dialog still closes through the
     * background view's own click handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_o);//设置弹窗布局
        try {
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            Window mWindow = this.getWindow();
            WindowManager.LayoutParams mWp = mWindow.getAttributes();
            mWp.gravity = Gravity.BOTTOM;
            // -1 is `MATCH_PARENT`, so together with bottom gravity the dialog spans the full
            // width along the bottom edge.
            mWp.width = -1;
            mWindow.setAttributes(mWp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setOnActionListener(OnActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

    /**
     * Each callback receives the user bound in `bindUser`, and the dialog dismisses right after it
     * returns.
     */
    public interface OnActionListener {

        void onToggleMute(ChatUserInfo user);

        void onToggleRoomAdmin(ChatUserInfo user);

        void onKickOut(ChatUserInfo user);

        void onBanIp(ChatUserInfo user);

        void onBanDevice(ChatUserInfo user);
    }

}
