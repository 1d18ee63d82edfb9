/*
 * Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku): a list of danmaku.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Kept in insertion order; the library's default Danmakus sorts by time.
 */
public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> items = new ArrayList<>();

    public void addItem(BaseDanmaku item) {
        items.add(item);
    }

    @Override
    public BaseDanmaku last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public List<BaseDanmaku> items() {
        return items;
    }
}
