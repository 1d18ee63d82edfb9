package com.garneto.app1.common.webview;

import java.util.List;

/**
 * An article's HTML body with the pictures it shows, in page order.
 */
public class HtmlParseData {
    /** Click kinds handed to OnElementClickListener: 1 a link, 2 a picture. */
    public static final int TYPE_LINK = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int IMAGE_TYPE = TYPE_IMAGE;
    public static final int CLICK_TYPE_ITEM = TYPE_IMAGE;

    private final String html;
    private final List<String> imgPaths;

    public HtmlParseData(String html, List<String> imgPaths) {
        this.html = html;
        this.imgPaths = imgPaths;
    }

    public String getHtml() {
        return html;
    }

    public List<String> getImgPaths() {
        return imgPaths;
    }
}
