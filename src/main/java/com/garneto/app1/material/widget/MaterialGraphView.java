/*
 * Shows a non-looping banner whose first page is a line chart and whose later pages are bar
 * charts. Before each bind, it stamps the current type onto the data. setData3 stores the list and
 * type, builds the pages, places the indicator, starts the banner and jumps to a chosen page.
 * updateType reruns setData3 with the stored list, so every page is rebuilt with the new type. The
 * holder reads type from the outer instance at bind time.
 */
package com.garneto.app1.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.MaterialBarView;
import com.garneto.app1.common.widget.MaterialLineChatView;
import com.garneto.app1.common.widget.banner.MZBannerView;
import com.garneto.app1.common.widget.banner.holder.MZHolderCreator;
import com.garneto.app1.common.widget.banner.holder.MZViewHolder;
import com.garneto.app1.material.entity.BarInfo;
import com.garneto.app1.material.entity.MaterialLineChatViewData;

import java.util.List;

public class MaterialGraphView<T> extends FrameLayout {

    /**
     * Assigned by initView from every constructor and added as the only child.
     */
    private MZBannerView bannerView;
    private List<T> data;
    private OnItemClickListener<T> listener;

    /**
     * On the line chart, 0 maps to "win" and any other value to "RES". The value is also copied
     * onto each BarInfo.
     */
    private int type;

    public interface OnItemClickListener<K> {
    }

    public MaterialGraphView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context){
        bannerView = (MZBannerView) LayoutInflater
                .from(context)
                .inflate(R.layout.k_n, this, false);

        addView(bannerView);

        bannerView.setIndicatorRes(R.drawable.d_8, R.drawable.d_h);
    }

    /**
     * Changes the items in place, so the caller's BarInfo objects keep the new type. Null or empty
     * lists and null entries are skipped.
     */
    private void setItemType(List<? extends BarInfo> barInfos, int type){
        if (barInfos != null && !barInfos.isEmpty()){
            for (BarInfo barInfo : barInfos){
                if (barInfo != null){
                    barInfo.setType(type);
                }
            }
        }
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener){
        if (listener != null){
            if (bannerView != null){
                bannerView.addPageChangeListener(listener);
            }
        }
    }

    /**
     * A null or empty list returns before type is saved, so the previous type stays. For example,
     * setData3(list, 1, 0) shows page 0 with "RES". Any exception is printed, and the remaining
     * steps are skipped.
     */
    public void setData3(List<T> data, int type, int defaultIndex) {
        if (data == null || data.isEmpty()) {
            return;
        }

        this.data = data;
        this.type = type;
        try {
            bannerView.setCanLoop(false);
            bannerView.setIndicatorVisible(data.size() > 1);
            bannerView.setPages(data, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });

            int height = (int) bannerView.getContext().getResources().getDimension(R.dimen.dp_25);
            bannerView.setIndicatorMargin(0, 0, 0, height);

            bannerView.start();

            bannerView.setCurrentItem(defaultIndex);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds every page through setData3 with the last stored list. Before any list has been
     * stored, only the field changes.
     */
    public void updateType(int type, int defaultIndex){
        this.type = type;

        if (data != null){
            setData3(data, type, defaultIndex);
        }
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public class BannerViewHolder implements MZViewHolder<T> {

        public BannerViewHolder() {
        }

        @Override
        public View createView(Context context, int position) {
            View view = null;
            // Position 0 is always the line chart, so the first item must be
            // MaterialLineChatViewData. The other items must be lists of BarInfo.
            if (position == 0){
                view = new MaterialLineChatView(context);
            } else {
                view = new MaterialBarView(context);
            }

            return view;
        }

        @Override
        public void onBind(Context context, int position, T data, View view) {

            if (data == null) {
                return;
            }

            if (view != null && view instanceof MaterialLineChatView){
                MaterialLineChatViewData materialLineChatViewData = (MaterialLineChatViewData) data;
                // Type 0 gives "win" and anything else "RES". The data object itself is changed.
                materialLineChatViewData.setType(MaterialGraphView.this.type == 0 ? "win" : "RES");
                ((MaterialLineChatView) view).setChartData(materialLineChatViewData);
            } else if (view != null && view instanceof MaterialBarView){
                // The raw cast lets setItemType and setData take the item as a list of BarInfo.
                List barInfos = (List) data;
                setItemType(barInfos, MaterialGraphView.this.type);
                ((MaterialBarView) view).setData(barInfos);
            }
        }
    }
}
