/*
 * Binds every item to the same tile layout and decides from the item type which views show. addAdd
 * appends the add tile, hasAdd finds it and removeAdd drops it, each recognising it by item type
 * 1003.
 */
package com.garneto.app1.main.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Media tiles of the anchor post screen: photos (1001), one video shown by its cover (1002) and
 * the trailing add tile (1003). Taps on the add and delete icons reach the item child click
 * listener.
 */
public class AnchorPublishAdapter extends BaseQuickAdapter<CommunityImageVideoItem, BaseViewHolder> {
    private static final int TYPE_VIDEO = 1002;
    private static final int TYPE_ADD = 1003;

    public AnchorPublishAdapter() {
        super(R.layout.item_anchor_publish_media, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityImageVideoItem item, int position) {
        // Only type 1003 counts as the add tile; every other type, 1001 included, is drawn as
        // media.
        boolean isAdd = item.getItemType() == TYPE_ADD;
        // Both icon ids get click listeners on every bind; the child click listener tells add from
        // delete by the id of the clicked view.
        helper.setGone(R.id.image_add, isAdd)
                .setGone(R.id.iv_media, !isAdd)
                .setGone(R.id.image_del, !isAdd)
                .addOnClickListener(R.id.image_add, R.id.image_del);
        if (!isAdd) {
            // A video shows its cover file and a photo uses its path; a null or empty path passes
            // null to the loader.
            File file = item.getItemType() == TYPE_VIDEO ? item.faceFile
                    : TextUtils.isEmpty(item.filePath) ? null : new File(item.filePath);
            ImageView media = helper.getView(R.id.iv_media);
            ImgLoadUtil.loadImageFile(mContext, file, media, 0);
        }
    }

    /**
     * Appends the add tile.
     */
    public void addAdd() {
        addData(new CommunityImageVideoItem(0, null, 0, 0, TYPE_ADD));
    }

    public boolean hasAdd() {
        for (CommunityImageVideoItem item : getData()) {
            if (item.getItemType() == TYPE_ADD) {
                return true;
            }
        }
        return false;
    }

    public void removeAdd() {
        // Walks from the end so that removing an item does not shift the indexes still to visit;
        // every add tile found is removed, not just the first.
        for (int i = getData().size() - 1; i >= 0; i--) {
            if (getData().get(i).getItemType() == TYPE_ADD) {
                remove(i);
            }
        }
    }
}
