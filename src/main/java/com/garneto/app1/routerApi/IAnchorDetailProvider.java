package com.garneto.app1.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.common.callback.LifecycleCallback;

/**
 * Anchor service of the live module, found through ARouter at "/LIVE/anchor_detail".
 */
public interface IAnchorDetailProvider extends IProvider {

    void loadAnchorDetail(String anchorId, LifecycleCallback callback);

    /**
     * A new, empty adapter that shows anchors as the live lists do.
     */
    BaseQuickAdapter<AnchorInfo, BaseViewHolder> createAnchorsAdapter();

    default BaseQuickAdapter<AnchorInfo, BaseViewHolder> getAnchorAdapter() {
        return createAnchorsAdapter();
    }
}
