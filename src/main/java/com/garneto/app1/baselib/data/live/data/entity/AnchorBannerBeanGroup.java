/*
 * Wraps a list of CommonBannerInfo banners as one entry of a multi-type list and extends
 * LevelComparable. The list has no initializer, so getBannerBeans returns null until
 * setBannerBeans is called.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.common.data.bean.LevelComparable;
import java.util.List;

public class AnchorBannerBeanGroup extends LevelComparable implements MultiItemEntity {
    private List<CommonBannerInfo> bannerBeans;

    public List<CommonBannerInfo> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<CommonBannerInfo> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    /**
     * The live home header shows this group as its banner row (view type 1).
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
