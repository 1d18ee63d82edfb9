/*
 * Shows one match type's schedule as a list grouped by day, loaded through MatchInfoVM, whose
 * LiveData results the fragment adds to the adapter in one of three ways. A pull-down adds earlier
 * days at the front, another result replaces yesterday, today and tomorrow, and any other result
 * replaces the whole list. Scroll logic finds today's most relevant match and toggles a
 * back-to-today button based on the date of the rows on screen. Row taps open a live room, a match
 * page or an anchor picker. Booking taps require login and post the new state on LiveEventBus so
 * every list showing that match updates its row.
 */
package com.garneto.app1.main.anchor.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.AppointmentDialog;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.smartrefresh.CustomLoadMoreHeader;
import com.garneto.app1.common.utils.DynamicTimeFormat;
import com.garneto.app1.common.widget.sticky.PowerfulStickyDecoration;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.information.data.LiveVideoParams;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorMatchInfoAdapter;
import com.garneto.app1.main.anchor.vm.MatchInfoVM;
import com.garneto.app1.main.anchor.widget.AnchorSelectDialog;
import com.garneto.app1.main.ui.activity.LiveVideoNewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * The base-class hooks split the setup: initVM reads the type and gets the view model, initView
 * builds the list and picker, bindEvent wires listeners and observers, and initData starts the
 * first load.
 */
public class AnchorMatchInfoFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private AnchorMatchInfoAdapter adapter;
    /**
     * Match category taken from the "matchType" argument; it goes to the view model, the adapter
     * and the match page router.
     */
    private int matchType;
    private MatchInfoVM mPresenter;
    private PowerfulStickyDecoration decoration;
    /**
     * Floating button whose click calls scrollTOToday; the scroll listener shows it when the top
     * row leaves today, and it is hidden again once today is in view or no row is dated today.
     */
    private GifImageView sh_back_today;
    private HomePlaceholderView placeholderView;
    private ObjectAnimator objectAnimator;

    /**
     * Anchor picker built in initView; tapping a row's anchor area hands it that row's match, and
     * choosing an anchor opens a replay or a live room depending on match status.
     */
    private AnchorSelectDialog dialog;
    /**
     * Recomputed by hasTodayData after each non-null load result; the scroll listener only touches
     * the back button while this is true.
     */
    private boolean hasToday;
    private int tempPositon;

    /**
     * True only when the adapter list exists and holds at least one match; the refresh listener
     * uses it to choose between the day before the first row and the default date.
     */
    private boolean hasData() {
        if (adapter.getData() != null && !adapter.getData().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Builds the rotation animator once and reuses it: 0 to 360 degrees in 500 ms at constant
     * speed. Repeat count 1 means each start turns the view twice, 1000 ms in total. setTarget
     * runs on every call, so a later call with another view moves the animation to that view.
     */
    private void startAnimator(View view) {
        if (objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
            objectAnimator.setDuration(500);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(1);
        }
        objectAnimator.setTarget(view);
        objectAnimator.start();
    }

    /**
     * Does nothing if startAnimator has not created the animator yet.
     */
    private void stopAnimator() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }

    }

    /**
     * Stores matchType in the arguments Bundle, where initVM reads it back, so the value is still
     * there when the system recreates the fragment.
     */
    public static AnchorMatchInfoFragment newInstance(int matchType) {
        AnchorMatchInfoFragment fragment = new AnchorMatchInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("matchType", matchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The user counts as logged in whenever LoginManager returns a non-null user.
     */
    private boolean isLogin() {
        UserInfo userInfo = LoginManager.getUserInfo();
        return userInfo != null;
    }

    /**
     * Logged-in users go straight to postAppointment. Others get a dialog whose confirm button
     * dismisses it and opens the login screen, while cancel only dismisses it.
     */
    private void appointmentAction(View view, MatchInfo matchInfo) {
        if (isLogin()) {
            postAppointment(view, matchInfo);
        } else {
            AppointmentDialog appointmentDialog = new AppointmentDialog(getActivity());
            appointmentDialog.setSureOrCancelListener(new AppointmentDialog.SureOrCancelListener() {

                @Override
                public void cancel() {
                    appointmentDialog.dismiss();
                }

                @Override
                public void sure() {
                    appointmentDialog.dismiss();
                    toLogin();
                }
            });
            appointmentDialog.show();
        }

    }

    /**
     * Opens the login/register route through ARouter with request code 3000 on the hosting
     * activity.
     */
    private void toLogin() {
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    /**
     * Toggles the booking for one match: the request cancels when appointed is true and books
     * otherwise. The view stays disabled until either callback runs, so repeated taps do not send
     * overlapping requests. On success the match is flipped and the button redrawn. An Intent with
     * the match id, new state and sport type is then posted for every list observing that key.
     */
    private void postAppointment(View view, final MatchInfo matchInfo) {
        view.setEnabled(false);
        // The state before the request is captured once. Both callbacks use it to pick the toast,
        // and onSuccess stores its inverse, so false becomes true after a successful booking.
        final boolean appointed = matchInfo.isUserIsAppointment();
        mPresenter.postAppointment(appointed, matchInfo.getMatchId(), new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                view.setEnabled(true);
                // A server message is shown when present; an empty one falls back to a
                // cancel-failed or booking-failed text chosen by appointed.
                showToastMsgShort(TextUtils.isEmpty(msg) ? (appointed ? "取消失败" : "预约失败") : msg);
            }

            @Override
            public void onSuccess(String s) {
                view.setEnabled(true);
                showToastMsgShort(appointed ? "取消成功" : "预约成功");
                matchInfo.setUserIsAppointment(!appointed);
                adapter.setAppointmentView((TextView) view, matchInfo);

                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", matchInfo.getMatchId());
                intent.putExtra("key_appointment_match_state", matchInfo.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", matchInfo.getSportType());
                // Posted after the local flip, so when this fragment's own observer receives it
                // the row already matches and is not notified a second time.
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);

            }
        });

    }

    /**
     * Scroll target built by getPositon. matchIndex is an adapter index, or -1 for none, and
     * isFirstOfDay selects the smaller top offset in scrollTOToday.
     */
    public class Position {
        int matchIndex;
        boolean isFirstOfDay;
    }

    /**
     * Only becoming visible has an effect: onResume passes true and scrolls to today, while
     * onPause passes false and nothing happens.
     */
    private void onVisibility(boolean isVisible) {
        if (isVisible) {
            scrollTOToday();
        }
    }

    /**
     * Now plus 86,400,000 ms (1000 * 3600 * 24, which fits in an int), the same clock time
     * tomorrow; every full reload in this class uses it.
     */
    private long getDefaultDate() {
        return System.currentTimeMillis() + 1000 * 3600 * 24;
    }

    /**
     * Turns the first row's match date into millis through the view model and subtracts one day,
     * so refreshing a list whose first row is day D requests D minus 86,400,000 ms.
     */
    private long getPreviewDate(String date) {
        long millis = mPresenter.dateToMillis(date);
        return millis - 1000 * 3600 * 24;
    }

    /**
     * @return 今天需要定位到的比赛位置
     */
    private Position getPositon(List<MatchInfo> datas) {
        // Walks today's rows in list order and stops at the first one that has started (status
        // "2") or that can still be booked by a user who has not booked it (status "1"). Failing
        // both, a today row flagged isLast sends the target to today's first row. Example: today's
        // rows are 3, 4 and 5, row 3 is "1" but already booked, and row 4 is "2", so the result is
        // 4 with isFirstOfDay false. If row 4 were also booked and row 5 were last, the result
        // would be 3 with isFirstOfDay true. With no rows for today the result is -1.
        Position position = new Position();
        position.matchIndex = -1;
        if (datas != null && !datas.isEmpty()) {
            // Today's date is formatted in the device's default time zone; if formatting fails, no
            // row matches and the index stays -1.
            String t = "" + System.currentTimeMillis();
            String curDate = millisToDate(t, "yyyy-MM-dd");
            int todayFirstIndex = -1;
            for (int i = 0; i < datas.size(); i++) {
                MatchInfo matchInfo = datas.get(i);
                if (matchInfo != null && !TextUtils.isEmpty(curDate) && curDate.equals(matchInfo.getMatchDate())) {
                    // Remembered at the first row of today, so the isLast fallback and the
                    // isFirstOfDay flag can refer back to it.
                    if (todayFirstIndex == -1) {
                        todayFirstIndex = i;
                    }
                    if ("2".equals(matchInfo.getStatus())) {
                        //已开始，直接跳转
                        position.matchIndex = i;
                        position.isFirstOfDay = todayFirstIndex == i;
                        break;
                    } else if ("1".equals(matchInfo.getStatus())
                            && !matchInfo.isUserIsAppointment() && matchInfo.enableAppointment()) {
                        //未开始且未预约，直接跳转
                        position.matchIndex = i;
                        position.isFirstOfDay = todayFirstIndex == i;
                        break;
                    }

                    // Checked after the status tests, so a last row that qualifies on its own is
                    // returned as its own index; otherwise the target falls back to the day's
                    // first row.
                    if (matchInfo.isLast()) {
                        position.matchIndex = todayFirstIndex;
                        position.isFirstOfDay = true;
                        break;
                    }
                }
            }
        } else {
            position.matchIndex = -1;
        }
        return position;
    }

    /**
     * timeStamp 时间戳
     * format    显示格式
     */
    private String millisToDate(String timeStamp, String format) {
        // Parses timeStamp as a long and formats it with the default locale and time zone; a
        // non-numeric string or a bad pattern is caught and the initial value is returned.
        String date = "";
        try {
            Date d = new Date(Long.valueOf(timeStamp));
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * After 500 ms, places the given row 80 dp below the top. It is used after earlier days are
     * inserted at the front: with 12 rows inserted, index 12 is the row that was first before the
     * refresh, so the reader's place is kept. Index 0 or an out-of-range index leaves the list
     * unchanged.
     */
    private void scrollTOPostion(final int position) {
        if (recyclerView == null) return;
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MatchInfo> matchInfos = adapter.getData();
                    if (position > 0 && position < matchInfos.size()) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(position, (int) getResources().getDimension(R.dimen.dp_80));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * 滚动到今天第一场比赛
     */
    private void scrollTOToday() {
        // Runs 500 ms later, after freshly set data has had time to be laid out. It aligns the
        // getPositon target 5 dp from the top when the target starts the day and 30 dp otherwise,
        // then hides the back button 300 ms after that. With no target, neither the list nor the
        // button changes.
        if (recyclerView == null) return;
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MatchInfo> matchInfos = adapter.getData();
                    Position position = getPositon(matchInfos);
                    if (position.matchIndex != -1) {
                        // 将特定项目置于可视区域顶端
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (position.isFirstOfDay) {
                            linearLayoutManager.scrollToPositionWithOffset(position.matchIndex, (int) getResources().getDimension(R.dimen.dp_5));
                        } else {
                            linearLayoutManager.scrollToPositionWithOffset(position.matchIndex, (int) getResources().getDimension(R.dimen.dp_30));
                        }
                        sh_back_today.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sh_back_today.setVisibility(View.GONE);
                            }
                        }, 300);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Sets hasToday when any row's date equals today's yyyy-MM-dd, scanning the whole list from
     * the end without stopping early. When no row matches, it hides the back button; it never
     * shows the button, which is left to the scroll listener.
     */
    private void hasTodayData() {
        hasToday = false;
        try {
            List<MatchInfo> matchInfos = adapter.getData();
            if (matchInfos != null && matchInfos.size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                String curDate = DateUtil.formatTime(currentTimeMillis, "yyyy-MM-dd");
                for (int i = matchInfos.size() - 1; i > -1; i--) {
                    MatchInfo matchInfo = matchInfos.get(i);
                    if (matchInfo != null && !TextUtils.isEmpty(curDate) && curDate.equals(matchInfo.getMatchDate())) hasToday = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!hasToday) {
            sh_back_today.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindEvent() {

        // Decides the back button from the dates of the first and last visible rows whenever the
        // first visible row changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Index of the top row seen by the previous event. While it is -1, or no longer inside
            // a list that has since shrunk, an event only records the current top row and returns.
            private int lastFirstVisiblePosition = -1;
            // Kept across events: it is recalculated whenever the top row's date changes, and
            // while true every later event rechecks the last visible row.
            private boolean isPastDate;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    if (lastFirstVisiblePosition == -1 || lastFirstVisiblePosition >= adapter.getData().size()) {
                        this.lastFirstVisiblePosition = first;
                        return;
                    }
                    if (first != lastFirstVisiblePosition && hasToday) {
                        String now = adapter.getData().get(first).getMatchDate();
                        String last = adapter.getData().get(lastFirstVisiblePosition).getMatchDate();
                        long nowMillis = DateUtil.parseTime(now, "yyyy-MM-dd");
                        long lastMillis = DateUtil.parseTime(last, "yyyy-MM-dd");
                        // A parsed value of 0 is treated as an unreadable date and skipped; an
                        // unchanged date leaves the button as it was.
                        if (nowMillis != 0 && nowMillis != lastMillis) {// 日期有变化
                            isPastDate = false;
                            if (DateUtil.isFuture(nowMillis)) {
                                // 之后的日期

                                sh_back_today.setVisibility(View.VISIBLE);
                            } else if (DateUtil.isPast(nowMillis)) {
                                // 之前的日期

                                isPastDate = true;
                                sh_back_today.setVisibility(View.VISIBLE);
                            } else {
                                // 今天的日期
                                sh_back_today.setVisibility(View.GONE);
                            }
                        }

                        // While the top row is before today, the button hides once the last
                        // visible row reaches today or later. For example, with yesterday at the
                        // top and today at the bottom, it is hidden.
                        if (isPastDate) {// 之前的日期，按最后可见项决定是否显示
                            int last1 = linearLayoutManager.findLastVisibleItemPosition();
                            String matchDate = adapter.getData().get(last1).getMatchDate();
                            long milss = DateUtil.parseTime(matchDate, "yyyy-MM-dd");
                            if(!DateUtil.isPast(milss)){
                                sh_back_today.setVisibility(View.GONE);
                            } else{
                                sh_back_today.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    lastFirstVisiblePosition = first;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        sh_back_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollTOToday();
            }
        });

        // Pull-down asks for the day before the first row, with true as the second argument; an
        // empty list restarts from the default date with false.
        refreshLayout.setOnRefreshListener_2(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try {
                    if (hasData()) {
                        // 加载预览日期
                        MatchInfo info = adapter.getData().get(0);
                        mPresenter.load(getPreviewDate(info.getMatchDate()), true, false);
                    } else {
                        // 加载默认日期
                        mPresenter.load(getDefaultDate(), false, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Retry on the error page repeats the initial default-date load.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.load(getDefaultDate(), false, false);
            }
        });

        // Each result first hides the page loader and ends the refresh animation, so both stop
        // even for null or failed results. Successful results are merged according to their error
        // code. Failures show an empty page, an all-loaded toast, an error page, or nothing.
        // hasTodayData then re-evaluates the back button.
        mPresenter.matchData.observe(this, new Observer<LiveDataResult<List<MatchInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchInfo>> result) {
                try {
                    hidePageLoading();
                    refreshLayout.finishRefresh_2();
                    if (result == null) {
                        return;
                    }
                    if (result.isSucceeded()) {
                        // Sticky headers are reset before the rows change, so they are regenerated
                        // from the new dates.
                        if (decoration != null) decoration.clearCache();
                        // Integer.MAX_VALUE: the new rows go in front of the existing ones.
                        if (result.getErrorCode() == Integer.MAX_VALUE) {

                            if (adapter.getData() == null) {
                                adapter.setNewData(result.getData());
                            } else {
                                List<MatchInfo> data = adapter.getData();
                                List<MatchInfo> nowdata = result.getData();
                                try {
                                    // Inserting from the end at index 0 keeps the batch's order:
                                    // [a, b, c] into [x, y] gives [c, x, y], then [b, c, x, y],
                                    // then [a, b, c, x, y].
                                    for (int i = nowdata.size() - 1; i >= 0; i--) {
                                        data.add(0, nowdata.get(i));
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                                adapter.notifyDataSetChanged();
                                // After insertion, index nowdata.size() is the row that was first
                                // before the refresh.
                                scrollTOPostion(nowdata.size());
                            }
                        } else if (result.getErrorCode() == Integer.MAX_VALUE - 2) {
                            // Integer.MAX_VALUE - 2: rows dated yesterday, today or tomorrow are
                            // removed through the iterator, which allows removal during the loop,
                            // and the new rows are appended at the end; rows on any other day stay
                            // in place.
                            List<MatchInfo> data = adapter.getData();
                            if (data != null || data.isEmpty()) {
                                // Today, tomorrow and yesterday are computed as now, now +
                                // 86,400,000 ms and now - 86,400,000 ms, each formatted as
                                // yyyy-MM-dd.
                                String str1 = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                                String str2 = DateUtil.formatTime(System.currentTimeMillis() + 1000 * 3600 * 24, "yyyy-MM-dd");
                                String str3 = DateUtil.formatTime(System.currentTimeMillis() - 1000 * 3600 * 24, "yyyy-MM-dd");
                                Iterator<MatchInfo> iterator = data.iterator();
                                while (iterator.hasNext()) {
                                    MatchInfo item = iterator.next();
                                    if (item != null) {
                                        String matchDate = item.getMatchDate();
                                        if (str1.equals(matchDate) || str2.equals(matchDate) || str3.equals(matchDate)) {
                                            iterator.remove();// 移除旧的日常比赛数据
                                        }
                                    }
                                }

                                // 添加到尾部
                                data.addAll(result.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.setNewData(result.getData());
                            }
                        } else {
                            // Any other success code replaces the whole list and then jumps to
                            // today's target.
                            if (adapter.getData() != null) {
                                adapter.getData().clear();
                            }
                            adapter.setNewData(result.getData());// 全部加载
                            scrollTOToday();
                        }
                    } else {
                        if (result.getErrorCode() == Integer.MIN_VALUE) {
                            // 空数据
                            showPageEmpty(result.getErrorMsg());
                        } else if (result.getErrorCode() == Integer.MAX_VALUE - 1) {
                            // 刷新已加载全部
                            showToastMsgShort("已加载全部");
                        } else if (result.getErrorCode() != Integer.MAX_VALUE - 3) {
                            // Every failure code other than MIN_VALUE, MAX_VALUE - 1 and MAX_VALUE
                            // - 3 shows the error page with the message; MAX_VALUE - 3 shows
                            // nothing.
                            showPageError(result.getErrorMsg());
                        }
                    }
                    // Runs after every non-null result, success or failure, because the list may
                    // have changed either way.
                    hasTodayData();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // A started match (status "2") with at least one anchor opens the live room of the anchor
        // chosen by getHotAnchorId. Any other row opens the match page for this matchType on the
        // live tab, with the match id parsed to a number.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    tempPositon = position;
                    MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
                    if ("2".equals(matchInfo.getStatus()) && matchInfo.getAnchors() != null && !matchInfo.getAnchors().isEmpty()) {
                        List<AnchorInfo2> anchors = matchInfo.getAnchors();
                        String hotAnchorId = mPresenter.getHotAnchorId(anchors);
                        LiveLauncher.launch(getActivity(), new LiveParams(hotAnchorId));
                    } else {
                        RouterIntent.openMatchActivityWithTab(
                                getActivity(),
                                StringParser.parseNumber(matchInfo.getMatchId()),
                                matchType,
                                "直播"
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Handles the two clickable children of a row: the booking button and the first anchor
        // area.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.tv_appointment) {
                try {
                    MatchInfo matchInfo = (MatchInfo) adapter1.getData().get(position);
                    if ("1".equals(matchInfo.getStatus())) {
                        // Books only when the status is "1", the match is not yet booked and the
                        // button text equals the booking label. Any other tap on the button acts
                        // as a row tap, so the button of a booked match opens the row instead of
                        // cancelling.
                        if (!matchInfo.isUserIsAppointment() && "预约".equals(((TextView) view).getText().toString())) {
                            appointmentAction(view, matchInfo);
                        } else if (adapter1.getOnItemClickListener() != null) {
                            adapter1.getOnItemClickListener().onItemClick(adapter1, view, position);
                        }
                    } else if (adapter1.getOnItemClickListener() != null) {
                        adapter1.getOnItemClickListener().onItemClick(adapter1, view, position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.layout_anchor1) {

                try {
                    MatchInfo matchInfo = (MatchInfo) adapter1.getData().get(position);
                    // When the match has anchors, the picker receives it; otherwise a toast says
                    // either that the match has ended (status "3") or that no anchor is live.
                    if (dialog != null && matchInfo != null && matchInfo.getAnchors() != null && matchInfo.getAnchors().size() > 0) {
                        dialog.updateMatch(matchInfo);
                    } else {
                        if ("3".equals(matchInfo.getStatus())) {
                            showToastMsgShort("该比赛已结束");
                        } else {
                            showToastMsgShort("暂无主播开播");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Applies booking changes posted by postAppointment, from this list or another, to every
        // row with the same match id whose flag differs, refreshing only those rows. An empty id
        // is ignored.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                try {
                    boolean b = intent.getBooleanExtra("key_appointment_match_state", false);
                    String matchId = intent.getStringExtra("key_appointment_match_id");
                    if (!TextUtils.isEmpty(matchId)) {
                        List<MatchInfo> matchInfos = adapter.getData();
                        for (int i = 0; i < matchInfos.size(); i++) {
                            MatchInfo matchInfo = matchInfos.get(i);
                            if (matchInfo.getMatchId().equals(matchId)
                                    && matchInfo.isUserIsAppointment() != b) {
                                matchInfo.setUserIsAppointment(b);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // On a score-refresh event, rebinds all rows when the list is not empty, so the views are
        // redrawn from the current MatchInfo objects.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, event -> {
            if (adapter != null && !adapter.getData().isEmpty()) {
                adapter.notifyDataSetChanged();
            }
        });


        // Login, logout and anchor-booking-changed events each reload the list from the default
        // date.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                mPresenter.load(getDefaultDate(), false, false);

            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                mPresenter.load(getDefaultDate(), false, false);
            }
        });

        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mPresenter.load(getDefaultDate(), false, false);
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_e;
    }

    @Override
    protected RefreshHeader getRefreshHeader() {
        // Refresh header with a dynamic update-time format and the last-refresh time turned off.
        return new CustomLoadMoreHeader(getContext())
                .setEnableLastTime(false)
                .setTimeFormat(new DynamicTimeFormat("更新于 %s"));
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // Shows the loading page before the first request; the matchData observer hides it when a
        // result arrives.
        showPageLoading();
        mPresenter.load(getDefaultDate(), false, false);

    }

    @Override
    public void initVM() {
        // matchType stays 0 when the fragment was created without arguments; the view model
        // receives it before any load.
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchType = arguments.getInt("matchType");
        }

        mPresenter = getViewModel(MatchInfoVM.class);
        mPresenter.setMatchType(matchType);
    }

    private void settingSkin() {
        sh_back_today.setImageResource(R.drawable.k_ds);
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        sh_back_today = (GifImageView) findView(R.id.sh_back_today);
        placeholderView = (HomePlaceholderView) findView(R.id.placeholder);
        // The adapter starts with an empty ArrayList, so getData() is a mutable list the observer
        // can add to at the front, remove from and append to. matchType is read here, so it must
        // already be set from the arguments.
        adapter = new AnchorMatchInfoAdapter(new ArrayList<>(), matchType);
        recyclerView.setAdapter(adapter);
        initRefreshView();
        // Only pull-down refresh is used; load-more at the bottom is turned off.
        refreshLayout.setEnableLoadMore_2(false);

        // Sticky day headers: consecutive rows with the same matchDate share one group, and each
        // header is a newly inflated TextView showing that date at 30 dp high. An index outside
        // the list falls back to the initial name.
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int pos) {
                        String data = "";
                        try {
                            data = adapter.getData().get(pos).getMatchDate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return data;
                    }

                    @Override
                    public View getGroupView(int pos) {
                        View inflate = getLayoutInflater().inflate(R.layout.j_n, null, false);
                        try {
                            String data = adapter.getData().get(pos).getMatchDate();
                            ((TextView) inflate).setText(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return inflate;
                    }
                })
                .setGroupHeight(DensityUtil.dip2px(getContext(), 30))
                .setCacheEnable(false)
                .build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(decoration);


        // On an anchor pick, the picker is dismissed first. A valid anchor id opens a replay when
        // the dialog's match has status "3" and the live room otherwise; a missing id shows a
        // network-error toast.
        dialog = new AnchorSelectDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    AnchorInfo2 data = (AnchorInfo2) adapter.getData().get(position);
                    if(data != null && !TextUtils.isEmpty(data.getAnchorId())){
                        if ("3".equals(dialog.getMatchInfo().getStatus())) {
                            // The replay URL stays at its initial value when the record address is
                            // missing, because that exception is swallowed.
                            String canPlayUrl = "";
                            try {
                                canPlayUrl = data.getRecordAddr().getCanPlayUrl();
                            } catch (Exception e) {
                            }
                            LiveVideoParams params = new LiveVideoParams();
                            params.setAnchorId(data.getAnchorId());
                            params.setUserId(data.getUserId());
                            params.setPlayUrl(canPlayUrl);
                            params.setTitle(data.getTitle());
                            params.setThumbUrl(data.getRecordImg());
                            params.setRecordId(data.getRoomRecordId());
                            params.setLeagueId(data.getLeagueId());

                            LiveVideoNewActivity.startActivity(getActivity(), params);
                        } else {
                            LiveLauncher.launch(getActivity(), new LiveParams(data.getAnchorId()));
                        }
                    }else{
                        showToastMsgShort("网络异常，请稍后再试");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        settingSkin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the picker so its window does not outlive the fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume runs scrollTOToday again through onVisibility.
        onVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibility(false);
    }
}
