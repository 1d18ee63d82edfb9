/*
 * Shows a full-screen dialog with a QR code built from a share string, plus a copy button and a
 * close button. The caller sets the share string first. onCreate then finds the views, builds the
 * save confirmation dialog, attaches listeners and queues QR generation until the image view has a
 * size. A long press on the root layout opens the confirmation; confirming writes the QR bitmap to
 * a file on a background thread. Back on the main thread, the dialog reports the result and asks
 * the media scanner to index the file.
 */
package com.garneto.app1.mission;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralnoria.util.ToastUtils;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.utils.OnMultiClickListener;

import java.io.File;

/**
 * 任务-添加好友弹窗
 */

public class MissionAddFriendDialog extends Dialog {

    private ImageView cancelButton;
    private ImageView codeImage;
    private ImageView copyButton;
    /**
     * Null until generateQrCode runs, which only happens after layout; a save before then reports
     * failure.
     */
    private Bitmap qrBitmap;
    /**
     * Created once in initViews and reused for every long press.
     */
    private CommonDialog saveDialog;
    /**
     * Must be set through setShareContent before the dialog is shown, since the QR code is encoded
     * from it after onCreate; the copy button reads it at click time.
     */
    private String shareContent;

    public MissionAddFriendDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * Looks up the clipboard service by its string name and copies the share text, then shows a
     * custom-layout toast.
     */
    private void copyLinkToClipboard() {
        ((ClipboardManager) getContext().getSystemService("clipboard")).setText(shareContent);
        ToastUtils.showCustomToast(getContext(),
                "链接已复制成功\n去微信分享给好友吧～",
                R.layout.layout_copy_toast, 0);
    }

    private void generateQrCodeDeferred() {
        // Posting to the view's queue runs after layout, so getWidth and getHeight are non-zero;
        // called directly from onCreate they would still be 0.
        codeImage.post(() -> generateQrCode());
    }

    private void bindListeners() {
        saveDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                // Saving runs asynchronously, so both dialogs close while the file is still being
                // written, and the result toast appears afterwards.
                saveQrCodeToGallery();
                if (saveDialog != null) {
                    saveDialog.dismiss();
                    MissionAddFriendDialog.this.dismiss();
                }
            }
        });

        findViewById(R.id.rl_dialog_mission_layout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                saveDialog.show();
                saveDialog.setSureText("保存");
                saveDialog.setCancelText("取消");
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyLinkToClipboard();
            }
        });
        cancelButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                MissionAddFriendDialog.this.dismiss();
            }
        });
    }

    private void initViews() {
        codeImage = (ImageView) findViewById(R.id.iv_mission_code);
        copyButton = (ImageView) findViewById(R.id.iv_mission_copy_2);
        cancelButton = (ImageView) findViewById(R.id.iv_mission_cancel);

        saveDialog = new CommonDialog(getContext(), "保存图片",
                "是否保存二维码?");
    }

    private void generateQrCode() {
        qrBitmap = CodeUtils.createImage(shareContent, codeImage.getWidth(), codeImage.getHeight(), null);
        codeImage.setImageBitmap(qrBitmap);
    }

    public void saveQrCodeToGallery() {
        RxScheduler.execute(new OnRxSubListener<String>() {
            @Override
            public String onSubThread() {
                try {
                    if (qrBitmap == null) {
                        return "";
                    }
                    return FileUtil.saveBitmap("dq", qrBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }, new OnRxMainListener<String>() {
            @Override
            public void onMainThread(@NonNull String imagePath) {
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showToast("保存失败");
                    return;
                }
                ToastUtils.showToast("保存成功");

                // The broadcast tells the media scanner about the new file so gallery apps can
                // list it.
                Uri uri = Uri.fromFile(new File(imagePath));
                // 通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                getContext().sendBroadcast(scannerIntent);
            }
        });
    }

    public void setShareContent(String content) {
        this.shareContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mission_add_friend);
        // Any exception during window setup or view binding is printed and swallowed, leaving the
        // dialog shown without listeners or a QR code.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            initViews();//初始化view id
            bindListeners();
            generateQrCodeDeferred();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
