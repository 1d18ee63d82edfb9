/*
 * Coordinates mirroring over a USB accessory as a singleton. A USB state broadcast with connected
 * set, a channel connect callback, or UsbNotifyActivity call startMirrorDelayed. Once initialized
 * is true, that method rebuilds the rotation monitor and the accessory channel on the main thread,
 * and rotation changes are then passed to the channel. On a mirror start message, the JSON
 * parameters are checked and used to configure and start mirroring. Accessory detachment, a
 * rejected sink app id or unparsable parameters call release, which stops the cast, the monitor
 * and the channel.
 */
package com.hpplay.sdk.source.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.Toast;

import com.hpplay.sdk.source.api.MirrorDataCallbackListener;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.OptionCentral;
import com.hpplay.sdk.source.log.SourceLog;
import com.hpplay.sdk.source.process.LelinkSdkManager;
import com.hpplay.sdk.source.utils.Feature;

import org.json.JSONException;
import org.json.JSONObject;

public class UsbMirrorController {
    private static String TAG = UsbMirrorController.class.getSimpleName();
    private static UsbMirrorController instance;
    private UsbAccessoryChannel mirrorChannel;
    private Context context;
    private UsbManager usbManager;
    public ScreenRotationMonitor rotationMonitor;
    private final String usbStateAction = "android.hardware.usb.action.USB_STATE";
    /**
     * Sink app id accepted, alongside "14", when Feature reports that USB sinks are restricted.
     */
    private final String appId = "22767";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Gates startMirrorDelayed: while this is false, calls only log.
     */
    private volatile boolean initialized = false;
    private long startTime = System.currentTimeMillis();
    /**
     * Set by UsbNotifyActivity before it schedules a start. While it is true, USB state broadcasts
     * schedule nothing, and release resets it.
     */
    public boolean isStaticStart = false;

    public UsbMirrorController() {
    }

    public static synchronized UsbMirrorController getInstance() {
        if (instance == null) {
            instance = new UsbMirrorController();
        }
        return instance;
    }

    /**
     * Stops the cast only if the source service exists. A RemoteException is logged, and the
     * monitor and channel are still stopped.
     */
    private void release() {
        SourceLog.info(TAG, ">>> release ");
        if (LelinkSdkManager.getInstance().sourceService != null) {
            try {
                CastBean castBean = new CastBean();
                LelinkSdkManager.getInstance().sourceService.stopCast(castBean);
            } catch (RemoteException e) {
                SourceLog.error(TAG, e);
            }
        }
        if (rotationMonitor != null) {
            rotationMonitor.stopMonitor();
        }

        isStaticStart = false;

        if (mirrorChannel != null) {
            mirrorChannel.release();
        }
    }

    public void startMirrorDelayed(long delay) {
        SourceLog.info(TAG, " startUsbMirror  >> " + delay + " isInit" + initialized);

        if (initialized) {
            // Clearing this handler's queue means repeated calls within the delay collapse to the
            // last one. For example, a call with 500 ms followed 100 ms later by a call with 0 ms
            // runs once, right away; pending toasts are cleared too.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The old channel and monitor are shut down before the new ones are
                            // built and started.
                            if (mirrorChannel != null) {
                                mirrorChannel.release();
                            }
                            if (rotationMonitor != null) {
                                rotationMonitor.stopMonitor();
                            }
                            rotationMonitor = new ScreenRotationMonitor(context, rotationListener);
                            rotationMonitor.startMonitor();
                            usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                            mirrorChannel = new UsbAccessoryChannel(context, usbManager, mirrorCallback);
                            mirrorChannel.start();
                        }
                    },
                    delay);
        }
    }

    static String getTag() {
        return TAG;
    }

    private BroadcastReceiver usbReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts without extras are ignored. Detachment calls release, and a
                    // connected USB state schedules a start after 500 ms unless a static start is
                    // in place.
                    if (intent.getExtras() == null) {
                        return;
                    }

                    boolean connected = intent.getExtras().getBoolean("connected");
                    SourceLog.info(TAG, "=====onReceive======" + intent.getAction() + " connected " + connected + "  isStaticStart " + isStaticStart);
                    if (TextUtils.equals(intent.getAction(), UsbManager.ACTION_USB_ACCESSORY_DETACHED)) {
                        release();
                    }
                    if (TextUtils.equals(usbStateAction, intent.getAction()) && connected) {
                        if (!isStaticStart)
                            startMirrorDelayed(500L);
                    }
                }
            };

    ScreenRotationMonitor.RotationListener rotationListener =
            new ScreenRotationMonitor.RotationListener() {
                @Override
                public void onRotationChanged(int rotation) {
                    SourceLog.info(TAG, " onRotation >>>>>>>>>> " + rotation);
                    // Forwards the display rotation to the channel through setSequence.
                    mirrorChannel.setSequence(rotation);
                }
            };
    private UsbMirrorCallback mirrorCallback =
            new UsbMirrorCallback() {
                @Override
                public void onMirrorStart(String param) {
                    SourceLog.info(TAG, "  onMirrorStart : " + param);
                    int width;
                    int height;
                    try {
                        JSONObject object = new JSONObject(param);
                        String sinkAppId = object.optString("sink-appid");
                        // When restricted, a sink-appid other than appId or "14" shows a mismatch
                        // toast on the main thread and releases everything before mirroring
                        // starts.
                        if (Feature.isUsbSinkRestricted()) {
                            if (!TextUtils.equals(sinkAppId, appId) && !TextUtils.equals(sinkAppId, "14")) {
                                SourceLog.info(TAG, "  failed to matching with contoso usb sink ");
                                handler.post(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(context, "设备不匹配!", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                release();
                                return;
                            }
                        }
                        width = object.optInt("width");
                        height = object.optInt("height");
                    } catch (JSONException e) {
                        SourceLog.error(TAG, e);
                        SourceLog.info(TAG, " proto parse failed ");
                        release();
                        return;
                    }

                    mirrorListener.bitRate = 10000000;

                    // 60 fps for widths above 1920 and 30 otherwise, so 2560 gives 60 and 1920
                    // gives 30.
                    mirrorListener.frameRate = width > 1920 ? 60 : 30;
                    mirrorListener.format = 9;
                    // Both global mirror option flags are switched off before startMirror reads
                    // the settings.
                    OptionCentral.enableMirrorOption = false;
                    OptionCentral.enableMirrorExtraOption = false;
                    mirrorListener.mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
                    mirrorListener.width = width;
                    mirrorListener.height = height;
                    LelinkSdkManager.getInstance().startMirror(mirrorListener);
                }

                @Override
                public void onDeviceNotFound(String msg) {
                    handler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "未找到有效设备", Toast.LENGTH_LONG).show();
                                }
                            });
                }

                @Override
                public void onConnected() {
                    SourceLog.info(TAG, "onConnected");
                    startMirrorDelayed(0);
                }

                @Override
                public void onDisconnected() {
                    SourceLog.info(TAG, "onDisconnected");
                    try {
                        LelinkSdkManager.getInstance().stopMirror();
                    } catch (Exception e) {
                        SourceLog.error(TAG, e);
                    }
                }
            };
    /**
     * One shared settings object: onMirrorStart fills it in and passes it to startMirror each
     * time.
     */
    private MirrorDataCallbackListener mirrorListener =
            new MirrorDataCallbackListener() {
            };
}
