/*
 * An IndexSubAdapter for a ListView that shows one row per MatchIndex: a book name and two
 * MultTextView value groups. The texts come from an IndexStrategy picked by sclassId at
 * construction. update() is the entry point for new data. It records which mode, main or all, is
 * active, optionally flags changed values for flashing by matching book ids against the previous
 * list, replaces the list, re-applies the selection and redraws. Two stored positions, mainIndex
 * and allIndex, keep a separate selected row for each mode; the radio click in a row writes one of
 * them, and setindex() marks just that row.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchIndexUtil;
import com.garneto.app1.score.data.MatchIndex;

import java.util.List;

public class EuropeanIndexAdpater extends IndexSubAdapter {
    /**
     * Set once in the constructor; every row and header text goes through it.
     */
    private IndexStrategy strategy;
    /**
     * The selected position for the main mode. It is kept while the all mode is active, so
     * switching back restores it.
     */
    private int mainIndex = 0;

    /**
     * The selected position for the all mode, kept the same way across mode switches.
     */
    private int allIndex = 0;

    private boolean isMainSelected = true;
    /**
     * Held by reference and swapped whole by update. It is null until the first non-null update,
     * and getCount reports 0 meanwhile, so getView is not reached without data.
     */
    private List<MatchIndex> list;

    /**
     * Clears isSelected on every row, then marks the row at the active mode's stored index; if
     * getOrNull yields null for that index, no row ends up marked.
     */
    private void setindex() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = false;
            }
        }
        if (isMainSelected) {
            MatchIndex index = ListUtil.getOrNull(list, mainIndex);
            if (index != null) {
                index.isSelected = true;
            }
        } else {
            MatchIndex index = ListUtil.getOrNull(list, allIndex);
            if (index != null) {
                index.isSelected = true;
            }
        }

    }

    private Context context;

    public EuropeanIndexAdpater(Context context, int sclassId) {
        this.context = context;
        this.strategy = createStrategy(context, sclassId);
    }


    /**
     * Example: id 2 gives BBIndexStrategy, 3 or 5 give TBIndexStrategy, and any other id,
     * including 0, gives FBIndexStrategy.
     */
    private IndexStrategy createStrategy(Context context, int sclassId) {

        if (sclassId == 2) {
            return new BBIndexStrategy(context);
        } else if (sclassId == 5 || sclassId == 3) {
            return new TBIndexStrategy(context);
        } else {
            return new FBIndexStrategy(context);
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position is caught and reported as null instead of throwing.
        try {

            return list != null ? list.get(position) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_3n, parent, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.tv_name);

            holder.multTv1 = convertView.findViewById(R.id.mult_tv_01);
            holder.multTv2 = convertView.findViewById(R.id.mult_tv_02);

            holder.iv_radio = convertView.findViewById(R.id.iv_radio);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are striped, with odd positions in one skin colour and even positions in another.
        // This is set before the highlight check so that check can override it.
        if (position % 2 != 0) {
            convertView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_fbfbfb_OAFFFFFF));
        } else {
            convertView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_ffffff_05ffffff));
        }
        ImageView ivBack = convertView.findViewById(R.id.iv_back);

        MatchIndex info = list.get(position);
        // Rows flagged as min, max or average book get a highlight background, a hidden iv_back
        // and the darker text style. Other rows show iv_back and the lighter style. Both branches
        // set every property, so recycled views carry no old styling.
        if (info.isMinBookId() || info.isMaxBookId() || info.isAvgBookId()) {
            convertView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_E1EFFE_20242D));
            ivBack.setVisibility(View.INVISIBLE);
            SkinCompatResources.setTextAppearance(holder.textView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
            holder.multTv1.setDefTextColorResId(R.color.skin_505B71_ccffffff);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            SkinCompatResources.setTextAppearance(holder.textView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
            holder.multTv1.setDefTextColorResId(R.color.skin_9BA7BD_66ffffff);
        }

        holder.textView.setText(info.getBookName());

        // Both value groups are formatted by the strategy chosen in the constructor, so the
        // sport-specific layout of the values lives there.
        List<StyleString> str = strategy.getChPValue(info);
        holder.multTv1.setTexts(str);
        List<StyleString> strs = strategy.getJiPanValue(info);
        holder.multTv2.setTexts(strs);
        // A new listener is attached on every bind, so the captured position always matches the
        // row shown. A click writes only the active mode's index, then re-marks the rows and
        // redraws.
        holder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMainSelected) {
                    mainIndex = position;
                } else {
                    allIndex = position;
                }
                setindex();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        // 公司
        TextView textView;
        // 初赔
        MultTextView multTv1;
        // 即赔
        MultTextView multTv2;
        // 选中按钮
        ImageView iv_radio;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // A passed-in header is reused, but the strategy's head title is applied again every time.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_fz, parent, false);
        }
        MultTextView mTextView = convertView.findViewById(R.id.mtv_text);

        List<StyleString> str = strategy.getHeadTitle();
        mTextView.setTexts(str);

        return convertView;
    }

    @Override
    public List<MatchIndex> getData() {
        return this.list;
    }

    @Override
    public void cancelAllTimers() {
    }


    @Override
    public void update(List<MatchIndex> list, boolean needFlash, boolean isMainSelected) {
        // The mode is stored before the null check, so even a null list changes which index
        // setindex uses next.
        this.isMainSelected = isMainSelected;
        if (list == null) {
            return;
        }

        // Flashing is computed only when requested and when both the old and the new list have
        // rows; otherwise the new rows keep whatever flags they arrived with.
        if (needFlash && this.list != null && this.list.size() > 0 && list.size() > 0) {
            //有数据才调用这个
            for (MatchIndex info : list) {
                MatchIndexUtil.changeIndex(info);
                MatchIndex oldInfo = null;
                // This is a linear search by book id, so the pass costs new size times old size.
                // getBookId() must be non-null on new rows, since equals is called on it.
                for (MatchIndex oldInf : this.list) {
                    if (info.getBookId().equals(oldInf.getBookId())) {
                        oldInfo = oldInf;
                        break;
                    }
                }
                if (oldInfo != null) {
                    // Each of the three values flashes on its own when its string differs from the
                    // old row's, and any difference sets startTime 3000 ms ahead. Example: if only
                    // type1 changes, flashing2 is true and flashing1 and flashing3 are false.
                    if (!info.getValueForTypeX().equals(oldInfo.getValueForTypeX())) {
                        info.flashing1 = true;
                        info.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        info.flashing1 = false;
                    }
                    if (!info.getValueForType1().equals(oldInfo.getValueForType1())) {
                        info.flashing2 = true;
                        info.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        info.flashing2 = false;

                    }
                    if (!info.getValueForType2().equals(oldInfo.getValueForType2())) {
                        info.flashing3 = true;
                        info.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        info.flashing3 = false;
                    }
                } else {
                    // A book missing from the old list flashes every value whose string is not
                    // "-".
                    if (!"-".equals(info.getValueForTypeX())) {
                        info.flashing1 = true;
                        info.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        info.flashing1 = false;

                    }

                    if (!"-".equals(info.getValueForType1())) {
                        info.flashing2 = true;
                        info.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        info.flashing2 = false;
                    }


                    if (!"-".equals(info.getValueForType2())) {
                        info.flashing3 = true;
                        info.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        info.flashing3 = false;
                    }


                }
            }

        }
        // The list is replaced first and the selection re-applied after, because the new row
        // objects arrive with their own isSelected values.
        this.list = list;
        setindex();
        notifyDataSetChanged();
    }

}
