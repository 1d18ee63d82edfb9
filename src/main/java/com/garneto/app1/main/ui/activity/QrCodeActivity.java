/*
 * Runs a QR scanner screen. onCreate mounts a capture fragment with a custom layout and a decode
 * callback. The first onStart wires the title bar, album and torch controls, and starts a
 * scan-line animation over the camera framing rectangle. Camera decodes and images picked from the
 * album both go through analyzeResult. A usable code returns its dkl value to the caller and
 * finishes; anything else opens QrCodeResultActivity. The shared handler delays the album failure
 * screen and is cleared and nulled once the activity is finishing.
 */
package com.garneto.app1.main.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.main.R;
import com.garneto.app1.wrap.AlbumVideoCall;
import com.garneto.app1.wrap.AlbumVideoWrap;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：扫描二维码activity
 */
public class QrCodeActivity extends AppCompatActivity {
    private final int REQUEST_CODE_ALBUM = 11;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    /**
     * Posts the delayed failure screen for album images; set to null in onPause when finishing,
     * which also stops camera failures from opening a screen.
     */
    private Handler handler = new Handler();
    /**
     * onStart runs every time the screen becomes visible, so this flag limits view wiring and the
     * endless animation to the first call.
     */
    private boolean isLoadView = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_e);

        ImmersionBar.with(this)
                .navigationBarColor(R.color.black_00)
                .init();

        /*
         * 执行扫面Fragment的初始化操作
         */
        CaptureFragment captureFragment = new CaptureFragment();
        /* 为二维码扫描界面设置定制化界面 */
        CodeUtils.setFragmentArgs(captureFragment, R.layout.d_a);

        // Camera results pass fromAlbum=false, so a failed decode opens the result screen at once,
        // without the 800 ms delay.
        analyzeCallback = new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                analyzeResult(result, false);
            }

            @Override
            public void onAnalyzeFailed() {
                analyzeFailed(false);
            }
        };

        captureFragment.setAnalyzeCallback(analyzeCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_qr_code_container,
                captureFragment).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only a finishing activity drops pending callbacks. A plain pause, such as while the
        // album picker is on top, keeps the handler so album results can still post through it.
        if (isFinishing()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (!isLoadView) {
            isLoadView = true;
            // By the first onStart the fragment transaction committed in onCreate has been
            // executed, so lookups here run after it.
            initFragmentView();
        }
    }

    private void initFragmentView() {
        CommonTitleBar toolBar = findViewById(R.id.tb_qr_code_title_bar);
        LinearLayout llAlbum = findViewById(R.id.ll_qr_code_album);
        LinearLayout llLight = findViewById(R.id.ll_qr_code_light);
        TextView hintTvLight = findViewById(R.id.tv_qr_code_light);
        ImageView scanIcon = findViewById(R.id.iv_qr_code_scan);
        FrameLayout scanContainer = findViewById(R.id.fl_qr_code_scan_container);

        toolBar.setListener((v, action, extra) -> {
            // Only action code 2 from the title bar closes the screen; other actions are ignored.
            if (action == 2) {
                finish();
            }
        });

        llAlbum.setOnClickListener(v -> {
            openAlbum();
        });

        llLight.setOnClickListener(v -> {
            // The selected state of the torch button is the only torch state kept here; the label
            // then offers the opposite action.
            llLight.setSelected(!llLight.isSelected());
            CodeUtils.isLightEnable(llLight.isSelected());
            if (llLight.isSelected()) {
                hintTvLight.setText("关灯");
            } else {
                hintTvLight.setText("开灯");
            }
        });

        // Posting defers the work until after layout, so scanIcon.getHeight() is measured rather
        // than 0.
        scanIcon.post(() -> {
            Rect finderRect;
            if (CameraManager.get() != null && CameraManager.get().getFramingRect() != null) {
                finderRect = CameraManager.get().getFramingRect();
            } else {
                finderRect = null;
            }

            // No framing rectangle, such as when the camera manager is not ready, means no
            // alignment and no animation.
            if (finderRect == null) return;

            FrameLayout.LayoutParams scanLayoutParams = (FrameLayout.LayoutParams) scanContainer
                    .getLayoutParams();
            scanLayoutParams.topMargin = finderRect.top;
            FrameLayout.LayoutParams scanIconLayoutParams = (FrameLayout.LayoutParams) scanIcon
                    .getLayoutParams();
            // A negative margin equal to the icon's height starts the line just above the
            // container; for a 40 px icon the margin is -40.
            scanIconLayoutParams.topMargin = -scanIcon.getHeight();
            scanIcon.setLayoutParams(scanIconLayoutParams);
            startScanAnim(scanContainer, scanIcon);
        });
    }

    /**
     * Album failures wait 800 ms before opening the result screen; camera failures open it at
     * once, but only while the handler has not been nulled.
     */
    private void analyzeFailed(boolean fromAlbum) {
        if (fromAlbum) {
            handler.postDelayed(() -> {
                startActivity(new Intent(getBaseContext(), QrCodeResultActivity.class));
            }, 800);
        } else {
            if (handler != null) {
                startActivity(new Intent(getBaseContext(), QrCodeResultActivity.class));
            }
        }
    }

    private void analyzeResult(String result, boolean fromAlbum) {
        // Accepts only non-empty text containing "name=" followed by the marker constant; anything
        // else counts as a failed scan.
        if (TextUtils.isEmpty(result) || !result.contains("name=" + StringChartEncrypt.qd)) {
            analyzeFailed(fromAlbum);
            return;
        }
        String values = "";
        try {
            // The text is parsed as a URI and its dkl query parameter is read, so
            // "p?name=<marker>&dkl=abc" yields "abc". A missing parameter or a parse error leaves
            // the value empty and leads to the failure path.
            Uri resultUri = Uri.parse(result);
            values = resultUri.getQueryParameter("dkl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(values)) {
            analyzeSuccess(values);
        } else {
            analyzeFailed(fromAlbum);
        }
    }

    private void analyzeSuccess(String result) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        // The caller receives result_type 1 and the dkl value under result_string, with RESULT_OK.
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", result);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void openAlbum() {
        AlbumVideoWrap.openImageGallery(this, 9, new AlbumVideoCall() {
            @Override
            public void onResult(ArrayList<String> pathList,
                    ArrayList<Uri> uriList, List<Item> selectedItems) {
                // Cancelling the picker does nothing, so the scanner stays open.
                onAlbumBack(pathList);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void onAlbumBack(List<String> retList) {
        // Only the first selected path is decoded. An empty selection or a missing file returns
        // silently, with no failure screen.
        if (retList == null || retList.size() == 0) {
            return;
        }
        String imagePath = retList.get(0);
        File imgFile = new File(imagePath);
        if (!imgFile.exists()) {
            return;
        }
        try {
            // Album decodes pass fromAlbum=true so failures use the delayed path. Exceptions
            // thrown while decoding are printed and swallowed.
            CodeUtils.analyzeBitmap(imagePath, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                    analyzeResult(result, true);
                }

                @Override
                public void onAnalyzeFailed() {
                    analyzeFailed(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 启动动画
     */
    private void startScanAnim(FrameLayout scanLayout, ImageView scanIcon) {
        if (scanLayout == null || scanIcon == null) return;
        final ObjectAnimator animator = ObjectAnimator
                .ofFloat(scanIcon, "translationY", scanLayout.getHeight() + scanIcon.getHeight());
        animator.setDuration(2000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
