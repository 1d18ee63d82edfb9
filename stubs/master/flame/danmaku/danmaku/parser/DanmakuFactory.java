/*
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku): makes danmaku.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** A danmaku of the type (BaseDanmaku.TYPE_*). */
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }
}
