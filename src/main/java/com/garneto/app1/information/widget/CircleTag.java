/*
 * A compound row that inflates an icon-plus-name layout into itself and shows the name and logo of
 * one circle.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.utils.ImgLoadUtil;

public class CircleTag extends LinearLayout {
    private ImageView logoView;
    private TextView nameView;
    public CircleTag(Context context) {
        this(context, null);
    }

    public CircleTag(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated once per instance however
     * the view is created.
     */
    public CircleTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.s_y, this);
        logoView = findViewById(R.id.ivCircleLogo);
        nameView = findViewById(R.id.tvCircleName);
    }

    /**
     * The name text is set at once, and the icon URL goes to ImgLoadUtil to load into the logo
     * view with a mipmap placeholder. The child views exist only after construction, because
     * initViews looks them up.
     */
    public void setCircleInfo(String name, String icon) {
        nameView.setText(name);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), icon, logoView);
    }
}
