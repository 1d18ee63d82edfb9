/*
 * Stand-in for Matisse (com.zhihu.matisse): reads a picker's result from its Intent: the picked
 * items, their file paths or their uris.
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

    public static List<Item> obtainItemResult(Intent data) {
        List<Item> items = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION_ITEM);
        return items != null ? items : new ArrayList<>();
    }

    /**
     * When the extra is missing, this method and the next give an empty list, whereas Matisse
     * returns the extra itself, which is then null.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths != null ? paths : new ArrayList<>();
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return uris != null ? uris : new ArrayList<>();
    }
}
