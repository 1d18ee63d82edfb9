/*
 * Lets a user write a post about one or two matches, choose a price and submit it. Match ids from
 * the launch params go to the view model, and its LiveData results fill the two match views, while
 * a separate rule request configures the price selector. Pressing publish checks the chosen plays,
 * title, content and price, builds a request body, then runs title and content through
 * CheckInspectionManager before posting. A successful post broadcasts a success event, opens the
 * success screen and closes this one. A play-changed error instead refetches match data through a
 * second LiveData that only rebinds the views.
 */
package com.garneto.app1.material.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.utils.SoftInputUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.data.bean.InspectionType;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.utils.ClickQuitUtil;
import com.garneto.app1.information.ui.home.widget.ComInfoDialog;
import com.garneto.app1.information.utils.CheckInspectionManager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.MatchInfoBean;
import com.garneto.app1.material.model.entity.MaterialOddViewModel;
import com.garneto.app1.material.model.entity.MaterialPublishMatch;
import com.garneto.app1.material.model.entity.MaterialPublishMatchViewModel;
import com.garneto.app1.material.model.entity.MaterialPublishParams;
import com.garneto.app1.material.model.entity.MaterialPublishReqBody;
import com.garneto.app1.material.model.entity.MaterialPublishReqMatch;
import com.garneto.app1.material.model.entity.MaterialPublishReqMatchOdd;
import com.garneto.app1.material.model.entity.MaterialPublishRule;
import com.garneto.app1.material.model.entity.MaterialPublishSuccessEvent;
import com.garneto.app1.material.model.entity.OddInfoBean;
import com.garneto.app1.material.model.vm.MaterialPublishPresenterVM;
import com.garneto.app1.material.view.ui.dialog.MaterialToastDialog;
import com.garneto.app1.material.view.widget.MaterialPriceSelectorView;
import com.garneto.app1.material.view.widget.MaterialPublishMatchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialPublishActivityNew extends BaseRefreshActivity {
    private MaterialPublishPresenterVM mPresenter;
    private PlaceholderView placeholder;
    // UI
    private ImageView ivBack;
    private TextView tvPublish;
    private MaterialPublishMatchView materialMatch1;
    private MaterialPublishMatchView materialMatch2;
    private View vDividerMatch2;
    private EditText etInputTitle;
    private EditText etInputContent;
    private MaterialPriceSelectorView selectorPrice;
    // data
    private MaterialPublishParams publishParams;
    /**
     * Filled once in initData and reused for the error-page retry and for the play-changed
     * refetch, so both requests always ask for the same ids as the first load.
     */
    private List<String> matchIdList = new ArrayList<>();
    /**
     * Never reassigned in this class, so doPublish always takes the inspection path through
     * checkTitleAndContent.
     */
    private boolean checkPublish = true;//发布是通过审核机制
    /**
     * Set true when title inspection returns highlighted text and false when it ends in onError.
     * checkContent reads it to decide whether publishing may go ahead.
     */
    private boolean titleIsHaveWord = false;

    /**
     * Works only when the owner is a Fragment or an Activity; a null owner or any other
     * LifecycleOwner starts nothing. The params are stored under the "params" key, which initView
     * reads back with getSerializableExtra.
     */
    public static void start(LifecycleOwner lifecycleOwner, MaterialPublishParams params) {
        if (lifecycleOwner == null) return;
        if (lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            Intent intent = new Intent(fragment.getActivity(), MaterialPublishActivityNew.class);
            intent.putExtra("params", params);
            fragment.startActivity(intent);
        } else if (lifecycleOwner instanceof Activity) {
            Activity activity = (Activity) lifecycleOwner;
            Intent intent = new Intent(activity, MaterialPublishActivityNew.class);
            intent.putExtra("params", params);
            activity.startActivity(intent);
        }
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialPublishPresenterVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholder;
    }

    /**
     * Returns false; keyboard hiding on touch is done by the dispatchTouchEvent override below
     * instead.
     */
    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }

    /**
     * On each ACTION_DOWN the keyboard is hidden when the focused view is an EditText and the
     * touch lands outside it. The event is still passed to super, so the tap itself is handled as
     * usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取当前获得焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                SoftInputUtils.hideSoftInput(getContext());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        // No focused view, or a focused view that is not an EditText, never triggers hiding.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_d;
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.placeholder);

        // The refresh container is set up but both pull-to-refresh and load-more are switched off
        // right away.
        initRefreshView();
        enableRefresh(false);
        enableLoadMore(false);

        //初始化View
        ivBack = findView(R.id.iv_back);
        tvPublish = findView(R.id.tv_publish);
        materialMatch1 = findView(R.id.material_match_1);
        materialMatch2 = findView(R.id.material_match_2);
        vDividerMatch2 = findView(R.id.v_divider_match2);
        etInputTitle = findView(R.id.et_input_title);
        etInputContent = findView(R.id.et_input_content);
        selectorPrice = findView(R.id.selector_price);

        // A missing intent or an extra of another type leaves publishParams null, so initData
        // sends no match request and only the rule request goes out.
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("params");
            if (serializableExtra instanceof MaterialPublishParams) {
                publishParams = (MaterialPublishParams) serializableExtra;
            }
        }
    }

    @Override
    protected void initData() {
        // Null entries in the match list are skipped. The page loading state is shown only when at
        // least one id was collected, while the rule request below is sent in every case.
        if (publishParams != null) {
            List<MaterialPublishMatch> matchList = publishParams.getMatchList();
            if (matchList != null && !matchList.isEmpty()) {
                int matchSize = matchList.size();
                for (int i = 0; i < matchSize; i++) {
                    MaterialPublishMatch publishMatch = matchList.get(i);
                    if (publishMatch != null) {
                        matchIdList.add(publishMatch.getMatchId());
                    }
                }
                if (!matchIdList.isEmpty()) {
                    showPageLoading();
                    mPresenter.getMatchInfo(matchIdList);
                }
            }
        }
        mPresenter.getPublishRule();
    }

    @Override
    protected void bindEvent() {
        // Retry sends the same match request again and does nothing when no ids were collected.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchIdList == null || matchIdList.isEmpty()) return;
                MaterialPublishActivityNew.this.showPageLoading();
                mPresenter.getMatchInfo(matchIdList);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAction();
            }
        });

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which ClickQuitUtil.isQuickClick returns true are ignored before any
                // validation runs.
                if (ClickQuitUtil.isQuickClick()) {
                    return;
                }
                publishAction();
            }
        });
        //震动
        VibratorManager.INSTANCE.hookView(tvPublish);

        // Each watcher reads the other field's current text, so the publish button state always
        // reflects both trimmed values whichever field changed.
        etInputTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = s.toString().trim();
                    String content = etInputContent.getText().toString().trim();
                    enablePublishView(title, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        etInputContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = etInputTitle.getText().toString().trim();
                    String content = s.toString().trim();
                    enablePublishView(title, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bindDataObserver();
    }

    private void bindDataObserver() {
        // An empty or null result shows the page error with the server message, or a default
        // string, and hides the publish button. A non-empty list shows the button and binds the
        // matches.
        mPresenter.matchInfoData.observe(this, new Observer<LiveDataResult<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialPublishMatchViewModel>> result) {
                hidePageLoading();
                if (result != null) {
                    List<MaterialPublishMatchViewModel> list = result.getData();
                    if (list == null || list.isEmpty()) {
                        String errorMsg = result.getErrorMsg();
                        showPageError(TextUtils.isEmpty(errorMsg) ? getString(R.string.m_w) : errorMsg);
                        tvPublish.setVisibility(View.GONE);
                    } else {
                        tvPublish.setVisibility(View.VISIBLE);
                        showMatchInfo(list);
                    }
                } else {
                    showPageError(getString(R.string.m_w));
                    tvPublish.setVisibility(View.GONE);
                }
            }
        });

        // Results for the play-changed refetch. Failures only show a toast and leave the page as
        // it is; a non-empty list rebinds the match views with their changed data.
        mPresenter.matchInfoChangeData.observe(this, new Observer<LiveDataResult<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialPublishMatchViewModel>> result) {
                if (result != null) {
                    List<MaterialPublishMatchViewModel> list = result.getData();
                    if (list == null || list.isEmpty()) {
                        String errorMsg = result.getErrorMsg();
                        ToastUtils.showToast(TextUtils.isEmpty(errorMsg) ? getString(R.string.m_w) : errorMsg);
                    } else {
                        showMatchInfoChange(list);
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.m_w));
                }
            }
        });

        mPresenter.publishResponse.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // Closes the dialog loading that postPublish opened, whatever the outcome.
                hideDialogLoading();
                if (result != null) {
                    // On success the event is posted before navigating. The returned data and the
                    // params' isFromMatchSelect flag are passed to PubSuccessActivity, then this
                    // screen finishes.
                    if (result.isSucceeded()) {
                        // 广播发布成功事件
                        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                                .post(new MaterialPublishSuccessEvent());
                        PubSuccessActivity.navigate2publishSuccess(MaterialPublishActivityNew.this, result.getData(), publishParams.isFromMatchSelect());
                        finish();
                    } else {
                        String errorMsg = result.getErrorMsg();
                        // Error code 80037, or a message equal to info_play_have_change, triggers
                        // a refetch of match info before the toast. Other failures show the server
                        // message or the default string.
                        if (80037 == result.getErrorCode() || StringChartEncrypt.info_play_have_change.equals(errorMsg)) {
                            matchInfoChangeReq();
                            ToastUtils.showToast(StringChartEncrypt.info_play_have_change);
                        } else {
                            ToastUtils.showToast(TextUtils.isEmpty(errorMsg) ? getString(R.string.m_w) : errorMsg);
                        }
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.m_w));
                }
            }
        });

        // The rule is applied only on success with non-null data; any failure leaves the price
        // selector's existing settings in place.
        mPresenter.publishRuleResponse.observe(this, new Observer<LiveDataResult<MaterialPublishRule>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialPublishRule> result) {
                hideDialogLoading();
                if (result != null && result.isSucceeded()) {
                    MaterialPublishRule data = result.getData();
                    if (data != null) {
                        //重新设置最新的价格配置数据
                        selectorPrice.setPublishRule(data);
                    }
                }
            }
        });
    }

    /**
     * Enabled and selected are always set together and are true only when both trimmed texts are
     * non-empty. Example: title "abc" with empty content gives a disabled, unselected button.
     */
    private void enablePublishView(String title, String content) {
        tvPublish.setEnabled(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content));
        tvPublish.setSelected(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content));
    }

    @Override
    public void onBackPressed() {
        finishAction();
        super.onBackPressed();
    }

    private void finishAction() {
        finish();
    }

    /**
     * 发送处理
     */
    private void publishAction() {
        // Checks run in this order: match plays, title, content, price. The first failure shows a
        // toast dialog and returns without sending anything.
        MaterialPublishReqBody reqBody = new MaterialPublishReqBody();
        List<MaterialPublishReqMatch> reqMatches = new ArrayList<>();
        // 校验比赛与玩法
        if (materialMatch1.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel data1 = materialMatch1.getData();
            if (data1 != null) {
                List<MaterialOddViewModel> selectOdd = data1.getSelectOdd();
                if (selectOdd == null || selectOdd.isEmpty()) {
                    showToastDialog(StringChartEncrypt.mtl_publish_toast_choice_play);
                    return;
                }
                MaterialPublishReqMatch reqMatch = assembleReqMatch(data1);
                reqMatches.add(reqMatch);
            }
        }

        if (materialMatch2.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel data2 = materialMatch2.getData();
            if (data2 != null) {
                List<MaterialOddViewModel> selectOdd = data2.getSelectOdd();
                if (selectOdd == null || selectOdd.isEmpty()) {
                    showToastDialog(StringChartEncrypt.mtl_publish_toast_choice_play);
                    return;
                }
                MaterialPublishReqMatch reqMatch = assembleReqMatch(data2);
                reqMatches.add(reqMatch);
            }
        }

        // Level label and author name are always sent as empty strings.
        reqBody.setLevelLabel("");// 作者级别
        reqBody.setAuthorName("");// 作者名称

        // Reached when neither visible match view produced a request match, for example when both
        // views hold no data.
        if (reqMatches.isEmpty()) {
            showToastDialog(StringChartEncrypt.xz_wfa);
            return;
        }

        reqBody.setMatchList(reqMatches);

        // 校验标题输入
        String title = etInputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToastDialog(getString(R.string.m_a));
            return;
        }
        // Allowed title length after trimming is 10 to 50 characters: a 9-character title is
        // rejected and a 50-character one passes.
        if (title.length() < 10) {
            showToastDialog(getString(R.string.m_8));
            return;
        }
        if (title.length() > 50) {
            showToastDialog(getString(R.string.m_v));
            return;
        }
        reqBody.setTitle(title);

        // 校验内容输入
        String content = etInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastDialog(getString(R.string.m_5));
            return;
        }
        // Allowed content length after trimming is 30 to 1000 characters, with the same inclusive
        // bounds as the title.
        if (content.length() < 30) {
            showToastDialog(getString(R.string.m_h));
            return;
        }
        if (content.length() > 1000) {
            showToastDialog(getString(R.string.m_l));
            return;
        }
        reqBody.setReason(content);

        // 价格
        String price = getSelectedPrice();
        String payType = selectorPrice.getPayType();
        if (TextUtils.isEmpty(price)) {
            final CommonDialog dialog = new CommonDialog(this, getString(R.string.m_0), getString(R.string.m_i));
            dialog.show();
            dialog.setSureText(getString(R.string.j_1));
            dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void sure() {
                    dialog.dismiss();
                    reqBody.setPrice("0");
                    reqBody.setPayType("0");
                    doPublish(reqBody);
                }
            });
            return;
        } else {
            // A price of "0" forces payType "0" whatever the selector reports. Any other price is
            // sent with the selector's payType.
            if (!"0".equals(price)) {
                reqBody.setPrice(price);
                reqBody.setPayType(payType);
            } else {
                reqBody.setPrice("0");
                reqBody.setPayType("0");
            }
        }
        doPublish(reqBody);
    }

    private void doPublish(final MaterialPublishReqBody reqBody) {
        // With checkPublish true the body goes through both inspection steps, which decide whether
        // postPublish is called.
        if (checkPublish) {
            checkTitleAndContent(reqBody);
        } else {
            postPublish(reqBody);
        }
    }

    private void checkTitleAndContent(final MaterialPublishReqBody reqBody) {
        // Inspects the title with the first argument set to 1. onResult replaces the title text
        // with the highlighted result, marks the title as flagged and still inspects the content,
        // so both fields can show highlights. onError with code 200 goes on to the content check.
        // Any other code shows a fixed toast and stops.
        CheckInspectionManager.getInstance().checkInspection(1, reqBody.getTitle(), InspectionType.MATERIAL_COMMENT, this, new CheckInspectionManager.InsCallBack() {
            @Override
            public void onResult(SpannableString inputs) {
                setHighText(etInputTitle, inputs);
                titleIsHaveWord = true;
                checkContent(reqBody);
            }

            @Override
            public void onError(int code) {
                titleIsHaveWord = false;
                if (code == 200) {
                    checkContent(reqBody);
                } else {
                    ToastUtils.showToast("您发布的内容有广告嫌疑，请重新编辑");
                }
            }
        });
    }

    private void checkContent(final MaterialPublishReqBody reqBody) {
        // Inspects the content with the first argument set to 2. onResult only highlights the
        // content and posts nothing. onError posts only when the title was not flagged. So a post
        // is sent only when title inspection ended in onError with code 200 and content inspection
        // ended in onError.
        CheckInspectionManager.getInstance().checkInspection(2, reqBody.getReason(),
                InspectionType.MATERIAL_COMMENT, this, new CheckInspectionManager.InsCallBack() {
                    @Override
                    public void onResult(SpannableString inputs) {
                        setHighText(etInputContent, inputs);
                    }

                    @Override
                    public void onError(int code) {
                        if (!titleIsHaveWord) {
                            postPublish(reqBody);
                        }
                    }
                });
    }

    /**
     * 发表,调用接口
     */
    private void postPublish(MaterialPublishReqBody reqBody) {
        // The loading dialog stays up until the publishResponse observer calls hideDialogLoading.
        showDialogLoading();
        mPresenter.postPublish(reqBody);
    }

    /**
     * Setting the span replaces the field's text, which also fires the text watchers and so
     * re-evaluates the publish button. Any exception is printed and ignored.
     */
    private void setHighText(EditText view, SpannableString inputs) {
        if (view != null) {
            try {
                view.setText(inputs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The result arrives on matchInfoChangeData, not matchInfoData, so the page loading and error
     * states are not touched.
     */
    private void matchInfoChangeReq() {
        mPresenter.getMatchInfoChange(matchIdList);
    }

    /**
     * Callers pass only models whose selected-odd list is non-empty. The first selected odd fills
     * ods and ptResult, and a second one fills bothOds and bothPtResult; any further odds are
     * ignored.
     */
    private MaterialPublishReqMatch assembleReqMatch(MaterialPublishMatchViewModel dataItem) {
        MaterialPublishReqMatch reqMatch = new MaterialPublishReqMatch();
        List<MaterialOddViewModel> selectOdd = dataItem.getSelectOdd();
        MatchInfoBean match = dataItem.getMatch();

        MaterialOddViewModel oddInner1 = selectOdd.get(0);
        if (oddInner1 != null) {
            reqMatch.setOds(oddInner1.getValue());
            reqMatch.setPtResult(oddInner1.getPtsResult(match.getSportType()));
        }
        if (selectOdd.size() > 1) {
            MaterialOddViewModel oddInner2 = selectOdd.get(1);
            if (oddInner2 != null) {
                reqMatch.setBothOds(oddInner2.getValue());
                reqMatch.setBothPtResult(oddInner2.getPtsResult(match.getSportType()));
            }
        }

        if (match != null) {
            String playType = dataItem.getPlayType();
            reqMatch.setGuestTeamName(match.getGuestTeamName());
            reqMatch.setHostTeamName(match.getHostTeamName());
            reqMatch.setLabels(match.getLabels());
            reqMatch.setLeagueId(match.getLeagueId());
            reqMatch.setLeagueName(match.getLeagueName());
            reqMatch.setMatchId(match.getMatchId());
            reqMatch.setMatchStatus(match.getStatus());
            // The match time string is parsed as a long and reformatted as "yyyy-MM-dd HH:mm:ss".
            reqMatch.setMatchTime(TimeUtil.formatTime(StringParser.parseLong(match.getMatchTime()), "yyyy-MM-dd HH:mm:ss"));
            reqMatch.setPlayType(playType);
            reqMatch.setSportId(match.getSportType());

            OddInfoBean playOdd = dataItem.getPlayOdd();
            // Without a play odd the request match is returned with no hp and no match odd
            // attached.
            if (playOdd == null) return reqMatch;

            // Play types "1", "3" and "5" count as handicap and send getOvalueNum as hp at both
            // levels; every other type sends an empty hp.
            boolean handicap = "1".equals(playType) || "3".equals(playType) || "5".equals(playType);
            reqMatch.setHp(handicap ? playOdd.getOvalueNum() : "");

            MaterialPublishReqMatchOdd reqMatchOdd = new MaterialPublishReqMatchOdd();
            reqMatchOdd.setWin(playOdd.getValueForType1());
            // The draw column depends on the play type. "2" and "5" use the X value, "3" uses
            // getOvalueNum, and "1" and all other types use getOvalue. Example: play type "3"
            // sends getOvalueNum as both hp and draw.
            if ("2".equals(playType) || "5".equals(playType)) {
                reqMatchOdd.setDraw(playOdd.getValueForTypeX());
            } else if ("1".equals(playType)) {
                reqMatchOdd.setDraw(playOdd.getOvalue());
            } else if ("3".equals(playType)) {
                reqMatchOdd.setDraw(playOdd.getOvalueNum());
            } else {
                reqMatchOdd.setDraw(playOdd.getOvalue());
            }
            reqMatchOdd.setLose(playOdd.getValueForType2());
            reqMatchOdd.setPlayType(playOdd.getTypeId());
            reqMatchOdd.setHp(handicap ? playOdd.getOvalueNum() : "");

            reqMatch.setMatchOdd(reqMatchOdd);
        }

        return reqMatch;
    }

    private String getSelectedPrice() {
        return selectorPrice.getPrice();
    }

    /**
     * The first result binds to the first view with team ranks from the first params entry, and
     * the second result pairs with the second params entry by index. Results beyond the second are
     * not shown.
     */
    private void showMatchInfo(List<MaterialPublishMatchViewModel> list) {
        boolean hasMultiMatches = list.size() > 1;

        MaterialPublishMatchViewModel matchInfo1 = list.get(0);
        MaterialPublishMatch publishMatch1 = publishParams.getMatchList().get(0);
        String hostTeamRank1 = publishMatch1.getHostTeamRank();
        String guestTeamRank1 = publishMatch1.getGuestTeamRank();
        materialMatch1.bindData(matchInfo1, hasMultiMatches, hostTeamRank1, guestTeamRank1);

        if (hasMultiMatches) {
            MaterialPublishMatchViewModel matchInfo2 = list.get(1);
            MaterialPublishMatch publishMatch2 = publishParams.getMatchList().get(1);
            String hostTeamRank2 = publishMatch2.getHostTeamRank();
            String guestTeamRank2 = publishMatch2.getGuestTeamRank();
            materialMatch2.bindData(matchInfo2, hasMultiMatches, hostTeamRank2, guestTeamRank2);
            materialMatch2.setVisibility(View.VISIBLE);
            vDividerMatch2.setVisibility(View.VISIBLE);
        } else {
            // With one match the second view and its divider are hidden, and publishAction then
            // skips that view because it checks visibility.
            materialMatch2.setVisibility(View.GONE);
            vDividerMatch2.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds the existing views with changed data only. Visibility is left as showMatchInfo set
     * it.
     */
    private void showMatchInfoChange(List<MaterialPublishMatchViewModel> changeList) {
        boolean hasMultiMatches = changeList.size() > 1;

        MaterialPublishMatchViewModel matchInfo1 = changeList.get(0);
        materialMatch1.bindChangeData(matchInfo1, hasMultiMatches);

        if (hasMultiMatches) {
            MaterialPublishMatchViewModel matchInfo2 = changeList.get(1);
            materialMatch2.bindChangeData(matchInfo2, hasMultiMatches);
        }
    }

    /**
     * 显示提醒
     *
     * @param content 提醒内容
     */
    private void showToastDialog(String content) {
        // Shows the message in a dialog. Pressing sure dismisses it; cancel does nothing.
        final MaterialToastDialog dialog = new MaterialToastDialog(this, content, false);
        dialog.show();
        dialog.setSureOrCancelListener(new ComInfoDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
    }
}
