/*
 * Wraps the detail response: news is the article and currentNews the related list. htmlParseData
 * is transient, so serializers that honour the keyword skip it. It stays null until
 * setHtmlParseData is called.
 */
package com.garneto.app1.information.data;

import com.garneto.app1.common.webview.HtmlParseData;

import java.util.List;

/**
 * 资讯详情：文章本身、相关资讯，以及客户端解析出的正文（htmlParseData，不来自服务器）。
 */
public class ArticleDetailBean {
    private ArticleBean news;
    private List<ArticleBean> currentNews;
    private transient HtmlParseData htmlParseData;

    public ArticleBean getNews() {
        return news;
    }

    public List<ArticleBean> getCurrentNews() {
        return currentNews;
    }

    public HtmlParseData getHtmlParseData() {
        return htmlParseData;
    }

    public void setHtmlParseData(HtmlParseData htmlParseData) {
        this.htmlParseData = htmlParseData;
    }
}
