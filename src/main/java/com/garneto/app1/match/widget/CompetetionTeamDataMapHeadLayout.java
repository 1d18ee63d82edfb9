/*
 * Shows a titled, collapsible list of per-map statistics for a team. setDataList marks every
 * top-level MapData node collapsed and hands the list to a node adapter. The adapter renders
 * MapData nodes as header rows through TittleProvider and MapDataChild nodes as detail rows
 * through ContentProvider. Tapping either kind of row calls expandOrCollapse on that row's adapter
 * position, which shows or hides the children of a header row beneath it. The header row builds a
 * recent-record icon strip from a comma-separated string, and the detail row draws a two-colored
 * ratio bar from ctRate and trate.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.CompetetionDataBean;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.RateProgress;
import com.garneto.app1.match.R;
import com.garneto.app1.utils.DpUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CompetetionTeamDataMapHeadLayout extends LinearLayout {
    private com.garneto.app1.match.widget.CompetetionTeamDataMapHeadLayout.CompetetionTeamMapAdapter adapter;
    private TextView titleView;
    private RecyclerView recyclerView;

    public CompetetionTeamDataMapHeadLayout(Context context) {
        super(context);
        initView();
    }

    public CompetetionTeamDataMapHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompetetionTeamDataMapHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run after rcy_view has been looked up in initView, because it dereferences
     * recyclerView.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new com.garneto.app1.match.widget.CompetetionTeamDataMapHeadLayout.CompetetionTeamMapAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.p_o, this, true);
        recyclerView = findViewById(R.id.rcy_view);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("地图数据");
        initRecyclerView();
    }


    /**
     * 设置数据
     * @param data 地图数据
     */
    public void setDataList(List<BaseNode> data) {

        // 切换数据，重置展开状态
        if (data != null && data.size() > 0){

            // Every element is cast to MapData, so only top-level map nodes may be passed in; a
            // MapDataChild or other node here throws ClassCastException. Collapsing them first
            // keeps an expanded state from a previous dataset from carrying over.
            for (int i = 0; i < data.size(); i ++) {
                CompetetionDataBean.MapData mapData = (CompetetionDataBean.MapData)data.get(i);
                mapData.setExpanded(false);
            }
        }
        // A null or empty list skips the reset loop and is handed to the adapter as is.
        adapter.setNewInstance(data);

    }

    /**
     * 电竞数据-地图数据
     */
    public static class CompetetionTeamMapAdapter extends BaseNodeAdapter{

        /**
         * Each provider is registered for the view type it returns, which ties type 1 from
         * getItemType to TittleProvider and type 2 to ContentProvider.
         */
        public CompetetionTeamMapAdapter(){
            addFullSpanNodeProvider(new TittleProvider());
            addFullSpanNodeProvider(new ContentProvider());
        }

        /**
         * The values 1 and 2 must match what TittleProvider and ContentProvider return from getItemViewType().
         * Any other node type gets -1.
         */
        @Override
        protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
            BaseNode baseNode = list.get(i);
            if (baseNode instanceof CompetetionDataBean.MapData){
                return 1;
            }
            if (baseNode instanceof CompetetionDataBean.MapDataChild){
                return 2;
            }
            return -1;

        }


        class TittleProvider extends BaseNodeProvider {

            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.x_4;
            }

            /**
             * The flag only picks the drawable: true gives n_y6, false gives n_y4. The 5dp left
             * margin spaces the icons apart inside the record strip.
             */
            private ImageView createArrowIcon(boolean z) {
                ImageView imgView = new ImageView(getContext());
                LinearLayout.LayoutParams para;
                para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                para.leftMargin = DpUtil.dp2px(5);

                imgView.setImageResource(z? R.drawable.n_y6:R.drawable.n_y4);
                imgView.setLayoutParams(para);

                return imgView;
            }

            /**
             * The label is styled in code: 10sp text in a light gray, sized to wrap its content.
             */
            private TextView createTitleView(){
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(Color.parseColor("#bbbbbb"));
                textView.setText("近期战绩");
                textView.setLayoutParams(para);
                return textView;
            }

            /**
             * Rows are recycled, so old children are removed first; otherwise icons from a
             * previously bound map would pile up. A null or empty string leaves the container with
             * no children.
             */
            private void fillRecentRecords(ViewGroup viewGroup, String recentRecords){
                viewGroup.removeAllViews();
                if (!TextUtils.isEmpty(recentRecords) && recentRecords.length() > 0 ){

                    viewGroup.setBackgroundResource(R.drawable.t_d);
                    viewGroup.addView(createTitleView());
                    // For example, "0,1,0" adds the title and then three icons in order, the first
                    // and third with n_y6 and the second with n_y4. Without a comma, the whole
                    // string is parsed as a single record.
                    if (recentRecords.contains(",")){
                        String tempRecords[] = recentRecords.split(",");
                        for (int i = 0;i < tempRecords.length; i++){
                            viewGroup.addView(createArrowIcon(StringParser.parseInt(tempRecords[i])==0));
                        }
                    }else {
                        viewGroup.addView(createArrowIcon(StringParser.parseInt(recentRecords) == 0));
                    }
                }
            }

            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {

                // The cast holds because this provider only receives type 1 rows, and getItemType
                // gives type 1 only to MapData.
                CompetetionDataBean.MapData item =(CompetetionDataBean.MapData)baseNode;

                // The map logo is loaded as a rounded image into the row's background view.
                ImgLoadUtil.loadRoundImage(getContext(), item.mapLogo, (ImageView) baseViewHolder.getView(R.id.iv_mag_bg), 0,12, false);

                // The win-rate text puts a percent sign after adMapWR.
                baseViewHolder.setText(R.id.tv_map_wt, "地图" + StringChartEncrypt.sl + "：" + item.adMapWR + "%");
                baseViewHolder.setText(R.id.tv_map_name, item.mapName);
                baseViewHolder.setText(R.id.tv_map_use_time, String.format("使用次数：%d", item.mapUseCount));
                // The strip is rebuilt on every bind, so it always matches the current item's
                // recentRecords.
                fillRecentRecords((ViewGroup) baseViewHolder.getView(R.id.ll_recent_record), item.recentRecords);


            }

            @Override
            public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {
                // i is the adapter position of the tapped header, and expandOrCollapse toggles the
                // node there, adding or removing its child rows below it.
                getAdapter().expandOrCollapse(i);
            }
        }

        class ContentProvider extends BaseNodeProvider {

            @Override
            public int getItemViewType() {
                return 2;
            }

            @Override
            public int getLayoutId() {
                return R.layout.x_6;
            }


            /**
             * Tinting the two pieces separately and joining them lets the label and the value show
             * in different colors within one TextView.
             */
            private SpannableStringBuilder buildSpannable(String nameTxt,int nameColor, String valueTxt,int valueColor){
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(TextTinter.tint(nameTxt,nameColor))
                        .append(TextTinter.tint(valueTxt, valueColor));
                return spannableStringBuilder;
            }
            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
                // The cast holds because only MapDataChild nodes are given type 2.
                CompetetionDataBean.MapDataChild childData = (CompetetionDataBean.MapDataChild) baseNode;

                // 场均回合
                baseViewHolder.setText(R.id.tv_avg_round, buildSpannable("场均回合:",
                                Color.parseColor("#a9a7bc"),
                                childData.pround,
                                Color.parseColor("#222222")));
                // 手枪局
                baseViewHolder.setText(R.id.tv_r1_gun_rate, buildSpannable("手枪局" + StringChartEncrypt.sl + ":",
                                Color.parseColor("#a9a7bc"),
                                childData.pistolWR + "%",
                                Color.parseColor("#222222")));

                // 先胜五轮
                baseViewHolder.setText(R.id.tv_win_five_round,buildSpannable("先胜五轮:",
                                Color.parseColor("#a9a7bc"),
                                childData.win5Rate + "%",
                                Color.parseColor("#222222")));


                // 双方进攻与防守的比例
                RateProgress rateProgress = (RateProgress)baseViewHolder.getView(R.id.rp_rate);

                // When both rates are 0, the bar uses the same neutral color on both sides, so an
                // empty bar shows one uniform color instead of the two team colors.
                if (childData.ctRate == 0 && childData.trate == 0)
                    rateProgress.setColors(0xFFF6F7F9, 0xFFF6F7F9);
                else
                    rateProgress.setColors(0xFFFAC865, 0xFF4185FF);

                // The guard avoids dividing by zero. Otherwise the fill is ctRate's share of the
                // total: ctRate 30 and trate 70 give 30/100*100 = 30. Casting ctRate to float
                // before the division keeps it from truncating when the fields are integers.
                float percent = (childData.ctRate == 0 && childData.trate == 0) ? 0
                        : (float) childData.ctRate / (childData.trate + childData.ctRate) * 100;
                // The tip text below uses the same blue and yellow as the bar colors, with ctRate
                // first and trate second.
                rateProgress.setRatePress(percent);
                // 提示
                baseViewHolder.setText(R.id.tv_rate_tip,
                        buildSpannable(childData.ctRate+"%",
                                        Color.parseColor("#4185ff"),
                                        "/",
                                        Color.parseColor("#a9a7bc"))
                                .append(TextTinter.tint(
                                        childData.trate + "%",
                                        Color.parseColor("#fac865"))));


            }

            @Override
            public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {
                // A detail row passes its own position to expandOrCollapse, the same call the
                // header row makes.
                getAdapter().expandOrCollapse(i);
            }

        }
    }
}
