/*
 * Wraps a master.flame.danmaku DanmakuView. The constructor creates the view, configures a
 * DanmakuContext and adds the view to the caller's container. prepare then feeds an empty parser,
 * and the prepared callback starts playback. addDanmu picks text or bitmap rendering from the
 * entity type, and each add first swaps the cache stuffer on the shared context. Most public
 * methods do nothing when danmakuView is null, which happens when the constructor received a null
 * argument.
 */
package extend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;

import extend.stuffer.DubbleCacheStuffer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmuManager implements IDanmuController {

    private DanmakuView danmakuView;// 弹幕view
    private DanmakuContext danmakuContext;// 弹幕配置
    private BaseDanmakuParser danmakuParser;
    /**
     * Size in px for text items whose entity gives 0. initView sets it to 12 dp, and
     * setDefaultTextSize can replace it.
     */
    private float defaultTextSize;
    /**
     * Application context derived from the caller's context; it is used for dp conversion, the
     * window service and creating the view.
     */
    private Context context;


    public DanmuManager(Context context, ViewGroup group) {
        // With either argument null the constructor returns at once, leaving every field null.
        if (context == null || group == null) {
            return;
        }
        // Assigned before initView, because initView and configureDanmaku both read this.context.
        this.context = context.getApplicationContext();
        initView(group);
    }

    /**
     * 初始化 danmakuView 并添加到外部容器
     * @param container 容器
     */
    protected void initView(ViewGroup container) {
        // At density 3.0, 12 dp gives 36 px; dpToPx truncates any fraction.
        defaultTextSize=dpToPx(context, 12);
        danmakuView = new DanmakuView(context);
        int padding= dpToPx(context, 5);
        danmakuView.setPadding(0, padding,0,padding);
        danmakuContext = DanmakuContext.create();
        configureDanmaku(danmakuView,danmakuContext);
        // A newly created view has no parent, so this remove has no effect before addView attaches
        // it.
        container.removeView(danmakuView);
        container.addView(danmakuView);
    }

    /**
     * 准备弹幕
     * @param start 准备前是否先调用 restart
     */
    public void prepare(boolean start) {
        if (danmakuView == null) {
            return;
        }
        if (start) {
            danmakuView.restart();
        }

        // Created once and reused. Its parse returns an empty Danmakus, so nothing is preloaded
        // and all items come from addDanmu.
        if (danmakuParser == null) {
            danmakuParser = new BaseDanmakuParser() {

                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            };
        }
        // When preparation ends, the prepared callback set in configureDanmaku calls start, so
        // callers need not start playback themselves.
        danmakuView.prepare(danmakuParser, danmakuContext);
    }

    /**
     * 弹幕配置
     * @param danmakuView 弹幕view
     * @param context 弹幕上下文
     */
    private void configureDanmaku(final DanmakuView danmakuView,DanmakuContext context){
        // 需要防止重叠的弹幕类型
        Map<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // Overlap prevention applies only to right-to-left scrolling and top-fixed items.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        //动态获取屏幕刷新率
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        float rate = wm.getDefaultDisplay().getRefreshRate();//获取屏幕刷新率（帧率)
        // A 60 Hz display gives 1000/60 ≈ 16.67, cast to 16 ms per frame; a 120 Hz display gives 8
        // ms.
        int frameRate = (int) (1000f / rate);// 每帧间隔毫秒数
        // Here the parameter named context is the DanmakuContext and shadows the field; initView
        // always passes one it has just created.
        if (context != null) {
            context.setFrameUpateRate(frameRate);//ms单位
            // Sets a stroke style of width 3, no duplicate merging, 1.2x scroll speed, 1.2x text
            // scale and no line limit; setMaxLines can change the limit later.
            context.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                    .setDuplicateMergingEnabled(false) //设置是否过滤重复弹幕
                    .setScrollSpeedFactor(1.2f)//设置弹幕滚动速度系数,只对滚动弹幕有效):值越小，滚动越慢
                    .setScaleTextSize(1.2f)//设置弹幕字体缩放系数
                    .setMaximumLines(null)//设置最大显示行数
                    .preventOverlapping(overlappingEnablePair);//设置防弹幕重叠，null为允许重叠
        }
        // This parameter also shadows the field; the anonymous callback captures it, and it is the
        // same view initView stores.
        if (danmakuView != null) {
            // 监听弹幕准备状态
            danmakuView.setCallback(new DrawHandler.Callback() {

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                // Playback begins on its own as soon as prepare completes.
                @Override
                public void prepared() {
                    // 弹幕准备完成后，运行
                    danmakuView.start();
                }


                @Override
                public void drawingFinished() {

                }


                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }
            });
            danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    // A click counts as handled whenever the clicked set has a last item, but no
                    // further action is taken; long clicks and view clicks return false.
                    BaseDanmaku baseDanmaku = danmakus.last();
                    if (baseDanmaku != null) {
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }
            });
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * 添加图文混排弹幕
     * @param entity danmuku entity
     */
    private void addBitmapDanmaku(DanmuEntity entity) {
        // A bitmap item needs text and all three bitmaps; if any is missing, the item is dropped
        // without notice.
        if(TextUtils.isEmpty(entity.getText()) ||entity.getSecondBitmap() == null || entity.getFirstBitmap() == null || entity.getThirdBitmap()==null){
            return;
        }
        if(danmakuView ==null){
            return;
        }

        // Items are added only while the view is shown, so anything sent while it is hidden is
        // discarded, not queued.
        if(!danmakuView.isShown()){
            return;
        }

        // Type 1 is BaseDanmaku.TYPE_SCROLL_RL, the right-to-left scrolling kind that
        // configureDanmaku and setMaxLines configure.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        // At density 3.0 these widths are 120 px and 150 px, passed to DubbleCacheStuffer.
        float logo1Width = dpToPx(context, 40);
        float labelWidth = dpToPx(context, 50);
        // Sets the stuffer on the shared context, replacing the one addTextDanmaku installs, so
        // every add switches the stuffer for the whole context.
        danmakuContext.setCacheStuffer(new DubbleCacheStuffer(logo1Width,labelWidth), new BaseCacheStuffer.Proxy() {
            @Override
            public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            }

            @Override
            public void releaseResource(BaseDanmaku danmaku) {
                // Clears each SoftReference in the tag list and nulls the tag, so the released
                // item no longer refers to its bitmaps.
                if (danmaku != null) {
                    Object tag = danmaku.tag;
                    if (tag != null) {
                        if (tag instanceof List<?>) {
                            List<?> list = (List<?>) tag;
                            for (Object o : list) {
                                if (o != null && o instanceof SoftReference) {
                                    SoftReference sr = (SoftReference) o;
                                    sr.clear();
                                }
                            }
                        }
                        danmaku.tag = null;
                    }
                }
            }
        });
        danmaku.text =entity.getText();
        danmaku.priority = 0;
        danmaku.isLive = false;
        // Scheduled 1200 ms after the view's current time, so the item appears about 1.2 s after
        // it is added.
        danmaku.setTime(danmakuView.getCurrentTime() + 1200);
        // Size is fixed at 16 dp with white text; the entity's color and text size are ignored for
        // bitmap items.
        danmaku.textSize = dpToPx(context, 16);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.GRAY;
        // The list is stored in the order second, first, third; this tag list is what
        // releaseResource later clears.
        List<SoftReference<Bitmap>> bitmaps = new ArrayList<SoftReference<Bitmap>>();
        bitmaps.add(new SoftReference<Bitmap>(entity.getSecondBitmap()));
        bitmaps.add(new SoftReference<Bitmap>(entity.getFirstBitmap()));
        bitmaps.add(new SoftReference<Bitmap>(entity.getThirdBitmap()));
        danmaku.tag = bitmaps;
        danmakuView.addDanmaku(danmaku);
        return;
    }

    /**
     * 添加文字弹幕
     * @param entity
     */
    private void addTextDanmaku(DanmuEntity entity){
        if(danmakuView ==null){
            return;
        }
        if(!danmakuView.isShown()){
            return;
        }

        // Resets the context-wide stuffer to SpannedCacheStuffer with no proxy, undoing any bitmap
        // stuffer, before the item is created.
        danmakuContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            return;
        }

        // 弹幕内容
        if(TextUtils.isEmpty(entity.getText())){
            // This check runs after the stuffer reset, so an empty-text entity still switches the
            // context's stuffer.
            return;
        }

        // 弹幕字体大小
        float textSize = entity.getTextSize();
        // DanmuEntity has no setter for textSize, so this reads 0 and defaultTextSize is used: 36
        // px at density 3.0 unless setDefaultTextSize changed it.
        if(textSize == 0){
            textSize = defaultTextSize;
        }
        // 弹幕字体颜色
        int textColor = entity.getColor();
        // A color of 0 is fully transparent black and counts as unset, so that exact color cannot
        // be chosen.
        if(textColor == 0){
            textColor = Color.WHITE;
        }

        danmaku.text = entity.getText();
        danmaku.textColor = textColor;
        danmaku.textSize = textSize;
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(danmakuView.getCurrentTime() + 1200);
        danmaku.textShadowColor = Color.GRAY;
        danmaku.borderColor = Color.TRANSPARENT;
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * 像素单位转换 （dp 转换为px）
     * @param context
     * @param size DP值
     * @return
     */
    protected int dpToPx(Context context, int size) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float value = size;
        value = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP,value, metrics);
        // 5 dp at density 2.75 gives 13.75, which the cast truncates to 13 px.
        return (int) value;
    }

    /**
     * 开始播放
     */
    public void resume() {
        // Resumes only a view that is prepared and paused; before prepare this does nothing.
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // The paused state is not checked, so a repeated pause still reaches the view.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    /**
     * 释放弹幕资源
     */
    public void release() {
        if (danmakuView != null) {
            // Items and their cache are removed before the view releases its resources.
            removeAll(true);
            danmakuView.release();// 释放资源
        }
    }

    /**
     * 删除所有弹幕
     * @param clearCache 清除缓存
     */
    public void removeAll(boolean clearCache) {
        if(danmakuView != null){
            danmakuView.removeAllDanmakus(clearCache);
        }
    }

    /**
     * 获取 弹幕可见度
     *
     * @return 弹幕可见度
     */
    public float getAlpha() {
        if (danmakuView != null) {
            return danmakuView.getAlpha();
        }
        // With no view, 1.0 (fully opaque) is reported.
        return 1.0f;
    }

    /**
     * 设置弹幕可见度
     * @param alpha 弹幕可见度
     */
    public void setAlpha(float alpha) {
        if (danmakuView != null) {
            danmakuView.setAlpha(alpha);
        }
    }


    /**
     * 弹幕可见
     * @param flag 可见标识
     */
    public void setShown(boolean flag) {
        if (danmakuView != null) {
            if (flag) {
                danmakuView.show();
            } else {
                danmakuView.hide();
            }
        }
    }

    /**
     * 弹幕显示的最大行数
     * @param maxLineCount 最大行数
     */
    public void setMaxLines(int maxLineCount) {
        if (danmakuContext == null) {
            return;
        }
        // 0 removes the limit; any other value, negative ones included, becomes the line limit for
        // right-to-left scrolling items only.
        if (maxLineCount == 0) {// 传入 0 移除最大行数限制
            danmakuContext.setMaximumLines(null);// 设置最大行数
        } else {
            Map<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
            maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, maxLineCount);
            danmakuContext.setMaximumLines(maxLinesPair);// 设置最大行数
        }
    }

    /**
     * 设置文字弹幕默认字体大小,单位为 px.
     *
     * @param textSize 字体大小
     */
    public void setDefaultTextSize(float textSize) {
        // No null check, so this works even when no view was created. It affects only text items
        // added afterwards.
        this.defaultTextSize = textSize;
    }

    public void clear2(){
        if(danmakuView != null){
            danmakuView.clearDanmakusOnScreen();
        }
    }

    /**
     * Later items are timed from getCurrentTime, so after a seek they follow the new position.
     */
    public void seekTo(long ms){
        if(danmakuView != null){
            danmakuView.seekTo(ms);
        }
    }

    public void addDanmu(final DanmuEntity entity) {
        if (entity == null) return;

        // Type 0 adds a text item and 1 a bitmap item; any other type is ignored.
        int type = entity.getType();
        if (type == 0) {// 文字弹幕（普通弹幕）
            addTextDanmaku(entity);
        }else if(type == 1){// 图文混排弹幕
            addBitmapDanmaku(entity);
        }
    }
}
