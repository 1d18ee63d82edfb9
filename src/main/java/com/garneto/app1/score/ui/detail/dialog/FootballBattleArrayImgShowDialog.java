/*
 * Shows a bitmap it is given in a transparent dialog that slides in with the dialog_bottom
 * animation. The constructor stores the bitmap, and onCreate inflates the layout and calls
 * initView to put the bitmap into the image view.
 */
package com.garneto.app1.score.ui.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garneto.app1.score.R;

public class FootballBattleArrayImgShowDialog extends Dialog {

    private Bitmap bitmap;

    public FootballBattleArrayImgShowDialog(@NonNull Context context, Bitmap bitmap) {
        super(context, R.style.common_dialog);
        this.bitmap = bitmap;
    }

    private void initView() {
        ImageView ivShareImg = (ImageView) findViewById(R.id.iv_share_img);
        ivShareImg.setImageBitmap(bitmap);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_2n);

        // Any exception during setup is only printed, and the steps after the failing one are
        // skipped.
        try {
            setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);
            initView();

            // The listener sits on root_view's parent, so taps on the area around the content
            // dismiss the dialog.
            View view = findViewById(R.id.root_view);
            ((View) view.getParent()).setOnClickListener((v) -> {
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
