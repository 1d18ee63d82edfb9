/*
 * Stand-in for DanmakuFlameMaster's BaseDanmakuParser (master.flame.danmaku): gives a view the
 * danmaku it starts with.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        return parse();
    }
}
