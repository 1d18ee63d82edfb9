/*
 * Activity shown as a full-width window pinned to the bottom of the screen; it lists the matches
 * of one tournament and lets the user follow or unfollow each one. The rows arrive as JSON in
 * TempDataHolder and the header match comes from the "matchInfo" intent extra. initView reads
 * both, initData fills in the league name, and bindEvent wires row taps to detail screens and star
 * taps to CommonMatchVM. Follow results come back through LiveData and update the matching row in
 * place. On destroy, the current list is serialized and posted on the event bus under a dismiss
 * key before the list is cleared.
 */
package com.garneto.app1.match.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.vm.CommonMatchVM;
import com.garneto.app1.match.R;
import com.garneto.app1.match.ui.activity.CsDetailESportsActivity;
import com.garneto.app1.match.ui.activity.DotaDetailESportsActivity;
import com.garneto.app1.match.ui.activity.KogDetailESportsActivity;
import com.garneto.app1.match.ui.activity.LolDetailESportsActivity;
import com.garneto.app1.match.ui.adapter.MatchListRcvAdapter;
import com.garneto.app1.match.vm.MatchListVM;
import com.garneto.app1.utils.TempDataHolder;
import com.garneto.app1.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 电竞赛事关联弹窗
 */
public class ESportMatchRelateActivityDialog extends BaseActivity {
    private MatchListRcvAdapter adapter;
    private MatchListVM matchListVM;
    private MatchInfo matchInfo;
    private TextView tx_match_name;
    private ImageView img_match_icon;
    private List<MatchItem> list = new ArrayList<>();
    private CommonMatchVM commonMatchVM;
    private String logoUrl;

    @Override
    protected void initVM() {
        matchListVM = getViewModel(MatchListVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    public void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //显示在底部
        lp.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the window spans the screen width.
        lp.width = -1;
        window.setAttributes(lp);
        matchInfo = getIntent().getParcelableExtra("matchInfo");
        // The pending data is parsed as a list of MatchItem, which becomes the adapter's initial
        // rows.
        list = JsonUtil.parseList(TempDataHolder.getPendingData(), MatchItem.class);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.tx_match_data).setVisibility(View.GONE);
        findViewById(R.id.img_arrow).setVisibility(View.GONE);

        tx_match_name = findViewById(R.id.tx_match_name);
        img_match_icon = findViewById(R.id.img_match_icon);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MatchListRcvAdapter(this);
        adapter.setFullTime(true);
        adapter.addData(list);
        recyclerView.setAdapter(adapter);
        // The logo comes from the first row. If there are no rows, or that row's logo is empty,
        // the tournament logo of matchInfo is used instead.
        if (list != null && list.size() > 0){
            logoUrl = list.get(0).getTournamentLogo();
        }
        if (TextUtils.isEmpty(logoUrl)){
            logoUrl = matchInfo.getTournamentLogo();
        }
        ImgLoadUtil.loadImageWithPlaceholderK65(this, logoUrl, img_match_icon);
    }

    /**
     * Finds the first row whose match id equals matchId, sets it to followed (1) or not followed
     * (0), and refreshes that row. It then posts true on the collection-change event, whether the
     * follow was added or removed. An empty or null matchId matches no row.
     */
    private void changeCollection(String matchId, boolean hasCollection) {
        if (adapter == null) return;

        List<MatchItem> items = adapter.getData();
        int position = -1;

        for (int i = 0, n = items.size(); i < n; i++) {
            MatchItem item = items.get(i);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(item.getMatchId())) {
                item.setHasFollow(hasCollection ? 1 : 0);
                position = i;
                break;
            }
        }

        adapter.notifyItemChanged(position);
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }

    @Override
    protected void bindEvent() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MatchItem item = (MatchItem) adapter.getData().get(position);
            // Rows of item type 2 do not open a detail screen.
            if (item.getItemType() == 2) {
                return;
            }
            // The dialog closes first, and then the detail screen for the tapped match opens.
            finish();
            startDetailActivity(item.getMatchId(), item.getMatchType());
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MatchItem item = (MatchItem) adapter.getItem(position);
            // Only the star view toggles following. hasFollow 0 means the match is not yet
            // followed, so the tap adds it; any other value cancels it.
            if (view.getId() == R.id.hisfrStarIv) {
                if (item.getHasFollow() == 0) {
                    // 未收藏
                    commonMatchVM.addCollection(item.getMatchType(), item.getMatchId());
                } else {
                    commonMatchVM.cancelCollection(item.getMatchType(), item.getMatchId());
                }
            }
        });

        // On success the match id is delivered, and changeCollection uses it to find and update
        // the row.
        commonMatchVM.addCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                ToastUtils.show("收藏失败");
            }

            @Override
            public void onSuccess(String matchId) {
                ToastUtils.show("收藏成功");
                changeCollection(matchId, true);
            }
        });

        commonMatchVM.cancelCollectionResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                ToastUtils.show("取消失败");
            }

            @Override
            public void onSuccess(String matchId) {
                showToastMsgShort("取消成功");
                changeCollection(matchId, false);
            }
        });
    }


    /**
     * Ignores rapid repeat taps through isFastClick, then opens the detail activity that matches
     * the match type: CS, DOTA, KOG or LOL. Any other type opens nothing.
     */
    private void startDetailActivity(String matchId, int matchType) {
        if (ViewUtil.isFastClick()){
            return;
        }
        // 跳转到对应赛事详情
        if (matchType == MatchEnum.CS.code) {
            CsDetailESportsActivity.start(this, matchId);
        } else if (matchType == MatchEnum.DOTA.code) {
            DotaDetailESportsActivity.start(this, matchId);
        } else if (matchType == MatchEnum.KOG.code) {
            KogDetailESportsActivity.start(this, matchId);
        } else if (matchType == MatchEnum.LOL.code) {
            LolDetailESportsActivity.start(this, matchId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.e_8;
    }

    @Override
    public void initData() {
        // Does nothing until matchInfo is set; the name view may also not be bound yet.
        if (matchInfo == null) return;

        if (tx_match_name != null)
            tx_match_name.setText(matchInfo.getLeagueName() + "");

    }

    /**
     * Replaces the shown rows and the header logo with a new list. A null list is ignored, and an
     * empty list keeps the current logo.
     */
    public void setData(List<MatchItem> list) {
        if (list == null) return;
        this.list = list;
        if (list.size() > 0) setTeamLogo(list.get(0).getTournamentLogo());
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    /**
     * Stores the header match and, when it is non-null, refreshes the league name through
     * initData.
     */
    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        if (matchInfo == null) return;
        initData();
    }

    /**
     * Stores the url so logoUrl stays current, and loads the image only once the icon view is
     * bound.
     */
    private void setTeamLogo(String url) {
        this.logoUrl = url;

        if (img_match_icon != null)
            ImgLoadUtil.loadImageWithPlaceholderK65(this, url, img_match_icon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is serialized before it is cleared, so the posted JSON still holds every row
        // with its latest follow state.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(JsonUtil.toJson(list));
        list.clear();
        list = null;
    }
}
