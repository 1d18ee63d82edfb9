/*
 * Keeps the parent's row binding but registers item types 0-6 again after the super constructor,
 * which replaces the layout used for each type.
 */
package com.garneto.app1.information.ui.personal.adapter.info;

import android.content.Context;

import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;

import java.util.List;

public class InfoZoneCollectionAdapterNew extends InfoZoneCollectionAdapter {

    public InfoZoneCollectionAdapterNew(Context context, List<InfoNews> data, String personId) {
        // Super must run first; types 2-4 still share one layout and video types 5-6 another.
        super(context, data, personId);
        //时间轴
        addItemType(0, R.layout.k_mo);
        // 单幅图-无tag
        addItemType(1, R.layout.k_ys);
        // 多幅图
        addItemType(2, R.layout.k_yd);
        // 多幅图
        addItemType(3, R.layout.k_yd);
        // 多幅图
        addItemType(4, R.layout.k_yd);
        // 富媒体-显示用户信息
        addItemType(6, R.layout.k_y8);
        // 富媒体-隐藏用户信息
        addItemType(5, R.layout.k_y8);
    }
}
