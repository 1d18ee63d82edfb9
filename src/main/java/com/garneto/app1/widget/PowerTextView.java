/*
 * A text view that builds its background from XML attributes and sizes its four compound drawables
 * from per-side XML dimensions. The constructor reads every attribute, recycles the TypedArray,
 * then calls applySkin. applySkin rebuilds the background as an optional GradientDrawable shape,
 * wrapped in a StateListDrawable when any state drawable is set, and re-sizes the compound
 * drawables. Resource IDs are stored beside the literal values so that each applySkin resolves
 * them again. They go through the skin resource classes when the helper exists, and through
 * ContextCompat otherwise. Images named by URI are handed to a pluggable ImageLoader.
 */
package com.garneto.app1.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.github.zalsabex.supportappcompat.content.res.SkinCompatVectorResources;
import com.garneto.app1.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 专注于快速设置Drawables
 * 支持形状背景与各状态背景
 */
public class PowerTextView extends AppCompatTextView implements SkinCompatSupportable {

    /**
     * Compared against the hex form of a resource ID; framework IDs such as 0x01080000 print as
     * "1080000" and so match.
     */
    protected static final String SYSTEM_ID_PREFIX = "1";


    /**
     * Slot indices into the drawables array, in the same left, top, right, bottom order that
     * setCompoundDrawables and getCompoundDrawables use.
     */
    static final int LEFT = 0;
    static final int TOP = 1;
    static final int RIGHT = 2;
    static final int BOTTOM = 3;

    /**
     * 无效的资源ID
     */
    public static final int INVALID_ID = 0;

    public static final String TAG = "PowerTextView";
    /**
     * Stays null when its construction or attribute loading throws; every resource lookup below
     * checks it to choose skin resources or ContextCompat.
     */
    private SkinCompatPowerTextHelper compatPowerTextHelper;
    /**
     * One entry per side, all filled by initDrawables in the constructor before applySkin runs;
     * the setters dereference every slot and rely on this.
     */
    private final Drawables[] drawables = new Drawables[4];
    /**
     * Literal solid color, read only when bg_solid is not a resource reference; otherwise createBg
     * overwrites it from bgSolidResId on each rebuild.
     */
    private ColorStateList bgSolid;

    /**
     * 背景资源及形状
     */
    private int mBackgroundResId, bgShapeType;

    /**
     * 圆角相关设置
     */
    private float bgRadius, bgTopLeftRadius, bgTopRightRadius, bgBottomLeftRadius, bgBottomRightRadius;

    /**
     * 颜色相关设置
     */

    private int bgSolidResId, bgStartColorResId, bgStartColor, bgCenterColorResId,
            bgCenterColor, bgEndColorResId, bgEndColor, bgStrokeColorResId;

    /**
     * Needed because the literal fallback passed to getColor is -1, which is also opaque white
     * (0xFFFFFFFF), so the value alone can't show whether a color was set.
     */
    private boolean hasBgStartColor, hasBgCenterColor, hasBgEndColor;

    /**
     * Stroke width in pixels; -1 when unset, and createBg draws a stroke only when it is above 0.
     */
    private int bgStroke;

    /**
     * Literal stroke colors, replaced in createBg whenever bgStrokeColorResId is a usable ID.
     */
    private ColorStateList bgStrokeColor;

    /**
     * Always non-null, because getBgGradientAngle falls back to TOP_BOTTOM.
     */
    private GradientDrawable.Orientation bgGradientAngle;

    /**
     * 虚线设置
     */
    private int bgStrokeDash, bgStrokeGap;

    /**
     * 圆环相关设置
     */
    private int bgInnerRadius, bgThickness;

    /**
     * Ratios default to -1.0, and createBg applies them only when they are above 0.
     */
    private float bgInnerRadiusRatio, bgThicknessRatio;

    /**
     * 背景ID
     */
    private int bgPressedResId, bgCheckedResId, bgCheckableResId, bgSelectedResId, bgFocusedResId, bgEnabledResId;

    /**
     * 各状态背景
     */
    private Drawable bgPressed, bgChecked, bgCheckable, bgSelected, bgFocused, bgEnabled;

    /**
     * When set, getImageLoader asks it for a fresh loader on every URI call.
     */
    private ImageLoaderFactory imageLoaderFactory;
    /**
     * Caches the last loader returned, so the PowerImageLoader fallback is built once while no
     * factory supplies one.
     */
    private ImageLoader imageLoader;

    public PowerTextView(@NonNull Context context) {
        this(context, null);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing textViewStyle as the default style keeps the platform TextView styling when the
        // XML gives no style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //加载皮肤管理辅助类
        SkinCompatPowerTextHelper helper;
        // Any Throwable from the helper leaves the view working without skin support, and lookups
        // fall back to ContextCompat.
        try {
            helper = compatPowerTextHelper = new SkinCompatPowerTextHelper(this);
            helper.loadAttributes(attrs, defStyleAttr);
        } catch (Throwable e) {
            compatPowerTextHelper = null;
        }

        // Attribute reads follow; a resource reference is stored as an ID and resolved later, and
        // the literal value is read only when no ID was found.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PowerTextView);
        initDrawables(LEFT, a, R.styleable.PowerTextView_drawableLeft_width, R.styleable.PowerTextView_drawableLeft_height);
        initDrawables(RIGHT, a, R.styleable.PowerTextView_drawableRight_width, R.styleable.PowerTextView_drawableRight_height);
        initDrawables(TOP, a, R.styleable.PowerTextView_drawableTop_width, R.styleable.PowerTextView_drawableTop_height);
        initDrawables(BOTTOM, a, R.styleable.PowerTextView_drawableBottom_width, R.styleable.PowerTextView_drawableBottom_height);

        //背景资源
        if (a.hasValue(R.styleable.PowerTextView_android_background)) {
            mBackgroundResId = a.getResourceId(R.styleable.PowerTextView_android_background, INVALID_ID);
        }

        // -1 means "no shape", which makes createBg return the existing background unchanged.
        // Other values are GradientDrawable shape constants such as RECTANGLE (0) or RING (3).
        bgShapeType = a.getInt(R.styleable.PowerTextView_bgShapeType, -1);

        // -1 marks each radius as unset; getCorners and createBg test for exactly -1.
        bgRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_radius, -1);
        bgTopLeftRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_topLeftRadius, -1);
        bgTopRightRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_topRightRadius, -1);
        bgBottomLeftRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_bottomLeftRadius, -1);
        bgBottomRightRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_bottomRightRadius, -1);
        bgSolidResId = a.getResourceId(R.styleable.PowerTextView_bg_solid, INVALID_ID);
        if (bgSolidResId == INVALID_ID) {
            bgSolid = a.getColorStateList(R.styleable.PowerTextView_bg_solid);
        }

        // The int is matched against the Orientation ordinal; for example 6 gives LEFT_RIGHT.
        bgGradientAngle = getBgGradientAngle(a.getInt(R.styleable.PowerTextView_bg_gradientAngle, 0));

        bgStartColorResId = a.getResourceId(R.styleable.PowerTextView_bgStartColor, 0);
        hasBgStartColor = a.hasValue(R.styleable.PowerTextView_bgStartColor);
        if (bgStartColorResId == INVALID_ID) {
            bgStartColor = a.getColor(R.styleable.PowerTextView_bgStartColor, -1);
        }

        bgCenterColorResId = a.getResourceId(R.styleable.PowerTextView_bgCenterColor, 0);
        hasBgCenterColor = a.hasValue(R.styleable.PowerTextView_bgCenterColor);
        if (bgCenterColorResId == INVALID_ID) {
            bgCenterColor = a.getColor(R.styleable.PowerTextView_bgCenterColor, -1);
        }

        bgEndColorResId = a.getResourceId(R.styleable.PowerTextView_bgEndColor, 0);
        hasBgEndColor = a.hasValue(R.styleable.PowerTextView_bgEndColor);
        if (bgEndColorResId == INVALID_ID) {
            bgEndColor = a.getColor(R.styleable.PowerTextView_bgEndColor, -1);
        }
        bgStroke = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_stroke, -1);
        bgStrokeColorResId = a.getResourceId(R.styleable.PowerTextView_bg_strokeColor, INVALID_ID);
        if (bgStrokeColorResId == INVALID_ID) {
            bgStrokeColor = a.getColorStateList(R.styleable.PowerTextView_bg_strokeColor);
        }

        // A dash width of 0 gives a solid stroke line.
        bgStrokeDash = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_strokeDash, 0);
        bgStrokeGap = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_strokeGap, 0);

        bgInnerRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_innerRadius, -1);
        bgThickness = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_thickness, -1);

        bgInnerRadiusRatio = a.getFloat(R.styleable.PowerTextView_bg_innerRadiusRatio, -1.0f);
        bgThicknessRatio = a.getFloat(R.styleable.PowerTextView_bg_thicknessRatio, -1.0f);

        bgPressedResId = a.getResourceId(R.styleable.PowerTextView_bg_pressed, INVALID_ID);
        if (bgPressedResId == INVALID_ID) {
            bgPressed = a.getDrawable(R.styleable.PowerTextView_bg_pressed);
        }

        bgCheckedResId = a.getResourceId(R.styleable.PowerTextView_bg_checked, INVALID_ID);
        if (bgCheckedResId == INVALID_ID) {
            bgChecked = a.getDrawable(R.styleable.PowerTextView_bg_checked);
        }

        bgCheckableResId = a.getResourceId(R.styleable.PowerTextView_bg_checkable, INVALID_ID);
        if (bgCheckableResId == INVALID_ID) {
            bgCheckable = a.getDrawable(R.styleable.PowerTextView_bg_checkable);
        }

        bgSelectedResId = a.getResourceId(R.styleable.PowerTextView_bg_selected, INVALID_ID);
        if (bgSelectedResId == INVALID_ID) {
            bgSelected = a.getDrawable(R.styleable.PowerTextView_bg_selected);
        }

        bgFocusedResId = a.getResourceId(R.styleable.PowerTextView_bg_focused, INVALID_ID);
        if (bgFocusedResId == INVALID_ID) {
            bgFocused = a.getDrawable(R.styleable.PowerTextView_bg_focused);
        }

        bgEnabledResId = a.getResourceId(R.styleable.PowerTextView_bg_enabled, INVALID_ID);
        if (bgEnabledResId == INVALID_ID) {
            bgEnabled = a.getDrawable(R.styleable.PowerTextView_bg_enabled);
        }

        // The array is recycled before applySkin, so nothing after this point may read attributes.
        a.recycle();
        // Runs the first background and drawable build once all fields are filled; the same method
        // rebuilds everything when the skin changes.
        applySkin();
    }

    /**
     * Values outside the enum's ordinal range, such as 8 or -1, fall through to TOP_BOTTOM.
     */
    private GradientDrawable.Orientation getBgGradientAngle(int id) {
        GradientDrawable.Orientation value = GradientDrawable.Orientation.TOP_BOTTOM;
        for (GradientDrawable.Orientation orientation : GradientDrawable.Orientation.values()) {
            if (orientation.ordinal() == id) {
                value = orientation;
                break;
            }
        }
        return value;
    }

    /**
     * Returns null when no corner is set, which lets createBg fall back to the single bgRadius.
     * Otherwise it returns x/y pairs in GradientDrawable order: top-left, top-right, bottom-right,
     * bottom-left. Corners left unset stay 0; for example only topLeft = 8 gives
     * [8,8,0,0,0,0,0,0].
     */
    private float[] getCorners() {
        float[] corners = null;
        if (bgTopLeftRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[0] = bgTopLeftRadius;
            corners[1] = bgTopLeftRadius;
        }
        if (bgTopRightRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[2] = bgTopRightRadius;
            corners[3] = bgTopRightRadius;
        }
        if (bgBottomRightRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[4] = bgBottomRightRadius;
            corners[5] = bgBottomRightRadius;
        }
        if (bgBottomLeftRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[6] = bgBottomLeftRadius;
            corners[7] = bgBottomLeftRadius;
        }
        return corners;
    }

    /**
     * A size not given in XML is 0, so a drawable in that slot keeps its intrinsic size.
     */
    private void initDrawables(int position, TypedArray a, int drawableWidth, int drawableHeight) {
        Drawables drawables = new Drawables();
        drawables.width = a.getDimensionPixelSize(drawableWidth, 0);
        drawables.height = a.getDimensionPixelSize(drawableHeight, 0);
        this.drawables[position] = drawables;
    }

    /**
     * The slot's XML size wins; a side with no size keeps the drawable's intrinsic one.
     */
    private static void sizeDrawable(Drawable drawable, Drawables size) {
        // For example width 24, height 0 and an intrinsic size of 48x48 give bounds 0,0,24,48. The
        // bounds are required because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the bounds already set.
        drawable.setBounds(0, 0, size.width > 0 ? size.width : drawable.getIntrinsicWidth(),
                size.height > 0 ? size.height : drawable.getIntrinsicHeight());
    }

    /**
     * Returns the live slot object, not a copy; changing its width or height affects the next
     * drawable set on that side.
     */
    public PowerTextView.Drawables getDrawablesLeft() {
        return drawables[LEFT];
    }

    public PowerTextView.Drawables getDrawablesTop() {
        return drawables[TOP];
    }

    public PowerTextView.Drawables getDrawablesRight() {
        return drawables[RIGHT];
    }

    public PowerTextView.Drawables getDrawablesBottom() {
        return drawables[BOTTOM];
    }

    /**
     * The loader receives this view so it can apply the image when loading finishes; the call
     * returns before anything is shown.
     */
    public void setDrawableLeft(String uri) {
        getImageLoader().loadLeftDrawable(uri, this);
    }

    public void setDrawableTop(String uri) {
        getImageLoader().loadTopDrawable(uri, this);
    }

    public void setDrawableRight(String uri) {
        getImageLoader().loadRightDrawable(uri, this);
    }

    public void setDrawableBottom(String uri) {
        getImageLoader().loadBottomDrawable(uri, this);
    }

    /**
     * A null drawable clears this side. The other three sides are passed again from their slots
     * because setCompoundDrawables replaces all four at once.
     */
    public void setDrawableLeft(Drawable drawable) {
        if (drawable != null) {
            Drawables drawables = this.drawables[LEFT];
            sizeDrawable(drawable, drawables);
        }
        this.drawables[LEFT].drawable = drawable;
        setCompoundDrawables(drawable, this.drawables[TOP].drawable, this.drawables[RIGHT].drawable,
                this.drawables[BOTTOM].drawable);
    }

    public void setDrawableTop(Drawable drawable) {
        if (drawable != null) {
            Drawables drawables = this.drawables[TOP];
            sizeDrawable(drawable, drawables);
        }
        this.drawables[TOP].drawable = drawable;
        setCompoundDrawables(this.drawables[LEFT].drawable, drawable, this.drawables[RIGHT].drawable,
                this.drawables[BOTTOM].drawable);
    }

    public void setDrawableRight(Drawable drawable) {
        if (drawable != null) {
            Drawables drawables = this.drawables[RIGHT];
            sizeDrawable(drawable, drawables);
        }
        this.drawables[RIGHT].drawable = drawable;
        setCompoundDrawables(this.drawables[LEFT].drawable, this.drawables[TOP].drawable, drawable,
                this.drawables[BOTTOM].drawable);
    }

    public void setDrawableBottom(Drawable drawable) {
        if (drawable != null) {
            Drawables drawables = this.drawables[BOTTOM];
            sizeDrawable(drawable, drawables);
        }
        this.drawables[BOTTOM].drawable = drawable;
        setCompoundDrawables(this.drawables[LEFT].drawable, this.drawables[TOP].drawable, this.drawables[RIGHT].drawable, drawable);
    }

    /**
     * Routing through the two-argument overload means the helper is told of the appearance
     * whichever overload a caller uses.
     */
    @Override
    public void setTextAppearance(int resid) {
        setTextAppearance(getContext(), resid);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        if (null != compatPowerTextHelper) {
            compatPowerTextHelper.loadTextAppearance(context, resid);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The ID is recorded after the platform call so that getBackground and later skin rebuilds
        // resolve this resource and not a stale one.
        super.setBackgroundResource(resId);
        this.mBackgroundResId = resId;
        // Wraps the new background in the configured shape or state list; without this the
        // resource would replace the custom background.
        applyBackground();
    }

    @Override
    public void applySkin() {

        // Order matters: the background is built from getBackground, and the helper's colors are
        // applied last, after the drawables are in place.
        applyBackground();
        applyCompoundDrawablesRelativeResource();
        if (null != compatPowerTextHelper) {
            compatPowerTextHelper.applyColors();
        }
    }

    private void applyBackground() {
        Drawable drawable;
        if ((drawable = createBgSelector(createBg())) != null) {
            // Padding is saved first because setting a background can replace the view's padding
            // with the drawable's own padding.
            int[] rect = new int[]{getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()};
            // Nothing is set when both the shape and the selector yield null, so the current
            // background stays.
            ViewCompat.setBackground(this, drawable);
            setPadding(rect[0], rect[1], rect[2], rect[3]);
        }
    }

    private void applyCompoundDrawablesRelativeResource() {
        Drawable[] drawables;
        if (null != compatPowerTextHelper) {
            // Takes the helper's drawables when skinning is on, so skinned images replace the
            // current ones. The loop assumes the array has at least four entries in left, top,
            // right, bottom order.
            drawables = compatPowerTextHelper.getCompoundDrawables();
        } else {
            drawables = getCompoundDrawables();
        }
        if (drawables == null) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            if (drawables[i] != null) {
                Drawables d = this.drawables[i];
                sizeDrawable(drawables[i], d);
            }
            // Null entries are stored too, so a side the source left empty is cleared and not kept
            // from an earlier pass.
            this.drawables[i].drawable = drawables[i];
        }
        setCompoundDrawables(this.drawables[LEFT].drawable, this.drawables[TOP].drawable, this.drawables[RIGHT].drawable,
                this.drawables[BOTTOM].drawable);
    }

    /**
     * Returns null when there is no shape type and no background. Each call builds a new
     * GradientDrawable, so skin changes to the color IDs take effect on the next applySkin.
     */
    public Drawable createBg() {
        if (bgShapeType == -1) {
            return getBackground();
        } else {
            Drawable drawable;
            List<Integer> colors = new ArrayList<>(4);
            // Per color, a usable resource ID beats the literal value. Colors are kept in start,
            // center, end order; for example start and end alone give a two-stop gradient.
            if (checkResourceId(bgStartColorResId) != INVALID_ID) {
                colors.add(getColor(bgStartColorResId));
            } else if (hasBgStartColor) {
                colors.add(bgStartColor);
            }
            if (checkResourceId(bgCenterColorResId) != INVALID_ID) {
                colors.add(getColor(bgCenterColorResId));
            } else if (hasBgCenterColor) {
                colors.add(bgCenterColor);
            }
            if (checkResourceId(bgEndColorResId) != INVALID_ID) {
                colors.add(getColor(bgEndColorResId));
            } else if (hasBgEndColor) {
                colors.add(bgEndColor);
            }
            int len = colors.size();
            if (len != 0) {
                int[] colorsArg = new int[len];
                for (int i = 0; i < len; i++) {
                    colorsArg[i] = colors.get(i);
                }
                drawable = new GradientDrawable(bgGradientAngle, colorsArg);
            } else {
                // Without gradient colors the shape starts empty, and only bgSolid or the stroke
                // can give it paint.
                drawable = new GradientDrawable();
            }

            ((GradientDrawable) drawable).setShape(bgShapeType);

            // Per-corner radii take precedence over bg_radius when both are set.
            float[] radii = getCorners();
            if (radii != null) {
                ((GradientDrawable) drawable).setCornerRadii(radii);
            } else if (bgRadius != -1) {
                ((GradientDrawable) drawable).setCornerRadius(bgRadius);
            }
            // Resolved on every build so that a skin change picks up the new solid color.
            if (bgSolidResId != INVALID_ID) {
                bgSolid = getColorStateList(bgSolidResId);
            }
            if (bgSolid != null) {
                ((GradientDrawable) drawable).setColor(bgSolid);
            }

            // Copies any color filter from the underlying background onto the new shape.
            if (null != getBackground()) {
                ((GradientDrawable) drawable).setColorFilter(getBackground().getColorFilter());
            }

            // Without a usable stroke color ID, the literal list read in the constructor is used,
            // and it may be null.
            if (bgStroke > 0) {
                if (bgStrokeColorResId != INVALID_ID) {
                    bgStrokeColor = getColorStateList(bgStrokeColorResId);
                }
                ((GradientDrawable) drawable).setStroke(bgStroke, bgStrokeColor, bgStrokeDash, bgStrokeGap);
            }

            // These ring setters exist only from API 29. Below that, a RING shape is drawn with
            // GradientDrawable's default ring sizes, and any absolute values set here override the
            // ratios.
            if (bgShapeType == GradientDrawable.RING && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                if (bgThicknessRatio > 0) {
                    ((GradientDrawable) drawable).setThicknessRatio(bgThicknessRatio);
                }
                ((GradientDrawable) drawable).setThickness(bgThickness);
                ((GradientDrawable) drawable).setInnerRadius(bgInnerRadius);
                if (bgInnerRadiusRatio > 0) {
                    ((GradientDrawable) drawable).setInnerRadiusRatio(bgInnerRadiusRatio);
                }
            }

            return drawable;
        }
    }

    /**
     * The states are added in a fixed order, and a StateListDrawable uses the first entry that
     * matches, so pressed beats focused, focused beats selected, and so on. Because enabled views
     * match the enabled entry, a set bgEnabled hides bgDrawable except while the view is disabled.
     * When no state drawable exists, bgDrawable is returned unchanged, which may be null.
     */
    public Drawable createBgSelector(Drawable bgDrawable) {
        StateListDrawable drawable = null;

        // A usable ID is resolved again here on every build, so skinned state drawables follow
        // skin changes.
        if (checkResourceId(bgPressedResId) != INVALID_ID) {
            bgPressed = getDrawableCompat(bgPressedResId);
        }
        if (bgPressed != null) {
            drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed}, bgPressed);
        }
        if (checkResourceId(bgFocusedResId) != INVALID_ID) {
            bgFocused = getDrawableCompat(bgFocusedResId);
        }
        if (bgFocused != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_focused}, bgFocused);
        }
        if (checkResourceId(bgSelectedResId) != INVALID_ID) {
            bgSelected = getDrawableCompat(bgSelectedResId);
        }
        if (bgSelected != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_selected}, bgSelected);
        }
        if (checkResourceId(bgCheckableResId) != INVALID_ID) {
            bgCheckable = getDrawableCompat(bgCheckableResId);
        }
        if (bgCheckable != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_checkable}, bgCheckable);
        }
        if (checkResourceId(bgCheckedResId) != INVALID_ID) {
            bgChecked = getDrawableCompat(bgCheckedResId);
        }
        if (bgChecked != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_checked}, bgChecked);
        }
        if (checkResourceId(bgEnabledResId) != INVALID_ID) {
            bgEnabled = getDrawableCompat(bgEnabledResId);
        }
        if (bgEnabled != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_enabled}, bgEnabled);
        }
        if (drawable != null) {
            // The empty state set matches any state, so it must be added last as the fallback.
            drawable.addState(new int[]{}, bgDrawable);
        }
        return drawable != null ? drawable : bgDrawable;
    }


    @Override
    public Drawable getBackground() {
        // A framework or zero ID is cleared here once and for all, so later calls go straight to
        // the platform background.
        mBackgroundResId = checkResourceId(mBackgroundResId);
        if (mBackgroundResId == INVALID_ID) {
            Drawable drawable = super.getBackground();
            return drawable;
        } else {
            // Loads a new drawable from the resource on each call, not the instance currently
            // attached to the view.
            return getDrawableCompat(mBackgroundResId);
        }
    }


    /**
     * 十六进制以"1"开头的系统资源ID视为无效
     */
    private int checkResourceId(int resourceId) {
        // For example 0x7f080012 prints as "7f080012" and is kept, 0x01080000 prints as "1080000"
        // and becomes 0, and 0 prints as "0" and stays 0.
        if (Integer.toHexString(resourceId).startsWith(SYSTEM_ID_PREFIX)) {
            resourceId = INVALID_ID;
        }
        return resourceId;
    }

    /**
     * Does not check the ID; callers in this class pass it through checkResourceId first.
     */
    public int getColor(int id) {
        int color;
        if (compatPowerTextHelper != null) {
            color = SkinCompatResources.getColor(getContext(), id);
        } else {
            color = ContextCompat.getColor(getContext(), id);
        }
        return color;
    }

    /**
     * Returns null for 0 or a framework ID, which createBg treats as "no color".
     */
    public ColorStateList getColorStateList(int compatColorResId) {
        ColorStateList colorStateList;
        if (checkResourceId(compatColorResId) != INVALID_ID) {
            if (compatPowerTextHelper != null) {
                colorStateList = SkinCompatResources.getColorStateList(getContext(), compatColorResId);
            } else {
                colorStateList = ContextCompat.getColorStateList(getContext(), compatColorResId);
            }
        } else {
            colorStateList = null;
        }
        return colorStateList;
    }

    /**
     * 获取Drawable，启用换肤时从皮肤资源中获取
     *
     * @param id drawableID
     */
    public Drawable getDrawableCompat(int id) {
        Drawable drawable;
        if (compatPowerTextHelper != null) {
            drawable = SkinCompatVectorResources.getDrawableCompat(getContext(), id);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), id);
        }
        return drawable;
    }

    /**
     * 设置图片加载器
     */
    public void setImageLoaderFactory(ImageLoaderFactory imageLoaderFactory) {
        this.imageLoaderFactory = imageLoaderFactory;
    }

    /**
     * With a factory, a new loader is created on every URI call. If the factory returns null, the
     * PowerImageLoader fallback is used and cached.
     */
    private ImageLoader getImageLoader() {
        ImageLoaderFactory imageLoaderFactory = this.imageLoaderFactory;
        if (imageLoaderFactory != null) {
            imageLoader = imageLoaderFactory.createImageLoader();
        }
        if (imageLoader == null) {
            imageLoader = new PowerImageLoader();
        }
        return imageLoader;
    }

    /**
     * Lets callers plug in their own image loading for the URI setters.
     */
    public interface ImageLoaderFactory {
        ImageLoader createImageLoader();
    }

    /**
     * One method per side, each given the URI and the target view.
     */
    public interface ImageLoader {
        void loadLeftDrawable(String uri, PowerTextView textView);

        void loadTopDrawable(String uri, PowerTextView textView);

        void loadRightDrawable(String uri, PowerTextView textView);

        void loadBottomDrawable(String uri, PowerTextView textView);
    }

    /**
     * Per-side slot: the drawable currently shown and the XML width and height, where 0 means use
     * the intrinsic size.
     */
    public static class Drawables {
        Drawable drawable;
        int width;
        int height;
    }
}
