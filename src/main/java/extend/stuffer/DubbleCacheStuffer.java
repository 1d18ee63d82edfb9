/*
 * Draws each danmaku as a three-part bitmap background with its text centred on top, and sizes it
 * to fit. measure sets the danmaku's paint width and height, and drawDanmaku then lays the left
 * cap, the stretched middle and the right cap across that width. The three bitmaps come from the
 * danmaku's tag, which must be a list of three soft references in left, middle, right order.
 */
package extend.stuffer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import java.lang.ref.SoftReference;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

public class DubbleCacheStuffer extends BaseCacheStuffer{

    private float edgeWidth;
    private float height;

    public DubbleCacheStuffer(float edgeWidth, float height){
        this.edgeWidth = edgeWidth;
        this.height = height;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float x, float y, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        // Any tag that is not a list of exactly three entries makes the call return without
        // drawing.
        if (danmaku == null || danmaku.tag == null || !(danmaku.tag instanceof List) || ((List)danmaku.tag).size() != 3){
            return;
        }
        Bitmap bitmapLeft = null;
        Bitmap bitmapCenter = null;
        Bitmap bitmapRight = null;

        try{
            // The casts are unchecked, so a wrong element type or a null entry throws here; the
            // catch swallows it and leaves the bitmaps null.
            bitmapLeft = (((List<SoftReference<Bitmap>>)danmaku.tag).get(0)).get();
            bitmapCenter = (((List<SoftReference<Bitmap>>)danmaku.tag).get(1)).get();
            bitmapRight = (((List<SoftReference<Bitmap>>)danmaku.tag).get(2)).get();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Soft references may already be cleared; if any of the three is gone, neither the
        // background nor the text is drawn.
        if (bitmapCenter == null || bitmapLeft == null || bitmapRight == null){
            return;
        }
        Paint paint = new Paint();
        float top = y;
        canvas.drawBitmap(bitmapLeft, null, new RectF(x, top, x + edgeWidth, top + danmaku.paintHeight), paint);
        // Each cap is edgeWidth wide and the middle stretches over the rest. For example,
        // paintWidth 200 and edgeWidth 20 give a middle from x + 20 to x + 180.
        canvas.drawBitmap(bitmapCenter, null, new RectF(x + edgeWidth, top, x + danmaku.paintWidth - edgeWidth, top + danmaku.paintHeight), paint);
        canvas.drawBitmap(bitmapRight, null, new RectF(x + danmaku.paintWidth - edgeWidth, top, x + danmaku.paintWidth, top + danmaku.paintHeight), paint);
        float centerTop = y + danmaku.paintHeight/2;
        paint.setTextSize(danmaku.textSize);
        paint.setColor(0xffffffff);
        paint.setShadowLayer(4.0f, 0f, 0f, danmaku.textShadowColor);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fohtTop = fontMetrics.top;
        float fohtBottom = fontMetrics.bottom;
        // Baseline is the vertical centre minus half of fontMetrics.top + bottom, cut to an int:
        // paintHeight 40 at y 0 with top -30 and bottom 8 gives 20 + 15 - 4 = 31.
        float marginClent = (int) (centerTop - fohtTop/2-fohtBottom/2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText((String) danmaku.text, x + danmaku.paintWidth / 2f , marginClent, paint);
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku == null){
            return;
        }
        paint.setTextSize(danmaku.textSize);
        // Adds both caps to the text width so the text sits over the middle: text 160 wide with
        // edgeWidth 20 gives 200.
        danmaku.paintWidth = paint.measureText((String) danmaku.text)+ edgeWidth*2;
        // Height is the fixed constructor value, whatever the text size.
        danmaku.paintHeight = height;
    }

    /**
     * The class holds no caches of its own, so there is nothing to clear.
     */
    @Override
    public void clearCaches() {

    }
}
