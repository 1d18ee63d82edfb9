/*
 * Extends the hot header data with a news list, top news blocks and an update count, so one JSON
 * object can fill both the inherited header fields and these three. Gson reads superclass fields
 * along with the subclass ones.
 */
package com.garneto.app1.information.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.information.ui.personal.bean.info.InfoNewsList;

import java.util.List;

/**
 * hot页面列表数据
 */
public class InfoHotList extends InfoHotHeaderData {

    @SerializedName("news")
    private InfoNewsList news;

    @SerializedName("newsTopBlocks")
    private List<NewsTopBlocks> newsTopBlocks;

    /**
     * A primitive int, so it reads 0 when the response has no updateNum key.
     */
    @SerializedName("updateNum")
    private int updateNum;

    public InfoHotList(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        super(bannerList, bulletBlocks, specialBlocks);
    }

    public InfoNewsList getNews() {
        return news;
    }

    public List<NewsTopBlocks> getNewsTopBlocks() {
        return newsTopBlocks;
    }

    public int getUpdateNum() {
        return updateNum;
    }

    public void setNews(InfoNewsList news) {
        this.news = news;
    }

    public void setNewsTopBlocks(List<NewsTopBlocks> newsTopBlocks) {
        this.newsTopBlocks = newsTopBlocks;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }

}
