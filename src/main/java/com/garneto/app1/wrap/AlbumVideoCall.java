/*
 * Callback for picked media, which receives real paths, parsed Uris and Matisse Items
 * index-aligned, or a cancel.
 */
package com.garneto.app1.wrap;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public interface AlbumVideoCall {
        void onResult(ArrayList<String> realObjectPath, ArrayList<Uri> selectObjectPath, List<Item> items);
    void cancel();
}
