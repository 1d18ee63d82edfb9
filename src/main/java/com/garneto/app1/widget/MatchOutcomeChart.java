/*
 * Draws a strip of result icons with one drawable per icon id, sized from XML attributes. Icons
 * come either as Icon objects or as strings whose trimmed integer value is the id. Ids with no
 * registered drawable fall back to the default drawable. updateRects lays out one Rect per icon,
 * at most ten per row, whenever the icon count differs from the cached array, and onDraw paints
 * each drawable into the Rect with the same index. onMeasure and setIcons size the view to one
 * row, or to two when there are more than ten icons.
 */
package com.garneto.app1.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.garneto.app1.baselib.R;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.LogUtil;

public class MatchOutcomeChart extends View {

    /*默认图标*/
    private Drawable defaultDrawable;
    /*默认图标对象列表*/
    private List<Icon> defaultIcons;
    /**
     * Icons currently drawn; this starts as the two default icons and is replaced by setIcons.
     */
    private List<Icon> icons;
    /*图标半径*/
    private float iconRadius = 12f;
    /*行间距*/
    private int lineSpace = 10;
    /*各个元素的位置*/
    private Rect[] childRects;

    /**
     * Drawables keyed by icon id; the default drawable sits under -1, and setIconDrawable adds or
     * replaces entries.
     */
    private final SparseArray<Drawable> drawableMap = new SparseArray<>();

    public MatchOutcomeChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchOutcomeChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MatchOutcomeChart);
        int defaultResId = a.getResourceId(R.styleable.MatchOutcomeChart_default_icon, R.drawable.k_dt);
        defaultDrawable = ResourcesCompat.getDrawable(getResources(), defaultResId, null);
        // The attribute is a full icon size, so it is halved; without the attribute the size is 8
        // pixels and the radius is 4.
        iconRadius = a.getDimensionPixelOffset(R.styleable.MatchOutcomeChart_icon_size, 8) / 2f;
        drawableMap.put(defaultIconId(), defaultDrawable);
        initDefaultIcons();
        icons = defaultIcons;
        lineSpace = a.getDimensionPixelOffset(R.styleable.MatchOutcomeChart_line_space, 10);
        a.recycle();
    }

    /**
     * 计算指定行图标的位置
     *
     * @param iconCount 需要布局的图标数量
     * @param line      当前处于第几行，从1开始
     */
    private void layoutIcons(int iconCount, float top, int line) {
        int measuredWidth = getMeasuredWidth();
        if (measuredWidth <= 0) {
            LogUtil.log("未获取到宽度数据");
            return;
        }
        // Icon centers run from iconRadius to width - iconRadius; for example, width 300 and
        // radius 12 give boundWidth 276.
        float boundWidth = measuredWidth - iconRadius * 2;
        // One icon would make the spacing divide by zero (count - 1), so it is centered instead:
        // width 300 and radius 12 give x = 150.
        if (iconCount == 1) {
            float x = boundWidth / 2 + iconRadius;
            float y = top + iconRadius;
            childRects[BUNDLE_LIMIT * (line - 1) + iconCount - 1] = new Rect(
                (int) (x - iconRadius),
                (int) (y - iconRadius),
                (int) (x + iconRadius),
                (int) (y + iconRadius)
            );
            return;
        }
        int remainCount;
        int showCount;
        float intervalX;//每个图标的间距
        if (iconRadius == 0) {
            LogUtil.log("绘制失败，未成功获取图标半径");
            return;
        }
        // Past ten icons, only the first ten share this row and the rest are laid out recursively
        // on the next row.
        if (iconCount > BUNDLE_LIMIT) {//如果大于一行最大数量
            showCount = 10;
            remainCount = iconCount - showCount;
            intervalX = boundWidth / (showCount - 1);
        } else {
            showCount = iconCount;
            remainCount = 0;
            // With boundWidth 276 and five icons, the spacing is 69 and the centers fall at 12,
            // 81, 150, 219 and 288.
            intervalX = boundWidth / (showCount - 1);//每个图标的间距
        }

        for (int i = 0; i < showCount; i++) {
            float x = iconRadius + i * intervalX;
            float y = iconRadius + top;
            // Row n starts at index 10 * (n - 1), so Rect indices follow the list order that
            // onDraw reads.
            childRects[BUNDLE_LIMIT * (line - 1) + i] = new Rect(
                (int) (x - iconRadius),
                (int) (y - iconRadius),
                (int) (x + iconRadius),
                (int) (y + iconRadius)
            );
        }
        //处理剩余项目
        if (remainCount != 0) {
            float lineHeight = iconRadius * 2;
            // The next row's top is one icon height plus line spacing per row already placed;
            // radius 12 and spacing 10 put row 2 at 34.
            layoutIcons(remainCount, (lineHeight + lineSpace) * line, line + 1);
        }
    }

    private static final int BUNDLE_LIMIT = 10;

    /**
     * 动态更新位置坐标,比较耗时
     *
     * @return 是否更新了
     */
    private boolean updateRects() {
        final int totalRectSize = icons.size();
        // With no width yet, the cache is dropped so a later call lays out again.
        if (getMeasuredWidth() <= 0) {
            childRects = null;
            return false;
        }
        // Rects are rebuilt only when the count changes, so a new list of the same size reuses the
        // old positions; the method returns true only after a rebuild.
        if (childRects == null || childRects.length != totalRectSize) {
            childRects = new Rect[totalRectSize];
            layoutIcons(totalRectSize, 0, 1);
            return true;
        }
        return false;
    }

    //默认图标id
    private static int defaultIconId() {
        return -1;
    }

    private void initDefaultIcons() {
        defaultIcons = new ArrayList<>(3);
        for (int i = 0; i < 2; i++) {
            // Each entry is an Icon whose id is -1, so both default icons draw the default
            // drawable.
            defaultIcons.add(MatchOutcomeChart::defaultIconId);
        }
    }

    private int resolveIconId(String result) {
        return parseInt(result);
    }

    public void setIconDrawable(int resultId, @DrawableRes int resId) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        drawableMap.put(resultId, drawable);
    }

    //解析失败时返回 -123
    public int parseInt(String result) {
        // Null, empty or non-numeric strings give -123, which has no drawable unless one is
        // registered for it, so the default icon is drawn.
        try {
            if (!TextUtils.isEmpty(result)) {
                return Integer.parseInt(result.trim());
            }
        } catch (NumberFormatException e) {
        }
        return -123;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateRects();
        if (childRects != null) {
            final int totalRectSize = icons.size();
            for (int i = 0; i < totalRectSize; i++) {
                Icon icon = icons.get(i);
                final int id = icon.getId();
                Drawable drawable = drawableMap.get(id);
                // Unknown ids, including unparsable strings, draw the default drawable.
                if (drawable == null) {
                    drawable = defaultDrawable;
                }
                if (drawable != null) {
                    drawable.setBounds(childRects[i]);
                    drawable.draw(canvas);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // Unless the parent fixes the height, the view is one icon tall, or two icon heights
            // plus line spacing past ten icons; radius 12 and spacing 10 give 24 or 58.
            height = (int) (icons.size() > BUNDLE_LIMIT ? iconRadius * 2 * 2 + lineSpace : iconRadius * 2);
        }
        // UNSPECIFIED becomes EXACTLY so the computed height is used as it stands.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.EXACTLY : mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIcons(List<Icon> icons) {
        this.icons = icons;
        if (updateRects()) {
            int oldHeight = getMeasuredHeight();
            int newHeight = (int) (this.icons.size() > BUNDLE_LIMIT ? iconRadius * 2 * 2 + lineSpace : iconRadius * 2);
            // Layout params change only when both heights are known and differ; setting them
            // requests a new layout at the new height.
            if (oldHeight != 0 && newHeight != 0 && oldHeight != newHeight) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = newHeight;
                setLayoutParams(layoutParams);
            }
        }
        invalidate();
    }

    public void setStringIcons(List<String> results) {
        // Null or empty input shows the two default icons.
        if (results == null || results.size() == 0) {
            setIcons(defaultIcons);
            return;
        }
        List<Icon> icons = new ArrayList<>(results.size());
        for (String result : results) {
            // The string is parsed on every getId call, not once here.
            icons.add(() -> resolveIconId(result));
        }
        setIcons(icons);
    }

    public interface Icon {
        /**
         * 每个图标的唯一id
         *
         * @return id
         */
        int getId();
    }
}
