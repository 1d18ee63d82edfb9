/*
 * Base for handlers that bind hot-match rows: each subclass lists its view types with their
 * layouts and fills a reused holder for one bean, using the context given at construction.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.hotmatch;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.score.data.HotMatchScoreBean;

import java.util.List;

public abstract class HotMatchDataHandler {

    /**
     * Pairs an adapter view type with the layout inflated for it.
     */
    public static class ItemType {
        public int type;
        @LayoutRes
        public int layoutResId;

        public ItemType(int type, int layoutResId) {
            this.type = type;
            this.layoutResId = layoutResId;
        }
    }

    protected Context mContext;

    public HotMatchDataHandler(Context context) {
        mContext = context;
    }

    public abstract List<ItemType> getItemTypes();

    public abstract void handlerItemData(BaseViewHolder helper, HotMatchScoreBean item, int position);
}
