/*
 * Manages the lucky-packet button overlaid on the live video and the dialogs around it, scoped to
 * one room by LiveEventBus keys that end with the room's live UUID. LuckyPkgManager holds the
 * packet list and its dialog, and reports count and countdown changes through luckyPkgListener,
 * which updates LuckyPkgButton. Bus events refresh the list when a packet is sent, open the
 * dialog, switch scaled mode on orientation change and show grab results in LuckyPkgResultDialog.
 * filterList holds views whose area keeps the open dialog alive on touch-down; a touch-down
 * outside all of them hides it. initVM must run before initView and bindEvent, since both read
 * params.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkgParams;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkgResult;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.manager.LuckyPkgManager;
import com.garneto.app1.main.vm.LiveLuckyPkgVM;
import com.garneto.app1.main.widget.LuckyPkgButton;
import com.garneto.app1.main.widget.LuckyPkgResultDialog;
import com.garneto.app1.main.widget.ScreenChangeMangerContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播间抢红包页面
 */
public class LiveLuckyPkgFragment extends BaseRefreshFragment {

    /**
     * Weak references let registered views be collected when their screens go away; cleared
     * entries stay in the list and are skipped when read.
     */
    protected List<WeakReference<View>> filterList = new ArrayList<>();
    private LuckyPkgButton btLuckyPkg;
    private LiveRoomParams params;
    private LiveLuckyPkgVM mPresenter;

    private LuckyPkgManager luckyPkgManager;
    private LuckyPkgResultDialog pkgResultDialog;
    private ScreenChangeMangerContainer luckPkgBtnContainer;

    public static LiveLuckyPkgFragment newInstance(LiveRoomParams params) {
        LiveLuckyPkgFragment fragment = new LiveLuckyPkgFragment();
        final Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_1;
    }

    @Override
    protected void initView() {
        luckPkgBtnContainer = (ScreenChangeMangerContainer) findView(R.id.layout_parent);
        // The button is built in code and added to the container, then its height is set to the
        // video height from params.
        btLuckyPkg = new LuckyPkgButton(getContext());
        luckPkgBtnContainer.addContent(btLuckyPkg);
        ViewGroup.LayoutParams layoutParams = btLuckyPkg.getLayoutParams();
        layoutParams.height = params.getVideoHeight();
        btLuckyPkg.setLayoutParams(layoutParams);

        pkgResultDialog = new LuckyPkgResultDialog(getActivity());

        //获取抢红包列表
        LuckyPkgParams luckyPkgParams = new LuckyPkgParams();
        luckyPkgParams.setRoomId(params.getRoomId());
        luckyPkgParams.setChatId(params.getChatId());
        luckyPkgParams.setAnchorId(params.getAnchorId());
        // The manager is bound to this fragment and to the room, chat and anchor ids. The listener
        // is attached before refreshList so the results of this first load can reach it.
        luckyPkgManager = new LuckyPkgManager(this, luckyPkgParams);
        luckyPkgManager.setListener(luckyPkgListener);
        luckyPkgManager.refreshList();
    }

    @Override
    protected void initData() {
        // The button is the first filter view, so touching it never closes the dialog through the
        // touch-down handler.
        addFilterView(btLuckyPkg);
    }

    @Override
    protected void bindEvent() {
        //抢红包
        btLuckyPkg.setOnViewClickListener(new LuckyPkgButton.OnViewClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog only when it is not already showing, so a repeated click does
                // not trigger a second show.
                if (null != luckyPkgManager && !luckyPkgManager.isDialogShowing()) {
                    luckyPkgManager.showDialog();
                }
            }
        });

        //播放器方向切换
        LiveEventBus.get("KEY_LIVE_PLAYER_ORIENTATION_CHANGE__" + params.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    // One orientation event switches the container, the manager and the result
                    // dialog together, each guarded against null.
                    @Override
                    public void onChanged(Boolean isScaled) {
                        if (null != luckPkgBtnContainer) {
                            luckPkgBtnContainer.setDecorMode(isScaled);
                        }
                        if (null != luckyPkgManager) {
                            luckyPkgManager.setCompactMode(isScaled);
                        }
                        if (null != pkgResultDialog) {
                            pkgResultDialog.setScaled(isScaled);
                        }
                    }
                });

        //发送抢红包
        LiveEventBus.get("KEY_LIVE_SEND_LUCKY_PKG_" + params.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
                    // Any sent packet, whatever its gift, triggers a full list reload.
                    @Override
                    public void onChanged(Gift gift) {
                        if (null != luckyPkgManager) {
                            luckyPkgManager.refreshList();
                        }
                    }
                });

        //点击红包事件
        LiveEventBus.get("KEY_ON_LUCKY_PACKAGE_CLICK_EVENT__" + params.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isDouble) {
                        if (null != luckyPkgManager && !luckyPkgManager.isDialogShowing()) {
                            luckyPkgManager.showDialog();
                        }
                    }
                });

        //触摸事件
        LiveEventBus.get("KEY_LIVE_TOUCH_ACTION_DOWN_" + params.getLiveUUID(), MotionEvent.class)
                .observe(this, new Observer<MotionEvent>() {
                    @Override
                    public void onChanged(MotionEvent event) {
                        // Only touch-down events are handled, and only while the dialog is
                        // showing.
                        if (event == null || event.getAction() != MotionEvent.ACTION_DOWN) {
                            return;
                        }

                        if (luckyPkgManager != null && luckyPkgManager.isDialogShowing()) {
                            for (WeakReference<View> viewRef : filterList) {

                                if (null == viewRef || viewRef.get() == null) {
                                    continue;
                                }

                                View view = viewRef.get();
                                // The bounds are window coordinates. For a view at (100, 200)
                                // sized 50x40, the box is x 100..150 and y 200..240. A touch at
                                // (120, 220) returns early and keeps the dialog, while a touch
                                // exactly on an edge such as x = 100 is treated as outside.
                                int[] mLoc = new int[]{0, 0};
                                view.getLocationInWindow(mLoc);

                                int leftMargin = mLoc[0];
                                int topMargin = mLoc[1];
                                int bottomMargin = topMargin + view.getHeight();
                                int rightMargin = leftMargin + view.getWidth();

                                if (event.getX() > leftMargin && event.getX() < rightMargin
                                        && event.getY() > topMargin && event.getY() < bottomMargin) {
                                    return;
                                }
                            }
                            // Reached only when no live filter view contains the touch, which
                            // includes an empty filterList.
                            luckyPkgManager.hideDialog();
                        }
                    }
                });

        //过滤View
        LiveEventBus.get("KEY_LIVE_DETAIL_FILTER_VIEW_" + params.getLiveUUID(), View.class)
                .observeSticky(this, new Observer<View>() {
                    @Override
                    public void onChanged(View view) {
                        addFilterView(view);
                    }
                });

        //抢红包结果
        LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG__" + params.getLiveUUID(), LuckyPkgResult.class)
                .observe(this, new Observer<LuckyPkgResult>() {
                    @Override
                    public void onChanged(LuckyPkgResult result) {
                        // A null result is ignored; otherwise isReceiver and getQz are passed to
                        // the dialog unchanged.
                        if (null != pkgResultDialog && null != result) {
                            pkgResultDialog.showResult(result.isReceiver(), result.getQz());
                        }
                    }
                });
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveLuckyPkgVM.class);
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        if (null == params) {
            params = new LiveRoomParams();
        }
    }

    /**
     * Releases the manager and closes the result dialog together with the view; the bus observers
     * are bound to this fragment's lifecycle through observe(this, ...).
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != luckyPkgManager) {
            luckyPkgManager.release();
        }

        if (null != pkgResultDialog) {
            pkgResultDialog.dismiss();
        }
    }

    private void addFilterView(View view) {
        if (filterList == null || view == null) return;

        //如果已经被包含，直接返回
        for (WeakReference<View> viewRef : filterList) {
            if (null != viewRef) {
                View frontView = viewRef.get();
                if (frontView == view) {
                    return;
                }
            }
        }
        filterList.add(new WeakReference<>(view));
    }

    private LuckyPkgManager.LuckyPkgListener luckyPkgListener = new LuckyPkgManager.LuckyPkgListener() {
        @Override
        public void onCountChanged(int count) {
            // Once the hint is closed, the count no longer changes the indicator's visibility.
            if (btLuckyPkg.isHintClosed()) {
                return;
            }

            // For example, a count of 3 shows the indicator, and a count of 0 hides it with GONE.
            if (count > 0) {
                btLuckyPkg.setRpVisibility(View.VISIBLE);
            } else {
                btLuckyPkg.setRpVisibility(View.GONE);
            }
        }


        @Override
        public void onDurationChanged(long time) {
            // Forwards the countdown value to the button unchanged.
            if (null != btLuckyPkg) {
                btLuckyPkg.setTime(time);
            }
        }

        @Override
        public void onDialogRequested() {
            //如果在全屏状态，复原界面到初始状态
            LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + params.getLiveUUID(), Integer.class).post(0);
        }
    };
}
