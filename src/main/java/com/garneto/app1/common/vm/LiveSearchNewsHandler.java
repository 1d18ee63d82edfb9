/*
 * Turns the news list of a LiveSearch into a display list. Entries whose category is switched off
 * in IndexInfoConfig are removed, then each remaining entry gets a shadow type from 0 to 3 that
 * groups neighbouring items by their user's isEditor value. getFilteredNews runs filterNews and
 * then applyShadowTypes; both change the list they are given and return it.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.config.index.IndexInfoConfig;
import com.garneto.app1.information.data.InfoNews;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveSearchNewsHandler {


    /**
     * 对新闻列表进行过滤
     */
    public List<InfoNews> getFilteredNews(LiveSearch liveSearch) {
        // Always returns a non-null list, which is empty when liveSearch or its news list is null
        // or empty, or when every entry was filtered out.
        List<InfoNews> newLst = new ArrayList<>();
        if (liveSearch != null) {
            List<InfoNews> oldLst = liveSearch.getNewsList();
            if (oldLst != null && oldLst.size() > 0) {
                List<InfoNews> filterLst = filterNews(oldLst);
                if (filterLst.size() > 0) {
                    newLst = applyShadowTypes(filterLst);
                }
            }
        }
        return newLst;
    }

    /**
     * 按照新闻栏目重新过滤列表
     */
    private List<InfoNews> filterNews(List<InfoNews> filterLst) {
        // Removes entries through the iterator so the list is not changed behind the loop. Null
        // entries are kept, and any exception stops filtering and returns the list as far as it
        // got.
        try {
            Iterator iterator = filterLst.iterator();
            while (iterator.hasNext()) {
                InfoNews infoNews = (InfoNews) iterator.next();
                if (infoNews != null) {
                    if (!isCategoryAllowed(infoNews)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return filterLst;
    }

    /**
     * 设置列表分割线类型，处理多条数据整体变色问题
     */
    private List<InfoNews> applyShadowTypes(List<InfoNews> filterLst) {
        // Type 1 opens a run of items whose users share isEditor, 2 continues it, 3 closes it and
        // 0 marks a lone item. When isEditor changes, the previous item is closed (2 becomes 3) or
        // made lone (1 becomes 0). With isEditor 0,0,0 the types become 1, 2, 3; a single item
        // ends as 0.
        InfoNews lastNews = null;
        for (int i = 0; i < filterLst.size(); i++) {
            InfoNews infoNews = filterLst.get(i);
            if (infoNews != null) {
                if (lastNews == null) {
                    infoNews.setShadowType(1);
                } else {
                    if (infoNews.getUser().getIsEditor() == lastNews.getUser().getIsEditor()) {
                        infoNews.setShadowType(2);
                    } else {
                        infoNews.setShadowType(1);
                        if (lastNews.getShadowType() == 2) {
                            lastNews.setShadowType(3);
                        } else if (lastNews.getShadowType() == 1) {
                            lastNews.setShadowType(0);
                        }
                    }
                }
                // The last item closes its run: it gets 3 if the item before it is still 1 or 2,
                // otherwise 0.
                if (i == filterLst.size() - 1) {
                    if (lastNews == null || (lastNews.getShadowType() != 1 && lastNews.getShadowType() != 2)) {
                        infoNews.setShadowType(0);
                    } else {
                        infoNews.setShadowType(3);
                    }
                }
                // Items whose user has isEditor 1 always end as 0, and because lastNews then holds
                // type 0, a change of group at the next item leaves it at 0.
                if (infoNews.getUser().getIsEditor() == 1) {
                    infoNews.setShadowType(0);
                }
                lastNews = infoNews;
            }
        }
        return filterLst;
    }

    /**
     * 按栏目名称读取首页资讯配置开关，未列出的栏目一律保留
     */
    private boolean isCategoryAllowed(InfoNews infoNews) {
        // Each listed category name maps to its own IndexInfoConfig flag; any other name, or null,
        // is kept.
        String cateName = infoNews.getCategoryName();
        if ("英超".equals(cateName)) { //英超
            return IndexInfoConfig.isIndexInfoFlag10();
        } else if ("意甲".equals(cateName)) {//意甲
            return IndexInfoConfig.isIndexInfoFlag11();
        } else if ("德甲".equals(cateName)) {//德甲
            return IndexInfoConfig.isIndexInfoFlag2();
        } else if ("法甲".equals(cateName)) { //法甲
            return IndexInfoConfig.isIndexInfoFlag3();
        } else if ("国内".equals(cateName)) { //国内
            return IndexInfoConfig.isIndexInfoFlag13();
        } else if ("西甲".equals(cateName)) { //西甲
            return IndexInfoConfig.isIndexInfoFlag9();
        } else if ("国际".equals(cateName)) { //国际
            return IndexInfoConfig.isIndexInfoFlag4();
        } else if ("篮球".equals(cateName)) { //篮球
            return IndexInfoConfig.isIndexInfoFlag7();
        } else if ("有料".equals(cateName)) { //有料
            return IndexInfoConfig.isIndexInfoFlag12();
        } else if ("精选".equals(cateName)) { //精选
            return IndexInfoConfig.isIndexInfoFlag6();
        }
        return true;
    }
}
