/*
 * Shows the anchor header of a live room: name, popularity, avatar and a clickable notice line.
 * newInstance stores the room parameters in the arguments, and initVM reads them back and gets the
 * MobileLiveInfoVM. initView looks up the views, and initData fills them from the parameters, then
 * asks the view model for the notice and starts its timer. bindEvent observes the notice and
 * popularity results, so later popularity values replace the one taken from the parameters, and
 * onDestroyView stops the timer.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garneto.app1.baselib.data.live.NoticeBean;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotNum;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.vm.MobileLiveInfoVM;

public class MobileLiveInfoFragment extends BaseRefreshFragment {
    private MobileLiveInfoVM mPresenter;

    private TextView tvName;
    private TextView tvHot;
    private TextView tvNotice;
    private ImageView ivPhoto;
    private LiveRoomParams params;

    private ViewGroup layoutContainer;

    /**
     * Stores params under the "params" key of the arguments bundle, which initVM reads back
     * through ParamsUtil.
     */
    public static MobileLiveInfoFragment newInstance(LiveRoomParams params) {
        MobileLiveInfoFragment mobileLiveFragment = new MobileLiveInfoFragment();

        Bundle data = new Bundle();
        data.putSerializable("params", params);
        mobileLiveFragment.setArguments(data);
        return mobileLiveFragment;
    }

    @Override
    protected void bindEvent() {
        // 通知
        mPresenter.noticeData.observe(this, new Observer<LiveDataResult<NoticeBean>>() {
            @Override
            public void onChanged(LiveDataResult<NoticeBean> noticeBeanLiveDataResult) {
                // Failed results are ignored, so the notice text and listener stay as they were.
                if (!noticeBeanLiveDataResult.isSucceeded()) {
                    return;
                }
                NoticeBean noticeBean = noticeBeanLiveDataResult.getData();
                final String noticeValue = DefaultV.defaultIfNullEmpty(noticeBean.getValue());
                // A notice whose value is empty after DefaultV leaves the view unchanged.
                if (!TextUtils.isEmpty(noticeValue)) {
                    final String redirectUrl = noticeBean.getRedirectUrl();
                    tvNotice.setText(noticeValue);
                    tvNotice.setOnClickListener(new View.OnClickListener() {
                        // Each notice update installs a new listener with its own lastClickTime,
                        // starting at 0 so the first click always passes.
                        private long lastClickTime = 0;

                        @Override
                        public void onClick(View v) {
                            // Ignores clicks less than 1000 ms after the last accepted one, e.g.
                            // clicks at 0 ms and 600 ms open the page once; a click with no
                            // redirect URL still resets the time.
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            if (!TextUtils.isEmpty(redirectUrl)) {
                                WebActivity.start(getContext(), redirectUrl, "", true, 1);
                            }
                        }
                    });
                    // A TextView with marquee ellipsizing only scrolls its text while selected.
                    tvNotice.setSelected(true);
                }
            }
        });

        // 人气
        mPresenter.qzData.observe(this, new Observer<LiveDataResult<AnchorHotNum>>() {
            @Override
            public void onChanged(LiveDataResult<AnchorHotNum> anchorHotNumLiveDataResult) {
                if (!anchorHotNumLiveDataResult.isSucceeded()) {
                    return;
                }
                AnchorHotNum data = anchorHotNumLiveDataResult.getData();
                // Overwrites the popularity value that initData took from the room parameters.
                tvHot.setText(data.getAnchorHot());
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_3;
    }


    /**
     * Relies on params from initVM and on the views from initView, so both must have run first.
     */
    @Override
    protected void initData() {
        tvName.setText(SubStringUtil.truncate(params.getAnchorName(), 7));
        tvHot.setText(params.getAnchorHot());
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, params.getAnchorHeadUrl(), ivPhoto);
        mPresenter.getLiveNotice();
        // The timer keeps running in the view model until onDestroyView calls stopTimer.
        mPresenter.startTimer(params.getRoomRecordId());
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MobileLiveInfoVM.class);
        // If ParamsUtil gives null, an empty LiveRoomParams is used so initData can call its
        // getters.
        params = (ParamsUtil.getParams(getArguments(), LiveRoomParams.class));
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        tvName = findViewById(R.id.tv_name);
        tvHot = findViewById(R.id.tv_hot);
        tvNotice = findViewById(R.id.tv_notice);
        ivPhoto = findViewById(R.id.iv_photo);
        layoutContainer =  findViewById(R.id.layout_container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Only the top padding changes, to getStatusHeight(); the other three sides keep their
        // layout values.
        layoutContainer.setPadding(layoutContainer.getPaddingLeft(), getStatusHeight(), layoutContainer.getPaddingRight(), layoutContainer.getPaddingBottom());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.stopTimer();
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }
}
