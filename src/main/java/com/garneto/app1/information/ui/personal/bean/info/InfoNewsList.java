/*
 * Paged InfoNews list response from ResponseListBean, with an extra updateNum count read from the
 * same JSON object.
 */
package com.garneto.app1.information.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.information.data.InfoNews;

/**
 * 我的新闻展示列表
 */
public class InfoNewsList extends ResponseListBean<InfoNews> {

    /**
     * Stays 0 when the key is absent from the response.
     */
    @SerializedName("updateNum")
    private int updateNum;


    public int getUpdateNum() {
        return updateNum;
    }


    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }

}
