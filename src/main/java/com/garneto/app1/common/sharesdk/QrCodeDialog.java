/*
 * Dialog fragment that draws a QR code for the URL given through setShareUrl and closes on its
 * close button.
 */
package com.garneto.app1.common.sharesdk;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseDialogFragment;

public class QrCodeDialog extends BaseDialogFragment {///生成分享链接的二维码
    private ImageView qrCodeIv;
    private String shareUrl;
    private ImageButton mButton;

    @Override
    protected int getLayoutId() {
        return R.layout.e_s;
    }

    @Override
    protected void initData() {
        // Posted so the image view has been laid out, and the code is sized to the measured view;
        // before layout, width and height would both be 0. setShareUrl must be called before this
        // runs, and initView must already have assigned qrCodeIv.
        qrCodeIv.post(() -> qrCodeIv.setImageBitmap(CodeUtils.createImage(shareUrl, qrCodeIv.getWidth(), qrCodeIv.getHeight(), null)));
    }

    @Override
    protected void initView() {
        qrCodeIv = (ImageView) findView(R.id.iv_dialog_qr_code);
        mButton = (ImageButton) findView(R.id.imt_close);
    }

    @Override
    protected void setListener() {
        mButton.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    QrCodeDialog setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }
}
