/*
 * Renders text as a QR code bitmap with rounded finder patterns and an optional centred logo.
 * generateQRCode first asks QRFinderMetrics for the module scale and finder rectangles, using the
 * same level, UTF-8 charset and margin it gives ZXing's MultiFormatWriter, so both place modules
 * at the same pixels. It then fills the background and paints each set cell of the writer's matrix
 * outside the finder regions. drawFinderPattern draws the three finders on top, and drawLogo runs
 * last. Null or empty text, and any exception along the way, yield null.
 */
package com.garneto.app1.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import androidx.annotation.ColorInt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;

public class QRCodeGenerator {

    /**
     * Draws one finder as three concentric squares, each centred in the square of side size (7 ×
     * scale): the full square in paint, a 5-module square in backgroundPaint and a 3-module core
     * in paint. Each square's corners are rounded at 28% of its own side. The 8-value radii arrays
     * hold x/y pairs for the top-left, top-right, bottom-right and bottom-left corners. The zero
     * pair leaves one corner square: top-right for TOP_LEFT, top-left for TOP_RIGHT and
     * bottom-right for BOTTOM_LEFT.
     */
    private static void drawFinderPattern(Canvas canvas, Paint paint, Paint backgroundPaint, float x, float y, float size, QRFinderMetrics metrics, FinderPatternPosition position) {
        float cornerRadius = size * 0.28f; // 外圈圆角比例
        Path outerPath = new Path();
        Path innerPath = new Path();
        Path finderPath = new Path();

        // 根据位置选择相应的圆角数组，控制不同角的圆角显示
        if (position == FinderPatternPosition.TOP_LEFT) {
            // 右上角非圆角
            outerPath.addRoundRect(new RectF(x, y, x + size, y + size), new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
            canvas.drawPath(outerPath, paint);

            // With scale 11, the outer square is 77 px with radius 21.56. The middle square is 55
            // px, inset 11 px, with radius 15.4, and the core is 33 px, inset 22 px, with radius
            // 9.24. The inset is one module for the middle square and two for the core.
            float innerSize = metrics.scale * 5; // 中圈尺寸
            float innerOffset = (size - innerSize) / 2;
            float innerX = x + innerOffset;
            float innerY = y + innerOffset;
            float innerCornerRadius = innerSize * 0.28f; // 中圈圆角比例
            float[] radii = {innerCornerRadius, innerCornerRadius, 0, 0, innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius};
            // 根据 TOP_LEFT 决定中圈圆角状态
            innerPath.addRoundRect(new RectF(innerX, innerY, innerX + innerSize, innerY + innerSize), radii, Path.Direction.CW);
            // Painting the middle square in the background colour leaves a one-module ring of
            // paint between it and the outer edge.
            canvas.drawPath(innerPath, backgroundPaint);

            float finderPatternSize = metrics.scale * 3; // 最内部Finder Pattern尺寸
            float finderPatternOffset = (size - finderPatternSize) / 2;
            float finderPatternX = x + finderPatternOffset;
            float finderPatternY = y + finderPatternOffset;
            float finderRadius = finderPatternSize * 0.28f; // finderRadius 是 finderPatternSize 的 28%
            float[] finderRadii = {finderRadius, finderRadius, 0, 0, finderRadius, finderRadius, finderRadius, finderRadius};
            // 根据 TOP_LEFT 决定最内部 Finder Pattern 圆角状态
            finderPath.addRoundRect(new RectF(finderPatternX, finderPatternY, finderPatternX + finderPatternSize, finderPatternY + finderPatternSize), finderRadii, Path.Direction.CW);
            canvas.drawPath(finderPath, paint);

        } else if (position == FinderPatternPosition.TOP_RIGHT) {
            outerPath.addRoundRect(new RectF(x, y, x + size, y + size), new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
            canvas.drawPath(outerPath, paint);

            float innerSize = metrics.scale * 5; // 中圈尺寸
            float innerOffset = (size - innerSize) / 2;
            float innerX = x + innerOffset;
            float innerY = y + innerOffset;
            float innerCornerRadius = innerSize * 0.28f; // 中圈圆角比例
            float[] radii = {0, 0, innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius};
            // 根据 TOP_RIGHT 决定中圈圆角状态
            innerPath.addRoundRect(new RectF(innerX, innerY, innerX + innerSize, innerY + innerSize), radii, Path.Direction.CW);
            canvas.drawPath(innerPath, backgroundPaint);

            float finderPatternSize = metrics.scale * 3; // 最内部Finder Pattern尺寸
            float finderPatternOffset = (size - finderPatternSize) / 2;
            float finderPatternX = x + finderPatternOffset;
            float finderPatternY = y + finderPatternOffset;
            float finderRadius = finderPatternSize * 0.28f; // 圆角比例
            float[] finderRadii = {0, 0, finderRadius, finderRadius, finderRadius, finderRadius, finderRadius, finderRadius};
            // 根据 TOP_RIGHT 决定最内部 Finder Pattern 圆角状态
            finderPath.addRoundRect(new RectF(finderPatternX, finderPatternY, finderPatternX + finderPatternSize, finderPatternY + finderPatternSize), finderRadii, Path.Direction.CW);
            canvas.drawPath(finderPath, paint);

        } else if (position == FinderPatternPosition.BOTTOM_LEFT) {
            outerPath.addRoundRect(new RectF(x, y, x + size, y + size), new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius}, Path.Direction.CW);
            canvas.drawPath(outerPath, paint);

            float innerSize = metrics.scale * 5; // 中圈尺寸
            float innerOffset = (size - innerSize) / 2;
            float innerX = x + innerOffset;
            float innerY = y + innerOffset;
            float innerCornerRadius = innerSize * 0.28f; // 中圈圆角比例
            float[] radii = {innerCornerRadius, innerCornerRadius, innerCornerRadius, innerCornerRadius, 0, 0, innerCornerRadius, innerCornerRadius};
            // 根据 BOTTOM_LEFT 决定中圈圆角状态
            innerPath.addRoundRect(new RectF(innerX, innerY, innerX + innerSize, innerY + innerSize), radii, Path.Direction.CW);
            canvas.drawPath(innerPath, backgroundPaint);

            float finderPatternSize = metrics.scale * 3; // 最内部Finder Pattern尺寸
            float finderPatternOffset = (size - finderPatternSize) / 2;
            float finderPatternX = x + finderPatternOffset;
            float finderPatternY = y + finderPatternOffset;
            float finderRadius = finderPatternSize * 0.28f; // 圆角比例
            float[] finderRadii = {finderRadius, finderRadius, finderRadius, finderRadius, 0, 0, finderRadius, finderRadius};
            // 根据 BOTTOM_LEFT 决定最内部 Finder Pattern 圆角状态
            finderPath.addRoundRect(new RectF(finderPatternX, finderPatternY, finderPatternX + finderPatternSize, finderPatternY + finderPatternSize), finderRadii, Path.Direction.CW);
            canvas.drawPath(finderPath, paint);
        }
    }

    /**
     * Names the three corners of a QR code that carry finder patterns; drawFinderPattern has a
     * branch for each value.
     */
    private enum FinderPatternPosition {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT
    }


    /**
     * Uses error correction level H, ZXing's level with the highest recovery capacity, with black
     * finders and modules on white.
     */
    public static Bitmap generateQRCodeWithLogo(String url, Bitmap logo, int size) {
        return generateQRCode(url, size, ErrorCorrectionLevel.H, logo, Color.BLACK, Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码
     *
     * @param text               二维码文本
     * @param size               二维码大小
     * @param level              纠错等级
     * @param logo               Logo 图片
     * @param finderPatternColor finder 外圈和最内部 Finder Pattern 颜色
     * @param qrCodeColor        二维码数据模块颜色
     * @param backgroundColor    背景颜色
     * @return 生成的二维码 Bitmap
     */
    public static Bitmap generateQRCode(String text, int size, ErrorCorrectionLevel level, Bitmap logo, @ColorInt int finderPatternColor, @ColorInt int qrCodeColor, @ColorInt int backgroundColor) {
        // Null or empty text returns before any encoding or bitmap allocation.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, level);
            // This margin of 1 must agree with the margin passed to QRFinderMetrics.compute below,
            // and both calls use the same text and level. Otherwise the metrics' scale, offsets
            // and finder rectangles would not line up with the writer's pixels.
            hints.put(EncodeHintType.MARGIN, 1);

            // 计算二维码的缩放比例和偏移量
            QRFinderMetrics metrics = QRFinderMetrics.compute(text, size, level, 1);

            MultiFormatWriter writer = new MultiFormatWriter();
            // 生成二维码点阵
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // ZXing's QR writer scales its matrix up to the requested size. matrixWidth therefore
            // equals size whenever size is at least the module count plus both margins, and the
            // loop's x and y are then pixel positions.
            int matrixWidth = bitMatrix.getWidth();

            Bitmap qrCodeBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(qrCodeBitmap);

            // 设置 Finder Pattern 颜色
            Paint finderPatternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            finderPatternPaint.setColor(finderPatternColor);
            finderPatternPaint.setStyle(Paint.Style.FILL);
            // 设置二维码颜色
            Paint qrCodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            qrCodePaint.setColor(qrCodeColor);
            qrCodePaint.setStyle(Paint.Style.FILL);
            // 设置背景颜色
            Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStyle(Paint.Style.FILL);

            // 用于设置二维码上下左右的空白间距
            float startOffset = 0;  // 从左上角开始
            // With matrixWidth equal to size, each cell is 1 px. The background fill below runs
            // before the loop, so every cell left undrawn, including the finder regions and the
            // quiet zone, shows backgroundColor.
            float tileSize = (size - startOffset) / (float) matrixWidth;

            // 填充背景
            canvas.drawRect(0, 0, size, size, backgroundPaint);

            // 绘制二维码，跳过三个 Finder Pattern 区域
            for (int y = 0; y < matrixWidth; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    // Skips cells in three regions measured from the bitmap origin: the top-left
                    // finderRegionPixels square, the band at or right of topRightFinderRect.left
                    // above finderRegionPixels, and the band at or below bottomLeftFinderRect.top
                    // left of it. For 25 modules at size 300 (scale 11, offset 12), these are x, y
                    // < 99; x ≥ 210 with y < 99; and x < 99 with y ≥ 210.
                    if (!(x < metrics.finderRegionPixels && y < metrics.finderRegionPixels
                            || x >= metrics.topRightFinderRect.left && y < metrics.finderRegionPixels
                            || x < metrics.finderRegionPixels && y >= metrics.bottomLeftFinderRect.top)) {
                        if (bitMatrix.get(x, y)) {
                            // 将缩放比例乘以坐标
                            float dx = startOffset + x * tileSize;
                            float dy = startOffset + y * tileSize;
                            canvas.drawRect(dx, dy, dx + tileSize, dy + tileSize, qrCodePaint);
                        }
                    }
                }
            }

            // The finders are drawn after the data modules so their rounded shapes sit on top.
            // Each starts at its rectangle's top-left corner and has a side of finderSizePixels.
            Rect rect = metrics.topLeftFinderRect;
            drawFinderPattern(canvas, finderPatternPaint, backgroundPaint, rect.left, rect.top, metrics.finderSizePixels, metrics, FinderPatternPosition.TOP_LEFT);
            rect = metrics.topRightFinderRect;
            drawFinderPattern(canvas, finderPatternPaint, backgroundPaint, rect.left, rect.top, metrics.finderSizePixels, metrics, FinderPatternPosition.TOP_RIGHT);
            rect = metrics.bottomLeftFinderRect;
            drawFinderPattern(canvas, finderPatternPaint, backgroundPaint, rect.left, rect.top, metrics.finderSizePixels, metrics, FinderPatternPosition.BOTTOM_LEFT);

            // 绘制 Logo
            if (logo != null) {
                // Drawn last, the logo covers modules and background alike.
                drawLogo(canvas, logo, size, backgroundPaint);
            }
            return qrCodeBitmap;
        } catch (Exception e) {
            // Encoding failures, such as text too long for the chosen level, and any drawing
            // failure are logged here, and the method falls through to return null.
            Log.e("QRCodeGenerator", "generateQRCode: ", e);
        }
        return null;
    }


    /**
     * Clears a centred square of side 24% of size (a 22% logo plus a 2% border) with
     * backgroundPaint, then draws the logo into that square inset by half the border on each side.
     * For size 300: logoSize 66, border 6, the square spans 114 to 186 on both axes, and the logo
     * fills 117 to 183. top reuses left because the canvas is square.
     */
    private static void drawLogo(Canvas canvas, Bitmap logo, int size, Paint backgroundPaint) {
        float logoSize = size * 0.22f; // Logo 尺寸
        float logoBorderSize = size * 0.02f; // Logo 边框宽度
        float widthForLogo = logoSize + logoBorderSize;
        float left = (size - widthForLogo) / 2f;
        // 偏移量
        float top = left;

        // 绘制 Logo 边框
        RectF rectF = new RectF(left, top, left + widthForLogo, top + widthForLogo);
        canvas.drawRect(rectF, backgroundPaint);

        // 缩小 Logo
        float logoLeft = rectF.left + logoBorderSize / 2;
        float logoTop = rectF.top + logoBorderSize / 2;
        float logoRight = rectF.right - logoBorderSize / 2;
        float logoBottom = rectF.bottom - logoBorderSize / 2;
        RectF logoRect = new RectF(logoLeft, logoTop, logoRight, logoBottom);

        // A null source rectangle draws the whole bitmap, stretched to logoRect whatever the
        // logo's aspect ratio.
        canvas.drawBitmap(logo, null, logoRect, null);
    }
}
