/*
 * Shows a team's statistics page for one season: a row of season tabs, a block of average stats
 * and a set of tables built at runtime. initData asks the shared view model for the season
 * options. The tab observer builds one tab per option and selects the first, which requests team
 * data. The team-data observer fills the average block by reflection and calls addTableView once
 * per table, each time replacing the previous tables. The view model comes from the host activity
 * and is shared with it, so initVM has to run before initData and bindEvent use it.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.MatchLibTeamTabSelect;
import com.garneto.app1.baselib.api.data.TeamData;
import com.garneto.app1.baselib.api.data.TeamDataAvgStat;
import com.garneto.app1.baselib.api.data.TeamDataBase;
import com.garneto.app1.baselib.api.data.TeamDataCorner;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailActivity;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibTeamDetailVM;
import com.garneto.app1.utils.DpUtil;

import java.util.Locale;

public class MatchLibTeamDetailDataFooterBallFragment extends BaseRefreshIntervalFragment {
    private PlaceholderView placeholderView;
    private int teamId;
    private int sportId;
    private MatchLibTeamDetailVM vm;
    /**
     * Season of the tab last selected; pull-to-refresh reloads with this value, and initData first
     * overwrites it from the host activity.
     */
    private String seasonId = "";


    /**
     * Values are written into the new instance's fields and kept in its arguments Bundle.
     */
    public static Fragment newInstance(int teamId, String seasonId, int sportId) {
        Fragment fragment = new MatchLibTeamDetailDataFooterBallFragment();
        ((MatchLibTeamDetailDataFooterBallFragment) fragment).teamId = teamId;
        ((MatchLibTeamDetailDataFooterBallFragment) fragment).seasonId = seasonId;
        ((MatchLibTeamDetailDataFooterBallFragment) fragment).sportId = sportId;
        // Only the two ids go into the arguments, so seasonId is not restored from them; initData
        // reads it again from the activity.
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_s2;
    }

    @Override
    protected void initData() {
        initRefreshView();
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        vm.tabSelect(teamId, seasonId, sportId);

    }

    /**
     * Builds one table view and appends it to ll_contains; herr must hold exactly three rows,
     * otherwise nothing is added, and fields must line up with the columns of each data row.
     */
    void addTableView(String title,String[] args,String[] fields,TeamDataBase[] herr){
        if (herr.length!=3){
            return;
        }
        // Rows are rotated so that input row 0 is shown last: input [a, b, c] becomes display
        // order [b, c, a].
        TeamDataBase[] data=new TeamDataBase[3];
        data[0]=herr[1];
        data[1]=herr[2];
        data[2]=herr[0];
        View view=null;


        // Both odds tables share the k_so layout whatever the header length; its win and loss
        // cells are labelled here, and the title set below replaces the placeholder text.
        if (title.equals(StringChartEncrypt.rang_q_zhi_s)|| title.equals(StringChartEncrypt.da_x_zh_sh)){
            view = LayoutInflater.from(getContext()).inflate(R.layout.k_so, null);
            TextView teamName= view.findViewById(R.id.tv_title);
            if (teamName!=null){
                teamName.setText(StringChartEncrypt.rang_q_zhi_s);
            }

            ((TextView)view.findViewById(R.id.tv_win)).setText(StringChartEncrypt.win);
            ((TextView)view.findViewById(R.id.tv_win_0)).setText(StringChartEncrypt.win);
            ((TextView)view.findViewById(R.id.tv_win_1)).setText(StringChartEncrypt.win);
            ((TextView)view.findViewById(R.id.tv_win_2)).setText(StringChartEncrypt.win);
            ((TextView)view.findViewById(R.id.tv_win_3)).setText(StringChartEncrypt.win);
            ((TextView)view.findViewById(R.id.tv_win_4)).setText(StringChartEncrypt.win);

            ((TextView)view.findViewById(R.id.tv_loss_0)).setText(StringChartEncrypt.loss);
            ((TextView)view.findViewById(R.id.tv_loss_1)).setText(StringChartEncrypt.loss);
            ((TextView)view.findViewById(R.id.tv_loss_2)).setText(StringChartEncrypt.loss);
            ((TextView)view.findViewById(R.id.tv_loss_3)).setText(StringChartEncrypt.loss);
            ((TextView)view.findViewById(R.id.tv_loss_4)).setText(StringChartEncrypt.loss);
            ((TextView)view.findViewById(R.id.tv_loss_5)).setText(StringChartEncrypt.loss);
        }else if(args.length==8){
            // header with 8 columns uses the wider table layout
            view=LayoutInflater.from(getContext()).inflate(R.layout.k_s6,null);
        }else{
            view=LayoutInflater.from(getContext()).inflate(R.layout.k_s4,null);
        }
        TextView teamName= view.findViewById(R.id.tv_title);
        if (teamName!=null){
            teamName.setText(StringChartEncrypt.rang_q_zhi_s);
        }

        ((TextView)view.findViewById(R.id.tv_title)).setText(title);

        ViewGroup ll_talbe=(LinearLayout)view.findViewById(R.id.ll_talbe);


        // Child 0 is the header row and children 1 to 3 map to data[0..2]; any further children
        // are left as inflated.
        for (int i=0;i<ll_talbe.getChildCount();i++){
            if (i==0){
                ViewGroup linearLayout=(LinearLayout)ll_talbe.getChildAt(i);
                for (int p=0;p<linearLayout.getChildCount();p++){
                    // Header cells past the end of args keep their layout text.
                    if (p<args.length){
                        ((TextView)linearLayout.getChildAt(p)).setText(args[p]);
                    }
                }
            }else if (3>i-1){
                TeamDataBase element=data[i-1];
                ViewGroup linearLayout=(LinearLayout)ll_talbe.getChildAt(i);
                for (int p=0;p<linearLayout.getChildCount();p++){
                    try {
                        // values are read through the getter named after each field
                        String s=fields[p];
                        // The field name is capitalised to form the getter, e.g. "matchSize"
                        // becomes getMatchSize.
                        s=s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
                        // getDeclaredMethod finds only getters declared on the row's own runtime
                        // class, not inherited ones; a missing getter throws and the cell keeps
                        // its layout text.
                        Object val=element.getClass().getDeclaredMethod("get"+s).invoke(element);

                        // The row-type code becomes a label: "1" gives "总", "2" gives "主" and any
                        // other value gives "客".
                        if(fields[p].equals("hostGuestType")){
                            if (val.toString().equals("1")){
                                val="总";
                            }else if (val.toString().equals("2")){
                                val="主";
                            }else{
                                val="客";
                            }
                        }

                        // Recent results are an int[] drawn into the child cells of this column: 1
                        // and 2 use the win and loss labels, 3 and 4 use "大" and "小", and any
                        // other code shows "走".
                        if (fields[p].equals("recentList")){
                            int[] va=(int[]) val;
                            ViewGroup linearLayout2=(LinearLayout)linearLayout.getChildAt(p);
                            for (int m=0;m<linearLayout2.getChildCount();m++){
                                TextView brButton0=(TextView)linearLayout2.getChildAt(m);
                                // Cells beyond the array are hidden while keeping their space,
                                // e.g. four results in six cells leave the last two invisible.
                                if (m>=va.length){
                                    brButton0.setVisibility(View.INVISIBLE);
                                    continue;
                                }
                                if (va[m]==1){
                                    brButton0.setBackgroundResource(R.drawable.n_xi);
                                    brButton0.setText(StringChartEncrypt.win);
                                }else if (va[m]==2){
                                    brButton0.setBackgroundResource(R.drawable.n_xh);
                                    brButton0.setText(StringChartEncrypt.loss);
                                }else if (va[m]==3){
                                    brButton0.setBackgroundResource(R.drawable.n_xi);
                                    brButton0.setText("大");
                                }else if (va[m]==4){
                                    brButton0.setBackgroundResource(R.drawable.n_xh);
                                    brButton0.setText("小");
                                }else{
                                    brButton0.setBackgroundResource(R.drawable.n_x0);
                                    brButton0.setText("走");
                                }
                            }
                            // Skips the plain setText below, because this column is a layout
                            // rather than a TextView.
                            continue;
                        }
                        ((TextView)linearLayout.getChildAt(p)).setText(val.toString());
                    }catch (Exception e) {

                    }
                }
            }
        }
        ((LinearLayout)findViewById(R.id.ll_contains)).addView(view);
    }
    @Override
    public void initVM() {
        // Uses the activity's view model, so this fragment and the activity observe the same data.
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }


    @Override
    protected void initView() {
        initRefreshView();
        if (getArguments() != null) {
            // The values set in newInstance serve as defaults when a key is absent.
            teamId = getArguments().getInt("teamId", teamId);
            sportId = getArguments().getInt("sportId", sportId);
        }
        placeholderView = (PlaceholderView) findView(R.id.pv_match_lib_placeholder);
        // Shows the empty placeholder until the season options arrive; the tab observer hides it
        // only for a non-empty list.
        showPageEmpty("");
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        // Rebuilds the season tabs on every result, clearing the old ones first so they never pile
        // up.
        vm.tabSelect.observe(this, result -> {
            if (result.getData() != null && result.getData().size()>0){
                hidePage();
            }
            LinearLayout linearLayout = (LinearLayout) findView(R.id.ll_tabs);
            linearLayout.removeAllViews();
            // The tab bar is shown only when there is more than one season option to choose from.
            if (result.getData() != null && result.getData().size() > 1){
                findView(R.id.fl_schedule_round_container).setVisibility(View.VISIBLE);
            }else{
                findView(R.id.fl_schedule_round_container).setVisibility(View.GONE);
            }

            // With no data, the tabs stay cleared and no team data is requested.
            if (result.getData() == null) {

                return;
            }

            for (int i = 0; i < result.getData().size(); i++) {
                MatchLibTeamTabSelect bean = result.getData().get(i);
                TextView textView = new TextView(mContext);
                textView.setText(bean.getSelectName());
                // The tag carries the season id string that a click later reads back.
                textView.setTag(bean.getSeasonIdArray());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12f);
                // The first tab starts selected and immediately loads its season, which drives the
                // team-data observer below.
                if (i == 0) {
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_f));
                    seasonId = bean.getSeasonIdArray();
                    vm.getTeamData(teamId, seasonId, sportId);
                } else {
                    textView.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
                    textView.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.s_d));
                }
                // Width 0 with weight 1 gives each tab an equal share of the row, e.g. three
                // options make three equal tabs, each 32dp high.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DpUtil.dp2px(32));
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                textView.setOnClickListener(v -> {
                    // Resets every tab to the unselected style before highlighting the clicked
                    // one, so only one tab looks selected.
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        ((TextView) linearLayout.getChildAt(j)).setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
                        linearLayout.getChildAt(j).setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.s_d));
                    }
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_f));

                    seasonId = textView.getTag().toString();
                    vm.getTeamData(teamId, seasonId, sportId);
                });
                linearLayout.addView(textView, params);

            }

        });

        // Fills the whole stats page each time team data for the selected season arrives.
        vm.teamData.observe(this, result -> {
            // Called before the null check so the refresh indicator stops even when the load
            // fails.
            stopRefresh();
            //获取t队详情数据
            TeamData data = result.getData();
            // A failed load carries no data and leaves the page as it was.
            if (data == null) {
                return;
            }
            // The block is hidden while its text views are filled, then shown again.
            findView(R.id.ll_avg).setVisibility(View.GONE);
            setAvgText((LinearLayout) findView(R.id.ll_avg), data.getAvgStat());
            findView(R.id.ll_avg).setVisibility(View.VISIBLE);
            ((LinearLayout)findViewById(R.id.ll_contains)).removeAllViews();

            // The two odds tables are added only when the stored riskFlag is false; it counts as
            // true when unset.
            if (!SpUtil.getBoolean("riskFlag",true)){

                String[] args = {"", "已赛", StringChartEncrypt.sh_pan, StringChartEncrypt.x_pan, StringChartEncrypt.win, StringChartEncrypt.loss, "近6场走势"};
                String[] fields={"hostGuestType", "matchSize", "overAsia",  "underAsia", "overAsiaNum", "underAsiaNum",  "recentList"};
                // The header has 7 entries, but this title selects the k_so layout.
                addTableView(StringChartEncrypt.rang_q_zhi_s,args,fields,data.getAsiaOdd().toArray(new TeamDataBase[0]));

                String[] args2 = {"", "已赛", "≤2", "≥3", "大", "小", "近6场走势"};
                String[] fields2={"hostGuestType", "matchSize", "underDx2",  "overDx3", "overDxNum", "underDxNum",  "recentList"};
                addTableView(StringChartEncrypt.da_x_zh_sh,args2,fields2,data.getDxOdd().toArray(new TeamDataBase[0]));

            }


            String[] args3={"", "已赛", "0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+"};
            String[] fields3={"hostGuestType", "matchSize", "goal0",  "goal1", "goal2", "goal3",  "goal4", "goal5", "goal6", "goalMoreOrEqual7"};
            addTableView("进球总数",args3,fields3,data.getGoal().toArray(new TeamDataBase[0]));

            String[] args4={"", "进球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"};
            String[] fields4={"hostGuestType", "goal", "range15",  "range30", "range45", "range60",  "range75", "range90"};
            addTableView("进球时间",args4,fields4,data.getGoalTime().toArray(new TeamDataBase[0]));

            String[] args5={"", "失球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"};
            String[] fields5={"hostGuestType", "goal", "range15",  "range30", "range45", "range60",  "range75", "range90"};
            addTableView("失球时间",args5,fields5,data.getLoseTime().toArray(new TeamDataBase[0]));

            String[] args6={"", "已赛", "≤7个", "8个", "9个", "10个", "11个", "≥12个"};
            String[] fields6={"hostGuestType", "matchSize", "cornerLessOrEqual7",  "corner8", "corner9", "corner10",  "corner11", "cornerMoreOrEqual12"};
            // A TeamDataCorner[] can be passed as TeamDataBase[] through array covariance; its
            // getters are looked up on TeamDataCorner itself.
            addTableView("角球分布",args6,fields6,data.getCorner().toArray(new TeamDataCorner[0]));

            String[] args7={"", "胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
            String[] fields7={"hostGuestType", "winAndWin", "winAndDraw",  "winAndLose", "drawAndWin", "drawAndDraw",  "drawAndLose", "loseAndWin", "loseAndDraw", "loseAndLose"};
            addTableView("半全场分布",args7,fields7,data.getHalfFull().toArray(new TeamDataBase[0]));

        });


    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Walks the layout tree recursively and fills every TextView whose tag names an average stat;
     * untagged views are left alone.
     */
    void setAvgText(LinearLayout layout, TeamDataAvgStat avgStat) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof LinearLayout) {
                setAvgText((LinearLayout) layout.getChildAt(i), avgStat);
            } else if (layout.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) layout.getChildAt(i);
                if (textView.getTag() == null) {
                    continue;
                }
                try {
                    // the tag names the getter of the stat shown in this view
                    String s = textView.getTag().toString();
                    TeamDataAvgStat data = avgStat;
                    // getMethod also finds inherited public getters, e.g. tag "BallPossession"
                    // calls getBallPossession(), and a value of 55 is shown as "55%".
                    Object value = data.getClass().getMethod("get" + s).invoke(data);
                    String tmp = value.toString();
                    if (textView.getTag() != null) {
                        if (textView.getTag().toString().equals("BallPossession")){
                            tmp += "%";
                        }

                    }
                    textView.setText(tmp);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onRefreshData() {
        // Reloads the season of the tab last selected, not the one the activity reported at start.
        vm.getTeamData(teamId, seasonId, sportId);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return (SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
