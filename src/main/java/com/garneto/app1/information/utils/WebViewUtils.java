package com.garneto.app1.information.utils;

import com.garneto.app1.common.webview.HtmlParseData;
import com.garneto.app1.information.data.ArticleBean;
import com.garneto.app1.information.ui.home.utils.HtmlImgUtil;

/**
 * Prepares an article's HTML body for the detail WebView.
 */
public class WebViewUtils {

    /** The article's HTML together with the pictures it shows, in order (for the gallery). */
    public static HtmlParseData parseHtmlData(ArticleBean article) {
        String html = article.getContent();
        return new HtmlParseData(html, HtmlImgUtil.getImgPaths(html));
    }
}
