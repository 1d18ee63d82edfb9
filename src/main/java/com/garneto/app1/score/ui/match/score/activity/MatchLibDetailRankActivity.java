/*
 * Shows one of three world ranking tables (football clubs, FIFA national teams or FIBA national
 * teams), chosen by the "type" intent extra. initView sets the title and default range text from
 * that type. Each change in vm.fifaRankData makes showList rebuild the adapter's rows: a header
 * item followed by one row per team. openSelectDialog builds the two picker columns. Its confirm
 * callback writes the shared filter fields confederation, pageNum and gender, then calls initData
 * so the view model fetches again with them.
 */
package com.garneto.app1.score.ui.match.score.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.baselib.api.data.FifaRankData;
import com.garneto.app1.baselib.api.data.MatchLibRankDataModel;
import com.garneto.app1.baselib.api.data.SelectItem;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.picker.OptionPickerView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.dialog.RankSelectDialog;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibRankAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibDetailRankVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function2;

@Route(path = "/SCORE/MatchLibDetailRankActivity")
public class MatchLibDetailRankActivity extends BaseRefreshActivity {
    CommonTitleBar commonTitleBar;
    TextView tvSize, tvCountry;
    ImageView tvImageCountry, tvImageSize;
    TextView backIv;
    MatchLibRankAdapter adapter;
    //联赛国别id
    String confederation = "";
    RecyclerView mList;
    MatchLibDetailRankVM vm;

    /**
     * Opens this screen, passing type as the "type" extra that getIntentData reads back.
     */
    public static void launch(Activity activity, String seasonId, int type) {
        Intent intent = new Intent(activity, MatchLibDetailRankActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
    private PlaceholderView placeholderView;
    private String seasonId = "";
    private int type = 0;

    @Override
    protected void initView() {
        placeholderView = findView(R.id.placeholderView);
        tvSize = findView(R.id.tvSize);
        tvImageSize = findView(R.id.tv_imageSize);
        tvCountry = findView(R.id.tvCountry);
        tvImageCountry = findView(R.id.tv_imageCountry);
        commonTitleBar = findView(R.id.commonTitleBar);
        // The title and default range text depend on type, so type must already be read from the
        // intent. A type of 0, the default when the extra is missing, matches none of these
        // branches and leaves both unchanged.
        if (type == RankType.FootballClub) {
            commonTitleBar.setLeftTitle("世界足球俱乐部排名");
            tvSize.setText("001~100");
        }
        if (type == RankType.FootballCountry) {
            commonTitleBar.setLeftTitle("FIFA世界排名");
            tvSize.setText("男足");
        }

        if (type == RankType.BasketBall) {
            commonTitleBar.setLeftTitle("FIBA世界排名");
            tvSize.setText("男篮");
        }

        commonTitleBar.setListener((v, action, extra) -> finish());


        mList = findView(R.id.mList);
        adapter = new MatchLibRankAdapter(null, 1);
        mList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mList.setAdapter(adapter);
        // The empty placeholder stays visible until the first result reaches the observer in
        // bindEvent.
        showPageEmpty("暂无数据");
    }


    @Override
    protected void bindEvent() {
        // The emitted value is not used. showList reads the current data straight from the view
        // model, and this hides the loading dialog that initData shows.
        vm.fifaRankData.observe(this, listLiveDataResult -> {
            hideDialogLoading();
            showList();
        });

        tvCountry.setOnClickListener(view -> openSelectDialog());
        // All four header views open the same picker.
        tvSize.setOnClickListener(v -> openSelectDialog());
        tvImageSize.setOnClickListener(v -> openSelectDialog());
        tvImageCountry.setOnClickListener(v -> openSelectDialog());
    }

    private void initViewPager() {}

    /**
     * Rows are rebuilt from scratch on each call. The first item always has item type 2, the
     * header row, and each team row has item type 3.
     */
    void showList() {
        List<FifaRankData> fifaRankData = vm.fifaRankData.getData();
        List<SelectItem> selectItems = vm.selectItemLive.getData();
        List<MatchLibRankDataModel> newData = new LinkedList<>();
        adapter.setNewData(newData);
        MatchLibRankDataModel titleModel = new MatchLibRankDataModel();
        titleModel.setItemType(2);
        newData.add(titleModel);


        // A null or empty result hides the list and shows the empty placeholder instead.
        if (fifaRankData == null || fifaRankData.size() == 0) {
            showPageEmpty("暂无数据");
            mList.setVisibility(View.GONE);
        } else {
            placeholderView.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);


            for (int i = 0; i < fifaRankData.size(); i++) {
                MatchLibRankDataModel logoItem = new MatchLibRankDataModel();

                logoItem.setIndex(fifaRankData.get(i).rank.intValue());
                // Types 1 and 2 are football and get sport id 1. Any other type, such as
                // basketball (3), gets 2.
                logoItem.setSportId(type == 1 || type == 2 ? 1 : 2);
                logoItem.setLogo(fifaRankData.get(i).teamLogo);
                logoItem.setName(fifaRankData.get(i).teamName);
                //当前分
                logoItem.setValue1(fifaRankData.get(i).point.intValue() + "");
                //上延分数
                logoItem.setValue2(fifaRankData.get(i).prePoint.intValue() + "");
                logoItem.setValue3(fifaRankData.get(i).rankChange.intValue() + "");

                //球队id
                logoItem.setTeamId(fifaRankData.get(i).teamId.intValue());


                // Picks one of three colors for the rank change: positive, negative or zero.
                if (fifaRankData.get(i).rankChange > 0) {
                    logoItem.setValue3Color(R.color.color_ff6060);

                } else if (fifaRankData.get(i).rankChange < 0) {
                    logoItem.setValue3Color(R.color.color_16a854);
                } else if (fifaRankData.get(i).rankChange == 0) {
                    logoItem.setValue3Color(R.color.color_666666);
                }
                logoItem.setItemType(3);
                newData.add(logoItem);
            }
            adapter.setNewData(newData);
        }
    }

    //左边选择
    String select1 = "";
    //右边选择
    String select2 = "";

    /**
     * Holds the values accepted in the "type" extra.
     */
    public static class RankType {
        public static int FootballClub = 1;
        public static int FootballCountry = 2;
        public static int BasketBall = 3;
    }


    /**
     * The gender code sent to the view model: 0 men, 1 women. For basketball, 2 and 3 are the
     * youth men's and youth women's lists. pageNum counts 100-rank pages from 1.
     */
    int gender = 0;
    int pageNum = 1;
    int pageSize = 100;

    void openSelectDialog() {
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();

        // Maps each item's confederation through vm.worldName to a display name. The name is also
        // stored back as cnName, which the range loops below and the column callback compare
        // against.
        if (vm.selectItemLive.getData() != null && vm.selectItemLive.getData().size() > 0) {
            for (int i = 0; i < vm.selectItemLive.getData().size(); i++) {
                String name = vm.worldName.get(vm.selectItemLive.getData().get(i).getConfederation());
                vm.selectItemLive.getData().get(i).setCnName(name);
                list1.add(name);
            }
        }


        // Club ranges come from the first item whose name matches the left choice. If the left
        // choice is "全部国家" or still empty, the first item is used.
        if (type == RankType.FootballClub) {
            if (vm.selectItemLive.getData() != null) {
                List<SelectItem> data = vm.selectItemLive.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getCnName().equals(select1) || select1.equals("全部国家") || select1.equals("")) {
                        int size = data.get(i).getSize();
                        // The page count is the ceiling of size/100. For example, size 250 gives 2
                        // + 1 = 3 ranges: "001~100", "101~200" and "201~300".
                        int page = size / 100 + (size % 100 == 0 ? 0 : 1);
                        // each pass adds one range of 100 ranks, e.g. "001~100"
                        for (int j = 0; j < page; ) {
                            list2.add(j++ + "01~" + j + "00");
                        }
                        break;
                    }
                }
            }

            // If nothing matched, or no items are loaded, five fixed ranges are offered.
            if (list2.size() == 0) {
                list2.add("001~100");
                list2.add("101~200");
                list2.add("201~300");
                list2.add("301~400");
                list2.add("401~500");

            }
        }

        if (type == RankType.FootballCountry) {
            list2.add("男足");
            list2.add("女足");
        }

        if (type == RankType.BasketBall) {
            list2.add("男篮");
            list2.add("女篮");
            list2.add("青年男篮");
            list2.add("青年女篮");
        }
        // Takes the two columns, the current selections, a confirm callback and a callback that
        // runs when the left column changes.
        RankSelectDialog rankSelectDialog = new RankSelectDialog(list1,
                list2,
                select1,
                select2,
                new Function2<String, String, Integer>() {
                    @Override
                    public Integer invoke(String s, String s2) {
                        select1 = s;
                        select2 = s2;
                        if (type == RankType.FootballClub) {
                            // Turns the start of the range into a page number. For "201~300", the
                            // start "201" loses its last two characters, leaving "2", and 2 + 1
                            // gives page 3. "001~100" gives page 1.
                            pageNum = Integer.parseInt(s2.split("~")[0].substring(0, s2.split("~")[0].length() - 2)) + 1;
                        }
                        if (type == RankType.FootballCountry) {
                            if (s2.contains("男")) {
                                gender = 0;
                            } else {
                                gender = 1;
                            }
                        }
                        // A label that matches none of these leaves gender as it was.
                        if (type == RankType.BasketBall) {
                            if (s2.equals("男篮")) {
                                gender = 0;
                            } else if (s2.equals("女篮")) {
                                gender = 1;
                            } else if (s2.equals("青年男篮")) {
                                gender = 2;
                            } else if (s2.equals("青年女篮")) {
                                gender = 3;
                            }

                        }

                        tvCountry.setText(s);

                        // Looks up the confederation key whose display name was chosen. If no name
                        // matches, s keeps the display text, and that text becomes confederation.
                        for (String key : vm.worldName.keySet()) {
                            if (vm.worldName.get(key).equals(s)) {
                                s = key;
                                break;
                            }
                        }

                        confederation = s;
                        tvSize.setText(s2);
                        // Fetches again with the updated confederation, pageNum and gender.
                        initData();
                        return 0;
                    }
                }, new Function2<String, OptionPickerView<String>, Integer>() {
            @Override
            public Integer invoke(String s, OptionPickerView<String> pickerView) {
                // When the left column changes, the right column is rebuilt with the chosen
                // entry's 100-rank ranges. If no entry matches, the picker gets an empty list.
                if (type == RankType.FootballClub) {
                    List<SelectItem> data = vm.selectItemLive.getData();
                    List<String> list3 = new LinkedList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getCnName().equals(s)) {
                            int size = data.get(i).getSize();
                            int page = size / 100 + (size % 100 == 0 ? 0 : 1);
                            for (int j = 0; j < page; ) {
                                list3.add(j++ + "01~" + j + "00");
                            }
                            break;
                        }
                    }
                    pickerView.setData(list3);
                }
                return 0;
            }
        }
        );
        // showNow adds the dialog at once instead of scheduling the transaction.
        rankSelectDialog.showNow(getSupportFragmentManager(), "FirstDialogFragment");

    }


    @Override
    public void initVM() {
        vm = new MatchLibDetailRankVM(getApplication());
    }


    @Override
    protected void getIntentData() {
        // The type stays 0 if the extra is missing.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
    }


    @Override
    protected void initData() {
        // The loading dialog is hidden again in the fifaRankData observer.
        showDialogLoading();
        vm.getData(confederation, pageNum, pageSize, gender, type);


    }


    @Override
    protected void processClick(View v) {

    }


    public int getType() {
        return type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_15;
    }


    @Override
    public CommonTitleBar getCommonTitleBar() {
        // Both getters return null until initView has run.
        return commonTitleBar;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


}
