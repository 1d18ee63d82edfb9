/*
 * Stand-in for DanmakuFlameMaster's BaseCacheStuffer (master.flame.danmaku): measures and draws one
 * danmaku; the view translates the canvas to the danmaku's place first.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    /** Told before a danmaku is drawn and when it has left the screen. */
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    /** Sets danmaku.paintWidth and paintHeight. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
                                     AndroidDisplayer.DisplayerConfig displayerConfig);

    public abstract void clearCaches();
}
