/*
 * Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (master.flame.danmaku): draws a danmaku's
 * text in its colour, with its shadow colour as a stroke or shadow.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDisplayer;

public class SpannedCacheStuffer extends BaseCacheStuffer {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint textPaint, boolean fromWorkerThread) {
        textPaint.setTextSize(danmaku.textSize);
        // String.valueOf drops any spans and the text stays on one line, unlike the library, which
        // lays Spanned text out with a StaticLayout.
        String text = String.valueOf(danmaku.text);
        danmaku.paintWidth = textPaint.measureText(text);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        danmaku.paintHeight = metrics.descent - metrics.ascent;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
                            AndroidDisplayer.DisplayerConfig displayerConfig) {
        String text = String.valueOf(danmaku.text);
        paint.setTextSize(danmaku.textSize);
        float baseline = top - paint.getFontMetrics().ascent;
        // borderColor is never drawn here, unlike the library.
        if (displayerConfig != null && displayerConfig.style == IDisplayer.DANMAKU_STYLE_STROKEN) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(displayerConfig.strokeWidth);
            paint.setColor(danmaku.textShadowColor);
            canvas.drawText(text, left, baseline, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setShadowLayer(2f, 0f, 0f, danmaku.textShadowColor);
        }
        paint.setColor(danmaku.textColor);
        canvas.drawText(text, left, baseline, paint);
        paint.clearShadowLayer();
    }

    @Override
    public void clearCaches() {
    }
}
