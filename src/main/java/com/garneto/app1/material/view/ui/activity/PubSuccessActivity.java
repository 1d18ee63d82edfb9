/*
 * Confirmation screen shown after publishing material, launched with the material id and whether
 * the flow came from match selection. initView starts a Timer that, after 3000 ms, posts a
 * FinishMatchEvent and closes the screen unless the view model's not-send-finish flag has been set
 * by then. Every button sets that flag before acting: back posts the finish event and closes,
 * publish-again optionally reopens match selection in publish mode and closes, and the scan button
 * opens the material detail and posts the finish event. onDestroy cancels the timer.
 */
package com.garneto.app1.material.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialDetailParams;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.StatusBarHeightUtil;
import com.garneto.app1.material.model.entity.FinishMatchEvent;
import com.garneto.app1.material.model.entity.MaterialMatchSelectParams;
import com.garneto.app1.material.model.vm.PublishMtlSuccessVM;
import com.garneto.app1.material.util.EventUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 发布成功界面
 */
public class PubSuccessActivity extends SystemBarActivity {

    private PublishMtlSuccessVM mPresenter;
    private String mtlId;
    /**
     * Read from the "from" extra in initView; false when the extra or the intent is absent.
     */
    private boolean fromMatchSelect = false;
    /**
     * Created in ifFinishAfterThreeMites and cancelled in onDestroy.
     */
    private Timer mFinishTimer;

    /**
     * 跳转传入资料id,用于跳转到资料详情
     *
     * @param context
     */
    public static void navigate2publishSuccess(Context context, String mtlId, boolean matchSelect) {
        Intent intent = new Intent(context, PubSuccessActivity.class);
        // The id is read back through the view model's getMtlId, while the "from" flag is read
        // directly in initView.
        intent.putExtra("MTL_ID", mtlId);
        intent.putExtra("from", matchSelect);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pub_success;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(PublishMtlSuccessVM.class);
    }

    @Override
    protected void initView() {
        mtlId = mPresenter.getMtlId(getIntent());
        Intent intent = getIntent();
        if (intent != null) {
            fromMatchSelect = intent.getBooleanExtra("from", false);
        }
        findView(R.id.view_title_bot_line).setVisibility(View.VISIBLE);
        StatusBarHeightUtil.setHeight(findView(R.id.status_bar_new_tag), getStatusHeight());
        findView(R.id.rl_right_sure).setVisibility(View.GONE);
        ((TextView) findView(R.id.title_bar_title)).setText(getResources().getString(R.string.publish_success));
        //三秒后自动退出返回上个页面
        ifFinishAfterThreeMites();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        clickEvent();
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }

    private void clickEvent() {
        goBackFinish();
        bindViewsClickEvent();
    }

    private void goBackFinish() {
        findView(R.id.rl_left_back).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Set before finishing so a timer task that is still pending skips its own event
                // and finish.
                mPresenter.setIfNotSendFinish(true);
                FinishMatchEvent mEvent = new FinishMatchEvent();
                mEvent.setFinishMatch(true);
                EventUtil.postFinishMatchEvent(mEvent);
                finish();
            }
        });
    }
    private void bindViewsClickEvent() {
        //再次发布
        findView(R.id.btn_publish_mtl_again).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //从匹配选择页进入时，重新打开匹配选择页并进入发布
                if (fromMatchSelect) {
                    MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                    params.setPublish(true);
                    // Match selection is opened only when coming from it; otherwise this button
                    // just closes the screen.
                    MaterialMatchSelectActivity.start(PubSuccessActivity.this, params);
                }
                // Unlike back and scan, this path does not post a FinishMatchEvent.
                mPresenter.setIfNotSendFinish(true);
                finish();
            }
        });

        //去查看扫描资料
        findView(R.id.btn_scan_mtl_again).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //防止定时器再次发出退出指令
                mPresenter.setIfNotSendFinish(true);
                //跳转到资料详情
                MaterialDetailActivity.start(PubSuccessActivity.this, new MaterialDetailParams(mtlId));
                // This path does not call finish(): the screen stays under the detail page, and
                // the flag set above keeps the timer from closing it.
                FinishMatchEvent mEvent = new FinishMatchEvent();
                mEvent.setFinishMatch(true);
                EventUtil.postFinishMatchEvent(mEvent);
            }
        });
    }

    /**
     * 三秒不操作自动返回
     */
    private void ifFinishAfterThreeMites() {
        try {
            mFinishTimer = new Timer();
            // The task runs on the Timer's own thread after 3000 ms and checks the flag only then,
            // so any button pressed earlier stops both the event and the finish.
            mFinishTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!mPresenter.isIfNotSendFinish()) {
                        FinishMatchEvent mEvent = new FinishMatchEvent();
                        mEvent.setFinishMatch(true);
                        EventUtil.postFinishMatchEvent(mEvent);
                        finish();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mFinishTimer != null) {
            // Cancelling discards a task not yet run, so leaving the screen within three seconds
            // does not post the finish event afterwards.
            mFinishTimer.cancel();
        }
        super.onDestroy();
    }



}
