/*
 * Shows a bottom, full-screen dialog for picking a device to cast videoUrl to. initView finds the
 * views. initData then fills the list from LeboDlnaManager's cached devices; with no cache it
 * either shows a not-found state (no Wi-Fi) or starts DlnaService and a search. It also registers
 * onConnectListener. Tapping a row shows the connecting state and asks LeboDlnaManager to connect.
 * The listener's callbacks post their UI updates through handler. isSearching and isConnecting
 * block refresh taps and row taps until a callback clears them, while the status area and the
 * device list swap visibility.
 */
package com.garneto.app1.cast.engine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.garneto.app1.baselib.R;
import com.garneto.app1.cast.util.NetUtil;
import com.garneto.app1.common.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class LeboDeviceListDialog extends BaseDialogFragment {
    private String tagId;
    private String videoUrl;
    /**
     * Shared with rcvAdapter. It is always cleared and refilled in place, so the adapter keeps
     * seeing the same list.
     */
    private List<LelinkServiceInfo> deviceList;

    private LeboCastDeviceRcvAdapter rcvAdapter;
    private RecyclerView containerRcv;

    private LinearLayout statusContainerLl;//状态根布局
    private TextView statusTv;//状态文字显示
    private ImageView statusLoadingIv;//loading
    private ImageView refreshIv;//刷新
    private ImageView helpIv;//帮助

    private ConstraintLayout mainList;
    private LinearLayout mainHelp;
    private ImageView ivHelpBack;
    /**
     * Created in the constructor without a Looper argument, so it uses the constructing thread's
     * looper; the listener callbacks post their view changes here.
     */
    private Handler handler;

    /**
     * Set in showConnectingView and cleared by onConnected or onConnectFailed; while true, row
     * taps are ignored.
     */
    private boolean isConnecting = false;//标记是否正在连接
    /**
     * Set by startDlnaService and cleared only by onDevicesFound; while true, the refresh button
     * does nothing.
     */
    private boolean isSearching = false;//标记是否正在搜索设备

    public LeboDeviceListDialog() {
        deviceList = new ArrayList<>();
        handler = new Handler();
    }

    /**
     * Returns this for chaining; both values are passed on to LeboDlnaManager.connect when a row
     * is tapped.
     */
    public LeboDeviceListDialog setVideoUrl(String url, String tagId) {
        videoUrl = url;
        this.tagId = tagId;
        return this;
    }

    private RotateAnimation getClockwiseRotateAnim() {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setDuration(500L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    private void hideStatusView() {
        // Returns without change if any view has not been found yet.
        if (statusContainerLl == null || statusLoadingIv == null || refreshIv == null || containerRcv == null) {
            return;
        }
        statusLoadingIv.clearAnimation();
        statusContainerLl.setVisibility(View.GONE);
        refreshIv.clearAnimation();
        containerRcv.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        rcvAdapter = new LeboCastDeviceRcvAdapter(R.layout.c_0, deviceList);
        containerRcv.setAdapter(rcvAdapter);
        containerRcv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rcvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Belongs to this listener and starts at 0, so the first tap always passes the time
            // check.
            private long lastClickTime;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Any tap whose position does not index a non-null device shows an error toast
                // instead.
                if (deviceList == null || pos < 0 || pos >= deviceList.size() || deviceList.get(pos) == null) {
                    ToastUtils.showRes(R.string.i_1);
                    return;
                }
                // Taps within 1500 ms of the last connect attempt are ignored. lastClickTime is
                // set only when a connect starts, so taps during that window do not extend it.
                if (System.currentTimeMillis() - lastClickTime < 1500) {
                    return;
                }
                if (!isConnecting) {
                    lastClickTime = System.currentTimeMillis();
                    LelinkServiceInfo deviceInfo = deviceList.get(pos);
                    // Tapping the already connected device does nothing. When nothing is
                    // connected, indexOf gives -1, which never equals a valid position.
                    if (pos == DlnaManager.getInstance().getDevices().indexOf(LeboDlnaManager.getInstance().getConnectedDevice())) {
                        return;
                    }
                    showConnectingView();
                    // The type and position are set before updateRcv, so the rebind draws the
                    // spinner on the tapped row.
                    rcvAdapter.setConnectionType(1);
                    rcvAdapter.setSelectPos(pos);
                    updateRcv();
                    // The outcome comes back through onConnectListener as onConnected or
                    // onConnectFailed.
                    LeboDlnaManager.getInstance().connect(deviceInfo, videoUrl, tagId);
                }
            }
        });
    }

    private void showConnectingView() {
        if (statusContainerLl == null || statusLoadingIv == null || statusTv == null || refreshIv == null || containerRcv == null) {
            return;
        }
        // The flag is set only when all views exist, after the null guard.
        isConnecting = true;
        statusLoadingIv.clearAnimation();
        statusContainerLl.setVisibility(View.VISIBLE);
        statusLoadingIv.setVisibility(View.GONE);
        statusTv.setText(R.string.i_y);
        refreshIv.clearAnimation();
        containerRcv.setVisibility(View.INVISIBLE);
    }

    private void showDeviceLHelp() {
        mainList.setVisibility(View.GONE);
        mainHelp.setVisibility(View.VISIBLE);
    }

    private void showDeviceList() {
        mainHelp.setVisibility(View.GONE);
        mainList.setVisibility(View.VISIBLE);
    }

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

    private void showSearchingView() {
        if (statusContainerLl == null || statusLoadingIv == null || statusTv == null || refreshIv == null || containerRcv == null) {
            return;
        }
        statusContainerLl.setVisibility(View.VISIBLE);
        statusLoadingIv.setVisibility(View.VISIBLE);
        statusLoadingIv.startAnimation(getClockwiseRotateAnim());
        statusTv.setText(getString(R.string.n_0));
        containerRcv.setVisibility(View.INVISIBLE);
        // The refresh icon spins too, as a sign that a search is running.
        refreshIv.startAnimation(getClockwiseRotateAnim());
    }

    private void startDlnaService() {
        isSearching = true;
        Intent dlnaService = new Intent(getContext(), DlnaService.class);
        // The service's onStartCommand also calls searchDevices when it sees Wi-Fi as available;
        // the direct call below runs whatever that flag says.
        getContext().startService(dlnaService);
        DlnaManager.getInstance().searchDevices();
    }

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

    @Override
    protected void initData() {
        setBottom(true);
        setFullScreen(true);
        initRecyclerView();
        // The list is cleared before copying from the cache, so reopening the dialog does not
        // duplicate rows. initRecyclerView runs first, so the adapter already wraps this list.
        deviceList.clear();
        deviceList.addAll(LeboDlnaManager.getInstance().getDeviceList());
        if (!deviceList.isEmpty()) {
            hideStatusView();
            // Marks the connected device's row. For example, with a cache of [A, B] and B
            // connected, pos is 1; a device missing from the cache gives -1, and no row is marked.
            if (LeboDlnaManager.getInstance().getConnectedDevice() != null) {
                int pos = LeboDlnaManager.getInstance().getDeviceList().indexOf(LeboDlnaManager.getInstance().getConnectedDevice());
                rcvAdapter.setSelectPos(pos);
                rcvAdapter.setConnectionType(2);
            }
        } else if (!NetUtil.isWifiAvailable(getHostActivity())) {
            ToastUtils.showRes(R.string.i_n);
            showNotFoundView();
        } else {
            startDlnaService();
            showSearchingView();
        }
        // LeboDlnaManager keeps one listener, so this replaces any listener registered before.
        LeboDlnaManager.getInstance().addOnConnectListener(onConnectListener);
        updateRcv();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // The dialog cannot be dismissed by back or an outside touch; only the content-view click
        // below closes it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    @Override
    protected void initView() {
        mainList = findView(R.id.cl_device_list);
        helpIv = mainList.findViewById(R.id.iv_help);
        refreshIv = mainList.findViewById(R.id.iv_refresh);
        containerRcv = mainList.findViewById(R.id.rcv_device_container);
        statusTv = mainList.findViewById(R.id.tv_search_status);
        statusLoadingIv = mainList.findViewById(R.id.iv_status_loading);
        statusContainerLl = mainList.findViewById(R.id.ll_search_status_container);

        mainHelp = findView(R.id.ll_device_help);
        ivHelpBack = mainHelp.findViewById(R.id.iv_help_back);
    }

    @Override
    protected void setListener() {
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the content view leaves the help page first, and closes the dialog only
                // when the list is showing.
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
        helpIv.setOnClickListener(view -> showDeviceLHelp());
        refreshIv.setOnClickListener(view -> {
            // Ignored while a search is running, so a second refresh cannot start an overlapping
            // search.
            if (isSearching) {
                return;
            }

            containerRcv.setVisibility(View.INVISIBLE);
            showSearchingView();
            startDlnaService();
        });
    }

    private LeboDlnaManager.OnConnectListener onConnectListener = new LeboDlnaManager.OnConnectListener() {
        @Override
        public void onDevicesFound(int code, List<LelinkServiceInfo> deviceInfoList) {
            isSearching = false;
            // Pending posted updates are dropped, so only the latest callback's view change runs.
            handler.removeCallbacksAndMessages(null);
            // A null list means the browse result type was not 1, and the manager has already
            // cleared its cache.
            if (deviceInfoList == null) {
                if (!isDetached()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            deviceList.clear();
                            rcvAdapter.notifyDataSetChanged();
                            showNotFoundView();
                        }
                    });
                }
                return;
            }
            if (!isDetached()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Marks the connected device in the new results; -1 when nothing is
                        // connected.
                        int pos = LeboDlnaManager.getInstance().getDeviceList().indexOf(LeboDlnaManager.getInstance().getConnectedDevice());
                        rcvAdapter.setSelectPos(pos);
                        rcvAdapter.setConnectionType(2);
                        deviceList.clear();
                        deviceList.addAll(deviceInfoList);
                        updateRcv();
                        hideStatusView();
                    }
                });
            }
        }

        @Override
        public void onConnectFailed(LelinkServiceInfo deviceInfo) {
            handler.removeCallbacksAndMessages(null);
            isConnecting = false;
            if (!isDetached()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Type 0 matches neither adapter branch, so every row is drawn plain.
                        rcvAdapter.setConnectionType(0);
                        updateRcv();
                        hideStatusView();
                    }
                });
            }
        }

        @Override
        public void onConnected(LelinkServiceInfo deviceInfo) {
            handler.removeCallbacksAndMessages(null);
            isConnecting = false;
            if (!isDetached()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideStatusView();
                        // The selected position was set when the row was tapped, so type 2 marks
                        // that row as connected.
                        rcvAdapter.setConnectionType(2);
                        updateRcv();
                    }
                });
            }
        }
    };
}
