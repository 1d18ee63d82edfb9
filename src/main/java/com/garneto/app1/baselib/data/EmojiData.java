/*
 * One page of emoji strings. The constructor keeps the given list itself rather than a copy.
 */
package com.garneto.app1.baselib.data;

import java.util.List;

public class EmojiData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public EmojiData(List<String> data) {
        this.data = data;
    }
}
