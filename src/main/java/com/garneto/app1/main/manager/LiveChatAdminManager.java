/*
 * Connects a live-room chat screen to LiveChatMuteVM so that managers can act on other viewers and
 * every viewer sees their own mute status. The constructor registers observers on four ViewModel
 * streams. The user mute stream drives the muted flag and the locked-account logout, and two
 * result streams become toasts or delete callbacks. A click on someone else's message either loads
 * the viewer's own role first, or requests the target's info. When that info arrives,
 * canManageUser gates LiveChatAdminDialog, whose actions open confirmation dialogs that finally
 * call a ViewModel request. Two dialogs are kept in fields so they are not stacked and can be
 * closed from outside.
 */
package com.garneto.app1.main.manager;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.garneto.app1.base.event.LiveChatAdminEventListener;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.baselib.entity.StringWheel;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.ColumnWheelDialog;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.common.widget.dialog.ConfirmDialog;
import com.garneto.app1.common.widget.dialog.DeleteMessageDialog;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.vm.LiveChatMuteVM;
import com.garneto.app1.main.widget.LiveChatAdminDialog;
import com.garneto.app1.routerApi.IUserProvider;

import java.util.List;

/**
 * 直播间管理员与禁言管理器
 * 统一管理：角色/状态决策、弹窗显示、网络请求、本地状态更新
 */
public class LiveChatAdminManager {

    /**
     * Host for every dialog built here. It is also finished after a locked account logs out.
     */
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * Fetched through AppUtils.getViewModel with the activity. It holds the role checks, the
     * mute-duration wheel items and every network request this class makes.
     */
    private LiveChatMuteVM muteViewModel;
    /**
     * Never null after construction, so the chat id and room id getters can be called without
     * checks.
     */
    LiveRoomParams roomParams;
    private LiveChatAdminEventListener eventListener;
    /**
     * Kept so a second target-user result does not open a second dialog while one is showing, and
     * so dismissDialogs can close it.
     */
    private LiveChatAdminDialog adminDialog;
    private DeleteMessageDialog deleteMessageDialog;
    /**
     * Last value computed from the current user's info. It stays false until the first non-null
     * emission or a direct setMuteState call.
     */
    private boolean muted;

    public LiveChatAdminManager(FragmentActivity activity,
                                LifecycleOwner lifecycleOwner,
                                LiveRoomParams roomParams,
                                LiveChatAdminEventListener eventListener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // A null argument is replaced by an empty LiveRoomParams instead of being stored, so later
        // getChatId/getRoomId calls never hit a null object.
        this.roomParams = roomParams != null ? roomParams : new LiveRoomParams();
        this.muteViewModel = AppUtils.getViewModel(activity, LiveChatMuteVM.class);
        // The anchor id is passed on before the observers are registered, so it is already set
        // when the first emission is handled.
        muteViewModel.setAnchorUserId(this.roomParams.getAnchorUserId());
        this.eventListener = eventListener;
        initViews();
        // The observers are bound to lifecycleOwner, so LiveData stops delivering to them once
        // that owner is destroyed.
        observeViewModel();

    }

    private void initViews() {

    }

    private void observeViewModel() {
        muteViewModel.muteUserDate.observe(lifecycleOwner, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo chatUserInfo) {
                if (chatUserInfo != null) {
                    // Any one of the three flags counts as muted. For example, a user who is only
                    // globally muted still gets true, and the listener is told.
                    setMuteState(chatUserInfo.isMute() || chatUserInfo.isMuteForever() || chatUserInfo.isMuteGlobal());

                    // A permanent mute also locks the account: the dialog shown here logs the user
                    // out and finishes the activity when confirmed.
                    if (chatUserInfo.isMuteForever()) {
                        showLockedAccountDialog();
                    }
                }
            }
        });
        // Outcomes of management actions are shown only as toasts: the data text on success, the
        // error text on failure.
        muteViewModel.actionData.observe(lifecycleOwner, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> stringLiveDataResult) {
                if (stringLiveDataResult.isSucceeded()) {
                    ToastUtils.show(stringLiveDataResult.getData());
                } else {
                    ToastUtils.show(stringLiveDataResult.getErrorMsg());
                }
            }
        });
        muteViewModel.deleteData.observe(lifecycleOwner, new Observer<LiveDataResult<List<String>>>() {
            @Override
            public void onChanged(LiveDataResult<List<String>> liveDataResult) {
                // On success the returned list of strings goes to the listener so the screen can
                // drop those messages. Failures only toast.
                if (liveDataResult.isSucceeded()){
                    if (eventListener!=null){
                        eventListener.onDeleteSuccess(liveDataResult.getData());
                    }
                }else {
                    ToastUtils.show(liveDataResult.getErrorMsg());
                }
            }
        });
        // Target-user info requested by onMessageClicked arrives here and may open the admin
        // dialog.
        muteViewModel.targetUserData.observe(lifecycleOwner, result -> onTargetUserResult(result));
    }

    /**
     * Decides whether the current viewer may act on the target. Target states come first:
     * permanently muted, globally muted or kicked users are refused for every role. The viewer's
     * own role is then checked in the order super admin, anchor, room admin, and the first match
     * decides. So a viewer who is both anchor and room admin follows the anchor rule and may
     * manage room admins. A room admin may not touch super admins, the anchor (found by user id)
     * or other room admins.
     */
    private boolean canManageUser(ChatUserInfo targetInfo) {
        if (targetInfo == null) {
            return false;
        }
        // 被永久禁言
        if (targetInfo.isMuteForever()) {
            return false;
        }
        // 全局禁言
        if (targetInfo.isMuteGlobal()) {
            return false;
        }
        // 被踢
        if (targetInfo.isKickOut()) {
            return false;
        }
        // 普通用户无管理权限
        if (!muteViewModel.isSuperAdmin() &&
                !muteViewModel.isRoomAdmin() &&
                !muteViewModel.isAnchor()) {
            return false;
        }
        //超级管理员管理其他非超级管理员用户
        if (muteViewModel.isSuperAdmin()) {
            if (targetInfo.isSuperAdmin()) {
                return false;
            }
            return true;
        }
        //主播管理除超级管理员外的用户
        if (muteViewModel.isAnchor()) {
            if (targetInfo.isSuperAdmin()) {
                return false;
            }
            return true;
        }
        //房间管理员管理普通用户
        if (muteViewModel.isRoomAdmin()) {
            if (targetInfo.isSuperAdmin() ||
                    muteViewModel.isAnchor(targetInfo.getUserId()) ||
                    targetInfo.isRoomAdmin()) {
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * 目标用户信息回来后的处理
     */
    private void onTargetUserResult(LiveDataResult result) {
        // Failed lookups are dropped silently. No toast and no dialog are shown.
        if (!result.isSucceeded()) {
            return;
        }
        // The raw LiveDataResult is cast to ChatUserInfo. canManageUser rejects a null result.
        ChatUserInfo targetInfo = (ChatUserInfo) result.getData();
        // 权限校验
        if (!canManageUser(targetInfo)) {
            return;
        }
        // 弹窗已经显示就不重复弹
        if (adminDialog != null && adminDialog.isShowing()) {
            return;
        }

        // The viewer's role maps to the dialog role: super admin becomes ROLE_ADMIN and anchor
        // becomes ROLE_ROOM_ADMIN. A plain room admin keeps ROLE_USER. The checks run in the same
        // order as in canManageUser.
        int role = LiveChatAdminDialog.ROLE_USER;
        // 自己的角色
        if (muteViewModel.isSuperAdmin()) {
            role = LiveChatAdminDialog.ROLE_ADMIN;
        } else if (muteViewModel.isAnchor()) {
            role = LiveChatAdminDialog.ROLE_ROOM_ADMIN;
        }
        // 展示弹窗
        adminDialog = new LiveChatAdminDialog(activity,
                targetInfo,
                role);
        // Each callback receives the target from the dialog. That parameter shadows the outer
        // targetInfo, so the dialog's copy is the one acted on.
        adminDialog.setOnActionListener(new LiveChatAdminDialog.OnActionListener() {
            @Override
            public void onBanDevice(ChatUserInfo targetInfo) {
                if (targetInfo == null) {
                    return;
                }
                final SpannableStringBuilder ssb = new SpannableStringBuilder();
                // The current ban flag picks the action. Type 1 unbans the device, type 2 bans it.
                // These codes are read by showDeviceOrIpBanConfirm.
                if (targetInfo.isBanDevice()) {
                    ssb.append("是否确定解禁");
                    ssb.append(highlightNickname(targetInfo.getNickname()));
                    ssb.append("设备？");
                    showDeviceOrIpBanConfirm(targetInfo,1, ssb);

                }else {
                    ssb.append("是否确定禁止");
                    ssb.append(highlightNickname(targetInfo.getNickname()));
                    ssb.append("设备？");
                    showDeviceOrIpBanConfirm(targetInfo,2, ssb);

                }
            }

            @Override
            public void onBanIp(ChatUserInfo targetInfo) {
                if (targetInfo == null) {
                    return;
                }
                final SpannableStringBuilder ssb = new SpannableStringBuilder();
                // Same scheme for IP bans. Type 3 lifts the ban, type 4 sets it.
                if (targetInfo.isBanIP()) {
                    ssb.append("是否确定解禁");
                    ssb.append(highlightNickname(targetInfo.getNickname()));
                    ssb.append("IP？");
                    showDeviceOrIpBanConfirm(targetInfo,3, ssb);

                }else {
                    ssb.append("是否确定禁止");
                    ssb.append(highlightNickname(targetInfo.getNickname()));
                    ssb.append("IP？");
                    showDeviceOrIpBanConfirm(targetInfo,4,ssb);
                }
            }

            @Override
            public void onToggleRoomAdmin(ChatUserInfo targetInfo) {
                if (targetInfo == null) {
                    return;
                }
                // Room admin status toggles at once with no confirmation dialog, using the
                // target's current flag to pick the request.
                if (targetInfo.isRoomAdmin()) {
                    muteViewModel.unSetRoomAdmin(roomParams.getChatId(), roomParams.getRoomId(), targetInfo.getUserId());
                } else {
                    muteViewModel.setRoomAdmin(roomParams.getChatId(), roomParams.getRoomId(), targetInfo.getUserId());
                }
            }

            @Override
            public void onKickOut(ChatUserInfo targetInfo) {
                if (targetInfo == null) {
                    return;
                }
                showKickOutConfirm(targetInfo);

            }

            @Override
            public void onToggleMute(ChatUserInfo targetInfo) {
                if (targetInfo == null) {
                    return;
                }
                // Only the room mute flag is checked here. Permanent and global mutes never reach
                // this point because canManageUser refuses those targets.
                if (targetInfo.isMute()) {
                    showUnmuteConfirm(targetInfo);
                } else {
                    showMuteDurationPicker(targetInfo);
                }
            }
        });
        adminDialog.show();
    }

    /**
     * Reached only from the duration picker's permanent option. Unlike the timed mute, the request
     * carries just the user id, with no chat or room id.
     */
    private void showForeverMuteConfirm(ChatUserInfo targetInfo) {
        final String nickname = targetInfo.getNickname();
        final String targetUserId = targetInfo.getUserId();
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("是否确定永久禁止");
        ssb.append(highlightNickname(nickname));
        ssb.append("发言?");
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, ssb);
        choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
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
                muteViewModel.sendBlockUser(targetUserId);
            }
        });
        choiceDialog.show();
    }

     /**
      * Builds one confirmation whose confirm action depends on type: 1 unban device, 2 ban device,
      * 3 unban IP, 4 ban IP. On confirm, the dialog stays open until the ViewModel reports success
      * through VisitNetSucess. A failed request therefore leaves it on screen, to retry or cancel.
      */
     final void showDeviceOrIpBanConfirm(ChatUserInfo targetInfo,int type,SpannableStringBuilder ssb) {
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, ssb);
        switch (type) {
            case 1:
                choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
                    @Override
                    public void cancel() {
                        if (choiceDialog != null) {
                            choiceDialog.dismiss();
                        }
                    }

                    @Override
                    public void sure() {
                        muteViewModel.sendUnBanDevice(roomParams.getChatId(), roomParams.getRoomId(), targetInfo.getUserId(), new VisitNetSucess() {
                            @Override
                            public void onResult(boolean issucess) {
                                if (issucess){
                                    choiceDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case 2:
                choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
                    @Override
                    public void cancel() {
                        if (choiceDialog != null) {
                            choiceDialog.dismiss();
                        }
                    }

                    @Override
                    public void sure() {
                        muteViewModel.sendBanDevice(roomParams.getChatId(), roomParams.getRoomId(), targetInfo.getUserId(), new VisitNetSucess() {
                            @Override
                            public void onResult(boolean issucess) {
                                if (issucess){
                                    choiceDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case 3:
                choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
                    @Override
                    public void cancel() {
                        if (choiceDialog != null) {
                            choiceDialog.dismiss();
                        }
                    }

                    @Override
                    public void sure() {
                        muteViewModel.sendUnBanIP(roomParams.getChatId(), roomParams.getRoomId(), targetInfo.getUserId(), new VisitNetSucess() {
                            @Override
                            public void onResult(boolean issucess) {
                                if (issucess){
                                    choiceDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case 4:
                choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
                    @Override
                    public void cancel() {
                        if (choiceDialog != null) {
                            choiceDialog.dismiss();
                        }
                    }

                    @Override
                    public void sure() {
                        muteViewModel.sendBanIP(roomParams.getChatId(), roomParams.getRoomId(), targetInfo.getUserId(), new VisitNetSucess() {
                            @Override
                            public void onResult(boolean issucess) {
                                if (issucess){
                                    choiceDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
        }
        choiceDialog.show();
    }

    /**
     * Callback the ViewModel uses to report whether a ban or unban request succeeded. Here it only
     * decides whether the confirmation is dismissed.
     */
    public interface VisitNetSucess{
         void onResult(boolean issucess);
    }

    /**
     * The dialog is dismissed before the request is sent. The nickname is passed along with the
     * user id to sendKickOutRoom.
     */
    final void showKickOutConfirm(ChatUserInfo targetInfo) {
        final String nickname = targetInfo.getNickname();
        final String targetUserId = targetInfo.getUserId();
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("把");
        ssb.append(highlightNickname(nickname));
        ssb.append("踢出直播间吗？");
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, ssb);
        choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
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
                muteViewModel.sendKickOutRoom(roomParams.getChatId(), roomParams.getRoomId(), nickname, targetUserId);
            }
        });
        choiceDialog.show();
    }

    /**
     * The dialog's single confirm action runs exitAccount. It is reached from the mute observer on
     * a permanent mute and from onAccountLocked.
     */
    private void showLockedAccountDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "该账号已被锁定");
        confirmDialog.setListener(() -> exitAccount(confirmDialog));
        confirmDialog.show();
    }

    /**
     * The duration is sent as text built by string concatenation, so a picked value of 30 goes out
     * as "30".
     */
    private void showMuteConfirm(ChatUserInfo targetInfo, int duration) {
        final String nickname = targetInfo.getNickname();
        final String targetUserId = targetInfo.getUserId();
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("确定禁言");
        ssb.append(highlightNickname(nickname));
        ssb.append("？");
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, ssb);
        choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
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
                // The dialog is already dismissed, so the outcome can only show up through the
                // ViewModel's own result streams.
                muteViewModel.sendMuteUser(roomParams.getChatId(), roomParams.getRoomId(), targetUserId, duration + "");

            }
        });
        choiceDialog.show();
    }

    /**
     * 取消禁言确认
     */
     final void showUnmuteConfirm(ChatUserInfo targetInfo) {
        final String nickname = targetInfo.getNickname();
        final String targetUserId = targetInfo.getUserId();
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("是否确定解除");
        ssb.append(highlightNickname(nickname));
        ssb.append("禁言?");
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, ssb);
        choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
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
                muteViewModel.sendUnmuteUser(roomParams.getChatId(), roomParams.getRoomId(), targetUserId);

            }
        });
        choiceDialog.show();
    }

    /**
     * 禁言时长选择弹窗
     */
     final void showMuteDurationPicker(ChatUserInfo targetInfo) {
        ColumnWheelDialog wheelDialog = new ColumnWheelDialog<StringWheel>(activity);
        wheelDialog.setWheelHeight((int) AppUtils.getDimension2(R.dimen.dp_217));
        wheelDialog.setItemSpacing((int) AppUtils.getDimension2(R.dimen.dp_20));
        wheelDialog.setTextSize(AppUtils.getDimension2(R.dimen.sp_17));
        wheelDialog.show();
        wheelDialog.setItems(muteViewModel.getWhells());
        wheelDialog.setTitle("请选择禁言时间");
        wheelDialog.setCancelButton(TextTinter.createColoredText("取消", Color.parseColor("#a5a5a5")), new ColumnWheelDialog.OnClickCallBack<StringWheel>() {
            @Override
            public boolean onClick(View view, StringWheel stringWheel) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // Both buttons dismiss the wheel themselves before returning false.
                return false;
            }
        });
        wheelDialog.setConfirmButton(TextTinter.createColoredText("确定", Color.parseColor("#cb9a66")), new ColumnWheelDialog.OnClickCallBack<StringWheel>() {
            @Override
            public boolean onClick(View view, StringWheel stringWheel) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // 永久禁言：单独弹确认
                if (stringWheel.getText() == Integer.MAX_VALUE) {
                    showForeverMuteConfirm(targetInfo);
                } else {
                    // 普通禁言：直接确认
                    showMuteConfirm(targetInfo, stringWheel.getText());
                }

                return false;
            }
        });


    }

    /**
     * Colours the nickname and wraps it in a ClickableSpan that does nothing on click. The
     * updateDrawState override keeps the colour and turns off the underline that ClickableSpan
     * draws by default.
     */
    final SpannableString highlightNickname(String nickname) {
        int linkColor = Color.parseColor("#2679F4");
        SpannableString span = TextTinter.createColoredText(nickname, linkColor);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (ds != null) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);
                }
            }
        }, 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The user provider is looked up through the ARouter path. It is given the activity and
     * lifecycle owner before logout is called, and the activity is finished afterwards.
     */
    private void exitAccount(ConfirmDialog confirmDialog) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        IUserProvider userProvider = (IUserProvider) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
        userProvider.init(activity);
        userProvider.setLifecycleOwner(lifecycleOwner);
        userProvider.logout();
        if (activity != null) {
            activity.finish();
        }

    }
    /**
     * Clicks are ignored when the viewer is not logged in, when the message has no user id, or
     * when it is the viewer's own message. If the viewer's role is not yet known, this click only
     * requests it and returns, so nothing opens until a later click. Only super admins, room
     * admins and the anchor go on to request the target's info. The message's noble level and
     * wealth image URL are passed along.
     */
    public void onMessageClicked(ChatMsgBody msg) {
        if (msg == null) {
            return;
        }
        if (muteViewModel.isLogin()) {
            final String userId = msg.getUserId();
            if (!TextUtils.isEmpty(userId) && !userId.equals(muteViewModel.getUserId())) {
                if (!muteViewModel.hasRole()) {
                    //获取当前登录用户的角色
                    muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
                    return;
                }
                if (muteViewModel.isSuperAdmin() ||
                        muteViewModel.isRoomAdmin() ||
                        muteViewModel.isAnchor()) {
                    muteViewModel.getTargetUserInfo(userId, roomParams.getRoomId(),msg.getNobleLevel(),msg.getWealthImgUrl());
                }
            }
        }
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Closes only the admin dialog and the delete dialog. Confirmation dialogs and the duration
     * wheel are not tracked, so they stay open.
     */
    public void dismissDialogs() {
        if (adminDialog != null && adminDialog.isShowing()) {
            adminDialog.dismiss();
        }
        if (deleteMessageDialog != null && deleteMessageDialog.isShowing()) {
            deleteMessageDialog.dismiss();
        }
    }

    /**
     * Reloads the current user's info only when the caller passes true.
     */
    public void refreshUserInfo(boolean isAnchor) {
        if (isAnchor) {
            muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
        }
    }

    /**
     * Reloads the viewer's own chat info unconditionally. Unlike onMessageClicked, nothing else
     * waits on the result here.
     */
    public void refreshCurrentUserInfo() {
        muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
    }

    /**
     * Public and also called by the mute observer. It notifies the listener on every call, even
     * when the value has not changed.
     */
    public void setMuteState(boolean muted) {
        this.muted = muted;
        if (eventListener != null) {
            eventListener.onMuteStateChanged(muted);
        }
    }
    /**
     * Needs a message, a non-empty list and a logged-in viewer. As in onMessageClicked, an unknown
     * role triggers a lookup and the call returns. Only super admins and the anchor get the
     * dialog. Room admins pass the earlier checks, but nothing is shown.
     */
    public void showDeleteMessageDialog(ChatMsgBody body, List<ChatMsgBody> messages) {
        if (body == null || messages == null || messages.isEmpty()) {
            return;
        }
        if (muteViewModel.isLogin()) {
              String userId = body.getUserId();
              String msgUid = body.getMsgUid();
              // The numeric send time becomes its decimal text by string concatenation. Both
              // delete requests then receive it.
              String sendTime = body.getSendTime()+"";
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (!muteViewModel.hasRole()) {
                muteViewModel.getCurrentChatUserInfo(roomParams.getRoomId());
                return;
            }
            if (deleteMessageDialog != null && deleteMessageDialog.isShowing()) {
                return;
            }
            if (muteViewModel.isSuperAdmin() || muteViewModel.isAnchor()) {
                deleteMessageDialog = new DeleteMessageDialog(activity);
                deleteMessageDialog.setListener(new DeleteMessageDialog.SureListener() {
                    @Override
                    public void onSelect(int value) {
                        // A choice of 0 deletes the single message by its uid. A choice of 1 sends
                        // a batch delete with the whole list. Any other value does nothing.
                        if (value==0){
                            if (muteViewModel!=null){
                                muteViewModel.deleteItem(userId,roomParams.getChatId(),msgUid,sendTime);
                            }

                        }else if (value==1){
                            if (muteViewModel!=null){
                                muteViewModel.deleteBatch(userId,roomParams.getChatId(),messages,sendTime);
                            }
                        }
                    }
                });
                deleteMessageDialog.show();
            }
        }
    }

    /**
     * Lets the screen trigger the same locked-account logout dialog as a permanent mute, for
     * example on an external notice.
     */
    public void onAccountLocked() {
        showLockedAccountDialog();
    }
}
