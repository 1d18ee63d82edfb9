/*
 * Stand-in for DanmakuFlameMaster's AndroidDisplayer (master.flame.danmaku): holds the drawing
 * settings handed to a cache stuffer.
 */
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {

    /** The text style and stroke width set on the DanmakuContext. */
    public static class DisplayerConfig {
        public int style = -1;
        public float strokeWidth = 3.5f;
    }
}
