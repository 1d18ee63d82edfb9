/*
 * Holds one process-wide UPnP control point and a MultiPointController, which find media renderers
 * and push a video URL to one of them. Discovery callbacks keep a device list with unique UDNs and
 * post onDevicesChanged to the single search listener. Play, stop and volume work is queued on
 * SingleThreadPool. Connect states (2 connected, 0 otherwise) are posted on the handler's thread
 * to weakly held listeners. init must run before play, stopPlayback or setVolume can act, and
 * release clears the state again on the pool thread.
 */
package com.garneto.app1.cast.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.cast.util.DLNAUtil;
import com.garneto.app1.common.threadpool.SingleThreadPool;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

public class DlnaManager {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile DlnaManager instance;
    private ControlPoint controlPoint;
    private MultiPointController multiPointController;
    private Device currentDevice;
    /**
     * Held weakly, so each owner must keep its listener alive. CopyOnWriteArrayList lets notify
     * iterate while another thread adds.
     */
    private List<WeakReference<OnConnectListener>> connectListeners;
    private OnSearchListener searchListener;
    /**
     * Holds only media renderers, at most one per UDN ignoring case. getDevices returns this list
     * itself, so callers see later changes.
     */
    private List<Device> devices;
    /**
     * Created on the thread that first calls getInstance; every notify runs on that thread's
     * looper.
     */
    private Handler handler;
    /**
     * True once controlPoint.start has succeeded; after that, runSearch only sends a new search.
     */
    private boolean searchStarted;
    private boolean playing;
    /**
     * Tag of the last item played successfully; isSameTag compares against it.
     */
    private String currentTag;

    private DlnaManager() {
        connectListeners = new CopyOnWriteArrayList<>();
        devices = new CopyOnWriteArrayList<>();
        handler = new Handler();
        searchStarted = false;
        playing = false;
    }

    /**
     * Runs on the pool thread. Switching to a renderer with a different UDN first unsubscribes
     * from the old one and stops it, which reports state 0 for the old device. Replaying on the
     * same UDN skips that step.
     */
    private void startPlayback(Device device, String videoUrl, String tagId) {
        if (currentDevice != null) {
            if (!DefaultV.defaultIfNullEmpty(device.getUDN()).equals(currentDevice.getUDN())) {
                //取消订阅并停止当前设备
                Device cDevice = currentDevice;
                if (cDevice != null) {
                    Service s = cDevice.getService("urn:schemas-upnp-org:service:AVTransport:1");
                    if (controlPoint != null && s != null) {
                        controlPoint.unsubscribe(s);
                    }
                }
                stopDevice(currentDevice);
            }
        }
        boolean result = multiPointController.play(device, videoUrl);
        Logan.i("0xDLNA/play", "result=" + result);
        // On success the AVTransport service is subscribed so that STOPPED events reach the event
        // listener. The device, tag and playing flag are then recorded.
        if (result) {
            if (device != null) {
                Service s = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
                if (controlPoint != null && s != null) {
                    controlPoint.subscribe(s);
                }
            }
            currentDevice = device;
            playing = true;
            currentTag = tagId;
            // 2: connected
            notifyConnect(device, 2);
        } else {
            // On failure currentDevice and currentTag keep their previous values; only playing is
            // cleared.
            playing = false;
            notifyConnect(device, 0);
        }
    }

    private void disconnectCurrent() {
        stopDevice(currentDevice);
    }

    private void stopSearch() {
        try {
            if (controlPoint != null) {
                // Clearing searchStarted makes the next runSearch restart the control point
                // instead of only searching.
                searchStarted = false;
                controlPoint.stop();
                Logan.i("0xDLNA/search0", "stopSearchDevice()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listeners are called on the handler's thread, not on the caller's. Nothing is posted for a
     * null device or when no listeners are registered.
     */
    private void notifyConnect(Device device, int state) {
        if (device == null) {
            return;
        }
        if (connectListeners == null || connectListeners.isEmpty() || handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (WeakReference<OnConnectListener> reference : connectListeners) {
                    if (reference == null || reference.get() == null) {
                        continue;
                    }
                    reference.get().onConnect(device, state);
                }
            }
        });
    }

    /**
     * Synchronized with addDevice on the same instance. It removes the first entry with a matching
     * UDN. If that entry was the current device, the cast state is cleared and listeners get state
     * 0.
     */
    private synchronized void removeDevice(Device device) {
        if (!DLNAUtil.isMediaRenderer(device)) {
            return;
        }
        if (devices == null) {
            return;
        }
        int size = devices.size();
        // The loop breaks right after the removal, so the cached size is never used against the
        // shorter list.
        for (int i = 0; i < size; i++) {
            String uuid = devices.get(i).getUDN();

            if (device.getUDN().equalsIgnoreCase(uuid)) {
                Device outDevice = devices.remove(i);

                boolean isCurrentDevice = false;
                if (currentDevice != null) {
                    isCurrentDevice = currentDevice.getUDN().equalsIgnoreCase(outDevice.getUDN());
                }
                if (isCurrentDevice) {
                    currentDevice = null;
                    playing = false;
                    notifyConnect(outDevice, 0);
                }
                if (searchListener != null) {
                    handler.post(() -> notifyDeviceRemoved());
                }
                break;
            }
        }
    }

    /**
     * Sends stop for currentDevice and reports state 0 for the given device. playing is cleared
     * whether or not the stop succeeded.
     */
    private void stopDevice(Device device) {
        if (device == null) {
            return;
        }
        boolean found = multiPointController.stop(currentDevice);
        playing = false;
        notifyConnect(device, 0);
        Logan.i("0xDLNA/stop", "result=" + found);
    }

    /**
     * Ignores non-renderers and UDNs already in the list, so repeated discovery announcements add
     * a device only once.
     */
    private synchronized void addDevice(Device device) {
        if (!DLNAUtil.isMediaRenderer(device)) {
            return;
        }
        if (devices == null) {
            return;
        }
        int size = devices.size();
        for (int i = 0; i < size; i++) {
            String uuid = devices.get(i).getUDN();
            if (device.getUDN().equalsIgnoreCase(uuid)) {
                return;
            }
        }
        devices.add(device);
        if (searchListener != null) {
            handler.post(() -> notifyDeviceAdded());
        }
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null.
     */
    public static DlnaManager getInstance() {
        if (instance == null) {
            synchronized (DlnaManager.class) {
                if (instance == null) {
                    instance = new DlnaManager();
                }
            }
        }
        return instance;
    }

    private void notifyDeviceAdded() {
        OnSearchListener listener = searchListener;
        if (listener != null) {
            listener.onDevicesChanged();
        }
    }

    /**
     * After this, controlPoint and multiPointController are null, so init must run again before
     * any play or search acts.
     */
    private void reset() {
        devices.clear();
        connectListeners.clear();
        currentDevice = null;
        controlPoint = null;
        multiPointController = null;
        searchListener = null;
        currentTag = null;
    }

    private void notifyDeviceRemoved() {
        OnSearchListener listener = searchListener;
        if (listener != null) {
            listener.onDevicesChanged();
        }
    }

    /**
     * The first call, or the first after stopSearch, stops and restarts the control point and
     * records whether start succeeded. Later calls only send a new search. Exceptions are printed,
     * not thrown.
     */
    private void runSearch() {
        try {
            if (controlPoint != null) {
                if (!searchStarted) {
                    controlPoint.stop();
                    searchStarted = controlPoint.start();
                    Logan.i("0xDLNA/search0", "isStarted=" + searchStarted);
                } else {
                    controlPoint.search();
                    Logan.i("0xDLNA/search0", "search()");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyVolume(int volume) {
        multiPointController.setVolume(currentDevice, volume);
    }

    /**
     * Clears playing at once, then queues the search stop and the reset on SingleThreadPool in
     * that order.
     */
    public void release() {
        playing = false;
        stopSearchAsync();
        SingleThreadPool.getInstance().execute(() -> reset());
    }

    void searchDevices() {
        SingleThreadPool.getInstance().execute(() -> runSearch());
    }

    public void setVolume(int volume) {
        if (multiPointController != null && currentDevice != null) {
            SingleThreadPool.getInstance().execute(() -> applyVolume(volume));
        }
    }

    /**
     * A null device, an empty uri or a missing controller reports state 0 at once instead of
     * queueing playback. Nothing is reported when the device is null, since notifyConnect skips
     * it.
     */
    public void play(Device device, String uri, String tagId) {
        if (device == null
                || TextUtils.isEmpty(uri)
                || multiPointController == null) {
            notifyConnect(device, 0);
            return;
        }
        SingleThreadPool.getInstance().execute(() -> startPlayback(device, uri, tagId));
    }

    public void startDlnaService(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DlnaService.class);
        context.startService(intent);
    }

    public void stopPlayback() {
        if (multiPointController == null || currentDevice == null) {
            return;
        }
        SingleThreadPool.getInstance().execute(() -> disconnectCurrent());
    }

    /**
     * Clears playing and stops discovery but keeps currentDevice and currentTag, so isConnected
     * can stay true.
     */
    public void resetPlaying() {
        playing = false;
        stopSearchAsync();
    }

    void stopSearchAsync() {
        SingleThreadPool.getInstance().execute(() -> stopSearch());
    }

    public void stopDlnaService(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DlnaService.class);
        context.stopService(intent);
    }

    /**
     * Entries are removed only by reset. Entries whose listener has been collected are skipped
     * when notifying.
     */
    public void addOnConnectListener(OnConnectListener listener) {
        if (listener != null) {
            connectListeners.add(new WeakReference<>(listener));
        }
    }

    public Device getCurrentDevice() {
        return currentDevice;
    }

    public List<Device> getDevices() {
        return devices;
    }

    /**
     * Replaces any previous control point and controller. The device-change callbacks reach
     * addDevice and removeDevice through getInstance.
     */
    public void initControlPoint() {
        controlPoint = new ControlPoint();
        controlPoint.addDeviceChangeListener(new DeviceChangeListener() {
            @Override
            public void deviceAdded(Device device) {
                DlnaManager.getInstance().addDevice(device);
                Logan.i("0xDLNA/add", "UUID=" + device.getUDN());
            }

            @Override
            public void deviceRemoved(Device device) {
                DlnaManager.getInstance().removeDevice(device);
                Logan.i("0xDLNA/Remove", "UUID=" + device.getUDN());
            }
        });
        controlPoint.addEventListener(new EventListener() {
            @Override
            public void eventNotifyReceived(String uuid, long seq, String varName, String value) {
                if (!TextUtils.isEmpty(value)) {
                    // A substring match on the raw event value: any value containing val="STOPPED"
                    // clears playing and reports 0 for currentDevice.
                    if (value.contains("val=\"STOPPED\"")) {
                        Logan.i("0xDLNA/NotifyReceived", "s=" + DefaultV.defaultIfNullEmpty(uuid)
                                + "/s1=" + "" + "/value=" +
                                DefaultV.defaultIfNullEmpty(value));
                        playing = false;
                        notifyConnect(currentDevice, 0);
                    }
                }
            }
        });
        multiPointController = new MultiPointController();
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSameTag(String tagId) {
        // A null or empty tag never matches, even when currentTag is null too.
        return !TextUtils.isEmpty(tagId) && tagId.equals(currentTag);
    }

    public interface OnSearchListener {
        void onDevicesChanged();
    }

    public interface OnConnectListener {
        void onConnect(Device device, int state);
    }

    public void init() {
        initControlPoint();
    }

    public boolean isConnected() {
        // Stays true while a device is recorded, even when playing is false, for example after a
        // STOPPED event.
        return currentDevice != null;
    }

    /**
     * Whether the current cast plays the item of this tag (a match id).
     */
    public boolean isCastingMatch(String tagId) {
        return playing && isSameTag(tagId);
    }

    public void stopCast() {
        stopPlayback();
    }
}
