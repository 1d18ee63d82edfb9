package com.garneto.app1.score.ui.match.widget;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Shapes of the bracket charts: the two halves of a match box (upper half with rounded top
 * corners, lower half with rounded bottom corners) and team icons scaled to size.
 */
public class PromotionChartUtils {

    /**
     * A rectangle whose top corners are rounded by rx and ry when rounded is set.
     */
    public static Path roundedRectTop(float left, float top, float right, float bottom, float rx, float ry, boolean rounded) {
        return roundedRect(left, top, right, bottom, rx, ry, rounded, false);
    }

    /**
     * A rectangle whose bottom corners are rounded by rx and ry when rounded is set.
     */
    public static Path roundedRectBottom(float left, float top, float right, float bottom, float rx, float ry, boolean rounded) {
        return roundedRect(left, top, right, bottom, rx, ry, false, rounded);
    }

    private static Path roundedRect(float left, float top, float right, float bottom, float rx, float ry,
                                    boolean roundTop, boolean roundBottom) {
        float x = Math.min(rx, (right - left) / 2);
        float y = Math.min(ry, (bottom - top) / 2);
        float t = roundTop ? 1 : 0;
        float b = roundBottom ? 1 : 0;
        // Corner radii in clockwise order from the top left, each as an x and y pair.
        float[] radii = {x * t, y * t, x * t, y * t, x * b, y * b, x * b, y * b};
        Path path = new Path();
        path.addRoundRect(new RectF(left, top, right, bottom), radii, Path.Direction.CW);
        return path;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
