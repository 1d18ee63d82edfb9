/*
 * Click listener that forwards each click to the wrapped listener, if there is one, and vibrates
 * after the original handler returns.
 */
package com.garneto.app1.hook;

import android.view.View;

import com.garneto.app1.manager.VibratorManager;

public class HookedClickListenerProxy implements View.OnClickListener {

    private View.OnClickListener listener;

    public HookedClickListenerProxy(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick(v);
        VibratorManager.INSTANCE.vibrate();

    }
}
