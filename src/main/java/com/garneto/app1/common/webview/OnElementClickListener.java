package com.garneto.app1.common.webview;

import java.util.List;

/**
 * A tap on an element of shown content: type 1 a link (content is its url), type 2 a picture
 * (content is its url, index its place in urls).
 */
public interface OnElementClickListener {

    void onElementClick(String content, int type, int index, List<String> urls);
}
