/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku): a view that flies its
 * danmaku from right to left on lines from the top, each entering at its time on the view's own
 * playback clock and taking 3.8 s (times the speed factor) to cross. Every danmaku is drawn
 * directly through the cache stuffer set when it was added; no drawing cache is kept.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    private static final long DURATION = 3800;
    private static final float LINE_SPACING = 4;

    /** A danmaku on this view, with the stuffer it is drawn by and where it flies. */
    private static final class Flying {
        final BaseDanmaku danmaku;
        final BaseCacheStuffer stuffer;
        final BaseCacheStuffer.Proxy proxy;
        final RectF rect = new RectF();
        int line = -1;

        Flying(BaseDanmaku danmaku, DanmakuContext context) {
            this.danmaku = danmaku;
            this.stuffer = context.getCacheStuffer();
            this.proxy = context.getCacheProxy();
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextPaint measurePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final List<Flying> flying = new ArrayList<>();

    private DanmakuContext danmakuContext;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long baseUptime;
    private long pausedAt;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /** Drawing caches are not kept; danmaku are drawn directly. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Takes the settings and the parser's danmaku, then reports prepared() on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakuContext = context;
        IDanmakus initial = parser.getDanmakus();
        if (initial instanceof Danmakus) {
            for (BaseDanmaku danmaku : ((Danmakus) initial).items()) addDanmaku(danmaku);
        }
        prepared = true;
        handler.post(() -> {
            if (prepared && callback != null) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Starts the clock at 0. */
    public void start() {
        started = true;
        paused = false;
        baseUptime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void restart() {
        start();
    }

    public void pause() {
        if (!started || paused) return;
        pausedAt = getCurrentTime();
        paused = true;
    }

    public void resume() {
        if (!paused) return;
        baseUptime = SystemClock.uptimeMillis() - pausedAt;
        paused = false;
        invalidate();
    }

    public void seekTo(Long ms) {
        baseUptime = SystemClock.uptimeMillis() - ms;
        pausedAt = ms;
        clearDanmakusOnScreen();
        invalidate();
    }

    /** The playback clock in ms. */
    public long getCurrentTime() {
        if (!started) return 0;
        return paused ? pausedAt : SystemClock.uptimeMillis() - baseUptime;
    }

    public void release() {
        removeAllDanmakus(true);
        prepared = false;
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmakuContext == null) danmakuContext = DanmakuContext.create();
        flying.add(new Flying(danmaku, danmakuContext));
        invalidate();
    }

    /**
     * The flag is ignored and every danmaku is dropped, unlike the library, where false leaves
     * those on screen to finish crossing.
     */
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        for (Flying f : flying) release(f);
        flying.clear();
        invalidate();
    }

    /** Removes the danmaku that have already entered. */
    public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        for (Iterator<Flying> it = flying.iterator(); it.hasNext(); ) {
            Flying f = it.next();
            if (f.danmaku.getTime() <= now) {
                release(f);
                it.remove();
            }
        }
        invalidate();
    }

    private void release(Flying f) {
        if (f.proxy != null) f.proxy.releaseResource(f.danmaku);
    }

    private int lineFor(Flying f, float lineHeight) {
        int lines = Math.max(1, (int) ((getHeight() - getPaddingTop() - getPaddingBottom()) / lineHeight));
        if (danmakuContext.getMaxScrollLines() > 0) lines = Math.min(lines, danmakuContext.getMaxScrollLines());
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (Flying other : flying) {
                if (other != f && other.line == line && other.rect.right > getWidth()) free = false;
            }
            if (free) return line;
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started || danmakuContext == null) return;
        long now = getCurrentTime();
        long duration = (long) (DURATION * danmakuContext.getScrollSpeedFactor());
        for (Iterator<Flying> it = flying.iterator(); it.hasNext(); ) {
            Flying f = it.next();
            BaseDanmaku d = f.danmaku;
            long elapsed = now - d.getTime();
            if (elapsed < 0) continue;
            if (elapsed > duration) {
                release(f);
                it.remove();
                continue;
            }
            if (d.paintWidth < 0) f.stuffer.measure(d, measurePaint, false);
            if (f.line < 0) {
                f.line = lineFor(f, d.paintHeight + LINE_SPACING);
                if (f.line < 0) continue;
                if (f.proxy != null) f.proxy.prepareDrawing(d, false);
                if (callback != null) callback.danmakuShown(d);
            }
            float x = getWidth() - elapsed * (getWidth() + d.paintWidth) / duration;
            float y = getPaddingTop() + f.line * (d.paintHeight + LINE_SPACING);
            f.rect.set(x, y, x + d.paintWidth, y + d.paintHeight);
            canvas.save();
            canvas.translate(x, y);
            f.stuffer.drawDanmaku(d, canvas, 0, 0, false, danmakuContext.getDisplayerConfig());
            canvas.restore();
        }
        if (callback != null) callback.updateTimer(new DanmakuTimer(now));
        if (!paused && !flying.isEmpty()) postInvalidateOnAnimation();
    }

    /**
     * Only ACTION_UP counts, as a tap; onDanmakuLongClick is never called here, though the library
     * reports long presses to it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) return false;
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        Danmakus hit = new Danmakus();
        for (Flying f : flying) {
            if (f.line >= 0 && f.rect.contains(event.getX(), event.getY())) hit.addItem(f.danmaku);
        }
        return hit.last() != null ? clickListener.onDanmakuClick(hit) : clickListener.onViewClick(this);
    }
}
