/*
 * Renders a short result string as text plus one or two tinted images, and hides itself when the
 * string is empty. The string's length, and whether it equals one resource string, choose between
 * single text with one image and multi text with one or two images. Tints come from matching the
 * whole string, or single characters, against three resource strings. Padding for the two side
 * images is set after the first layout pass, once the width is known.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.information.R;

public class MaterialResultView extends FrameLayout {

    private ImageView firstImage, secondImage, thirdImage;
    private TextView singleText, multiText;

    /**
     * grayColor is the fallback for any string that matches none of the three resource strings.
     */
    private int redColor = Color.parseColor("#ff5d5d"), blueColor = Color.parseColor("#3ca5ff");
    private int greenColor = Color.parseColor("#559b05"), grayColor = Color.parseColor("#bbbbbb");

    public MaterialResultView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Uses exact equals matches, so a text only gets red, blue or green when it equals one of
     * those strings in full.
     */
    private int getColorForText(String text) {
        if (text.equals(AppUtils.getString2(R.string.l_t))) {
            return redColor;
        } else if (text.equals(AppUtils.getString2(R.string.l_q))) {
            return blueColor;
        } else if (text.equals(AppUtils.getString2(R.string.l_f))) {
            return greenColor;
        } else {
            return grayColor;
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.k_m0, this, true);
        firstImage = findViewById(R.id.iv_01);
        secondImage = findViewById(R.id.iv_02);
        thirdImage = findViewById(R.id.iv_03);
        singleText = findViewById(R.id.tv_01);
        multiText = findViewById(R.id.tv_02);
        // post delays this until after layout, so getWidth() is non-zero. For a 300 px wide view,
        // the first image gets a right padding of -150 and the second a left padding of -150.
        post(new Runnable() {
            @Override
            public void run() {
                firstImage.setPadding(0, 0, (int) -(getWidth() / 2f), 0);
                secondImage.setPadding((int) -(getWidth() / 2f), 0, 0, 0);
            }
        });
    }

    private void setMultiTextSize(float size) {
        multiText.setTextSize(size);
    }

    private void setSingleTextSize(float size) {
        singleText.setTextSize(size);
    }

    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A one-character text uses the single text view and the third image, tinted by that
        // character.
        if (text.length() == 1) {
            multiText.setVisibility(GONE);
            singleText.setVisibility(VISIBLE);
            thirdImage.setVisibility(VISIBLE);
            firstImage.setVisibility(GONE);
            secondImage.setVisibility(GONE);
            singleText.setText(text);
            thirdImage.setColorFilter(getColorForText(text));
        } else {
            // A multi-character text equal to the z_s resource still uses the third image, tinted
            // from the whole string rather than per character.
            if (AppUtils.getString2(R.string.z_s).equals(text)) {
                multiText.setVisibility(VISIBLE);
                singleText.setVisibility(GONE);
                thirdImage.setVisibility(VISIBLE);
                firstImage.setVisibility(GONE);
                secondImage.setVisibility(GONE);
                multiText.setText(text);
                thirdImage.setColorFilter(getColorForText(text));
            } else {
                multiText.setVisibility(VISIBLE);
                singleText.setVisibility(GONE);
                thirdImage.setVisibility(GONE);
                firstImage.setVisibility(VISIBLE);
                secondImage.setVisibility(VISIBLE);
                multiText.setText(text);
                // Otherwise each of the first two characters tints its own image. A
                // three-character text is still fully shown as text, but its third character
                // affects no tint.
                char[] data = text.toCharArray();
                firstImage.setColorFilter(getColorForText(String.valueOf(data[0])));
                secondImage.setColorFilter(getColorForText(String.valueOf(data[1])));
            }
        }

    }
}
