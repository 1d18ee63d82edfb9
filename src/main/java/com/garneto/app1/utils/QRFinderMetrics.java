/*
 * For a given text, size, error level and margin, computes the QR symbol's module count and the
 * pixel geometry ZXing's writer uses to render it. That geometry is an integer pixels-per-module
 * scale, centring offsets and the rectangles around the three finder patterns. Instances are
 * immutable and built only through compute.
 */
package com.garneto.app1.utils;

import android.graphics.Rect;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.EnumMap;

/**
 * 二维码的缩放比例和偏移量
 */
public class QRFinderMetrics {

    /**
     * Pixels per module; pixelsPerModule holds the same value, and marginPixels is margin times
     * it.
     */
    public final int scale;
    public final int moduleCount;
    public final int margin;
    public final int marginPixels;
    public final int finderSizePixels;
    public final int pixelsPerModule;
    public final int finderRegionPixels;

    public final int offsetX;
    public final int offsetY;

    public final Rect topLeftFinderRect;
    public final Rect topRightFinderRect;
    public final Rect bottomLeftFinderRect;

    private QRFinderMetrics(int scale, int moduleCount, int margin, int marginPixels, int finderSizePixels, int pixelsPerModule,
                            int finderRegionPixels, int offsetX, int offsetY,
                            Rect topLeftFinderRect, Rect topRightFinderRect,Rect bottomLeftFinderRect) {
        this.scale = scale;
        this.moduleCount = moduleCount;
        this.margin = margin;
        this.marginPixels = marginPixels;
        this.finderSizePixels = finderSizePixels;
        this.pixelsPerModule = pixelsPerModule;

        this.finderRegionPixels = finderRegionPixels;

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.topLeftFinderRect = topLeftFinderRect;
        this.topRightFinderRect = topRightFinderRect;
        this.bottomLeftFinderRect = bottomLeftFinderRect;
    }

    /**
     * Encodes the text with the writer's hints to get moduleCount. It divides size by moduleCount
     * plus both margins for the scale, clamped to at least 1, and centres the module grid. E.g. 25
     * modules, size 300, margin 1: scale 300/27 = 11, offset (300 − 275)/2 = 12, finderOffset 18 ×
     * 11 = 198. That gives top-left (12,12,111,111), top-right (210,12,287,111) and bottom-left
     * (12,210,111,287). The top-right rectangle is 7 modules wide and 9 tall; the bottom-left is 9
     * wide and 7 tall.
     */
    public static QRFinderMetrics compute(String text, int size, ErrorCorrectionLevel level, int margin) throws Exception {
        final EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, margin);

        // Throws WriterException when the text does not fit any QR version at this level.
        QRCode qrCode = Encoder.encode(text, level, hints);
        ByteMatrix matrix = qrCode.getMatrix();
        final int moduleCount = matrix.getWidth();

        final int scale = Math.max(1, size / (moduleCount + 2 * margin));
        final int offsetX = (size - moduleCount * scale) / 2;
        final int offsetY = (size - moduleCount * scale) / 2;

        final int finderRegionPixels = 9 * scale;
        final int finderOffset = (moduleCount - 7) * scale;

        Rect topLeftFinderRect = new Rect(offsetX, offsetY, offsetX + finderRegionPixels, offsetY + finderRegionPixels);
        Rect topRightFinderRect = new Rect(offsetX + finderOffset, offsetY, offsetX + (moduleCount - 9) * scale + finderRegionPixels, offsetY + finderRegionPixels);
        Rect bottomLeftFinderRect = new Rect(offsetX, offsetY + finderOffset, offsetX + finderRegionPixels, offsetY + (moduleCount - 9) * scale + finderRegionPixels);

        return new QRFinderMetrics(scale, moduleCount, margin, margin * scale, 7 * scale, scale,
                finderRegionPixels, offsetX, offsetY,
                topLeftFinderRect, topRightFinderRect, bottomLeftFinderRect);
    }
}
