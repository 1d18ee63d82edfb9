/*
 * Shows a centered toast whose content is a custom inflated layout instead of text.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.garneto.app1.information.R;

/**
 * 支付成功之后的吐司
 */

public class MaterialPaySuccessToast {

    public static void show(Context context, int duration) {
        // The empty text only serves to create the toast; setView then replaces its content view.
        Toast toast = Toast.makeText(context, "", duration);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.k_nd, null);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
