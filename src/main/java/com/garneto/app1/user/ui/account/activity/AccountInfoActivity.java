/*
 * Shows the signed-in user's account details (nickname, masked phone, bio, avatar, password row
 * label and an optional anchor notice) and opens a separate screen for each editable row. onResume
 * reloads the user from LoginManager, or from the network when nothing is cached, and
 * setUserDataInfo stores it in the userInfo field; processClick ignores every click until that
 * field is set. The avatar path runs through onActivityResult: a camera (2000) or gallery (2001)
 * result goes to photoBack, which starts a crop (2002), and the crop result is uploaded. The
 * uploaded URL is then saved to the profile and broadcast on LiveEventBus. Logout clears local
 * user data, posts logout events and closes the screen.
 */
package com.garneto.app1.user.ui.account.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.event.PhotoCameraUserIconBean;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.FileProvider7;
import com.garneto.app1.baselib.utils.PhotoUtils;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.dialog.RecyclerViewDialog;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.DigitUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.DialogInterface;
import com.garneto.app1.common.widget.SuperTextView;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.FileDataBean;
import com.garneto.app1.user.data.LiveDetailEntityV2;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账号信息
 */
public class AccountInfoActivity extends SystemBarActivity {

    private RelativeLayout rlAccountIcon;
    private CommonTitleBar commonTitleBar;

    private SuperTextView stvAccountIcon, stvAccountName, stvAccountInfo, stvAccountPhone, stvAccountPass, stvUnregister, stvAnchorNotice;
    /**
     * Set only by setUserDataInfo and the KEY_UpdateUserInfo observer. initView and loadingData
     * use same-named locals, so this field stays null until a user is actually shown.
     */
    private UserInfo userInfo;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * encryPhone is rebuilt by showAlterPw on every refresh, while modifyPwd is read once in
     * initView; both are handed to AccountResetPwdActivity.
     */
    private String encryPhone, modifyPwd;
    /**
     * Latest anchor notice text. It comes from the roomDesc extra, the live-detail request or the
     * KEY_ANCHOR_NOTICE event, whichever arrived last, and is passed to AnchorNoticeActivity.
     */
    private String mTempDesc;

    @Override
    public int getLayoutId() {
        return R.layout.k_86;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void initImmersionBar() {
        // The default skin gets light status-bar icons and a fixed dark navigation colour; any
        // other skin gets dark icons and the skin's navigation colour.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f)
                    .navigationBarColor(com.garneto.app1.baselib.R.color.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .navigationBarColor(getNavigationBarColor())
                    .init();
        }
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title-bar actions 1 and 2 both close the screen; any other action is ignored.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });

        rlAccountIcon = findViewById(R.id.rlAccountIcon);
        stvAccountIcon = findViewById(R.id.stvAccountIcon);
        stvAccountName = findViewById(R.id.stvAccountName);
        stvAccountInfo = findViewById(R.id.stvAccountInfo);
        stvAccountPhone = findViewById(R.id.stvAccountPhone);
        stvAccountPass = findViewById(R.id.stvAccountPass);
        stvUnregister = findViewById(R.id.stvUnregister);
        ivUserIcon = findViewById(R.id.ivUserIcon);
        stvAnchorNotice = findViewById(R.id.stvAnchorNotice);

        // This local shadows the field, so only modifyPwd is taken here. With no cached user,
        // modifyPwd stays null and the row falls to the k_me label; only the exact value "1"
        // selects k_mm.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            modifyPwd = userInfo.getModifyPwd();
        }
        stvAccountPass.setLeftString(AppUtils.getString2("1".equals(modifyPwd) ? R.string.k_mm : R.string.k_me));
    }

    @Override
    protected void initData() {

    }

    private ImageView ivUserIcon;

    @Override
    protected void bindEvent() {
        rlAccountIcon.setOnClickListener(this);
        stvAccountIcon.setOnClickListener(this);
        stvAccountName.setOnClickListener(this);
        stvAccountInfo.setOnClickListener(this);
        stvAccountPhone.setOnClickListener(this);
        stvAccountPass.setOnClickListener(this);
        stvUnregister.setOnClickListener(this);
        stvAnchorNotice.setOnClickListener(this);
        // The exit-login view is wired straight to processClick by method reference instead of
        // through the activity as listener.
        this.findViewById(R.id.tv_user_exit_login).setOnClickListener(this::processClick);

        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(@Nullable UpdateUserInfo updateUserInfo) {
                // The user is re-read from LoginManager rather than built from the event. Type 6
                // additionally marks the password as set before the rows are refreshed.
                userInfo = LoginManager.getUserInfo();
                if (userInfo != null) {
                    if (updateUserInfo.getType() == 6) {
                        userInfo.setModifyPwd("1");
                    }
                    setUserDataInfo(userInfo);
                }
            }
        });
        LiveEventBus.get("KEY_ANCHOR_NOTICE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String notice) {
                // A null notice is ignored, so the row keeps its previous text.
                if (notice != null) {
                    stvAnchorNotice.setRightString(notice);
                    if (stvAnchorNotice.getRightTextView() != null) {
                        stvAnchorNotice.getRightTextView().setSingleLine(true);
                        stvAnchorNotice.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                    }
                    mTempDesc = notice;
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {
        // Until setUserDataInfo has run, every click on this screen does nothing.
        if (userInfo == null) return;
        if (v.getId() == R.id.stvAccountIcon
                || v.getId() == R.id.rlAccountIcon) {
            // Both avatar rows first request the user's address and open the icon screen only when
            // that request succeeds.
            getUserAddress();
        } else if (v.getId() == R.id.stvAccountName) {
            //编辑昵称
            AccountSetNameActivity.startActivity(this, userInfo);
        } else if (v.getId() == R.id.stvAccountInfo) {
            //编辑个人简介
            AccountSetBriefActivity.startActivity(this, userInfo);
        } else if (v.getId() == R.id.stvAccountPhone) {
            //修改手机号
            AccountSetPhoneActivityNew.startActivity(this, userInfo);
        } else if (v.getId() == R.id.stvAccountPass) {
            //重置密码
            AccountResetPwdActivity.startActivity(this, userInfo, encryPhone, modifyPwd);
        } else if (v.getId() == R.id.tv_user_exit_login) {
            //退出登录
            showExitLoginDialog();
        } else if (v.getId() == R.id.stvAnchorNotice) {
            //主播公告
            AnchorNoticeActivity.startActivity(this, userInfo, mTempDesc);
        } else if (v.getId() == R.id.stvUnregister) {
            //注销用户账号
            startActivity(new Intent(this, UnregisterActivity.class));
        }
    }

    /**
     * Kept in a field so the item listener can dismiss the dialog it belongs to.
     */
    RecyclerViewDialog dialog = null;

    /**
     * Offers two choices: position 0 opens the camera and position 1 opens the gallery. When
     * storage permission is missing, the gallery choice only requests it with code 1002 and
     * returns, so the user has to choose again after granting.
     */
    private void showPhotoCameraPop() {
        List<String> userList = new ArrayList<>();
        userList.add(getString(R.string.k_mn));
        userList.add(getString(R.string.k_mz));

        dialog = new RecyclerViewDialog(mContext, userList);
        dialog.setListener(new DialogInterface<String>() {
            @Override
            public void onItemClick(String bean, int position) {
                dialog.dismiss();
                if (position == 0) {
                    // 打开拍摄
                    openCamera();
                } else if (position == 1) {
                    // 打开相册
                    if (ContextCompat.checkSelfPermission(AccountInfoActivity.this,
                            permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AccountInfoActivity.this,
                                new String[]{permission.WRITE_EXTERNAL_STORAGE,
                                        permission.READ_EXTERNAL_STORAGE}, 1002);
                    } else {
                        PhotoUtils.INSTANCE.openGallery(AccountInfoActivity.this, 2001);
                    }
                }
            }
        });

        dialog.show();
    }


    /**
     * imgFile first holds the camera output file and is replaced by the cropped file in photoBack
     * case 3. img holds the crop output path returned by cropImage.
     */
    private File imgFile = null;
    private String img = "";

    /**
     * Checks camera permission (request 1000) before storage permission (request 1002); each
     * missing permission triggers a request and returns without taking a picture.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA}, 1000);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission.WRITE_EXTERNAL_STORAGE,
                            permission.READ_EXTERNAL_STORAGE}, 1002);
        } else {
            if (!PhotoUtils.INSTANCE.hasSdcard()) {
                return;
            }
            final File path = new File(PhotoUtils.INSTANCE.getPhotoDirPath());
            if (!path.exists()) {
                // mkdir creates only the last directory level, and its result is not checked.
                path.mkdir();
            }
            // A millisecond timestamp keeps each capture's file name distinct, and the same File
            // stays in imgFile for the camera result.
            imgFile = new File(path,
                    System.currentTimeMillis() + ".png");
            // The capture app receives a content Uri from FileProvider7 rather than a raw file
            // path.
            Uri imgUri = FileProvider7.INSTANCE.getUriForFile(this, imgFile);
            PhotoUtils.INSTANCE.takePicture(this, imgUri, 2000);
        }
    }


    /**
     * Request codes: 2001 is the gallery pick, 2000 the camera capture and 2002 the crop.
     * resultCode is checked only for the camera capture, and any exception from a cancelled or
     * empty result is caught and printed here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 2001) {
                // A gallery pick that returns no Intent is dropped here; a null Uri inside it can
                // still throw and lands in the catch below.
                if (data == null) return;
                Uri uri = data.getData();
                String pathStr = PhotoUtils.INSTANCE.getPath(this, uri);
                photoBack(new PhotoCameraUserIconBean(1, uri, pathStr));
            } else if (requestCode == 2000) {
                if (resultCode != RESULT_OK) return;
                // The camera result carries no data; the picture is the file kept in imgFile by
                // openCamera.
                photoBack(new PhotoCameraUserIconBean(2, null, ""));
            } else if (requestCode == 2002) {
                // resultCode is not checked for a crop; photoBack case 3 proceeds only if the crop
                // output file exists.
                photoBack(new PhotoCameraUserIconBean(3, null, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loadingData appends the current uid on every call that finds a cached user, so repeated
     * resumes add the same uid again.
     */
    List<String> userList = new ArrayList<>();

    /**
     * Also writes the user back to LoginManager, which is how a network-loaded user becomes cached
     * for later resumes.
     */
    public void setUserDataInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        //回显昵称
        LoginManager.setUserInfo(userInfo);
        stvAccountName.setRightString(userInfo.getNickName());

        String phone = userInfo.getMobile();

        // The displayed phone is masked by DigitUtil; the separately masked encryPhone from
        // showAlterPw is used only for the password screen.
        stvAccountPhone.setRightString(DigitUtil.maskPhone(phone));

        stvAccountName.getRightTextView().setSingleLine(true);
        stvAccountName.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        // An empty bio shows the k_n4 placeholder instead of blank text.
        if (!TextUtils.isEmpty(userInfo.getPersonalDesc())) {
            stvAccountInfo.setRightString(userInfo.getPersonalDesc());
            if (stvAccountInfo.getRightTextView() != null) {
                stvAccountInfo.getRightTextView().setSingleLine(true);
                stvAccountInfo.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            stvAccountInfo.setRightString(AppUtils.getString2(R.string.k_n4));
        }
        showAlterPw();
    }

    /**
     * Masks the middle of the mobile number and keeps the total length. Example: for 11 digits, 11
     * - 4 = 7 is odd, so splitNum becomes (11 - 5) / 2 = 3 and "12345678901" becomes
     * "123*****901". For 8 digits, (8 - 4) / 2 = 2 gives "12****78". Numbers shorter than 8
     * characters are kept unmasked.
     */
    private void showAlterPw() {
        int phoneSize = userInfo.getMobile().length();
        boolean isJS = (phoneSize - 4) % 2 != 0;
        int splitNum = (phoneSize - 4) / 2;

        encryPhone = userInfo.getMobile();
        if (phoneSize >= 8) {
            encryPhone = userInfo.getMobile().substring(0, splitNum) +
                    "****" + userInfo.getMobile().substring(phoneSize - splitNum, phoneSize);
            if (isJS) {
                splitNum = (phoneSize - 5) / 2;
                encryPhone = userInfo.getMobile().substring(0, splitNum) +
                        "*****" + userInfo.getMobile().substring(phoneSize - splitNum, phoneSize);
            }
        }
    }

    private void appLoginOutSuccess() {
        // The uid is read before clearUserData, so the followed records for that uid can still be
        // deleted.
        if (LoginManager.getUid2() != 0) {
            FollowedRepository.deleteByUid(LoginManager.getUid2() + "");
            LoginManager.setUserInfo(null);
        }
        LoginManager.clearUserData();

        // Two events are posted: one carries true on KEY_H5_ACTIVITIES_RESULT, and a LogoutEvent
        // goes out on KEY_LogoutEvent.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);


        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();
    }

    /**
     * The server logout request is queued and local logout runs immediately after, so the screen
     * closes whatever the server replies; both callbacks are empty.
     */
    void appLoginOut() {
        compositeDisposable.add(userHttpApi.appLoginOut(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
        appLoginOutSuccess();
    }

    private void showExitLoginDialog() {
        // The dialog's title argument is an empty string, and the message comes from k_nq.
        CommonDialog commonDialog = new CommonDialog(this, "", AppUtils.getString2(R.string.k_nq));
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    // Logout starts only from the confirm button, after the dialog is dismissed.
                    appLoginOut();
                }
            }
        });
        commonDialog.show();
        // The confirm button's text is replaced with k_mb after the dialog is shown.
        commonDialog.setSureText(AppUtils.getString2(R.string.k_mb));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes edits made in the child screens show up on return.
        loadingData();
    }

    @Override
    public void onBackPressed() {
        // Back just finishes this screen; no result is set.
        finish();
    }

    /**
     * 获取用户信息
     */
    private void loadingData() {
        // This local shadows the field; the field is filled by setUserDataInfo.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            setUserDataInfo(userInfo);
            updateUserIcon(userInfo);
        } else {
            // With nothing cached, a loading dialog shows while the user is fetched, and both
            // callbacks skip UI work once the activity is finishing.
            showDialogLoading(AppUtils.getString2(R.string.k_nf));
            userHttpApi.getUserInfo(new LifecycleCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                        setUserDataInfo(userInfo);
                        updateUserIcon(userInfo);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                        showToastMsgShort(msg);
                    }
                }
            });
        }
        // 用户信息尚未缓存时等待网络回调
        if (userInfo == null) {
            return;
        }
        // A user fetched from the network skips the rest of this method on that pass.
        // setUserDataInfo caches it, so the next onResume runs the anchor setup.
        userList.add(String.valueOf(userInfo.getUid()));
        // Extras from the launching Intent: isAnchor alone decides whether the notice row is
        // shown. A non-empty roomDesc is used directly; otherwise the notice is fetched using
        // anchorId and the uid.
        String anchorId = getIntent().getStringExtra("anchorId");
        boolean isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        String tempDesc = getIntent().getStringExtra("roomDesc");
        if (isAnchor) {
            stvAnchorNotice.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(tempDesc)) {
                getAnchorNotice(anchorId, userInfo.getUid());
            } else {
                mTempDesc = tempDesc;
                stvAnchorNotice.setRightString(tempDesc);
                if (stvAnchorNotice.getRightTextView() != null) {
                    stvAnchorNotice.getRightTextView().setSingleLine(true);
                    stvAnchorNotice.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        } else {
            stvAnchorNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Only a non-empty systemDesc replaces the notice. A null body, an empty description or a
     * failed request leaves the row's current text unchanged.
     */
    private void getAnchorNotice(String anchorId, long uid) {
        userHttpApi.getLiveDetailV2(anchorId, uid, new LifecycleCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 liveDetailEntityV2) {
                if (liveDetailEntityV2 != null) {
                    String systemDesc = liveDetailEntityV2.getSystemDesc();
                    if (!TextUtils.isEmpty(systemDesc)) {
                        mTempDesc = systemDesc;
                        stvAnchorNotice.setRightString(systemDesc);
                        if (stvAnchorNotice.getRightTextView() != null) {
                            stvAnchorNotice.getRightTextView().setSingleLine(true);
                            stvAnchorNotice.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });


    }

    /**
     * The icon row is disabled while the request is in flight and re-enabled on both outcomes. The
     * returned address itself is not used here.
     */
    private void getUserAddress() {
        stvAccountIcon.setEnabled(false);
        userHttpApi.getUserAddress(new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String address) {
                stvAccountIcon.setEnabled(true);
                AlterUserIconActivity.toAlterUserIconActivity(AccountInfoActivity.this);
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty server message falls back to the k_ne text.
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
                stvAccountIcon.setEnabled(true);
            }
        });
    }

    /**
     * Without a network connection, only a toast is shown. Otherwise the file is uploaded with
     * type "1", and the returned image URL is passed to updateUserInfo to save it as the profile's
     * headImg.
     */
    private void upAvatar(File file) {
        if (NetWorkUtils.isNetworkConnected()) {
            //先上传头像并获取地址，再更新用户资料
            showDialogLoading(AppUtils.getString2(R.string.k_no));
            // This check runs after the loading dialog is shown.
            if (!LoginManager.isLogin()) {
                return;
            }
            userHttpApi.upFile(file, "1", new LifecycleCallback<FileDataBean>(this) {
                @Override
                public void onSuccess(FileDataBean fileDataBean) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                        updateUserInfo(fileDataBean.getImgUrl());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                        showToastMsgShort(msg);
                    }
                }
            });
        } else
            ToastUtils.showShort(R.string.k_f);
    }

    /**
     * Null input is ignored; otherwise the image at the user's img URL is loaded into the avatar
     * view with a default placeholder.
     */
    public void updateUserIcon(UserInfo userInfo) {
        if (userInfo != null) {
            ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, userInfo.getImg(), ivUserIcon);
        }

    }

    /**
     * Saves imgUrl as headImg on the server. On success, the avatar is shown from the local file
     * when it still exists, which avoids downloading it, or from the URL otherwise. The cached
     * user is then updated and the change is broadcast.
     */
    void updateUserInfo(String imgUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("headImg", imgUrl);
        userHttpApi.updateUserData(map, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String string) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    if (imgFile != null && imgFile.exists()) {
                        ImgLoadUtil.loadImageFile(mContext, imgFile, ivUserIcon, R.drawable.e_nm);
                    } else {
                        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, imgUrl, ivUserIcon);
                    }

                    // The field can still be null if no user was shown yet; the server update has
                    // succeeded regardless, and only the local cache is skipped.
                    if (userInfo != null) {
                        userInfo.setImg(imgUrl);
                        LoginManager.setUserInfo(userInfo);
                    }
                    showToastMsgShort(getString(R.string.k_m6));
                    sendUserAvatarSuccess(imgUrl);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(msg);
                }
            }
        });

    }

    void sendUserAvatarSuccess(String url) {
        // Type 4 is also received by this activity's own KEY_UpdateUserInfo observer, which
        // re-reads the cached user and refreshes the rows.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));

        LiveEventBus.get("KEY_UserUpdateAvatar").post(url);
    }

    /**
     * Cases 1 and 2 start a crop with request 2002 and keep its output path in img. Case 3 relies
     * on that img from an earlier call on this same instance: it replaces imgFile with the cropped
     * file and uploads it only if the file exists. Any other value is ignored.
     */
    void photoBack(PhotoCameraUserIconBean photoCameraUserIconBean) {
        switch (photoCameraUserIconBean.photo_or_camera) {
            case 2://相机
                // Case 2 needs imgFile from openCamera; if it is null this throws, and the
                // exception is caught in onActivityResult.
                String filePath = imgFile.getAbsolutePath();
                img = PhotoUtils.INSTANCE.cropImage(this, filePath, 2002);
                break;
            case 1://相册
                img = PhotoUtils.INSTANCE.cropImage(this, photoCameraUserIconBean.pathStr, 2002);
                break;
            case 3: //裁剪结果
                imgFile = new File(img);
                if (imgFile.exists()) {
                    upAvatar(imgFile);
                }
                break;
        }
    }

}
