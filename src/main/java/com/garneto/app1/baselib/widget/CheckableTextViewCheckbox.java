/*
 * Inflates a title, a subtitle and an image into a LinearLayout, and swaps the image between two
 * drawables to show a checked flag. The flag starts false, and no clicks are handled here; callers
 * flip it with toggle or setChecked.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.R;

/**
 *
 * 选择信息提示的基本View
 * 类似于TextView带一个多选框或者单选框
 *
 *
 * */

public class CheckableTextViewCheckbox extends LinearLayout {

    private TextView titleView;
    private TextView subTitleView;
    private ImageView imageView;

    private boolean checked = false;

    public CheckableTextViewCheckbox(Context context) {
        this(context, null);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this layout itself, so the lookups search the
        // newly added children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.i_z, this,true);
        titleView = view.findViewById(R.id.tvTitle);
        subTitleView = view.findViewById(R.id.tvSubTitle);
        imageView = view.findViewById(R.id.ivImg);
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggle(){
        setChecked(!checked);
    }

    public void setChecked(boolean checked) {
        // The flag starts false, so calling setChecked(false) before any true call returns here,
        // and the image stays as the layout defines it.
        if (this.checked==checked){
            return;
        }
        this.checked = checked;
        if (checked) {
            // The checked drawable comes from the skin resources; the unchecked one comes from
            // plain resources.
            imageView.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.e_x6));
        }else{
            imageView.setImageResource(R.drawable.e_x4);

        }
    }

    public void setSubTitle(String subtitle){
        subTitleView.setText(subtitle);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

}
