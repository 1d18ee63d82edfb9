/*
 * Exposes anchor detail services through ARouter at /LIVE/anchor_detail. loadAnchorDetail forwards
 * the id and lifecycle callback straight to the HTTP client, and createAnchorsAdapter returns a
 * new AnchorsAdapter over an empty list on each call.
 */
package com.garneto.app1.main.routerApi;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.main.anchor.adapter.AnchorsAdapter;
import com.garneto.app1.routerApi.IAnchorDetailProvider;

import java.util.ArrayList;

@Route(path = "/LIVE/anchor_detail")
public class AnchorDetailProvider implements IAnchorDetailProvider {

    private LiveHttpApi httpApi = new LiveHttpApi();
    private Context context;

    @Override
    public void init(Context context) {
        // Keeps the context passed in when the provider is initialized.
        this.context = context;
    }

    @Override
    public void loadAnchorDetail(String anchorId, LifecycleCallback callback) {
        httpApi.getAnchorDetail(anchorId, callback);
    }

    @Override
    public BaseQuickAdapter<AnchorInfo, BaseViewHolder> createAnchorsAdapter() {
        return new AnchorsAdapter(new ArrayList<>());
    }
}
