/*
 * Plain data holder for one danmaku item as read by DanmuManager: text, color, size, a type that
 * picks text or bitmap rendering, and three bitmaps used only by the bitmap form.
 */
package extend;

import android.graphics.Bitmap;

public class DanmuEntity {

    private Bitmap firstBitmap;
    private Bitmap secondBitmap;
    private Bitmap thirdBitmap;

    /**
     * DanmuManager treats 0 as unset and draws white instead.
     */
    private int color;
    private String text;
    /**
     * DanmuManager.addDanmu treats 0 as a text item and 1 as a bitmap item; any other value is
     * ignored.
     */
    private int type;
    /**
     * This class has no setter for this field, so it always reads 0 and text items fall back to
     * the manager's default size.
     */
    private int textSize;

    public Bitmap getFirstBitmap() {
        return firstBitmap;
    }

    public void setFirstBitmap(Bitmap firstBitmap) {
        this.firstBitmap = firstBitmap;
    }

    public Bitmap getSecondBitmap() {
        return secondBitmap;
    }

    public void setSecondBitmap(Bitmap secondBitmap) {
        this.secondBitmap = secondBitmap;
    }

    public Bitmap getThirdBitmap() {
        return thirdBitmap;
    }

    public void setThirdBitmap(Bitmap thirdBitmap) {
        this.thirdBitmap = thirdBitmap;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
