/*
 * Wraps a Matisse Item that the constructor builds from the id, MIME type, size and duration, plus
 * an itemType tag. The Item and type cannot be changed later, while faceFile and filePath are
 * public and assigned directly.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import com.zhihu.matisse.internal.entity.Item;
import java.io.File;

public class CommunityImageVideoItem {
    private Item item;
    private int itemType;
    public File faceFile;
    public String filePath;

    public Item getItem() {
        return item;
    }

    public int getItemType() {
        return itemType;
    }

    public CommunityImageVideoItem(long id, String mimeType, long size, long duration, int itemType) {
        this.item = new Item(id, mimeType, size, duration);
        this.itemType = itemType;
    }
}
