/*
 * Shows one label. It inflates a layout with a text view and an icon view into itself, and on
 * setLabel copies a MaterialLabel's background resource, text colour and name onto them.
 */
package com.garneto.app1.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.material.entity.MaterialLabel;

public class MaterialLabelView extends SkinCompatFrameLayout {

    private TextView labelText;
    private ImageView iconView;


    public MaterialLabelView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context){
        // attachToRoot true places the layout's views under this frame, so findViewById on this
        // view finds them.
        LayoutInflater.from(context).inflate(R.layout.a_x, this, true);

        labelText = findViewById(R.id.tv_id);
        iconView = findViewById(R.id.iv_id);
    }

    /**
     * A null label is ignored. An exception, such as an unknown background resource, is printed
     * and skips the later steps, so the label can be left partly updated.
     */
    public void setLabel(MaterialLabel label){
        if (label != null){
            try {
                iconView.setBackgroundResource(label.getBgResId());
                labelText.setTextColor(label.getColor());
                labelText.setText(label.getName());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
