package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import java.util.List;

public class AnchorBannerBeanGroup {
    private List<CommonBannerInfo> bannerBeans;
    private int level;

    public List<CommonBannerInfo> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<CommonBannerInfo> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
