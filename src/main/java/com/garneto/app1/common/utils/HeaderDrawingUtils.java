/*
 * Renders round header bitmaps: either one coloured disc with centred white text, or a grid made
 * from up to four item pictures. createGroupHeader takes a snapshot of the first four items and
 * then, on a new thread, builds one bitmap per item. An item with header text becomes a text disc;
 * any other item uses its cover, fetched through Glide. combine then lays these bitmaps into a
 * width-by-height canvas, and the callback receives the result on that worker thread, not on the
 * caller's thread.
 */
package com.garneto.app1.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.garneto.app1.baselib.utils.Utils;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws round-ball headers: a letter on a coloured disc, or up to four item pictures in a grid.
 */
public class HeaderDrawingUtils {

    private static final int TEXT_HEADER_SIZE = 100;
    /**
     * Disc colours are picked by position in a group, so neighbouring text cells differ; an index
     * past the end wraps around, so 5 gives the second colour.
     */
    private static final int[] COLORS = {0xFF4A90E2, 0xFFF5A623, 0xFF7ED321, 0xFFD0021B};

    /**
     * A disc in the colour picked by colorIndex with the text centred on it.
     */
    public static Bitmap createTextHeader(String text, int colorIndex) {
        Bitmap bitmap = Bitmap.createBitmap(TEXT_HEADER_SIZE, TEXT_HEADER_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(COLORS[Math.abs(colorIndex) % COLORS.length]);
        canvas.drawCircle(TEXT_HEADER_SIZE / 2f, TEXT_HEADER_SIZE / 2f, TEXT_HEADER_SIZE / 2f, paint);
        if (!TextUtils.isEmpty(text)) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(TEXT_HEADER_SIZE / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the glyphs vertically: ascent is negative and descent positive, so with
            // ascent -46 and descent 12 the baseline is 50 + 17 = 67.
            float baseline = TEXT_HEADER_SIZE / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, TEXT_HEADER_SIZE / 2f, baseline, paint);
        }
        return bitmap;
    }

    /**
     * Builds the header off the main thread from the first four items (letter or cover) and hands
     * it to the callback; a cover that cannot be loaded leaves its cell empty.
     */
    public static void createGroupHeader(List<SuspensionData> list, int width, int height, Utils.Callback<Bitmap> callback) {
        // Copied before the thread starts, so later changes to the caller's list never reach the
        // worker.
        final List<SuspensionData> items = new ArrayList<>(list.subList(0, Math.min(4, list.size())));
        new Thread(() -> {
            List<Bitmap> parts = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                SuspensionData item = items.get(i);
                if (!TextUtils.isEmpty(item.getHeaderText())) {
                    parts.add(createTextHeader(item.getHeaderText(), i));
                } else {
                    parts.add(loadCover(item.getCover(), width, height));
                }
            }
            callback.onCall(combine(parts, width, height));
        }).start();
    }

    private static Bitmap loadCover(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // submit().get() blocks the worker until Glide delivers the bitmap at the requested
            // size; any load failure becomes null, and combine leaves that cell empty.
            return Glide.with(AppContext.getContext()).asBitmap().load(url).submit(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap combine(List<Bitmap> parts, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int n = parts.size();
        // One part fills the canvas, two sit side by side, and three or four use a two-by-two
        // grid; zero parts give a blank bitmap.
        int cols = n <= 1 ? 1 : 2;
        int rows = n <= 2 ? 1 : 2;
        int cellW = width / cols;
        int cellH = height / rows;
        for (int i = 0; i < n; i++) {
            Bitmap part = parts.get(i);
            if (part == null) {
                continue;
            }
            int col = i % cols;
            int row = i / cols;
            int left = col * cellW;
            // With three parts the third is centred in the bottom row: width 100 gives cellW 50
            // and left (100 - 50) / 2 = 25.
            if (n == 3 && i == 2) {
                left = (width - cellW) / 2;
            }
            canvas.drawBitmap(part, null, new Rect(left, row * cellH, left + cellW, (row + 1) * cellH), null);
        }
        return result;
    }
}
