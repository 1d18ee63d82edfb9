/*
 * Builds a title-less dialog entirely in code, with no layout resource. It is a vertical,
 * horizontally centered column with a light-grey placeholder image above a caption, and any tap on
 * the column dismisses it.
 */
package com.garneto.app1.information.ui.auth.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows how the ID photo of the author auth form should look; a tap closes it.
 */
public class SpecialSamplePhotoDialog extends Dialog {

    public SpecialSamplePhotoDialog(Context context) {
        super(context);
        // requestWindowFeature has to be called before setContentView, which this constructor does
        // last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 200dp to pixels. At density 3, size is 600 px, and the image below becomes 600
        // by 400 px because its height is size * 2 / 3.
        int size = (int) (200 * context.getResources().getDisplayMetrics().density);
        ImageView sample = new ImageView(context);
        sample.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        root.addView(sample, new LinearLayout.LayoutParams(size, size * 2 / 3));
        TextView caption = new TextView(context);
        caption.setText("手持身份证照片示例");
        root.addView(caption, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(v -> dismiss());
        setContentView(root);
    }
}
