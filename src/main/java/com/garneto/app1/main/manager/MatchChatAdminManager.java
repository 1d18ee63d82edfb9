/*
 * Runs a chat room's moderation actions through one LiveChatMuteVM fetched from the activity: the
 * constructor substitutes default room params, hands the view model the anchor id, and registers
 * every LiveData observer before anything else can happen. The public entry points mostly ask the
 * view model to load the current user's role or a target user's info, and the observers react:
 * they toast outcomes, update the mute state, open the admin dialog, or forward deletions to the
 * event listener. Confirmation dialogs get small listener objects whose fields are filled in by
 * the caller; on confirm they dismiss the dialog and send the request through the manager's view
 * model. onDestroy dismisses any admin or delete dialog still on screen.
 */
package com.garneto.app1.main.manager;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.garneto.app1.base.event.IChatAdminManager;
import com.garneto.app1.base.event.LiveChatAdminEventListener;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.baselib.entity.StringWheel;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.ColumnWheelDialog;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.common.widget.dialog.ConfirmDialog;
import com.garneto.app1.common.widget.dialog.DeleteMessageDialog;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.liveroom.vm.LiveChatMuteVM;
import com.garneto.app1.main.widget.LiveChatAdminDialog;
import com.garneto.app1.main.widget.MatchChatAdminDialog;
import com.garneto.app1.routerApi.IUserProvider;

import java.util.List;

/**
 * 聊天室管理操作逻辑
 */
public class MatchChatAdminManager implements IChatAdminManager {

    /**
     * Dialog context for every dialog built here, and the screen finished after a locked-account
     * logout.
     */
    private FragmentActivity activity;

    private LifecycleOwner lifecycleOwner;

    /**
     * Package-private so the inner listener classes can read chat and room ids through their
     * manager reference.
     */
    LiveRoomParams roomParams;

    LiveChatMuteVM muteViewModel;

    /**
     * Last value given to setMuteState.
     */
    private boolean muted;

    private LiveChatAdminEventListener eventListener;

    public MatchChatAdminManager(FragmentActivity activity, LifecycleOwner lifecycleOwner,
                                 LiveRoomParams roomParams, LiveChatAdminEventListener eventListener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // A null argument becomes an empty LiveRoomParams, so the later
        // getChatId/getRoomId/getAnchorUserId calls never run on null.
        this.roomParams = (roomParams == null) ? new LiveRoomParams() : roomParams;
        // Must be assigned before observeViewModel runs, because every observer is registered on
        // this instance.
        muteViewModel = AppUtils.getViewModel(activity, LiveChatMuteVM.class);
        //主播id
        muteViewModel.setAnchorUserId(this.roomParams.getAnchorUserId());

        this.eventListener = eventListener;

        setup();
        // Observers are bound to lifecycleOwner, so their callbacks follow that owner's lifecycle
        // rather than the activity's.
        observeViewModel();
    }

    private void setup() {
    }

    private void observeViewModel() {
        // Any one of the three flags counts as muted; for example isMute false and isMuteGlobal
        // true still calls setMuteState(true).
        muteViewModel.muteUserDate.observe(lifecycleOwner, data -> {
            if (data != null) {
                setMuteState(data.isMute() || data.isMuteForever() || data.isMuteGlobal());

                //禁言用户，直接退出房间
                if (data.isMuteForever()) {
                    // A permanent mute leads, through the confirm dialog, to logout and finishing
                    // the activity.
                    showLockedAccountDialog();
                }
            }
        });
        // Outcome of ban, mute and kick requests; success shows the returned data as the toast
        // text, failure shows the error message.
        muteViewModel.actionData.observe(lifecycleOwner, result -> {
            if (result.isSucceeded()) {
                ToastUtils.show(result.getData());
            } else {
                ToastUtils.show(result.getErrorMsg());
            }
        });
        // Successful deletes only notify the listener, which does the local removal; nothing is
        // toasted on success.
        muteViewModel.deleteData.observe(lifecycleOwner, result -> {
            if (result.isSucceeded()) {
                //本地处理更新
                if (this.eventListener != null) {
                    this.eventListener.onDeleteSuccess(result.getData());
                }
            } else {
                ToastUtils.show(result.getErrorMsg());
            }
        });
        // Answer to getTargetUserInfo; failed lookups are dropped without a message.
        muteViewModel.targetUserData.observe(lifecycleOwner, result -> {
            if (result.isSucceeded()) {
                ChatUserInfo data = result.getData();
                if (canOperateUser(data)) {
                    // Skips the lookup result while a previous admin dialog is still showing, so
                    // dialogs never stack.
                    if (adminDialog == null || !adminDialog.isShowing()) {
                        // Super admin is checked first, then anchor; any other operator, including
                        // a room admin, gets ROLE_USER.
                        int type = LiveChatAdminDialog.ROLE_USER;
                        if (muteViewModel.isSuperAdmin()) {
                            type = LiveChatAdminDialog.ROLE_ADMIN;
                        } else if (muteViewModel.isAnchor()) {
                            type = LiveChatAdminDialog.ROLE_ROOM_ADMIN;
                        }
                        adminDialog = new MatchChatAdminDialog(activity, data, type);
                        adminDialog.setOnActionListener(new MatchChatAdminDialog.OnActionListener() {
                            @Override
                            public void onIpBanClick(ChatUserInfo userInfo) {
                                if (userInfo == null) {
                                    return;
                                }
                                // Toggles against the user's current flag: an IP-banned user is
                                // unbanned, otherwise banned; the last argument is passed as null.
                                if (userInfo.isBanIP()) {
                                    muteViewModel.sendUnBanIP(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), null);
                                } else {
                                    muteViewModel.sendBanIP(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), null);
                                }
                            }

                            @Override
                            public void onDeviceBanClick(ChatUserInfo userInfo) {
                                if (userInfo == null) {
                                    return;
                                }
                                // Same toggle as the IP case, using the device-ban flag.
                                if (userInfo.isBanDevice()) {
                                    muteViewModel.sendUnBanDevice(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), null);
                                } else {
                                    muteViewModel.sendBanDevice(roomParams.getChatId(), roomParams.getRoomId(), userInfo.getUserId(), null);
                                }
                            }
                        });
                        adminDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Refuses null users and users already permanently muted, globally muted or kicked out; after
     * that, a super admin or anchor may act on any non-super-admin, and a room admin only on users
     * who are neither super admin, anchor nor room admin.
     */
    private boolean canOperateUser(ChatUserInfo userInfo) {
        //为空，或处于禁言状态，则不能进入操作
        if (userInfo == null) {
            return false;
        }
        if (userInfo.isMuteForever()) {
            return false;
        }
        if (userInfo.isMuteGlobal()) {
            return false;
        }
        if (userInfo.isKickOut()) {
            return false;
        }
        //只有超级管理员，房间管理员，主播才能操作用户
        if (muteViewModel.isSuperAdmin() || muteViewModel.isRoomAdmin() || muteViewModel.isAnchor()) {
            //超管：对所有非超管用户都可以操作
            if (muteViewModel.isSuperAdmin() && !userInfo.isSuperAdmin()) {
                return true;
            }
            //主播：对所有非超管用户都可以操作
            if (muteViewModel.isAnchor() && !userInfo.isSuperAdmin()) {
                return true;
            }
            //房间管理员：对所有非超管、非主播、非房管用户，都可以操作
            if (muteViewModel.isRoomAdmin() && !userInfo.isSuperAdmin()
                    && !muteViewModel.isAnchor(userInfo.getUserId()) && !userInfo.isRoomAdmin()) {
                return true;
            }
        }
        // Also reached by plain users, and by a room admin aiming at another room admin or the
        // anchor.
        return false;
    }

    /**
     * Dismisses the lock dialog, logs out through the user provider found by router path, then
     * finishes the activity; init and setLifecycleOwner run before logout on the provider.
     */
    private void exitAfterLockConfirmed(ConfirmDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        IUserProvider provider = (IUserProvider) ARouter.getInstance()
                .build("/USER/info_http_api_provider")
                .navigation();
        provider.init(activity);
        provider.setLifecycleOwner(lifecycleOwner);
        provider.logout();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Colors the nickname and wraps it in a ClickableSpan; updateDrawState re-applies the color
     * and turns off underlining, which ClickableSpan otherwise draws with the link color.
     */
    private SpannableString buildNicknameSpan(String nickname) {
        int color = Color.parseColor("#2679F4");
        SpannableString spannableString = TextTinter.tint(nickname, color);
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (ds != null) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Fields are set by showPermanentMuteDialog before the listener is attached; confirming sends
     * a block request carrying only the user id, without chat or room ids.
     */
    final class BlockUserListener implements ChoiceDialog.SureOrCancelListener {
        String userId;
        ChoiceDialog choiceDialog;
        MatchChatAdminManager manager;

        @Override
        public void cancel() {
            if (choiceDialog != null) {
                choiceDialog.dismiss();
            }
        }

        @Override
        public void sure() {
            if (choiceDialog != null) {
                choiceDialog.dismiss();
            }
            manager.muteViewModel.sendBlockUser(userId);
        }
    }

    /**
     * Prompt is plain text, the tinted nickname span, then plain text; userInfo must be non-null.
     * Reached when the mute wheel picks Integer.MAX_VALUE.
     */
    final void showPermanentMuteDialog(ChatUserInfo userInfo) {
        String nickname = userInfo.getNickname();
        String userId = userInfo.getUserId();
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("是否确定永久禁止");
        content.append(buildNicknameSpan(nickname));
        content.append("发言?");
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, content);
        BlockUserListener sureOrCancelListener = new BlockUserListener();

        sureOrCancelListener.manager = this;
        sureOrCancelListener.userId = userId;
        sureOrCancelListener.choiceDialog = choiceDialog;
        choiceDialog.setListener(sureOrCancelListener);
        choiceDialog.show();
    }

    /**
     * The confirm callback captures this dialog so exitAfterLockConfirmed can dismiss it.
     */
    private void showLockedAccountDialog() {
        String title = "该账号已被锁定";
        ConfirmDialog dialog = new ConfirmDialog(activity, title);
        dialog.setListener(() -> exitAfterLockConfirmed(dialog));
        dialog.show();
    }

    /**
     * minute is sent as a decimal string, e.g. 15 becomes "15".
     */
    final class MuteUserListener implements ChoiceDialog.SureOrCancelListener {
        String userId;
        int minute;
        ChoiceDialog choiceDialog;
        MatchChatAdminManager manager;

        @Override
        public void cancel() {
            if (choiceDialog != null) {
                choiceDialog.dismiss();
            }
        }

        @Override
        public void sure() {
            if (choiceDialog != null) {
                choiceDialog.dismiss();
            }
            manager.muteViewModel.sendMuteUser(manager.roomParams.getChatId(),
                    manager.roomParams.getRoomId(), userId, "" + minute);
        }
    }

    /**
     * userInfo must be non-null; the duration is stored on the listener and only sent when the
     * user confirms.
     */
    final void showMuteDialog(ChatUserInfo userInfo, int minute) {
        String nickname = userInfo.getNickname();
        String userId = userInfo.getUserId();
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("确定禁言");
        content.append(buildNicknameSpan(nickname));
        content.append("？");
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, content);
        MuteUserListener sureOrCancelListener = new MuteUserListener();

        sureOrCancelListener.manager = this;
        sureOrCancelListener.userId = userId;
        sureOrCancelListener.minute = minute;
        sureOrCancelListener.choiceDialog = choiceDialog;
        choiceDialog.setListener(sureOrCancelListener);
        choiceDialog.show();
    }

    /**
     * Only true triggers a reload of the current user's chat info; false does nothing here.
     */
    @Override
    public void setAllMuted(boolean muted) {
        if (muted) {
            muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
        }
    }

    /**
     * Returns early when logged out, for messages with no user id, and for the user's own
     * messages. Without a known role it only fetches the role and returns, so a later call is
     * needed. For a super admin it fetches the author's info, and the targetUserData observer then
     * decides whether to open the admin dialog.
     */
    @Override
    public void deleteMessage(final ChatMsgBody msgData) {
        if (msgData == null || !muteViewModel.isLogin()) {
            return;
        }
        String userId = msgData.getUserId();
        //无用户id或自己的消息不处理
        if (TextUtils.isEmpty(userId) || userId.equals(muteViewModel.getUserId())) {
            return;
        }

        if (!muteViewModel.hasRole()) {
            //获取当前用户权限
            muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
            return;
        }

        if (muteViewModel.isSuperAdmin()) {
            //查询目标用户信息
            muteViewModel.getTargetUserInfo(userId, roomParams.getRoomId(), msgData.getNobleLevel(), msgData.getWealthImgUrl());
        }
    }

    /**
     * 拉取当前用户权限
     */
    @Override
    public void clearMessages() {
        muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
    }

    /**
     * Kept so a second delete dialog is not opened while one is showing, and so onDestroy can
     * close it.
     */
    private DeleteMessageDialog deleteDialog;
    /**
     * Created in the targetUserData observer; held for the same single-dialog check and onDestroy.
     */
    private MatchChatAdminDialog adminDialog;

    /**
     * Unlike deleteMessage, the user's own messages are not excluded here. An empty message list,
     * a logged-out user or a missing role stops early; only a super admin gets the delete dialog.
     */
    @Override
    public void showMessages(final ChatMsgBody msgData, final List<ChatMsgBody> messages) {
        if (msgData == null || messages == null || messages.isEmpty() || !muteViewModel.isLogin()) {
            return;
        }
        final String userId = msgData.getUserId();
        final String msgUid = msgData.getMsgUid();
        // Send time is turned into a string by concatenation, e.g. 1700 becomes "1700".
        final String sendTime = msgData.getSendTime() + "";
        //无用户id的消息不处理
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (!muteViewModel.hasRole()) {
            //获取当前用户权限
            muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
            return;
        }

        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }

        if (muteViewModel.isSuperAdmin()) {
            deleteDialog = new DeleteMessageDialog(activity);
            deleteDialog.setListener(new DeleteMessageDialog.SureListener() {
                @Override
                public void onSelect(int index) {
                    // Choice 0 deletes the one message by its uid; choice 1 hands the whole
                    // messages list to the batch delete with the same user and send time.
                    if (index == 0) {
                        //删除单个消息
                        if (muteViewModel != null) {
                            muteViewModel.deleteItem(userId, roomParams.getChatId(), msgUid, sendTime);
                        }
                    } else if (index == 1) {
                        //批量删除
                        if (muteViewModel != null) {
                            muteViewModel.deleteBatch(userId, roomParams.getChatId(), messages, sendTime);
                        }
                    }
                }
            });
            deleteDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps dialogs from outliving the screen they were created for.
        if (adminDialog != null && adminDialog.isShowing()) {
            adminDialog.dismiss();
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    /**
     * Stores the flag and lets the event listener update its UI; called by the muteUserDate
     * observer.
     */
    public void setMuteState(boolean newValue) {
        muted = newValue;
        if (eventListener != null) {
            //设置UI状态改变
            eventListener.onMuteStateChanged(newValue);
        }
    }

    /**
     * The caller fills all four fields; confirming sends a kick with the room's chat and room ids
     * plus the stored reason.
     */
    final class KickOutUserListener implements ChoiceDialog.SureOrCancelListener {
        ChoiceDialog choiceDialog;
        String userId;
        String reason;
        MatchChatAdminManager manager;

        @Override
        public void cancel() {
            if (this.choiceDialog != null) {
                this.choiceDialog.dismiss();
            }
        }

        @Override
        public void sure() {
            if (this.choiceDialog != null) {
                this.choiceDialog.dismiss();
            }
            this.manager.muteViewModel.sendKickOutRoom(this.manager.roomParams.getChatId(), this.manager.roomParams.getRoomId(), this.userId, this.reason);
        }
    }

    /**
     * Only closes the wheel dialog; the selected value is ignored.
     */
    final class DismissWheelListener implements ColumnWheelDialog.OnClickCallBack<StringWheel> {
        ColumnWheelDialog wheelDialog;

        @Override
        public boolean onClick(View page, StringWheel data) {
            if (this.wheelDialog != null) {
                this.wheelDialog.dismiss();
            }
            return false;
        }
    }

    /**
     * Integer.MAX_VALUE means permanent and opens the block confirmation; any other value is
     * treated as minutes, e.g. 30 leads to showMuteDialog with 30 and later a mute request of
     * "30". The wheel is dismissed first in both cases.
     */
    final class MuteDurationListener implements ColumnWheelDialog.OnClickCallBack<StringWheel> {
        ColumnWheelDialog wheelDialog;
        ChatUserInfo userInfo;
        MatchChatAdminManager manager;

        @Override
        public boolean onClick(View page, StringWheel data) {
            if (this.wheelDialog != null) {
                this.wheelDialog.dismiss();
            }
            if (data.getText() == Integer.MAX_VALUE) {
                this.manager.showPermanentMuteDialog(this.userInfo);
                return false;
            }
            this.manager.showMuteDialog(this.userInfo, data.getText());
            return false;
        }
    }

    /**
     * Confirming sends an unmute with the stored user id and the room's chat and room ids.
     */
    final class UnmuteUserListener implements ChoiceDialog.SureOrCancelListener {
        ChoiceDialog choiceDialog;
        String userId;
        MatchChatAdminManager manager;

        @Override
        public void cancel() {
            if (this.choiceDialog != null) {
                this.choiceDialog.dismiss();
            }
        }

        @Override
        public void sure() {
            if (this.choiceDialog != null) {
                this.choiceDialog.dismiss();
            }
            this.manager.muteViewModel.sendUnmuteUser(this.manager.roomParams.getChatId(), this.manager.roomParams.getRoomId(), this.userId);
        }
    }
}
