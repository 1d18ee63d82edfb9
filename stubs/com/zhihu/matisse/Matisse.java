/*
 * Stand-in for Matisse (com.zhihu.matisse): reads a picker's result from its Intent, under the
 * shrunk names the callers use: f = the picked items, g = their file paths, h = their uris.
 */
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    private static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    private static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final String EXTRA_RESULT_SELECTION_ITEM = "extra_result_selection_item";

    private Matisse() {
    }

    public static List<Item> f(Intent data) {
        List<Item> items = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION_ITEM);
        return items != null ? items : new ArrayList<>();
    }

    public static List<String> g(Intent data) {
        List<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths != null ? paths : new ArrayList<>();
    }

    public static List<Uri> h(Intent data) {
        List<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return uris != null ? uris : new ArrayList<>();
    }
}
