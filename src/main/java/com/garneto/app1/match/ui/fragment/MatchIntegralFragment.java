/*
 * Shows a tournament's standings list and a bracket-style promotion chart, with two tab buttons
 * switching between them. Each refresh asks the view model for the match list and the stage list.
 * The stage observer builds one tab per stage, and selecting a tab requests that stage's promotion
 * data. The promotion observer groups the matches into bands and places each match card through
 * AddView and setXY. It then sizes the chart container and paints the connector lines into a
 * bitmap background with drawLine. selectedStageIndex carries the chosen tab across refreshes.
 */
package com.garneto.app1.match.ui.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.ZoomLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRefreshESportsFragment;
import com.garneto.app1.match.model.MatchIntegral;
import com.garneto.app1.match.model.MatchIntegralData;
import com.garneto.app1.match.model.MatchIntegralPromotion;
import com.garneto.app1.match.model.MatchIntegralStage;
import com.garneto.app1.match.ui.adapter.MatchIntegralAdapter;
import com.garneto.app1.utils.DpUtil;
import com.garneto.app1.match.vm.MatchIntegralVM;
import com.garneto.app1.score.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchIntegralFragment extends BaseRefreshESportsFragment {

    private PlaceholderView pv_placeholder_sub;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MatchIntegralVM matchIntegralVM;
    private PlaceholderView placeholderView;
    /**
     * tournamentId, isDetailActivity and gameId are read from the arguments in getIntentData;
     * gameId comes from the "typeName" key.
     */
    String tournamentId;
    boolean isDetailActivity;
    int gameId;
    private MatchIntegralAdapter adapter;
    private LinearLayout btn1, btn2;
    private TextView tv_integral, tv_rank;
    /**
     * Host of the chart; each card is placed by its margins, and the connector lines are its
     * background bitmap. Both are reset on every promotion result.
     */
    private FrameLayout container_jjt;
    /**
     * Index of the last tapped stage tab, kept across stage reloads so a refresh reselects the
     * same stage when it still exists.
     */
    private int selectedStageIndex = 0;

    /**
     * true highlights btn1 and shows frame1; false highlights btn2 and shows frame2. Both buttons
     * get their background and text colour set on every call, so the result does not depend on the
     * previous state.
     */
    private void changeBtn(boolean checked) {
        if (checked) {
            btn1.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.e_s));
            btn2.setBackground(SkinCompatResources.getDrawable(mContext, R.color.transparent));
            tv_integral.setTextColor(getResources().getColor(R.color.white));
            tv_rank.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
        } else {
            btn2.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.e_s));
            btn1.setBackground(SkinCompatResources.getDrawable(mContext, R.color.transparent));
            tv_rank.setTextColor(getResources().getColor(R.color.white));
            tv_integral.setTextColor(getResources().getColor(R.color.skin_9BA7BD_99FFFFFF));
        }
        // The two frames are exclusive, so exactly one of them is visible after any call.
        findView(R.id.frame1).setVisibility(checked ? View.VISIBLE : View.GONE);
        findView(R.id.frame2).setVisibility(checked ? View.GONE : View.VISIBLE);
    }


    /**
     * The game code is stored under "typeName", which getIntentData reads back as gameId.
     */
    public static MatchIntegralFragment newInstance(int typeName, String tournamentId, boolean isDetailActivity) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeName", typeName);
        bundle.putString("tournamentId", tournamentId);
        bundle.putBoolean("isDetailActivity", isDetailActivity);
        MatchIntegralFragment fragment = new MatchIntegralFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tournamentId = bundle.getString("tournamentId");
            gameId = bundle.getInt("typeName");
            // Defaults to true when the key is absent; newInstance always writes it.
            isDetailActivity = bundle.getBoolean("isDetailActivity",true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_o;
    }

    @Override
    protected void initView() {
        // initRecyclerView reads gameId, so the arguments must already be parsed when views are
        // initialised.
        refreshLayout = (SmartRefreshLayout) findView(R.id.srl_refresh);
        recyclerView = (RecyclerView) findView(R.id.rcv_recycler);
        placeholderView = (PlaceholderView) findView(R.id.pv_placeholder);
        pv_placeholder_sub = (PlaceholderView) findView(R.id.pv_placeholder_sub);
        btn1 = (LinearLayout) findView(R.id.btn1);
        btn2 = (LinearLayout) findView(R.id.btn2);
        tv_integral = (TextView) findView(R.id.tv_integral);
        tv_rank = (TextView) findView(R.id.tv_rank);
        container_jjt = (FrameLayout) findView(R.id.container_jjt);
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter's flag is true only when the game is CS.
        adapter = new MatchIntegralAdapter(getContext(), gameId == MatchEnum.CS.code);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // pause image loading while the list is scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getBaseActivity()).resumeRequests();
                } else {
                    Glide.with(getBaseActivity()).pauseRequests();
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        refreshData();
    }

    /**
     * The two requests are independent and their results arrive in the observers set up in bindVM.
     * The stage result in turn triggers the promotion request, so one refresh reloads all three
     * data sets.
     */
    private void refreshData() {
        matchIntegralVM.getMatchList(gameId, tournamentId);
        matchIntegralVM.getStage(gameId, tournamentId);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    @Override
    protected void initData() {
        // Load-more is switched off, so the list reloads only by refresh. changeBtn(false) starts
        // the page on frame2 with btn2 highlighted.
        showPageLoading();
        onRefreshData();
        enableLoadMore(false);
        changeBtn(false);
    }

    @Override
    protected void loadOnResume() {
        // Every resume reloads the list, the stages and, through the stage observer, the selected
        // stage's promotion chart.
        onRefreshData();
    }


    @Override
    protected void initVM() {
        matchIntegralVM = getViewModel(MatchIntegralVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void observeEvent() {

    }


    @Override
    protected void bindVM() {
        matchIntegralVM.getMatchListResult.observe(this, new LiveDataObserver<List<MatchIntegral>>() {
            @Override
            public void onFailed(int code, @Nullable String message) {
                stopRefresh();
                hidePageLoading();
                // The error page appears only when the fragment's tag is a Boolean false; with any
                // other tag, null included, a failure only stops the loading indicators.
                if (getTag() instanceof Boolean && !(boolean) getTag()) {
                    showPageError(ErrorUtil.toErrorMessage(message));
                }
            }

            @Override
            public void onSuccess(List<MatchIntegral> data) {
                stopRefresh();
                hidePageLoading();
                // A non-empty result replaces the adapter rows wholesale. A null or empty result
                // shows the empty page without clearing the rows already in the adapter.
                if (data != null && !data.isEmpty()) {
                    adapter.getData().clear();
                    adapter.addData(data);
                } else {
                    showPageEmpty();
                }
            }
        });
        // Stage tabs are rebuilt from scratch on every result; reselecting the last chosen tab (or
        // tab 0) at the end is what requests the promotion data for the chart.
        matchIntegralVM.getMatchListStageResult.observe(this, (it -> {
            stopRefresh();
            pv_placeholder_sub.stopAndHide();
            // A null result returns before the tab row is cleared, so any previous tabs stay on
            // screen behind the empty placeholder.
            if (it == null) {
                pv_placeholder_sub.showEmpty("暂无数据");
                return;
            }
            LinearLayout titleSub = (LinearLayout) findView(R.id.titleSub);
            HorizontalScrollView hs_title_sub = (HorizontalScrollView) findView(R.id.hs_title_sub);
            // Clearing first keeps repeated results from stacking duplicate tabs.
            titleSub.removeAllViews();

            List<MatchIntegralStage> list = it.getData();
            if (list == null || list.isEmpty()) {
                pv_placeholder_sub.showEmpty("暂无数据");
                return;
            }
            // With a single stage the strip is hidden, but its one tab is still built and selected
            // below, so the chart still loads.
            if (list.size() <= 1) {
                hs_title_sub.setVisibility(View.GONE);
            } else {
                hs_title_sub.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < list.size(); i++) {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.getDimensionPixelOffset2(R.dimen.dp_24));
                layoutParams.setMarginStart(AppUtils.getDimensionPixelOffset2(R.dimen.dp_8));
                textView.setLayoutParams(layoutParams);
                textView.setPadding(AppUtils.getDimensionPixelOffset2(R.dimen.dp_8), AppUtils.getDimensionPixelOffset2(R.dimen.dp_2), AppUtils.getDimensionPixelOffset2(R.dimen.dp_8), AppUtils.getDimensionPixelOffset2(R.dimen.dp_2));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getDimensionPixelOffset2(R.dimen.sp_12));
                MatchIntegralStage matchIntegralStage = it.getData().get(i);

                // The Chinese name is preferred and the English one is used when it is empty. For
                // example, a name "Group" and a part "A" give "Group-A", while an empty part name
                // leaves just "Group".
                String name = TextUtils.isEmpty(matchIntegralStage.getNameZh()) ? matchIntegralStage.getNameEn() : matchIntegralStage.getNameZh();
                String subName = TextUtils.isEmpty(matchIntegralStage.getPartNameZh()) ? matchIntegralStage.getPartNameEn() : matchIntegralStage.getPartNameZh();
                String titleName = name + (TextUtils.isEmpty(subName) ? "" : "-" + subName);

                textView.setText(titleName);
                textView.setSingleLine(true);
                // The tag carries the stage so setTitleSub can read its id and part id back from
                // the tab view.
                textView.setTag(it.getData().get(i));
                textView.setGravity(Gravity.CENTER);
                titleSub.addView(textView);
                // The loop index is copied to an effectively final local so the click lambda can
                // capture it.
                int finalI = i;
                textView.setOnClickListener((v) -> {
                    setTitleSub(finalI);
                });
            }
            if (it.getData().size() > 0) {
                // An index left over from a longer list falls back to 0. For example, a selected
                // index of 3 with only 2 stages selects tab 0.
                setTitleSub(selectedStageIndex < it.getData().size() ? selectedStageIndex : 0);
            }
        }));
        matchIntegralVM.getMatchListPromotionResult.observe(this, (it -> {
            stopRefresh();
            pv_placeholder_sub.stopAndHide();
            if (it == null) {
                pv_placeholder_sub.showEmpty("暂无数据");
                return;
            }
            // Old cards and the old line bitmap are removed before anything else. A result with no
            // data or an empty match list therefore leaves an empty chart.
            container_jjt.removeAllViews();
            container_jjt.setBackground(null);
            MatchIntegralData matchIntegralPromotion = it.getData();
            if(matchIntegralPromotion==null){
                return;
            }
            // Matches are grouped by sequence type. Type 1 forms the first band, type 2 the second
            // band, and type 0 a band drawn from the top again.
            Map<Integer, List<MatchIntegralPromotion>> groupedData = new HashMap<>();
            List<MatchIntegralPromotion> list = matchIntegralPromotion.getPvpList();
            List<List<Object>> pvpLineList = matchIntegralPromotion.getPvpLineList();
            if (list == null || list.isEmpty()) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                MatchIntegralPromotion item = list.get(i);
                if (!groupedData.containsKey(item.getSequenceType())) {
                    List<MatchIntegralPromotion> groupedItems = new ArrayList<>();
                    groupedItems.add(item);
                    groupedData.put(item.getSequenceType(), groupedItems);
                } else {
                    groupedData.get(item.getSequenceType()).add(item);
                }
            }
            // Sorting by column, then row, makes setXY handle earlier columns first. The grouped
            // lists hold the same objects as the source list, so a card's predecessor already has
            // its coordinates by the time the card looks them up.
            for (Integer key : groupedData.keySet()) {
                Collections.sort(groupedData.get(key), (o1, o2) -> {
                    if (o1.getColumnNum() < o2.getColumnNum()) {
                        return -1;
                    } else if (o1.getColumnNum() > o2.getColumnNum()) {
                        return 1;
                    } else {
                        if (o1.getRowNum() < o2.getRowNum()) {
                            return -1;
                        } else if (o1.getRowNum() > o2.getRowNum()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            }
            // top tracks the bottom of the laid-out bands; it is used for the container height.
            int top = DpUtil.dpToPx(8.0f);
            List<MatchIntegralPromotion> winnerList = groupedData.get(1);
            if (winnerList != null && winnerList.size() > 0) {
                top = AddView(winnerList, list, pvpLineList, top);
            }
            List<MatchIntegralPromotion> loserList = groupedData.get(2);
            if (loserList != null && loserList.size() > 0) {
                // The second band starts 28dp below the lowest card of the first band, or 28dp
                // below 8dp when the first band is absent.
                top = AddView(groupedData.get(2), list, pvpLineList, top + DpUtil.dpToPx(28.0f));
            }
            List<MatchIntegralPromotion> otherList = groupedData.get(0);
            if (otherList != null && otherList.size() > 0) {
                // The type 0 band is laid out from 8dp, not below the other bands, and its bottom
                // is added onto top. For example, a first band ending at 400 and a type 0 band
                // ending at 300 give a top of 700.
                int otherTop = AddView(groupedData.get(0), list, pvpLineList, DpUtil.dpToPx(8.0f));
                top += otherTop;
            }
            int maxWidth = 0;
            for (int i = 0; i < matchIntegralPromotion.getPvpList().size(); i++) {
                if (maxWidth < matchIntegralPromotion.getPvpList().get(i).getX()) {
                    maxWidth = matchIntegralPromotion.getPvpList().get(i).getX();
                }
            }
            // The width covers the rightmost card's x plus 120dp for the card itself, but is never
            // narrower than the screen.
            maxWidth = maxWidth + DpUtil.dpToPx(120.0f);
            if (maxWidth < DisplayUtil.getScreenWidth(getContext())) {
                maxWidth = DisplayUtil.getScreenWidth(getContext());
            }
            // These layout params must be set before drawLine, which sizes its bitmap from them.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(maxWidth + AppUtils.getDimensionPixelOffset2(R.dimen.dp_100), top + AppUtils.getDimensionPixelOffset2(R.dimen.dp_200));
            container_jjt.setLayoutParams(layoutParams);

            // Cards are passed to drawLine in band order; only each card's form list matters for
            // the drawing.
            List<MatchIntegralPromotion> drawList = new ArrayList<>();
            if (winnerList != null) {
                drawList.addAll(winnerList);
            }
            if (loserList != null) {
                drawList.addAll(loserList);
            }
            if (otherList != null) {
                drawList.addAll(otherList);
            }
            drawLine(drawList);
        }));
    }

    /**
     * Draws, for every card, a connector from each predecessor point stored in its form list to
     * the card's left edge. The lines go into one bitmap, which becomes the container's background
     * so they sit behind the card views.
     */
    void drawLine(List<MatchIntegralPromotion> drawList) {
        container_jjt.setDrawingCacheEnabled(true);
        // 创建一个与 View 大小一致的 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(container_jjt.getLayoutParams().width, container_jjt.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        // 创建一个 Canvas，与 Bitmap 关联
        Canvas canvas = new Canvas(bitmap);
        // 创建画笔
        Paint paint = new Paint();
        paint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_b3b3b3_3d4158));
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(1);

        // 遍历每一条线的坐标集合
        for (MatchIntegralPromotion item : drawList) {
            // A card is skipped only when it has neither team and no line flag; any one of these
            // keeps it.
            if (item.getAwayTeamId() == 0 && item.getHomeTeamId() == 0 && !item.isHasLine()) {
                continue;
            }
            if (item.getForm() != null && item.getForm().size() > 0) {
                for (int i = 0; i < item.getForm().size(); i++) {
                    // The start is offset 100dp right of the predecessor's x. The end is just left
                    // of this card's x. Both y values are shifted down by the same 28dp plus dp_8,
                    // so the offsets cancel when rows match.
                    int startX = DpUtil.dpToPx(100.0f) + item.getForm().get(i)[0];
                    int startY = DpUtil.dpToPx(28.0f) + item.getForm().get(i)[1] + AppUtils.getDimensionPixelOffset2(R.dimen.dp_8);
                    int endX = DpUtil.dpToPx(-5.0f) + item.getX() + 10;
                    int endY = DpUtil.dpToPx(28.0f) + item.getY() + AppUtils.getDimensionPixelOffset2(R.dimen.dp_8);
                    // Cards on the same y get one straight segment. Otherwise an elbow turns at
                    // the horizontal midpoint. For example, from (300,100) to (500,200) the elbow
                    // draws (300,100)-(400,100), then (400,100)-(400,200), then
                    // (400,200)-(500,200).
                    if (startY == endY) {
                        canvas.drawLine(startX, startY, endX, endY, paint);
                    } else {
                        canvas.drawLine(startX, startY, startX + (endX - startX) / 2, startY, paint);
                        canvas.drawLine(startX + (endX - startX) / 2, startY, startX + (endX - startX) / 2, endY, paint);
                        canvas.drawLine(startX + (endX - startX) / 2, endY, endX, endY, paint);
                    }
                }
            }
        }
        BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        container_jjt.setBackground(drawable);
    }

    @Override
    protected void setListener() {
        // Retry shows the loader again and repeats the full reload.
        placeholderView.setPageErrorRetryListener(view -> {
            showPageLoading();
            onRefreshData();
        });
        findView(R.id.scaleBig).setOnClickListener((v) -> {
            ZoomLayout zoomLayout = (ZoomLayout) findView(R.id.scallZoom);
            zoomLayout.zoomIn();
        });
        findView(R.id.scaleSmall).setOnClickListener((v) -> {
            ZoomLayout zoomLayout = (ZoomLayout) findView(R.id.scallZoom);
            zoomLayout.zoomOut();
        });

        // Both tab buttons vibrate before switching; btn1 shows frame1 and btn2 shows frame2.
        findView(R.id.btn1).setOnClickListener((v) -> {
            VibratorManager.INSTANCE.vibrate();
            changeBtn(true);
        });

        findView(R.id.btn2).setOnClickListener((v) -> {
            VibratorManager.INSTANCE.vibrate();
            changeBtn(false);
        });
    }

    /**
     * Records the index, restyles every tab and requests promotion data for the selected stage
     * only. Tapping the already selected tab requests it again. Children without a stage tag are
     * left untouched.
     */
    void setTitleSub(int index) {
        selectedStageIndex = index;
        LinearLayout linearLayout = (LinearLayout) findView(R.id.titleSub);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            TextView subStage = (TextView) linearLayout.getChildAt(i);
            MatchIntegralStage matchIntegralStage = (MatchIntegralStage) subStage.getTag();
            if (matchIntegralStage != null) {
                if (i == index) {
                    subStage.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_7C380B));
                    subStage.setBackgroundResource(R.drawable.k_wv);
                    matchIntegralVM.getPromote(gameId, matchIntegralStage.getId(), tournamentId, matchIntegralStage.getPartId());
                } else {
                    subStage.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_9BA7BD_505B71));
                    subStage.setBackgroundResource(R.drawable.k_wa);
                }
            }
        }
    }

    /**
     * Gives each card of a band its x and y from the cards that feed into it. The predecessors'
     * coordinates are averaged, shifted right by the column gap times a third of the screen width,
     * and kept in the form list for drawLine. A card with no predecessor falls back to a plain
     * grid position.
     */
    void setXY(List<MatchIntegralPromotion> list, List<MatchIntegralPromotion> listSource, List<List<Object>> lines, int top) {
        //每行三个.所以分为三等分
        int viewW = DisplayUtil.getScreenWidth(getBaseActivity()) / 3;
        for (int i = 0; i < list.size(); i++) {
            MatchIntegralPromotion view = list.get(i);
            int num = view.getNum();
            int lineRight = 0;
            int x = 0;
            int y = 0;
            List<int[]> tempdata = new ArrayList<>();
            // Each entry of lines holds a target num first and a list whose first element is the
            // source num. Both are cast from Double, so numbers must arrive as Double.
            for (int j = 0; j < lines.size(); j++) {
                List<Object> linePoint = lines.get(j);
                int nextpoint = ((Double) linePoint.get(0)).intValue();
                int beforepoint = ((Double) ((ArrayList) linePoint.get(1)).get(0)).intValue();
                MatchIntegralPromotion after = null;
                // When this card's num is the source, the card whose num equals the target is
                // looked up in the whole source list.
                if (beforepoint == num) {
                    for (int k = 0; k < listSource.size(); k++) {
                        if (listSource.get(k).getNum() == nextpoint) {
                            after = listSource.get(k);
                            break;
                        }
                    }
                }
                // A linked card counts only once it has non-zero x and y, meaning it was
                // positioned earlier. lineRight keeps the column gap of the last such card.
                if (after != null && after.getX() != 0 && after.getY() != 0) {
                    tempdata.add(new int[]{after.getX(), after.getY()});
                    x = x + after.getX();
                    y = y + after.getY();
                    lineRight = view.getColumnNum() - after.getColumnNum();
                }
            }
            // Without linked cards, the search walks back one column at a time and stops at the
            // first earlier column that has cards. Those cards must share this card's sequence
            // type, or can be of any type when this card is type 0.
            if (tempdata.size() <= 0) {
                int target = view.getColumnNum();
                boolean isFind3 = false;
                List<MatchIntegralPromotion> other = new ArrayList<>();
                for (int indexMinus = 1; ; indexMinus++) {
                    int newTarget = target - indexMinus;
                    if (newTarget < 1) {
                        break;
                    }
                    for (MatchIntegralPromotion listitem : listSource) {
                        if (listitem.getColumnNum() == newTarget && (listitem.getSequenceType() == view.getSequenceType()||view.getSequenceType()==0)) {
                            other.add(listitem);
                            isFind3 = true;
                        }
                    }
                    if (isFind3) {
                        break;
                    }
                }
                for (MatchIntegralPromotion listitem : other) {
                    if (listitem.getSequenceType() != view.getSequenceType() && view.getSequenceType() != 0) {
                        continue;
                    }
                    String winName = "";
                    // The winner is the side with the higher score; a tie counts the away team as
                    // winner.
                    if (listitem.getHomeTeamScore() > listitem.getAwayTeamScore()) {
                        winName = listitem.getHomeTeamName();
                    } else {
                        winName = listitem.getAwayTeamName();
                    }
                    // Because && binds before ||, a type 0 card accepts every candidate. Other
                    // cards accept only a candidate whose winner is one of their own two teams.
                    if (!TextUtils.isEmpty(winName) && (winName.equals(view.getHomeTeamName()) || winName.equals(view.getAwayTeamName())) || view.getSequenceType() == 0) {
                        lineRight = view.getColumnNum() - listitem.getColumnNum();
                        tempdata.add(new int[]{listitem.getX(), listitem.getY()});
                        x = x + listitem.getX();
                        y = y + listitem.getY();
                    }
                }
                // For CS only, a card still without predecessors and missing a team name takes
                // every card of its own band exactly one column to the left.
                if (MatchEnum.CS.code == gameId && tempdata.size() == 0) {
                    if (TextUtils.isEmpty(view.getHomeTeamName()) || TextUtils.isEmpty(view.getAwayTeamName())) {
                        target = view.getColumnNum();
                        other = new ArrayList<>();
                        for (int k = 0; k < list.size(); k++) {
                            if (list.get(k).getColumnNum() + 1 == target) {
                                other.add(list.get(k));
                            }
                        }
                        for (int k = 0; k < other.size(); k++) {
                            lineRight = view.getColumnNum() - other.get(k).getColumnNum();
                            tempdata.add(new int[]{other.get(k).getX(), other.get(k).getY()});
                            x = x + other.get(k).getX();
                            y = y + other.get(k).getY();
                        }
                    }
                }


                // Averaged placement. For example, predecessors at (20,100) and (20,300) with a
                // column gap of 1 and a third-width of 360 give x = 20 + 360 = 380 and y = 200.
                if (tempdata.size() > 0) {
                    view.setX(x / tempdata.size() + (lineRight * viewW));
                    view.setY(y / tempdata.size());
                    view.setForm(tempdata);
                } else {
                    // Grid fallback: x is dp_10 plus (column − 1) thirds of the screen. y is top
                    // plus dp_40 plus dp_96 for each row below the row of the band's first card
                    // after sorting.
                    view.setX(AppUtils.getDimensionPixelOffset2(R.dimen.dp_10) + (view.getColumnNum() - 1) * viewW);
                    view.setY(top + AppUtils.getDimensionPixelOffset2(R.dimen.dp_40) + (view.getRowNum() - list.get(0).getRowNum()) * AppUtils.getDimensionPixelOffset2(R.dimen.dp_96));
                }
            } else {
                view.setX(x / tempdata.size() + (lineRight * viewW));
                view.setY(y / tempdata.size());
                view.setForm(tempdata);
            }
        }
    }

    /**
     * Positions the band with setXY, then inflates one match card per entry at its computed spot,
     * plus a round heading where one is named. Returns the lowest card bottom, so the caller can
     * stack the next band; an empty list returns 0.
     */
    int AddView(List<MatchIntegralPromotion> list, List<MatchIntegralPromotion> listSource, List<List<Object>> lines, int top) {
        setXY(list, listSource, lines, top);
        //每行三个.所以分为三等分
        int viewW = DisplayUtil.getScreenWidth(getBaseActivity()) / 3;
        int bottom = 0;
        int i = 0;
        for (; i < list.size(); i++) {
            MatchIntegralPromotion tag = list.get(i);
            RelativeLayout view = (RelativeLayout) View.inflate(getContext(), R.layout.l_6, null);
            RelativeLayout relbg = view.findViewById(R.id.rl_content);
            TextView homeTeamName = view.findViewById(R.id.homeTeamName);
            TextView awayTeamName = view.findViewById(R.id.awayTeamName);
            TextView homeTeamScore = view.findViewById(R.id.homeTeamScore);
            TextView awayTeamScore = view.findViewById(R.id.awayTeamScore);
            TextView tv_top_promotion = view.findViewById(R.id.tv_top_promotion);
            TextView tv_bottom_promotion = view.findViewById(R.id.tv_bottom_promotion);

            ImgLoadUtil.loadImageWithPlaceholderK65(getBaseActivity(), tag.getHomeTeamLogo(), (ImageView) view.findViewById(R.id.homeTeamLogo));
            ImgLoadUtil.loadImageWithPlaceholderK65(getBaseActivity(), tag.getAwayTeamLogo(), (ImageView) view.findViewById(R.id.awayTeamLogo));

            homeTeamName.setText(tag.getHomeTeamName());
            awayTeamName.setText(tag.getAwayTeamName());

            homeTeamScore.setText(String.valueOf(tag.getHomeTeamScore()));
            awayTeamScore.setText(String.valueOf(tag.getAwayTeamScore()));

            // The side with the higher score gets the highlight colour and the other side's
            // background is selected. The promotion label goes above the card for a home win and
            // below it for an away win.
            if (tag.getHomeTeamScore() > tag.getAwayTeamScore()) { //主队获胜
                if (!TextUtils.isEmpty(tag.getPromotionName())) {
                    tv_top_promotion.setVisibility(View.VISIBLE);
                    tv_top_promotion.setText(tag.getPromotionName());
                }

                awayTeamScore.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                homeTeamScore.setTextColor(AppUtils.getColorRes(R.color.color_f26161));
                view.findViewById(R.id.homebg).setSelected(false);
                view.findViewById(R.id.awaybg).setSelected(true);

            } else if (tag.getHomeTeamScore() < tag.getAwayTeamScore()) { //客队获胜
                tv_bottom_promotion.setVisibility(TextUtils.isEmpty(tag.getPromotionName()) ? View.GONE : View.VISIBLE);
                tv_bottom_promotion.setText(tag.getPromotionName());

                homeTeamScore.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                awayTeamScore.setTextColor(AppUtils.getColorRes(R.color.color_f26161));

                view.findViewById(R.id.homebg).setSelected(true);
                view.findViewById(R.id.awaybg).setSelected(false);
            } else { //平局
                // On a draw the promotion label appears only when the home score is 0, which for a
                // draw means 0-0.
                if (tag.getHomeTeamScore() == 0 && !TextUtils.isEmpty(tag.getPromotionName())) {
                    tv_top_promotion.setVisibility(View.VISIBLE);
                    tv_top_promotion.setText(tag.getPromotionName());
                }

                awayTeamScore.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                homeTeamScore.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));

                view.findViewById(R.id.homebg).setSelected(false);
                view.findViewById(R.id.awaybg).setSelected(false);
            }


            if (StringUtils.isEmpty(tag.getMatchTime())) {
                ((TextView) view.findViewById(R.id.time)).setText("");
            } else {
                ((TextView) view.findViewById(R.id.time)).setText(TimeUtil.formatMatchTime(tag.getMatchTime()));
            }

            view.setOnClickListener((v) -> {
                // Cards with a match id of 0 ignore taps; the others open that match's detail
                // page.
                if (tag.getMatchId() == 0) {
                    return;
                }
                RouterIntent.openGameDetail(getBaseActivity(), gameId, String.valueOf(tag.getMatchId()), "", false);
            });


            // The card is a third of the screen wide minus 20dp, and its left and top margins
            // place it at the x and y from setXY.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewW - DpUtil.dpToPx(20.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(tag.getX(), tag.getY(), DpUtil.dpToPx(10.0f), DpUtil.dpToPx(10.0f));
            view.setLayoutParams(layoutParams);
            container_jjt.addView(view);

            // The round heading uses the card's x but the band's top, so the headings of one band
            // line up in a single row above its cards.
            if (!TextUtils.isEmpty(tag.getRoundNameZh())) {
                LinearLayout view1 = (LinearLayout) View.inflate(getContext(), R.layout.l_3, null);
                TextView textView = view1.findViewById(R.id.subtitle);
                textView.setText(tag.getRoundNameZh());
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(viewW - DpUtil.dpToPx(20.0f), DpUtil.dpToPx(24.0f));
                layoutParams1.setMargins(tag.getX(), top, DpUtil.dpToPx(10.0f), DpUtil.dpToPx(10.0f));
                view1.setLayoutParams(layoutParams1);
                container_jjt.addView(view1);
            }
            // 56dp is added to each card's y as its height, and the largest result is kept as the
            // band's bottom.
            if (bottom < tag.getY() + DpUtil.dpToPx(56.0f)) {
                bottom = tag.getY() + DpUtil.dpToPx(56.0f);
            }
        }
        return bottom;
    }


}
