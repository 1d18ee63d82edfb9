/*
 * Drives the fixed left column of a table of per-book index values, showing one book name per row
 * plus a header cell, alongside static colour helpers that compare two value strings. update takes
 * a fresh list, marks which fields changed against the previous list so rows can flash, then
 * replaces the list, reapplies the pinned selection through setindex and refreshes. The pinned
 * book lives in SpUtil under "bookId"; the radio button in getView writes it and setindex reads it
 * back, so the selection survives each list replacement. Summary rows (highest, lowest, average,
 * draw) are styled apart and never show the radio button.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnoria.util.ToastUtils;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchIndexUtil;
import com.garneto.app1.score.data.MatchIndex;

import java.util.List;

public class ZhShLeftAdapter extends IndexSubAdapter {

    public interface OnCompanyClick {
        void onClick(View view);
    }

    private Context context;
    private List<MatchIndex> list;
    /**
     * Selects which value update compares for the first flash flag: 1 uses the slash form, any
     * other type the numeric form. Together with isHalf it also decides whether rows show the pin
     * radio, which happens only for types 1 and 3.
     */
    private int indexType;
    private int matchType;
    /**
     * Set by every update call, even one with a null list; while true the pin radio is hidden on
     * all rows.
     */
    private boolean isHalf=false;

    /**
     * Compares two numeric strings. It returns color_ff6060 when the second is larger,
     * color_fff16a854 when it is smaller, and the skin default text colour when they are equal or
     * either fails to parse. Example: ("1.85", "1.90") gives color_ff6060.
     */
    public static  int getColor(String tempStr1, String tempStr2) {

        try {


            // An empty or "-" value becomes "", which Float.valueOf rejects, so the catch below
            // falls through to the default colour.
            if("".equals(tempStr1) || "-".equals(tempStr1)) {
                tempStr1 = "";
            }

            if("".equals(tempStr2) || "-".equals(tempStr2)) {
                tempStr2 = "";
            }
            float numTempStr1 = Float.valueOf(tempStr1).floatValue();
            float numTempStr2 = Float.valueOf(tempStr2).floatValue();
            if(numTempStr2 > numTempStr1) {
                return AppUtils.getApplication().getResources().getColor(R.color.color_ff6060);
            }

            if(numTempStr2 < numTempStr1) {
                return AppUtils.getApplication().getResources().getColor(R.color.color_fff16a854);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }

    /**
     * The same skin default colour that the static helpers fall back to.
     */
    private  int getDefaultColor() {
        return SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }

    /**
     * Works like getColor, but plain numbers are negated before comparing, and an "a/b" value is
     * replaced by the mean of its two parts, with a leading "-" making that mean negative.
     * Example: ("0.5", "0.75") compares -0.5 with -0.75; the second is smaller, so
     * color_fff16a854, logged as green, is returned.
     */
    public static int getRateColor(String tempStr1, String tempStr2) {
        try {
            if ("".equals(tempStr1) || "-".equals(tempStr1)) {
                tempStr1 = "";
            }

            if ("".equals(tempStr2) || "-".equals(tempStr2)) {
                tempStr2 = "";
            }

            // 形如 a/b 的值取两者平均
            float numTempStr1;
            if (tempStr1.contains("/")) {
                boolean negative = tempStr1.startsWith("-");
                // Every "-" is stripped before splitting, so "-0.5/1" becomes "0.5/1", sums to 1.5
                // and yields -0.75 once the saved sign is applied. Only the first two parts are
                // read; a value with no second part throws into the catch.
                tempStr1 = tempStr1.replace("-", "");
                float sum = Float.parseFloat(tempStr1.split("/")[0]) + Float.parseFloat(tempStr1.split("/")[1]);
                numTempStr1 = (negative ? 0.0f - sum : sum) / 2.0f;
            } else {
                // A plain value is negated, so a larger raw second value counts as smaller here
                // and maps to the colour logged as green.
                numTempStr1 = -Float.valueOf(tempStr1);
            }

            float numTempStr2;
            if (tempStr2.contains("/")) {
                boolean negative = tempStr2.startsWith("-");
                tempStr2 = tempStr2.replace("-", "");
                float sum = Float.parseFloat(tempStr2.split("/")[0]) + Float.parseFloat(tempStr2.split("/")[1]);
                numTempStr2 = (negative ? 0.0f - sum : sum) / 2.0f;
            } else {
                numTempStr2 = -Float.valueOf(tempStr2);
            }

            if (numTempStr2 > numTempStr1) {
                Log.d("tempStr1tempStr2", tempStr1 + "," + tempStr2 + ",red");
                return AppUtils.getApplication().getResources().getColor(R.color.color_ff6060);
            }

            if (numTempStr2 < numTempStr1) {
                Log.d("tempStr1tempStr2", tempStr1 + "," + tempStr2 + ",green");
                return AppUtils.getApplication().getResources().getColor(R.color.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }

    /**
     * The list stays null until the first update, so getCount reports 0 and getItem returns null
     * until then.
     */
    public ZhShLeftAdapter(Context context, int matchType, int type) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = type;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_index_company_head,container, false);
        }
        MultTextView multTextView = (MultTextView) convertView.findViewById(R.id.mtv_text);
        StyleString styleString = new StyleString("公司").width(IndexStrategy.dp_90)
                .textColor(SkinCompatResources.getColor(context, R.color.skin_2c2a29_e6ffffff))
                .textSize(IndexStrategy.dp_11);

        multTextView.setTexts(styleString);

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one book row: striped background, highlight for summary rows, name styling, pin radio
     * visibility and state, and a click handler that toggles the pinned book.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_index_company, container, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ivBack = (ImageView) convertView.findViewById(R.id.iv_back);
            holder.iv_radio = (ImageView) convertView.findViewById(R.id.iv_radio);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Odd positions get the alternate stripe colour; summary rows below overwrite whichever
        // colour was set here.
        if (position % 2 != 0) {
            convertView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_0AFFFFFF));
        } else {
            convertView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_ffffff_05ffffff));
        }

        MatchIndex data = list.get(position);
        ImageView ivBack = (ImageView) convertView.findViewById(R.id.iv_back);
        // Ordinary rows show ivBack. Rows flagged as max, min or average on the data set it
        // INVISIBLE, which keeps its space.
        if (!data.isMaxBookId() && !data.isMinBookId() && !data.isAvgBookId()) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            // 最高/最低/平均行使用高亮背景
            convertView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_E1EFFE_20242D));
            ivBack.setVisibility(View.INVISIBLE);
        }

        holder.textView.setText(data.getBookName());
        // This test reads the displayed name and also covers draw rows. It is separate from the
        // flag test above, which sets the background.
        if (!data.getBookName().contains("最高") && !data.getBookName().contains("最低")
                && !data.getBookName().contains("平局") && !data.getBookName().contains("平均")) {
            SkinCompatResources.setTextAppearance(holder.textView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
            // The radio shows only for non-summary rows, when indexType is 1 or 3 and isHalf is
            // false.
            if ((indexType != 1 && indexType != 3) || isHalf) {
                holder.iv_radio.setVisibility(View.GONE);
            } else {
                holder.iv_radio.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_radio.setVisibility(View.GONE);
            SkinCompatResources.setTextAppearance(holder.textView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
        }

        // Both branches set the image explicitly because a recycled view still holds the previous
        // row's drawable.
        if (data.isSelected) {
            holder.iv_radio.setImageResource(R.mipmap.ic_radio_selected);
        } else {
            holder.iv_radio.setImageResource(R.mipmap.ic_radio_unselected);
        }

        // data is captured at bind time, so the click acts on the row it was bound with. Tapping a
        // pinned row clears the stored bookId, and tapping any other row replaces it, so at most
        // one book is pinned. setindex then recomputes isSelected across the list, the refresh
        // redraws every radio, and "book" is posted on KEY_DELETE_INDEX for other listeners.
        holder.iv_radio.setOnClickListener(v -> {
            if (data.isSelected) {
                ToastUtils.show("已取消置顶聊天室");
                SpUtil.putString("bookId", "");
            } else {
                ToastUtils.show("已置顶聊天室");
                SpUtil.putString("bookId", data.getBookId());
            }
            setindex();
            notifyDataSetChanged();
            LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
        });

        return convertView;
    }

    @Override
    public void update(List<MatchIndex> dataList,boolean isRecompute,boolean isHalf) {
        this.isHalf=isHalf;//全场/半场标志
        if(null==dataList){
            return;
        }

        if (isRecompute && this.list != null && this.list.size() > 0) {
            if (dataList.size() > 0) {
                for (MatchIndex indexResult : dataList) {
                    // Each incoming item passes through MatchIndexUtil.changeIndex before its
                    // values are read; items that arrive without a recompute skip this call.
                    MatchIndexUtil.changeIndex(indexResult);
                    MatchIndex indexOld = null;

                    // A linear search by bookId, so the whole pass costs new size times old size;
                    // the first old item with an equal id wins.
                    for (MatchIndex indexTemp : this.list) {
                        if (indexResult.getBookId().equals(indexTemp.getBookId())) {
                            indexOld = indexTemp;
                            break;
                        }
                    }

                    if (indexOld != null) {

                        // For indexType 1 the first flag compares getOvalueSlash, and for other
                        // types getOvalueNum. Each changed field sets its flag and pushes
                        // startTime to now plus 3000 ms. Because startTime is one field per item,
                        // any changed field resets it for the whole row.
                        if (this.indexType == 1) {
                            if (!indexResult.getOvalueSlash().equals(indexOld.getOvalueSlash())) {
                                indexResult.flashing1 = true;
                                indexResult.startTime = System.currentTimeMillis()+3*1000;
                            } else {
                                indexResult.flashing1 = false;
                            }
                        } else if (!indexResult.getOvalueNum().equals(indexOld.getOvalueNum())) {
                            indexResult.flashing1 = true;
                            indexResult.startTime = System.currentTimeMillis()+3*1000;
                        } else {
                            indexResult.flashing1 = false;
                        }

                        if(!indexResult.getValueForType1().equals(indexOld.getValueForType1())) {
                            indexResult.flashing2 = true;
                            indexResult.startTime= System.currentTimeMillis()+3*1000;
                        } else {
                            indexResult.flashing2 = false;
                        }

                        if (!indexResult.getValueForType2().equals(indexOld.getValueForType2())) {
                            indexResult.flashing3 = true;
                            indexResult.startTime= System.currentTimeMillis()+3*1000;
                        } else {
                            indexResult.flashing3 = false;
                        }

                    } else {

                        // A book absent from the old list flashes every field whose value is
                        // anything other than "-".
                        if (this.indexType == 1) {
                            if (!"-".equals(indexResult.getOvalueSlash())) {
                                indexResult.flashing1 = true;
                                indexResult.startTime = System.currentTimeMillis()+3*1000;
                            } else {
                                indexResult.flashing1 = false;
                            }
                        } else if (!"-".equals(indexResult.getOvalueNum())) {
                            indexResult.flashing1 = true;
                            indexResult.startTime = System.currentTimeMillis()+3*1000;
                        } else {
                            indexResult.flashing1 = false;
                        }

                        if (!"-".equals(indexResult.getValueForType1())) {
                            indexResult.flashing2 = true;
                            indexResult.startTime = System.currentTimeMillis()+3*1000;
                        } else {
                            indexResult.flashing2 = false;
                        }

                        if (!"-".equals(indexResult.getValueForType2())) {
                            indexResult.flashing3 = true;
                            indexResult.startTime = System.currentTimeMillis()+3*1000;
                        } else {
                            indexResult.flashing3 = false;
                        }
                    }
                }
            }
        }

        // The new list is kept by reference; setindex then writes isSelected onto its items.
        this.list = dataList;
        setindex();
        notifyDataSetChanged();
    }

    /**
     * Clears isSelected on every item, then sets it on the last item whose bookId equals the
     * stored "bookId". An empty or unset stored id leaves nothing selected. Example: stored "12"
     * with ids ["7","12","9"] selects position 1.
     */
    public void setindex() {
        String bookId_int = SpUtil.getString("bookId");
        int i = -1;
        if (list != null) {
            for (int position = 0; position < this.list.size(); position++) {
                this.list.get(position).isSelected = false;

                if (!TextUtils.isEmpty(bookId_int)) {
                    if (this.list.get(position).getBookId().equals(bookId_int)) {
                        i = position;
                    }
                }


            }
        }
        if (i!=-1){
            this.list.get(i).isSelected = true;
        }

    }

    @Override
    public void cancelAllTimers(){

    }
    /**
     * Holds the row's views in the view tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        TextView textView;
        ImageView ivBack, iv_radio;
    }

}
