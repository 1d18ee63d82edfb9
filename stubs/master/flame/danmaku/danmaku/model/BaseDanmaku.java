/*
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku): one comment flying across a
 * DanmakuView, with the fields its callers set and read.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int textColor;
    public float textSize;
    public int textShadowColor;
    public int borderColor;
    public int priority;
    public boolean isLive;
    public Object tag;
    public float paintWidth = -1;
    public float paintHeight = -1;

    private long time;

    /** type is a TYPE_* value; this stand-in flies every danmaku right to left, so it is not kept. */
    public BaseDanmaku(int type) {
    }

    /** When the danmaku enters, in the view's playback time (ms). */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
