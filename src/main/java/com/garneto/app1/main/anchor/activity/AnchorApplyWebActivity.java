/*
 * Hosts the anchor-application web page inside AnchorApplyWebFragment and carries out the native
 * work that its JavaScript bridge asks for. A camera or album request from the page records the
 * type, checks permissions, opens a single-image picker, uploads the chosen file and reports the
 * URL back by calling the page's onImgBack function. Back presses go to a page-registered
 * JavaScript callback when one is set, and otherwise to the fragment. The title bar text can
 * change through setPageTitle or through a LiveEventBus key tied to this instance.
 */
package com.garneto.app1.main.anchor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.main.R;
import com.garneto.app1.score.data.FileDataBean;
import com.garneto.app1.wrap.AlbumVideoCall;
import com.garneto.app1.wrap.AlbumVideoWrap;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/LIVE/AnchorApplyWebActivity")
public class AnchorApplyWebActivity extends SystemBarActivity {
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1000;
    private static final int REQUEST_CODE_ALBUM_PERMISSION = 1001;
    private static final int REQUEST_CODE_CAMERA_RESULT = 1002;
    private static final int REQUEST_CODE_ALBUM_RESULT = 1003;
    private ImageView ivBack;
    private TextView tvTitle;
    /**
     * The camera flow checks both of these permissions, while the album flow checks only write
     * storage.
     */
    private String[] permissionArrays = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private List<String> permissionList = new ArrayList<>();
    /**
     * Holds the type of the latest camera or album request and is echoed to the page after upload,
     * so if two requests overlap, the later one's type is reported.
     */
    private String type;
    private String onBackPressedCallback;
    private AnchorApplyWebFragment anchorApplyWebFragment;


    private LiveHttpApi httpApi = new LiveHttpApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_apply_web;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ivBack = findView(R.id.ivBack);
        tvTitle = findView(R.id.tvTitle);
        anchorApplyWebFragment = new AnchorApplyWebFragment();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The intent extras, such as the URL, title and JS type keys, become the
                // fragment's arguments unchanged.
                anchorApplyWebFragment.setArguments(bundle);
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.flContainer, anchorApplyWebFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        if (ivBack != null) {
            ivBack.setOnClickListener(view -> onBackPressed());
        }
        // The key includes this activity's hashCode, so only title events sent for this instance
        // reach its title view.
        LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + hashCode(), String.class).observe(this, s -> {
            tvTitle.setText(DefaultV.orDefault(s));
        });
    }

    public void startOpenCamera(String type) {
        this.type = type;
        permissionList.clear();
        // Only permissions not yet granted are collected, so the system prompt asks just for the
        // missing ones.
        for (String item : permissionArrays) {
            if (ContextCompat.checkSelfPermission(this, item) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(item);
            }
        }
        // With everything already granted the list is empty and the picker opens at once, without
        // a permission round trip.
        int size = permissionList.size();
        if (size > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[size]), REQUEST_CODE_CAMERA_PERMISSION);
        } else {
            openCamera();
        }
    }

    public void startOpenAlbum(String type) {
        this.type = type;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is already granted the album opens directly; otherwise it opens
            // only after onRequestPermissionsResult approves.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ALBUM_PERMISSION);
        } else {
            openAlbum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            boolean isCameraPermission = false;
            // A single denial is enough to block the picker; an empty result array contains no
            // denial, so it goes on to open the picker.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    isCameraPermission = true;
                    break;
                }
            }
            if (isCameraPermission) {
                ToastUtils.showMessage("请确认手机拍照或选取相册照片等相关权限");
            } else {
                openCamera();
            }
        } else if (requestCode == REQUEST_CODE_ALBUM_PERMISSION) {
            // The same rule applies as for the camera: any denied entry shows the toast instead of
            // opening the album.
            boolean isAlbumPermission = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAlbumPermission = true;
                }
            }
            if (isAlbumPermission) {
                ToastUtils.showMessage("请确认手机拍照或选取相册照片等相关权限");
            } else {
                openAlbum();
            }
        }
    }

    private void openCamera() {
        // The chosen paths are forwarded to onCameraBack, which uploads only the first existing
        // file.
        AlbumVideoWrap.openImageGallery(AnchorApplyWebActivity.this, 1, new AlbumVideoCall() {
            @Override
            public void onResult(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                onCameraBack(paths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void openAlbum() {
        AlbumVideoWrap.openImageGallery(AnchorApplyWebActivity.this, 1, new AlbumVideoCall() {
            @Override
            public void onResult(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                onAlbumBack(paths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Stores the JavaScript function name; an empty or null value returns back handling to the
     * fragment.
     */
    public void setOnBackPressed(String onBackPressedCallback) {
        this.onBackPressedCallback = onBackPressedCallback;
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(onBackPressedCallback)) {
            if (anchorApplyWebFragment != null) {
                WebView webView = anchorApplyWebFragment.getWebView();
                if (webView != null) {
                    // With a callback named, for example, goBack, this runs javascript:goBack("")
                    // and leaves navigation to the page.
                    webView.loadUrl("javascript:" + onBackPressedCallback + "(\"\")");
                }
            }

        } else {
            // super.onBackPressed runs only when there is no fragment; otherwise the fragment
            // decides how to go back.
            if (anchorApplyWebFragment != null) {
                anchorApplyWebFragment.back();
            } else {
                super.onBackPressed();
            }
        }
    }

    public void setPageTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    private void upImageFile(File file) {
        showDialogLoading(getString(R.string.uploading));
        // LifecycleCallback is given this activity, so the result is tied to the activity's
        // lifecycle.
        httpApi.uploadFile(file, "image", 0, new LifecycleCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                hideDialogLoading();
                // A successful response with null data is still reported to the user as a failed
                // upload.
                if (data != null) {
                    if (anchorApplyWebFragment != null) {
                        WebView webView = anchorApplyWebFragment.getWebView();
                        if (webView != null) {
                            // With imgUrl "a.jpg" and type "front", this runs
                            // javascript:onImgBack("a.jpg", "front").
                            webView.loadUrl("javascript:onImgBack(\"" + data.imgUrl + "\", \"" + type + "\")");
                        }
                    }
                } else {
                    ToastUtils.showMessage(getString(R.string.upload_failed));
                }
            }

            @Override
            public void onFailed(int responseCode, String error) {
                hideDialogLoading();
                // The server's error text is shown when present, and the generic upload-failed
                // string otherwise.
                ToastUtils.showMessage(TextUtils.isEmpty(error) ? getString(R.string.upload_failed) : error);
            }
        });
    }

    private void onCameraBack(List<String> list) {
        if (list != null && list.size() != 0) {
            // Only the first path is used, since the picker is asked for a single image.
            String path = list.get(0);
            File file = new File(path);
            // A path whose file no longer exists is dropped silently, with no message to the user
            // or to the page.
            if (file.exists()) {
                upImageFile(file);
            }
        }
    }

    private void onAlbumBack(List<String> list) {
        if (list != null && list.size() != 0) {
            String path = list.get(0);
            File file = new File(path);
            if (file.exists()) {
                upImageFile(file);
            }
        }
    }
}
