/*
 * Shows the DLNA renderers known to DlnaManager as a tappable list, with a status panel for
 * searching or not-found and a help panel that swaps with the list. Rows are CastDevice wrappers
 * in deviceList, which the adapter shares. DlnaManager's connect callbacks set a row's status by
 * UDN, and its device-change callbacks schedule a rebuild of the rows one second later. A refresh
 * click starts the DLNA service and, three seconds later, ends the search state. Tapping a row
 * marks it connecting and asks DlnaManager to play videoUrl under tagId, so setVideoUrl must be
 * called before initData compares tagId.
 */
package com.garneto.app1.cast.engine;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.R;
import com.garneto.app1.cast.util.CastDevice;
import com.garneto.app1.cast.util.NetUtil;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.utils.CacheVideoHeightManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Device;

public class DeviceListDialog extends BaseDialogFragment {
    private ConstraintLayout mainList;
    private LinearLayout statusContainerLl;
    private ImageView statusLoadingIv;
    private ImageView refreshIv;
    private TextView statusTv;
    private RecyclerView containerRcv;
    private CastDeviceRcvAdapter rcvAdapter;
    private ImageView ivHelpBack, helpIv;
    private LinearLayout mainHelp;
    /**
     * Shared by reference with rcvAdapter, so it is always cleared and refilled in place, never
     * replaced.
     */
    private List<CastDevice> deviceList;
    /**
     * Bound to the looper of the thread that constructs the dialog; both delayed runnables run
     * there.
     */
    private Handler handler = new Handler();
    /**
     * Each runnable holds the dialog only weakly, so a pending delayed post does not keep a
     * dismissed dialog reachable. Both are built once and reused for every post.
     */
    private WeakRunnable1 runnable1;
    private WeakRunnable2 runnable2;
    private String videoUrl, tagId;
    /**
     * True from a refresh click until runnable1 runs; refresh clicks in between are ignored.
     */
    private boolean isSearching;
    /**
     * Finds the reported device's row by UDN, ignoring case, and updates only the first match. A
     * device with no row is ignored.
     */
    private DlnaManager.OnConnectListener onConnectListener = new DlnaManager.OnConnectListener() {
        @Override
        public void onConnect(Device device, int state) {
            if (device == null || deviceList == null) {
                return;
            }
            for (CastDevice castDevice : deviceList) {
                if (castDevice.getDevice() != null
                        && castDevice.getDevice().getUDN().equalsIgnoreCase(device.getUDN())) {
                    castDevice.setStatus(state);
                    updateRcv();
                    break;
                }
            }
        }
    };

    public DeviceListDialog() {
        deviceList = new ArrayList<>();
        runnable1 = new WeakRunnable1(new WeakReference<DeviceListDialog>(this));
        runnable2 = new WeakRunnable2(new WeakReference<DeviceListDialog>(this));
    }

    /**
     * Ends a search 3 s after a refresh click. It shows the not-found view for an empty list and
     * the list otherwise.
     */
    private static class WeakRunnable1 implements Runnable {
        private WeakReference<DeviceListDialog> reference;

        public WeakRunnable1(WeakReference<DeviceListDialog> reference) {
            this.reference = reference;
        }

        @Override
        public void run() {
            if (reference.get() == null) {
                return;
            }
            // The flag is cleared before the context check, so a later refresh is not blocked even
            // if the dialog has detached.
            reference.get().isSearching = false;
            if (reference.get().getContext() == null) {
                return;
            }
            if (reference.get().deviceList == null || reference.get().deviceList.isEmpty()) {
                reference.get().showNotFoundView();
            } else {
                reference.get().hideStatusView();
            }
        }
    }

    /**
     * Runs 1 s after a device change and rebuilds the rows from DlnaManager's list. The rows are
     * new CastDevice objects, and each keeps the status of the old row with the same UDN.
     */
    private static class WeakRunnable2 implements Runnable {
        private WeakReference<DeviceListDialog> reference;

        public WeakRunnable2(WeakReference<DeviceListDialog> reference) {
            this.reference = reference;
        }

        @Override
        public void run() {
            if (reference.get() == null) {
                return;
            }
            // Stops the refresh-icon spin that a search click started.
            reference.get().refreshIv.clearAnimation();
            // The copy is taken before clearing so that old statuses can still be looked up. For
            // example, a row for UDN "uuid:a" with status 2 keeps 2 in the rebuilt list, while a
            // newly found device keeps a new CastDevice's own status.
            List<CastDevice> oldList = new ArrayList<>(reference.get().deviceList);
            reference.get().deviceList.clear();
            for (Device device : DlnaManager.getInstance().getDevices()) {
                CastDevice castDevice = new CastDevice(device);
                for (CastDevice old : oldList) {
                    if (old != null && old.getDevice() != null
                            && old.getDevice().getUDN().equalsIgnoreCase(device.getUDN())) {
                        castDevice.setStatus(old.getStatus());
                        break;
                    }
                }
                reference.get().deviceList.add(castDevice);
            }
            reference.get().updateRcv();
            // With no devices the status panel is left unchanged; only a non-empty list hides it.
            if (!reference.get().deviceList.isEmpty()) {
                reference.get().hideStatusView();
            }
        }
    }

    /**
     * Spin for the status and refresh icons: a turn from 0 to 359 degrees about the center every
     * 500 ms, repeating until cleared.
     */
    private RotateAnimation getClockwiseRotateAnim() {
        RotateAnimation anim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(true);
        return anim;
    }

    /**
     * Does nothing if any view is still null, for example when called before initView.
     */
    private void hideStatusView() {
        if (statusContainerLl == null || statusLoadingIv == null || refreshIv == null || containerRcv == null) {
            return;
        }
        statusLoadingIv.clearAnimation();
        statusContainerLl.setVisibility(View.GONE);
        refreshIv.clearAnimation();
        containerRcv.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after initView has found containerRcv. The adapter shows deviceList itself, so
     * later edits to that list appear after updateRcv.
     */
    private void initRecyclerView() {
        rcvAdapter = new CastDeviceRcvAdapter(R.layout.c_0, deviceList);
        containerRcv.setAdapter(rcvAdapter);
        containerRcv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rcvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Timestamp of the last accepted tap, kept per listener. It starts at 0, so the first
            // tap always passes the 1.5 s check.
            private long lastClickTime;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position that is out of range or points at an empty row shows a toast instead
                // of starting playback.
                if (deviceList == null
                        || position < 0
                        || position >= deviceList.size()
                        || deviceList.get(position) == null
                        || deviceList.get(position).getDevice() == null) {
                    ToastUtils.showToast(R.string.i_1);
                    return;
                }
                // Debounce example: after a tap accepted at t=0, a tap at t=1000 ms is dropped and
                // one at t=1600 ms goes through. Dropped taps do not move lastClickTime.
                if (System.currentTimeMillis() - lastClickTime < 1500) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                //判断是否有设备正在连接
                boolean isKeepGoing = false;
                // While any row is connecting (status 1), taps are ignored. A new play request can
                // start only after onConnect has changed that row's status.
                for (CastDevice castDevice : deviceList) {
                    if (castDevice != null && castDevice.getStatus() == 1) {
                        isKeepGoing = true;
                    }
                }
                if (isKeepGoing) {
                    return;
                }
                // Every row is reset to 0 before the tapped row becomes 1, so a previously
                // connected row loses its mark in the list.
                for (CastDevice castDevice : deviceList) {
                    if (castDevice != null) {
                        castDevice.setStatus(0);
                    }
                }

                CastDevice component = deviceList.get(position);
                component.setStatus(1);
                updateRcv();
                // The outcome arrives later through onConnectListener, which sets this row to 2 on
                // success or 0 on failure.
                DlnaManager.getInstance().play(component.getDevice(), videoUrl, tagId);
            }
        });
    }

    /**
     * The list and help panels share the dialog; these two methods keep exactly one of them
     * visible.
     */
    private void showDeviceLHelp() {
        mainList.setVisibility(View.GONE);
        mainHelp.setVisibility(View.VISIBLE);
    }

    private void showDeviceList() {
        mainHelp.setVisibility(View.GONE);
        mainList.setVisibility(View.VISIBLE);
    }

    /**
     * Used when a search ends or the dialog opens with no devices. It stops both spins, hides the
     * loading icon and the list, and shows the not-found text.
     */
    private void showNotFoundView() {
        if (statusContainerLl == null || statusLoadingIv == null || statusTv == null || refreshIv == null || containerRcv == null) {
            return;
        }
        statusLoadingIv.clearAnimation();
        statusContainerLl.setVisibility(View.VISIBLE);
        statusLoadingIv.setVisibility(View.GONE);
        statusTv.setText(R.string.n_i);
        refreshIv.clearAnimation();
        containerRcv.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts both spins. Each call creates new animations, which replace any that are already
     * running on those views.
     */
    private void showSearchingView() {
        if (statusContainerLl == null || statusLoadingIv == null || statusTv == null || refreshIv == null || containerRcv == null) {
            return;
        }
        statusContainerLl.setVisibility(View.VISIBLE);
        statusLoadingIv.setVisibility(View.VISIBLE);
        statusLoadingIv.startAnimation(getClockwiseRotateAnim());
        statusTv.setText(getString(R.string.n_0));
        containerRcv.setVisibility(View.INVISIBLE);
        refreshIv.startAnimation(getClockwiseRotateAnim());
    }

    private void startDlnaService() {
        DlnaManager.getInstance().startDlnaService(getHostActivity());
    }

    /**
     * Redraws every row, because one tap can change the status of several rows at once. It also
     * makes the list visible.
     */
    private void updateRcv() {
        if (containerRcv != null) {
            containerRcv.setVisibility(View.VISIBLE);
        }
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c_5;
    }

    /**
     * Builds the rows from DlnaManager's current devices. Only the device whose UDN matches
     * getCurrentDevice can start at 2, and only while DlnaManager is playing the same tagId. For
     * example, reopening the dialog for another video shows that device as 0.
     */
    @Override
    protected void initData() {
        setBottom(true);
        setFullScreen(true);
        initRecyclerView();
        deviceList.clear();
        for (Device device : DlnaManager.getInstance().getDevices()) {
            CastDevice castDevice = new CastDevice(device);

            Device currentDevice = DlnaManager.getInstance().getCurrentDevice();
            if (currentDevice != null && device.getUDN().equalsIgnoreCase(currentDevice.getUDN())) {
                boolean isConnected = DlnaManager.getInstance().isPlaying();
                boolean isSame = DlnaManager.getInstance().isSameTag(tagId);

                Logan.i("0xDLNA/Dialog", "isConnected=" + isConnected + "/isSame="
                        + isSame);
                castDevice.setStatus(isConnected && isSame ? 2 : 0);
            }

            deviceList.add(castDevice);
        }
        updateRcv();
        if (deviceList.isEmpty()) {
            showNotFoundView();
        } else {
            hideStatusView();
        }
        // The Wi-Fi warning is only a toast; the device list is still built and shown.
        if (!NetUtil.isWifiAvailable(getHostActivity())) {
            ToastUtils.showToast(R.string.i_n);
        }
        // DlnaManager keeps this listener only through a WeakReference, so the onConnectListener
        // field is what keeps it alive while the dialog exists.
        DlnaManager.getInstance().addOnConnectListener(onConnectListener);
    }

    /**
     * Back presses and taps outside the dialog do not close it; the content click listener in
     * setListener decides instead.
     */
    @Override
    protected void initDialog() {
        super.initDialog();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    @Override
    protected void initView() {
        mainList = (ConstraintLayout) findView(R.id.cl_device_list);
        helpIv = mainList.findViewById(R.id.iv_help);
        refreshIv = mainList.findViewById(R.id.iv_refresh);
        containerRcv = mainList.findViewById(R.id.rcv_device_container);
        statusTv = mainList.findViewById(R.id.tv_search_status);
        statusLoadingIv = mainList.findViewById(R.id.iv_status_loading);
        statusContainerLl = mainList.findViewById(R.id.ll_search_status_container);
        mainHelp = (LinearLayout) findView(R.id.ll_device_help);
        ivHelpBack = mainHelp.findViewById(R.id.iv_help_back);
        showBackground(false);
        View bg = findView(R.id.view_bg);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The background view's top margin is the cached video height minus 2 px. For example, a
        // height of 600 gives a margin of 598.
        param.setMargins(0, CacheVideoHeightManager.getVideoHeight() - 2, 0, 0);
        bg.setLayoutParams(param);
    }

    /**
     * Stops the DLNA service that refresh clicks start whenever the dialog is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DlnaManager.getInstance().stopDlnaService(getHostActivity());
    }

    @Override
    protected void setListener() {
        // A click that reaches the content view goes back from help to the list, or else closes
        // the dialog.
        this.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainHelp.getVisibility() == View.VISIBLE) {
                    showDeviceList();
                } else {
                    dismiss();
                }
            }
        });
        ivHelpBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeviceList();
            }
        });
        helpIv.setOnClickListener(v -> showDeviceLHelp());

        // Starts the DLNA service and schedules runnable1 to end the search state 3 s later.
        refreshIv.setOnClickListener(v -> {
            if (isSearching) {
                return;
            }
            isSearching = true;
            containerRcv.setVisibility(View.INVISIBLE);
            showSearchingView();
            refreshIv.startAnimation(getClockwiseRotateAnim());

            startDlnaService();
            handler.postDelayed(runnable1, 3000);
        });
        // DlnaManager holds a single search listener, so this replaces the listener of any dialog
        // set up earlier.
        DlnaManager.getInstance().setOnSearchListener(new DlnaManager.OnSearchListener() {
            @Override
            public void onDevicesChanged() {
                if (getContext() == null || deviceList == null || refreshIv == null) {
                    return;
                }
                // Each add or remove event posts its own rebuild 1 s later, and the last one to
                // run sees every change.
                handler.postDelayed(runnable2, 1000);
            }
        });
        // If no rows exist at this point, a search starts at once through the same path as a
        // manual refresh.
        if (deviceList == null || deviceList.isEmpty()) {
            refreshIv.performClick();
        }
    }

    /**
     * Returns this for chaining. tagId is compared in initData and passed to play together with
     * videoUrl.
     */
    public DeviceListDialog setVideoUrl(String videoUrl, String tagId) {
        this.videoUrl = videoUrl;
        this.tagId = tagId;
        return this;
    }
}
