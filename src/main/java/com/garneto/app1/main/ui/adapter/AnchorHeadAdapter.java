/*
 * Builds the header section of the anchor list from three kinds of row: a banner carousel (type
 * 1), a list of specials (type 2) and a horizontally scrolling hot-match strip (type 13). Each
 * type casts its item to the matching group class and hands the contained list to a widget or
 * helper. Click callbacks stored through the setters are passed to those children. Pulling the
 * hot-match strip far enough posts a tab-switch event on LiveEventBus.
 */
package com.garneto.app1.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatch;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.garneto.app1.baselib.data.live.data.entity.AnchorSpecial;
import com.garneto.app1.baselib.data.live.data.entity.AnchorSpecialGroup;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.refresh.HorizontalRefreshLayout;
import com.garneto.app1.common.widget.refresh.RefreshCallBack;
import com.garneto.app1.common.widget.refresh.refreshhead.NiceRefreshHeader;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.adapter.helper.AnchorHotMatchGroupHelper;
import com.garneto.app1.main.ui.adapter.helper.AnchorSpecialGroupHelper;
import com.garneto.app1.main.ui.adapter.helper.OnAnchorItemClickListener;
import com.garneto.app1.material.widget.CommonBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺人头部adapter
 */
public class AnchorHeadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Listeners are read when a row is bound, so they must be set before the data is shown for new
     * rows to receive them. A null listener means clicks are ignored, or whatever the helper does
     * with null.
     */
    private OnAnchorItemClickListener<CommonBannerInfo> bannerListner;
    private OnAnchorItemClickListener<AnchorHotMatch> hotMatchListener;
    private OnAnchorItemClickListener<AnchorSpecial> specailListener;

    /**
     * Item type ids: 1 for the banner group, 2 for the special group and 13 for the hot-match
     * group. Type ids without a registered layout are not handled by convert.
     */
    public AnchorHeadAdapter() {
        super(new ArrayList<>());
        addItemType(1, R.layout.f_s);
        addItemType(2, R.layout.f_6);
        addItemType(13, R.layout.f_4);
    }

    /**
     * Scans every item on each bind of the banner row to see whether a hot-match row is present.
     */
    private boolean hasHotMatch() {
        List<MultiItemEntity> datas = getData();
        if (datas != null && !datas.isEmpty()) {
            for (MultiItemEntity itemEntity : datas) {
                if (itemEntity != null && itemEntity.getItemType() == 13) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setHotMatchListener(OnAnchorItemClickListener<AnchorHotMatch> hotMatchListener) {
        this.hotMatchListener = hotMatchListener;
    }

    public void setOnBannerClickListener(OnAnchorItemClickListener<CommonBannerInfo> bannerListner) {
        this.bannerListner = bannerListner;
    }

    public void setSpecailListener(OnAnchorItemClickListener<AnchorSpecial> specailListener) {
        this.specailListener = specailListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item, int position) {
        switch(helper.getItemViewType()){
            case 1:
                // The banner's bottom margin is 7 dp when a hot-match row exists and 10 dp
                // otherwise.
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                if(layoutParams != null && layoutParams instanceof RecyclerView.LayoutParams){
                    if(hasHotMatch()) {
                        ((RecyclerView.LayoutParams) layoutParams).bottomMargin = (int) helper.itemView.getResources().getDimension(R.dimen.dp_7);
                    }else {
                        ((RecyclerView.LayoutParams) layoutParams).bottomMargin = (int) helper.itemView.getResources().getDimension(R.dimen.dp_10);
                    }
                }
                AnchorBannerBeanGroup anchorBannerBeanGroup= (AnchorBannerBeanGroup) item;
                CommonBannerView convenientBanner = helper.getView(R.id.convenientBanner);
                convenientBanner.setData(anchorBannerBeanGroup.getBannerBeans());
                convenientBanner.setListener(new CommonBannerView.OnItemClickListener<CommonBannerInfo>() {
                    @Override
                    public void onItemClick(CommonBannerInfo data, int pos) {
                        if (bannerListner != null) {
                            bannerListner.onAnchorSelected(data, pos);
                        }
                    }
                });
                // The banner is visible only when the stored "riskFlag" is false. If nothing is
                // stored, the default of true hides it, although its data and listener are still
                // set.
                boolean riskFlag = SpUtil.getBoolean("riskFlag", true);
                if (riskFlag == false){
                    convenientBanner.setVisibility(View.VISIBLE);
                }else {
                    convenientBanner.setVisibility(View.GONE);
                }

                break;
            case 2:
                // For type 2 the row view itself is the RecyclerView. A new helper is created on
                // every bind to load the specials and the click listener into it.
                RecyclerView recyclerView = (RecyclerView) helper.itemView;
                AnchorSpecialGroup anchorSpecialGroup = (AnchorSpecialGroup) item;
                new AnchorSpecialGroupHelper(recyclerView,anchorSpecialGroup.getSpecials(),specailListener);
                break;
            case 13:
                HorizontalRefreshLayout refreshLayout = helper.getView(R.id.refresh_layout);
                refreshLayout.setRefreshHeader(new NiceRefreshHeader(helper.itemView.getContext()), 1);
                refreshLayout.setRefreshCallback(new RefreshCallBack() {
                    @Override
                    public void onRefreshStart(long offset) {

                    }

                    @Override
                    public void onRefreshComplete(long offset) {
                        refreshLayout.finishRefresh();
                        if (offset > 500) {
                            LiveEventBus.get("switch_tab_event",  String.class).post("分类");
                        }
                    }
                });

                RecyclerView recyclerView2 = helper.getView(R.id.recyclerView);
                AnchorHotMatchGroup anchorHotMatchGroup = (AnchorHotMatchGroup) item;
                List<AnchorHotMatch> hotMatchs = anchorHotMatchGroup.getHotMatchs();
                // The refresh layout is attached to the inner list before the helper fills that
                // list with the hot matches.
                refreshLayout.setRecyclerView(recyclerView2);
                new AnchorHotMatchGroupHelper(recyclerView2, hotMatchs, hotMatchListener);
                break;
        }
    }
}
