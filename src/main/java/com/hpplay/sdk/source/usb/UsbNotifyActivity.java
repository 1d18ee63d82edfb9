/*
 * An activity that always finishes at once. If the source service exists, it marks the controller
 * as statically started and schedules a mirror start after 1000 ms; otherwise it only logs.
 */
package com.hpplay.sdk.source.usb;

import android.app.Activity;
import android.os.Bundle;

import com.hpplay.sdk.source.log.SourceLog;
import com.hpplay.sdk.source.process.LelinkSdkManager;

public class UsbNotifyActivity extends Activity {
    private static String TAG = "UsbControlActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SourceLog.info(TAG, " UsbControlActivity onCreate");
        if(LelinkSdkManager.getInstance().sourceService == null){
            finish();
            SourceLog.info(TAG, " usb mirror is not enable ");
            return;
        }
        // Set before scheduling, so USB state broadcasts that arrive meanwhile do not schedule a
        // second start.
        UsbMirrorController.getInstance().isStaticStart = true;
        UsbMirrorController.getInstance().startMirrorDelayed(1000L);
        finish();
    }


}
