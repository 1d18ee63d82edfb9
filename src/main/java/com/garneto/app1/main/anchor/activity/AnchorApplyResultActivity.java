/*
 * Shows the review status of the user's anchor application and sends the user to the web
 * application form when no application exists. initData either shows the approved state straight
 * from the "isAnchor" intent flag or loads the status through AnchorApplyResultVM. Both the
 * success and failure branches of applyResult end loading, stop refresh and then enable
 * pull-to-refresh. The status is reloaded whenever KEY_ANCHOR_APPLY_STATE_CHANGE is posted, which
 * the web bridge does when the form page goes back.
 */
package com.garneto.app1.main.anchor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorApplyResult;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.utils.AnchorConstant;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.vm.AnchorApplyResultVM;

import rxhttp.wrapper.utils.GsonUtil;

@Route(path = "/LIVE/AnchorApplyResultActivity")
public class AnchorApplyResultActivity extends BaseRefreshActivity {
    private AnchorApplyResultVM mPresenter;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private CommonTitleBar commonTitleBar;
    private RelativeLayout rlState;
    private ImageView ivState;
    private TextView tvState;
    private TextView tvMsg;
    private TextView tvContent;
    private Button btnUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_apply_result;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

    @Override
    protected void initView() {
        placeholder = findViewById(R.id.placeholder);
        //设置刷新组件
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh stays disabled until the first response arrives, so the user cannot
        // start a second load while the initial one is pending.
        initRefreshView();
        enableRefresh(false);
        enableLoadMore(false);
        commonTitleBar = findViewById(R.id.commonTitleBar);

        rlState = findView(R.id.rlState);
        ivState = findView(R.id.ivState);
        tvState = findView(R.id.tvState);
        tvMsg = findView(R.id.tvMsg);
        tvContent = findView(R.id.tv_content_msg);
        btnUpdate = findView(R.id.btnUpdate);
    }

    @Override
    protected void initData() {
        boolean isAnchor = false;
        Intent intent = getIntent();
        if (intent != null) {
            isAnchor = intent.getBooleanExtra("isAnchor", false);
        }
        if (isAnchor) {
            // The caller has already marked the user as an anchor, so no request is made and state
            // 1 is drawn with an empty message and remark.
            showApplyResult(1, "", "");
        } else {
            showPageLoading();
            loadData();
        }
    }


    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(view -> {
            showPageLoading();
            loadData();
        });
        commonTitleBar.setListener((view1, viewId, position) -> {
            // Only the title bar event that reports view id 2 closes the screen; other ids are
            // ignored.
            if (viewId == 2) {
                finish();
            }
        });
        btnUpdate.setOnClickListener(view -> forwardH5Apply());
        mPresenter.applyResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int responseCode, String error) {
                hidePageLoading();
                stopRefresh();
                // An empty server error is replaced with a generic network message before it is
                // shown on the placeholder.
                showPageError(TextUtils.isEmpty(error) ? "网络出了小差，连接失败~" : error);
                enableRefresh(true);
            }

            @Override
            public void onSuccess(String data) {
                hidePageLoading();
                stopRefresh();
                AnchorApplyResult result = null;
                if (!TextUtils.isEmpty(data)) {
                    result = GsonUtil.fromJson(data, AnchorApplyResult.class);
                }
                // Null, empty or unparsable data is treated as having no application: the web form
                // opens and this screen closes.
                if (result == null) {
                    forwardH5Apply();
                    finish();
                } else {
                    String msg = result.getReason();
                    // The type arrives as a string; for example "2" becomes 2 and selects the
                    // failed layout, with an empty reason replaced by a default ID-photo message.
                    int type = StringParser.toInt(result.getType());
                    showApplyResult(type, TextUtils.isEmpty(msg) ? "失败原因：身份证模糊不清，请重新上传" :
                            "失败原因：" + msg, result.getRemark());
                }
                enableRefresh(true);
            }

        });
        LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                // The posted Boolean is ignored, and every event triggers a fresh status request.
                loadData();
            }
        });
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorApplyResultVM.class);
    }

    private void loadData() {
        mPresenter.getApplyResult();
    }

    private void showApplyResult(int state, String msg, String remark) {
        rlState.setVisibility(View.VISIBLE);
        // Cleared on every call so that a remark from an earlier failed state does not stay
        // visible after the state changes.
        tvContent.setText("");
        // A type outside 1 to 3 matches no case, so the state panel shows with whatever image and
        // text it already had.
        switch (state) {
            case 1:
                //审核通过
                ivState.setImageResource(R.drawable.ic_apply_success);
                tvState.setText("审核成功");
                tvMsg.setVisibility(View.INVISIBLE);
                btnUpdate.setVisibility(View.INVISIBLE);
                break;
            case 2:
                //审核失败
                ivState.setImageResource(R.drawable.ic_apply_failed);
                tvState.setText("审核失败");
                tvMsg.setText(msg);
                tvMsg.setVisibility(View.VISIBLE);
                // A null remark still shows the label with nothing after it, for example "备注:".
                tvContent.setText("备注:" + (remark == null ? "" : remark));
                btnUpdate.setVisibility(View.VISIBLE);
                break;
            case 3:
                //等待审核
                ivState.setImageResource(R.drawable.ic_apply_reviewing);
                tvState.setText("审核中");
                tvMsg.setText("资料已提交，正在审核中，请留意消息通知");
                tvMsg.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.INVISIBLE);
                break;

        }
    }

    private void forwardH5Apply() {
        // The URL is the H5 base joined with the pending-anchor path, and the extras go to
        // AnchorApplyWebActivity, which passes the whole bundle on to its web fragment.
        ARouter.getInstance().build("/LIVE/AnchorApplyWebActivity").withString("KEY_WEB_URL", BaseHttpApi.getH5url() + AnchorConstant.getPendingAnchorUrl()).withString("KEY_WEB_TITLE", "认证信息").withInt("KEY_WEB_JS_TYPE", 204).navigation(this);
    }
}
