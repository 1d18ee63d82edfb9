/*
 * Row widget that inflates an icon-plus-title layout into itself and fills it from the optional
 * ufi_text and ufi_icon XML attributes. Every constructor reads the attributes first and then
 * builds the child views. The setters update both the stored value and the child view that is
 * already inflated.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneto.app1.baselib.R;

public class UserFunctionItem extends RelativeLayout {

    private ImageView iconView;

    private TextView titleView;

    private String ufiText = "";
    private Drawable ufiIcon = null;


    public UserFunctionItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    public UserFunctionItem(Context context) {
        super(context);
        initAttributes(context, null);
    }


    public UserFunctionItem(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        initAttributes(context, attributeSet);
    }

    //初始化属性
    private void initAttributes(Context context, AttributeSet attributeSet) {
        // With no attribute set, as in the one-argument constructor, the text stays empty and the
        // icon stays null. The row then shows an empty title and no image.
        if (attributeSet != null){
            TypedArray typedArray = context.obtainStyledAttributes( attributeSet,R.styleable.UserFunctionItem);
            if (typedArray != null){
                ufiText = typedArray.getString(R.styleable.UserFunctionItem_ufi_text);
                ufiIcon = typedArray.getDrawable(R.styleable.UserFunctionItem_ufi_icon);
            }
            typedArray.recycle();//使用完毕后释放typedArray
        }
        initViews();
    }

    private void initViews() {
        // Clearing first means the row holds exactly one copy of the inflated layout. Passing this
        // as the root attaches the inflated children directly to this RelativeLayout.
        this.removeAllViews();
        View rootView =  View.inflate(getContext(), R.layout.s_b,this );

        iconView = rootView.findViewById(R.id.ufiIcon);
        titleView = rootView.findViewById(R.id.ufiText);
        titleView.setText(ufiText);
        iconView.setImageDrawable(ufiIcon);
    }

    public Drawable getUfiIcon() {
        return ufiIcon;
    }

    public String getUfiText() {
        return ufiText;
    }

    /**
     * The constructor always runs initViews, so iconView here is the inflated child; the new
     * drawable replaces the image immediately.
     */
    public void setUfiIcon(Drawable ufiIcon) {
        this.ufiIcon = ufiIcon;
        iconView.setImageDrawable(ufiIcon);
    }

    public void setUfiText(String ufiText) {
        this.ufiText = ufiText;
        titleView.setText(ufiText);
    }
}
