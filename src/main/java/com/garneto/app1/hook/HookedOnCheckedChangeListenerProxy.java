/*
 * Checked-change listener that passes each change to the wrapped listener when one exists and then
 * vibrates; with a null wrapped listener, only the vibration happens.
 */
package com.garneto.app1.hook;

import android.widget.CompoundButton;

import com.garneto.app1.manager.VibratorManager;

public class HookedOnCheckedChangeListenerProxy implements CompoundButton.OnCheckedChangeListener {

    private CompoundButton.OnCheckedChangeListener listener;

    public HookedOnCheckedChangeListenerProxy(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null)
            listener.onCheckedChanged(buttonView, isChecked);
        VibratorManager.INSTANCE.vibrate();
    }
}
