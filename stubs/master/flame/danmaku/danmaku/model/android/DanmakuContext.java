/*
 * Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku): the settings a
 * DanmakuView draws with. Duplicate merging and the text scale are taken but not applied; danmaku
 * never overlap on their lines, whatever preventOverlapping says. Each danmaku keeps the stuffer
 * that was set when it was added.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    BaseCacheStuffer.Proxy cacheProxy;
    float scrollSpeedFactor = 1f;
    /** Most lines scrolling danmaku use; 0 = as many as fit. */
    int maxScrollLines;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** The view redraws on every display frame, so the rate is not needed. */
    public DanmakuContext setFrameUpateRate(long frameUpdateRate) {
        return this;
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        displayerConfig.style = style;
        if (values != null && values.length > 0) displayerConfig.strokeWidth = values[0];
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    /** Above 1 the scrolling danmaku take longer to cross. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        return this;
    }

    /** Null lifts the limit; otherwise the entry for TYPE_SCROLL_RL caps the scrolling lines. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        Integer lines = maxLinesPair == null ? null : maxLinesPair.get(BaseDanmaku.TYPE_SCROLL_RL);
        maxScrollLines = lines == null ? 0 : lines;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPairs) {
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy cacheProxy) {
        this.cacheStuffer = cacheStuffer;
        this.cacheProxy = cacheProxy;
        return this;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public BaseCacheStuffer.Proxy getCacheProxy() {
        return cacheProxy;
    }

    public AndroidDisplayer.DisplayerConfig getDisplayerConfig() {
        return displayerConfig;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public int getMaxScrollLines() {
        return maxScrollLines;
    }
}
