/*
 * Shows one odds category for a match as a table of bookmaker rows, with a toggle between main
 * companies and all companies and, for match type 1, a history summary for one chosen company.
 * Rows enter through update(), which hands them to IndexSubVM. Its indexData LiveData then fills
 * originList, rebuilds the adapters and picks a company. Picking a company requests history, which
 * arrives through allHistoryData. Every handler reads the shared fields params, isHalf,
 * isMainCompanySelect and selectedCompany, and updateSelectedCompany rewrites params' index type
 * between full and half codes. getLayoutId must run before initVM, and initVM before initView,
 * because each reads what the previous one set.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchIndexUtil;
import com.garneto.app1.score.data.CompanyWheel;
import com.garneto.app1.score.data.IndexHistoryTotal;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.detail.activity.CompanyActivity;
import com.garneto.app1.score.ui.detail.activity.IndexDetailActivity;
import com.garneto.app1.score.ui.detail.activity.IndexHistoryDetailActivity;
import com.garneto.app1.score.ui.detail.vm.IndexSubVM;
import com.garneto.app1.score.ui.match.dialog.IndexCompanySelectDialog;
import com.garneto.app1.score.ui.match.score.adapter.IndexHistoryTotalAdapter;
import com.garneto.app1.score.ui.match.score.adapter.IndexSubAdapter;
import com.garneto.app1.score.ui.match.score.adapter.YPanAdapter;
import com.garneto.app1.score.ui.match.score.adapter.ZhShLeftAdapter;
import com.garneto.app1.score.utils.YPanTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rxhttp.wrapper.utils.LogUtil;

public class IndexSubFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private ViewGroup layoutDingZhi;
    private TextView mainCompanyTv;
    private TextView totalCompanyTv;
    private TableList tableList;
    private IndexSubAdapter indexAdapter;

    private NestedScrollView sc_content;

    private TableList tableList2;
    private IndexHistoryTotalAdapter historyAdapter;
    private MultTextView<String> tvBt;

    private TextView tvBtCompany;
    private ViewGroup layoutBt;

    private ViewGroup layoutHistory;
    private TextView tvHistoryTitle;
    private TableList tablelistLeft;//左边固定的

    private ZhShLeftAdapter mZhShLeftAdapter;

    /**
     * Starts true, which matches the selected main tab set in bindEvent; while true,
     * updateIndexAdapter keeps only rows flagged as major.
     */
    private boolean isMainCompanySelect = true;
    /**
     * Restored from the arguments in getLayoutId, or a fresh IndexParams if none is present; its
     * index type is later rewritten in place by updateSelectedCompany.
     */
    private IndexParams params;
    /**
     * Chosen once in initVM from the index type at that moment, then used for the adapter, the
     * history title and raw-data filtering.
     */
    private IndexSubStrategy strategy;
    private boolean isHalf;
    /**
     * Set only in initData; until then update() drops incoming lists.
     */
    private boolean isInit;
    /**
     * Company whose history totals are shown; kept across refreshes while it still appears in the
     * full-time rows, otherwise replaced by the view model's default.
     */
    private CompanyWheel selectedCompany;
    private IndexSubVM indexSubVM;

    /**
     * Latest rows from indexData after MatchIndexUtil.changeIndex; the main/all toggle re-filters
     * this cached list without needing new data.
     */
    private List<MatchIndex> originList = new ArrayList<>();
    public static IndexSubFragment newInstance(IndexParams params) {
        IndexSubFragment fragment = new IndexSubFragment();
        Bundle bundle = new Bundle();
        // The key must match the one getLayoutId reads back.
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void reSetHsc() {
        // Same condition that selects layout k_q5 in getLayoutId; the null check covers a layout
        // without the scroller, and scrolling to 0,0 puts the table back at its left edge on each
        // update.
        if (params.getMatchType() == 1 && params.getIndexType() != 2) {
            HorizontalScrollView hsc = findView(R.id.hsv);

            if (hsc != null) hsc.scrollTo(0, 0);
        }
    }

    /**
     * Replaces the two trailing summary rows of the list with values computed from the remaining rows.
     */
    private void resetMaxMin(List<MatchIndex> list) {
        // Runs only with at least two rows: the last two are popped, the rest are scanned, then
        // the two popped objects are refilled and appended again in their original order.
        try {
            if (list != null && !list.isEmpty() && list.size() != 1) {
                MatchIndex last = list.get(list.size() - 1);
                list.remove(list.size() - 1);
                MatchIndex secondLast = list.get(list.size() - 1);
                list.remove(list.size() - 1);
                MatchIndex first = list.get(0);
                // Outside index types 2 and 12, the second-last row gets column maxima and the
                // last row minima, both seeded from the first remaining row; e.g. valueForType1 of
                // 1.9, 2.1 and 1.8 yields 2.1 and 1.8.
                if (params.getIndexType() != 2 && params.getIndexType() != 12) {
                    float min0Type1 = StringParser.parseFloat(first.getValue0ForType1());
                    float min0Type2 = StringParser.parseFloat(first.getValue0ForType2());
                    float minType1 = StringParser.parseFloat(first.getValueForType1());
                    float minType2 = StringParser.parseFloat(first.getValueForType2());
                    float max0Type2 = min0Type2;
                    float maxType1 = minType1;
                    float maxType2 = minType2;
                    float max0Type1 = min0Type1;
                    for (int i = 1; i < list.size(); i++) {
                        MatchIndex item = list.get(i);
                        float value0Type1 = StringParser.parseFloat(item.getValue0ForType1());
                        float value0Type2 = StringParser.parseFloat(item.getValue0ForType2());
                        float valueType1 = StringParser.parseFloat(item.getValueForType1());
                        float valueType2 = StringParser.parseFloat(item.getValueForType2());
                        min0Type1 = Math.min(min0Type1, value0Type1);
                        max0Type1 = Math.max(max0Type1, value0Type1);
                        min0Type2 = Math.min(min0Type2, value0Type2);
                        max0Type2 = Math.max(max0Type2, value0Type2);
                        minType1 = Math.min(minType1, valueType1);
                        maxType1 = Math.max(maxType1, valueType1);
                        minType2 = Math.min(minType2, valueType2);
                        maxType2 = Math.max(maxType2, valueType2);
                    }
                    last.setValue0ForType1(String.valueOf(min0Type1));
                    last.setValue0ForType2(String.valueOf(min0Type2));
                    last.setValueForType1(String.valueOf(minType1));
                    last.setValueForType2(String.valueOf(minType2));
                    secondLast.setValue0ForType1(String.valueOf(max0Type1));
                    secondLast.setValue0ForType2(String.valueOf(max0Type2));
                    secondLast.setValueForType1(String.valueOf(maxType1));
                    secondLast.setValueForType2(String.valueOf(maxType2));
                    list.add(secondLast);
                    list.add(last);
                } else {
                    // For types 2 and 12 three columns (1, X, 2) are tracked; minima start at
                    // Float.MAX_VALUE so the first row replaces them, and the sums feed an
                    // average.
                    float sum0Type1 = 0.0F;
                    float sum0TypeX = 0.0F;
                    float sum0Type2 = 0.0F;
                    float sumType1 = 0.0F;
                    float sumTypeX = 0.0F;
                    float sumType2 = 0.0F;
                    float min0Type1 = Float.MAX_VALUE;
                    float min0TypeX = Float.MAX_VALUE;
                    float min0Type2 = Float.MAX_VALUE;
                    float minType1 = Float.MAX_VALUE;
                    float minTypeX = Float.MAX_VALUE;
                    float minType2 = Float.MAX_VALUE;
                    for (int i = 0; i < list.size(); i++) {
                        MatchIndex item = list.get(i);
                        float value0Type1 = StringParser.parseFloat(item.getValue0ForType1());
                        float value0TypeX = StringParser.parseFloat(item.getValue0ForTypeX());
                        float value0Type2 = StringParser.parseFloat(item.getValue0ForType2());
                        float valueType1 = StringParser.parseFloat(item.getValueForType1());
                        float valueTypeX = StringParser.parseFloat(item.getValueForTypeX());
                        float valueType2 = StringParser.parseFloat(item.getValueForType2());
                        min0Type1 = Math.min(min0Type1, value0Type1);
                        min0TypeX = Math.min(min0TypeX, value0TypeX);
                        min0Type2 = Math.min(min0Type2, value0Type2);
                        minType1 = Math.min(minType1, valueType1);
                        minTypeX = Math.min(minTypeX, valueTypeX);
                        minType2 = Math.min(minType2, valueType2);
                        sum0Type1 += value0Type1;
                        sum0TypeX += value0TypeX;
                        sum0Type2 += value0Type2;
                        sumType1 += valueType1;
                        sumTypeX += valueTypeX;
                        sumType2 += valueType2;
                    }
                    // Here the second-last row holds minima and the last row the mean; e.g.
                    // valueForType1 of 2.0 and 2.4 over two rows gives 2.2, passed through
                    // StringUtils.formatNumber.
                    secondLast.setValue0ForType1(String.valueOf(min0Type1));
                    secondLast.setValue0ForTypeX(String.valueOf(min0TypeX));
                    secondLast.setValue0ForType2(String.valueOf(min0Type2));
                    secondLast.setValueForType1(String.valueOf(minType1));
                    secondLast.setValueForTypeX(String.valueOf(minTypeX));
                    secondLast.setValueForType2(String.valueOf(minType2));
                    last.setValue0ForType1(StringUtils.formatNumber(String.valueOf(sum0Type1 / list.size())));
                    last.setValue0ForTypeX(StringUtils.formatNumber(String.valueOf(sum0TypeX / list.size())));
                    last.setValue0ForType2(StringUtils.formatNumber(String.valueOf(sum0Type2 / list.size())));
                    last.setValueForType1(StringUtils.formatNumber(String.valueOf(sumType1 / list.size())));
                    last.setValueForTypeX(StringUtils.formatNumber(String.valueOf(sumTypeX / list.size())));
                    last.setValueForType2(StringUtils.formatNumber(String.valueOf(sumType2 / list.size())));
                    list.add(secondLast);
                    list.add(last);
                }
            }
        } catch (Exception e) {
            // Any exception while reading or rewriting rows is printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        // This is where params is first set, since the layout choice depends on it; e.g. match
        // type 1 with index type 3 gives k_q5, while index type 2 gives k_qh.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable paramSer = arguments.getSerializable("params");
            if (paramSer != null && paramSer instanceof IndexParams) {
                params = (IndexParams) paramSer;
            }
        }
        if (params == null) {
            params = new IndexParams();
        }
        LogUtil.log("title:" + (arguments != null ? arguments.getString("title") : null) + ", params" + new Gson().toJson(params));
        return params.getMatchType() == 1 && params.getIndexType() != 2 ? R.layout.k_q5 : R.layout.k_qh;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void bindEvent() {
        // Observed with this fragment as lifecycle owner; it acts only when the table adapter is a
        // YPanAdapter and the index type is 1 or 3, re-indexing and redrawing both the table and
        // the left column.
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (indexAdapter instanceof YPanAdapter && isHpOrBigSmall()) {
                    YPanAdapter adapter = (YPanAdapter) indexAdapter;
                    adapter.setindex();
                    adapter.notifyDataSetChanged();
                    mZhShLeftAdapter.setindex();
                    mZhShLeftAdapter.notifyDataSetChanged();
                }
            }
        });
        // Initial tab state mirrors isMainCompanySelect's default of true.
        mainCompanyTv.setSelected(true);
        totalCompanyTv.setSelected(false);
        // Each tab stores its choice, swaps the selected states and rebuilds both adapters from
        // the cached originList with isNew false.
        mainCompanyTv.setOnClickListener(v -> {
            isMainCompanySelect = true;
            mainCompanyTv.setSelected(true);
            totalCompanyTv.setSelected(false);
            updateIndexAdapter(false);
        });
        totalCompanyTv.setOnClickListener(v -> {
            isMainCompanySelect = false;
            mainCompanyTv.setSelected(false);
            totalCompanyTv.setSelected(true);
            updateIndexAdapter(false);
        });
        // The customise entry opens the company choice; its save reloads the odds.
        layoutDingZhi.setOnClickListener(v -> CompanyActivity.start(getActivity()));
        layoutBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The company dialog lists companies taken from the strategy-filtered rows
                // currently shown in the adapter.
                List<MatchIndex> list = indexSubVM.getRawData(indexAdapter.getData(), strategy);
                List<CompanyWheel> wheelList = indexSubVM.getCompanyWhells(list);
                showDateSelectDialog(wheelList);
            }
        });
        tableList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                MatchIndex item = (MatchIndex) indexAdapter.getItem(position);
                // Rows without a type id and the min, max and average summary rows open nothing.
                if (item != null && !TextUtils.isEmpty(item.getTypeId()) && !item.isMinBookId() && !item.isMaxBookId() && !item.isAvgBookId()) {
                    // The query type id depends on isHalf, while the unmodified id is passed along
                    // separately.
                    String typeId = item.getTypeId4Query(isHalf);
                    String typeId_ori = item.getTypeId();

                    IndexParams params1 = new IndexParams();
                    params1.setMatchType(params.getMatchType());
                    params1.setOdsType(typeId);
                    params1.setBookName(item.getBookName());
                    params1.setHostName(params.getHostName());
                    params1.setGuestName(params.getGuestName());
                    params1.setHalf(isHalf);
                    params1.setMatchTime(params.getMatchTime());
                    // Key is this fragment's params hash as text, so every detail screen opened
                    // from the same params gets the same key.
                    params1.setKey(params.hashCode() + "");
                    params1.setTypeId_ori(typeId_ori);
                    IndexDetailActivity.start(getActivity(), params1, indexSubVM.getRawData(indexAdapter.getData(), strategy));
                }
            }
        });
        tableList2.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                // History rows open a detail screen for the selected company; the book fields stay
                // unset when no company has been chosen.
                IndexHistoryTotal item = (IndexHistoryTotal) historyAdapter.getItem(position);
                if (item != null) {
                    IndexParams params1 = new IndexParams();
                    params1.setMatchId(params.getMatchId());
                    if (selectedCompany != null) {
                        params1.setBookId(selectedCompany.getBookId());
                        params1.setBookName(selectedCompany.getBookName());
                    }
                    params1.setMatchType(params.getMatchType());
                    params1.setIndexType(params.getIndexType());
                    // Maps full codes to half codes (1→13, 2→12, 3→14, 9→26); if params already
                    // holds a half code, no branch matches and it passes through unchanged.
                    if (isHalf) {
                        if (params1.getIndexType() == 1) {
                            params1.setIndexType(13);
                        } else if (params1.getIndexType() == 2) {
                            params1.setIndexType(12);
                        } else if (params1.getIndexType() == 3) {
                            params1.setIndexType(14);
                        } else if (params1.getIndexType() == 9) {
                            params1.setIndexType(26);
                        }
                    }
                    params1.setKey(params.hashCode() + "");
                    // A row counts as same-league only when its flag is exactly "1".
                    params1.setSameHistory("1".equals(item.getIsSameLeague()));
                    IndexHistoryDetailActivity.start(getActivity(),
                            params1,
                            indexSubVM.getCompanyWhells(indexSubVM.getRawData(indexAdapter.getData(), strategy)), getIndexAllHalfTitle());
                }
            }
        });
        indexSubVM.indexData.observe(this, new Observer<LiveDataResult<List<MatchIndex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchIndex>> listLiveDataResult) {
                // Non-empty data is normalised row by row, cached and shown; null or empty data
                // hides the content and shows the empty page instead.
                List<MatchIndex> data = listLiveDataResult.getData();
                if (data != null && !data.isEmpty()) {
                    sc_content.setVisibility(View.VISIBLE);
                    hidePage();
                    // Cleared first so a refresh replaces the old rows rather than appending to
                    // them.
                    originList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        MatchIndexUtil.changeIndex(data.get(i));
                    }
                    originList.addAll(data);
                    updateIndexAdapter(true);
                    if (isShowIndexHistory()) {
                        List<MatchIndex> onlyFull = indexSubVM.getRawData(data, strategy);
                        // The current company is kept only if it is among the full-time rows;
                        // otherwise the view model's default is taken, and if that is null
                        // selectedCompany keeps its earlier value, possibly null, in which case no
                        // history is requested.
                        if (selectedCompany == null || !indexSubVM.hadCurrentCompany(selectedCompany.getBookId(), onlyFull)) {
                            MatchIndex defauleCompany = indexSubVM.getDefaultCompany(onlyFull);
                            if (defauleCompany != null) {
                                selectedCompany = new CompanyWheel(defauleCompany.getBookName(), defauleCompany.getBookId());
                            }
                        }
                        if (selectedCompany != null) {
                            // Requests history through getIndexHistoryAll; the result comes back
                            // in the allHistoryData observer below.
                            updateSelectedCompany(selectedCompany);
                        }
                    }
                    hidePage();
                } else {
                    sc_content.setVisibility(View.GONE);
                    showPageEmpty(AppUtils.getString2(R.string.u_z));
                }
            }
        });
        indexSubVM.allHistoryData.observe(this, new Observer<LiveDataResult<List<IndexHistoryTotal>>>() {
            @Override
            public void onChanged(LiveDataResult<List<IndexHistoryTotal>> listLiveDataResult) {
                List<IndexHistoryTotal> data = listLiveDataResult.getData();

                // tvBt takes three texts, and the middle one is formatted by index type: when
                // hasType matches 1 it goes through YPanTransformation then getDX, for 3 or 9
                // through getDX only, and otherwise it is shown raw; no summary gives three
                // dashes.
                IndexHistoryTotal indexs = indexSubVM.getAllIndex(data);
                if (indexs != null) {
                    if (MatchIndexUtil.hasType(params.getIndexType(), 1)) {
                        tvBt.setTexts(new String[]{indexs.getValue0(), MatchIndexUtil.getDX(YPanTransformation.getValue(indexs.getValuex())), indexs.getValue1()});
                    } else if (MatchIndexUtil.hasType(params.getIndexType(), 3) || MatchIndexUtil.hasType(params.getIndexType(), 9)) {
                        tvBt.setTexts(new String[]{indexs.getValue0(), MatchIndexUtil.getDX(indexs.getValuex()), indexs.getValue1()});
                    } else {
                        tvBt.setTexts(new String[]{indexs.getValue0(), indexs.getValuex(), indexs.getValue1()});
                    }

                } else {
                    tvBt.setTexts(new String[]{"-", "-", "-"});
                }
                // With zero or one row the table is padded to two: a row without the same-league
                // flag first and a row flagged "1" second. E.g. a single row flagged "1" gets a
                // blank row inserted before it, while a single row with another flag gets a blank
                // flagged row after it.
                List<IndexHistoryTotal> dataList = DefaultV.defaultIfNullList(data);
                if (dataList.isEmpty()) {
                    IndexHistoryTotal indexHistoryTotal = new IndexHistoryTotal();
                    IndexHistoryTotal indexHistoryTotalHistory = new IndexHistoryTotal();
                    indexHistoryTotalHistory.setIsSameLeague("1");
                    dataList.add(indexHistoryTotal);
                    dataList.add(indexHistoryTotalHistory);
                } else if (dataList.size() == 1) {
                    IndexHistoryTotal indexHistoryTotal = dataList.get(0);
                    if (indexHistoryTotal != null) {
                        if ("1".equals(indexHistoryTotal.getIsSameLeague())) {
                            dataList.add(0, new IndexHistoryTotal());
                        } else {
                            IndexHistoryTotal indexHistoryTotalHistory = new IndexHistoryTotal();
                            indexHistoryTotalHistory.setIsSameLeague("1");
                            dataList.add(indexHistoryTotalHistory);
                        }
                    }
                }
                historyAdapter.update(dataList);
            }
        });
    }

    private boolean isShowIndexHistory() {
        // The history section, company picker and history loads apply only to match type 1.
        return params.getMatchType() == 1;
    }

    private void updateSelectedCompany(CompanyWheel selectedCompany) {
        // A null company leaves the label, params and history untouched.
        if (selectedCompany == null) {
            return;
        }
        tvBtCompany.setText(selectedCompany.getBookName());
        // Rewrites the shared params in place, so later checks see the new code; e.g. type 1
        // becomes 13 while half is on, and isHpOrBigSmall then returns false until full time
        // restores 1.
        if (isHalf) {
            if (params.getIndexType() == 1) {
                params.setIndexType(13);
            } else if (params.getIndexType() == 2) {
                params.setIndexType(12);
            } else if (params.getIndexType() == 3) {
                params.setIndexType(14);
            } else if (params.getIndexType() == 9) {
                params.setIndexType(26);
            }
        } else {
            if (params.getIndexType() == 13) {
                params.setIndexType(1);
            } else if (params.getIndexType() == 12) {
                params.setIndexType(2);
            } else if (params.getIndexType() == 14) {
                params.setIndexType(3);
            } else if (params.getIndexType() == 26) {
                params.setIndexType(9);
            }
        }
        // Uses the possibly rewritten index type, so half-time history is requested with the half
        // code.
        indexSubVM.getIndexHistoryAll(params.getMatchId(), selectedCompany.getBookId(), params.getIndexType());
    }
    private void createIndexSubStrategy() {
        // Types 2, 3 and 9 get dedicated strategies; any other value, including 1 and the half
        // codes, falls back to RQIndexSubStrategy.
        int indexType = params.getIndexType();
        if (indexType == 2) {
            strategy = new OZIndexSubStrategy();
        } else if (indexType == 3) {// 大小
            strategy = new DXIndexSubStrategy();
        } else if (indexType == 9) {
            strategy = new JiaoQiuIndexSubStrategy();
        } else {
            strategy = new RQIndexSubStrategy();
        }
    }

    private String getIndexAllHalfTitle() {
        // Label passed to the history detail screen, one of two literal strings chosen by isHalf.
        return isHalf ? "半场" : "全场";
    }

    private void showDateSelectDialog(List<CompanyWheel> wheels) {
        // A null or empty list opens no dialog.
        if (wheels == null || wheels.isEmpty()) {
            return;
        }
        IndexCompanySelectDialog dialog = new IndexCompanySelectDialog()
                .setList(wheels)
                .setOnCompanySelectListener(item -> {
                    if (item == null) {
                        return;
                    }
                    // A chosen company replaces selectedCompany and reloads its history; null
                    // selections are ignored, and the current company is preselected when one is
                    // set.
                    selectedCompany = item;
                    updateSelectedCompany(item);
                });
        if (selectedCompany != null) {
            dialog.setSelectCompany(selectedCompany);
        }
        dialog.showDialog(getChildFragmentManager());
    }

    private void updateIndexAdapter(boolean isNew) {
        // Main mode passes only rows with isMajorFlag to MatchIndexUtil.getMaxmin, while all mode
        // passes the whole originList; the left fixed column, when present, receives the same
        // result so both tables get the same rows.
        if (isMainCompanySelect) {
            List<MatchIndex> wrapData = new ArrayList<>();
            for (int i = 0; i < originList.size(); i++) {
                if (originList.get(i).isMajorFlag()) {
                    wrapData.add(originList.get(i));
                }
            }
            List<MatchIndex> newdata = MatchIndexUtil.getMaxmin(params.getIndexType(), isMainCompanySelect, wrapData);
            indexAdapter.update(newdata, isNew, isHalf);
            if (params.getMatchType() == 1 && params.getIndexType() != 2) {
                if (mZhShLeftAdapter != null) {
                    mZhShLeftAdapter.update(newdata, isNew, isHalf);
                }
            }
        } else {
            indexAdapter.update(MatchIndexUtil.getMaxmin(params.getIndexType(), isMainCompanySelect, originList), isNew, isHalf);
            if (params.getMatchType() == 1 && params.getIndexType() != 2) {
                if (mZhShLeftAdapter != null) {
                    mZhShLeftAdapter.update(MatchIndexUtil.getMaxmin(params.getIndexType(), isMainCompanySelect, originList), isNew, isHalf);
                }
            }
        }
    }
    @Override
    public void initVM() {
        // The strategy reads params, which getLayoutId sets, so this must run after it and before
        // initView.
        indexSubVM = getViewModel(IndexSubVM.class);
        createIndexSubStrategy();
    }

    @Override
    protected void initData() {
        // Marks the fragment ready, so update() stops discarding lists.
        isInit = true;
    }

    @Override
    protected void initView() {
        TextView tv_baijia_zhsh = findView(R.id.tv_baijia_zhsh);
        // The label is set only if this view exists in the inflated layout.
        if (tv_baijia_zhsh != null) {
            String baijia = "百家" + StringChartEncrypt.zh_sh;
            tv_baijia_zhsh.setText(baijia);
        }

        tableList = findView(R.id.table_list);
        tableList2 = findView(R.id.table_list2);
        sc_content = findView(R.id.sc_content);
        placeholderView = findView(R.id.empty_view);
        layoutDingZhi = findView(R.id.layout_dingzhi);
        mainCompanyTv = findView(R.id.tv_score_index_main);
        totalCompanyTv = findView(R.id.tv_score_index_total);
        tvBt = findView(R.id.tv_bt);
        tvBtCompany = findView(R.id.tv_bt_company);
        tvBtCompany.setText(StringChartEncrypt.bt);
        layoutBt = findView(R.id.layout_bt_company);
        layoutHistory = findView(R.id.layout_history);
        tvHistoryTitle = findView(R.id.tv_history_title);
        // strategy must already exist here, because it supplies both the history title and the
        // table adapter.
        tvHistoryTitle.setText(strategy.getIndexHistoryTitle());
        layoutHistory.setVisibility(isShowIndexHistory() ? View.VISIBLE : View.GONE);
        // The header flag is set on each adapter before it is attached to its table.
        indexAdapter = strategy.getAdapter(getActivity(), params.getMatchType());
        indexAdapter.setHasHeadView(true);
        tableList.setAdapter(indexAdapter);
        historyAdapter = new IndexHistoryTotalAdapter(getActivity(), params.getMatchType(), params.getIndexType());
        historyAdapter.setHasHeadView(true);
        tableList2.setAdapter(historyAdapter);
        // The left fixed column is built only under the condition that picks k_q5; otherwise
        // mZhShLeftAdapter stays null, which is why updateIndexAdapter checks it.
        if (params.getMatchType() == 1 && this.params.getIndexType() != 2) {
            tablelistLeft = findView(R.id.table_list_left);
            tablelistLeft.setOrientation(1);
            mZhShLeftAdapter = new ZhShLeftAdapter(getActivity(), params.getMatchType(), params.getIndexType());
            mZhShLeftAdapter.setHasHeadView(true);
            tablelistLeft.setAdapter(mZhShLeftAdapter);
        }
    }


    @Override
    protected void processClick(View v) {

    }

    public boolean isHpOrBigSmall() {
        // True only for index types 3 and 1; the half codes 14 and 13 that updateSelectedCompany
        // may write into params do not count.
        return this.params != null && (this.params.getIndexType() == 3 || this.params.getIndexType() == 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the adapter's timers when the view goes, so they do not outlive it.
        if (indexAdapter != null) {
            indexAdapter.cancelAllTimers();
        }
    }

    public void update(List<MatchIndex> list, boolean isHalf) {
        // Dropped before initData has run, or once the activity is gone or finishing.
        if (!isInit || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Stored before the rows reach the view model, so the indexData observer and
        // updateSelectedCompany read the new half state.
        this.isHalf = isHalf;
        reSetHsc();
        // The list and the strategy go to the view model; the rows are shown later by the
        // indexData observer, not here.
        indexSubVM.wrapData(list, strategy);

        // Counts distinct book names for the all-companies tab, e.g. five rows from three books
        // give 3; the list must be non-null because it is iterated here.
        Set<String> set = new HashSet<>();
        for (MatchIndex index : list) {
            set.add(index.getBookName());
        }
        //设置百家显示值。
        totalCompanyTv.setText("全部" + set.size() + "家");
    }
}
